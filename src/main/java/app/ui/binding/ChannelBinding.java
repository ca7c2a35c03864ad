/*
 * Gives typed access to a login layout's sign-in image views, two labels, a DualRingProgress and a
 * phone button, along with a public channelModel field. The constructor passes its first three
 * arguments to ViewDataBinding and keeps seven of the view arguments in final fields. channelModel
 * has no setter here and stays null until it is assigned directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import by.pellarex.streamvision.widget.DualRingProgress;

import com.google.android.material.button.MaterialButton;

import app.login.navigation.PhotoUrlViewModel;

public abstract class ChannelBinding extends ViewDataBinding {

    public final AppCompatImageView appleLogin;
    public final TextView labelA;
    public final AppCompatImageView facebookLogin;
    public final AppCompatImageView googleLogin;
    public final TextView labelB;
    public final DualRingProgress progressView;
    public final MaterialButton phoneLogin;

    /**
     * A plain public field. Writing to it calls nothing in this class, so no rebind is requested
     * when it changes.
     */
    public PhotoUrlViewModel channelModel;

    /**
     * backgroundLayout, iconD and view2 are not stored. facebookLogin, googleLogin and iconD share a type, so
     * argument position decides the fields.
     */
    public ChannelBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView appleLogin,
                          ConstraintLayout backgroundLayout, TextView labelA, AppCompatImageView facebookLogin,
                          AppCompatImageView googleLogin, AppCompatImageView iconD, TextView labelB,
                          DualRingProgress progressView, MaterialButton phoneLogin, TextView view2) {

        super(bindingComponent, root, localFieldCount);

        this.appleLogin = appleLogin;
        this.labelA = labelA;
        this.facebookLogin = facebookLogin;
        this.googleLogin = googleLogin;
        this.labelB = labelB;
        this.progressView = progressView;
        this.phoneLogin = phoneLogin;
    }
}
