package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import by.pellarex.streamvision.widget.DualRingProgress;

import com.google.android.material.appbar.MaterialToolbar;

import app.auth.viewmodel.CitiesViewModel;

/**
 * Abstract holder for a toolbar screen with a recyclerView, title and progress ring, bound to a
 * CitiesViewModel. Subclasses pass the views in the constructor's argument order.
 */
public abstract class ToolbarListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final DualRingProgress progressView;
    public final MaterialToolbar toolbar;
    public final TextView titleView;
    public CitiesViewModel viewModel;

    public ToolbarListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, TextView titleView
        , DualRingProgress progressView
        , MaterialToolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.progressView = progressView;
        this.toolbar = toolbar;
    }

}
