package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tracks the activity from the latest created, started or resumed callback. Pausing and stopping
 * leave it set, so getActivity may return a stopped activity.
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks, ActivityProvider {
    var currentActivity: Activity? = null
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        this.currentActivity = activity
    }

    /**
     * Metodă apelată când o activitate este distrusă.
     * Elimină referința la activitatea distrusă din [currentActivity].
     */
    override fun onActivityDestroyed(activity: Activity) {
        // Compară și elimină doar dacă activitatea distrusă este efectiv cea curentă
        if (currentActivity != null && activity.javaClass == currentActivity?.javaClass && activity == currentActivity) {
            currentActivity = null
        }
    }

    /**
     * Metodă apelată când o activitate este pusă în pauză. (Nu se folosește pentru tracking-ul activității curente aici)
     */
    override fun onActivityPaused(activity: Activity) {
        // No-operation
    }

    /**
     * Metodă apelată când o activitate este reluată.
     * Asigură că [currentActivity] este setată la activitatea curent reluată.
     */
    override fun onActivityResumed(activity: Activity) {
        this.currentActivity = activity
    }

    /**
     * Metodă apelată pentru a salva starea instanței activității. (Nu se folosește pentru tracking-ul activității curente aici)
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // No-operation
    }

    /**
     * Metodă apelată când o activitate este pornită.
     * Asigură că [currentActivity] este setată la activitatea curent pornită.
     */
    override fun onActivityStarted(activity: Activity) {
        // Setează activitatea curentă la cea care a început
        this.currentActivity = activity
    }

    /**
     * Metodă apelată când o activitate este oprită.
     * [currentActivity] nu este resetată aici.
     */
    override fun onActivityStopped(activity: Activity) {
        // No-operation
    }

    /**
     * Returns null before any activity is created and after the current one is destroyed. Until
     * then it holds a strong reference.
     */
    override fun getActivity(): Activity? {
        return currentActivity
    }
}
