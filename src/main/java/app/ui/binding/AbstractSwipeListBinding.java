package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.news.feed.NewsListViewModel;

/**
 * Base binding of fragment_news: the news list inside a pull-to-refresh layout, and the screen's
 * view model.
 */
public abstract class AbstractSwipeListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView news;
    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;
    @Nullable
    public NewsListViewModel mViewModel;

    public abstract void setViewModel(@Nullable NewsListViewModel viewModel);

    public AbstractSwipeListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView news, SwipeRefreshLayout swipeToRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.news = news;
        this.swipeToRefresh = swipeToRefresh;
    }
}
