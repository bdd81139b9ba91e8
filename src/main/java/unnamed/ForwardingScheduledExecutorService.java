/*
 * Forwards each scheduling call to the held ScheduledExecutorService after passing the task
 * through wrapTask or wrapCallable. The same delegate is also given to the superclass constructor,
 * so plain executor calls and scheduled calls reach one service.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A {@link ScheduledExecutorService} that wraps every task before handing it to the delegate
 * {@code ScheduledExecutorService}.
 */
@GwtIncompatible
@CanIgnoreReturnValue
public abstract class ForwardingScheduledExecutorService extends ForwardingExecutorService
    implements ScheduledExecutorService {

  public final ScheduledExecutorService delegate;

  public ForwardingScheduledExecutorService(ScheduledExecutorService delegate) {
    super(delegate);
    // Stored with its scheduled type so the methods below can call the scheduling methods on it
    // directly.
    this.delegate = delegate;
  }

  @Override
  public final ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
    return delegate.schedule(wrapTask(command), delay, unit);
  }

  @Override
  public final <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
    return delegate.schedule(wrapCallable(callable), delay, unit);
  }

  @Override
  public final ScheduledFuture<?> scheduleAtFixedRate(
      Runnable command, long initialDelay, long period, TimeUnit unit) {
    // The command is wrapped once, so every periodic run executes the same wrapped Runnable; the
    // future returned is the delegate's, so cancelling it stops the repeats.
    return delegate.scheduleAtFixedRate(wrapTask(command), initialDelay, period, unit);
  }

  @Override
  public final ScheduledFuture<?> scheduleWithFixedDelay(
      Runnable command, long initialDelay, long delay, TimeUnit unit) {
    return delegate.scheduleWithFixedDelay(wrapTask(command), initialDelay, delay, unit);
  }
}
