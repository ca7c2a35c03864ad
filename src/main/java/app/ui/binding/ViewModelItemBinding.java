/*
 * Abstract holder for an item with a container, a title, two arrow image views and an
 * ObservableInt named mViewModel. The setter is abstract. getViewModel returns the field as it
 * stands, so it reflects a set value only when a subclass setter writes mViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableInt;

public abstract class ViewModelItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrow;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrowView;
    @NonNull
    public final android.widget.TextView titleView;
    // variables
    @Nullable
    public ObservableInt mViewModel;
    public ViewModelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull androidx.appcompat.widget.AppCompatImageView arrow, @NonNull android.widget.LinearLayout container,
        @NonNull androidx.appcompat.widget.AppCompatImageView arrowView, @NonNull android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // All four views go to fields of the same name, in argument order.
        this.arrow = arrow;
        this.container = container;
        this.arrowView = arrowView;
        this.titleView = titleView;
    }
    public abstract void setViewModel( @Nullable ObservableInt mViewModel);

    @Nullable
    public ObservableInt getViewModel() {
        return mViewModel;
    }
}
