package by.pellarex.streamvision.ui

import android.os.Bundle
import android.widget.LinearLayout
import androidx.navigation.fragment.NavHostFragment
import app.gallery.ResultActivity
import app.ui.binding.BaseLayoutBinding
import app.ui.util.fillWithAddedViews
import com.yukon.streamvision2.R

/**
 * Hosts the media viewer graph (nav_media_viewer): the viewer, the video editor, the rename dialog,
 * the login flow and the load manager. Started through action_to_mediaViewer; its extras
 * (MediaViewerActivityArgs: metadataId, repo, filter, devicesSerials) are the viewer's
 * MediaViewerFragmentArgs. It is a ResultActivity so that the login flow can ask for sign-in
 * results. After a recreation the fragment manager restores the host.
 */
class MediaViewerActivity : ResultActivity<BaseLayoutBinding>() {

    override fun getLabel(): String = "MediaViewer"

    override val layoutResId: Int = R.layout.activity_media_viewer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDataBinding.root.id = R.id.media_viewer_host_fragment
        (viewDataBinding.root as LinearLayout).fillWithAddedViews()
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.navigation.nav_media_viewer, intent.extras)
            supportFragmentManager.beginTransaction()
                .replace(R.id.media_viewer_host_fragment, host)
                .setPrimaryNavigationFragment(host)
                .commit()
        }
    }
}
