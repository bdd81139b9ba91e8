/*
 * Lays out a resume across one or more inflated page views. Each section's entries are built as
 * LinearLayouts, and a new page starts whenever the page's layoutsContainer grows to pageHeight
 * minus footerHeight. Experience, education, course and custom entries go through appendToPage
 * into the xpsLayout column, and references go into referencesLayout. Languages and skills go
 * through placeInPage, which searches back over the pages for the one where that column continues.
 * A section header is built only with the first entry of a list. A divider closes a section's last
 * entry only when hasContentForSection reports a later section with content. Everything works on
 * pages and currentPage, so addPage must run first; without a currentPage the add and populate
 * paths return without placing anything.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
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
 * Takes the inflater used by addPage. The other state these methods read, such as pages,
 * currentPage, context, resume and footerHeight, is not declared in this class.
 */
class ResumeModelBGenerator(val layoutInflater: LayoutInflater): PageBuilder<ResumePageViews>() {

    companion object {}

    override val pageWidth = 594
    /**
     * After subtracting footerHeight, this is compared with the measured pixel height of
     * layoutsContainer in appendToPage and placeInPage to decide when an entry no longer fits.
     */
    override val pageHeight = 840

    /**
     * Returns the page that follows index afterNo, creating it when afterNo is the last index.
     * With three pages, afterNo 0 gives pages[1], afterNo 2 appends a fourth page and returns it,
     * and afterNo 5 gives null.
     */
    fun getPageAfter(afterNo: Int): ResumePageViews? {
        var page: ResumePageViews? = null

        // Asking for the page after the last one grows the document: addPage appends a page, and
        // the currentPage read afterwards is returned.
        if (afterNo == pages.lastIndex) {
            addPage()
            page = currentPage
        } else {
            // Any other index is read directly. An out-of-range index throws inside runCatching,
            // onSuccess is skipped, and page stays null.
            runCatching {
                val pageEvenIfUnsafe = pages[afterNo + 1]

                pageEvenIfUnsafe
            }.onSuccess {
                page = it
            }
        }

        return page
    }

    /**
     * Maps a section number to whether some content follows it; the add methods use this to decide
     * if a section's last entry gets a closing divider. The helpers chain: hasCoursesOrReferences
     * includes hasReferences, which includes hasSkillsOrLanguages.
     */
    fun hasContentForSection(sectionNo: Int): Boolean {
        // Numbers not listed, such as the 6 passed by addCustomSection, fall to else and give
        // false, so a custom section never gets a closing divider.
        return when (sectionNo) {
            // Passed by addExperiences. Experiences get a divider if an enabled, non-empty degree
            // list exists, or if any course, reference, skill or language exists.
            0 -> (resume.degreeEnabled && resume.academicDegreeXPS.isNotEmpty()) || hasCoursesOrReferences()
            // Passed by addEducation, so the education divider depends on courses, references,
            // skills or languages.
            1 -> hasCoursesOrReferences()
            // Passed by addCourses. Through the chain, skills or languages alone also make this
            // true.
            4 -> hasReferences()
            // Passed by addReferences for the divider placed above the references header, so that
            // divider appears only when skills or languages are present.
            5 -> hasSkillsOrLanguages()
            else -> false
        }
    }

