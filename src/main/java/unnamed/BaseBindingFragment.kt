package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the app's fragments: inflates the binding with [inflate] for each view and drops it when
 * the view is destroyed.
 */
abstract class BaseBindingFragment<B : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> B
) : Fragment() {

    private var currentBinding: B? = null

    /**
     * Valid between onCreateView and onDestroyView.
     */
    val binding: B get() = checkNotNull(currentBinding) { "The binding is read outside the view's life" }

    fun requireBinding(): B = binding

    /**
     * The ad handle of the activity this fragment is in.
     */
    val adConfigLazy: Lazy<AdsInstance> = lazy { AdsInstance(requireActivity()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflate(inflater, container, false).also { currentBinding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }
}

typealias BindingFragment<B> = BaseBindingFragment<B>

typealias ViewBindingFragment<B> = BaseBindingFragment<B>

typealias BaseViewBindingFragment<B> = BaseBindingFragment<B>
