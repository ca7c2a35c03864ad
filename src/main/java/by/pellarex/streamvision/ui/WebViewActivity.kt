package by.pellarex.streamvision.ui

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import app.gallery.BaseActivity
import app.main.WebViewActivityArgs
import app.ui.binding.WebViewBinding
import com.yukon.streamvision2.R
import d.a.j.view.setProgressStatus

/**
 * Shows one web page (terms, privacy policy, help) inside the app: the toolbar shows the title and
 * the web view loads the address, both from WebViewActivityArgs (settings_to_webView,
 * loginStart_to_webViewActivity). The progress ring shown by the binding stops when the page has
 * loaded.
 */
class WebViewActivity : BaseActivity<WebViewBinding>() {

    private val args by lazy { WebViewActivityArgs.fromBundle(intent.extras ?: Bundle()) }

    override fun getLabel(): String = "WebView"

    override val layoutResId: Int = R.layout.activity_web_viewer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDataBinding.toolbar.title = args.title
        viewDataBinding.toolbar.setNavigationOnClickListener { finish() }
        viewDataBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                viewDataBinding.progress.setProgressStatus(false)
            }
        }
        viewDataBinding.webView.loadUrl(args.link)
    }
}