    /**
     * Inflates one page template, checks that the views this model relies on exist, and appends a
     * ResumePageViews holding the ones that later code fills or shows.
     */
    override fun addPage() {
        // A null root with attachToRoot false returns the template's root view without attaching
        // it to any parent.
        val view = layoutInflater.inflate(R.layout.resume_model_b, null, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun findRequired(id: Int): View =
            findChildViewById(id, view)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws a NullPointerException naming the missing resource, and each cast
        // throws if the view has another type. A changed layout therefore fails here rather than
        // later, while a page is being filled.
        val aboutMe = findRequired(R.id.aboutMe) as AppCompatTextView
        val aboutMeDivider = findRequired(R.id.aboutMeDivider)
        val aboutMeHeader = findRequired(R.id.aboutMeHeader) as AppCompatTextView
        val address = findRequired(R.id.address) as AppCompatTextView
        // Lookups whose result is discarded still throw when the view is missing, so they only
        // assert that the layout contains it.
        findRequired(R.id.addressIcon)
        val age = findRequired(R.id.age) as AppCompatTextView
        val ageIcon = findRequired(R.id.ageIcon) as AppCompatImageView
        val cnhCategory = findRequired(R.id.cnhCategory) as AppCompatTextView
        val cnhCategoryIcon = findRequired(R.id.cnhCategoryIcon) as AppCompatImageView
        findRequired(R.id.coursesContainer)
        findRequired(R.id.coursesHeader)
        findRequired(R.id.educationContainer)
        val educationDivider = findRequired(R.id.educationDivider)
        findRequired(R.id.educationHeader)
        val email = findRequired(R.id.email) as AppCompatTextView
        findRequired(R.id.languagesContainer)
        findRequired(R.id.languages_header)
        val languagesLayout = findRequired(R.id.languagesLayout) as LinearLayout
        val layoutsContainer = findRequired(R.id.layoutsContainer) as LinearLayout
        val link = findRequired(R.id.link) as AppCompatTextView
        val linkIcon = findRequired(R.id.linkIcon) as AppCompatImageView
        findRequired(R.id.mailIcon)
        val maritalStatus = findRequired(R.id.maritalStatus) as AppCompatTextView
        val maritalStatusIcon = findRequired(R.id.maritalStatusIcon) as AppCompatImageView
        val name = findRequired(R.id.name) as AppCompatTextView
        val personalInfoDivider = findRequired(R.id.personalInfoDivider)
        val personalInfosLayout = findRequired(R.id.personalInfosLayout) as LinearLayout
        findRequired(R.id.phoneIcon)
        val phoneNumber = findRequired(R.id.phoneNumber) as AppCompatTextView
        val picture = findRequired(R.id.picture) as AppCompatImageView
        // The template's root must itself be a LinearLayout, since it is cast here and becomes the
        // page's root.
        val root = view as LinearLayout
        val referencesLayout = findRequired(R.id.referencesLayout) as LinearLayout
        val role = findRequired(R.id.role) as AppCompatTextView
        findRequired(R.id.skillContainer)
        findRequired(R.id.skill_header)
        val skillsLayout = findRequired(R.id.skillsLayout) as LinearLayout
        val xpContainer = findRequired(R.id.xpContainer) as LinearLayout
        val xpDivider = findRequired(R.id.xpDivider)
        findRequired(R.id.xpHeader)
        val xpsLayout = findRequired(R.id.xpsLayout) as LinearLayout

        // Only the views that later code reads or shows are kept. The icons, headers and
        // containers checked above are not stored.
        val page = ResumePageViews(
            root = root,
            aboutMe = aboutMe,
            aboutMeDivider = aboutMeDivider,
            aboutMeHeader = aboutMeHeader,
            address = address,
            age = age,
            ageIcon = ageIcon,
            cnhCategory = cnhCategory,
            cnhCategoryIcon = cnhCategoryIcon,
            educationDivider = educationDivider,
            email = email,
            layoutsContainer = layoutsContainer,
            languagesLayout = languagesLayout,
            link = link,
            linkIcon = linkIcon,
            maritalStatus = maritalStatus,
            maritalStatusIcon = maritalStatusIcon,
            name = name,
            personalInfoDivider = personalInfoDivider,
            personalInfosLayout = personalInfosLayout,
            phoneNumber = phoneNumber,
            role = role,
            picture = picture,
            referencesLayout = referencesLayout,
            skillsLayout = skillsLayout,
            xpContainer = xpContainer,
            xpDivider = xpDivider,
            xpsLayout = xpsLayout
        )

        // Appending moves pages.lastIndex forward. getPageAfter and placeInPage rely on that index
        // when they pick a page.
        pages.add(page)
    }

    /**
     * Adds up to five courses to the experiences column, ordered by ConclusionDateComparator. Only
     * entries whose experienceType is 4 become views. Other types map to null and are skipped, but
     * they still use up one of the five slots taken before filtering.
     */
    override fun addCourses(courseList: List<Experience>) {
        courseList.sortedWith(ConclusionDateComparator).take(5).forEachIndexed { index, experience ->
            val container = when (experience.experienceType) {
                4 -> {
                    // The first course carries the header. Header and entry share one
                    // LinearLayout, so the header moves with that entry if it overflows to a new
                    // page. If the first sorted entry is not type 4, no header is built at all.
                    if (index == 0) {
                        currentPage?.run {
                            // Course views take their context from currentPage.xpContainer rather
                            // than from context. With no current page the whole block yields null
                            // and nothing is appended.
                            val context = xpContainer.context

                            LinearLayout(context).apply {
                                val params = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                // Only the top margin changes: 14 px separates this header block
                                // from whatever precedes it in the column.
                                params.setMargins(params.leftMargin, 14, params.rightMargin, params.bottomMargin)

                                val header = TextViewFactory.createTextView(this, params, LinearLayout.VERTICAL, context)
                                // COMPLEX_UNIT_PX sizes the text in raw pixels, so 13f stays 13 px
                                // at every screen density, consistent with the pixel page height.
                                TextViewSetup.setSizeAndLayout(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    header,
                                    TypedValue.COMPLEX_UNIT_PX,
                                    13f
                                )
                                header.setTextColor(ContextCompat.getColor(context, R.color.resume_b_primary_text_color))
                                header.typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
                                header.text = context.getString(R.string.courses)

                                addView(header)
                                addView(createCourseEntry(experience))
                            }
                        }
                    } else {
                        createCourseEntry(experience)
                    }
                }
                else -> null
            }

            container?.let {
                // The closing divider goes inside the last entry's container, so it moves with
                // that entry if the entry is pushed to a new page.
                if (index == courseList.lastIndex) {
                    // Divider after the last course
                    if (hasContentForSection(4)) {
                        it.addView(createDivider())
                    }
                }

                // Type 2 routes the container into the xpsLayout column.
                appendToPage(2, it)
            }
        }
    }

    /**
     * Adds up to five entries of a user-named section to the experiences column in the order
     * given, with no sorting. Only experienceType 6 is rendered, and sectionName becomes the
     * header of the first entry.
     */
    override fun addCustomSection(sectionName: String, customXp: List<Experience>) {
        customXp.take(5).forEachIndexed { index, experience ->
            val container = when (experience.experienceType) {
                6 -> {
                    if (index == 0) {
                        currentPage?.run {
                            val context = xpContainer.context

                            LinearLayout(context).apply {
                                val params = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                params.setMargins(params.leftMargin, 14, params.rightMargin, params.bottomMargin)

                                val header = TextViewFactory.createTextView(this, params, LinearLayout.VERTICAL, context)
                                TextViewSetup.setSizeAndLayout(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    header,
                                    TypedValue.COMPLEX_UNIT_PX,
                                    13f
                                )
                                header.setTextColor(ContextCompat.getColor(context, R.color.resume_b_primary_text_color))
                                header.typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
                                // The header shows the caller's section name as given, not a
                                // string resource.
                                header.text = sectionName

                                addView(header)
                                addView(createCustomEntry(experience))
                            }
                        }
                    } else {
                        createCustomEntry(experience)
                    }
                }
                else -> null
            }

            container?.let {
                if (index == customXp.lastIndex) {
                    // Divider after the last custom experience
                    if (hasContentForSection(6)) {
                        it.addView(createDivider())
                    }
                }

                appendToPage(2, it)
            }
        }
    }

    /**
     * Adds up to five education entries to the experiences column, newest conclusion date first,
     * because ReverseConclusionDateComparator swaps the operands of compareValues. No
     * experienceType filter applies, so every entry in the trimmed list is rendered.
     */
    override fun addEducation(educationList: List<Experience>) {
        educationList.sortedWith(ReverseConclusionDateComparator).take(5).forEachIndexed { index, experience ->
            val container = if (index == 0) {
                // This path uses the builder's context. When context is null, both the header
                // block and createEducationEntry give null, so nothing is appended.
                context?.let { context ->
                    LinearLayout(context).apply {
                        val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        params.setMargins(params.leftMargin, 14, params.rightMargin, params.bottomMargin)

                        val header = TextViewFactory.createTextView(this, params, LinearLayout.VERTICAL, context)
                        TextViewSetup.setSizeAndLayout(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            header,
                            TypedValue.COMPLEX_UNIT_PX,
                            14f
                        )
                        header.setTextColor(ContextCompat.getColor(context, R.color.resume_b_primary_text_color))
                        header.typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
                        // getText keeps any styling in the string resource, which getString would
                        // drop.
                        header.text = context.getText(R.string.education)

                        addView(header)
                        addView(createEducationEntry(experience))
                    }
                }
            } else {
                createEducationEntry(experience)
            }

            container?.let {
                if (index == educationList.lastIndex) {
                    // Divider after the last degree
                    if (hasContentForSection(1)) {
                        it.addView(createDivider())
                    }
                }

                appendToPage(2, it)
            }
        }
    }

    /**
     * Adds every language of experienceType 2, highest languageLevel first, with no five-entry
     * cap. Entries go through placeInPage with type 0 instead of appendToPage, so they land in
     * languagesLayout on whichever page the search selects. No closing divider is added.
     */
    override fun addLanguages(languageList: List<Experience>) {
        languageList.sortedWith(LanguageLevelComparator).forEachIndexed { index, experience ->
            val container = when (experience.experienceType) {
                2 -> {
                    // Only the first sorted entry is joined to the header. If that entry is not
                    // type 2, the header is never built.
                    if (index == 0) {
                        context?.let { context ->
                            LinearLayout(context).apply {
                                val params = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                params.setMargins(params.leftMargin, 14, params.rightMargin, params.bottomMargin)

                                val header = TextViewFactory.createTextView(this, params, LinearLayout.VERTICAL, context)
                                TextViewSetup.setSizeAndLayout(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    header,
                                    TypedValue.COMPLEX_UNIT_PX,
                                    14f
                                )
                                header.setTextColor(ContextCompat.getColor(context, R.color.resume_b_primary_text_color))
                                header.typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
                                header.text = context.getString(R.string.languages)

                                addView(header)
                                addView(createLanguageEntry(experience))
                            }
                        }
                    } else {
                        createLanguageEntry(experience)
                    }
                }
                else -> null
            }

            container?.let {
                placeInPage(0, it)
            }
        }
    }

    /**
     * Lays references out two per horizontal row under a single header. Each type 5 reference
     * becomes a vertical column collected in referenceViews. A row is built and appended to
     * referencesLayout once two columns are collected or the last reference is reached. A list of
     * exactly one reference takes a separate path.
     */
    override fun addReferences(referenceList: List<Experience>) {
        // Stays true until the first row is built; only that row is wrapped with the divider and
        // header.
        var addHeader = true
        // Holds the columns of the row being built and is cleared after each row is appended.
        val referenceViews: MutableList<View> = mutableListOf()

        referenceList.forEachIndexed { index, experience ->
            when (experience.experienceType) {
                5 -> {
                    val referenceLayout = context?.let { context ->
                        LinearLayout(context).apply {
                            // Weight 1 on each column lets the two columns of a row split its
                            // width equally.
                            val params = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                1f
                            )
                            params.setMargins(params.leftMargin, 12, params.rightMargin, params.bottomMargin)
                            setGravity(Gravity.BOTTOM)
                            layoutParams = params
                            orientation = LinearLayout.VERTICAL

                            val nameView = AppCompatTextView(context)
                            TextViewSetup.setSizeAndLayout(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                nameView,
                                TypedValue.COMPLEX_UNIT_PX,
                                13f
                            )
                            nameView.setTextColor(ContextCompat.getColor(context, R.color.resume_b_primary_text_color))
                            nameView.typeface = ResourcesCompat.getFont(context, R.font.montserrat_semi_bold)
                            // The name gets a bullet and 13 px text, larger than the 10 px detail
                            // lines below it.
                            nameView.text = "• " + experience.referenceName

                            val companyView = AppCompatTextView(context)
                            TextViewSetup.setSizeAndLayout(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                companyView,
                                TypedValue.COMPLEX_UNIT_PX,
                                10f
                            )
                            companyView.setTextColor(ContextCompat.getColor(context, R.color.resume_b_primary_text_color))
                            companyView.typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)
                            // Company and professional relation are joined with " - ". If either
                            // is empty, the separator still appears, for example "Acme - ".
                            companyView.text = "${experience.referenceCompany} - ${experience.referenceProfessionalRelation}"

                            val emailView = AppCompatTextView(context)
                            TextViewSetup.setSizeAndLayout(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                emailView,
                                TypedValue.COMPLEX_UNIT_PX,
                                10f
                            )
                            emailView.setTextColor(ContextCompat.getColor(context, R.color.resume_b_primary_text_color))
                            emailView.typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)
                            emailView.text = "E-mail: ${experience.referenceEmail}"

                            val phoneView = AppCompatTextView(context)
                            TextViewSetup.setSizeAndLayout(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                phoneView,
                                TypedValue.COMPLEX_UNIT_PX,
                                10f
                            )
                            phoneView.setTextColor(ContextCompat.getColor(context, R.color.resume_b_primary_text_color))
                            phoneView.typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)
                            // The phone line is built for every reference but attached only when
                            // referencePhone is non-empty. The e-mail line is always attached,
                            // even when the address is empty.
                            phoneView.text = "Telefone: ${experience.referencePhone}"

                            addView(nameView)
                            addView(companyView)
                            addView(emailView)
                            if (experience.referencePhone.isNotEmpty()) {
                                addView(phoneView)
                            }
                        }
                    }

                    // A null context leaves no column, so that reference is neither collected nor
                    // placed.
                    if (referenceLayout != null) {
                        referenceViews.add(referenceLayout)

                        // With exactly one reference, the row test below never passes: index 0 is
                        // neither a second entry nor a last index above 0. This branch therefore
                        // appends the lone column with its own divider and header.
                        if (referenceList.size == 1) {
                            context?.let { context ->
                                LinearLayout(context).apply {
                                    layoutParams =
                                        LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                                                .WRAP_CONTENT
                                        )
                                    orientation = LinearLayout.VERTICAL
                                }
                            }?.apply {
                                // The divider above the header appears only when skills or
                                // languages exist.
                                if (hasContentForSection(5)) {
                                    addView(createDivider())
                                }
                                addView(createReferencesHeader())
                                addView(referenceLayout)
                            }?.also {
                                // Type 3 routes the block into referencesLayout.
                                appendToPage(3, it)
                            }
                        }
                    }

