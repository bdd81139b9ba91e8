package unnamed;

/**
 * Wraps a {@link Runnable} with a thread name. The given name will be set as the current thread's
 * when the runnable is run and restored to its original name when run completes.
 */
public abstract class NamedRunnable implements Runnable {
  public final String threadName;

  /** Creates a named runnable by formatting the given template string with the provided args. */
  public NamedRunnable(String threadNameTemplate, Object... args) {
    // Formatting happens once here, so the name stays fixed for every run.
    this.threadName = Strings.format(threadNameTemplate, args);
  }

  @Override
  public final void run() {
    // The previous name is restored in finally, so a pooled thread gets its name back even when
    // runTask throws.
    String oldName = Thread.currentThread().getName();
    Thread.currentThread().setName(threadName);
    try {
      runTask();
    } finally {
      Thread.currentThread().setName(oldName);
    }
  }

  /** Performs the actual task. A rename of the current thread happens before this is called. */
  public abstract void runTask();
}
