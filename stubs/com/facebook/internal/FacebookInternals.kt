// Stands for a helper of the Facebook SDK's internals under the minified name that the code uses
// (`com.facebook.internal.i0`), and its app settings
// manager `r` with the settings `p` that unnamed/ActivityTimerTask.java reads, which no served package exposes under this name. Only the member called.
package com.facebook.internal

object i0 {
    fun a(context: android.content.Context, redirectUri: String): Boolean = false
    fun e() {}
}

class p(
    @JvmField val b: Int,
    @JvmField val e: Boolean,
)

class r {
    companion object {
        @JvmField
        val a_4 = r()

        @JvmStatic
        fun b(applicationId: String): p? = null

        @JvmStatic
        fun f(applicationId: String, forceRequery: Boolean): p? = null
    }
}