                    // Trace for three references: index 0 only collects. Index 1 meets (1 + 1) % 2
                    // == 0 and flushes a row of two with the header. Index 2 is the last index
                    // above 0 and flushes a row of one without the header.
                    if ((index + 1) % 2 == 0 || (index == referenceList.lastIndex && index > 0)) {
                        // A row is flushed after every second reference and after the last one
                        val rowLayout = context?.let { context ->
                            LinearLayout(context).apply {
                                layoutParams =
                                    LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT)

                                // Horizontal, so the collected columns sit side by side.
                                orientation = LinearLayout.HORIZONTAL
                            }
                        }

                        if (rowLayout != null) {
                            referenceViews.forEach {
                                rowLayout.addView(it)
                            }

                            // The first row is wrapped with the divider and header in one vertical
                            // block, so they move together if that row overflows to a new page.
                            val layoutToAdd = if (addHeader) {
                                context?.let { context ->
                                    LinearLayout(context).apply {
                                        layoutParams =
                                            LinearLayout.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                                                    .WRAP_CONTENT
                                            )
                                        orientation = LinearLayout.VERTICAL
                                    }
                                }?.apply {
                                    if (hasContentForSection(5)) {
                                        addView(createDivider())
                                    }
                                    addView(createReferencesHeader())
                                    addView(rowLayout)
                                }.also {
                                    // also runs even when the apply chain produced null, so the
                                    // header gets only this one chance.
                                    addHeader = false
                                }
                            } else {
                                rowLayout
                            }

