/*
 * Lays out a two-column resume as a series of inflated pages, each kept as a ResumeModelAHolder in
 * pages. addPage inflates resume_model_a, binds its views and appends a holder. Each add* method
 * turns the Experience entries of one experienceType into LinearLayout blocks, built by the
 * matching build* helper, with a section title joined to the entry at index 0. Every block goes
 * through addToPage, which appends it to the left or right column and lays the page out. If the
 * column then reaches pageHeight minus footerHeight, the block moves to a later page, and
 * findPageWithSpace creates one through addPage when none has room. populatePersonalInfoLayout
 * fills the fixed header views of currentPage and loads the photo on Dispatchers.IO; without a
 * current page, blocks and header data are dropped.
 */
package unnamed

import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.ixtevik.curriculo.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Section methods can add pages while they fill columns, so pages grows during rendering. The
 * order in which the add* methods are called decides which blocks land on earlier pages, since
 * addToPage looks for the latest page that already has content in the target column.
 */
class ResumeModelAGenerator(
    val layoutInflater: LayoutInflater
) : PageBuilder<ResumeModelAHolder>() {

    /**
     * pageHeight, less footerHeight, is the column height limit that addToPage and
     * findPageWithSpace measure against.
     */
    override val pageWidth = 594
    override val pageHeight = 840

    override fun addPage() {
        // The layout is inflated with a null parent and attachToRoot false, so the view joins no
        // hierarchy here and is reachable only through the holder appended to pages.
        val view = layoutInflater.inflate(R.layout.resume_model_a, null, false)
        // Binds the page views; yields the id of the first required view that is missing
        val missingId = run {
            // Each lookup casts to a nullable type, so a missing view yields null and the elvis
            // returns that id from run. A view that exists but has another type still throws
            // ClassCastException.
            val aboutMe = findChildViewById(R.id.aboutMe, view) as AppCompatTextView?
                ?: return@run R.id.aboutMe
            val aboutMeHeader = findChildViewById(R.id.aboutMeHeader, view) as AppCompatTextView?
                ?: return@run R.id.aboutMeHeader
            val address = findChildViewById(R.id.address, view) as AppCompatTextView?
                ?: return@run R.id.address
            val addressLabel = findChildViewById(R.id.addressLabel, view) as AppCompatTextView?
                ?: return@run R.id.addressLabel
            val age = findChildViewById(R.id.age, view) as AppCompatTextView?
                ?: return@run R.id.age
            val ageLabel = findChildViewById(R.id.ageLabel, view) as AppCompatTextView?
                ?: return@run R.id.ageLabel
            val cnhCategory = findChildViewById(R.id.cnhCategory, view) as AppCompatTextView?
                ?: return@run R.id.cnhCategory
            val cnhCategoryLabel = findChildViewById(R.id.cnhCategoryLabel, view) as AppCompatTextView?
                ?: return@run R.id.cnhCategoryLabel
            // The courses, education, languages and skills containers and their headers are only
            // checked for presence. Their results are not stored in the holder.
            findChildViewById(R.id.coursesContainer, view) as LinearLayout?
                ?: return@run R.id.coursesContainer
            findChildViewById(R.id.coursesHeader, view) as AppCompatTextView?
                ?: return@run R.id.coursesHeader
            findChildViewById(R.id.educationContainer, view) as LinearLayout?
                ?: return@run R.id.educationContainer
            findChildViewById(R.id.educationHeader, view) as AppCompatTextView?
                ?: return@run R.id.educationHeader
            val email = findChildViewById(R.id.email, view) as AppCompatTextView?
                ?: return@run R.id.email
            val emailLabel = findChildViewById(R.id.emailLabel, view) as AppCompatTextView?
                ?: return@run R.id.emailLabel
            findChildViewById(R.id.languagesContainer, view) as LinearLayout?
                ?: return@run R.id.languagesContainer
            findChildViewById(R.id.languages_header, view) as AppCompatTextView?
                ?: return@run R.id.languages_header
            // leftInfosContainer and rightInfosContainer are the two columns that addToPage fills
            // and measures.
            val leftInfosContainer = findChildViewById(R.id.leftInfosContainer, view) as LinearLayout?
                ?: return@run R.id.leftInfosContainer
            val link = findChildViewById(R.id.link, view) as AppCompatTextView?
                ?: return@run R.id.link
            val maritalStatus = findChildViewById(R.id.maritalStatus, view) as AppCompatTextView?
                ?: return@run R.id.maritalStatus
            val maritalStatusLabel = findChildViewById(R.id.maritalStatusLabel, view) as AppCompatTextView?
                ?: return@run R.id.maritalStatusLabel
            val name = findChildViewById(R.id.name, view) as AppCompatTextView?
                ?: return@run R.id.name
            val phoneLabel = findChildViewById(R.id.phoneLabel, view) as AppCompatTextView?
                ?: return@run R.id.phoneLabel
            val phoneNumber = findChildViewById(R.id.phoneNumber, view) as AppCompatTextView?
                ?: return@run R.id.phoneNumber
            val picture = findChildViewById(R.id.picture, view) as AppCompatImageView?
                ?: return@run R.id.picture
            // This cast is a plain as, so a root that is not a LinearLayout throws
            // ClassCastException instead of going through the missing-id path.
            val root = view as LinearLayout
            val rightInfosContainer = findChildViewById(R.id.rightInfosContainer, view) as LinearLayout?
                ?: return@run R.id.rightInfosContainer
            val role = findChildViewById(R.id.role, view) as AppCompatTextView?
                ?: return@run R.id.role
            findChildViewById(R.id.skillsContainer, view) as LinearLayout?
                ?: return@run R.id.skillsContainer
            findChildViewById(R.id.skillsHeadline, view) as AppCompatTextView?
                ?: return@run R.id.skillsHeadline
            // xpContainer supplies the context that addCustomSection, addCourses,
            // buildCourseLayout and buildCustomLayout use to create their views.
            val xpContainer = findChildViewById(R.id.xpContainer, view) as LinearLayout?
                ?: return@run R.id.xpContainer
            findChildViewById(R.id.xpHeader, view) as AppCompatTextView?
                ?: return@run R.id.xpHeader
            // The arguments are positional, so their order must match the parameter order of the
            // ResumeModelAHolder constructor.
            pages.add(
                ResumeModelAHolder(
                    root,
                    aboutMe,
                    aboutMeHeader,
                    address,
                    addressLabel,
                    age,
                    ageLabel,
                    cnhCategory,
                    cnhCategoryLabel,
                    email,
                    emailLabel,
                    leftInfosContainer,
                    link,
                    maritalStatus,
                    maritalStatusLabel,
                    name,
                    phoneLabel,
                    phoneNumber,
                    picture,
                    rightInfosContainer,
                    role,
                    xpContainer
                )
            )
            // Returning from addPage itself skips the throw below, which only the missing-id path
            // reaches.
            return
        }
        // getResourceName turns the numeric id into its full resource name, so the exception
        // message names the view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Renders entries of experienceType 6 into the right column in the order given, with
     * sectionName as the title of the first block. Entries of other types are skipped, and no
     * block is built while currentPage is null.
     */
    override fun addCustomSection(
        sectionName: String,
        customXp: List<Experience>
    ) {
        // take(5) runs before the type check, so an entry at index 5 or later is never rendered,
        // whatever its type. With seven entries, only indexes 0 to 4 are looked at.
        customXp.take(5).forEachIndexed { index, experience ->
            var customLayout: LinearLayout? = null
            // The title is tied to index 0 of the list, not to the first entry that passes the
            // type check.
            if (experience.experienceType == 6) {
                if (index == 0) {
                    // return@forEachIndexed ends only this iteration. Later entries still run, and
                    // buildCustomLayout returns null for them while there is no page.
                    val pageHolder = currentPage ?: return@forEachIndexed
                    val context = pageHolder.xpContainer.context
                    customLayout = LinearLayout(context)
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Only the top margin changes, to 21 px. The left, right and bottom values are
                    // copied from the fresh params, so they stay at their defaults.
                    layoutParams.setMargins(
                        layoutParams.leftMargin,
                        21,
                        layoutParams.rightMargin,
                        layoutParams.bottomMargin
                    )
                    // createTextView returns the title view, which is then styled here and added
                    // to customLayout as its first child.
                    val sectionTitle = TextViewFactory.createTextView(
                        customLayout,
                        layoutParams,
                        1,
                        context
                    )
                    sectionTitle.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // COMPLEX_UNIT_PX sets the size in raw pixels, so the text is not scaled by
                    // screen density or the user's font scale.
                    sectionTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16f)
                    sectionTitle.setTextColor(Color.parseColor("#041130"))
                    sectionTitle.typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
                    sectionTitle.text = sectionName
                    // The title is added before the entry block, so the first entry and its
                    // heading move between pages as one view in addToPage.
                    customLayout.addView(sectionTitle)
                    // currentPage was just checked, so buildCustomLayout does not return null
                    // here.
                    customLayout.addView(buildCustomLayout(experience))
                } else {
                    // Entries after index 0 become standalone blocks with no heading.
                    customLayout = buildCustomLayout(experience)
                }
                // customLayout stays null for entries of other types and when the builder returns
                // null, so nothing is added to a page then.
                customLayout?.let {
                    addToPage(
                        1,
                        it
                    )
                }
            }
        }
    }

    /**
     * Renders every entry of experienceType 3, sorted by skillLevel from highest to lowest, into
     * the left column. There is no five-entry limit. The entry at index 0 carries a white title
     * from R.string.skills.
     */
    override fun addSkills(skills: List<Experience>) {
        // sortedWith is stable, so entries with equal levels keep their input order. For example,
        // levels 2, null and 5 sort to 5, 2, null, because compareValues ranks null lowest and the
        // comparator reverses its arguments.
        skills.sortedWith(ResumeModelAGenerator.SkillLevelDescComparator()).forEachIndexed { index, skill ->
            var skillLayout: LinearLayout? = null
            if (skill.experienceType == 3) {
                if (index == 0) {
                    // This uses the context property of PageBuilder, while courses and custom
                    // sections take their context from the current page's xpContainer.
                    val context = context ?: return@forEachIndexed
                    skillLayout = LinearLayout(context)
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.setMargins(
                        layoutParams.leftMargin,
                        21,
                        layoutParams.rightMargin,
                        layoutParams.bottomMargin
                    )
                    val sectionTitle = TextViewFactory.createTextView(
                        skillLayout,
                        layoutParams,
                        1,
                        context
                    )
                    sectionTitle.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    sectionTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18f)
                    // Skill and language titles use white text and 18 px, while the right-column
                    // sections use other colors.
                    sectionTitle.setTextColor(Color.WHITE)
                    sectionTitle.typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
                    sectionTitle.text = context.getString(R.string.skills)
                    skillLayout.addView(sectionTitle)
                    skillLayout.addView(buildSkillLayout(skill))
                } else {
                    skillLayout = buildSkillLayout(skill)
                }
                skillLayout?.let {
                    // Column 0 sends skills to the left container of the chosen page.
                    addToPage(
                        0,
                        it
                    )
                }
            }
        }
    }

    /**
     * Sorts courses by conclusionDate in ascending order, keeps the first five and renders those
     * of experienceType 4 in the right column, with a title from R.string.courses on the first
     * block.
     */
    override fun addCourses(courses: List<Experience>) {
        // Ascending order with compareValues puts courses whose conclusionDate is null first, so
        // they are kept among the five ahead of dated ones. For example, dates d2, null and d1
        // with d1 < d2 sort to null, d1, d2.
        courses.sortedWith(ResumeModelAGenerator.CourseDateAscComparator()).take(5).forEachIndexed { index, course ->
            var courseLayout: LinearLayout? = null
            if (course.experienceType == 4) {
                if (index == 0) {
                    // Without a current page there is no xpContainer to take a context from, so
                    // this entry is skipped.
                    val pageHolder = currentPage ?: return@forEachIndexed
                    val context = pageHolder.xpContainer.context
                    courseLayout = LinearLayout(context)
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.setMargins(
                        layoutParams.leftMargin,
                        21,
                        layoutParams.rightMargin,
                        layoutParams.bottomMargin
                    )
                    val sectionTitle = TextViewFactory.createTextView(
                        courseLayout,
                        layoutParams,
                        1,
                        context
                    )
                    sectionTitle.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    sectionTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16f)
                    sectionTitle.setTextColor(Color.parseColor("#041130"))
                    sectionTitle.typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
                    sectionTitle.text = context.getString(R.string.courses)
                    courseLayout.addView(sectionTitle)
                    // buildCourseLayout also needs currentPage, which was just checked, so the
                    // entry block is built here.
                    courseLayout.addView(buildCourseLayout(course))
                } else {
                    courseLayout = buildCourseLayout(course)
                }
                courseLayout?.let {
                    addToPage(
                        1,
                        it
                    )
                }
            }
        }
    }

    /**
     * Sorts degrees by conclusionDate in descending order, keeps five and renders those of
     * experienceType 1 in the right column, under a title colored with
     * resume_a_primary_text_color.
     */
    override fun addEducation(degrees: List<Experience>) {
        // Descending order puts a null conclusionDate last. For example, d1 < d2 and one null sort
        // to d2, d1, null, so with more than five degrees the undated ones are dropped first.
        degrees.sortedWith(ResumeModelAGenerator.CourseDateDescComparator()).take(5).forEachIndexed { index, degree ->
            var educationLayout: LinearLayout? = null
            if (degree.experienceType == 1) {
                if (index == 0) {
                    val context = context ?: return@forEachIndexed
                    educationLayout = LinearLayout(context)
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.setMargins(
                        layoutParams.leftMargin,
                        21,
                        layoutParams.rightMargin,
                        layoutParams.bottomMargin
                    )
                    val sectionTitle = TextViewFactory.createTextView(
                        educationLayout,
                        layoutParams,
                        1,
                        context
                    )
                    sectionTitle.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    sectionTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16f)
                    // ContextCompat.getColor resolves the color resource against this context,
                    // including its theme-dependent values.
                    sectionTitle.setTextColor(ContextCompat.getColor(context, R.color.resume_a_primary_text_color))
                    sectionTitle.typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
                    sectionTitle.text = context.getString(R.string.education)
                    educationLayout.addView(sectionTitle)
                    educationLayout.addView(buildEducationLayout(degree))
                } else {
                    educationLayout = buildEducationLayout(degree)
                }
                educationLayout?.let {
                    addToPage(
                        1,
                        it
                    )
                }
            }
        }
    }

    /**
     * Renders every entry of experienceType 5 in input order, with no sort and no limit, into the
     * right column. The first block is titled from R.string.references at 18 px.
     */
    override fun addReferences(references: List<Experience>) {
        references.forEachIndexed { index, reference ->
            var referenceLayout: LinearLayout? = null
            if (reference.experienceType == 5) {
                if (index == 0) {
                    // With a null context this iteration ends. Later iterations call
                    // buildReferenceLayout, which also returns null without a context.
                    val context = context ?: return@forEachIndexed
                    referenceLayout = LinearLayout(context)
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.setMargins(
                        layoutParams.leftMargin,
                        21,
                        layoutParams.rightMargin,
                        layoutParams.bottomMargin
                    )
                    val sectionTitle = TextViewFactory.createTextView(
                        referenceLayout,
                        layoutParams,
                        1,
                        context
                    )
                    sectionTitle.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    sectionTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18f)
                    sectionTitle.setTextColor(Color.parseColor("#041130"))
                    sectionTitle.typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
                    sectionTitle.text = context.getString(R.string.references)
                    referenceLayout.addView(sectionTitle)
                    referenceLayout.addView(buildReferenceLayout(reference))
                } else {
                    referenceLayout = buildReferenceLayout(reference)
                }
                referenceLayout?.let {
                    addToPage(
                        1,
                        it
                    )
                }
            }
        }
    }

    /**
     * Renders every entry of experienceType 2, sorted by languageLevel from highest to lowest and
     * not limited in count, into the left column, with a white title on the first block.
     */
    override fun addLanguages(languages: List<Experience>) {
        // Languages with no languageLevel sort after all rated ones, since compareValues ranks
        // null below any value.
        languages.sortedWith(ResumeModelAGenerator.LanguageLevelDescComparator()).forEachIndexed { index, language ->
            var languageLayout: LinearLayout? = null
            if (language.experienceType == 2) {
                if (index == 0) {
                    val context = context ?: return@forEachIndexed
                    languageLayout = LinearLayout(context)
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.setMargins(
                        layoutParams.leftMargin,
                        21,
                        layoutParams.rightMargin,
                        layoutParams.bottomMargin
                    )
                    val sectionTitle = TextViewFactory.createTextView(
                        languageLayout,
                        layoutParams,
                        1,
                        context
                    )
                    sectionTitle.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    sectionTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18f)
                    sectionTitle.setTextColor(Color.WHITE)
                    sectionTitle.typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
                    sectionTitle.text = context.getString(R.string.languages)
                    languageLayout.addView(sectionTitle)
                    languageLayout.addView(buildLanguageLayout(language))
                } else {
                    languageLayout = buildLanguageLayout(language)
                }
                languageLayout?.let {
                    addToPage(
                        0,
                        it
                    )
                }
            }
        }
    }

    /**
     * Sorts professional experiences by startDate in descending order, keeps five and renders
     * those of experienceType 0 in the right column, with a title from R.string.experience on the
     * first block.
     */
    override fun addExperiences(professionalXPs: List<Experience>) {
        // With seven entries, the five with the greatest startDate are kept. Entries with a null
        // startDate sort after all dated ones, so they are the first to be dropped.
        professionalXPs.sortedWith(ResumeModelAGenerator.StartDateDescComparator()).take(5).forEachIndexed { index, xp ->
            var xpSection: LinearLayout? = null
            if (xp.experienceType == 0) {
                if (index == 0) {
                    val context = context ?: return@forEachIndexed
                    xpSection = LinearLayout(context)
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.setMargins(
                        layoutParams.leftMargin,
                        21,
                        layoutParams.rightMargin,
                        layoutParams.bottomMargin
                    )
                    val sectionTitle = TextViewFactory.createTextView(
                        xpSection,
                        layoutParams,
                        1,
                        context
                    )
                    sectionTitle.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    sectionTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16f)
                    sectionTitle.setTextColor(ContextCompat.getColor(context, R.color.resume_a_primary_text_color))
                    sectionTitle.typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
                    sectionTitle.text = context.getString(R.string.experience)
                    xpSection.addView(sectionTitle)
                    xpSection.addView(buildExperienceLayout(xp))
                } else {
                    xpSection = buildExperienceLayout(xp)
                }
                xpSection?.let {
                    addToPage(
                        1,
                        it
                    )
                }
            }
        }
    }

    // Column 1 is the right column, 0 the left one; a view that overflows the page moves to a page with space
    fun addToPage(
        column: Int,
        viewToAdd: LinearLayout
    ) {
        // With no current page the view is dropped. currPages is a var because the scan below may
        // switch it to an earlier page.
        var currPages = currentPage ?: return
        // pageIndex starts at the last index while currPages starts as currentPage. Both keep
        // these values when there is one page or when no page has content in the column.
        val lastPageIndex = pages.lastIndex
        var pageIndex: Int = lastPageIndex
        // With a single page the scan is skipped and the view goes straight to currentPage.
        if (pages.size > 1) {
            // Walks back from the last page and stops at the first page whose column has a
            // non-zero height, which is the latest page already holding content there. For
            // example, right columns measuring 300, 500 and 0 on pages 0 to 2 select page 1.
            for (i in lastPageIndex downTo 0) {
                val pageToCheckForAvailableSpace = pages[i]
                // Each page's column height is read only after layoutPage has run on that page.
                layoutPage(pageToCheckForAvailableSpace)
                val currColHeight =
                    if (column == 1) pageToCheckForAvailableSpace.rightInfosContainer.height
                    else pageToCheckForAvailableSpace.leftInfosContainer.height
                if (currColHeight > 0) {
                    currPages = pageToCheckForAvailableSpace
                    pageIndex = i
                    break
                }
            }
        }
        // Any column value other than 1 is treated as the left column.
        if (column == 1) {
            currPages.rightInfosContainer.addView(viewToAdd)
        } else {
            currPages.leftInfosContainer.addView(viewToAdd)
        }
        // The page is laid out again after the add, so the heights read below are taken with
        // viewToAdd in place.
        layoutPage(currPages)
        val leftColHeight = currPages.leftInfosContainer.height
        val rightColHeight = currPages.rightInfosContainer.height
        val currColHeight = if (column == 1) rightColHeight
        else leftColHeight
        // Usable column height is pageHeight less footerHeight, for example 840 minus footerHeight.
        // Reaching it counts as overflow (>=), and findPageWithSpace uses the matching strict <
        // test.
        val maxPageHeight = pageHeight - footerHeight
        // For example, if footerHeight were 40, a right column measuring 800 after the add would
        // count as overflow, while 799 would not.
        if (currColHeight >= maxPageHeight) {
            if (column == 1) {
                // The view is detached before being placed elsewhere, because a view can have only
                // one parent and addView on a view that already has one throws
                // IllegalStateException.
                currPages.rightInfosContainer.removeView(viewToAdd)
                // The search starts after pageIndex, the page the view was first added to, so an
                // overflowing block never moves to an earlier page.
                val pageWithSpace = findPageWithSpace(pageIndex, column)
                // If findPageWithSpace returns null, the view stays detached and appears on no
                // page.
                pageWithSpace?.rightInfosContainer?.addView(viewToAdd)
            } else {
                // The left-column branch mirrors the right one, with removal, search and re-add on
                // leftInfosContainer.
                currPages.leftInfosContainer.removeView(viewToAdd)
                val pageWithSpace = findPageWithSpace(pageIndex, column)
                pageWithSpace?.leftInfosContainer?.addView(viewToAdd)
            }
        }
    }

    // Creates a new page when no later page has room in the column
    fun findPageWithSpace(pageIndex: Int, column: Int): ResumeModelAHolder? {
        // Only pages after pageIndex are tried. The first one whose column height is under
        // pageHeight minus footerHeight is returned, without checking whether the new view fits in
        // the space left.
        for (index in (pageIndex + 1) until pages.size) {
            // Each later page is laid out before its column heights are read.
            val nPages = pages[index]
            layoutPage(nPages)
            val nLeftColHeight = nPages.leftInfosContainer.height
            val nRightColHeight = nPages.rightInfosContainer.height
            // Here column 0 selects the left height and any other value the right one, the same
            // mapping addToPage uses.
            val nCurrHeight = if (column == 0) {
                nLeftColHeight
            } else {
                nRightColHeight
            }
            if (nCurrHeight < pageHeight - footerHeight) {
                return nPages
            }
        }
        // No later page has room, so initViews appends a new page to pages and currentPage
        // supplies the result.
        addPage()
        // If addPage throws for a missing view, the exception propagates through addToPage to the
        // section method that called it.
        return currentPage
    }

    /**
     * Builds one experience block with four children in this order: role at 13 px semi-bold, then
     * company, period and activities at 10 px. Returns null only when the context property is
     * null.
     */
    fun buildExperienceLayout(xp: Experience): LinearLayout? {
        val xpLayout = context?.let { context ->
            LinearLayout(context)
        } ?: return null
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(
            layoutParams.leftMargin,
            16,
            layoutParams.rightMargin,
            layoutParams.bottomMargin
        )
        val role = TextViewFactory.createTextView(
            xpLayout,
            layoutParams,
            1,
            xpLayout.context
        )
        role.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        role.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13f)
        // Role uses the primary text color, company and period the secondary color, and activities
        // the tertiary color, all from resume_a_* color resources.
        role.setTextColor(ContextCompat.getColor(xpLayout.context, R.color.resume_a_primary_text_color))
        role.typeface = ResourcesCompat.getFont(xpLayout.context, R.font.montserrat_semi_bold)
        role.text = xp.role

        val companyTextView = AppCompatTextView(xpLayout.context)
        companyTextView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        companyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10f)
        companyTextView.setTextColor(
            ContextCompat.getColor(
                xpLayout.context,
                R.color.resume_a_secondary_text_color
            )
        )
        companyTextView.typeface = ResourcesCompat.getFont(xpLayout.context, R.font.montserrat_medium)
        companyTextView.text = xp.company

        val periodTextView = AppCompatTextView(xpLayout.context)
        periodTextView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        periodTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10f)
        periodTextView.setTextColor(ContextCompat.getColor(xpLayout.context, R.color.resume_a_secondary_text_color))
        periodTextView.typeface = ResourcesCompat.getFont(xpLayout.context, R.font.montserrat_medium)
        // The period text comes from the setPeriodText extension applied to xp, not from a string
        // built in this method.
        periodTextView.setPeriodText(xp)

        val activitiesTextView = AppCompatTextView(xpLayout.context)
        val activitiesLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Activities get their own params with an 8 px top margin, which sets them apart from the
        // period line above.
        activitiesLayoutParams.setMargins(
            activitiesLayoutParams.leftMargin,
            8,
            activitiesLayoutParams.rightMargin,
            activitiesLayoutParams.bottomMargin
        )
        activitiesTextView.layoutParams = activitiesLayoutParams
        activitiesTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10f)
        activitiesTextView.setTextColor(ContextCompat.getColor(
            xpLayout.context,
            R.color.resume_a_tertiary_text_color
        ))
        activitiesTextView.typeface = ResourcesCompat.getFont(xpLayout.context, R.font.montserrat)
        activitiesTextView.text = xp.activities
        // The children are added in this fixed order. The role view is passed to createTextView
        // together with xpLayout, yet it is attached here through addView.
        xpLayout.addView(role)
        xpLayout.addView(companyTextView)
        xpLayout.addView(periodTextView)
        xpLayout.addView(activitiesTextView)
        return xpLayout
    }

    /**
     * Builds one course block from the course name, institution and an optional line with workload
     * and date. Returns null when there is no current page, since the context comes from that
     * page's xpContainer.
     */
    fun buildCourseLayout(course: Experience): LinearLayout? {
        val courseLayout = currentPage?.let { page ->
            LinearLayout(page.xpContainer.context)
        } ?: return null
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(
            layoutParams.leftMargin,
            16,
            layoutParams.rightMargin,
            layoutParams.bottomMargin
        )
        val courseView = TextViewFactory.createTextView(
            courseLayout,
            layoutParams,
            1,
            courseLayout.context
        )
        courseView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        courseView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13f)
        courseView.setTextColor(Color.parseColor("#041130"))
        courseView.typeface = ResourcesCompat.getFont(
            courseLayout.context,
            R.font.montserrat_semi_bold
        )
        courseView.text = course.course
        val courseInstitutionView = AppCompatTextView(courseLayout.context)
        courseInstitutionView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        courseInstitutionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10f)
        courseInstitutionView.setTextColor(Color.parseColor("#041130"))
        courseInstitutionView.typeface = ResourcesCompat.getFont(
            courseLayout.context,
            R.font.montserrat_medium
        )
        courseInstitutionView.text = course.courseInstitution
        val coursePeriodView = AppCompatTextView(courseLayout.context)
        coursePeriodView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        coursePeriodView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10f)
        coursePeriodView.setTextColor(Color.parseColor("#041130"))
        coursePeriodView.typeface = ResourcesCompat.getFont(
            courseLayout.context,
            R.font.montserrat_medium
        )
        // courseConclusion is formatted by DateFormatter.formatMonthYear only when it is non-null.
        // Otherwise periodView is null.
        val periodView = course.courseConclusion?.let { conclusion ->
            DateFormatter.formatMonthYear(conclusion)
        }
        // A non-null workload becomes the Portuguese label with an h suffix. A null workload gives
        // an empty string.
        val workloadView = if (course.workload != null) {
            "Carga Horária: ${course.workload} h"
        } else ""
        // The separator appears only when both parts exist. For example, workload 40 with a date
        // gives "Carga Horária: 40 h | " plus the date, a date alone gives just the formatted
        // date, and neither gives an empty string.
        val periodText = workloadView + (if (periodView != null) {
            (if (workloadView.isEmpty()) "" else " | ") + periodView
        } else "")
        coursePeriodView.text = periodText
        courseLayout.addView(courseView)
        courseLayout.addView(courseInstitutionView)
        // isBlank also treats whitespace-only text as empty, so the third line is added only when
        // workload or date produced something.
        if (!coursePeriodView.text.isBlank()) {
            courseLayout.addView(coursePeriodView)
        }
        return courseLayout
    }

    /**
     * Builds a custom block from customName as a 13 px semi-bold title and customDescription as 10
     * px text. Returns null when currentPage is null, since the context comes from its
     * xpContainer.
     */
    fun buildCustomLayout(custom: Experience): LinearLayout? {
        val customLayout = currentPage?.let { page ->
            LinearLayout(page.xpContainer.context)
        } ?: return null
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(
            layoutParams.leftMargin,
            16,
            layoutParams.rightMargin,
            layoutParams.bottomMargin
        )
        val customTitle = TextViewFactory.createTextView(
            customLayout,
            layoutParams,
            1,
            customLayout.context
        )
        customTitle.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        customTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13f)
        customTitle.setTextColor(Color.parseColor("#041130"))
        customTitle.typeface = ResourcesCompat.getFont(customLayout.context, R.font.montserrat_semi_bold)
        customTitle.text = custom.customName
        val customDescription = AppCompatTextView(customLayout.context)
        customDescription.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        customDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10f)
        customDescription.setTextColor(Color.parseColor("#041130"))
        customDescription.typeface = ResourcesCompat.getFont(customLayout.context, R.font.montserrat_medium)
        customDescription.text = custom.customDescription
        customLayout.addView(customTitle)
        customLayout.addView(customDescription)
        return customLayout
    }

    /**
     * Builds one education block: a title from courseTitle, the institution name, and a status
     * line from courseStatusWithDate using "|" as the separator argument. All three are always
     * added. Returns null when the context property is null.
     */
    fun buildEducationLayout(degree: Experience): LinearLayout? {
        val degreeLayout = context?.let { context ->
            LinearLayout(context)
        } ?: return null
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(
            layoutParams.leftMargin,
            16,
            layoutParams.rightMargin,
            layoutParams.bottomMargin
        )
        val degreeTitch = TextViewFactory.createTextView(
            degreeLayout,
            layoutParams,
            1,
            degreeLayout.context
        )
        val degreeLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Only the right side gets 16 px of padding, leaving space after the title text.
        degreeTitch.setPadding(
            0, // view.setPadding(int left, int top, int right, int bottom)
            0,
            16,
            0
        )
        degreeTitch.layoutParams = degreeLayoutParams
        degreeTitch.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13f)
        degreeTitch.setTextColor(ContextCompat.getColor(degreeLayout.context, R.color.resume_a_primary_text_color))
        degreeTitch.typeface = ResourcesCompat.getFont(degreeLayout.context, R.font.montserrat_semi_bold)
        // The title and status lines come from Experience helpers that receive this layout's
        // context.
        degreeTitch.text = degree.courseTitle(degreeLayout.context)

        val institutionTextView = AppCompatTextView(degreeLayout.context)
        institutionTextView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        institutionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10f)
        institutionTextView.setTextColor(ContextCompat.getColor(degreeLayout.context, R.color.resume_a_primary_text_color))
        institutionTextView.typeface = ResourcesCompat.getFont(degreeLayout.context, R.font.montserrat_medium)
        institutionTextView.text = degree.institutionName

        val periodTextView = AppCompatTextView(degreeLayout.context)
        periodTextView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        periodTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10f)
        periodTextView.setTextColor(ContextCompat.getColor(degreeLayout.context, R.color.resume_a_primary_text_color))
        periodTextView.typeface = ResourcesCompat.getFont(degreeLayout.context, R.font.montserrat_medium)
        periodTextView.text = degree.courseStatusWithDate(
            degreeLayout.context,
            "|"
        )
        degreeLayout.addView(degreeTitch)
        degreeLayout.addView(institutionTextView)
        degreeLayout.addView(periodTextView)
        return degreeLayout
    }

    /**
     * Builds a skill block from a bulleted 13 px bold name and a 10 px level line from
     * skillLevelText, both in white for the left column. Returns null when the context property is
     * null.
     */
    fun buildSkillLayout(skill: Experience): LinearLayout? {
        val skillLayout = context?.let { context ->
            LinearLayout(context)
        } ?: return null
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(
            layoutParams.leftMargin,
            16,
            layoutParams.rightMargin,
            layoutParams.bottomMargin
        )
        val skillTitle = TextViewFactory.createTextView(
            skillLayout,
            layoutParams,
            1,
            skillLayout.context
        )
        skillTitle.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        skillTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13f)
        skillTitle.setTextColor(Color.WHITE)
        skillTitle.typeface = ResourcesCompat.getFont(skillLayout.context, R.font.montserrat_bold)
        // The bullet is part of the text itself, so the name and its marker always render
        // together.
        skillTitle.text = "• ${skill.skill}"

        val skillLevelTextView = AppCompatTextView(skillLayout.context)
        skillLevelTextView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        skillLevelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10f)
        skillLevelTextView.setTextColor(Color.WHITE)
        skillLevelTextView.typeface = ResourcesCompat.getFont(skillLayout.context, R.font.montserrat_medium)
        skillLevelTextView.text = skill.skillLevelText(
            skillLayout.context
        )

        skillLayout.addView(skillTitle)
        skillLayout.addView(skillLevelTextView)
        return skillLayout
    }

    /**
     * Builds a language block from the language name and a level line from languageLevelText, both
     * white, for the left column. Returns null when the context property is null.
     */
    fun buildLanguageLayout(language: Experience): LinearLayout? {
        val languageLayout = context?.let { context ->
            LinearLayout(context)
        } ?: return null
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(
            layoutParams.leftMargin,
            16,
            layoutParams.rightMargin,
            layoutParams.bottomMargin
        )
        val languageTitle = TextViewFactory.createTextView(
            languageLayout,
            layoutParams,
            1,
            languageLayout.context
        )
        languageTitle.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        languageTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13f)
        languageTitle.setTextColor(Color.WHITE)
        languageTitle.typeface = ResourcesCompat.getFont(languageLayout.context, R.font.montserrat_bold)
        languageTitle.text = language.language

        val languageLevelTextView = AppCompatTextView(languageLayout.context)
        languageLevelTextView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        languageLevelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10f)
        languageLevelTextView.setTextColor(Color.WHITE)
        languageLevelTextView.typeface = ResourcesCompat.getFont(
            languageLayout.context,
            R.font.montserrat_medium
        )
        languageLevelTextView.text = language.languageLevelText(
            languageLayout.context
        )
        languageLayout.addView(languageTitle)
        languageLayout.addView(languageLevelTextView)
        return languageLayout
    }

    /**
     * Builds a reference block from the name, a line joining company and relation, an e-mail line
     * and an optional phone line. Returns null when the context property is null.
     */
    fun buildReferenceLayout(reference: Experience): LinearLayout? {
        val refsLayout = context?.let { context ->
            LinearLayout(context)
        } ?: return null
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(
            layoutParams.leftMargin,
            16,
            layoutParams.rightMargin,
            layoutParams.bottomMargin
        )
        val refName = TextViewFactory.createTextView(
            refsLayout,
            layoutParams,
            1,
            refsLayout.context
        )
        refName.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        refName.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13f)
        refName.setTextColor(Color.parseColor("#041130"))
        refName.typeface = ResourcesCompat.getFont(refsLayout.context, R.font.montserrat_semi_bold)
        refName.text = reference.referenceName

        val refCompanyRelation = AppCompatTextView(refsLayout.context)
        refCompanyRelation.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        refCompanyRelation.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10f)
        refCompanyRelation.setTextColor(Color.parseColor("#041130"))
        refCompanyRelation.typeface = ResourcesCompat.getFont(refsLayout.context, R.font.montserrat_medium)
        // The " - " separator is always inserted, so an empty company or relation leaves the dash
        // at one end of the line, for example "X - ".
        refCompanyRelation.text =
            reference.referenceCompany + " - " + reference.referenceProfessionalRelation

        val refEmail = AppCompatTextView(refsLayout.context)
        refEmail.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        refEmail.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10f)
        refEmail.setTextColor(Color.parseColor("#041130"))
        refEmail.typeface = ResourcesCompat.getFont(refsLayout.context, R.font.montserrat_medium)
        // The e-mail line is added even when referenceEmail is empty, and then shows only its
        // prefix.
        refEmail.text = "E-mail: ${reference.referenceEmail}"

        val refPhone = AppCompatTextView(refsLayout.context)
        refPhone.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        refPhone.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10f)
        refPhone.setTextColor(Color.parseColor("#041130"))
        refPhone.typeface = ResourcesCompat.getFont(refsLayout.context, R.font.montserrat_medium)
        refPhone.text = "Telefone: ${reference.referencePhone}"
        refsLayout.addView(refName)
        refsLayout.addView(refCompanyRelation)
        refsLayout.addView(refEmail)
        // The phone line is added only for a non-empty referencePhone, so references without a
        // phone take one line less.
        if (reference.referencePhone.isNotEmpty()) {
            refsLayout.addView(refPhone)
        }
        return refsLayout
    }

    /**
     * Fills the header views of currentPage with the user's data and returns at once when there is
     * no page. As a suspend function it must run in a coroutine, and only the photo load leaves
     * the caller's dispatcher.
     */
    override suspend fun populatePersonalInfoLayout(
        user: Resume
    ) {
        val pageHolder = currentPage ?: return
        // Copying the property into a local val lets the compiler smart-cast it to non-null inside
        // the arguments of the context?.getString calls below.
        val context = context
        // Name and role are always set and shown, with no check for empty values.
        pageHolder.name.setText(user.name)
        pageHolder.name.show()
        pageHolder.role.setText(user.role)
        pageHolder.role.show()
        // The photo block runs only for a non-empty resumePhotoPath. takeIf yields null otherwise,
        // so let is skipped.
        user.takeIf {
            user.resumePhotoPath.isNotEmpty()
        }?.let { _ ->
            val picturePath = user.resumePhotoPath
            // loadPhotoBitmap runs on Dispatchers.IO, and withContext resumes on the caller's
            // dispatcher, so setImageBitmap below runs there rather than on the IO pool.
            val bitmap = withContext(Dispatchers.IO) {
                loadPhotoBitmap(picturePath)
            }
            // A null bitmap leaves the picture's image unchanged, but the picture view is still
            // shown.
            bitmap?.let {
                pageHolder.picture.setImageBitmap(it)
            }
            pageHolder.picture.show()
        }
        // All contact fields, marital status and category come from personalInfo. When it is null,
        // none of these views is touched.
        user.personalInfo?.let { personalInfo ->
            personalInfo.birthDay?.let { birthday ->
                val age = getAge(
                    birthday
                ).toString()
                // With a null context ageText is null, yet the age view and its label are still
                // shown.
                val ageText = context?.getString(
                    R.string.age_field,
                    age
                )
                pageHolder.age.setText(ageText)
                pageHolder.age.show()
                pageHolder.ageLabel.show()
            }
            // Phone, address and email are set and shown with their labels without any check for
            // empty values.
            pageHolder.phoneNumber.setText(personalInfo.phoneNumber)
            pageHolder.phoneNumber.show()
            pageHolder.phoneLabel.show()
            pageHolder.address.setText(personalInfo.compoundAddress)
            pageHolder.address.show()
            pageHolder.addressLabel.show()
            pageHolder.email.setText(personalInfo.email)
            // OR-ing keeps the flags already on the paint and adds underline to the e-mail text.
            pageHolder.email.paintFlags =
                pageHolder.email.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            pageHolder.email.show()
            pageHolder.emailLabel.show()

            // A null or empty link hides the view, so a link left from the inflated layout does
            // not show.
            if (personalInfo.link.isNullOrEmpty()) {
                pageHolder.link.hide()
            } else {
                pageHolder.link.setText(personalInfo.link)
                pageHolder.link.show()
            }
            // Codes 0 to 8 map to marital status strings. Any other value gives an empty string,
            // and a null context gives null.
            val maritalStatusText = when (personalInfo.maritalStatus) {
                0 -> context?.getString(R.string.m_single)
                1 -> context?.getString(R.string.f_single)
                2 -> context?.getString(R.string.stable_union)
                3 -> context?.getString(R.string.m_married)
                4 -> context?.getString(R.string.f_married)
                5 -> context?.getString(R.string.m_divorced)
                6 -> context?.getString(R.string.f_divorced)
                7 -> context?.getString(R.string.widower)
                8 -> context?.getString(R.string.widow)
                else -> {
                    ""
                }
            }
            val maritalStatus = pageHolder.maritalStatus.apply {
                setText(maritalStatusText)
            }
            // The value and its label are shown only for non-empty text, so an unknown code leaves
            // both with the visibility they had from the inflated layout.
            if (maritalStatus.text.isNotEmpty()) {
                maritalStatus.show()
                pageHolder.maritalStatusLabel.show()
            }
            // Codes 0 to 8 each wrap one category string in category_placeholder. Any other value
            // gives an empty string. The inner getString runs only when context is non-null,
            // because the safe call skips its arguments otherwise.
            val cnhCategoryText = when (personalInfo.cnhCategory) {
                0 -> context?.getString(
                    R.string.category_placeholder,
                    context.getString(R.string.cnh_category_a)
                )

                1 -> context?.getString(
                    R.string.category_placeholder,
                    context.getString(R.string.cnh_category_b)
                )

                2 -> context?.getString(
                    R.string.category_placeholder,
                    context.getString(R.string.cnh_category_ab)
                )

                3 -> context?.getString(
                    R.string.category_placeholder,
                    context.getString(R.string.cnh_category_c)
                )

                4 -> context?.getString(
                    R.string.category_placeholder,
                    context.getString(R.string.cnh_category_ac)
                )

                5 -> context?.getString(
                    R.string.category_placeholder,
                    context.getString(R.string.cnh_category_d)
                )

                6 -> context?.getString(
                    R.string.category_placeholder,
                    context.getString(R.string.cnh_category_ad)
                )

                7 -> context?.getString(
                    R.string.category_placeholder,
                    context.getString(R.string.cnh_category_e)
                )

                8 -> context?.getString(
                    R.string.category_placeholder,
                    context.getString(R.string.cnh_category_ae)
                )

                else -> ""
            }
            val cnhCategoryTextView = pageHolder.cnhCategory.apply {
                setText(cnhCategoryText)
            }
            // As with marital status, category and label are shown only when the formatted text is
            // non-empty.
            if (cnhCategoryTextView.text.isNotEmpty()) {
                cnhCategoryTextView.show()
                pageHolder.cnhCategoryLabel.show()
            }
        }
        // The header and text are shown whenever objective exists, even if professionalResume is
        // empty.
        user.objective?.let { objective ->
            pageHolder.aboutMeHeader.show()
            pageHolder.aboutMe.setText(objective.professionalResume)
            pageHolder.aboutMe.show()
        }
    }

    companion object

    /**
     * Orders by skillLevel from highest to lowest by passing the arguments to compareValues in
     * reverse order. Null levels, which compareValues ranks lowest, come last.
     */
    private class SkillLevelDescComparator : Comparator<Experience> {
        override fun compare(
            o1: Experience?,
            o2: Experience?
        ): Int {
            return compareValues(o2?.skillLevel, o1?.skillLevel)
        }
    }

    /**
     * Orders by conclusionDate from lowest to highest. Null dates, ranked lowest by compareValues,
     * come first.
     */
    private class CourseDateAscComparator : Comparator<Experience> {
        override fun compare(
            o1: Experience?,
            o2: Experience?
        ): Int {
            return compareValues(o1?.conclusionDate, o2?.conclusionDate)
        }
    }

    /**
     * The reverse of CourseDateAscComparator: higher conclusionDate first, null dates last.
     */
    private class CourseDateDescComparator : Comparator<Experience> {
        override fun compare(
            o1: Experience?,
            o2: Experience?
        ): Int {
            return compareValues(o2?.conclusionDate, o1?.conclusionDate)
        }
    }

    /**
     * Orders by languageLevel from highest to lowest, with null levels last.
     */
    private class LanguageLevelDescComparator : Comparator<Experience> {
        override fun compare(
            o1: Experience?,
            o2: Experience?
        ): Int {
            return compareValues(o2?.languageLevel, o1?.languageLevel)
        }
    }

    /**
     * Orders by startDate from highest to lowest, with null dates last, so take(5) in
     * addExperiences drops undated entries first.
     */
    private class StartDateDescComparator : Comparator<Experience> {
        override fun compare(
            o1: Experience?,
            o2: Experience?
        ): Int {
            return compareValues(o2?.startDate, o1?.startDate)
        }
    }

}
