package unnamed;

/** Container for a flag. */
public final class FlagHolder {
  /**
   * Starts false. Not volatile, so use across threads needs outside synchronization.
   */
  public boolean enabled;
}
