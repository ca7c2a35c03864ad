package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base binding of fragment_news: the news list inside a pull-to-refresh layout.
 */
public abstract class AbstractSwipeListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView news;
    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;

    public AbstractSwipeListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView news, SwipeRefreshLayout swipeToRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.news = news;
        this.swipeToRefresh = swipeToRefresh;
    }
}
