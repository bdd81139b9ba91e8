// Stands for In-App Messaging's listener manager as unnamed/DispatchRunnable2.java calls it (In-App Messaging
// isn't served). Declarations only.
package com.google.firebase.inappmessaging.internal

import com.google.firebase.inappmessaging.model.InAppMessage

abstract class DeveloperListenerManager {
    abstract class b

    companion object {
        @JvmStatic
        fun a(listener: b, message: InAppMessage) {}
    }
}
