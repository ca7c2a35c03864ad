package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.load.manager.LoadManagerViewModel;

/**
 * Base for layouts with one RecyclerView. The mEnabledFlag and mViewModel fields start null and are left
 * for subclasses to assign.
 */
public abstract class RecyclerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    public Boolean mEnabledFlag;
    public LoadManagerViewModel mViewModel;

    public abstract void setIsEnabled(@Nullable Boolean flag);

    public Boolean getIsEnabled() {
        return mEnabledFlag;
    }

    public RecyclerBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
