package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * Base of the app's screens. A screen that passes an inflater gets its binding inflated and set as
 * its content; one that passes none (the start screen) has no content of its own.
 */
abstract class BaseActivity<B : ViewBinding>(
    private val inflate: ((LayoutInflater) -> B)? = null
) : MVIActivity() {

    lateinit var binding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate?.let {
            binding = it(layoutInflater)
            setContentView(binding.root)
        }
    }

    fun binding(): B = binding

    /**
     * The ad handle this screen gives its banners and ad cards; the screens read it under the names below.
     */
    fun getAdsInstance(): AdsInstance = AdsInstance(this)

    val adsManager: AdsInstance get() = getAdsInstance()

    val adManager: AdsInstance get() = getAdsInstance()

    fun adsManager(): AdsInstance = getAdsInstance()

    fun adRequest(): AdsInstance = getAdsInstance()

    fun createOptionsLoader(): AdsInstance = getAdsInstance()
}

typealias BaseBindingActivity<B> = BaseActivity<B>

typealias BindingActivity<B> = BaseActivity<B>

typealias ViewBindingActivity<B> = BaseActivity<B>
