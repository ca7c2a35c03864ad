/*
 * Gives typed access to a gallery pager's TabLayout and DisablingViewPager and holds a
 * BaseGalleryViewModel that subclasses set through setPagerModel. The two TabItem arguments reach
 * the constructor but are not kept, so only the layout and the pager become fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import by.pellarex.streamvision.widget.DisablingViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import app.gallery.page.BaseGalleryViewModel;

public abstract class PagerBinding extends ViewDataBinding {
    /**
     * Nothing in this class assigns it, so it starts as null and getPagerModel returns null until
     * a subclass sets it.
     */
    protected BaseGalleryViewModel pagerModel;
    public BaseGalleryViewModel getPagerModel() {
      return pagerModel;
    }
    public final TabLayout tabLayout;
    public final DisablingViewPager viewPager;

    public PagerBinding(Object bindingComponent, View root, int localFieldCount, TabItem activeTab,
                        TabItem historyTab, TabLayout tabLayout, DisablingViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * pagerModel is exposed only through this setter.
     */
    public abstract void setPagerModel(BaseGalleryViewModel model);
}
