/*
 * Decides at startup whether to run onboarding or go straight to the devices screen. It observes
 * the view model's onboarding state and starts collecting the device profile flow in the
 * background. It then either launches OnboardingActivity for a result or navigates to the main
 * destination. A RESULT_OK from onboarding also navigates there, while any other result closes the
 * host activity.
 */
package by.pellarex.streamvision.ui.splash

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.binding.FrameHolderBinding
import app.splash.SplashDirections
import app.splash.SplashViewModel
import by.pellarex.streamvision.ui.base.ViewModelFragment
import by.pellarex.streamvision.ui.onboarding.OnboardingActivity
import com.yukon.streamvision2.R
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.job

class SplashFragment : ViewModelFragment<SplashViewModel, FrameHolderBinding>() {

    override val layoutId = R.layout.fragment_splash

    override fun getLabel(): String = "Splash"

    override val viewModel: SplashViewModel by viewModelLazy(SplashViewModel::class)

    /**
     * Registered in a property initializer, so the launcher exists before the fragment is created,
     * as the Activity Result API requires.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                navigateToMain()
            } else {
                activity?.finish()
            }
        }

    @ExperimentalTime
    override fun onViewBound(viewDataBinding: FrameHolderBinding) {
        observeOnboardingState()
        viewModel.initialize()
    }

    private fun observeOnboardingState() {
        with(viewModel) {
            // Tied to viewLifecycleOwner, so delivery stops with the fragment's view. A value is
            // handled only when take returns non-null, and it is then the flag saying onboarding
            // has not been watched. Each handled value starts another collector, and catch prints
            // any upstream failure and ends that collection instead of letting it reach the scope.
            onboardingState.observe(viewLifecycleOwner) { event ->
                event.take()?.let { isOnboardingUnwatched ->
                    // Collected on a background dispatcher in a job that is a child of the activity's scope
                    deviceProfile.flow
                        .catch { it.printStackTrace() }
                        .launchIn(
                            CoroutineScope(
                                Dispatchers.IO + Job(requireActivity().lifecycleScope.coroutineContext.job)
                            )
                        )
                    // Collection starts before this branch, so it runs whichever way startup goes.
                    if (isOnboardingUnwatched) {
                        launchOnboarding()
                    } else {
                        navigateToMain()
                    }
                }
            }
        }
    }

    private fun launchOnboarding() {
        val intent = Intent(requireContext(), OnboardingActivity::class.java)
        activityLauncher.launch(intent)
    }

    /**
     * Called both from the observer and from the onboarding result callback; after navigating, the
     * splash frame's root view is hidden.
     */
    private fun navigateToMain() {
        findNavController().navigate(SplashDirections.toDevices())
        viewDataBinding.root.visibility = View.GONE
    }
}
