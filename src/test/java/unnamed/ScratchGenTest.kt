package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [com.ixtevik.curriculo.WeightTypeface::class])
class ScratchGenTest {
    fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.visibility == View.VISIBLE) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> if (v.visibility == View.VISIBLE) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()
        else -> emptyList()
    }
    @Test
    fun gen() {
        val a = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        a.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val f = androidx.core.content.res.ResourcesCompat.getFont(a, com.ixtevik.curriculo.R.font.montserrat_bold)!!
        println("STYLE ${f.style} ${org.robolectric.shadow.api.Shadow.extract<Any>(f).javaClass}")
        Thread.currentThread().stackTrace
        val r = Resume(personalInfo = PersonalInfo(fullName = "Ana Souza", email = "ana@x.org", phoneNumber = "11 9999", maritalStatus = 1, cnhCategory = 2, birthDay = Date(90, 1, 1)),
            objective = Objective(role = "Engenheira", professionalResume = "Resumo"),
            languageEnabled = true, skillEnabled = true, referencesEnabled = true, courseEnabled = true)
        repeat(5) { r.professionalXPS.add(Experience(experienceType = 0, role = "Cargo $it", company = "Empresa $it", startDate = Date(110, it, 1), activities = "Atividades ".repeat(30))) }
        repeat(5) { r.academicDegreeXPS.add(Experience(experienceType = 1, courseName = "Curso $it", institutionName = "Inst $it", trainingLevel = 0, courseStatus = 1, conclusionDate = Date(100, 1, 1))) }
        repeat(5) { r.languageXPS.add(Experience(experienceType = 2, language = "Idioma $it", languageLevel = 1)) }
        repeat(12) { r.skillXPS.add(Experience(experienceType = 3, skill = "Habilidade $it", skillLevel = 2)) }
        repeat(5) { r.referencesXPS.add(Experience(experienceType = 5, referenceName = "Ref $it", referenceEmail = "r@x", referencePhone = "1", referenceCompany = "C", referenceProfessionalRelation = "chefe")) }
        repeat(5) { r.courseXPS.add(Experience(experienceType = 4, course = "CursoLivre $it", courseInstitution = "I", workload = 40, courseConclusion = Date(100, 1, 1))) }
        r.customXPS.add(CustomSection(1, "Voluntariado", List(3) { Experience(experienceType = 6, customName = "Vol $it", customDescription = "desc") }))
        for (g in listOf(ResumeModelAGenerator(a.layoutInflater), ResumeModelBGenerator(a.layoutInflater), ResumeModelDGenerator(a.layoutInflater))) {
            runBlocking { g.buildPages(r) }
            println("== ${g.javaClass.simpleName} pages=${g.pages.size}")
            g.pages.forEach { println("  page h=${it.root.measuredHeight} " + texts(it.root)) }
        }
    }
}
