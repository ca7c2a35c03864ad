/*
 * Abstract binding for a news list item that holds title, image and description views, plus the
 * News item and click callback, which subclasses set through the abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import by.pellarex.news.db.data.News;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class NewsItemBinding extends ViewDataBinding {
    /**
     * Set by subclasses through setOnItemClick and read back through getOnItemClick.
     */
    protected Function1<News, Unit> onItemClick;
    public Function1<News, Unit> getOnItemClick() {
      return onItemClick;
    }
    protected News news;
    public News getNews() {
      return news;
    }

    @NonNull
    public final TextView title;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final TextView description;

    /**
     * layoutNewsItem is passed in but not kept in any field.
     */
    public NewsItemBinding(Object bindingComponent, View root, int localFieldCount, TextView title, LinearLayout layoutNewsItem, AppCompatImageView image, TextView description) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.image = image;
        this.description = description;
    }

    public abstract void setOnItemClick(@Nullable Function1<News, Unit> item);

    public abstract void setNews(@Nullable News item);
}
