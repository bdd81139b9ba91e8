/*
 * One adapter object serves several unrelated callback interfaces. Each method casts the stored
 * target to the type that its callback expects and delegates to a static helper. Only handle reads
 * kind; the other methods ignore it. A caller must therefore build the adapter with a target that
 * matches the interface it will invoke, or the cast fails with a ClassCastException.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider;
import com.google.firebase.firestore.remote.Datastore;
import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class CallbackAdapter implements FutureCompleter.Resolver, com.applovin.exoplayer2.l.p.a,
        com.applovin.exoplayer2.h.s.a, Deferred.DeferredHandler, Continuation, MapFunction
{
    /**
     * Set by the constructor and read only by handle, where 3 selects the analytics proxy and any
     * other value selects the App Check token provider.
     */
    public final int kind;
    public final Object target;
    
    public CallbackAdapter(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final Object apply(final Object o) {
        return RateLimiterClient.g((RateLimiterClient)this.target, (RateLimitProto.RateLimit)o);
    }
    
    @Override
    public final com.applovin.exoplayer2.h.s createProgressiveMediaExtractor() {
        return com.applovin.exoplayer2.h.u.a.b((com.applovin.exoplayer2.e.l)this.target);
    }
    
    @Override
    public final String attachCompleter(final FutureCompleter.Completer completer) {
        final CameraController controller = (CameraController)this.target;
        // The release work is queued on the controller's executor together with the completer, so
        // the future finishes when that task completes it, not when this method returns.
        controller.executor.execute(new ReleaseTask(0, controller, completer));
        // getAndIncrement numbers each request: the first call is labelled "Release[request=0]"
        // and the next one 1.
        return "Release[request=" + controller.releaseRequestCount.getAndIncrement() + "]";
    }
    
    @Override
    public final void handle(final Provider provider) {
        switch (this.kind) {
            default: {
                FirebaseAppCheckTokenProvider.b((FirebaseAppCheckTokenProvider)this.target, provider);
                return;
            }
            case 3: {
                AnalyticsDeferredProxy.a((AnalyticsDeferredProxy)this.target, provider);
                return;
            }
        }
    }
    
    @Override
    public final void invoke(final Object o) {
        com.applovin.exoplayer2.a.a.I((com.applovin.exoplayer2.a.b.a)this.target, (com.applovin.exoplayer2.a.b)o);
    }
    
    @Override
    public final Object then(final Task task) {
        return Datastore.a((Datastore)this.target, task);
    }
}
