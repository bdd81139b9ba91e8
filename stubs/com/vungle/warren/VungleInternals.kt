// Stands for the Vungle SDK's session tracker under the minified name that the code uses (`com.vungle.warren.z`) and a
// callback class held by `unnamed/AtomicRefHolder.java` (`com.vungle.warren.e0`);
// the Vungle SDK isn't served. Only the member called; the plainest body.
package com.vungle.warren

class z {
    companion object {
        @JvmStatic
        fun b(): z = z()
    }
}

abstract class e0
