/*
 * Abstract data-binding base for a settings screen. The concrete binding passes in a LinearLayout,
 * a RecyclerView and a MaterialToolbar, and all three are kept as final fields for callers to fill
 * and configure.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class SettingsBaseBinding extends ViewDataBinding {

    public SettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,  LinearLayout container
        ,  RecyclerView settingsRecycler
        ,  MaterialToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.settingsRecycler = settingsRecycler;
        this.toolbar = toolbar;
    }

    public final  LinearLayout container;
    public final  RecyclerView settingsRecycler;
    public final  MaterialToolbar toolbar;
}
