/*
 * A lifecycle observer with a single handler, bound to the ON_PAUSE event.
 */
package com.seldadex.core.commons

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.LifecycleObserver

internal class KeyboardEventListener : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifecyclePause() {
        throw NullPointerException()
    }
}
