package com.seldadex.core.commons

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import unnamed.v93

internal class KeyboardEventListener : v93 {
    /**
     * Called when the observed lifecycle reaches ON_PAUSE.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifecyclePause() {
        throw NullPointerException()
    }
}