                            layoutToAdd?.let {
                                appendToPage(3, it)
                            }
                            // Clearing happens only after a row was built. If context was null,
                            // the columns stay collected for the next row.
                            referenceViews.clear()
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Works like addLanguages for experienceType 3: highest skillLevel first, no cap, header only
     * with the first entry, placed with type 1 into skillsLayout.
     */
    override fun addSkills(skillList: List<Experience>) {
        skillList.sortedWith(SkillLevelComparator).forEachIndexed { index, experience ->
            val container = when (experience.experienceType) {
                3 -> {
                    if (index == 0) {
                        context?.let { context ->
                            LinearLayout(context).apply {
                                val params = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                params.setMargins(params.leftMargin, 14, params.rightMargin, params.bottomMargin)

                                val header = TextViewFactory.createTextView(this, params, LinearLayout.VERTICAL, context)
                                TextViewSetup.setSizeAndLayout(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    header,
                                    TypedValue.COMPLEX_UNIT_PX,
                                    14f
                                )
                                header.setTextColor(ContextCompat.getColor(context, R.color.resume_b_primary_text_color))
                                header.typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
                                header.text = context.getString(R.string.skills)

                                addView(header)
                                addView(createSkillEntry(experience))
                            }
                        }
                    } else {
                        createSkillEntry(experience)
                    }
                }
                else -> null
            }

            container?.let {
                placeInPage(1, it)
            }
        }
    }

    /**
     * Adds up to five professional experiences to the experiences column, latest start date first,
     * because StartDateComparator compares o2 before o1. Every entry is rendered regardless of
     * experienceType.
     */
    override fun addExperiences(professionalXPs: List<Experience>) {
        professionalXPs.sortedWith(StartDateComparator).take(5).forEachIndexed { index, experience ->
            val container = if (index == 0) {
                context?.let { context ->
                    LinearLayout(context).apply {
                        val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        params.setMargins(params.leftMargin, 14, params.rightMargin, params.bottomMargin)

                        val header = TextViewFactory.createTextView(this, params, LinearLayout.VERTICAL, context)
                        TextViewSetup.setSizeAndLayout(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            header,
                            TypedValue.COMPLEX_UNIT_PX,
                            14f
                        )
                        header.setTextColor(ContextCompat.getColor(context, R.color.resume_b_primary_text_color))
                        header.typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
                        header.text = context.getText(R.string.experience)

                        addView(header)
                        addView(buildExperienceView(experience))
                    }
                }
            } else {
                buildExperienceView(experience)
            }

            container?.let {
                // Here lastIndex comes from the trimmed list, so with eight experiences the
                // divider goes on index 4, the fifth and last one shown.
                if (index == professionalXPs.take(5).lastIndex) {
                    // Divider after the last experience
                    if (hasContentForSection(0)) {
                        it.addView(createDivider())
                    }
                }

                appendToPage(2, it)
            }
        }
    }

