/*
 * Media viewer screen that builds its MediaViewerArgs from navigation arguments and passes them to
 * the base viewer through mediaSource.
 */
package by.pellarex.streamvision.ui.media_viewer

import androidx.navigation.fragment.navArgs
import app.gallery.MediaViewerArgs
import app.gallery.viewer.MediaViewerFragmentArgs
import app.gallery.viewer.MediaViewerSource
import by.pellarex.files.FileRepository
import by.pellarex.streamvision.ui.base.BaseMediaViewerFragment

class MediaViewerFragment : BaseMediaViewerFragment<MediaViewerSource>() {

    override val viewModel: MediaViewerSource by viewModelLazy(MediaViewerSource::class)

    private val navArgs by navArgs<MediaViewerFragmentArgs>()

    /**
     * Built on first access, when navigation arguments are readable, and then reused. Source is
     * always PHONE, and the serials array becomes a list.
     */
    private val viewerParams by lazy {
        MediaViewerArgs(
                repository = navArgs.repo,
                devicesSerials = navArgs.devicesSerials.toList(),
                filter = navArgs.filter,
                metadataId = navArgs.metadataId,
                source = FileRepository.TYPE.PHONE
        )
    }

    override val mediaSource: MediaViewerArgs get() = viewerParams

}
