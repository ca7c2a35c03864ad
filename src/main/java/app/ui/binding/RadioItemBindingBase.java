/*
 * Declares a data-binding base for a row with a title, an icon and a subtitle. It also has public,
 * non-final fields for an AppLanguage model, a click callback and an ObservableInt.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.files.sync.AppLanguage;
import androidx.databinding.ObservableInt;

public abstract class RadioItemBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final TextView subtitle;
    /**
     * mRadioModel, onClickHandler and mItem start null and are not assigned in this class.
     */
    public AppLanguage mRadioModel;
    public Function0<Unit> onClickHandler;
    /**
     * ObservableInt notifies its registered callbacks when its value changes; this class registers
     * none.
     */
    public ObservableInt mItem;

    public RadioItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, AppCompatImageView icon, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.icon = icon;
        this.subtitle = subtitle;
    }
}
