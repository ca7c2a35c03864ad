package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Tabs over a pager, with a toolbar. Only tabs, toolbar and viewPager are stored; the two TabItem
 * arguments and the content holder are not.
 */
public abstract class MainTabsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    public MainTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull com.google.android.material.tabs.TabItem devices,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout contentHolder,
        @NonNull com.google.android.material.tabs.TabItem settings,
        @NonNull com.google.android.material.tabs.TabLayout tabs,
        @NonNull com.google.android.material.appbar.MaterialToolbar toolbar,
        @NonNull androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
