package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import by.pellarex.streamvision.widget.DualRingProgress;

import com.google.android.material.button.MaterialButton;

import app.login.navigation.PhotoUrlViewModel;

/**
 * Holds the channel row views and a channelModel field with no setter declared here.
 */
public abstract class ChannelBinding extends ViewDataBinding {

    public final AppCompatImageView iconA;
    public final TextView labelA;
    public final AppCompatImageView iconB;
    public final AppCompatImageView iconC;
    public final TextView labelB;
    public final DualRingProgress progressView;
    public final MaterialButton actionButton;

    public PhotoUrlViewModel channelModel;

    /**
     * backgroundLayout, iconD and view2 are not stored. iconB, iconC and iconD share a type, so
     * argument position decides the fields.
     */
    public ChannelBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconA,
                          ConstraintLayout backgroundLayout, TextView labelA, AppCompatImageView iconB,
                          AppCompatImageView iconC, AppCompatImageView iconD, TextView labelB,
                          DualRingProgress progressView, MaterialButton actionButton, TextView view2) {

        super(bindingComponent, root, localFieldCount);

        this.iconA = iconA;
        this.labelA = labelA;
        this.iconB = iconB;
        this.iconC = iconC;
        this.labelB = labelB;
        this.progressView = progressView;
        this.actionButton = actionButton;
    }
}
