package unnamed

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

/**
 * The views of one resume_model_a page.
 */
class ResumeModelAHolder(
    root: LinearLayout,
    val aboutMe: AppCompatTextView,
    val aboutMeHeader: AppCompatTextView,
    val address: AppCompatTextView,
    val addressLabel: AppCompatTextView,
    val age: AppCompatTextView,
    val ageLabel: AppCompatTextView,
    val cnhCategory: AppCompatTextView,
    val cnhCategoryLabel: AppCompatTextView,
    val email: AppCompatTextView,
    val emailLabel: AppCompatTextView,
    val leftInfosContainer: LinearLayout,
    val link: AppCompatTextView,
    val maritalStatus: AppCompatTextView,
    val maritalStatusLabel: AppCompatTextView,
    val name: AppCompatTextView,
    val phoneLabel: AppCompatTextView,
    val phoneNumber: AppCompatTextView,
    val picture: AppCompatImageView,
    val rightInfosContainer: LinearLayout,
    val role: AppCompatTextView,
    val xpContainer: LinearLayout,
) : PageHolder(root)
