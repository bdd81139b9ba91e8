/*
 * Binds the home list's ad row. The inflated root is itself the InlineAdaptiveBannerAdView, so
 * adFrame and getRoot return the same view, and nothing inside it is looked up.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.garbetec.irinterstitial.presentation.customviews.InlineAdaptiveBannerAdView;
import com.ixtevik.curriculo.R;

/**
 * Binding of list_item_ad_frame_home: the home list's ad slot, a banner view.
 */
public class ListItemAdFrameHomeBinding implements ViewBinding {
    public final InlineAdaptiveBannerAdView adFrame;

    public ListItemAdFrameHomeBinding(final InlineAdaptiveBannerAdView root) {
        this.adFrame = root;
    }

    public static ListItemAdFrameHomeBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // The root is inflated unattached and added to parent only when attachToParent is set, and
        // then cast directly to the banner view.
        final View root = inflater.inflate(R.layout.list_item_ad_frame_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ListItemAdFrameHomeBinding((InlineAdaptiveBannerAdView) root);
    }

    public void executePendingBindings() {
    }

    @Override
    public View getRoot() {
        return adFrame;
    }
}
