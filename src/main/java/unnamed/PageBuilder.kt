package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.View
import android.widget.LinearLayout

/**
 * One inflated page of a resume template: the generators fill its views and the PDF page draws its
 * root.
 */
abstract class PageHolder(val root: LinearLayout) {
    fun draw(canvas: Canvas) = root.draw(canvas)
}

/**
 * Base of the resume templates' generators: [buildPages] opens the first page, fills the personal
 * header and then each enabled section in the resume's order; a section that overflows a page opens
 * the next one with [addPage]. Sizes are in pixels of a [pageWidth] x [pageHeight] page.
 */
abstract class PageBuilder<T : PageHolder> {
    abstract val pageWidth: Int
    abstract val pageHeight: Int

    /**
     * Height kept free at the bottom of each page.
     */
    open val footerHeight: Int = 43

    val pages = mutableListOf<T>()

    val currentPage: T? get() = pages.lastOrNull()

    val context: Context? get() = currentPage?.root?.context

    /**
     * The resume being built; the generators read its section flags.
     */
    var resume = Resume()

    abstract fun addPage()

    abstract suspend fun populatePersonalInfoLayout(resume: Resume)

    abstract fun addExperiences(professionalXPs: List<Experience>)

    abstract fun addEducation(degrees: List<Experience>)

    abstract fun addLanguages(languages: List<Experience>)

    abstract fun addSkills(skills: List<Experience>)

    abstract fun addReferences(references: List<Experience>)

    abstract fun addCourses(courses: List<Experience>)

    abstract fun addCustomSection(sectionName: String, customXp: List<Experience>)

    suspend fun buildPages(resume: Resume) {
        this.resume = resume
        addPage()
        populatePersonalInfoLayout(resume)
        if (resume.experienceEnabled) addExperiences(resume.professionalXPS)
        if (resume.degreeEnabled) addEducation(resume.academicDegreeXPS)
        if (resume.languageEnabled) addLanguages(resume.languageXPS)
        if (resume.skillEnabled) addSkills(resume.skillXPS)
        if (resume.referencesEnabled) addReferences(resume.referencesXPS)
        if (resume.courseEnabled) addCourses(resume.courseXPS)
        resume.customXPS.filter { it.enabled }.forEach { addCustomSection(it.name, it.exp) }
        pages.forEach { layoutPage(it) }
    }

    /**
     * Measures the page at its width with its content's own height, so a column's height tells
     * whether it overflows, and lays it out at that height, so its bottom padding clips no text.
     */
    fun layoutPage(page: T) {
        page.root.measure(
            View.MeasureSpec.makeMeasureSpec(pageWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        page.root.layout(0, 0, pageWidth, page.root.measuredHeight)
    }

    fun loadPhotoBitmap(path: String): Bitmap? = BitmapFactory.decodeFile(path)
}
