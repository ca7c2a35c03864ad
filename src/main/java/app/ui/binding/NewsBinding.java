package app.ui.binding;

import android.content.res.Configuration;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.news.feed.NewsListViewModel;

import com.yukon.streamvision2.BR;
import com.yukon.streamvision2.R;

/**
 * Binding of fragment_news: the pull-to-refresh layout with the news list, and the two included
 * no-news placeholders. While viewModel.isRefreshing holds (nothing to show), the one that fits
 * viewModel.orientationHelper shows; the screen sets the list's adapter and the refresh listener
 * itself.
 */
public class NewsBinding extends AbstractSwipeListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 the root, 1 and 2 the included placeholders, 3 and 4 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[] {"layout_empty_news", "layout_empty_news_land"},
                new int[] {1, 2},
                new int[] {R.layout.layout_empty_news, R.layout.layout_empty_news_land});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeToRefresh, 3);
        sViewsWithIds.put(R.id.news, 4);
    }
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final ImageTextBinding emptyNewsInclude;
    @NonNull
    public final LoadsPlaceholderBinding2 emptyNewsLandInclude;
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.isRefreshing
        flag 1 (0x2L): viewModel.orientationHelper
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    public NewsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public NewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observables: local field 0 is isRefreshing, 1 the orientation.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[4]
            , (SwipeRefreshLayout) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.emptyNewsInclude = (ImageTextBinding) bindings[1];
        setContainedBinding(this.emptyNewsInclude);
        this.emptyNewsLandInclude = (LoadsPlaceholderBinding2) bindings[2];
        setContainedBinding(this.emptyNewsLandInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        emptyNewsInclude.invalidateAll();
        emptyNewsLandInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyNewsInclude.hasPendingBindings()) {
            return true;
        }
        if (emptyNewsLandInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((NewsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NewsListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyNewsInclude.setLifecycleOwner(lifecycleOwner);
        emptyNewsLandInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRefreshing((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelOrientationHelper((ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelIsRefreshing(ObservableBoolean ViewModelIsRefreshing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelOrientationHelper(ObservableInt ViewModelOrientationHelper, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsListViewModel viewModel = mViewModel;
        ObservableBoolean viewModelIsRefreshing = null;
        ObservableInt viewModelOrientationHelper = null;
        boolean viewModelIsRefreshingGet = false;
        int viewModelOrientationHelperGet = 0;
        int emptyNewsVisibility = 0;
        int emptyNewsLandVisibility = 0;

        // 0xf: isRefreshing, orientation, view model or full rebind
        if ((dirtyFlags & 0xfL) != 0) {
                if (viewModel != null) {
                    viewModelIsRefreshing = viewModel.isRefreshing();
                    viewModelOrientationHelper = viewModel.getOrientationHelper();
                }
                // Registering again, even with null, moves the listeners to a new view model's fields.
                updateRegistration(0, viewModelIsRefreshing);
                updateRegistration(1, viewModelOrientationHelper);

                if (viewModelIsRefreshing != null) {
                    viewModelIsRefreshingGet = viewModelIsRefreshing.get();
                }
                if (viewModelOrientationHelper != null) {
                    viewModelOrientationHelperGet = viewModelOrientationHelper.get();
                }
                boolean landscape = viewModelOrientationHelperGet == Configuration.ORIENTATION_LANDSCAPE;
                // Nothing to show: the landscape placeholder in landscape, else the portrait one.
                emptyNewsVisibility = viewModelIsRefreshingGet && !landscape ? View.VISIBLE : View.GONE;
                emptyNewsLandVisibility = viewModelIsRefreshingGet && landscape ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {
            this.emptyNewsInclude.getRoot().setVisibility(emptyNewsVisibility);
            this.emptyNewsLandInclude.getRoot().setVisibility(emptyNewsLandVisibility);
        }
        ViewDataBinding.executeBindingsOn(emptyNewsInclude);
        ViewDataBinding.executeBindingsOn(emptyNewsLandInclude);
    }
}
