/*
 * Builds paginated resume pages as Android views from a Resume and lists of Experience entries.
 * addPage inflates one page, checks that its required child views exist and appends a
 * ResumeModelDHolder for it to pages. populatePersonalInfoLayout fills the header and
 * personal-info panel of the current page, and each add* method turns entries into LinearLayout
 * blocks. Every block goes through addSectionLayout, which places it in container 0, 1 or 2 of the
 * current page, lays the page out and moves the block onto a newly added page when the main layout
 * reaches pageHeight minus footerHeight. With no current page, the population and add* calls
 * change nothing, so addPage has to run first.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.card.MaterialCardView
import com.ixtevik.curriculo.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Uses ResumeModelDHolder as the page type of PageBuilder. The injected LayoutInflater is read
 * only by addPage, which uses it to inflate each new page from R.layout.resume_model_d.
 */
class ResumeModelDGenerator(private val layoutInflater: LayoutInflater) : PageBuilder<ResumeModelDHolder>() {

    /**
     * Together with footerHeight this sets the overflow limit used in addSectionLayout, where it
     * is compared with View.getHeight of infosMainLayout. Those heights are in pixels, and every
     * text size in the class is set with COMPLEX_UNIT_PX, so all sizes here are raw pixels rather
     * than density-independent units.
     */
    override val pageHeight: Int = 840
    override val pageWidth: Int = 594
    /**
     * Subtracted from pageHeight in addSectionLayout's overflow test. A page counts as full once
     * its main layout is 840 − 43 = 797 or taller.
     */
    override val footerHeight = 43
    /**
     * The layout is inflated with a null parent and attachToRoot false, so the page is not
     * attached to any view tree here. Every listed id is looked up in turn. Some views are fetched
     * only to prove that they exist and are then dropped: aboutMeBottomMargin, addressIcon,
     * headerTextsLayout, mailIcon, phoneIcon and pictureCard. Only when all lookups succeed is a
     * holder built and appended to pages.
     */
    override fun addPage() {
        val view = layoutInflater.inflate(R.layout.resume_model_d, null, false)
        // id of the view being looked up, reported when it is missing from the layout
        var missingId = R.id.aboutMe
        // Inside the labelled run block, return@bind leaves only the lambda, so control falls
        // through to the throw below. For that reason missingId is assigned before each lookup. If
        // one assignment were skipped, a failed lookup would report the id of the view checked
        // before it.
        run bind@{
            // A view found under the id but of another class makes the as-cast throw
            // ClassCastException. In that case the missing-view message is never reached.
            val aboutMe = findChildViewById(R.id.aboutMe, view) as AppCompatTextView? ?: return@bind
            missingId = R.id.aboutMeBottomMargin
            findChildViewById(R.id.aboutMeBottomMargin, view) as Space? ?: return@bind
            missingId = R.id.address
            val address = findChildViewById(R.id.address, view) as AppCompatTextView? ?: return@bind
            missingId = R.id.addressIcon
            findChildViewById(R.id.addressIcon, view) as AppCompatImageView? ?: return@bind
            missingId = R.id.age
            val age = findChildViewById(R.id.age, view) as AppCompatTextView? ?: return@bind
            missingId = R.id.ageIcon
            val ageIcon = findChildViewById(R.id.ageIcon, view) as AppCompatImageView? ?: return@bind
            missingId = R.id.cnhCategory
            val cnhCategory = findChildViewById(R.id.cnhCategory, view) as AppCompatTextView? ?: return@bind
            missingId = R.id.cnhCategoryIcon
            val cnhCategoryIcon = findChildViewById(R.id.cnhCategoryIcon, view) as AppCompatImageView? ?: return@bind
            missingId = R.id.email
            val email = findChildViewById(R.id.email, view) as AppCompatTextView? ?: return@bind
            missingId = R.id.headerTextsLayout
            findChildViewById(R.id.headerTextsLayout, view) as LinearLayout? ?: return@bind
            missingId = R.id.headerTextsLayoutDivider
            // No cast is applied here, so the divider may be a view of any class, and the holder
            // receives it as a plain View.
            val headerTextsDivider = findChildViewById(R.id.headerTextsLayoutDivider, view) ?: return@bind
            missingId = R.id.infosMainLayout
            val infosMainLayout = findChildViewById(R.id.infosMainLayout, view) as LinearLayout? ?: return@bind
            missingId = R.id.link
            val link = findChildViewById(R.id.link, view) as AppCompatTextView? ?: return@bind
            missingId = R.id.linkIcon
            val linkIcon = findChildViewById(R.id.linkIcon, view) as AppCompatImageView? ?: return@bind
            missingId = R.id.mailIcon
            findChildViewById(R.id.mailIcon, view) as AppCompatImageView? ?: return@bind
            missingId = R.id.maritalStatus
            val maritalStatus = findChildViewById(R.id.maritalStatus, view) as AppCompatTextView? ?: return@bind
            missingId = R.id.maritalStatusIcon
            val maritalStatusIcon = findChildViewById(R.id.maritalStatusIcon, view) as AppCompatImageView? ?: return@bind
            missingId = R.id.name
            val name = findChildViewById(R.id.name, view) as AppCompatTextView? ?: return@bind
            missingId = R.id.othersXpsContainer
            val othersXpsContainer = findChildViewById(R.id.othersXpsContainer, view) as LinearLayout? ?: return@bind
            missingId = R.id.personalInfosBackground
            val personalInfoBackground = findChildViewById(R.id.personalInfosBackground, view) as FrameLayout? ?: return@bind
            missingId = R.id.personalInfosLayout
            val personalInfoLayout = findChildViewById(R.id.personalInfosLayout, view) as ConstraintLayout? ?: return@bind
            missingId = R.id.personalInfosMinHeightBackground
            val personalInfosMinHeightBackground =
                findChildViewById(R.id.personalInfosMinHeightBackground, view) as FrameLayout? ?: return@bind
            missingId = R.id.phoneIcon
            findChildViewById(R.id.phoneIcon, view) as AppCompatImageView? ?: return@bind
            missingId = R.id.phoneNumber
            val phoneNumber = findChildViewById(R.id.phoneNumber, view) as AppCompatTextView? ?: return@bind
            missingId = R.id.picture
            val picture = findChildViewById(R.id.picture, view) as AppCompatImageView? ?: return@bind
            missingId = R.id.pictureCard
            findChildViewById(R.id.pictureCard, view) as MaterialCardView? ?: return@bind
            missingId = R.id.pictureSpacer
            val pictureSpacer = findChildViewById(R.id.pictureSpacer, view) as Space? ?: return@bind
            missingId = R.id.profession
            val profession = findChildViewById(R.id.profession, view) as AppCompatTextView? ?: return@bind
            missingId = R.id.referencesContainer
            val referencesContainer = findChildViewById(R.id.referencesContainer, view) as LinearLayout? ?: return@bind
            missingId = R.id.skillsContainer
            val skillsContainer = findChildViewById(R.id.skillsContainer, view) as LinearLayout? ?: return@bind

            // The root view is cast to LinearLayout, so the top-level element of the inflated
            // layout has to be one, or this line throws. The arguments are positional, so their
            // order has to follow ResumeModelDHolder's parameter list exactly.
            val holder = ResumeModelDHolder(
                view as LinearLayout,
                aboutMe,
                address,
                age,
                ageIcon,
                cnhCategory,
                cnhCategoryIcon,
                email,
                headerTextsDivider,
                infosMainLayout,
                link,
                linkIcon,
                maritalStatus,
                maritalStatusIcon,
                name,
                othersXpsContainer,
                personalInfoBackground,
                personalInfoLayout,
                personalInfosMinHeightBackground,
                phoneNumber,
                picture,
                pictureSpacer,
                profession,
                referencesContainer,
                skillsContainer
            )
            // addSectionLayout depends on this append. It calls addPage and then reads currentPage
            // again to continue on the new holder.
            this.pages.add(holder)
            // This plain return leaves addPage itself, not only the lambda. As a result, the throw
            // after the block runs only when a lookup inside it failed.
            return
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the exception
        // message names the missing view instead of printing a bare integer.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Fills the current page's header and side panel from resume and changes nothing when there is
     * no current page. The function suspends only while the photo is decoded on Dispatchers.IO.
     * withContext then resumes on the caller's dispatcher before any view is touched. Optional
     * rows are switched to visible only when they receive content: the picture, age, link, marital
     * status, cnhCategory and the about-me text. Otherwise their visibility stays as the inflated
     * layout set it.
     */
    override suspend fun populatePersonalInfoLayout(resume: Resume) {
        currentPage?.let {
            val ctx = this.context
            // The name is split on single spaces. For example, "Alpha Beta Gamma" gives firstName
            // "Alpha", and the next line gives lastName "Beta Gamma", rendered as <b>Alpha</b>
            // Beta Gamma. A one-word name keeps the whole name as firstName and an empty lastName.
            val nameParts = resume.name.split(" ")
            val firstName = if (nameParts.size > 1) nameParts[0] else resume.name
            // drop(1) keeps every word after the first and joinToString restores single spaces
            // between them. An empty piece from a doubled space survives the join, so "Alpha
            // Beta" yields lastName " Beta".
            val lastName = resume.name.split(" ").let { if (it.size > 1) it.drop(1).joinToString(" ") else "" }
            val validHtmlName = "<b>$firstName</b> $lastName"
            // fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24 (N), so older devices
            // use the one-argument form. Both return a Spanned with the first name in bold, which
            // stays bold when assigned as the TextView text.
            val htmlName: Spanned =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(validHtmlName, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(validHtmlName)
                }
            it.name.text = htmlName
            it.profession.text = resume.role
            // An empty resumePhotoPath skips both the decoding and the visibility changes.
            // pictureSpacer is hidden only when decoding returned a bitmap. The picture view is
            // shown whenever a path is set, even if no bitmap was applied to it here.
            if (resume.resumePhotoPath.isNotEmpty()) {
                // The decode runs on the IO dispatcher, so file work stays off the calling thread.
                // Only the resulting Bitmap, which may be null, comes back for use on the views.
                val bitmap: Bitmap? = withContext(Dispatchers.IO) { loadPhotoBitmap(resume.resumePhotoPath) }
                if (bitmap != null) {
                    it.picture.setImageBitmap(bitmap)
                    ViewVisibilityUtils.hide(it.pictureSpacer)
                }
                ViewVisibilityUtils.show(it.picture)
            }
            // A null personalInfo skips this whole block. Phone, address and email then keep
            // whatever text the layout gave them, and the optional personal rows keep their
            // inflated visibility.
            resume.personalInfo?.let { personalInfo ->
                personalInfo.birthDay?.let { birthDay ->
                    it.age.text = ctx?.getString(R.string.age_field, getAge(birthDay).toString())
                    ViewVisibilityUtils.show(it.age)
                    ViewVisibilityUtils.show(it.ageIcon)
                }
                // Phone, address and email are assigned without any check, including null or empty
                // values, and their visibility is never changed in this method.
                it.phoneNumber.text = personalInfo.phoneNumber
                it.address.text = personalInfo.compoundAddress
                it.email.text = personalInfo.email
                // A null link makes the safe call produce null, and null == true is false. So only
                // a non-empty link shows the link text together with its icon, and an empty string
                // counts the same as null.
                if (personalInfo.link?.isNotEmpty() == true) {
                    val linkView = it.link
                    ViewVisibilityUtils.show(linkView)
                    ViewVisibilityUtils.show(it.linkIcon)
                    linkView.text = personalInfo.link
                }
                // Codes 0 to 8 each select one string resource; any other code, including null,
                // maps to an empty string. A null ctx gives a null text instead. For example, code
                // 3 with a context shows the m_married text and both views, while code 9 leaves
                // both views as they were.
                val maritalStatus = when (personalInfo.maritalStatus) {
                    0 -> ctx?.getString(R.string.m_single)
                    1 -> ctx?.getString(R.string.f_single)
                    2 -> ctx?.getString(R.string.stable_union)
                    3 -> ctx?.getString(R.string.m_married)
                    4 -> ctx?.getString(R.string.f_married)
                    5 -> ctx?.getString(R.string.m_divorced)
                    6 -> ctx?.getString(R.string.f_divorced)
                    7 -> ctx?.getString(R.string.widower)
                    8 -> ctx?.getString(R.string.widow)
                    else -> ""
                }
                val maritalStatusView = it.maritalStatus
                maritalStatusView.text = maritalStatus
                // The check reads the view's text back rather than the local value. setText(null)
                // displays as empty, so one isNotEmpty test covers the null-context case and the
                // unknown-code case alike.
                if (maritalStatusView.text.toString().isNotEmpty()) {
                    ViewVisibilityUtils.show(maritalStatusView)
                    ViewVisibilityUtils.show(it.maritalStatusIcon)
                }
                // Uses the same scheme as marital status: codes 0 to 8 pick a category string that
                // is inserted into cnh_category_placeholder, and other codes give an empty string.
                // ctx is a local val, so after ctx?. the inner ctx.getString calls are smart-cast
                // and only run when ctx is non-null.
                val cnhCategory = when (personalInfo.cnhCategory) {
                    0 -> ctx?.getString(R.string.cnh_category_placeholder, ctx.getString(R.string.cnh_category_a))
                    1 -> ctx?.getString(R.string.cnh_category_placeholder, ctx.getString(R.string.cnh_category_b))
                    2 -> ctx?.getString(R.string.cnh_category_placeholder, ctx.getString(R.string.cnh_category_ab))
                    3 -> ctx?.getString(R.string.cnh_category_placeholder, ctx.getString(R.string.cnh_category_c))
                    4 -> ctx?.getString(R.string.cnh_category_placeholder, ctx.getString(R.string.cnh_category_ac))
                    5 -> ctx?.getString(R.string.cnh_category_placeholder, ctx.getString(R.string.cnh_category_d))
                    6 -> ctx?.getString(R.string.cnh_category_placeholder, ctx.getString(R.string.cnh_category_ad))
                    7 -> ctx?.getString(R.string.cnh_category_placeholder, ctx.getString(R.string.cnh_category_e))
                    8 -> ctx?.getString(R.string.cnh_category_placeholder, ctx.getString(R.string.cnh_category_ae))
                    else -> ""
                }
                val cnhCategoryView = it.cnhCategory
                cnhCategoryView.text = cnhCategory
                if (cnhCategoryView.text.toString().isNotEmpty()) {
                    ViewVisibilityUtils.show(cnhCategoryView)
                    ViewVisibilityUtils.show(it.cnhCategoryIcon)
                }
            }
            // The about-me view is shown whenever an objective object exists, even when its
            // professionalResume text is null or empty.
            resume.objective?.let { objective ->
                it.aboutMe.text = objective.professionalResume

                ViewVisibilityUtils.show(it.aboutMe)
            }

            // The panel is made visible in every case that has a current page, even when both
            // personalInfo and objective are null and only the name, role and picture were set.
            ViewVisibilityUtils.show(it.personalInfosLayout)
        }
    }

    /**
     * Adds at most five experiences, without filtering by type, to container 0 through
     * addSectionLayout, so any entry can move to a new page. The first entry is wrapped together
     * with the experience title row and a 36-pixel top margin, and later entries are added as bare
     * items. isFirst turns false after the first pass even when no view could be built for it, so
     * the title is never retried.
     */
    override fun addExperiences(professionalXPs: List<Experience>) {
        var isFirst = true
        // sortedWith returns a new list, so the caller's list keeps its order. StartDateComparator
        // puts the newest start first and undated entries last. take(5) then keeps the first five,
        // so seven experiences leave out the two oldest or undated ones.
        professionalXPs.sortedWith(StartDateComparator()).take(5).forEach {
            val xpItem =
                if (!isFirst) {
                    createExperienceItem(it)
                } else {
                    // Without a context this yields null, and the null check below then drops the
                    // whole titled block for this entry.
                    context?.let { context ->
                        val linearLayoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        // Only the top margin changes, to open a 36-pixel gap before the section.
                        // The other three values are read back from the fresh params, whose
                        // margins start at zero.
                        linearLayoutParams.setMargins(
                            linearLayoutParams.leftMargin,
                            36,
                            linearLayoutParams.rightMargin,
                            linearLayoutParams.bottomMargin
                        )
                        // Builds one vertical unit: a horizontal title row (the text followed by a
                        // divider that fills the remaining width) above the first item.
                        // addSectionLayout moves blocks whole, so the title is always moved
                        // together with its first entry and never left alone at the bottom of a
                        // page.
                        LinearLayout(context).apply {
                            layoutParams = linearLayoutParams
                            orientation = LinearLayout.VERTICAL
                            addView(
                                LinearLayout(context).apply {
                                    layoutParams =
                                        LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT
                                        )
                                    orientation = LinearLayout.HORIZONTAL
                                    addView(
                                        AppCompatTextView(context).apply {
                                            layoutParams =
                                                LinearLayout.LayoutParams(
                                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                                )
                                            gravity = Gravity.CENTER
                                            // The 14-pixel size is applied as a raw pixel value
                                            // through COMPLEX_UNIT_PX. Title rows in every section
                                            // use this same size, the same capitals and the same
                                            // bold font.
                                            setTextSize(TypedValue.COMPLEX_UNIT_PX, 14f)
                                            isAllCaps = true
                                            setTextColor(ContextCompat.getColor(context, R.color.resume_d_headline_color))
                                            typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
                                            text = context.getText(R.string.experience)
                                        }
                                    )
                                    addView(createDivider())
                                }
                            )
                            // The inner item keeps its own margins of 15 left and 10 top inside
                            // the titled block, so the first entry lines up with the bare items
                            // that follow.
                            addView(createExperienceItem(it))
                        }
                    }
                }
            // A null item, which happens only without a context, is simply not added. The loop
            // still counts it as the first entry.
            if (xpItem != null) {
                addSectionLayout(
                    0,
                    xpItem
                )
            }
            isFirst = false
        }
    }

    /**
     * Sorts courses by conclusionDate ascending; compareValues ranks null below any value, so
     * undated entries come first. take(5) runs before the experienceType 4 filter, so fewer than
     * five courses appear when the five kept entries include other types. The courses title is
     * attached to the first kept course.
     */
    override fun addCourses(courses: List<Experience>) {
        var isFirst = true
        courses.sortedWith(ConclusionDateAscComparator()).take(5).forEach {
            if (it.experienceType == 4) {
                val courseItem =
                    if (!isFirst) {
                        createCourseItem(it)
                    } else {
                        context?.let { context ->
                            val linearLayoutParams =
                                LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                            linearLayoutParams.setMargins(
                                linearLayoutParams.leftMargin,
                                36,
                                linearLayoutParams.rightMargin,
                                linearLayoutParams.bottomMargin
                            )
                            LinearLayout(context).apply {
                                layoutParams = linearLayoutParams
                                orientation = LinearLayout.VERTICAL
                                addView(
                                    LinearLayout(context).apply {
                                        layoutParams =
                                            LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                LinearLayout.LayoutParams.WRAP_CONTENT
                                            )
                                        orientation = LinearLayout.HORIZONTAL
                                        addView(
                                            AppCompatTextView(context).apply {
                                                layoutParams =
                                                    LinearLayout.LayoutParams(
                                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                                    )
                                                gravity = Gravity.CENTER
                                                setTextSize(TypedValue.COMPLEX_UNIT_PX, 14f)
                                                isAllCaps = true
                                                setTextColor(ContextCompat.getColor(context, R.color.resume_d_headline_color))
                                                typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
                                                text = context.getText(R.string.courses)
                                            }
                                        )
                                        addView(createDivider())
                                    }
                                )
                                addView(createCourseItem(it))
                            }
                        }
                    }
                // isFirst is cleared only inside the type check, so an entry of another type
                // placed earlier in the list never uses up the title.
                courseItem?.let { addSectionLayout(0, it) }
                isFirst = false
            }
        }
    }

