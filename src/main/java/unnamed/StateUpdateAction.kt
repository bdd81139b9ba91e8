/*
 * Only when the new value differs from record.a does it pass a dp5 wrapping that value to lk0.y
 * with record.b. It then invalidates record.c, if present, so that scope recomposes.
 */
package unnamed

import androidx.compose.runtime.RecomposeScope

class StateUpdateAction(
    val value: zo5,
    val stateRecord: hq1<zo5>
) : () -> Unit {
    override fun invoke() {
        val record: hq1<zo5> = stateRecord
        val current = record.a
        val newValue: zo5 = value
        if (newValue != current) {
            lk0.y(record.b, dp5(newValue))

            val scope: RecomposeScope? = record.c

            scope?.invalidate()
        }
    }
}
