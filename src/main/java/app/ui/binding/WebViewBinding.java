/*
 * Abstract binding base for a web page screen that keeps the progress indicator, toolbar and
 * WebView as final fields for subclasses and callers.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import by.pellarex.streamvision.widget.DualRingProgress;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class WebViewBinding extends ViewDataBinding {

    @NonNull
    public final DualRingProgress progress;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final WebView webView;

    /**
     * Stores the three views as given and passes localFieldCount to the base unchanged.
     */
    public WebViewBinding(Object bindingComponent, View root, int localFieldCount, DualRingProgress progress, MaterialToolbar toolbar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.progress = progress;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
