package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The views of one resume_model_d page.
 */
class ResumeModelDHolder(
    root: LinearLayout,
    val aboutMe: AppCompatTextView,
    val address: AppCompatTextView,
    val age: AppCompatTextView,
    val ageIcon: AppCompatImageView,
    val cnhCategory: AppCompatTextView,
    val cnhCategoryIcon: AppCompatImageView,
    val email: AppCompatTextView,
    val headerTextsDivider: View,
    val infosMainLayout: LinearLayout,
    val link: AppCompatTextView,
    val linkIcon: AppCompatImageView,
    val maritalStatus: AppCompatTextView,
    val maritalStatusIcon: AppCompatImageView,
    val name: AppCompatTextView,
    val othersXpsContainer: LinearLayout,
    val personalInfoBackground: FrameLayout,
    val personalInfosLayout: ConstraintLayout,
    val personalInfosMinHeightBackground: FrameLayout,
    val phoneNumber: AppCompatTextView,
    val picture: AppCompatImageView,
    val pictureSpacer: Space,
    val profession: AppCompatTextView,
    val referencesContainer: LinearLayout,
    val skillsContainer: LinearLayout,
) : PageHolder(root)
