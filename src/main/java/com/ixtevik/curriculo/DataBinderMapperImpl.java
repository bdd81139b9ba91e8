/*
 * Turns an inflated root view into the generated binding object for its layout. The static block
 * maps each R.layout id to a local index from 1 to 23. b() looks up that index, insists on a
 * non-null view tag, and then requires the tag to equal that layout's "layout/<name>_0" string
 * before it builds the matching binding class. Most cases hand the view straight to a binding
 * constructor, but activity_custom_experience is assembled inline from an array of child views.
 * a() lists other mappers, and c() builds nothing itself.
 */
package com.ixtevik.curriculo;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.garbetec.irinterstitial.presentation.customviews.InlineAdaptiveBannerAdView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityCreateResumeBinding;
import unnamed.ActivityCustomExperienceBinding;
import unnamed.FragmentAcademicDegreeCourseInfoBinding;
import unnamed.FragmentAcademicDegreeCourseStatusBinding;
import unnamed.FragmentCourseXpInfoBinding;
import unnamed.FragmentCustomXpInfoBinding;
import unnamed.FragmentLanguageXpInfoBinding;
import unnamed.FragmentProfessionalXpCompanyBinding;
import unnamed.FragmentReferenceXpInfoBinding;
import unnamed.FragmentSkillXpInfoBinding;
import unnamed.LayoutHorizontalItemContextOptionBinding;
import unnamed.LayoutVerticalItemContextOptionBinding;
import unnamed.ListItemAdFrameBinding;
import unnamed.ListItemAdFrameHomeBinding;
import unnamed.ListItemCreateResumeBinding;
import unnamed.ListItemCustomSectionBinding;
import unnamed.ListItemEnableSectionBinding;
import unnamed.ListItemInlineBannerBinding;
import unnamed.ListItemNewSectionInformationBinding;
import unnamed.ListItemResumeBinding;
import unnamed.ListItemXpBinding;
import unnamed.ResumePreviewBinding;
import unnamed.ResumeSectionsBinding;
import unnamed.y01;
import unnamed.z01;

public class DataBinderMapperImpl extends y01 {
  /**
   * Local indices for the switch in b(). Each must stay unique and above zero, because b() reads a
   * lookup result of 0 as "layout not handled here". That is also what SparseIntArray.get returns
   * for a missing key, so an index of 0 could never be reached.
   */
  private static final int LAYOUT_ACTIVITYCREATERESUME = 1;
  private static final int LAYOUT_ACTIVITYCUSTOMEXPERIENCE = 2;
  private static final int LAYOUT_FRAGMENTACADEMICDEGREECOURSEINFO = 3;
  private static final int LAYOUT_FRAGMENTACADEMICDEGREECOURSESTATUS = 4;
  private static final int LAYOUT_FRAGMENTCOURSEXPINFO = 5;
  private static final int LAYOUT_FRAGMENTCUSTOMXPINFO = 6;
  /**
   * Index 7 belongs to fragment_customize_sections, whose case in b() builds ResumeSectionsBinding
   * rather than a class named after the layout.
   */
  private static final int LAYOUT_FRAGMENTCUSTOMIZESECTIONS = 7;
  private static final int LAYOUT_FRAGMENTLANGUAGEXPINFO = 8;
  private static final int LAYOUT_FRAGMENTPROFESSIONALXPCOMPANY = 9;
  private static final int LAYOUT_FRAGMENTREFERENCEXPINFO = 10;
  private static final int LAYOUT_FRAGMENTSKILLXPINFO = 11;
  private static final int LAYOUT_LAYOUTHORIZONTALITEMCONTEXTOPTION = 12;
  private static final int LAYOUT_LAYOUTVERTICALITEMCONTEXTOPTION = 13;
  private static final int LAYOUT_LISTITEMADFRAME = 14;
  private static final int LAYOUT_LISTITEMADFRAMEHOME = 15;
  private static final int LAYOUT_LISTITEMCREATERESUME = 16;
  private static final int LAYOUT_LISTITEMCUSTOMSECTION = 17;
  private static final int LAYOUT_LISTITEMENABLESECTION = 18;
  private static final int LAYOUT_LISTITEMINLINEBANNER = 19;
  private static final int LAYOUT_LISTITEMNEWSECTIONINFORMATION = 20;
  private static final int LAYOUT_LISTITEMRESUME = 21;
  private static final int LAYOUT_LISTITEMRESUMEPAGE = 22;
  private static final int LAYOUT_LISTITEMXP = 23;

