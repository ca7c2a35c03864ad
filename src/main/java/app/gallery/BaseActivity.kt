/*
 * Base activity for screens that sets the app language before the context is attached, injects
 * dependencies and drives screen orientation from the system auto-rotate setting. It inflates the
 * subclass layout through data binding and shows a message when a local broadcast reports the
 * account as blocked or deleted. The orientation listener and the broadcast receiver are set up in
 * onCreate and torn down in onDestroy. In-app review requests from RatingManager are collected
 * through collectWhileResumed.
 */
package app.gallery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.provider.Settings
import android.view.OrientationEventListener
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.diagnostics.Labeled
import app.diagnostics.ext.logScreen
import app.log.Logger
import app.log.showErrorMessage
import app.rating.RatingManager
import app.ui.util.collectWhileResumed
import app.ui.util.currentLocale
import app.ui.util.getStringFromPrefsOrDefault
import app.ui.util.getSupportedLocales
import app.ui.util.onEachLatest
import app.util.CrashHandler
import by.pellarex.user2.UserPolicity
import com.lokalise.sdk.Lokalise
import com.lokalise.sdk.LokaliseContextWrapper
import com.yukon.streamvision2.R
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import java.util.Locale
import javax.inject.Inject

abstract class BaseActivity<ViewBinding : ViewDataBinding> : FragmentActivity(), HasAndroidInjector, Labeled {

    @set:Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @set:Inject
    lateinit var ratingManager: RatingManager

    /**
     * Subclasses set this to true to skip both the initial orientation request and enabling the
     * orientation listener.
     */
    protected open val isOrientationLocked = false

    protected lateinit var viewDataBinding: ViewBinding

    @get:LayoutRes
    protected abstract val layoutResId: Int

    @Suppress("LeakingThis")
    private val orientationListenerLazy = lazy {
        object : OrientationEventListener(this) {
            override fun onOrientationChanged(orientation: Int) {
                // Read on every sensor callback, so changing auto-rotate in system settings takes
                // effect without recreating the activity; a value of 0 means auto-rotate is off.
                val screenRotationLocked = Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 0
                val desiredOrientation = if (screenRotationLocked) ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_SENSOR
                // Orientation callbacks arrive continuously, so returning early keeps
                // requestedOrientation from being reassigned with the same value each time.
                if (requestedOrientation == desiredOrientation) return
                requestedOrientation = desiredOrientation
            }
        }
    }

    protected open val orientationListener: OrientationEventListener
        get() = orientationListenerLazy.value

    fun setOrientationListening(shouldEnable: Boolean) {
        if (shouldEnable) {
            orientationListener.enable()
        } else {
            orientationListener.disable()
        }
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun getLabel(): String? = Labeled.Helpers.resolve(this)

    /**
     * Takes the saved "locale" preference, else the context's current language, and keeps it only
     * if a supported locale has that language, falling back to English. For example, a saved "xx"
     * with no matching supported locale yields "en". The result becomes the JVM default, is
     * written into the base configuration and is passed to the localization SDK before the context
     * is wrapped.
     */
    override fun attachBaseContext(newBase: Context?) {
        val newCtx = if (newBase != null) {
            val currentLocale = newBase.currentLocale().language
            val locale = getStringFromPrefsOrDefault(newBase, "locale", currentLocale)
            val appLanguage = getSupportedLocales().firstOrNull { it.language == locale }?.language ?: Locale.ENGLISH.language
            val appLocale = Locale(appLanguage)
            Locale.setDefault(appLocale)
            newBase.resources.configuration.setLocale(appLocale)
            Lokalise.setLocale(appLanguage)
            LokaliseContextWrapper.wrap(newBase)
        } else {
            // With a null base nothing is localized and the null goes straight to the superclass.
            newBase
        }
        super.attachBaseContext(newCtx)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Copies the new configuration into this activity's resources before the superclass reacts
        // to it.
        resources.configuration.setTo(newConfig)
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler())
        // Injection runs before super.onCreate so injected fields such as ratingManager exist for
        // everything onCreate goes on to do.
        AndroidInjection.inject(this)
        if (!isOrientationLocked) {
            val screenRotationLocked = Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 0
            // Unlike the listener, which asks for SENSOR_PORTRAIT, the initial request when
            // auto-rotate is off is NOSENSOR.
            requestedOrientation = if (screenRotationLocked) ActivityInfo.SCREEN_ORIENTATION_NOSENSOR else ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }
        super.onCreate(savedInstanceState)
        viewDataBinding = DataBindingUtil.setContentView(this, layoutResId)
        if (!isOrientationLocked) {
            orientationListener.enable()
        }
        // Unregistered in onDestroy; the receiver field is initialized at construction, so it
        // already exists when this runs.
        LocalBroadcastManager.getInstance(this).registerReceiver(policityReceiver, IntentFilter("by.pellarex.streamvision.UserPolicity"))
        ratingManager.ratingEvents().onEachLatest {
            Logger.run {
                setTag(this@BaseActivity.javaClass.simpleName)
                info("Launching In-App Review flow")
            }
            ratingManager.launchReview(this)
        }.collectWhileResumed(this)
    }

    /**
     * Only intents carrying a UserPolicity under "policity" act. Forbidden shows the
     * blocked-account message, any other policy shows the deleted-account message, and then
     * onPolicityReceived is called.
     */
    private val policityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, receivedIntent: Intent?) {
            val policity = receivedIntent?.extras?.getParcelable<UserPolicity>("policity")
            if (policity != null) {
                this@BaseActivity.showErrorMessage(message = getString(if (policity is UserPolicity.Forbidden) R.string.settings_account_is_blocked else R.string.settings_account_deleted))
                onPolicityReceived(policity)
            }
        }
    }

    /**
     * Called after the error message has been shown; the default does nothing.
     */
    protected open fun onPolicityReceived(policity: UserPolicity) {
        // to override
    }

    override fun onDestroy() {
        // This builds the lazy listener even when isOrientationLocked kept it from ever being
        // enabled.
        orientationListener.disable()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(policityReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        logScreen()
    }

}