    /**
     * Fills the header area of the current page only: name, role, photo, contact lines, marital
     * status, cnhCategory and about-me text. It then reveals the personal-info block. The photo is
     * decoded on Dispatchers.IO, and the view updates run in the caller's context, so the caller
     * must be on the main thread.
     */
    override suspend fun populatePersonalInfoLayout(resume: Resume) {
        val page = currentPage ?: return
        // Kept nullable. If context is null, each string lookup below yields null, which a
        // TextView shows as empty text.
        val context = this.context

        page.name.text = resume.name
        page.role.text = resume.role

        if (resume.resumePhotoPath.isNotEmpty()) {
            val resumePhotoPath = resume.resumePhotoPath
            // Decoding runs on Dispatchers.IO, and the coroutine resumes in the caller's context
            // before the ImageView is touched.
            val resumePhoto = withContext(Dispatchers.IO) {
                loadPhotoBitmap(resumePhotoPath)
            }
            resumePhoto?.let {
                page.picture.setImageBitmap(it)
            }

            // The picture view is shown whenever a path is set, even if loading returned null and
            // no bitmap was applied.
            page.picture.show()
        }

        resume.personalInfo?.let { personalInfo ->
            personalInfo.birthDay?.let {
                // age_field formats the number that getAge returns for the birthday. Age and its
                // icon are shown only when a birthday exists.
                page.age.text = context?.getString(R.string.age_field, getAge(it).toString())

                page.age.show()
                page.ageIcon.show()
            }

            // Phone, address and e-mail are assigned whatever their value, with no visibility
            // change here.
            page.phoneNumber.text = personalInfo.phoneNumber
            page.address.text = personalInfo.compoundAddress
            page.email.text = personalInfo.email

            // An empty link is treated like a missing one, so this code does not show the link or
            // its icon.
            personalInfo.link?.let {
                if (it.isNotEmpty()) {
                    page.link.apply {
                        show()
                        page.linkIcon.show()
                    }.text = personalInfo.link
                    // OR-ing UNDERLINE_TEXT_FLAG adds underlining and keeps the paint's existing
                    // flags.
                    page.link.paintFlags = page.link.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                }
            }

            // Codes 0 to 8 each select one string resource. Any other code gives an empty string.
            page.maritalStatus.text = when (personalInfo.maritalStatus) {
                0 -> context?.getString(R.string.m_single)
                1 -> context?.getString(R.string.f_single)
                2 -> context?.getString(R.string.stable_union)
                3 -> context?.getString(R.string.m_married)
                4 -> context?.getString(R.string.f_married)
                5 -> context?.getString(R.string.m_divorced)
                6 -> context?.getString(R.string.f_divorced)
                7 -> context?.getString(R.string.widower)
                8 -> context?.getString(R.string.widow)
                else -> ""
            }

            // Empty text, from an unknown code or a null context, means this code does not show
            // the field or its icon.
            if (page.maritalStatus.text.isNotEmpty()) {
                page.maritalStatus.show()
                page.maritalStatusIcon.show()
            }

            // Codes 0 to 8 format cnh_category_placeholder with one category string. Because
            // context is a local val, the inner context.getString is smart-cast to non-null after
            // the safe call.
            page.cnhCategory.text = when (personalInfo.cnhCategory) {
                0 -> context?.getString(R.string.cnh_category_placeholder, context.getString(R.string.cnh_category_a))
                1 -> context?.getString(R.string.cnh_category_placeholder, context.getString(R.string.cnh_category_b))
                2 -> context?.getString(R.string.cnh_category_placeholder, context.getString(R.string.cnh_category_ab))
                3 -> context?.getString(R.string.cnh_category_placeholder, context.getString(R.string.cnh_category_c))
                4 -> context?.getString(R.string.cnh_category_placeholder, context.getString(R.string.cnh_category_ac))
                5 -> context?.getString(R.string.cnh_category_placeholder, context.getString(R.string.cnh_category_d))
                6 -> context?.getString(R.string.cnh_category_placeholder, context.getString(R.string.cnh_category_ad))
                7 -> context?.getString(R.string.cnh_category_placeholder, context.getString(R.string.cnh_category_e))
                8 -> context?.getString(R.string.cnh_category_placeholder, context.getString(R.string.cnh_category_ae))
                else -> ""
            }

            if (page.cnhCategory.text.isNotEmpty()) {
                page.cnhCategory.show()
                page.cnhCategoryIcon.show()
            }
        }

        // A non-null objective shows the about-me text, header and divider together, even if
        // professionalResume is empty.
        resume.objective?.let { objective ->
            page.aboutMe.text = objective.professionalResume
            page.aboutMe.show()
            page.aboutMeHeader.show()
            page.aboutMeDivider.show()
        }

        // Runs even when personalInfo and objective are null, so the block and its divider are
        // always shown once a current page exists.
        page.personalInfosLayout.show()
        page.personalInfoDivider.show()
    }

    // Adds an entry to the experiences (type 2) or references column and moves it to a new page when it overflows
    fun appendToPage(type: Int, view: LinearLayout) {
        // Without a current page the view is dropped.
        val page = currentPage ?: return

        val xpsLayout = page.xpsLayout
        val referencesLayout = page.referencesLayout

        // Any type other than 2 goes to referencesLayout, so references use 3.
        if (type == 2) {
            xpsLayout.addView(view)
        } else {
            referencesLayout.addView(view)
        }

        // layoutPage runs before the height is read, so the new view is counted. The height
        // checked is that of the whole layoutsContainer, not just the column that received the
        // view.
        layoutPage(page)
        val height = page.layoutsContainer.height

        // Example: if footerHeight were 40, the limit is 840 - 40 = 800 px. A container measuring
        // 805 px after the add sends the view to a fresh page, while 799 px keeps it here.
        if (height >= pageHeight - footerHeight) {
            if (type == 2) {
                // The view must leave its current parent before another page can add it, because
                // Android rejects adding a child that already has a parent.
                xpsLayout.removeView(view)

                // The moved view is not measured again. An entry taller than a whole page stays on
                // the new page as it is, and the next append measures that page.
                addPage()

                // currentPage is read again after addPage, and the view goes to the page it now
                // refers to.
                currentPage?.run {
                    this.xpsLayout.addView(view)
                }
            } else {
                referencesLayout.removeView(view)

                addPage()

                currentPage?.run {
                    this.referencesLayout.addView(view)
                }
            }
        }
    }

