package cc.velledex.android.yiqugou.activity.base;

import android.webkit.WebViewClient;

import butterknife.BindView;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.widget.videoenabledwebview.VideoEnabledWebView;

/**
 * Shows a web page: the title comes from the "title" extra, the page from the "url" extra.
 */
public class WebActivity extends TitleActivity {

    @BindView(R.id.webView)
    VideoEnabledWebView webView;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initContent() {
        setTitle(getStringExtraOr("title", ""));
        // Links open inside this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getStringExtraOrEmpty("url"));
    }

    @Override
    protected void initData() {
    }
}
