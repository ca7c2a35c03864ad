/*
 * Shows the onboarding pages in a ViewPager2 and reports to the caller when they are done. The
 * page list comes once from OnboardingPagesProvider and feeds an OnboardingAdapter. The next
 * button, the back press and the page-change callback all compare the pager's current item with
 * the adapter count, so on the last page next reads "start" and the skip button fades out.
 * Reaching the end or pressing skip sets RESULT_OK and finishes the activity.
 */
package by.pellarex.streamvision.ui.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import app.diagnostics.AnalyticsLogger
import app.ui.binding.OnboardingBaseBinding
import app.gallery.BaseActivity
import app.onboarding.OnboardingAdapter
import app.ui.util.putBooleanToPrefs
import app.ui.util.setDebouncedClickListenerSimple
import app.ui.util.showBetaTestDialogFragment
import com.yukon.streamvision2.R

class OnboardingActivity : BaseActivity<OnboardingBaseBinding>() {

    /**
     * OnboardingPagesProvider is itself a function that returns the list, so it serves directly as
     * the lazy initializer and its invoke runs once per activity instance.
     */
    private val pages: List<OnboardingAdapter.OnboardingItem> by lazy(OnboardingPagesProvider)

    private val pagerAdapter: OnboardingAdapter by lazy {
        OnboardingAdapter(pages)
    }

    override fun getLabel(): String = "Onboarding"

    override val layoutResId = R.layout.activity_onboarding

    override val isOrientationLocked: Boolean = true

    override fun onBackPressed() {
        val viewPager = viewDataBinding.viewPager
        val currentItem = viewPager.currentItem

        if (currentItem == 0) {
            // On the first page, back sends the user to the launcher instead of leaving onboarding
            val homeIntent = Intent(Intent.ACTION_MAIN)
            homeIntent.addCategory(Intent.CATEGORY_HOME)
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(homeIntent)
        } else {
            // On any later page, back moves one page to the left with animation rather than
            // closing the screen.
            viewDataBinding.viewPager.setCurrentItem(currentItem - 1, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The onboarding_watched key is written as true as soon as the screen is created, before
        // the user reaches the last page or presses skip.
        putBooleanToPrefs("onboarding_watched", true)
        val viewPager = viewDataBinding.viewPager
        viewPager.adapter = pagerAdapter
        viewDataBinding.viewPager.registerOnPageChangeCallback(pageChangeListener)

        viewDataBinding.nextButton.setOnClickListener {
            val viewPager = viewDataBinding.viewPager
            val currentItem = viewPager.currentItem
            // With the six pages from OnboardingPagesProvider, itemCount - 1 is 5, so next
            // advances on positions 0 to 4 and ends onboarding on position 5.
            if (currentItem < pagerAdapter.itemCount - 1) {
                viewDataBinding.viewPager.setCurrentItem(currentItem + 1, true)
            } else {
                completeAndFinish()
            }
        }

        viewDataBinding.skip.setDebouncedClickListenerSimple {
            // finish() only schedules the close, so the analytics call below still runs.
            completeAndFinish()
            AnalyticsLogger.logAction(
                event = "onboarding",
                value = "skip_onboarding"
            )
        }
        showBetaTestDialogFragment()
    }

    /**
     * SplashFragment's launcher checks for RESULT_OK to move on to the main flow; any other result
     * makes it finish its activity.
     */
    private fun completeAndFinish() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Held in a lazy property so that onCreate registers, and onDestroy unregisters, the very same
     * callback instance.
     */
    private val pageChangeListener by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Every page but the last fades skip in and labels the button "next"; the last
                // page fades skip out and labels it "start", which matches the point where the
                // next button calls completeAndFinish instead of advancing.
                if (position < pagerAdapter.itemCount - 1) {
                    // Enabling and disabling wait for the fade to end through withEndAction, so
                    // while the fade runs the skip button keeps its previous enabled state.
                    viewDataBinding.skip.animate().alpha(1f).withEndAction {
                        viewDataBinding.skip.isEnabled = true
                    }
                    viewDataBinding.nextButton.text = getString(R.string.onboarding_next_button)
                } else {
                    viewDataBinding.skip.animate().alpha(0f).withEndAction {
                        viewDataBinding.skip.isEnabled = false
                    }
                    viewDataBinding.nextButton.text = getString(R.string.onboarding_start_button)
                }
            }
        }
    }

    override fun onDestroy() {
        viewDataBinding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroy()
    }
}
