/*
 * Binds a sections layout to a Resume view model in both directions. Six switches show the view
 * model's section flags, and inverse listeners write the user's toggles back. Changes are tracked
 * as bits in mDirtyFlags under the object's monitor: setters and invalidateAll set bits and
 * request a rebind, and executeBindings takes and clears them to decide what to refresh. Bit 0x1
 * marks a new view model, and bit 0x2 marks a full pass that also attaches the listeners.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.garbetec.irinterstitial.presentation.customviews.InlineAdaptiveBannerAdView;
import com.ixtevik.curriculo.R;

public final class ResumeSectionsBinding extends ActivitySettingsBinding {

    /**
     * Maps each layout view id to its slot in the array built by mapBindings. Slots 7 to 26 come
     * from this table; slots 0 to 6, the root and the six switches, are not listed.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Starts at -1, but the constructor overwrites it with 2 before the first rebind request, so
     * the first pass is a full one.
     */
    public long mDirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.appBar, 7);
        VIEW_IDS.put(R.id.toolbar, 8);
        VIEW_IDS.put(R.id.switchPersonalInfoLayout, 9);
        VIEW_IDS.put(R.id.switchPersonalInfo, 10);
        VIEW_IDS.put(R.id.switchObjectivesLayout, 11);
        VIEW_IDS.put(R.id.switchObjectives, 12);
        VIEW_IDS.put(R.id.personalInfoButton, 13);
        VIEW_IDS.put(R.id.objectivesButton, 14);
        VIEW_IDS.put(R.id.experienceButton, 15);
        VIEW_IDS.put(R.id.degreeButton, 16);
        VIEW_IDS.put(R.id.languagesButton, 17);
        VIEW_IDS.put(R.id.skillsButton, 18);
        VIEW_IDS.put(R.id.coursesButton, 19);
        VIEW_IDS.put(R.id.referencesButton, 20);
        VIEW_IDS.put(R.id.rvCustomSections, 21);
        VIEW_IDS.put(R.id.cardNewSection, 22);
        VIEW_IDS.put(R.id.ivIconOwnSection, 23);
        VIEW_IDS.put(R.id.tvNewSectionTitle, 24);
        VIEW_IDS.put(R.id.tvNewSectionSubtitle, 25);
        VIEW_IDS.put(R.id.inlineBanner, 26);
    }


    /**
     * The view is inflated without attaching; when attachToParent is true, the root is then added
     * to parent by hand. No data binding component is passed.
     */
    public static ResumeSectionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_customize_sections, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ResumeSectionsBinding(null, root);
    }

    public ResumeSectionsBinding(DataBindingComponent bindingComponent, View root) {
        // Resolves the layout's views into 27 slots, one more than the highest index 26 in
        // VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, VIEW_IDS));
    }

    private ResumeSectionsBinding(DataBindingComponent bindingComponent,
                                  View root,
                                  Object[] bindings) {
        // The argument order must match the superclass constructor's parameters. Each cast picks
        // the slot whose view fills that parameter, so reordering would hand the wrong views to
        // the superclass.
        super(bindingComponent,
                root,
                (MaterialCardView) bindings[22],
                (InlineAdaptiveBannerAdView) bindings[26],
                (RecyclerView) bindings[21],
                (SwitchMaterial) bindings[5],
                (SwitchMaterial) bindings[2],
                (SwitchMaterial) bindings[3],
                (LinearLayoutCompat) bindings[11],
                (LinearLayoutCompat) bindings[9],
                (SwitchMaterial) bindings[1],
                (SwitchMaterial) bindings[6],
                (SwitchMaterial) bindings[4],
                (MaterialToolbar) bindings[8]);
        // The switch tags and the root's tag are cleared once the views have been mapped.
        this.darkModeSwitch.setTag(null);
        this.notificationsSwitch.setTag(null);
        this.autoSaveSwitch.setTag(null);
        this.privacySwitch.setTag(null);
        this.adsSwitch.setTag(null);
        this.premiumSwitch.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Storing this binding under the dataBinding id on the root lets it be found again from
        // its view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x2 alone makes executeBindings both set the checked states and attach the six
            // inverse listeners.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    // Reports whether any binding is still dirty.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(Resume ViewModel) {
        // The field is set before the dirty bit, so the rebind that follows reads the new model.
        this.viewModel = ViewModel;
        synchronized (this) {
            // Only bit 0x1 is added, so the next pass refreshes the checked states without
            // attaching the listeners again.
            mDirtyFlags |= 0x1L;
        }
        // Property id 10 is the same id that setVariable routes to the view model.
        notifyPropertyChanged(10);
        requestRebind();
    }

    // No observable fields are tracked by this layout.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only the full-pass bit set.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other variable id is rejected with false, which tells the caller the value was not
        // applied.
        if (variableId != 10) return false;
        setViewModel((Resume) variable);
        return true;
    }

    // Pushes the view model's section flags into the switches and attaches their change listeners.
    @Override
    protected final void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and asks for another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelReferencesEnabled = false;
        Resume viewModel = this.viewModel;
        boolean viewModelCourseEnabled = false;
        boolean viewModelDegreeEnabled = false;
        boolean viewModelSkillEnabled = false;
        boolean viewModelLanguageEnabled = false;
        boolean viewModelExperienceEnabled = false;

        // Mask 0x3 matches both a new view model and a full pass. With a null view model, every
        // flag stays false and every switch is unchecked.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelReferencesEnabled = viewModel.getReferencesEnabled();
                    viewModelCourseEnabled = viewModel.getCourseEnabled();
                    viewModelLanguageEnabled = viewModel.getLanguageEnabled();
                    viewModelDegreeEnabled = viewModel.getDegreeEnabled();
                    viewModelSkillEnabled = viewModel.getSkillEnabled();
                    viewModelExperienceEnabled = viewModel.getExperienceEnabled();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each switch takes the flag from the getter paired with it here, whatever the field's
            // name: darkModeSwitch shows the course flag, and premiumSwitch shows the skill flag.
            CompoundButtonBindingAdapter.setChecked(this.darkModeSwitch, viewModelCourseEnabled);
            CompoundButtonBindingAdapter.setChecked(this.notificationsSwitch, viewModelDegreeEnabled);
            CompoundButtonBindingAdapter.setChecked(this.autoSaveSwitch, viewModelLanguageEnabled);
            CompoundButtonBindingAdapter.setChecked(this.privacySwitch, viewModelExperienceEnabled);
            CompoundButtonBindingAdapter.setChecked(this.adsSwitch, viewModelReferencesEnabled);
            CompoundButtonBindingAdapter.setChecked(this.premiumSwitch, viewModelSkillEnabled);
        }
        // After the constructor the flags are 2, and 2 & 2 is nonzero, so listeners are attached.
        // After setViewModel alone the flags are 1, and 1 & 2 is zero, so the existing listeners
        // stay in place.
        if ((dirtyFlags & 0x2L) != 0) {
            // The plain checked-change listener is null; only the inverse listener is set.
            CompoundButtonBindingAdapter.setListeners(this.darkModeSwitch, null, courseListener);
            CompoundButtonBindingAdapter.setListeners(this.notificationsSwitch, null, degreeListener);
            CompoundButtonBindingAdapter.setListeners(this.autoSaveSwitch, null, languageListener);
            CompoundButtonBindingAdapter.setListeners(this.privacySwitch, null, experienceListener);
            CompoundButtonBindingAdapter.setListeners(this.adsSwitch, null, referencesListener);
            CompoundButtonBindingAdapter.setListeners(this.premiumSwitch, null, skillListener);
        }
    }
    /**
     * On a check change, this copies darkModeSwitch's state into the course flag. The other five
     * listeners repeat the pattern for their own switch and flag.
     */
    public final InverseBindingListener courseListener = new InverseBindingListener() {
        @Override
        public final void onChange() {

            boolean viewModelCourseEnabled = darkModeSwitch.isChecked();

            Resume viewModel = ResumeSectionsBinding.this.viewModel;
            // The view model is read at call time, so after setViewModel the toggles go to the new
            // model. While it is null, the toggle is dropped.
            if (viewModel != null) {
                viewModel.setCourseEnabled(viewModelCourseEnabled);
            }
        }
    };

    public final InverseBindingListener degreeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {

            boolean viewModelDegreeEnabled = notificationsSwitch.isChecked();

            Resume viewModel = ResumeSectionsBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setDegreeEnabled(viewModelDegreeEnabled);
            }
        }
    };

    public final InverseBindingListener languageListener = new InverseBindingListener() {
        @Override
        public final void onChange() {

            boolean viewModelLanguageEnabled = autoSaveSwitch.isChecked();

            Resume viewModel = ResumeSectionsBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setLanguageEnabled(viewModelLanguageEnabled);
            }
        }
    };

    public final InverseBindingListener experienceListener = new InverseBindingListener() {
        @Override
        public final void onChange() {

            boolean viewModelExperienceEnabled = privacySwitch.isChecked();

            Resume viewModel = ResumeSectionsBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setExperienceEnabled(viewModelExperienceEnabled);
            }
        }
    };

    public final InverseBindingListener referencesListener = new InverseBindingListener() {
        @Override
        public final void onChange() {

            boolean viewModelReferencesEnabled = adsSwitch.isChecked();

            Resume viewModel = ResumeSectionsBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setReferencesEnabled(viewModelReferencesEnabled);
            }
        }
    };

    public final InverseBindingListener skillListener = new InverseBindingListener() {
        @Override
        public final void onChange() {

            boolean viewModelSkillEnabled = premiumSwitch.isChecked();

            Resume viewModel = ResumeSectionsBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setSkillEnabled(viewModelSkillEnabled);
            }
        }
    };

}