    // Adds a language (type 0) or skill (type 1) entry to the page where that section continues
    fun placeInPage(type: Int, view: LinearLayout) {
        // page starts as currentPage and pageFoundNo as the last index. Both are kept when there
        // is a single page or when the search finds nothing.
        var page = currentPage ?: return
        var pageFoundNo = pages.lastIndex

        // With several pages, they are scanned from last to first for the page where this column
        // continues.
        if (pages.size > 1) {
            var pageFound: ResumePageViews? = null

            for (index in pages.lastIndex downTo 0) {
                // This local shadows the currentPage property for the rest of the loop body.
                val currentPage = pages[index]

                // Each scanned page is laid out first, so the height checks below see measured
                // sizes.
                layoutPage(currentPage)

                val xpsLayout = currentPage.xpsLayout

                if (when (type) {
                        // A page matches if its column already has content, or if it is page 0 and
                        // its xpsLayout is empty.
                        0 -> currentPage.languagesLayout.height > 0 || index == 0 && xpsLayout.height == 0
                        1 -> currentPage.skillsLayout.height > 0 || index == 0 && xpsLayout.height == 0
                        else -> false
                    }) {
                    pageFound = currentPage

                    pageFoundNo = index

                    break
                }

                // A page with experience content but no match hands off to a forward search for
                // the first page from here on whose column is still empty. Trace: two pages,
                // languages only on page 0, experiences on page 1. At index 1, languagesLayout is
                // empty, so page 1 is chosen and page 0 is never checked.
                if (xpsLayout.height > 0) {
                    for (subPageNo in index..pages.lastIndex) {
                        val subPage = pages[subPageNo]

                        if (when (type) {
                                0 -> subPage.languagesLayout.height == 0
                                1 -> subPage.skillsLayout.height == 0
                                else -> false
                            }) {
                            pageFound = subPage

                            pageFoundNo = subPageNo

                            break
                        }
                    }

                    // The backward scan stops once the forward search picked a page; otherwise
                    // earlier pages are tried.
                    if (pageFound != null)
                        break
                }
            }

            pageFound?.let {
                page = it
            }
        }

        // Type values other than 0 and 1 add nothing, yet the measurement below still runs.
        when (type) {
            0 -> page.languagesLayout.addView(view)
            1 -> page.skillsLayout.addView(view)
        }

        layoutPage(page)
        val height = page.layoutsContainer.height

        // On overflow the view moves to the page after pageFoundNo, which getPageAfter creates
        // when that was the last page. The view is placed there without another measurement.
        if (height >= pageHeight - footerHeight) {
            when (type) {
                0 -> {
                    page.languagesLayout.removeView(view)

                    val nextPage = getPageAfter(pageFoundNo)
                    nextPage?.let {
                        it.languagesLayout?.addView(view)
                    }
                }
                1 -> {
                    page.skillsLayout.removeView(view)

                    val nextPage = getPageAfter(pageFoundNo)
                    nextPage?.let {
                        it.skillsLayout?.addView(view)
                    }
                }
            }
        }
    }

    /**
     * Builds a course entry: a bullet line with the course name, then a detail line with the
     * institution, an optional workload and an optional conclusion month and year. Returns null
     * without a current page, since its context comes from currentPage.xpContainer.
     */
    fun createCourseEntry(experience: Experience): LinearLayout? {
        return currentPage?.run {
            val context = xpContainer.context

            val layout = LinearLayout(context)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(params.leftMargin, 14, params.rightMargin, params.bottomMargin)

            val courseView = TextViewFactory.createTextView(layout, params, LinearLayout.VERTICAL, context)
            TextViewSetup.setSizeAndLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                courseView,
                TypedValue.COMPLEX_UNIT_PX,
                10f
            )
            courseView.setTextColor(ContextCompat.getColor(context, R.color.resume_b_primary_text_color))
            courseView.typeface = ResourcesCompat.getFont(context, R.font.montserrat_semi_bold)
            courseView.text = "• ${experience.course}"

            val detailsView = AppCompatTextView(context).apply {
                TextViewSetup.setSizeAndLayout(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    this,
                    TypedValue.COMPLEX_UNIT_PX,
                    10f
                )
                setTextColor(ContextCompat.getColor(context, R.color.resume_b_primary_text_color))
                typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)

                val courseConclusion = experience.courseConclusion
                // A null conclusion date drops the date piece instead of formatting it.
                val dateString = if (courseConclusion != null)
                    DateFormatter.formatMonthYear(courseConclusion)
                else
                    null

                val workLoadString = if (experience.workload != null) " | Carga Horária: ${experience.workload}" +
                        " h" else ""

                // Pieces are added only when present. Institution "X", workload 40 and a date give
                // "X | Carga Horária: 40 h | " followed by the formatted date. With neither
                // workload nor date, only "X" remains.
                text = "${experience.courseInstitution}$workLoadString${if (dateString != null) " | $dateString" else ""}"
            }

            layout.addView(courseView)
            layout.addView(detailsView)

