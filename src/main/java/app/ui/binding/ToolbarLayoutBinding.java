package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import app.gallery.page.BaseGalleryViewModel;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Base binding of fragment_cloud and the device gallery: the gallery toolbar with its title,
 * subtitle and filter arrow, and the pager of gallery pages (layout_gallery).
 */
public abstract class ToolbarLayoutBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView arrow;
    @NonNull
    public final FrameLayout filterContainer;
    @NonNull
    public final PagerBinding pagerLayout;
    @NonNull
    public final FrameLayout guestModePlaceholder;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final MaterialToolbar toolbar;
    @Nullable
    public BaseGalleryViewModel model;

    public ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView arrow, FrameLayout filterContainer, PagerBinding pagerLayout, FrameLayout guestModePlaceholder, TextView subtitleView, ConstraintLayout contentLayout, TextView titleView, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.filterContainer = filterContainer;
        this.pagerLayout = pagerLayout;
        this.guestModePlaceholder = guestModePlaceholder;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

    public abstract void setItem(@Nullable BaseGalleryViewModel item);
}
