/*
 * Binds an icon and a label spread over several root views to two Boolean variables, an enabled
 * state and a checked state. Each setter stores its value, sets its own dirty bit, calls
 * notifyPropertyChanged and requests a rebind. executeBindings reads and clears the mask, animates
 * both views' visibility when bit 1 or 4 is set, and picks one of two label strings when bit 2 or
 * 4 is set. invalidateAll sets only bit 4, which drives both paths on the first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.bind.ViewAnimationsKt;

import com.yukon.streamvision2.R;

public class GalleryDownloadBindingImpl extends CheckableIconBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS = null;
    // 1: enabled state changed, 2: checked state changed, 4: full rebind
    public long dirtyFlags;

    public GalleryDownloadBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // Two slots, icon at 0 and label at 1, found through binding tags across all roots.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, INCLUDES, VIEW_IDS));
    }

    public GalleryDownloadBindingImpl(final DataBindingComponent bindingComponent, final View[] roots, final Object[] bindings) {
        // roots[0] is the view handed to the superclass; setRootTag below tags every root with
        // this binding.
        super(bindingComponent, roots[0], 0, (AppCompatImageView) bindings[0], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.icon.setTag(null);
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
        // Id 34 goes to setEnabledState and 32 to setChecked; any other id returns false. A value
        // that is not a Boolean throws ClassCastException at the cast.
        if (34 == n) {
            this.setEnabledState((Boolean)o);
        }
        else if (32 == n) {
            this.setChecked((Boolean)o);
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public void setChecked(final Boolean checked) {
        this.checked = checked;
        synchronized (this) {
            // OR keeps bits from the other setter that are still waiting for executeBindings.
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setEnabledState(final Boolean enabled) {
        this.enabled = enabled;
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
        final Boolean enabled = this.enabled;
        String string = null;
        final Boolean checked = this.checked;
        // Mask 5 is bit 1 or bit 4, so the enabled value is read after setEnabledState or a full
        // rebind; a null Boolean unboxes to false. Example: after setChecked alone the mask is 2,
        // and 2 & 5 is 0, so visibility is left alone, while 2 & 6 is 2, so only the label text is
        // refreshed.
        if ((dirtyFlags & 0x5L) != 0x0L) {
            b = safeUnbox(enabled);
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            final boolean unbox = safeUnbox(checked);
            if ((dirtyFlags & 0x6L) != 0x0L) {
                dirtyFlags |= (unbox ? 16L : 8L);
            }
            // Checked true picks the plain placeholder; false or null picks the history
            // placeholder.
            if (unbox) {
                string = this.label.getResources().getString(R.string.gallery_download_manager_placeholder);
            }
            else {
                string = this.label.getResources().getString(R.string.gallery_download_manager_placeholder_history);
            }
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            ViewAnimationsKt.animateVisibility(this.icon, b);
            ViewAnimationsKt.animateVisibility(this.label, b);
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            // string is only assigned on the matching path above, so this guard keeps the label
            // from being set to null when only the enabled state changed.
            TextViewBindingAdapter.setText(this.label, string);
        }
    }
}
