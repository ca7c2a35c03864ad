/*
 * Base binding with no child views or variables; its constructor only forwards to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FrameHolderBinding extends ViewDataBinding {
    public FrameHolderBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }
}
