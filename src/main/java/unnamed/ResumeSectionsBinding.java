package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.garbetec.irinterstitial.presentation.customviews.InlineAdaptiveBannerAdView;
import com.ixtevik.curriculo.R;

public final class ResumeSectionsBinding extends ActivitySettingsBinding {

    /**
     * Maps view ids to slots 7–26 of the bindings array. Slots 0–6 are the root and the six
     * switches, which the constructor reads by index.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Bit 0x1 means the view model changed. Bit 0x2 means the first pass, which attaches the
     * listeners.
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


    public ResumeSectionsBinding(BindingComponent bindingComponent, View root) {
        // 27 is the size of the bindings array: slots 0–26 cover every index cast below.
        this(bindingComponent, root, ViewDataBinding.B(root, 27, VIEW_IDS));
    }

    private ResumeSectionsBinding(BindingComponent bindingComponent,
                                  View root,
                                  Object[] bindings) {
        // Field initializers, including the listener fields, run right after this super call
        // returns, so they exist before E() below.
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
        this.darkModeSwitch.setTag(null);
        this.notificationsSwitch.setTag(null);
        this.autoSaveSwitch.setTag(null);
        this.privacySwitch.setTag(null);
        this.adsSwitch.setTag(null);
        this.premiumSwitch.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only bit 0x2 is set. The first pass still pushes checked states because the 0x3 mask
            // includes it.
            mDirtyFlags = 2L;
        }
        E();
    }

    // Reports whether any binding is still dirty.
    @Override
    public final boolean y() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(Resume ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Only bit 0x1 is set, so the next pass rewrites the checked states but does not
            // attach the listeners again.
            mDirtyFlags |= 0x1L;
        }
        r(10);
        E();
    }

    // No observable fields are tracked by this layout.
    @Override
    public final boolean C(int index, int id, Object object) {
        return false;
    }

    // Pushes the view model's section flags into the switches and attaches their change listeners.
    @Override
    public final void w() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets its bit again for a later pass.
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

        if ((dirtyFlags & 0x3L) != 0) {
                // With no view model every flag stays false, so all six switches are shown
                // unchecked.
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
            // The switch fields map to sections as follows: darkMode→course, notifications→degree,
            // autoSave→language, privacy→experience, ads→references, premium→skill.
            CheckedBindings.setChecked(this.darkModeSwitch, viewModelCourseEnabled);
            CheckedBindings.setChecked(this.notificationsSwitch, viewModelDegreeEnabled);
            CheckedBindings.setChecked(this.autoSaveSwitch, viewModelLanguageEnabled);
            CheckedBindings.setChecked(this.privacySwitch, viewModelExperienceEnabled);
            CheckedBindings.setChecked(this.adsSwitch, viewModelReferencesEnabled);
            CheckedBindings.setChecked(this.premiumSwitch, viewModelSkillEnabled);
        }
        // Bit 0x2 is set only in the constructor, so the listeners are attached once.
        if ((dirtyFlags & 0x2L) != 0) {
            CheckedBindings.setListener(this.darkModeSwitch, courseListener);
            CheckedBindings.setListener(this.notificationsSwitch, degreeListener);
            CheckedBindings.setListener(this.autoSaveSwitch, languageListener);
            CheckedBindings.setListener(this.privacySwitch, experienceListener);
            CheckedBindings.setListener(this.adsSwitch, referencesListener);
            CheckedBindings.setListener(this.premiumSwitch, skillListener);
        }
    }
    /**
     * Each listener copies its switch's checked state back into the matching view model flag. It
     * does nothing while no view model is set.
     */
    public final InverseChangeListener courseListener = new InverseChangeListener() {
        @Override
        public final void onChange() {

            boolean viewModelCourseEnabled = darkModeSwitch.isChecked();

            Resume viewModel = ResumeSectionsBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setCourseEnabled(viewModelCourseEnabled);
            }
        }
    };

    public final InverseChangeListener degreeListener = new InverseChangeListener() {
        @Override
        public final void onChange() {

            boolean viewModelDegreeEnabled = notificationsSwitch.isChecked();

            Resume viewModel = ResumeSectionsBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setDegreeEnabled(viewModelDegreeEnabled);
            }
        }
    };

    public final InverseChangeListener languageListener = new InverseChangeListener() {
        @Override
        public final void onChange() {

            boolean viewModelLanguageEnabled = autoSaveSwitch.isChecked();

            Resume viewModel = ResumeSectionsBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setLanguageEnabled(viewModelLanguageEnabled);
            }
        }
    };

    public final InverseChangeListener experienceListener = new InverseChangeListener() {
        @Override
        public final void onChange() {

            boolean viewModelExperienceEnabled = privacySwitch.isChecked();

            Resume viewModel = ResumeSectionsBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setExperienceEnabled(viewModelExperienceEnabled);
            }
        }
    };

    public final InverseChangeListener referencesListener = new InverseChangeListener() {
        @Override
        public final void onChange() {

            boolean viewModelReferencesEnabled = adsSwitch.isChecked();

            Resume viewModel = ResumeSectionsBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setReferencesEnabled(viewModelReferencesEnabled);
            }
        }
    };

    public final InverseChangeListener skillListener = new InverseChangeListener() {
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
