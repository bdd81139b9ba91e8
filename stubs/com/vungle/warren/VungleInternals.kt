// Stands for the Vungle SDK's session tracker under the minified name that the code uses (`com.vungle.warren.z`);
// the Vungle SDK isn't served. Only the member called; the plainest body.
package com.vungle.warren

class z {
    companion object {
        @JvmStatic
        fun b(): z = z()
    }
}
