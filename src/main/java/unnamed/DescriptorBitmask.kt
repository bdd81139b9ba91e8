package unnamed

class DescriptorBitmask(
  val descriptor: ElementDescriptor,
  val matchPredicate: (ElementDescriptor, Int) -> Boolean,
) {
  /**
   * Bitmask for the first 64 element indexes. Bits at and above the element count are preset,
   * so only real element positions can be unset.
   */
  var tailBits: Long

  /** Additional bitmask words, used only when the descriptor has more than 64 elements. */
  val words: LongArray

  init {
    val elementCount = descriptor.elementCount()
    // Up to 64 elements fit in tailBits alone, so words stays empty.
    if (elementCount <= Long.SIZE_BITS) {
      // A shift by 64 would wrap around to a shift by 0, so a full word gets no preset bits.
      tailBits = if (elementCount != Long.SIZE_BITS) -1L shl elementCount else 0L
      words = EMPTY_WORDS
    } else {
      tailBits = 0L
      // For 130 elements: 129 ushr 6 = 2 extra words, covering indexes 64 to 191.
      var lastWordIndex = (elementCount - 1) ushr 6
      val adjacentWords = LongArray(lastWordIndex)
      // Preset the bits past the last element in the final word.
      if ((elementCount and (Long.SIZE_BITS - 1)) != 0) {
        // Kotlin masks shift counts to 6 bits, so shl 130 presets bits 2 and up of the last word.
        lastWordIndex--
        adjacentWords[lastWordIndex] = -1L shl elementCount
      }
      words = adjacentWords
    }
  }

  private companion object {
    val EMPTY_WORDS = LongArray(0)
  }
}
