/*
 * Ends the timing of one activity using the event time and activity name captured at construction.
 * It creates the shared session record if there is none and stamps it with the event time. When no
 * activity counts as foreground, it schedules a session-timeout task on the shared scheduler. It
 * then works out the whole seconds since the last resume and, if the fetched settings allow it and
 * logging is permitted, logs a time-spent event for the view. Finally it commits whatever session
 * is current.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ActivityTimerTask implements Runnable
{
    public final long eventTime;
    public final String activityName;
    
    public ActivityTimerTask(final long eventTime, final String activityName) {
        this.eventTime = eventTime;
        this.activityName = activityName;
    }
    
    @Override
    public final void run() {
        final long time = this.eventTime;
        final String activityName = this.activityName;
        NullChecks.checkParameter(activityName, "$activityName");
        // Creates the shared session on first use, with this event's time as its start.
        if (LifecycleTracker.sessionInfo == null) {
            LifecycleTracker.sessionInfo = new SessionInfo(time, null);
        }
        final SessionInfo session = LifecycleTracker.sessionInfo;
        if (session != null) {
            session.lastEventTime = time;
        }
        // The timeout is scheduled only when the foreground count is zero or below. A count of 0
        // schedules it, and a count of 1 skips it.
        if (LifecycleTracker.foregroundCount.get() <= 0) {
            final SessionTimeoutTask timeoutTask = new SessionTimeoutTask(time, activityName);
            // Scheduling and storing currentFuture happen together under scheduleLock, so code
            // holding the same lock sees the future that was just scheduled.
            synchronized (LifecycleTracker.scheduleLock) {
                final ScheduledExecutorService scheduler = LifecycleTracker.scheduler;
                LifecycleTracker.INSTANCE.getClass();
                final com.facebook.internal.r settingsManager = com.facebook.internal.r.a_4;
                final com.facebook.internal.p settings = com.facebook.internal.r.b(SdkConfig.getApplicationId());
                // The delay is in seconds and comes from settings field b. It falls back to 60
                // when no settings exist for the application id.
                LifecycleTracker.currentFuture = scheduler.schedule(timeoutTask, (settings == null) ? 60 : settings.b, TimeUnit.SECONDS);
                final kotlin.Unit unit = kotlin.Unit.INSTANCE;
            }
        }
        final long resumeTime = LifecycleTracker.resumeTime;
        final long now = time;
        long secondsSpent = 0L;
        // A resumeTime of zero or below means no resume was recorded, so secondsSpent stays 0 and
        // nothing is logged. For example, a resume at 10000 ms and an event at 15500 ms give 5
        // seconds, because integer division drops the 500 ms.
        if (resumeTime > 0L) {
            secondsSpent = (now - resumeTime) / 1000;
        }
        final TimeSpentLogger timeSpentLogger = TimeSpentLogger.INSTANCE;
        final Context context = SdkConfig.getApplicationContext();
        final com.facebook.internal.p appSettings = com.facebook.internal.r.f(SdkConfig.getApplicationId(), false);
        // The event is logged only when settings exist, their flag e is true and at least one
        // whole second was spent.
        if (appSettings != null && appSettings.e && secondsSpent > 0L) {
            final com.facebook.appevents.p eventsLogger = new com.facebook.appevents.p(context, null);
            final Bundle bundle = new Bundle(1);
            bundle.putCharSequence("fb_aa_time_spent_view_name", activityName);
            final double valueToSum = (double)secondsSpent;
            if (LoggingGate.isAllowed()) {
                eventsLogger.a("fb_aa_time_spent_on_view", valueToSum, bundle, false, LifecycleTracker.currentSessionId());
            }
        }
        // The shared field is read again here instead of reusing session, so the session committed
        // is the one current at this point.
        final SessionInfo currentSession = LifecycleTracker.sessionInfo;
        if (currentSession != null) {
            currentSession.commit();
        }
    }
}
