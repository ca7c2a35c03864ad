/*
 * Holds typed references to the player screen's views, including the video surface, playback
 * controls, timeline pieces and loading indicator, without binding any expression to them. Views
 * are located by id through viewsWithIds and handed to the superclass by slot. Nothing is observed
 * and no variable is stored, so executeBindings only clears the dirty bits, and invalidateAll or a
 * rebind changes nothing on screen.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import by.pellarex.streamvision.widget.DualRingProgress;
import by.pellarex.streamvision.widget.PlaybackSpeedController;
import by.pellarex.streamvision.widget.ShadowedRangeSeekBar;
import by.pellarex.streamvision.widget.TimeLineView;

import com.yukon.streamvision2.R;

public class PlayerBinding extends PlayerControlsBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        // Maps each view id to its slot in the 12-entry array from mapBindings; slot 0 is left for
        // the root layout, which has no entry here.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.surface, 1);
        viewsWithIds.put(R.id.playButton, 2);
        viewsWithIds.put(R.id.timeline, 3);
        viewsWithIds.put(R.id.currentTime, 4);
        viewsWithIds.put(R.id.timelineContainer, 5);
        viewsWithIds.put(R.id.timelineView, 6);
        viewsWithIds.put(R.id.progress, 7);
        viewsWithIds.put(R.id.rangeBar, 8);
        viewsWithIds.put(R.id.duration, 9);
        viewsWithIds.put(R.id.playbackSpeedControl, 10);
        viewsWithIds.put(R.id.loadingIndicator, 11);
    }

    public PlayerBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root plus the eleven ids listed in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    public PlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type found at that id in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (DualRingProgress) bindings[11]
                , (AppCompatImageView) bindings[2]
                , (PlaybackSpeedController) bindings[10]
                , (AppCompatSeekBar) bindings[7]
                , (ShadowedRangeSeekBar) bindings[8]
                , (TextureView) bindings[1]
                , (ConstraintLayout) bindings[3]
                , (FrameLayout) bindings[5]
                , (TimeLineView) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit; with no expressions, the rebind it triggers only clears that
        // bit again.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work only between an invalidateAll and the next executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Only resets the bits, which makes hasPendingBindings false until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
