/*
 * Adds a setter to Compose State so a holder can also replace its value.
 */
package unnamed

import androidx.compose.runtime.State

interface MutableValueHolder<T> : State<T> {
    public fun setValue(value: T)
}
