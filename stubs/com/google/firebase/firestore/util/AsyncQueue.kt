// Stands for Firestore's AsyncQueue as unnamed/ResumeCallbacks.java calls it (Firestore isn't served).
// A declaration only.
package com.google.firebase.firestore.util

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

abstract class AsyncQueue {
    companion object {
        @JvmStatic
        fun a(source: TaskCompletionSource<*>, task: Task<*>): Any? = null
    }
}
