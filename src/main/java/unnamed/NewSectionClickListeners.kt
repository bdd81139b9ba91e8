package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.findNavController
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.databinding.FragmentNamingSectionBinding
import com.ixtevik.curriculo.ui.resume.custom.fragments.NewSectionUnlockedFragment
import com.ixtevik.curriculo.ui.resume.custom.fragments.WatchAdNewSectionFragment

/** The watch-ad screen's close button: back to the sections without an ad. */
class DismissClickListener(private val fragment: WatchAdNewSectionFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.findNavController().popBackStack()
    }
}

/** The unlocked screen's close button: leaving without naming the section asks first. */
class CloseClickListener(private val fragment: NewSectionUnlockedFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        NavigateToLeaveWithoutNaming(fragment).invoke()
    }
}

/** The unlocked screen's button: on to naming the section. */
class RewardedSectionClickListener(private val fragment: NewSectionUnlockedFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.findNavController().navigate(R.id.namingSectionFragment)
    }
}

/** The section name: the next button is enabled only while the name holds more than blanks. */
class NameTextWatcher(private val binding: FragmentNamingSectionBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        binding.btNext.isEnabled = s.toString().isValidText()
    }
}
