/*
 * Rating dialog configured through nullable resource fields, visibility flags and listeners that
 * callers set before showing it. onViewCreated looks up the views and hides the title, description
 * or image whose resource is null. It shows the positive and neutral buttons according to their
 * flags, keeps the negative button hidden, applies the button texts and attaches click handlers
 * that receive this fragment. Dismissal notifies the dismiss listener before the superclass
 * handles it, and show prints any exception instead of rethrowing it.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.button.MaterialButton
import com.ixtevik.curriculo.R

class RateDialogFragment : DialogFragment() {

    /**
     * These are applied in onViewCreated, so they need to be set before the view is created to
     * take effect.
     */
    var titleRes: Int? = null
    var descriptionRes: Int? = null
    var imageRes: Int? = null
    var positiveTextRes: Int? = null
    /**
     * A null button text leaves whatever text the layout gives the button.
     */
    var neutralTextRes: Int? = null
    /**
     * Both default to false, so the positive and neutral buttons stay hidden unless enabled.
     */
    var showPositive: Boolean = false
    var showNeutral: Boolean = false
    /**
     * The positive and neutral listeners are not called in this class; the click handlers are
     * given the fragment and can read them from it.
     */
    var positiveListener: PositiveListener? = null
    var neutralListener: NeutralListener? = null
    var dismissListener: DismissListener? = null

    /**
     * Null until onViewCreated, and findViewById returns null when the layout lacks the id, which
     * is why every use is null-checked.
     */
    var titleView: AppCompatTextView? = null
    var descriptionView: AppCompatTextView? = null
    var imageView: AppCompatImageView? = null

    var positiveButton: MaterialButton? = null
    var negativeButton: MaterialButton? = null
    var neutralButton: MaterialButton? = null

    interface PositiveListener {
        fun onPositive(rateDialog: RateDialogFragment)
    }

    interface NeutralListener {
        fun onNeutral(rateDialog: RateDialogFragment)
    }

    interface DismissListener {
        fun onDismiss()
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }

    override fun getTheme(): Int {
        return super.getTheme()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_fragment_rate, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The dismiss listener, when set, runs before the superclass handles the dismissal.
     */
    override fun onDismiss(dialogInterface: DialogInterface) {
        if (dismissListener != null) {
            dismissListener!!.onDismiss()
        }
        super.onDismiss(dialogInterface)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = view.findViewById(R.id.tvTitle)
        descriptionView = view.findViewById(R.id.tvDescription)
        imageView = view.findViewById(R.id.ivImage)
        positiveButton = view.findViewById(R.id.btnActionPositive)
        negativeButton = view.findViewById(R.id.btnActionNegative)
        neutralButton = view.findViewById(R.id.btnActionNeutral)
        if (titleRes == null) {
            if (titleView != null) {
                ViewUtils.hide(titleView!!)
            }
        } else {
            if (titleView != null) {
                (titleView as TextView).setText(titleRes!!)
            }
        }
        if (descriptionRes == null) {
            if (descriptionView != null) {
                ViewUtils.hide(descriptionView!!)
            }
        } else {
            if (descriptionView != null) {
                (descriptionView as TextView).setText(descriptionRes!!)
            }
        }
        if (imageRes == null) {
            if (imageView != null) {
                ViewUtils.hide(imageView!!)
            }
        } else {
            if (imageView != null) {
                imageView!!.setImageResource(imageRes!!)
            }
        }
        if (positiveButton != null) {
            ViewUtils.setVisible(positiveButton!!, showPositive)
        }
        // The negative button is always hidden, though it still gets a click handler below.
        if (negativeButton != null) {
            ViewUtils.setVisible(negativeButton!!, false)
        }
        if (neutralButton != null) {
            ViewUtils.setVisible(neutralButton!!, showNeutral)
        }
        // Button texts are set only when a resource is given; visibility was already decided from
        // the flags, not from these.
        if (positiveTextRes != null) {
            if (positiveButton != null) {
                (positiveButton as TextView).setText(positiveTextRes!!)
            }
        }
        if (neutralTextRes != null) {
            if (neutralButton != null) {
                (neutralButton as TextView).setText(neutralTextRes!!)
            }
        }
        if (positiveButton != null) {
            positiveButton!!.setOnClickListener(PositiveButtonClick(this))
        }
        if (negativeButton != null) {
            negativeButton!!.setOnClickListener(NegativeButtonClick(this))
        }
        if (neutralButton != null) {
            neutralButton!!.setOnClickListener(NeutralButtonClick(this))
        }
    }

    /**
     * Any exception raised while showing is printed and dropped, so the caller continues and the
     * dialog is simply not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
