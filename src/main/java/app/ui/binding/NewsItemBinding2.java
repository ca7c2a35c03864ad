/*
 * Binds one news card: a News value fills two date texts, two info texts and a preview image, and
 * a card click passes the current News to an optional callback. setNews and setOnItemClick store
 * their value, set a dirty bit and request a rebind. executeBindings reads the news fields and
 * pushes them to the views only when the news bit or the full-rebind bit is set. The click
 * listener is built once in the constructor and attached on the full-rebind pass; run reads
 * onItemClick and news at click time, so changing either later needs no new listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listeners.IndexedAction;
import app.ui.bind.BindingsKt;
import app.ui.bind.ImageBindingsKt;

import by.pellarex.news.db.data.News;
import by.pellarex.news.db.data.NewsInfo;

import com.yukon.streamvision2.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class NewsItemBinding2 extends NewsItemBinding implements IndexedAction.IndexedHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the date badge is found by id; the other views are located through binding tags.
        sViewsWithIds.put(R.id.dateBadge, 6);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView dayText;
    @NonNull
    public final TextView monthText;
    @Nullable
    public final Function0 onItemClickListener;

    public NewsItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: card at 0, then image, texts and the date badge at 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public NewsItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (LinearLayout) bindings[6]
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.title.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.dayText = (TextView) bindings[4];
        this.dayText.setTag(null);
        this.monthText = (TextView) bindings[5];
        this.monthText.setTag(null);
        this.image.setTag(null);
        this.description.setTag(null);
        setRootTag(root);
        // listeners
        onItemClickListener = new IndexedAction(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit; 0x1 marks the news and 0x2 the click callback.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 35 is news and 10 the click callback; other ids return false.
        if (35 == variableId) {
            setNews((News) variable);
        } else if (10 == variableId) {
            setOnItemClick((Function1<News, Unit>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNews(@Nullable News News) {
        this.news = News;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setOnItemClick(@Nullable Function1<News, Unit> OnItemClick) {
        this.onItemClick = OnItemClick;
        synchronized (this) {
            // Bit 0x2 matches no mask in executeBindings, because run reads the callback itself at
            // click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        News news = this.news;
        String newsMonthOfCreation = null;
        String newsInfoTitle = null;
        String newsDayOfCreation = null;
        NewsInfo newsInfo = null;
        String newsInfoPreview = null;

        // Mask 0x5: the news changed or a full rebind is due.
        if ((dirtyFlags & 0x5L) != 0) {


            // A null news leaves all five values null; a news without info still fills the two
            // date texts.
            if (news != null) {
                // read news.monthOfCreation
                newsMonthOfCreation = news.getMonthOfCreation();
                // read news.dayOfCreation
                newsDayOfCreation = news.getDayOfCreation();
                // read news.info
                newsInfo = news.getInfo();
            }


            if (newsInfo != null) {
                // read news.info.title
                newsInfoTitle = newsInfo.getTitle();
                // read news.info.preview
                newsInfoPreview = newsInfo.getPreview();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.title, newsInfoPreview);
            TextViewBindingAdapter.setText(this.dayText, newsDayOfCreation);
            TextViewBindingAdapter.setText(this.monthText, newsMonthOfCreation);
            // The image adapter receives the whole News, which may be null.
            ImageBindingsKt.setNewsPreview(this.image, news);
            TextViewBindingAdapter.setText(this.description, newsInfoTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on the full-rebind pass, so the same listener instance stays on the
            // card.
            BindingsKt.setDebouncedClickListener(this.cardView, this.onItemClickListener, null);
        }
    }

    // callback impls
    @Override
    public final Unit run(int position) {
        // localize variables for thread safety
        Function1<News, Unit> onItemClick = this.onItemClick;
        // Read at click time, so the latest news set is passed even if the views have not rebound
        // yet.
        News news = this.news;
        boolean onItemClickJavaLangObjectNull = false;


        onItemClickJavaLangObjectNull = (onItemClick) != (null);
        if (onItemClickJavaLangObjectNull) {


            // With no callback set a click does nothing; the result is null either way.
            onItemClick.invoke(news);
        }
        return null;
    }
}
