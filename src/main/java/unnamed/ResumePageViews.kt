package unnamed

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

/**
 * The views of one resume_model_b page.
 */
class ResumePageViews(
    root: LinearLayout,
    val aboutMe: AppCompatTextView,
    val aboutMeDivider: View,
    val aboutMeHeader: AppCompatTextView,
    val address: AppCompatTextView,
    val age: AppCompatTextView,
    val ageIcon: AppCompatImageView,
    val cnhCategory: AppCompatTextView,
    val cnhCategoryIcon: AppCompatImageView,
    val educationDivider: View,
    val email: AppCompatTextView,
    val layoutsContainer: LinearLayout,
    val languagesLayout: LinearLayout,
    val link: AppCompatTextView,
    val linkIcon: AppCompatImageView,
    val maritalStatus: AppCompatTextView,
    val maritalStatusIcon: AppCompatImageView,
    val name: AppCompatTextView,
    val personalInfoDivider: View,
    val personalInfosLayout: LinearLayout,
    val phoneNumber: AppCompatTextView,
    val role: AppCompatTextView,
    val picture: AppCompatImageView,
    val referencesLayout: LinearLayout,
    val skillsLayout: LinearLayout,
    val xpContainer: LinearLayout,
    val xpDivider: View,
    val xpsLayout: LinearLayout,
) : PageHolder(root)
