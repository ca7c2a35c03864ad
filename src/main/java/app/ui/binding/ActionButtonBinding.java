/*
 * Declares a data-binding base for a layout with a login button. It keeps that button and a click
 * callback field, and it leaves three setters for subclasses: one for a LiveData device status,
 * one for the callback and one for a gallery page view model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.core.user.AuthManager;
import app.gallery.page.GalleryPageViewModel;

public abstract class ActionButtonBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton loginButton;
    /**
     * Stays null until a subclass assigns it, for example in its setClickListener, so
     * getClickListener can return null.
     */
    protected Function0<Unit> clickListener;
    public Function0<Unit> getClickListener() {
      return clickListener;
    }

    /**
     * pasteText is accepted but not kept, so loginButton is the only view reachable from this
     * binding.
     */
    public ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton loginButton, TextView pasteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
    }

    public abstract void setState(LiveData<AuthManager.DeviceStatus2> state);

    public abstract void setClickListener(Function0<Unit> clickListener);

    public abstract void setModel(GalleryPageViewModel model);
}
