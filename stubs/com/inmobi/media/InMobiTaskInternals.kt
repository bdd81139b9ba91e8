// Stands for an InMobi SDK task and its finish callback under the minified names that unnamed/FutureAdapter.java
// uses (`com.inmobi.media.y`, `cx`); the InMobi SDK isn't served. Declarations only.
package com.inmobi.media

interface y {
    fun finish()
}

abstract class cx {
    companion object {
        @JvmStatic
        fun a(task: cx) {}
    }
}
