/*
 * RecyclerView adapter that shows a fixed list of onboarding pages, each one image plus a
 * description text. onCreateViewHolder inflates the data-bound item layout. onBindViewHolder fills
 * it from the item at that position, loading the drawable through Glide and making the text
 * auto-size. onViewRecycled clears the Glide target, so a reused holder never keeps a load that
 * was started for an earlier position.
 */
package app.onboarding

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemOnboardingBinding
import app.ui.util.GlideExtensions.getGlideForView
import com.yukon.streamvision2.R
import com.bumptech.glide.load.engine.DiskCacheStrategy

class OnboardingAdapter(private val items: List<OnboardingItem>) :
    RecyclerView.Adapter<OnboardingAdapter.OnboardingViewHolder>() {

    /**
     * The RESOURCE disk strategy caches the decoded resource, so paging back to a page already
     * seen reuses it instead of decoding the drawable again.
     */
    private fun AppCompatImageView.loadImage(@DrawableRes res: Int) {
        getGlideForView(this)
            .load(res)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // attachToParent is false because RecyclerView adds the item view to itself when the
        // holder is laid out.
        val dataBinding = DataBindingUtil.inflate<ItemOnboardingBinding>(
            inflater, R.layout.item_onboarding, parent, false
        )

        return OnboardingViewHolder(dataBinding)
    }

    override fun onBindViewHolder(holder: OnboardingViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            image.loadImage(item.imageResId)
            TextViewCompat.setAutoSizeTextTypeWithDefaults(
                text,
                TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
            )
            // Uniform auto-size runs from 12 dp to 24 dp in 2 dp steps, so a long description
            // shrinks to fit the view, for example 24, 22, 20 and so on, down to 12.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                text,
                12,
                24,
                2,
                TypedValue.COMPLEX_UNIT_DIP
            )
            // getString throws Resources.NotFoundException if descriptionResId is not a valid
            // string resource.
            text.text = root.context.getString(item.descriptionResId)
        }
    }

    override fun onViewRecycled(holder: OnboardingViewHolder) {
        super.onViewRecycled(holder)
        val glide = getGlideForView(holder.binding.image)
        // Clearing cancels an unfinished load, so it cannot land on this image view after the
        // holder is bound to another item.
        glide.clear(holder.binding.image)
    }

    class OnboardingViewHolder(val binding: ItemOnboardingBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    data class OnboardingItem(
        @DrawableRes val imageResId: Int,
        @StringRes val descriptionResId: Int
    )
}
