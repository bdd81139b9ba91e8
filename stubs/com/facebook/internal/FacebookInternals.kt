// Stands for a helper of the Facebook SDK's internals under the minified name that the code uses
// (`com.facebook.internal.i0`), which no served package exposes under this name. Only the member called.
package com.facebook.internal

object i0 {
    fun e() {}
}
