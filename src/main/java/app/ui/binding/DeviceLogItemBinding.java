/*
 * Shows one device log entry as a time line and a type line, both coloured by the kind of entry.
 * setLog stores the entry and marks it dirty. executeBindings then resolves the colour through a
 * chain of type checks, each recorded as dirty bits that gate the next step, and finally writes
 * both texts and colours.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import by.pellarex.connection.DeviceLog;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class DeviceLogItemBinding extends DeviceLogBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout rootLayout;
    /**
     * Bits: 0x1 log, 0x2 full rebind; higher bits are set during a pass to carry branch results
     * from one step to the next.
     */
    public long dirtyFlags = -1;

    public DeviceLogItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, sViewsWithIds));
    }

    public DeviceLogItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.dateView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 35 is the only variable; the layout observes nothing, so onFieldChange never marks
        // anything.
        if (35 == variableId) {
                setLog((DeviceLog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setLog(DeviceLog Log) {
        this.log = Log;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DeviceLog.LogType deviceLogType = null;
        DeviceLog log = this.log;
        java.lang.String stringTime = null;
        java.lang.String stringType = null;
        boolean logTypeIsEventLog = false;
        // An event log sets 0x8 and 0x2000; any other type, a null log included, sets 0x4 and
        // 0x1000, which enable the error-log steps below.
        if ((dirtyFlags & 0x3L) != 0) {
            if (log != null) {
                    stringTime = log.getTime();
                    deviceLogType = log.getType();
            }
            logTypeIsEventLog = deviceLogType instanceof DeviceLog.LogType.EventLog;

            if ((dirtyFlags & 0x3L) != 0) {
                    if (logTypeIsEventLog) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x1000L;
                    }
            }
            // The message line shows the type's toString, or null when there is no log.
            stringType = deviceLogType != null ? deviceLogType.toString() : null;
        }

        boolean logTypeIsCommandLogErrorLog = false;
        // Reached only for non-event logs. Since 0x4 and 0x1000 are set together, an error log
        // gets 0x200 and 0x800 and anything else gets 0x100 and 0x400.
        if ((dirtyFlags & 0x1004L) != 0) {
            if (log != null) {
                    // The type is fetched again here, since this step is entered through its own
                    // flag mask.
                    deviceLogType = log.getType();
            }
            logTypeIsCommandLogErrorLog = deviceLogType instanceof DeviceLog.LogType.CommandLog.ErrorLog;
            if ((dirtyFlags & 0x1000L) != 0) {
                if (logTypeIsCommandLogErrorLog) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x4L) != 0) {
                if (logTypeIsCommandLogErrorLog) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }

        boolean deviceLogTypeIsSendLog = false;
        int messageViewColorBlueOrGreen = 0;
        int dateViewColorGreenOrBlue = 0;
        // Runs only when the entry is neither an event nor an error log: a send log yields dark
        // blue, anything else dark green, for both views.
        if ((dirtyFlags & 0x500L) != 0) {
            deviceLogTypeIsSendLog = deviceLogType instanceof DeviceLog.LogType.CommandLog.SendLog;
            if ((dirtyFlags & 0x400L) != 0) {
                    dirtyFlags |= deviceLogTypeIsSendLog ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x100L) != 0) {
                    dirtyFlags |= deviceLogTypeIsSendLog ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x400L) != 0) {
                // Colours are resolved from framework resources against each view, so they come
                // from that view's context.
                messageViewColorBlueOrGreen = deviceLogTypeIsSendLog ? ViewDataBinding.getColorFromResource(messageView, android.R.color.holo_blue_dark) : ViewDataBinding.getColorFromResource(messageView, android.R.color.holo_green_dark);
            }
            if ((dirtyFlags & 0x100L) != 0) {
                dateViewColorGreenOrBlue = deviceLogTypeIsSendLog ? ViewDataBinding.getColorFromResource(dateView, android.R.color.holo_blue_dark) : ViewDataBinding.getColorFromResource(dateView, android.R.color.holo_green_dark);
            }
        }

        int dateViewColorGreenOrRed = 0;
        int messageViewColorGreenOrRed = 0;
        // An error log is coloured light red; otherwise the blue-or-green value from the previous
        // step is used.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (logTypeIsCommandLogErrorLog) {
                    dateViewColorGreenOrRed = ViewDataBinding.getColorFromResource(dateView, android.R.color.holo_red_light);
            }
            else {
                    dateViewColorGreenOrRed = dateViewColorGreenOrBlue;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            if (logTypeIsCommandLogErrorLog) {
                    messageViewColorGreenOrRed = ViewDataBinding.getColorFromResource(messageView, android.R.color.holo_red_light);
            }
            else {
                    messageViewColorGreenOrRed = messageViewColorBlueOrGreen;
            }
        }

        int messageViewColor = 0;
        int dateViewColor = 0;
        // Precedence: event log orange, then error log red, then send log blue, then green.
        // Example: a null log fails every instanceof check, so it reaches 0x4 and 0x1000, then
        // 0x100 and 0x400, and both texts are null and shown in dark green.
        if ((dirtyFlags & 0x3L) != 0) {
                messageViewColor = logTypeIsEventLog ? ViewDataBinding.getColorFromResource(messageView, android.R.color.holo_orange_dark) : messageViewColorGreenOrRed;
                dateViewColor = logTypeIsEventLog ? ViewDataBinding.getColorFromResource(dateView, android.R.color.holo_orange_dark) : dateViewColorGreenOrRed;
                TextViewBindingAdapter.setText(dateView, stringTime);
                dateView.setTextColor(dateViewColor);
                TextViewBindingAdapter.setText(messageView, stringType);
                messageView.setTextColor(messageViewColor);
        }
    }


    static {
        INCLUDES = null;
        sViewsWithIds = null;
    }
}
