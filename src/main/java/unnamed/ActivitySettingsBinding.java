/*
 * Declares the abstract data-binding base for a settings screen. It holds final references to the
 * screen's switches, ad card and banner, recycler, header and footer layouts and toolbar, plus a
 * mutable viewModel of type Resume. The constructor only stores the views it receives and passes 0
 * as the ViewDataBinding local field count, so no observable fields are tracked at this level.
 * Binding the view model is left to subclasses through setViewModel.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.garbetec.irinterstitial.presentation.customviews.InlineAdaptiveBannerAdView;

public abstract class ActivitySettingsBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final SwitchMaterial adsSwitch;

    public final SwitchMaterial autoSaveSwitch;

    public final MaterialCardView adCard;

    public final InlineAdaptiveBannerAdView adsBanner;

    public final RecyclerView currentResumesRecycler;

    public final SwitchMaterial darkModeSwitch;

    public final LinearLayoutCompat footerLayout;

    public final LinearLayoutCompat headerLayout;

    public final SwitchMaterial notificationsSwitch;

    public final SwitchMaterial premiumSwitch;

    public final SwitchMaterial privacySwitch;

    public final MaterialToolbar toolbar;

    /**
     * Not final and not set by the constructor, so it stays null until something assigns it.
     */
    public Resume viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments arrive in a different order from the field declarations, and six of them share the
     * SwitchMaterial type, so a swapped argument compiles silently; for example darkModeSwitch is
     * the sixth argument and premiumSwitch the thirteenth.
     */
    public ActivitySettingsBinding(
            Object obj,
            View view,
            MaterialCardView adCard,
            InlineAdaptiveBannerAdView adsBanner,
            RecyclerView currentResumesRecycler,
            SwitchMaterial darkModeSwitch,
            SwitchMaterial notificationsSwitch,
            SwitchMaterial autoSaveSwitch,
            LinearLayoutCompat headerLayout,
            LinearLayoutCompat footerLayout,
            SwitchMaterial privacySwitch,
            SwitchMaterial adsSwitch,
            SwitchMaterial premiumSwitch,
            MaterialToolbar toolbar
    ) {
        super(obj, view, 0);
        this.adCard = adCard;
        this.adsBanner = adsBanner;
        this.currentResumesRecycler = currentResumesRecycler;
        this.darkModeSwitch = darkModeSwitch;
        this.notificationsSwitch = notificationsSwitch;
        this.autoSaveSwitch = autoSaveSwitch;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.privacySwitch = privacySwitch;
        this.adsSwitch = adsSwitch;
        this.premiumSwitch = premiumSwitch;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(Resume resume);
}
