/*
 * Binds a Guideline, an ImageView and a label spread over several root views to two Boolean
 * variables: progress-visible drives the visibility of the image and label, and history-enabled
 * picks the label text. Setters store the value, set dirty bit 1 or 2, notify the property and
 * request a rebind; invalidateAll sets bit 4 instead. executeBindings reads and clears the mask
 * under the lock, then runs only the paths whose bits are set. The guideline is mapped and
 * untagged but never updated.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.bind.ViewAnimationsKt;

import com.yukon.streamvision2.R;

public class GuidelineImageTextBindingImpl extends GuidelineImageTextBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    // 1: progress visibility changed, 2: history flag changed, 4: full rebind
    public long dirtyFlags;

    static {
        includes = null;
        viewIds = null;
    }

    public GuidelineImageTextBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // Three slots: image at 0, guideline at 1, label at 2, matching the casts in the next
        // constructor.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, includes, viewIds));
    }

    public GuidelineImageTextBindingImpl(final DataBindingComponent bindingComponent, final View[] roots, final Object[] bindings) {
        // The superclass takes guideline, image, label in that order, so the slots are passed as
        // 1, 0, 2.
        super(bindingComponent, roots[0], 0, (Guideline)bindings[1], (ImageView)bindings[0], (TextView)bindings[2]);
        this.dirtyFlags = -1L;
        this.guideline.setTag(null);
        this.imageView.setTag(null);
        this.label.setTag(null);
        this.setRootTag(roots);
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
            this.dirtyFlags = 4L;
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
        // Id 34 routes to progress-visible and 32 to history-enabled; any other id returns false.
        // A value that is not a Boolean throws ClassCastException at the cast.
        if (34 == n) {
            this.setProgressVisible((Boolean)o);
        }
        else if (32 == n) {
            this.setHistoryEnabled((Boolean)o);
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public void setHistoryEnabled(final Boolean historyEnabled) {
        this.historyEnabled = historyEnabled;
        // The bit is set under the same lock executeBindings uses to read and clear the mask, so
        // an update that races a pass is either picked up now or left for the next one.
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        // The id sent matches the one setVariable maps to this setter, so observers of property 32
        // see the change.
        this.notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setProgressVisible(final Boolean progressVisible) {
        this.progressVisible = progressVisible;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        boolean b = false;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Boolean progressVisible = this.progressVisible;
        String string = null;
        final Boolean historyEnabled = this.historyEnabled;
        // Mask 5 covers bits 1 and 4. Example: setProgressVisible(null) leaves mask 1; 1 & 5 is 1,
        // so the flag is read, null unboxes to false and both views get false, while 1 & 6 is 0,
        // so the text stays as it was.
        if ((dirtyFlags & 0x5L) != 0x0L) {
            b = safeUnbox(progressVisible);
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            final boolean unbox = safeUnbox(historyEnabled);
            if ((dirtyFlags & 0x6L) != 0x0L) {
                dirtyFlags |= (unbox ? 16L : 8L);
            }
            Resources resources;
            int stringId;
            // true selects the plain placeholder; false or a null flag selects the history
            // variant.
            if (unbox) {
                resources = this.label.getResources();
                stringId = R.string.gallery_download_manager_placeholder;
            }
            else {
                resources = this.label.getResources();
                stringId = R.string.gallery_download_manager_placeholder_history;
            }
            string = resources.getString(stringId);
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            ViewAnimationsKt.animateVisibility(this.imageView, b);
            ViewAnimationsKt.animateVisibility(this.label, b);
        }
        // string is only non-null after the matching branch above, so this guard keeps the label
        // from being set to null when only visibility changed.
        if ((dirtyFlags & 0x6L) != 0x0L) {
            TextViewBindingAdapter.setText(this.label, string);
        }
    }
}
