// Stands for Firestore's transaction runner as unnamed/DispatchRunnable.java calls it (Firestore isn't served).
// A declaration only.
package com.google.firebase.firestore.core

abstract class TransactionRunner {
    companion object {
        @JvmStatic
        fun c(runner: TransactionRunner) {}
    }
}
