/*
 * Provides a fragment-scoped lifecycle, saved-state registry and view model store, and creates the
 * lifecycle registry and saved-state controller lazily on first access. Each getter first calls
 * ensureInitialized, which builds both objects once, attaches the controller and runs the
 * initializer. View model creation extras are assembled from the fragment, its arguments and the
 * Application found behind its context.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.Map;

public final class FragmentLifecycleOwner implements androidx.lifecycle.f, SavedStateOwner, ViewModelStoreOwner {

    public final Fragment fragment;

    public final Runnable initializer;

    public androidx.lifecycle.m lifecycleRegistry = null;

    public SavedStateController savedStateController = null;

    public final ViewModelStore viewModelStore;

    public FragmentLifecycleOwner(Fragment fragment, ViewModelStore viewModelStore, LifecycleInitTask initializer) {
        this.fragment = fragment;
        this.viewModelStore = viewModelStore;
        this.initializer = initializer;
    }

    @Override
    public final ViewModelExtras getDefaultViewModelCreationExtras() {
        Fragment fragment = this.fragment;
        Context applicationContext = fragment.requireContext().getApplicationContext();
        Application application = null;
        // Unwraps ContextWrapper layers until an Application is found. A context that is not a
        // wrapper ends the loop with application left null, and the Application entry is then
        // omitted.
        while (true) {
            boolean z = applicationContext instanceof ContextWrapper;
            if (!z) {
                break;
            }
            if (applicationContext instanceof Application) {
                application = (Application) applicationContext;
                break;
            }
            applicationContext = ((ContextWrapper) applicationContext).getBaseContext();
        }
        ViewModelExtras extras = new MutableViewModelExtras();
        Map values = extras.values;
        if (application != null) {
            values.put(androidx.lifecycle.w.a, application);
        }
        values.put(androidx.lifecycle.t.a_4, fragment);
        values.put(androidx.lifecycle.t.b_4, this);
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            values.put(androidx.lifecycle.t.c, arguments);
        }
        return extras;
    }

    @Override
    public final androidx.lifecycle.h getLifecycle() {
        ensureInitialized();
        return this.lifecycleRegistry;
    }

    /**
     * Does not call ensureInitialized, so one of the getters must have run first; otherwise
     * lifecycleRegistry is null and this throws NullPointerException.
     */
    public final void handleLifecycleEvent(androidx.lifecycle.h.a event) {
        this.lifecycleRegistry.f(event);
    }

    public final void ensureInitialized() {
        if (this.lifecycleRegistry == null) {
            // Assigned before the controller is attached and the initializer runs, so a getter
            // called from inside them finds a non-null registry and does not initialize again.
            this.lifecycleRegistry = new androidx.lifecycle.m(this);
            this.savedStateController = new SavedStateController(this);
            this.savedStateController.attach();
            this.initializer.run();
        }
    }

    @Override
    public final androidx.savedstate.a getSavedStateRegistry() {
        ensureInitialized();
        return this.savedStateController.registry;
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        ensureInitialized();
        return this.viewModelStore;
    }
}
