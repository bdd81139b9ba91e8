/*
 * On click, creates a named custom resume section. The section list copied from the resume becomes
 * the fragment's customList, receives the new section and is written back to the resume before the
 * edit screen opens.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixtevik.curriculo.databinding.FragmentNamingSectionBinding;
import com.ixtevik.curriculo.ui.resume.create.xp.custom.CustomExperienceActivity;
import com.ixtevik.curriculo.ui.resume.custom.fragments.NamingSectionFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a click in NamingSectionFragment: logs an analytics event, appends a new
 * custom section with the entered name and the next free id to the resume, then
 * opens CustomExperienceActivity for it and finishes the current activity.
 */
public final class NamingSectionClickListener implements View.OnClickListener {
    public final FragmentNamingSectionBinding binding;
    public final NamingSectionFragment fragment;

    public NamingSectionClickListener(FragmentNamingSectionBinding namingSectionBinding, NamingSectionFragment namingSectionFragment) {
        this.binding = namingSectionBinding;
        this.fragment = namingSectionFragment;
    }

    @Override
    public final void onClick(View view) {
        int index;
        FragmentNamingSectionBinding namingSectionBinding = this.binding;
        NamingSectionFragment namingSectionFragment = this.fragment;
        // A null input becomes the four-letter string null, through String.valueOf.
        String sectionName = String.valueOf(namingSectionBinding.nameInputText.getText());

        ((FirebaseAnalytics) namingSectionFragment.getAnalytics().getValue()).logEvent("REWARDED_CREATESECTION_NAMED", null);

        List<CustomSection> sections;
        ArrayList<CustomSection> arrayList = null;

        Resume resume = namingSectionFragment.getCustomization();
        // A missing resume or section list leaves arrayList null, and the check below then throws
        // NullPointerException.
        if (!(resume == null || (sections = resume.getCustomXPS()) == null)) {
            arrayList = new ArrayList<>(sections);
        }

        Intrinsics.checkNotNull(arrayList);
        namingSectionFragment.setCustomList(arrayList);
        // The new id is one more than the id of the last section after sorting with
        // SectionOrderComparator, and an empty list gives 1. Example: sorted ids 1, 2, 5 give 6.
        if (!arrayList.isEmpty()) {
            ArrayList<CustomSection> arrayList2 = namingSectionFragment.getCustomList();
            if (arrayList2 != null) {
                List<CustomSection> sortedWith = CollectionsKt.sortedWith(arrayList2, new SectionOrderComparator<>());
                ArrayList<Integer> arrayList3 = new ArrayList<>(sortedWith.size());
                for (CustomSection obj : sortedWith) {
                    arrayList3.add(obj.getId());
                }
                Integer num = (Integer) CollectionsKt.lastOrNull(arrayList3);
                index = (num != null ? num.intValue() : 0) + 1;
            } else {
                // Reached only if customList reads back null right after being set.
                Intrinsics.throwUninitializedPropertyAccessException("customList");
                throw null;
            }
        } else {
            index = 1;
        }
        // The new section starts with an empty entry list and the flag true.
        CustomSection customSection = new CustomSection(index, sectionName, new ArrayList<>(), true);
        ArrayList<CustomSection> arrayList4 = namingSectionFragment.getCustomList();
        if (arrayList4 != null) {
            arrayList4.add(customSection);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("customList");
            throw null;
        }
        // The resume is updated only when present; the list given to it is the same object that
        // just received the section.
        Resume resume2 = namingSectionFragment.getCustomization();
        if (resume2 != null) {
            ArrayList<CustomSection> arrayList5 = namingSectionFragment.getCustomList();
            if (arrayList5 != null) {
                resume2.setCustomXPS(arrayList5);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("customList");
                throw null;
            }
        }
        // The intent carries the updated resume and the new section. Finishing this activity
        // afterwards removes it from the back stack, so going back does not return here.
        Intent intent2 = new Intent(namingSectionFragment.requireActivity(), CustomExperienceActivity.class);
        intent2.addFlags(33554432);
        intent2.putExtra("resume", namingSectionFragment.getCustomization());
        intent2.putExtra("extra_section_id", customSection);
        namingSectionFragment.startActivity(intent2);
        namingSectionFragment.requireActivity().finish();
    }
}