            layout
        }
    }

    /**
     * Builds a custom-section entry of a name line and a description line, both 10 px. Returns
     * null without a current page.
     */
    fun createCustomEntry(experience: Experience): LinearLayout? {
        return currentPage?.run {
            val context = xpContainer.context

            val layout = LinearLayout(context)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(params.leftMargin, 14, params.rightMargin, params.bottomMargin)

            val nameView = TextViewFactory.createTextView(layout, params, LinearLayout.VERTICAL, context)
            TextViewSetup.setSizeAndLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                nameView,
                TypedValue.COMPLEX_UNIT_PX,
                10f
            )
            nameView.setTextColor(ContextCompat.getColor(context, R.color.resume_b_primary_text_color))
            nameView.typeface = ResourcesCompat.getFont(context, R.font.montserrat_semi_bold)
            nameView.text = experience.customName

            val descriptionView = AppCompatTextView(context).apply {
                TextViewSetup.setSizeAndLayout(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    this,
                    TypedValue.COMPLEX_UNIT_PX,
                    10f
                )
                setTextColor(ContextCompat.getColor(context, R.color.resume_b_primary_text_color))
                typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)

                text = experience.customDescription
            }

            layout.addView(nameView)
            layout.addView(descriptionView)

            layout
        }
    }

    /**
     * Returns a full-width bar 2 px high with an 18 px top margin in the divider color, or null
     * when there is no context.
     */
    fun createDivider(): View? {
        val context = this.context ?: return null

        return View(context).apply {
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                2
            )
            params.setMargins(params.leftMargin, 18, params.rightMargin, params.bottomMargin)
            setBackgroundColor(ContextCompat.getColor(context, R.color.resume_b_divider_color))
            layoutParams = params
        }
    }

    /**
     * Builds an education entry of three lines: the bulleted course title, the institution name,
     * and the course status with its date. Returns null when context is null.
     */
    fun createEducationEntry(experience: Experience): LinearLayout? {
        val context = this.context ?: return null

        val layout = LinearLayout(context)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(params.leftMargin, 12, params.rightMargin, params.bottomMargin)

        val titleView = TextViewFactory.createTextView(layout, params, LinearLayout.VERTICAL, context)
        val titleParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The title gets its own wrap-content params here, which replace any set through
        // createTextView, and 16 px of right padding.
        titleView.setPadding(0, 0, 16, 0)
        titleView.layoutParams = titleParams
        // Sized directly in raw pixels instead of through TextViewSetup.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13f)
        titleView.setTextColor(ContextCompat.getColor(context, R.color.resume_b_primary_text_color))
        titleView.typeface = ResourcesCompat.getFont(context, R.font.montserrat_semi_bold)
        titleView.text = "• ${experience.courseTitle(context)}"

        val institutionView = AppCompatTextView(context).apply {
            TextViewSetup.setSizeAndLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                this,
                TypedValue.COMPLEX_UNIT_PX,
                10f
            )
            setTextColor(ContextCompat.getColor(context, R.color.resume_b_primary_text_color))
            typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)

            text = experience.institutionName
        }

        val statusView = AppCompatTextView(context).apply {
            TextViewSetup.setSizeAndLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                this,
                TypedValue.COMPLEX_UNIT_PX,
                10f
            )
            setTextColor(ContextCompat.getColor(context, R.color.resume_b_primary_text_color))
            typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)

            // "|" is passed to courseStatusWithDate as the separator between status and date.
            text = experience.courseStatusWithDate(context, "|")
        }

        layout.addView(titleView)
        layout.addView(institutionView)
        layout.addView(statusView)

        return layout
    }

    /**
     * Builds a one-line language entry: the language name in bold, then " | " and the level text
     * in the regular font. Returns null when context is null.
     */
    fun createLanguageEntry(experience: Experience): LinearLayout? {
        val context = this.context ?: return null

        val layout = LinearLayout(context)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(params.leftMargin, 12, params.rightMargin, params.bottomMargin)

        val languageView = TextViewFactory.createTextView(layout, params, LinearLayout.VERTICAL, context)
        TextViewSetup.setSizeAndLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            languageView,
            TypedValue.COMPLEX_UNIT_PX,
            13f
        )
        languageView.setTextColor(ContextCompat.getColor(context, R.color.resume_b_primary_text_color))
        languageView.typeface = ResourcesCompat.getFont(context, R.font.montserrat)

        val builder = SpannableStringBuilder().apply {
            val boldSpan = StyleSpan(Typeface.BOLD)
            // The builder is still empty, so both spans start at 0 and cover only the language
            // name appended next.
            val boldSpanStart = length
            val font = ResourcesCompat.getFont(context, R.font.montserrat_bold)
            // StyleSpan takes only the style flags of the loaded font, not the font itself. If
            // getFont returns null, the style of Typeface.DEFAULT is used.
            val customSpan = StyleSpan((font ?: Typeface.DEFAULT).style)
            val customSpanStart = length

            append(experience.language)

            // SPAN_INCLUSIVE_EXCLUSIVE does not stretch a span over text appended at its end, so "
            // | " and the level text stay unbolded.
            setSpan(customSpan, customSpanStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(boldSpan, boldSpanStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            append(" | ")

            append(experience.languageLevelText(context))
        }
        languageView.text = SpannedString(builder)

        layout.addView(languageView)

        return layout
    }

    /**
     * Builds the references title as its own wrap-content LinearLayout with a 14 px top margin.
     * Returns null without a context.
     */
    fun createReferencesHeader(): LinearLayout? {
        val context = this.context ?: return null

        val layout = LinearLayout(context)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(params.leftMargin, 14, params.rightMargin, params.bottomMargin)

        val header = TextViewFactory.createTextView(layout, params, LinearLayout.VERTICAL, context)
        TextViewSetup.setSizeAndLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            header,
            TypedValue.COMPLEX_UNIT_PX,
            14f
        )
        header.setTextColor(ContextCompat.getColor(context, R.color.resume_b_primary_text_color))
        header.typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
        header.text = context.getString(R.string.references)

        layout.addView(header)

        return layout
    }

    /**
     * Same structure as createLanguageEntry, using skill and skillLevelText: the skill name in
     * bold, then " | " and the level.
     */
    fun createSkillEntry(experience: Experience): LinearLayout? {
        val context = this.context ?: return null

        val layout = LinearLayout(context)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(params.leftMargin, 12, params.rightMargin, params.bottomMargin)

        val skillView = TextViewFactory.createTextView(layout, params, LinearLayout.VERTICAL, context)
        TextViewSetup.setSizeAndLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            skillView,
            TypedValue.COMPLEX_UNIT_PX,
            13f
        )
        skillView.setTextColor(ContextCompat.getColor(context, R.color.resume_b_primary_text_color))
        skillView.typeface = ResourcesCompat.getFont(context, R.font.montserrat)

        val builder = SpannableStringBuilder().apply {
            val boldSpan = StyleSpan(Typeface.BOLD)
            val boldSpanStart = length
            val font = ResourcesCompat.getFont(context, R.font.montserrat_bold)
            val customSpan = StyleSpan((font ?: Typeface.DEFAULT).style)
            val customSpanStart = length

            append(experience.skill)

            setSpan(customSpan, customSpanStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(boldSpan, boldSpanStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            append(" | ")

            append(experience.skillLevelText(context))
        }
        skillView.text = SpannedString(builder)

        layout.addView(skillView)

        return layout
    }

    /**
     * Builds an experience entry: a bulleted "role | company" title at 13 px, a period line filled
     * by setPeriodText, and the activities text. Returns null when context is null.
     */
    fun buildExperienceView(experience: Experience): LinearLayout? {
        val context = this.context ?: return null

        val layout = LinearLayout(context)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(params.leftMargin, 12, params.rightMargin, params.bottomMargin)

        val titleView = TextViewFactory.createTextView(layout, params, LinearLayout.VERTICAL, context)
        TextViewSetup.setSizeAndLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            titleView,
            TypedValue.COMPLEX_UNIT_PX,
            13f
        )
        titleView.setTextColor(ContextCompat.getColor(context, R.color.resume_b_primary_text_color))
        titleView.typeface = ResourcesCompat.getFont(context, R.font.montserrat_semi_bold)
        titleView.text = "• ${experience.role} | ${experience.company}"

        val periodView = AppCompatTextView(context).apply {
            TextViewSetup.setSizeAndLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                this,
                TypedValue.COMPLEX_UNIT_PX,
                10f
            )
            setTextColor(ContextCompat.getColor(context, R.color.resume_b_primary_text_color))
            typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)
            setPeriodText(experience)
        }

        val activitiesView = AppCompatTextView(context).apply {
            // Activities use their own params to put an 8 px gap between the period line and the
            // activities text.
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .WRAP_CONTENT).apply {
                setMargins(leftMargin, 8, rightMargin, bottomMargin)
            }
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 10f)
            setTextColor(ContextCompat.getColor(context, R.color.resume_b_primary_text_color))
            typeface = ResourcesCompat.getFont(context, R.font.montserrat)
            text = experience.activities
        }

        layout.addView(titleView)
        layout.addView(periodView)
        layout.addView(activitiesView)

        return layout
    }

    /**
     * Sorts by conclusionDate ascending. compareValues orders null before any value, so an undated
     * entry comes first.
     */
    private object ConclusionDateComparator : Comparator<Experience> {
        override fun compare(o1: Experience, o2: Experience): Int {
            return compareValues(o1.conclusionDate, o2.conclusionDate)
        }
    }

    /**
     * Swapping the operands gives descending conclusionDate, so an undated entry comes last.
     */
    private object ReverseConclusionDateComparator : Comparator<Experience> {
        override fun compare(o1: Experience, o2: Experience): Int {
            return compareValues(o2.conclusionDate, o1.conclusionDate)
        }
    }

    /**
     * Sorts by startDate descending, latest first. A null startDate, if present, sorts last.
     */
    private object StartDateComparator : Comparator<Experience> {
        override fun compare(o1: Experience, o2: Experience): Int {
            return compareValues(o2.startDate, o1.startDate)
        }
    }

    /**
     * Sorts by languageLevel, highest first. A null level, if present, sorts last.
     */
    private object LanguageLevelComparator : Comparator<Experience> {
        override fun compare(o1: Experience, o2: Experience): Int {
            return compareValues(o2.languageLevel, o1.languageLevel)
        }
    }

    /**
     * Sorts by skillLevel, highest first. A null level, if present, sorts last.
     */
    private object SkillLevelComparator : Comparator<Experience> {
        override fun compare(o1: Experience, o2: Experience): Int {
            return compareValues(o2.skillLevel, o1.skillLevel)
        }
    }

    /**
     * True when courses are enabled and present, or when hasReferences is true.
     */
    fun hasCoursesOrReferences(): Boolean {
        return (resume.courseEnabled && resume.courseXPS.isNotEmpty()) || hasReferences()
    }

    /**
     * Also true with only skills or languages, so every check built on it counts those sections
     * too.
     */
    fun hasReferences(): Boolean {
        return hasSkillsOrLanguages() ||
                (resume.referencesEnabled && resume.referencesXPS.isNotEmpty())
    }

    /**
     * Base of the chain: true when an enabled skill or language list is non-empty.
     */
    fun hasSkillsOrLanguages(): Boolean {
        return (resume.skillEnabled && resume.skillXPS.isNotEmpty()) ||
                (resume.languageEnabled && resume.languageXPS.isNotEmpty())
    }
}
