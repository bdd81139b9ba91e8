/*
 * Turns start-screen effects into activity calls: start SplashActivity for a result under
 * SPLASH_REQUEST_CODE, or go on through navigateNext.
 */
package unnamed

import android.content.Intent
import com.garbetec.irinterstitial.presentation.splash.SplashActivity

class StartEffectHandler(private val activity: BaseStartActivity) : suspend (StartEffect) -> Unit {
    override suspend fun invoke(effect: StartEffect) {
        when (effect) {
            StartEffect.OpenSplash -> activity.startActivityForResult(
                Intent(activity, SplashActivity::class.java),
                SPLASH_REQUEST_CODE
            )
            StartEffect.NavigateNext -> activity.navigateNext()
        }
    }

    companion object {
        /**
         * The splash's result arrives with this request code.
         */
        const val SPLASH_REQUEST_CODE = 100
    }
}
