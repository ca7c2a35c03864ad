/*
 * Base binding with no named views or variables; it only forwards its arguments to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {
    public FrameContainerBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }
}
