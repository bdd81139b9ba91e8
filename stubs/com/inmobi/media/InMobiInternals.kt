// Stands for the InMobi SDK's error forwarding under the minified names that the code uses (`com.inmobi.media.gl`,
// `com.inmobi.media.hm`); the InMobi SDK isn't served. Only the members called; no logic.
package com.inmobi.media

abstract class gl {
    abstract fun a(error: hm)
}

class hm(e: Exception)
