/*
 * Abstract data-binding base for a swipeable list item that shows a transfer entry. A swipe-reveal
 * layout wraps a content area holding a thumbnail, a title, a subtitle, a state icon, an action
 * icon and a progress bar. The constructor takes twelve views and keeps ten of them as final
 * fields; the divider and the summary view are accepted but not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.load.manager.LoadManagerViewModel;
import app.transfer.state.LoadItemState;
import by.pellarex.streamvision.ui.loadmanager.recyclerview.ModifiedSwipeRevealLayout;

public abstract class SwipeItemBinding extends ViewDataBinding {

    /**
     * Subclasses must pass the views in this parameter order, which differs from the order of the
     * field declarations.
     */
    public SwipeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,  FrameLayout contentLayout
        , View _divider
        ,  AppCompatImageView states
        ,  TextView titleView
        ,  ContentLoadingProgressBar progressBar
        ,  ConstraintLayout itemLayout
        ,  TextView subtitleView
        ,  FrameLayout container
        ,  ModifiedSwipeRevealLayout swipeLayout
        ,  TextView _summaryView
        ,  AppCompatImageView actionIcon
        ,  ImageView thumbnailView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.states = states;
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.itemLayout = itemLayout;
        this.subtitleView = subtitleView;
        this.container = container;
        this.swipeLayout = swipeLayout;
        this.actionIcon = actionIcon;
        this.thumbnailView = thumbnailView;
    }

    public final  FrameLayout contentLayout;
    public final  AppCompatImageView states;
    public final  TextView titleView;
    public final  ContentLoadingProgressBar progressBar;
    public final  ConstraintLayout itemLayout;
    public final  TextView subtitleView;
    public final  FrameLayout container;
    public final  ModifiedSwipeRevealLayout swipeLayout;
    public final  AppCompatImageView actionIcon;
    public final  ImageView thumbnailView;

    /**
     * transfer and handler are read through their getters. The concrete subclass supplies both
     * setters.
     */
    protected  LoadItemState transfer;
    protected  LoadManagerViewModel handler;
    /**
     * The getters only return the protected fields, so each stays null until the subclass's setter
     * assigns it.
     */
    public abstract void setTransfer(LoadItemState item);

    public  LoadItemState getTransfer() { return transfer; }
    public abstract void setHandler(LoadManagerViewModel handler);

    public  LoadManagerViewModel getHandler() { return handler; }

}