  /**
   * Keys are R.layout ids and values are the indices above. The initial capacity of 23 equals the
   * number of put calls in the static block, so filling it needs no resize.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(23);

  static {
    // Each entry added here needs a matching case in b(). An id mapped to an index with no case
    // still passes the null-tag check, then falls out of the switch and returns null. A repeated
    // key would overwrite the earlier index.
    layoutIds.put(R.layout.activity_create_resume, LAYOUT_ACTIVITYCREATERESUME);
    layoutIds.put(R.layout.activity_custom_experience, LAYOUT_ACTIVITYCUSTOMEXPERIENCE);
    layoutIds.put(R.layout.fragment_academic_degree_course_info, LAYOUT_FRAGMENTACADEMICDEGREECOURSEINFO);
    layoutIds.put(R.layout.fragment_academic_degree_course_status, LAYOUT_FRAGMENTACADEMICDEGREECOURSESTATUS);
    layoutIds.put(R.layout.fragment_course_xp_info, LAYOUT_FRAGMENTCOURSEXPINFO);
    layoutIds.put(R.layout.fragment_custom_xp_info, LAYOUT_FRAGMENTCUSTOMXPINFO);
    layoutIds.put(R.layout.fragment_customize_sections, LAYOUT_FRAGMENTCUSTOMIZESECTIONS);
    layoutIds.put(R.layout.fragment_language_xp_info, LAYOUT_FRAGMENTLANGUAGEXPINFO);
    layoutIds.put(R.layout.fragment_professional_xp_company, LAYOUT_FRAGMENTPROFESSIONALXPCOMPANY);
    layoutIds.put(R.layout.fragment_reference_xp_info, LAYOUT_FRAGMENTREFERENCEXPINFO);
    layoutIds.put(R.layout.fragment_skill_xp_info, LAYOUT_FRAGMENTSKILLXPINFO);
    layoutIds.put(R.layout.layout_horizontal_item_context_option, LAYOUT_LAYOUTHORIZONTALITEMCONTEXTOPTION);
    layoutIds.put(R.layout.layout_vertical_item_context_option, LAYOUT_LAYOUTVERTICALITEMCONTEXTOPTION);
    layoutIds.put(R.layout.list_item_ad_frame, LAYOUT_LISTITEMADFRAME);
    layoutIds.put(R.layout.list_item_ad_frame_home, LAYOUT_LISTITEMADFRAMEHOME);
    layoutIds.put(R.layout.list_item_create_resume, LAYOUT_LISTITEMCREATERESUME);
    layoutIds.put(R.layout.list_item_custom_section, LAYOUT_LISTITEMCUSTOMSECTION);
    layoutIds.put(R.layout.list_item_enable_section, LAYOUT_LISTITEMENABLESECTION);
    layoutIds.put(R.layout.list_item_inline_banner, LAYOUT_LISTITEMINLINEBANNER);
    layoutIds.put(R.layout.list_item_new_section_information, LAYOUT_LISTITEMNEWSECTIONINFORMATION);
    layoutIds.put(R.layout.list_item_resume, LAYOUT_LISTITEMRESUME);
    layoutIds.put(R.layout.list_item_resume_page, LAYOUT_LISTITEMRESUMEPAGE);
    layoutIds.put(R.layout.list_item_xp, LAYOUT_LISTITEMXP);
  }

  /**
   * Returns new instances on every call: the base-adapters library mapper, the irinterstitial
   * module mapper, and the core module mapper. The irinterstitial mapper handles no layouts itself
   * and only returns its own base-adapters dependency. The capacity of 3 matches the three add
   * calls.
   */
  @Override
  public final List<y01> a() {
    ArrayList<y01> result = new ArrayList<y01>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garbetec.irinterstitial.DataBinderMapperImpl());
    result.add(new com.seldadex.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single root view to its binding using two keys: the layout id picks the case, and
   * the view's tag must then equal that layout's "layout/<name>_0" string. Null is returned only
   * for ids this mapper does not know. A known id with a missing or wrong tag throws instead of
   * returning null.
   */
  @Override
  public final ViewDataBinding b(z01 component, View view, int layoutId) {
    // Example: an id put as list_item_xp returns 23 and reaches the LAYOUT_LISTITEMXP case. An id
    // never put returns 0 and goes straight to the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Read once and reused for every comparison and error message below. A null tag throws
      // RuntimeException before any case runs, for all 23 known layouts.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCREATERESUME: {
          // Calling equals on the literal means a non-String tag compares false instead of
          // failing. The IllegalArgumentException that follows carries the received tag in its
          // message. Only the exact _0 suffix is accepted; a tag with any other suffix is rejected
          // the same way.
          if("layout/activity_create_resume_0".equals(tag)) {
            return new ActivityCreateResumeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_resume is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMEXPERIENCE: {
          // Same tag rule as the other cases, written as an early throw so the longer construction
          // below runs only when the tag matches.
          if(!"layout/activity_custom_experience_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_custom_experience is invalid. Received: " + tag);
          }
          // The returned array is read at indices 0 through 15, matching the count of 16 passed
          // in. Each cast below assumes its slot holds that view type, and a mismatch throws
          // ClassCastException here.
          Object[] bindings = ViewDataBinding.B(view, 16, ActivityCustomExperienceBinding.viewsWithIds);
          MaterialButton bottomButton = (MaterialButton) bindings[13];
          MaterialButton contentButton = (MaterialButton) bindings[7];
          AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
          LinearLayout actionsLayout = (LinearLayout) bindings[10];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          ConstraintLayout contentLayout = (ConstraintLayout) bindings[6];
          ComposeView composeView = (ComposeView) bindings[15];
          MaterialButton actionButton = (MaterialButton) bindings[11];
          LinearLayout headerLayout = (LinearLayout) bindings[3];
          AppCompatImageView headerImage = (AppCompatImageView) bindings[4];
          MaterialButton headerButton = (MaterialButton) bindings[5];
          InlineAdaptiveBannerAdView bannerAdView = (InlineAdaptiveBannerAdView) bindings[12];
          FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[8];
          ConstraintLayout bannerLayout = (ConstraintLayout) bindings[14];
          RecyclerView recyclerView = (RecyclerView) bindings[9];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
          // The views are passed by position, so this argument order must follow the constructor's
          // parameter list, not the order in which they were read from the array.
          ActivityCustomExperienceBinding binding = new ActivityCustomExperienceBinding(component, view, bottomButton,
              contentButton, actionsLayout, rootLayout, composeView, actionButton, headerImage, headerButton,
              bannerAdView, fragmentContainer, bannerLayout, recyclerView, toolbar);
          // -1L has all 64 bits set; the synchronized block below replaces it with 4L, leaving
          // only the bit of value 4 set.
          binding.dirtyFlags = -1L;
          // Clears the plain tag on rootLayout, the view taken from slot 0. The binding is then
          // stored under the R.id.dataBinding key. View keeps keyed tags apart from the plain tag,
          // so these two calls do not overwrite each other.
          binding.rootLayout.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          // mark every binding dirty and schedule a rebind
          synchronized (binding) {
            // Written while holding the binding's own monitor, so other code synchronizing on the
            // same binding sees either the earlier value or 4L, never a torn 64-bit write.
            binding.dirtyFlags = 4L;
          }
          // Called last, after the flags are set and the binding is stored on the view.
          binding.E();
          return binding;
        }
        case  LAYOUT_FRAGMENTACADEMICDEGREECOURSEINFO: {
          if("layout/fragment_academic_degree_course_info_0".equals(tag)) {
            return new FragmentAcademicDegreeCourseInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_academic_degree_course_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACADEMICDEGREECOURSESTATUS: {
          if("layout/fragment_academic_degree_course_status_0".equals(tag)) {
            return new FragmentAcademicDegreeCourseStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_academic_degree_course_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSEXPINFO: {
          if("layout/fragment_course_xp_info_0".equals(tag)) {
            return new FragmentCourseXpInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_xp_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMXPINFO: {
          if("layout/fragment_custom_xp_info_0".equals(tag)) {
            return new FragmentCustomXpInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_xp_info is invalid. Received: " + tag);
        }
        // The tag and the error text use the layout name fragment_customize_sections, while the
        // object built is ResumeSectionsBinding.
        case  LAYOUT_FRAGMENTCUSTOMIZESECTIONS: {
          if("layout/fragment_customize_sections_0".equals(tag)) {
            return new ResumeSectionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customize_sections is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANGUAGEXPINFO: {
          if("layout/fragment_language_xp_info_0".equals(tag)) {
            return new FragmentLanguageXpInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language_xp_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFESSIONALXPCOMPANY: {
          if("layout/fragment_professional_xp_company_0".equals(tag)) {
            return new FragmentProfessionalXpCompanyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_professional_xp_company is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFERENCEXPINFO: {
          if("layout/fragment_reference_xp_info_0".equals(tag)) {
            return new FragmentReferenceXpInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reference_xp_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSKILLXPINFO: {
          if("layout/fragment_skill_xp_info_0".equals(tag)) {
            return new FragmentSkillXpInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_skill_xp_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHORIZONTALITEMCONTEXTOPTION: {
          if("layout/layout_horizontal_item_context_option_0".equals(tag)) {
            return new LayoutHorizontalItemContextOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_horizontal_item_context_option is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVERTICALITEMCONTEXTOPTION: {
          if("layout/layout_vertical_item_context_option_0".equals(tag)) {
            return new LayoutVerticalItemContextOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vertical_item_context_option is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMADFRAME: {
          if("layout/list_item_ad_frame_0".equals(tag)) {
            return new ListItemAdFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_ad_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMADFRAMEHOME: {
          if("layout/list_item_ad_frame_home_0".equals(tag)) {
            return new ListItemAdFrameHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_ad_frame_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCREATERESUME: {
          if("layout/list_item_create_resume_0".equals(tag)) {
            return new ListItemCreateResumeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_create_resume is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCUSTOMSECTION: {
          if("layout/list_item_custom_section_0".equals(tag)) {
            return new ListItemCustomSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_custom_section is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMENABLESECTION: {
          if("layout/list_item_enable_section_0".equals(tag)) {
            return new ListItemEnableSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_enable_section is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMINLINEBANNER: {
          if("layout/list_item_inline_banner_0".equals(tag)) {
            return new ListItemInlineBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_inline_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNEWSECTIONINFORMATION: {
          if("layout/list_item_new_section_information_0".equals(tag)) {
            return new ListItemNewSectionInformationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_new_section_information is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMRESUME: {
          if("layout/list_item_resume_0".equals(tag)) {
            return new ListItemResumeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_resume is invalid. Received: " + tag);
        }
        // The same split applies here: list_item_resume_page is checked by tag, but the object
        // built is ResumePreviewBinding.
        case  LAYOUT_LISTITEMRESUMEPAGE: {
          if("layout/list_item_resume_page_0".equals(tag)) {
            return new ResumePreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_resume_page is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMXP: {
          if("layout/list_item_xp_0".equals(tag)) {
            return new ListItemXpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_xp is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutIds has no entry for the id (lookup 0), which skips the tag check
    // entirely, or when a mapped index has no case above.
    return null;
  }

  /**
   * Multi-root variant. No case here builds a binding from several views, so every path ends in
   * null or the tag exception. An empty array returns null before view[0] is touched. Otherwise
   * only the first view's tag is checked, and only for ids present in layoutIds.
   */
  @Override
  public final ViewDataBinding c(z01 component, View[] view, int layoutId) {
    if(view.length == 0) {
      return null;
    }
    if(layoutIds.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
