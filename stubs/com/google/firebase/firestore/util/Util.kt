// Stands for Firestore's util class as unnamed/DispatchRunnable.java calls it (Firestore isn't served).
// A declaration only.
package com.google.firebase.firestore.util

object Util {
    @JvmStatic
    fun a(e: RuntimeException) {}
}
