// Stands for Firestore's bundle metadata as unnamed/BundleLoadSupplier.java names it; Firestore isn't served.
package com.google.firebase.firestore.bundle

abstract class BundleMetadata
