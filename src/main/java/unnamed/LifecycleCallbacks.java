/*
 * Declares start, stop and destroy callbacks, with no arguments and no results, for implementers
 * to react to.
 */
package unnamed;

public interface LifecycleCallbacks {
    void onDestroy();

    void onStart();

    void onStop();
}
