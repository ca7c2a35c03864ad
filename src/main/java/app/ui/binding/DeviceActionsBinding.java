package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import by.pellarex.devices.db.DeviceView;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the action views and the devices holder. The subclass decides how device values reach the
 * views.
 */
public abstract class DeviceActionsBinding extends ViewDataBinding {

    // values
    public LiveData<DeviceView> devices;
    // views
    public final LinearLayout actionsLayout;
    public final MaterialButton okButton;
    public final ConstraintLayout contentLayout;
    public final AppCompatButton cancelButton;
    public final AppCompatButton retryButton;

    /**
     * Each view is stored exactly as passed. These fields are final and are set only here.
     */
    public DeviceActionsBinding(Object bindingComponent, View root, int localFieldCount,
                                LinearLayout actionsLayout, MaterialButton okButton, ConstraintLayout contentLayout, AppCompatButton cancelButton, AppCompatButton retryButton) {
        super(bindingComponent, root, localFieldCount);
        this.actionsLayout = actionsLayout;
        this.okButton = okButton;
        this.contentLayout = contentLayout;
        this.cancelButton = cancelButton;
        this.retryButton = retryButton;
    }

    /**
     * Implementations keep this field and mark it dirty. See bit 0x1 in the implementation.
     */
    public abstract void setDevices(LiveData<DeviceView> devices);

}
