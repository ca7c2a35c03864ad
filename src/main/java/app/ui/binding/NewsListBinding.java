/*
 * Abstract binding base for a news layout. It holds the title and subtitle text, a tab layout with
 * a ViewPager2 carousel, a progress ring, and a network error frame with two nested bindings. It
 * also keeps the bound News and a NewsDetailViewModel. Concrete subclasses must implement setNews,
 * its only abstract method.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import by.pellarex.news.db.data.News;
import by.pellarex.streamvision.widget.DualRingProgress;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import app.news.feed.NewsDetailViewModel;

public abstract class NewsListBinding extends ViewDataBinding {
    public final ConnectionErrorBinding networkErrorLandscape;
    public final ButtonBinding networkErrorPortrait;
    public final DualRingProgress progressRing;
    public final TextView titleText;
    public final FrameLayout networkError;
    public final TextView subtitleText;
    public final ViewPager2 mediaCarousel;
    public final TabLayout tabLayout;
    public final MaterialToolbar toolbar;
    public final ConstraintLayout rootLayout;
    /**
     * Written by subclasses through setNews; outside code reads it with getNews.
     */
    protected News news;
    public News getNews() {
      return news;
    }
    public NewsDetailViewModel newsViewModel;

    /**
     * The nested bindings for the error views arrive already built; this constructor only stores
     * the references.
     */
    public NewsListBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , TextView titleText
        , TabLayout tabLayout
        , DualRingProgress progressRing
        , ViewPager2 mediaCarousel
        , FrameLayout networkError
        , ConnectionErrorBinding networkErrorLandscape
        , ButtonBinding networkErrorPortrait
        , TextView subtitleText
        , MaterialToolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.tabLayout = tabLayout;
        this.progressRing = progressRing;
        this.mediaCarousel = mediaCarousel;
        this.networkError = networkError;
        this.networkErrorLandscape = networkErrorLandscape;
        this.networkErrorPortrait = networkErrorPortrait;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }
    public abstract void setNews(News News);

}
