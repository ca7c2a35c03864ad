/*
 * Abstract holder for a catalog row with an icon, a title and a subtitle, plus a nullable model
 * field that starts null. It declares no setter and no binding pass of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DeviceCatalogItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView titleView;
    // variables
    @Nullable
    public by.pellarex.devices.db.DeviceCatalogModel model;
    public DeviceCatalogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull androidx.appcompat.widget.AppCompatImageView iconView, @NonNull androidx.appcompat.widget.AppCompatImageView iconView2,
        @NonNull android.widget.TextView titleView, @NonNull android.widget.TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The iconView field takes the second image view argument; the first image view argument
        // is not stored anywhere.
        this.iconView = iconView2;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
