/*
 * Turns an Experience's numeric codes into display text and fills text views for it.
 * experienceType selects which fields a view shows. Status, level and training codes map to string
 * resources, and any code outside a mapping gives an empty string. The status helpers build on
 * courseStatusText, which setPeriodText also uses for type 1.
 */
package unnamed

import android.content.Context
import android.text.format.DateFormat
import androidx.appcompat.widget.AppCompatTextView
import com.ixtevik.curriculo.R
import java.util.Locale

/**
 * Appends "- " and the training level only when a level maps, so name "X" gives "X- " followed by
 * the level text.
 */
fun Experience.courseTitle(context: Context): String = courseName + when(trainingLevelText(context)){
    "" -> ""
    else -> "- " + trainingLevelText(context)
}

fun Experience.courseStatusText(context: Context): String{
 return when (courseStatus) {
    0 -> context.getString(R.string.studying)
    1 -> context.getString(R.string.concluded)
    2 -> context.getString(R.string.unfinished)
    else -> ""
}
}

/**
 * Status 0 adds a fixed label and the conclusion date. Status 1 joins status and date with the
 * separator padded by spaces, and status 2 shows the status alone. The separator is used only for
 * status 1.
 */
fun Experience.courseStatusWithDate(context: Context, separator:String): String {

    return when (courseStatus) {
        0 -> {
            courseStatusText(context) + " | Previsão de conclusão: " +
                DateFormatter.formatDate(conclusionDate)
        }
        1 -> {
            courseStatusText(context)+" $separator ${
                DateFormatter.formatDate(conclusionDate)
            }"
        }
        2 -> {
            courseStatusText(context)
        }
        else -> ""
    }

}

fun Experience.languageLevelText(context: Context): String{
    return when (languageLevel) {
        0 -> context.getString(R.string.basic)
        1 -> context.getString(R.string.intermediary)
        2 -> context.getString(R.string.advanced)
        3 -> context.getString(R.string.fluent)
        else -> ""
    }
}

/**
 * Maps codes 0, 1, 2 and 4. Any other code, 3 included, yields an empty string.
 */
fun Experience.skillLevelText(context: Context): String{

    return when (skillLevel) {
        0 -> context.getString(R.string.basic)
        1 -> context.getString(R.string.intermediary)
        2 -> context.getString(R.string.advanced)
        4 -> context.getString(R.string.specialist)
        else -> ""
    }
}

/**
 * Codes 8 and 9 are not mapped and yield an empty string, like any other unlisted code.
 */
fun Experience.trainingLevelText(context: Context): String{
    return when (trainingLevel) {
        0 -> context.getString(R.string.bachelor)
        1 -> context.getString(R.string.graduation)
        2 -> context.getString(R.string.technologist)
        3 -> context.getString(R.string.specialization)
        4 -> context.getString(R.string.mba)
        5 -> context.getString(R.string.masters)
        6 -> context.getString(R.string.doctorage)
        7 -> context.getString(R.string.post_doctoral)
        10 -> context.getString(R.string.technical)
        11 -> context.getString(R.string.postgraduate)
        else -> ""
    }
}

/**
 * Each experience type shows a different name field. Types outside 0 to 6 clear the text.
 */
fun AppCompatTextView.setRoleText(experience:Experience){
     text = when (experience.experienceType) {
        0 -> experience.role
        1 -> experience.courseName
        2 -> experience.language
        3 -> experience.skill
        4 -> experience.course
        5 -> experience.referenceName
        6 -> experience.customName
         else -> ""
    }
}

/**
 * Type 0 shows the start and end months, or the start with a fixed resource string when endDate is
 * null, and a missing startDate gives an empty string. Type 1 shows the conclusion month and the
 * status. Types 2 to 5 hide the view, and other types leave it unchanged.
 */
fun AppCompatTextView.setPeriodText(experience:Experience){
    when (experience.experienceType) {
        // Each date is formatted as month and year, capitalised with the default locale and
        // stripped of dots, so "jan. - 2020" becomes "Jan - 2020".
        0 -> text = experience.startDate?.let {
            when(experience.endDate){
                null-> context.getString(R.string.period_format_alt,
                    DatePatternFormatter.format(it, "MMM - yyyy").capitalize(Locale.getDefault()).replace(".", ""),
                    context.getString(R.string.company_xp_currently_working_display))
                else->context.getString(R.string.period_format,
                    DatePatternFormatter.format(it, "MMM - yyyy").capitalize(Locale.getDefault()).replace(".", ""),
                    DatePatternFormatter.format(experience.endDate!!, "MMM - yyyy").capitalize(Locale.getDefault()).replace(".", ""))
            }

        } ?:""
        1 -> {
            text = experience.conclusionDate?.let {
               val period = DatePatternFormatter.format(it, "MMM yyyy").capitalize(Locale.getDefault()).replace(".", "")
                val status = experience.courseStatusText(context)
               context.getString(R.string.period_format_alt2,period,status)
            } ?: ""
        }

        2, 3, 4, 5 -> {
            hide()
        }
        else -> {}
    }
}

fun AppCompatTextView.setDetailText(experience:Experience) {
    text = when (experience.experienceType) {
        5 -> "${experience.referenceProfessionalRelation} - ${experience.referenceCompany}"

        // Builds the institution, then adds " - 40h" when workload is 40 and " - Mon, yyyy" when
        // courseConclusion is set. Each part is left out when its value is null.
        4 -> {
            val conclusion = experience.courseConclusion?.let {
                val month = DateFormat.format("MMM", it).toString()
                val year = DateFormat.format("yyyy", it)
                month.replaceFirstChar { c -> c.titlecase() } + ", " + year
            }
            val workload = when(experience.workload){
                null -> ""
                else->" - ${experience.workload}h"
            }
            val conclusionString = when(conclusion){
                null -> ""
                else->" - $conclusion"
            }
            "${experience.courseInstitution}$workload$conclusionString"

        }
        0 -> experience.company
        1 -> experience.institutionName
        6 -> experience.customDescription
        // Types 2 and 3 show the mapped level text. Unknown types give an empty string.
        2 -> experience.languageLevelText(context)
        3 -> experience.skillLevelText(context)
            else -> ""
    }
}
