/*
 * Opens device-stored media in the shared viewer. Navigation arguments become a single
 * MediaViewerArgs tagged with the DEVICE repository type, and the FileRepositoriesViewModel is
 * resolved lazily by class.
 */
package by.pellarex.streamvision.ui.device.gallery

import androidx.navigation.fragment.navArgs
import app.ui.gallery.inject.DeviceMediaViewerFragmentArgs
import app.ui.gallery.inject.FileRepositoriesViewModel
import app.gallery.MediaViewerArgs
import by.pellarex.files.FileRepository
import by.pellarex.streamvision.ui.base.BaseMediaViewerFragment

class DeviceMediaViewerFragment : BaseMediaViewerFragment<FileRepositoriesViewModel>() {

    private val navArgsLazy = navArgs<DeviceMediaViewerFragmentArgs>()

    private val navArgs: DeviceMediaViewerFragmentArgs get() = navArgsLazy.value

    /**
     * This is built on first access and then kept. The fragment's arguments must therefore be
     * present when the base class first reads it. The devicesSerials values are copied into a List
     * at that moment.
     */
    override val mediaSource by lazy {
        navArgs.run {
            MediaViewerArgs(repo, devicesSerials.toList(), filter, metadataId, FileRepository.TYPE.DEVICE)
        }
    }

    private val viewModelLazy: Lazy<FileRepositoriesViewModel> = viewModelLazy(FileRepositoriesViewModel::class)

    private var viewCache: HashMap<*, *>? = null

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override val viewModel: FileRepositoriesViewModel get() = viewModelLazy.value

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
