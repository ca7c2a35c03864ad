/*
 * Declares a data-binding base with an account label view model field. The four views are assigned
 * once in the constructor, and subclasses supply the binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import by.pellarex.streamvision.widget.DualRingProgress;

import com.google.android.material.appbar.MaterialToolbar;

import app.auth.viewmodel.AccountLabelViewModel;

/**
 * Abstract binding exposing a progress view, a socialName, a toolbar and a unlinkButton.
 */
public abstract class ProgressToolbarBinding extends ViewDataBinding {

    @NonNull
    public final DualRingProgress progress;
    @NonNull
    public final TextView socialName;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextView unlinkButton;
    /**
     * A plain public field that this class never reads or assigns, so it stays null until set
     * elsewhere.
     */
    public AccountLabelViewModel viewModel;

    public ProgressToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DualRingProgress progress, TextView socialName, MaterialToolbar toolbar, TextView unlinkButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.socialName = socialName;
        this.toolbar = toolbar;
        this.unlinkButton = unlinkButton;
    }
}
