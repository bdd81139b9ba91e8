/*
 * Keeps the current state unless it is absent or its value differs.
 */
package unnamed

internal class ResolvedStateFactory<T> constructor(
  provider: () -> T,
) : wp4<T>(provider) {
  override fun a(
    new: T,
    current: ku5<T>?,
  ): ku5<T> =
    if (current == null || current.value != new) aw5(new) else current
}
