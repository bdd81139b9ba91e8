/*
 * Base launch activity that turns its launch intent and lifecycle callbacks into StartEvent
 * messages for a shared StartViewModel. It handles the view model's effects in StartEffectHandler.
 * onCreate configures the activity, starts collecting effects, lets the subclass build its views,
 * optionally requests a messaging token, and then sends one Launched event built from intent
 * extras. onRestart and onActivityResult send further events. Each onResume asks Play for update
 * info and resumes an immediate update only when a developer-triggered one is already in progress.
 * Subclasses supply initViews, navigateNext and isFirstLaunch.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import kotlinx.coroutines.launch
import java.util.HashMap

public abstract class BaseStartActivity : BaseActivity<ViewBinding>() {
    /**
     * Resolved on first access and then reused; SYNCHRONIZED makes concurrent first reads share a
     * single instance.
     */
    val viewModel: StartViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        resolveViewModel(this, null, StartViewModel::class, null)
    }
    /**
     * Held as a Lazy object rather than a delegate, so callers read lazyHelper.value, which
     * creates the ActivityHelper on first use.
     */
    val lazyHelper = lazy { ActivityHelper(this) }
    /**
     * Created on the first onResume and reused on every later resume.
     */
    val lazyUpdateManager = lazy { AppUpdateManagerFactory.create(this) }

    abstract fun initViews()

    abstract fun navigateNext()
    abstract fun isFirstLaunch(): Boolean

    /**
     * Final so every result reaches the view model, including the in-app update flow's result,
     * which arrives here with request code 101.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AdsLogger.log("IRAds_BaseStartActivity", "On start activity result: requestCode:$requestCode, resultCode:$resultCode")
        viewModel.onEvent(StartEvent.ActivityResult(requestCode, resultCode))
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityConfigurator.configure(this)
        // flowWithLifecycle collects only while the activity is at least STARTED and restarts
        // collection each time it returns to STARTED, so effects are handled from onStart onward,
        // not during onCreate.
        lifecycleScope.launch {
            LifecycleFlowObserver(
                viewModel.effects,
                this@BaseStartActivity,
                Lifecycle.State.STARTED,
                StartEffectHandler(this@BaseStartActivity)
            ).observe()
        }

        initViews()

        // Runs only when the build flag is set; the listener fires asynchronously, so it is not
        // ordered relative to the Launched event below.
        if (BuildConfig.FIREBASE_ACTIVATED) {
            Firebase.messaging.token.addOnSuccessListener(TokenReceivedHandler(this))
        }

        // A missing extra or one of another type gives null data; otherwise toMap makes a
        // read-only copy.
        val payload = (intent.getSerializableExtra("push_payload") as? HashMap<String, String>)?.toMap()

        // Each extra may be null. pushMessageReceived is true only when google.original_priority
        // is non-empty, so null or "" gives false.
        val pushIntent = StartEvent.Launched(
            pushMessageReceived = !intent.getStringExtra("google.original_priority").isNullOrEmpty(),
            link = intent.getStringExtra("link"),
            appName = intent.getStringExtra("app"),
            blogLink = intent.getStringExtra("mobills_blog"),
            performanceLink = intent.getStringExtra("mobills_performance"),
            deepLink = intent.getStringExtra("ixtevikDeepLink"),
            firstLaunch = isFirstLaunch(),
            data = payload
        )

        // Sent after initViews, so the views exist before the view model reacts to the launch.
        viewModel.onEvent(pushIntent)
    }

    final override fun onRestart() {
        super.onRestart()
        // Launched is sent only from onCreate, so returning from the stopped state sends Restarted
        // and does not resend the intent extras.
        viewModel.onEvent(StartEvent.Restarted)
    }

    final override fun onResume() {
        super.onResume()
        val appUpdateManager = lazyUpdateManager.value
        val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo
        // The listener runs after onResume returns. Every availability state other than an
        // in-progress developer-triggered update is ignored here.
        appUpdateInfoTask.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                appUpdateManager.startUpdateFlowForResult(
                    info,
                    AppUpdateType.IMMEDIATE,
                    this,
                    101
                )
                AdsLogger.log("IRAds_BaseStartActivity", "Resuming in app update")
            }
        }
    }

    public companion object {
    }
}
