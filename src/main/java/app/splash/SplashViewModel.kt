/*
 * Runs the splash-screen startup. initialize() waits for the first CurrentUser value, refreshes
 * its tokens through TokenManager and syncs the device repository on the main thread. It stores
 * the user id only if the refresh returned a token. It then keeps the splash up until at least
 * 1500 ms have passed in total. When that job ends, the view model posts onboardingState, which is
 * true when the "onboarding_watched" preference is false.
 */
package app.splash

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.avatar.CurrentUser
import app.devices.DeviceRepository
import app.gallery.SingleUseValue
import app.log.Logger
import app.core.user.TokenManager
import app.ui.util.getBooleanFromPrefs
import by.pellarex.streamvision.StreamVisionApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.ExperimentalTime
import kotlin.time.measureTime

class SplashViewModel(
    context: StreamVisionApp,
    private val currentUser: LiveData<CurrentUser>,
    private val tokenManager: TokenManager,
    val deviceProfile: DeviceRepository
) :
    AndroidViewModel(context) {


    private val logTag = "SplashVM"

    private val _onboardingState = MutableLiveData<SingleUseValue<Boolean>>()

    val onboardingState: LiveData<SingleUseValue<Boolean>>
        get() = _onboardingState

    // Splash screen should last at least this period if
    // initialization (tokens refresh, etc) takes less time.
    private val minSplashMillis = 1500

    /**
     * Does nothing if there is no current user or the user has no id.
     */
    private fun saveUserId() {
        val userId = currentUser.value?.value?.id ?: return
        deviceProfile.setUserId(userId)
    }

    /**
     * postValue is used because this runs from the job's completion handler, which may not be on
     * the main thread.
     */
    private fun computeOnboardingState() {
        val onboardingWatched =  getApplication<Application>().getBooleanFromPrefs("onboarding_watched")

        _onboardingState.postValue(SingleUseValue(!onboardingWatched))
    }

    /**
     * Passes both tokens from the user to tokenManager.refresh. initialize treats a null result as
     * "no token obtained".
     */
    private suspend fun refreshTokens(userController: CurrentUser): String? {

        val accessToken = userController.accessToken

        Logger.d(logTag) { "refreshTokens: access token fetched" }
        val refreshToken = userController.refreshToken

        Logger.d(logTag) { "refreshTokens: refresh token fetched" }

        return tokenManager.refresh(
            accessToken,
            refreshToken
        )
    }

    /**
     * Because of the ExperimentalTime annotation, callers must opt in to that API to use
     * measureTime.
     */
    @ExperimentalTime
    fun initialize() {
        Logger.d(logTag) { "initialization started" }
        viewModelScope.launch(Dispatchers.IO) {
            val spentOnInit = measureTime {
                // take(1) ends the flow after the first user, so the measured time covers the wait
                // for that value, the refresh and the sync.
                currentUser
                    .asFlow()
                    .distinctUntilChanged()
                    .take(1)
                    .collect { userController ->
                        val token = refreshTokens(
                            userController
                        )

                        withContext(Dispatchers.Main) {
                            deviceProfile.sync()
                        }

                        // Save user id only when a token was obtained.
                        if (token != null) saveUserId()
                    }
            }

            Logger.d(logTag) { "initialization took ${spentOnInit.inWholeMilliseconds} milliseconds" }

            // If initialization took less than min duration, wait until it runs out.
            if (spentOnInit.inWholeMilliseconds < minSplashMillis) {
                Logger.d(logTag) {
                    "pausing splash screen additionally for ${minSplashMillis - spentOnInit.inWholeMilliseconds} milliseconds"
                }
                delay((minSplashMillis - spentOnInit.inWholeMilliseconds).toLong())
            }
        }.invokeOnCompletion {
            computeOnboardingState()
        }
    }
}
