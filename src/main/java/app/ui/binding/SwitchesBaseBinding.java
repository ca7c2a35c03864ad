/*
 * Abstract data-binding base for a layout with a primary and a secondary SwitchCompat, both kept
 * as final fields. Each switch's state sits in a protected field that the matching subclass setter
 * assigns and a public getter returns. Each getter gives null until that setter has stored a
 * value.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.ObservableBoolean;

/**
 * Base for a layout with two switches. Each switch has its own ObservableBoolean variable.
 */
public abstract class SwitchesBaseBinding extends ViewDataBinding {

    public SwitchesBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,  SwitchCompat primarySwitch
        ,  SwitchCompat secondarySwitch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primarySwitch = primarySwitch;
        this.secondarySwitch = secondarySwitch;
    }

    public final  SwitchCompat primarySwitch;
    public final  SwitchCompat secondarySwitch;

    protected  ObservableBoolean primaryState;
    public abstract void setPrimaryState(ObservableBoolean PrimaryState);

    public  ObservableBoolean getPrimaryState() { return primaryState; }
    protected  ObservableBoolean secondaryState;
    public abstract void setSecondaryState(ObservableBoolean SecondaryState);

    public  ObservableBoolean getSecondaryState() { return secondaryState; }
}
