/*
 * Abstract binding base holding a DualRingProgress and a BigImageView as public final fields.
 * PreviewBinding passes both from its mapped view slots and writes the progress status in its
 * executeBindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import by.pellarex.streamvision.widget.DualRingProgress;

import com.github.piasy.biv.view.BigImageView;

public abstract class ProgressImageBinding extends ViewDataBinding {

    public final DualRingProgress progress;
    public final BigImageView preview;
    public ProgressImageBinding(Object _bindingComponent, View _root, int _localFieldCount, DualRingProgress progress, BigImageView preview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.preview = preview;
    }
}
