/*
 * Abstract holder for a country list row. The constructor stores only the name text view. The
 * three nullable variable fields start null and are written directly, because this class declares
 * no setters for them.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import by.pellarex.user2.db.Country;
import androidx.databinding.ObservableField;

public abstract class CountryItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView nameView;
    // variables
    @Nullable
    public ObservableField<by.pellarex.user2.db.Country> countries;
    @Nullable
    public Country mCountry;
    @Nullable
    public kotlin.jvm.functions.Function0<kotlin.Unit> onSelect;
    public CountryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull android.widget.TextView nameView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
    }
}
