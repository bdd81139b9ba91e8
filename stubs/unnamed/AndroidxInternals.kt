// Stands for the internals of AndroidX libraries (custom tabs post-message sessions), under the other names that
// the code uses, which no served package exposes under these names. Only the members that the code calls.
package unnamed

import android.os.Bundle

interface PostMessageCallback {
    fun onPostMessage(message: String, extras: Bundle?)
}

abstract class PostMessageSession {
    lateinit var callback: PostMessageCallback
}
