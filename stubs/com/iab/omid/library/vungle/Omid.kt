// Stands for the Open Measurement SDK as bundled with Vungle (`com.iab.omid.library.vungle.Omid`), which isn't
// served. Only the members called, with the plainest bodies: nothing is measured.
package com.iab.omid.library.vungle

import android.content.Context

object Omid {
    @JvmStatic
    fun isActive(): Boolean = false

    @JvmStatic
    fun activate(context: Context?) {}
}
