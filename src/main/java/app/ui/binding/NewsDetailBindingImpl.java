/*
 * Binds one news item and its orientation state to a detail layout. setNews and setViewModel store
 * their values, mark a dirty bit and schedule a rebind. executeBindings then derives visibilities
 * and texts from the News object and from the view model's orientation ObservableInt, which it
 * registers as local field 2. The two included network-error bindings are contained children, so
 * invalidation, pending checks, the lifecycle owner and execution are all passed on to them. Bits
 * 0x1 to 0x20 mark what changed, with 0x20 as the full rebind; higher bits only record which
 * branch a pass took.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.bind.BindingsKt;
import app.news.feed.NewsDetailViewModel;

import by.pellarex.news.db.data.MediaItem;
import by.pellarex.news.db.data.News;
import by.pellarex.news.db.data.NewsInfo;
import by.pellarex.streamvision.widget.DualRingProgress;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.yukon.streamvision2.R;

import java.util.Date;
import java.util.List;

public class NewsDetailBindingImpl extends NewsListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both error layouts are included inside the FrameLayout in slot 7 and land in slots 8 and
        // 9. The toolbar and loading view are found by id in slots 10 and 11, for 12 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(
            7, new String[] {"layout_network_error", "layout_network_error_land"},
            new int[] {8, 9},
            new int[] {R.layout.layout_network_error, R.layout.layout_network_error_land});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.loading, 11);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final TextView bodyText;

    public long mDirtyFlags = -1L;

    public NewsDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public NewsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observed local fields: 0 and 1 are the included bindings and 2 is the
        // orientation ObservableInt. Slot 9, holding layout_network_error_land, is cast to
        // ConnectionErrorBinding, and slot 8 to ButtonBinding.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (TextView) bindings[2]
                , (TabLayout) bindings[5]
                , (DualRingProgress) bindings[11]
                , (androidx.viewpager2.widget.ViewPager2) bindings[4]
                , (android.widget.FrameLayout) bindings[7]
                , (ConnectionErrorBinding) bindings[9]
                , (ButtonBinding) bindings[8]
                , (TextView) bindings[3]
                , (MaterialToolbar) bindings[10]
                );
        // Each tag is cleared once mapBindings has found the view, which frees the tag for other
        // uses.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.tabLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bodyText = (TextView) bindings[6];
        this.bodyText.setTag(null);
        this.mediaCarousel.setTag(null);
        this.networkError.setTag(null);

        // Contained children route their rebind requests through this binding and run inside its
        // pass.
        setContainedBinding(this.networkErrorLandscape);
        setContainedBinding(this.networkErrorPortrait);
        this.subtitleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x20 is the full-rebind bit and the only bit set, and both includes are
                // invalidated as well.
                mDirtyFlags = 32L;
        }
        networkErrorPortrait.invalidateAll();
        networkErrorLandscape.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts as pending here.
        if (networkErrorPortrait.hasPendingBindings()) {
            return true;
        }
        if (networkErrorLandscape.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onNetworkErrorChanged((ConnectionErrorBinding) object, fieldId);
            case 1 :
                return onNetworkErrorLandChanged((ButtonBinding) object, fieldId);
            case 2 :
                return onStateChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onNetworkErrorChanged(ConnectionErrorBinding NetworkError, int fieldId) {
        // fieldId 0 means the whole object changed. Bits 0x1 and 0x2 are in no mask in
        // executeBindings, so an include change only leads to the children's own bindings being
        // run.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNetworkErrorLandChanged(ButtonBinding NetworkErrorLand, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateChanged(ObservableInt State, int fieldId) {
        // Set when the registered orientation value changes; 0x4 is in the 0x34 mask, so the error
        // visibilities are recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.networkErrorPortrait.setLifecycleOwner(lifecycleOwner);
        this.networkErrorLandscape.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 41 and 67 are the ids the setters report through notifyPropertyChanged, and other ids
        // return false.
        if (41 == variableId) {
            setNews((News) variable);
        }
        else if (67 == variableId) {
            setViewModel((NewsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(News News) {
        // News is not registered as an observable, so edits inside the same object are not seen;
        // only a new setNews call marks 0x8 and rebinds.
        this.news = News;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    public void setViewModel(NewsDetailViewModel ViewModel) {
        // The orientation ObservableInt is looked up and registered in executeBindings, not here,
        // so swapping the view model moves the observer on the next pass.
        this.newsViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared under the lock, so changes made during the pass set new bits
        // and request another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        News news = this.news;
        NewsDetailViewModel newsViewModel = this.newsViewModel;
        String newsInfoTitle;
        Date newsInfoCreatedAt;
        String newsInfoBody;
        int newsNullViewGoneViewVisible;
        int tabLayoutVisibility;
        int viewPagerVisibility;

        // 0x8: news changed, 0x20: initial binding
        if ((dirtyFlags & 0x28L) != 0) {
            NewsInfo newsInfo;
            List<MediaItem> mediaItems;
            // A null news is treated as having no info and no media, so every derived value takes
            // its empty form.
            if (news != null) {
                newsInfo = news.getInfo();
                mediaItems = news.getMediaItems();
            } else {
                newsInfo = null;
                mediaItems = null;
            }
            boolean newsIsNull = news == null;
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= newsIsNull ? 0x800L : 0x400L;
            }
            if (newsInfo != null) {
                newsInfoTitle = newsInfo.getTitle();
                newsInfoBody = newsInfo.getBody();
                newsInfoCreatedAt = newsInfo.getCreatedAt();
            } else {
                newsInfoTitle = null;
                newsInfoCreatedAt = null;
                newsInfoBody = null;
            }
            int mediaItemsSize;
            if (mediaItems != null) {
                mediaItemsSize = mediaItems.size();
            } else {
                mediaItemsSize = 0;
            }
            // When news is null, the whole root layout is hidden.
            newsNullViewGoneViewVisible = newsIsNull ? android.view.View.GONE : android.view.View.VISIBLE;
            // With 0 items both the carousel and the tabs are hidden, with 1 item the carousel
            // shows without tabs, and with 3 items both show, since tabs appear only for more than
            // one item.
            boolean noMedia = mediaItemsSize < 1;
            boolean multipleMedia = mediaItemsSize > 1;
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= noMedia ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= multipleMedia ? 0x2000L : 0x1000L;
            }
            tabLayoutVisibility = multipleMedia ? android.view.View.VISIBLE : android.view.View.GONE;
            viewPagerVisibility = noMedia ? android.view.View.GONE : android.view.View.VISIBLE;
        } else {
            // These zeros are never applied, because the view updates below are gated by the same
            // 0x28 mask.
            newsNullViewGoneViewVisible = 0;
            newsInfoTitle = null;
            newsInfoBody = null;
            viewPagerVisibility = 0;
            newsInfoCreatedAt = null;
            tabLayoutVisibility = 0;
        }

        int landErrorVisibility;
        int footerVisibility;
        // 0x4: state changed, 0x10: view model changed, 0x20: initial binding
        if ((dirtyFlags & 0x34L) != 0) {
            ObservableInt state;
            if (newsViewModel != null) {
                state = newsViewModel.getOrientationHelper();
            } else {
                state = null;
            }
            // Passing the current ObservableInt, or null when there is no view model, moves the
            // slot-2 observer to it, so a replaced view model stops the old one from triggering
            // rebinds.
            updateRegistration(2, state);
            int stateValue;
            if (state != null) {
                stateValue = state.get();
            } else {
                stateValue = 0;
            }
            // A value of 2 shows the landscape error root and hides the portrait one, 1 does the
            // reverse, and 0 or any other value hides both.
            boolean stateIs2 = stateValue == 2;
            boolean stateIs1 = stateValue == 1;
            if ((dirtyFlags & 0x34L) != 0) {
                dirtyFlags |= stateIs2 ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                dirtyFlags |= stateIs1 ? 0x8000L : 0x4000L;
            }
            landErrorVisibility = stateIs2 ? android.view.View.VISIBLE : android.view.View.GONE;
            footerVisibility = stateIs1 ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
            footerVisibility = 0;
            landErrorVisibility = 0;
        }

        if ((dirtyFlags & 0x28L) != 0) {
            this.rootLayout.setVisibility(newsNullViewGoneViewVisible);
            // titleText receives the creation date and subtitleText the title, through the
            // BindingsKt adapters and TextViewBindingAdapter.
            BindingsKt.setDetailedNewsDate(this.titleText, newsInfoCreatedAt);
            this.tabLayout.setVisibility(tabLayoutVisibility);
            BindingsKt.setHtmlTextForNews(this.bodyText, newsInfoBody);
            this.mediaCarousel.setVisibility(viewPagerVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, newsInfoTitle);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.networkErrorLandscape.getRoot().setVisibility(landErrorVisibility);
            this.networkErrorPortrait.getRoot().setVisibility(footerVisibility);
        }
        // Both includes run their own pending bindings on every pass, whichever bits were set.
        ViewDataBinding.executeBindingsOn(networkErrorPortrait);
        ViewDataBinding.executeBindingsOn(networkErrorLandscape);
    }
}
