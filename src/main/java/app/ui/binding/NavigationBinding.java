/*
 * Abstract base for a screen binding with a bottom navigation bar; it keeps the bar as a public
 * field and passes the rest to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class NavigationBinding extends ViewDataBinding {

    public final BottomNavigationView bottomNavigation;

    public NavigationBinding(Object bindingComponent, View root, int localFieldCount, BottomNavigationView bottomNavigation, FrameLayout fragmentContainer) {
        super(bindingComponent, root, localFieldCount);
        this.bottomNavigation = bottomNavigation;
    }
}
