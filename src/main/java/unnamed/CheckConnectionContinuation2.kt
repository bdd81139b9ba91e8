/*
 * Holds the suspended state of InternetCheckActivity.checkConnection, including saved locals and
 * the resume label, and on resumption re-enters that function with itself.
 */
package unnamed

import com.ixtevik.curriculo.ui.InternetCheckActivity

class CheckConnectionContinuation2(
    val activity: InternetCheckActivity,
    completion: Continuation2<in CheckConnectionContinuation2>?,
) : ContinuationImpl(completion) {

    var savedActivity: InternetCheckActivity? = null
    var savedFlag: Boolean = false
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit tells checkConnection that it is being resumed with this
        // continuation rather than called fresh.
        this.label = label or Int.MIN_VALUE

        return InternetCheckActivity.checkConnection(activity, this)
    }
}
