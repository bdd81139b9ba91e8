// Stands for Firestore's DocumentReference as unnamed/ResumeCallbacks.java calls it (Firestore isn't served).
// A declaration only.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task

abstract class DocumentReference {
    companion object {
        @JvmStatic
        fun c(reference: DocumentReference, task: Task<*>): Any? = null
    }
}
