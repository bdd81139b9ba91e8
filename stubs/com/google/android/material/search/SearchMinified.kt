// Stands for two classes of Material's search view internals under the minified names that
// unnamed/DispatchRunnable.java uses (`com.google.android.material.search.c`, `g`), which no served Material has.
// Declarations only.
package com.google.android.material.search

import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet

abstract class g {
    abstract fun c(show: Boolean): AnimatorSet
}

class c(helper: g) : AnimatorListenerAdapter()
