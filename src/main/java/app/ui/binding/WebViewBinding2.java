/*
 * Binds a layout with a progress view, toolbar and WebView to the WebViewBinding fields. With no
 * variables or observables, the only dirty bit is the one invalidateAll sets. executeBindings
 * clears it and, if it was set, passes true to setProgressStatus on the progress view. The
 * constructor calls invalidateAll, so this happens on the first pass and again after any later
 * invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import d.a.j.view.DualRingProgressExtensionsKt;

import by.pellarex.streamvision.widget.DualRingProgress;

import com.google.android.material.appbar.MaterialToolbar;
import com.yukon.streamvision2.R;

public class WebViewBinding2 extends WebViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar (2) and WebView (3) are found by id; the progress view at 1 is found by its
        // binding tag, and the root is 0.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.webView, 3);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public WebViewBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public WebViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots; the three views go in the superclass's parameter order.
        super(bindingComponent, root, 0
                , (DualRingProgress) bindings[1]
                , (MaterialToolbar) bindings[2]
                , (WebView) bindings[3]
        );
        // Clears the mapping tag left on the progress view.
        this.progress.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing under the lock means an invalidateAll during the pass sets the
            // bit again for the next pass.
            mDirtyFlags = 0;
        }

        // Bit 0x1 is set by invalidateAll, so the status is applied once per invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            DualRingProgressExtensionsKt.setProgressStatus(this.progress, true);
        }
    }
}
