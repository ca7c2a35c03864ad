/*
 * Supplies the six onboarding pages, each an image drawable paired with a description string, in
 * the order the pager shows them. The object is a function type, so OnboardingActivity hands it
 * straight to lazy, which calls invoke once.
 */
package by.pellarex.streamvision.ui.onboarding

import app.onboarding.OnboardingAdapter
import com.yukon.streamvision2.R

object OnboardingPagesProvider : () -> List<OnboardingAdapter.OnboardingItem> {
    /**
     * Each call builds a fresh list. The last entry is the page on which the activity shows the
     * start label and hides skip, so adding or reordering entries changes which page ends
     * onboarding and what each position shows.
     */
    override fun invoke(): List<OnboardingAdapter.OnboardingItem> =
        listOf(
            OnboardingAdapter.OnboardingItem(
                imageResId = R.drawable.onboarding1,
                descriptionResId = R.string.onboarding_gallery_description
            ),
            OnboardingAdapter.OnboardingItem(
                imageResId = R.drawable.onboarding2,
                descriptionResId = R.string.onboarding_real_time_image_description
            ),
            OnboardingAdapter.OnboardingItem(
                imageResId = R.drawable.onboarding3,
                descriptionResId = R.string.onboarding_remote_control_description
            ),
            OnboardingAdapter.OnboardingItem(
                imageResId = R.drawable.onboarding4,
                descriptionResId = R.string.onboarding_firmware_update_description
            ),
            OnboardingAdapter.OnboardingItem(
                imageResId = R.drawable.onboarding5,
                descriptionResId = R.string.onboarding_cloud_description
            ),
            OnboardingAdapter.OnboardingItem(
                imageResId = R.drawable.onboarding6,
                descriptionResId = R.string.onboarding_news_description
            )
        )
}