    /**
     * Takes the five entries with the latest conclusionDate, with undated entries last, and does
     * not filter by type. The education title goes with the first of them, and each block goes to
     * container 0.
     */
    override fun addEducation(degrees: List<Experience>) {
        var isFirst = true
        degrees.sortedWith(ConclusionDateDescComparator()).take(5).forEach {
            val educationItem =
                if (!isFirst) {
                    createEducationItem(it)
                } else {
                    context?.let { context ->
                        val linearLayoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        linearLayoutParams.setMargins(
                            linearLayoutParams.leftMargin,
                            36,
                            linearLayoutParams.rightMargin,
                            linearLayoutParams.bottomMargin
                        )
                        LinearLayout(context).apply {
                            layoutParams = linearLayoutParams
                            orientation = LinearLayout.VERTICAL
                            addView(
                                LinearLayout(context).apply {
                                    layoutParams =
                                        LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT
                                        )
                                    orientation = LinearLayout.HORIZONTAL
                                    addView(
                                        AppCompatTextView(context).apply {
                                            layoutParams =
                                                LinearLayout.LayoutParams(
                                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                                )
                                            gravity = Gravity.CENTER
                                            setTextSize(TypedValue.COMPLEX_UNIT_PX, 14f)
                                            isAllCaps = true
                                            setTextColor(ContextCompat.getColor(context, R.color.resume_d_headline_color))
                                            typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
                                            text = context.getText(R.string.education)
                                        }
                                    )
                                    addView(createDivider())
                                }
                            )
                            addView(createEducationItem(it))
                        }
                    }
                }
            educationItem?.let { addSectionLayout(0, it) }
            isFirst = false
        }
    }

    /**
     * Lays out type-3 skills two per row in container 1, highest skillLevel first and with no
     * upper limit. Cells collect in xpItems and are flushed into a row when index is odd, or when
     * it is the last index and above zero. The first flush is wrapped in a column under the skills
     * header, and later flushes add the row alone. For example, five skills at indexes 0 to 4
     * flush at 1 (cells 0 and 1 with the header), at 3 (cells 2 and 3) and at 4 (cell 4 alone,
     * bottom margin 21).
     */
    override fun addSkills(skills: List<Experience>) {
        val xpItems = mutableListOf<LinearLayout>()
        // isFirstColumn puts the skills header only on the first flushed row. addMarginTop gives
        // only that first flushed layout a top margin of 36, which sets it apart from whatever
        // precedes it in the container.
        var isFirstColumn = true
        var addMarginTop = true
        // index counts positions in the whole sorted list, including entries of other types.
        // Pairing therefore follows list positions rather than the number of skills already
        // placed.
        skills.sortedWith(SkillLevelComparator()).forEachIndexed { index, it ->
            if (it.experienceType == 3) {
                val skillItem =
                    this.context?.let { context ->
                        val linearLayoutParams =
                            LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                // A width of 0 with weight 1 makes the cells in a row split it
                                // equally, and a lone last cell fills the full row width. The side
                                // margins of 21 and 36 repeat those of the skills header, so the
                                // cells line up with its title.
                                setMargins(21, 10, 36, bottomMargin)
                                weight = 1f
                            }

                        LinearLayout(context).apply {
                            layoutParams = linearLayoutParams
                            orientation = LinearLayout.VERTICAL
                            addView(
                                AppCompatTextView(context).apply {
                                    layoutParams =
                                        LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT
                                        )
                                    setTextSize(TypedValue.COMPLEX_UNIT_PX, 11.0f)
                                    setTextColor(ContextCompat.getColor(context, R.color.resume_d_headline_color))
                                    typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
                                    text = it.skill
                                }
                            )
                            addView(
                                AppCompatTextView(context).apply {
                                    layoutParams =
                                        LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT
                                        )
                                    setTextSize(TypedValue.COMPLEX_UNIT_PX, 9.6f)
                                    setTextColor(ContextCompat.getColor(context, R.color.resume_d_body_color))
                                    typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)
                                    text = it.skillLevelText(context)
                                }
                            )
                        }
                    }
                skillItem?.let { item ->
                    xpItems.add(item)
                    // skills.size counts the whole input list. With exactly one entry, the cell is
                    // placed at once: bottom margin 21, a column with the header and one row, a
                    // top margin of 36 and the panel background, all in container 1. The flush
                    // test below cannot pass then, because index 0 is even and not above zero.
                    if (skills.size == 1) {
                        val lp = item.layoutParams as ViewGroup.MarginLayoutParams
                        lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, 21)
                        item.layoutParams = lp

                        createColumnLayout()
                            ?.apply {
                                addView(createSkillsSection())
                                addView(createRowLayout()?.apply { addView(item) })
                            }
                            ?.let { resultLayoutRef ->
                                val columnLp = resultLayoutRef.layoutParams as ViewGroup.MarginLayoutParams
                                columnLp.setMargins(columnLp.leftMargin, 36, columnLp.rightMargin, columnLp.bottomMargin)
                                resultLayoutRef.layoutParams = columnLp
                                resultLayoutRef.setBackgroundColor(
                                    ContextCompat.getColor(
                                        resultLayoutRef.context,
                                        R.color.resume_d_personal_infos_background_color
                                    )
                                )
                                addSectionLayout(1, resultLayoutRef)
                            }
                    }
                }
                // (index + 1) % 2 == 0 is true at indexes 1, 3, 5 and so on. The second part
                // flushes an odd leftover cell at the end of the list. The index > 0 guard stops a
                // one-entry list from being flushed here as well as in the branch above.
                if ((index + 1) % 2 == 0 || (index == skills.lastIndex && index > 0)) {
                    createRowLayout()?.let { rowLayout ->
                        xpItems.forEach { xpItem ->
                            rowLayout.addView(
                                xpItem
                            )
                        }
                        // Only the cell from the current pass gets the bottom margin of 21, and
                        // only when it sits at the last index of the list. Reassigning
                        // layoutParams after the cell is already inside the row still takes
                        // effect, because setLayoutParams requests a new layout.
                        if (index == skills.lastIndex && skillItem != null) {
                            val lp = skillItem.layoutParams as ViewGroup.MarginLayoutParams
                            lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, 21)
                            skillItem.layoutParams = lp
                        }
                        // The first flush builds a column holding the header and then the row, and
                        // later flushes hand over the bare row. Each call therefore shows one
                        // skills header, even when later rows move to another page.
                        val resultLayoutRef =
                            if (isFirstColumn) {
                                isFirstColumn = false
                                createColumnLayout()
                                    ?.also {
                                        it.addView(createSkillsSection())
                                        it.addView(rowLayout)
                                    }
                            } else {
                                rowLayout
                            }
                        if (resultLayoutRef != null) {
                            if (addMarginTop) {
                                val lp = resultLayoutRef.layoutParams as ViewGroup.MarginLayoutParams
                                lp.setMargins(lp.leftMargin, 36, lp.rightMargin, lp.bottomMargin)
                                resultLayoutRef.layoutParams = lp
                                addMarginTop = false
                            }
                            // Every flushed layout, whether column or bare row, gets the panel
                            // background colour. Rows stacked in the skills container therefore
                            // show one continuous colour band.
                            resultLayoutRef.setBackgroundColor(
                                ContextCompat.getColor(
                                    resultLayoutRef.context,
                                    R.color.resume_d_personal_infos_background_color
                                )
                            )
                            addSectionLayout(1, resultLayoutRef)
                        }
                        // The cells are already attached to the row at this point, so clearing the
                        // list only starts collecting the next pair.
                        xpItems.clear()
                    }
                }
            }
        }
    }

    /**
     * Uses the same pairing rules as addSkills for type-2 entries, highest languageLevel first,
     * but sends the blocks to container 0. There is no extra bottom margin, top-margin flag or
     * background here. The 36-pixel gap comes from the top margin inside createLanguagesHeader. A
     * one-entry list goes straight into a column with the header and a single row.
     */
    override fun addLanguages(languages: List<Experience>) {
        val xpItems = mutableListOf<LinearLayout>()
        var isFirstColumn = true
        languages.sortedWith(LanguageLevelComparator()).forEachIndexed { index, it ->
            if (it.experienceType == 2) {
                val languageItem =
                    this.context?.let { context ->
                        val linearLayoutParams =
                            LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                // Language cells use a left margin of 15 and a top margin of 10
                                // and keep the default right margin, unlike the 21 and 36 side
                                // margins of skill cells.
                                setMargins(15, 10, rightMargin, bottomMargin)
                                weight = 1f
                            }

                        LinearLayout(context).apply {
                            layoutParams = linearLayoutParams
                            orientation = LinearLayout.VERTICAL
                            addView(
                                AppCompatTextView(context).apply {
                                    layoutParams =
                                        LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT
                                        )
                                    setTextSize(TypedValue.COMPLEX_UNIT_PX, 11.0f)
                                    setTextColor(ContextCompat.getColor(context, R.color.resume_d_headline_color))
                                    typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
                                    text = it.language
                                }
                            )
                            addView(
                                AppCompatTextView(context).apply {
                                    layoutParams =
                                        LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT
                                        )
                                    setTextSize(TypedValue.COMPLEX_UNIT_PX, 9.6f)
                                    setTextColor(ContextCompat.getColor(context, R.color.resume_d_body_color))
                                    typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)
                                    text = it.languageLevelText(context)
                                }
                            )
                        }
                    }
                // languages.size counts the whole list before filtering. Only a list of exactly
                // one entry takes this immediate path, and the flush test below stays false for
                // it.
                languageItem?.let { item ->
                    xpItems.add(item)
                    if (languages.size == 1) {
                        createColumnLayout()
                            ?.apply {
                                addView(createLanguagesHeader())
                                addView(createRowLayout()?.apply { addView(item) })
                            }
                            ?.let { resultLayoutRef -> addSectionLayout(0, resultLayoutRef) }
                    }
                }
                if ((index + 1) % 2 == 0 || (index == languages.lastIndex && index > 0)) {
                    createRowLayout()?.let { rowLayout ->
                        xpItems.forEach { xpItem ->
                            rowLayout.addView(
                                xpItem
                            )
                        }
                        val resultLayoutRef =
                            if (isFirstColumn) {
                                isFirstColumn = false
                                createColumnLayout()
                                    ?.also {
                                        it.addView(createLanguagesHeader())
                                        it.addView(rowLayout)
                                    }
                            } else {
                                rowLayout
                            }
                        resultLayoutRef?.let { addSectionLayout(0, it) }
                        xpItems.clear()
                    }
                }
            }
        }
    }

    /**
     * Pairs type-5 entries two per row in the order given, with no sorting and no limit, under the
     * references header in container 2. Each cell stacks the reference name, then company and
     * relation joined by " - ", then an "E-mail: " line, and a "Telefone: " line when the phone is
     * non-empty. Cells in the same row can therefore differ in height.
     */
    override fun addReferences(references: List<Experience>) {
        val xpItems = mutableListOf<LinearLayout>()
        var isFirstColumn = true
        references.forEachIndexed { index, it ->
            if (it.experienceType == 5) {
                val refItem =
                    this.context?.let { context ->
                        val linearLayoutParams =
                            LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                setMargins(15, 10, rightMargin, bottomMargin)
                                weight = 1f
                            }

                        LinearLayout(context).apply {
                            layoutParams = linearLayoutParams
                            orientation = LinearLayout.VERTICAL
                            addView(
                                AppCompatTextView(context).apply {
                                    layoutParams =
                                        LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT
                                        )
                                    setTextSize(TypedValue.COMPLEX_UNIT_PX, 11.0f)
                                    setTextColor(ContextCompat.getColor(context, R.color.resume_d_headline_color))
                                    typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
                                    text = it.referenceName
                                }
                            )
                            addView(
                                AppCompatTextView(context).apply {
                                    layoutParams =
                                        LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT
                                        )
                                    setTextSize(TypedValue.COMPLEX_UNIT_PX, 9.6f)
                                    setTextColor(ContextCompat.getColor(context, R.color.resume_d_body_color))
                                    typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)
                                    text = "${it.referenceCompany} - ${it.referenceProfessionalRelation}"
                                }
                            )
                            addView(
                                AppCompatTextView(context).apply {
                                    layoutParams =
                                        LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT
                                        )
                                    setTextSize(TypedValue.COMPLEX_UNIT_PX, 9.6f)
                                    setTextColor(ContextCompat.getColor(context, R.color.resume_d_body_color))
                                    typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)
                                    text = "E-mail: ${it.referenceEmail}"
                                }
                            )

                            // referencePhone has to be non-null here, because !! throws
                            // NullPointerException otherwise. An empty string only leaves the
                            // phone line out of the cell.
                            if (it.referencePhone!!.isNotEmpty()) {
                                addView(
                                    AppCompatTextView(context).apply {
                                        layoutParams =
                                            LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                                LinearLayout.LayoutParams.WRAP_CONTENT
                                            )
                                        setTextSize(TypedValue.COMPLEX_UNIT_PX, 9.6f)
                                        setTextColor(ContextCompat.getColor(context, R.color.resume_d_body_color))
                                        typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)
                                        text = "Telefone: ${it.referencePhone}"
                                    }
                                )
                            }
                        }
                    }
                refItem?.let { item ->
                    xpItems.add(item)
                    // references.size counts the whole input list. A single reference is placed at
                    // once in a column with the header and one row, and the index-based flush
                    // below never fires for index 0.
                    if (references.size == 1) {
                        createColumnLayout()
                            ?.apply {
                                addView(createReferencesHeader())
                                addView(createRowLayout()?.apply { addView(item) })
                            }
                            ?.let { resultLayoutRef -> addSectionLayout(2, resultLayoutRef) }
                    }
                }
                if ((index + 1) % 2 == 0 || (index == references.lastIndex && index > 0)) {
                    createRowLayout()?.let { rowLayout ->
                        xpItems.forEach { xpItem ->
                            rowLayout.addView(
                                xpItem
                            )
                        }
                        val resultLayoutRef =
                            if (isFirstColumn) {
                                isFirstColumn = false
                                createColumnLayout()
                                    ?.also {
                                        it.addView(createReferencesHeader())
                                        it.addView(rowLayout)
                                    }
                            } else {
                                rowLayout
                            }
                        resultLayoutRef?.let { addSectionLayout(2, it) }
                        xpItems.clear()
                    }
                }
            }
        }
    }

    /**
     * Each kept entry becomes a createCustomItem block, with customName above customDescription,
     * in container 0. The title row shows sectionName in capitals through isAllCaps, whatever case
     * the caller passes.
     */
    override fun addCustomSection(sectionName: String, customXp: List<Experience>) {
        var isFirst = true
        // Entries keep their input order. At most five are taken before the type-6 filter, and the
        // first shown carries sectionName as its title.
        customXp.take(5).forEach {
            if (it.experienceType == 6) {
                val customItem =
                    if (!isFirst) {
                        createCustomItem(it)
                    } else {
                        context?.let { context ->
                            val linearLayoutParams =
                                LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                            linearLayoutParams.setMargins(
                                linearLayoutParams.leftMargin,
                                36,
                                linearLayoutParams.rightMargin,
                                linearLayoutParams.bottomMargin
                            )
                            LinearLayout(context).apply {
                                layoutParams = linearLayoutParams
                                orientation = LinearLayout.VERTICAL
                                addView(
                                    LinearLayout(context).apply {
                                        layoutParams =
                                            LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                LinearLayout.LayoutParams.WRAP_CONTENT
                                            )
                                        orientation = LinearLayout.HORIZONTAL
                                        addView(
                                            AppCompatTextView(context).apply {
                                                layoutParams =
                                                    LinearLayout.LayoutParams(
                                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                                    )
                                                gravity = Gravity.CENTER
                                                setTextSize(TypedValue.COMPLEX_UNIT_PX, 14f)
                                                isAllCaps = true
                                                setTextColor(ContextCompat.getColor(context, R.color.resume_d_headline_color))
                                                typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
                                                text = sectionName
                                            }
                                        )
                                        addView(createDivider())
                                    }
                                )
                                addView(createCustomItem(it))
                            }
                        }
                    }
                customItem?.let { addSectionLayout(0, it) }
                // As in addCourses, isFirst changes only for type-6 entries. An entry of another
                // type therefore never takes the title away from the first custom entry shown.
                isFirst = false
            }
        }
    }

    /**
     * Adds a finished block to one container of the current page and moves it to a fresh page when
     * the page content overflows. Does nothing when there is no current page.
     */
    fun addSectionLayout(section: Int, layout: LinearLayout) {
        // currentHolder is a var, and the nested updateContainer reads it each time it runs. After
        // the reassignment below, the same helper therefore adds to the new page's container
        // rather than the old one.
        var currentHolder = currentPage ?: return

        // adds the layout to the section's container (action 0) or removes it from there (any other action)
        fun updateContainer(action: Int) {
            // Maps section 0 to othersXpsContainer, section 1 to skillsContainer and section 2 to
            // referencesContainer. Any other section value matches no branch, so that call adds or
            // removes nothing.
            when (section) {
                0 -> {
                    when (action) {
                        0 -> currentHolder.othersXpsContainer.addView(
                            layout
                        )
                        else -> currentHolder.othersXpsContainer.removeView(layout)
                    }
                }
                1 -> {
                    val container = currentHolder.skillsContainer
                    when (action) {
                        0 -> container.addView(
                            layout
                        )
                        else -> {
                            // After removal the old page is laid out again. If skillsContainer
                            // still measures above zero, a 200-pixel block in the panel colour is
                            // appended in place of the moved layout, so the old page's skills
                            // column ends with a coloured band. When the container measures zero,
                            // nothing is appended.
                            container.removeView(layout)
                            layoutPage(currentHolder)
                            if (currentHolder.skillsContainer.height > 0) {
                                container.addView(
                                    context?.let { context ->
                                        FrameLayout(context).apply {
                                            layoutParams = LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                200
                                            )
                                        }
                                    }?.also {
                                        it.setBackgroundColor(
                                            ContextCompat.getColor(
                                                it.context,
                                                R.color.resume_d_personal_infos_background_color
                                            )
                                        )
                                    }
                                )
                            }
                        }
                    }
                }
                2 -> {
                    when (action) {
                        0 -> currentHolder.referencesContainer.addView(
                            layout
                        )
                        else -> currentHolder.referencesContainer.removeView(layout)
                    }
                }
            }
        }

        // The block is added before layoutPage runs, and the overflow test then reads
        // infosMainLayout's height. Reversing these steps would test the page without the new
        // block.
        updateContainer(0)
        layoutPage(currentHolder)
        // the layout does not fit on the current page: move it to a new one
        if (currentHolder.infosMainLayout.height >= pageHeight - footerHeight) {
            // Removal happens before addPage, while currentHolder still refers to the full page,
            // so the block is taken out of the old container and not the new one.
            updateContainer(1)
            // This appends a new page holder, and currentPage is read again right after to reach it. If
            // that read gives null, the method returns with the layout already removed and not
            // re-added.
            addPage()
            currentHolder = currentPage ?: return
            // On the new page, a moved skills block gets a 30-pixel spacer in the panel colour at
            // the top of the skills container and a top margin of 0. Blocks of other sections
            // start 90 pixels down. Any earlier top margin is replaced, such as the 36 given to
            // the first experience block.
            val topMargin =
                if (section == 1) {
                    currentHolder.skillsContainer.addView(
                        context?.let { context ->
                            FrameLayout(context).apply {
                                layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    30
                                )
                            }
                        }?.also {
                            it.setBackgroundColor(
                                ContextCompat.getColor(
                                    it.context,
                                    R.color.resume_d_personal_infos_background_color
                                )
                            )
                        }
                    )
                    0
                } else {
                    90
                }
            // The cast holds for every block built in this class, because each one was given
            // LinearLayout.LayoutParams, a subclass of MarginLayoutParams, when it was created.
            val lp = layout.layoutParams as ViewGroup.MarginLayoutParams
            lp.setMargins(lp.leftMargin, topMargin, lp.rightMargin, lp.bottomMargin)
            layout.layoutParams = lp
            updateContainer(0)
        }
    }

    /**
     * A full-width vertical wrapper that stacks a section header above its first row. It returns
     * null without a context, and the callers then skip the whole flushed group.
     */
    private fun createColumnLayout(): LinearLayout? =
        context?.let { ctx ->
            LinearLayout(ctx).apply {
                layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                orientation = LinearLayout.VERTICAL
            }
        }

    /**
     * Skills header block with margins of 21 left, 14 top and 36 right, matching the side margins
     * of the skill cells. Its title row ends in a fixed-size divider rather than the weighted one
     * from createDivider.
     */
    private fun createSkillsSection(): LinearLayout? =
        context?.let { ctx ->
            LinearLayout(ctx).apply {
                layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(21, 14, 36, bottomMargin)
                    }
                orientation = LinearLayout.VERTICAL
                addView(
                    LinearLayout(ctx).apply {
                        layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        orientation = LinearLayout.HORIZONTAL
                        addView(
                            AppCompatTextView(ctx).apply {
                                layoutParams =
                                    LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    )
                                gravity = Gravity.CENTER
                                setTextSize(TypedValue.COMPLEX_UNIT_PX, 14f)
                                isAllCaps = true
                                setTextColor(ContextCompat.getColor(ctx, R.color.resume_d_headline_color))
                                typeface = ResourcesCompat.getFont(ctx, R.font.montserrat_bold)
                                text = ctx.getText(R.string.skills)
                            }
                        )
                        addView(
                            context?.let { dividerContext ->
                                FrameLayout(dividerContext).apply {
                                    layoutParams =
                                        LinearLayout.LayoutParams(
                                            231,
                                            2
                                        ).apply {
                                            gravity = Gravity.CENTER
                                            setMargins(15, topMargin, rightMargin, bottomMargin)
                                        }
                                    setBackgroundColor(ContextCompat.getColor(dividerContext, R.color.resume_d_divider_color))
                                }
                            }
                        )
                    }
                )
            }
        }

    /**
     * A full-width horizontal row. The cells placed in it use width 0 and weight 1, so two cells
     * take half each and a single cell takes all of it.
     */
    private fun createRowLayout(): LinearLayout? =
        context?.let { ctx ->
            LinearLayout(ctx).apply {
                layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                orientation = LinearLayout.HORIZONTAL
            }
        }

    /**
     * Builds three lines: a period caption, role and company joined by " | ", and the activities
     * text. The period uses period_format_alt2 with the start as month and year and the end as
     * dd/MM/yyyy. With no end date, the currently-working string takes the end's place. With no
     * start date the caption is empty, even if an end date exists.
     */
    private fun createExperienceItem(exp: Experience) =
        context?.let { context ->
            val linearLayoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(15, 10, rightMargin, bottomMargin)
                }
            LinearLayout(context).apply {
                layoutParams = linearLayoutParams
                orientation = LinearLayout.VERTICAL
                addView(
                    AppCompatTextView(context).apply {
                        layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, 7.5f)
                        setTextColor(ContextCompat.getColor(context, R.color.resume_d_caption_color))
                        typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)
                        text =
                            exp.startDate?.let { startDate ->
                                exp.endDate?.let { endDate ->
                                    context.getString(
                                        R.string.period_format_alt2,
                                        DateFormatter.formatMonthYear(startDate)
                                            .capitalize(Locale.getDefault())
                                            .replace(".", ""),
                                        DateFormatter.formatDate(endDate, "dd/MM/yyyy")
                                            .capitalize(Locale.getDefault())
                                            .replace(".", "")
                                    )
                                } ?: context.getString(
                                    R.string.period_format_alt2,
                                    DateFormatter.formatMonthYear(startDate)
                                        .capitalize(Locale.getDefault())
                                        .replace(".", ""),
                                    context.getString(R.string.company_xp_currently_working_display_alt)
                                )
                            } ?: ""
                    }
                )
                addView(
                    AppCompatTextView(context).apply {
                        layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, 11.0f)
                        setTextColor(ContextCompat.getColor(context, R.color.resume_d_headline_color))
                        typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
                        text = "${exp.role} | ${exp.company}"
                    }
                )
                addView(
                    AppCompatTextView(context).apply {
                        layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, 9.6f)
                        setTextColor(ContextCompat.getColor(context, R.color.resume_d_body_color))
                        typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)
                        text = exp.activities
                    }
                )
            }
        }

    /**
     * The caption reads "Concluído em" followed by the formatted courseConclusion, or just
     * "Concluído" when that date is null. The course name and the institution follow. " | Carga
     * Horária: N h" is appended only when workload is non-null, so workload 40 adds " | Carga
     * Horária: 40 h" after the institution.
     */
    private fun createCourseItem(exp: Experience) =
        context?.let { context ->
            val linearLayoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(15, 10, rightMargin, bottomMargin)
                }
            LinearLayout(context).apply {
                layoutParams = linearLayoutParams
                orientation = LinearLayout.VERTICAL
                addView(
                    AppCompatTextView(context).apply {
                        layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, 7.5f)
                        setTextColor(ContextCompat.getColor(context, R.color.resume_d_caption_color))
                        typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)
                        text = exp.courseConclusion?.let { "Concluído em ${DateFormatter.formatDate(it)}" } ?: "Concluído"
                    }
                )
                addView(
                    AppCompatTextView(context).apply {
                        layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, 11.0f)
                        setTextColor(ContextCompat.getColor(context, R.color.resume_d_headline_color))
                        typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
                        text = exp.course
                    }
                )
                addView(
                    AppCompatTextView(context).apply {
                        layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, 9.6f)
                        setTextColor(ContextCompat.getColor(context, R.color.resume_d_body_color))
                        typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)
                        text =
                            "${exp.courseInstitution}${
                                exp.workload?.let {
                                    " | Carga Horária: $it h"
                                } ?: ""
                            }"
                    }
                )
            }
        }

    /**
     * Two lines: customName in the bold headline style above customDescription in the body style.
     * It uses the same 15 and 10 margins as the other item builders, so custom entries line up
     * with theirs.
     */
    private fun createCustomItem(exp: Experience) =
        context?.let { context ->
            val linearLayoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(15, 10, rightMargin, bottomMargin)
                }
            LinearLayout(context).apply {
                layoutParams = linearLayoutParams
                orientation = LinearLayout.VERTICAL
                addView(
                    AppCompatTextView(context).apply {
                        layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, 11.0f)
                        setTextColor(ContextCompat.getColor(context, R.color.resume_d_headline_color))
                        typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
                        text = exp.customName
                    }
                )
                addView(
                    AppCompatTextView(context).apply {
                        layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, 9.6f)
                        setTextColor(ContextCompat.getColor(context, R.color.resume_d_body_color))
                        typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)
                        text = exp.customDescription
                    }
                )
            }
        }

    /**
     * The caption comes from courseStatusWithDate with "em" passed in. The title comes from
     * courseTitle with every "-" replaced by "|", so "A - B" displays as "A | B". The institution
     * name follows in the body style.
     */
    private fun createEducationItem(edu: Experience) =
        context?.let { context ->
            val linearLayoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(15, 10, rightMargin, bottomMargin)
                }
            LinearLayout(context).apply {
                layoutParams = linearLayoutParams
                orientation = LinearLayout.VERTICAL
                addView(
                    AppCompatTextView(context).apply {
                        layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, 7.5f)
                        setTextColor(ContextCompat.getColor(context, R.color.resume_d_caption_color))
                        typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)
                        text = edu.courseStatusWithDate(context, "em")
                    }
                )
                addView(
                    AppCompatTextView(context).apply {
                        layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, 11.0f)
                        setTextColor(ContextCompat.getColor(context, R.color.resume_d_headline_color))
                        typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
                        text = edu.courseTitle(context).replace("-", "|")
                    }
                )
                addView(
                    AppCompatTextView(context).apply {
                        layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, 9.6f)
                        setTextColor(ContextCompat.getColor(context, R.color.resume_d_body_color))
                        typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)
                        text = edu.institutionName
                    }
                )
            }
        }

    /**
     * Languages header with its own top margin of 36, holding a title row made of the capitalised
     * text and the weighted divider. It is built like createReferencesHeader except for the title
     * string.
     */
    private fun createLanguagesHeader(): LinearLayout? =
        context?.let { ctx ->
            LinearLayout(ctx).apply {
                layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(leftMargin, 36, rightMargin, bottomMargin)
                    }
                orientation = LinearLayout.VERTICAL
                addView(
                    LinearLayout(ctx).apply {
                        layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        orientation = LinearLayout.HORIZONTAL
                        addView(
                            AppCompatTextView(ctx).apply {
                                layoutParams =
                                    LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    )
                                gravity = Gravity.CENTER
                                setTextSize(TypedValue.COMPLEX_UNIT_PX, 14f)
                                isAllCaps = true
                                setTextColor(ContextCompat.getColor(ctx, R.color.resume_d_headline_color))
                                typeface = ResourcesCompat.getFont(ctx, R.font.montserrat_bold)
                                text = ctx.getText(R.string.languages)
                            }
                        )
                        addView(createDivider())
                    }
                )
            }
        }

    /**
     * Same structure as the languages header, including the 36-pixel top margin, with the
     * references title. addReferences places it in container 2.
     */
    private fun createReferencesHeader(): LinearLayout? =
        context?.let { ctx ->
            LinearLayout(ctx).apply {
                layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(leftMargin, 36, rightMargin, bottomMargin)
                    }
                orientation = LinearLayout.VERTICAL
                addView(
                    LinearLayout(ctx).apply {
                        layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        orientation = LinearLayout.HORIZONTAL
                        addView(
                            AppCompatTextView(ctx).apply {
                                layoutParams =
                                    LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    )
                                gravity = Gravity.CENTER
                                setTextSize(TypedValue.COMPLEX_UNIT_PX, 14f)
                                isAllCaps = true
                                setTextColor(ContextCompat.getColor(ctx, R.color.resume_d_headline_color))
                                typeface = ResourcesCompat.getFont(ctx, R.font.montserrat_bold)
                                text = ctx.getText(R.string.references)
                            }
                        )
                        addView(createDivider())
                    }
                )
            }
        }

    /**
     * A 2-pixel line with width 0 and weight 1. Inside a horizontal title row it takes all the
     * width left after the title, starting 15 pixels after it. It returns null without a context.
     */
    private fun createDivider() =
        context?.let { ctx ->
            FrameLayout(ctx).apply {
                layoutParams =
                    LinearLayout.LayoutParams(
                        0,
                        2
                    ).apply {
                        weight = 1f
                        gravity = Gravity.CENTER
                        setMargins(15, topMargin, rightMargin, bottomMargin)
                    }
                setBackgroundColor(ContextCompat.getColor(ctx, R.color.resume_d_divider_color))
            }
        }

    companion object

    /**
     * Earliest conclusionDate first. compareValues needs Comparable values and ranks null below
     * any value, so entries without a date sort to the front.
     */
    class ConclusionDateAscComparator : Comparator<Experience> {
        override fun compare(a: Experience, b: Experience): Int {
            return compareValues(a.conclusionDate, b.conclusionDate)
        }
    }

    /**
     * The arguments are swapped, so the latest conclusionDate comes first and entries without a
     * date go to the end.
     */
    class ConclusionDateDescComparator : Comparator<Experience> {
        override fun compare(a: Experience, b: Experience): Int {
            return compareValues(b.conclusionDate, a.conclusionDate)
        }
    }

    /**
     * Highest languageLevel first, because the arguments are swapped. Null levels sort last.
     */
    class LanguageLevelComparator : Comparator<Experience> {
        override fun compare(a: Experience, b: Experience): Int {
            return compareValues(b.languageLevel, a.languageLevel)
        }
    }

    /**
     * Highest skillLevel first, because the arguments are swapped. Null levels sort last.
     */
    class SkillLevelComparator : Comparator<Experience> {
        override fun compare(a: Experience, b: Experience): Int {
            return compareValues(b.skillLevel, a.skillLevel)
        }
    }

    /**
     * Most recent startDate first, because the arguments are swapped. Entries with no start date
     * sort last, so take(5) in addExperiences drops them before any dated one.
     */
    class StartDateComparator : Comparator<Experience> {
        override fun compare(a: Experience, b: Experience): Int {
            return compareValues(b.startDate, a.startDate)
        }
    }
}
