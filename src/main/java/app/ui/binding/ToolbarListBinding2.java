package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.provider.ListViewModel;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Base holding a RecyclerView and a toolbar. mViewModel is not assigned here and stays null until a
 * subclass sets it.
 */
public abstract class ToolbarListBinding2 extends ViewDataBinding {

    public ListViewModel mViewModel;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialToolbar toolbar;

    public ToolbarListBinding2(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, MaterialToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
