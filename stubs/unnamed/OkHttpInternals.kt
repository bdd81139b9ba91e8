// Stands for the internals of OkHttp (its string helpers), under the other names that the code uses, which no
// served package exposes under these names. Only the members that the code calls; the plainest body.
package unnamed

object Strings {
    @JvmStatic
    fun format(template: String, vararg args: Any?): String = String.format(template, *args)
}
