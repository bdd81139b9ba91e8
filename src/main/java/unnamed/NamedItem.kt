/*
 * Contract for items that expose a read-only title and subtitle.
 */
package unnamed

interface NamedItem {
    val title: String
    val subtitle: String
}
