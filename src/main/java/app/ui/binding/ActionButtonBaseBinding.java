/*
 * Abstract data-binding base for an action-button layout. The constructor receives the bottom
 * guideline, button, text and loader views from a concrete binding and keeps only the button as a
 * field. A concrete subclass implements the setters for the device-status LiveData, the click
 * callback and the gallery-page model. clickListener is held here, so getClickListener returns
 * whatever the subclass setter last stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import app.core.user.AuthManager.DeviceStatus2;
import app.gallery.page.GalleryPageViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ActionButtonBaseBinding extends ViewDataBinding {

    public ActionButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline _bottomLimit
        ,  MaterialButton actionButton
        ,  TextView actionText
        ,  ImageView loader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

    public final  MaterialButton actionButton;

    protected  Function0<Unit> clickListener;
    public Function0<Unit> getClickListener() {
      return clickListener;
    }

    public abstract void setState(LiveData<DeviceStatus2> UiState);

    public abstract void setClickListener(Function0<Unit> ClickListener);

    public abstract void setModel(GalleryPageViewModel model);

}
