package unnamed

import android.view.View
import androidx.navigation.NavController
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.ui.resume.custom.fragments.WatchAdNewSectionFragment

/**
 * A button that moves a flow on. With a [NavController] it is the advance button of a step before
 * the last one, [kind] being the step it leaves (2 is the professional experience dates, which go on
 * to the activities). With the watch-ad screen it is that screen's button: it shows the loading
 * dialog and then the rewarded ad.
 */
class NavigationClickListener private constructor(
    private val navController: NavController?,
    private val fragment: WatchAdNewSectionFragment?,
    private val kind: Int
) : View.OnClickListener {
    constructor(navController: NavController, kind: Int) : this(navController, null, kind)

    constructor(fragment: WatchAdNewSectionFragment, kind: Int) : this(null, fragment, kind)

    override fun onClick(view: View) {
        fragment?.let { ShowAdDialogAction(it).invoke() }
        if (kind == 2) navController?.navigate(R.id.professionalExperienceActivitiesFragment)
    }
}
