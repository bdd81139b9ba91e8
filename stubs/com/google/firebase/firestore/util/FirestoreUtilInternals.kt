// Stands for Firestore's util callbacks as unnamed/BatchCollector.java and BundleLoadSupplier.java implement them;
// Firestore isn't served. Declarations only.
package com.google.firebase.firestore.util

interface Consumer {
    fun accept(value: Any?)
}

interface Supplier {
    fun get(): Any?
}
