/*
 * Abstract holder for one log entry's date and message text views, with the DeviceLog variable
 * that subclasses assign in setLog.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import by.pellarex.connection.DeviceLog;

public abstract class DeviceLogBinding extends ViewDataBinding {
    public final TextView dateView;
    public final TextView messageView;
    /**
     * Null until assigned; getLog returns the same reference.
     */
    protected DeviceLog log;
    public DeviceLog getLog() {
      return log;
    }

    public DeviceLogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView dateView, TextView messageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateView = dateView;
        this.messageView = messageView;
    }

    public abstract void setLog(DeviceLog Log);

}
