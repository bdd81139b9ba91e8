/*
 * A data-binding class that shows a preview image chosen by the bound page's type. setPreview and
 * invalidateAll set bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings then takes and clears those bits together and picks a drawable. The constructor
 * receives four views from mapBindings and passes them to the superclass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import java.util.Objects;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixtevik.curriculo.R;
import com.ixtevik.curriculo.ui.views.ScaleLinearLayout;

public final class ResumePreviewBinding extends BaseResumePreviewBinding {

    /**
     * Maps view ids to slots in the bindings array: previewCard to 2 and fullScreenButton to 3;
     * slots 0 and 1 reach the superclass as the layout and image views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.previewCard, 2);
        sViewsWithIds.put(R.id.fullScreenButton, 3);
    }

    /**
     * Bit 0x1 marks a new preview and bit 0x2 the initial full bind; starting at -1 keeps hasPendingBindings() true
     * until the constructor resets it.
     */
    public long mDirtyFlags = -1L;

    public ResumePreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ResumePreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[3], (MaterialCardView) bindings[2],
                (AppCompatImageView) bindings[1], (ScaleLinearLayout) bindings[0]);
        // Clears the view tags, then tags the root view with this binding under R.id.dataBinding.
        this.preview.setTag(null);
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x2 makes the first executeBindings() run the image branch even if setPreview is never called.
            mDirtyFlags = 0x2L;
        }
        // The requested rebind later runs executeBindings, which shows the image for page type 0
        // even if no preview has been set.
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1 or 0x2, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPreview(ResumePage preview) {
        this.mPreview = preview;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and zeroed under the lock, a setPreview that races with
            // this call sets its bit afterward and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResumePage preview = this.mPreview;
        int previewPageType = 0;

        // With no preview, the page type stays 0, so a null preview shows the first image.
        if ((dirtyFlags & 0x3L) != 0 && preview != null) {
            // read preview.pageType
            previewPageType = preview.getPageType();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            AppCompatImageView image = this.preview;
            Objects.requireNonNull(image, "<this>");
            // Page types other than 0, 1 and 3 leave the image unchanged; for example, type 2
            // keeps whatever image was last set.
            if (previewPageType == 0) {
                image.setImageResource(R.drawable.resume_preview_a);
            } else if (previewPageType == 1) {
                image.setImageResource(R.drawable.resume_preview_b);
            } else if (previewPageType == 3) {
                image.setImageResource(R.drawable.resume_preview_d);
            }
        }
    }
}
