/*
 * Snapshot that only reads: writes throw, and nested snapshots are also read-only, with the given
 * read observer. A pin count that starts at 1 is raised by pin and lowered by unpin, and the
 * snapshot is released when the count reaches 0. dispose unpins once and does nothing after the
 * disposed flag is set.
 */
package unnamed

class ReadOnlySnapshot(
  id: Int,
  invalid: IdSet,
  val readObserver: Function1<Any?, Unit>?,
) : SnapshotBase(
  id,
  invalid,
) {
  /**
   * Example: one pin() then dispose() leaves 1, and a later unpin() reaches 0 and releases.
   */
  var pinCount: Int = 1

  override fun dispose() {
    if (disposed) return
    unpin()
    super.dispose()
  }

  override fun readObserver(): Function1<Any?, Unit>? = readObserver

  override fun isReadOnly(): Boolean = true

  override fun writeObserver(): Function1<Any?, Unit>? = null

  override fun pin() {
    pinCount++
  }

  override fun unpin() {
    val pinCount2 = pinCount - 1
    pinCount = pinCount2
    if (pinCount2 == 0) release()
  }

  override fun onInitialized() {}

  override fun onWrite(state: TrackedState) {
    error("Cannot modify a state object in a read-only snapshot")
  }

  override fun takeNestedSnapshot(q: Function1<Any?, Unit>?): SnapshotBase {
    SnapshotGlobals.validateOpen(this)
    return NestedReadOnlySnapshot(
      snapshotId,
      invalid,
      q,
      this,
    )
  }
}
