/*
 * Data holder for a resume page type that defaults to 0.
 */
package unnamed

data class ResumePage(
  val pageType: Int = 0
) {
  companion object
}
