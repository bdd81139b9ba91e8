/*
 * Two-way click listener that picks its action by the type code and casts target and extra to
 * match. Code 0 logs an analytics event only when the settings auto-save switch is checked. Any
 * other code logs a rewarded-watch event, shows a non-cancelable loading dialog and, after one
 * second, runs a task built from the fragment, a new AdLoader and the button binding.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixtevik.curriculo.ui.resume.custom.fragments.CustomizeSectionsFragment;
import com.ixtevik.curriculo.ui.resume.view.fragments.WatchAdFragment;

public final class SectionsClickListener implements View.OnClickListener {

    public final Object extra;
    public final Object target;
    public final int type;

    public SectionsClickListener(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        Object extra = this.extra;
        switch (type) {
            case 0: {
                ActivitySettingsBinding binding = (ActivitySettingsBinding) target;
                FirebaseAnalytics analytics = (FirebaseAnalytics) extra;
                // read only to make sure the fragment class is initialised
                int classInit = CustomizeSectionsFragment.classInitMarker;
                // When the switch is off nothing is logged.
                if (binding.autoSaveSwitch.isChecked()) {
                    analytics.logEvent("EXTRA_SECTIONS_IDIOMS_ENABLE", null);
                    return;
                }
                return;
            }
            default: {
                WatchAdFragment fragment = (WatchAdFragment) target;
                ImageButtonLayoutBinding binding = (ImageButtonLayoutBinding) extra;
                // read only to make sure the fragment class is initialised
                int classInit = WatchAdFragment.classInitMarker;
                fragment.getAnalytics().logEvent("REWARDED_RESUME_WATCH", null);
                (fragment.adDialog = new WatchAdDialog()).setCancelable(false);
                DialogFragment dialog = fragment.adDialog;
                if (dialog != null) {
                    dialog.show(fragment.getChildFragmentManager(), "loading ad dialog");
                }
                AdLoader adLoader = new AdLoader();
                // The task is built with code 2 and the fragment, loader and binding, then posted
                // to run 1000 ms later on the view's thread.
                view.postDelayed(new androidx.fragment.app.c(2, fragment, adLoader, binding), 1000L);
                return;
            }
        }
    }
}
