/*
 * Maps a ConstraintLayout root and the VideoPlayerView with R.id.videoPlayer into two slots and
 * passes the player to VideoPlayerBinding. setVariable routes id 35 to setFile with a FileModel
 * cast and returns false for every other id. invalidateAll sets the mask to 2 and schedules a
 * rebind, and executeBindings clears the mask without touching the player.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import by.pellarex.files.db.FileModel;
import by.pellarex.streamvision.widget.VideoPlayerView;

import com.yukon.streamvision2.R;

public class VideoPlayerBindingImpl extends VideoPlayerBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    public final ConstraintLayout root;
    public long dirtyFlags;

    static {
        includes = null;
        (viewIds = new SparseIntArray()).put(R.id.videoPlayer, 1);
    }

    public VideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the player found by id at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    public VideoPlayerBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (VideoPlayerView)array[1]);
        this.dirtyFlags = -1L;
        (this.root = (ConstraintLayout)array[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until executeBindings resets it to
            // zero.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        // A value that is not a FileModel throws ClassCastException at the cast; null passes
        // through to setFile.
        if (35 == n) {
            this.setFile((FileModel)o);
        }
        else {
            b = false;
        }
        return b;
    }

    public void setFile(final FileModel file) {
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
