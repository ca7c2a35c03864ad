package app.ui.bindings.gallery.factory

import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.gallery.page.BaseGalleryViewModel
import by.pellarex.files.db.FileType
import by.pellarex.streamvision.ui.base.gallery.filteroverlay.FilterOverlayFragment
import com.yukon.streamvision2.R

/**
 * Actions of the gallery filter overlay (layout dialog_gallery_filter): the file-type radio group
 * and the dimmed background around the panel.
 */
class FilterOverlayViewModel : ViewModel() {

    /**
     * A checked radio button sets the gallery's file type and the toolbar subtitle that names it.
     */
    val onFilterSelect: (Int, BaseGalleryViewModel) -> Unit = { checkedId, galleryViewModel ->
        when (checkedId) {
            R.id.videoFilter -> galleryViewModel.updateFileFilter(FileType.VIDEO, R.string.devices_gallery_videos_only_subtitle)
            R.id.photoFilter -> galleryViewModel.updateFileFilter(FileType.PHOTO, R.string.devices_gallery_image_only_subtitle)
            else -> galleryViewModel.updateFileFilter(FileType.UNKNOWN, R.string.devices_gallery_all_files_subtitle)
        }
    }

    /**
     * A click on the background closes the overlay (the binding hides the panel after this runs);
     * the gallery's toolbar arrow goes back to its closed state.
     */
    val onBackgroundClick: (Fragment) -> Unit = { fragment ->
        (fragment as? FilterOverlayFragment)?.findGalleryFragment()?.view
            ?.findViewById<ImageView>(R.id.arrow)?.isSelected = false
    }
}
