// Stands for Firestore's local store internals under the names that unnamed/BatchCollector.java and
// BundleLoadSupplier.java call (the minified `local.f` among them); Firestore isn't served. Declarations only.
package com.google.firebase.firestore.local

import com.google.firebase.firestore.bundle.BundleMetadata

abstract class f {
    abstract fun k(batchId: Int, bytes: ByteArray): Any?
}

abstract class LocalStore {
    companion object {
        @JvmStatic
        fun j(store: LocalStore, metadata: BundleMetadata): Any? = null
    }
}
