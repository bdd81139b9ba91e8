/*
 * Callback interface whose single method receives an fh0 result.
 */
package unnamed

interface OnFontCallback {
    fun onResult(ds: fh0)

}
