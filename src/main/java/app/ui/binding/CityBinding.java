package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import by.pellarex.user2.db.City;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.databinding.ObservableField;

/**
 * Binding for a single city entry. The three views are final, and city, cities and onRetry
 * start null because no setter is declared here.
 */
public abstract class CityBinding extends ViewDataBinding {
    public final AppCompatImageView flagIcon;
    public final TextView nameText;
    public final TextView codeText;
    public City city;
    public ObservableField<City> cities;
    public Function0<Unit> onRetry;

    public CityBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView flagIcon,
                          TextView nameText, TextView codeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flagIcon = flagIcon;
        this.nameText = nameText;
        this.codeText = codeText;
    }
}
