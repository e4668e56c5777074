/*
 * Shows a web page whose address is built from the launching intent's end_point and is_true
 * extras. onCreate binds the WebView and progress bar, shows the bar, installs the inner client,
 * enables JavaScript, loads the chosen address and enables zoom. The client hides the bar when a
 * page finishes loading. Back steps through the WebView history before leaving the activity.
 */
package com.LanveVio.TaskTracker;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import lanvevio.TaskTracker.R;

public final class WebViewActivity extends AppCompatActivity {
    private ProgressBar progressBar;
    private WebView webView;

    /**
     * Inner class so it can reach the activity's progressBar; it keeps navigation inside this
     * WebView.
     */
    public final class WebViewClient extends android.webkit.WebViewClient {
        public WebViewClient() {
        }

        @Override
        public void onPageFinished(WebView webView, String str) {
            Intrinsics.checkNotNullParameter(webView, "view");
            Intrinsics.checkNotNullParameter(str, "url");
            super.onPageFinished(webView, str);
            ProgressBar progressBar = WebViewActivity.this.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                throw null;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
            Intrinsics.checkNotNullParameter(webView, "view");
            Intrinsics.checkNotNullParameter(str, "url");
            webView.loadUrl(str);
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        WebView webView = this.webView;
        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        if (webView.canGoBack()) {
            WebView backWebView = this.webView;
            if (backWebView != null) {
                backWebView.goBack();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_web_view);
        View foundWebView = findViewById(R.id.web_view);
        Intrinsics.checkNotNullExpressionValue(foundWebView, "findViewById(R.id.web_view)");
        this.webView = (WebView) foundWebView;
        View foundProgressBar = findViewById(R.id.progress_bar);
        Intrinsics.checkNotNullExpressionValue(foundProgressBar, "findViewById(R.id.progress_bar)");
        ProgressBar progressBar = (ProgressBar) foundProgressBar;
        this.progressBar = progressBar;
        progressBar.setVisibility(View.VISIBLE);
        WebView clientWebView = this.webView;
        if (clientWebView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        clientWebView.setWebViewClient(new WebViewClient());
        WebView settingsWebView = this.webView;
        if (settingsWebView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        settingsWebView.getSettings().setJavaScriptEnabled(true);
        // Three address forms: with is_true set, the portal root plus end_point is used. Otherwise
        // an end_point containing .pdf (case-sensitive) is wrapped in the embedded document viewer
        // under the app path, and anything else goes to the app path directly. E.g. end_point
        // docs/a.pdf with is_true absent takes the viewer branch.
        if (getIntent().getBooleanExtra("is_true", false)) {
            WebView loadingWebView = this.webView;
            if (loadingWebView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
            loadingWebView.loadUrl("https://portal.example/" + getIntent().getStringExtra("end_point"));
        } else if (StringsKt.contains(String.valueOf(getIntent().getStringExtra("end_point")), ".pdf", false)) {
            WebView loadingWebView = this.webView;
            if (loadingWebView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
            loadingWebView.loadUrl("https://docs.google.com/gview?embedded=true&url=https://portal.example/app/" + getIntent().getStringExtra("end_point"));
        } else {
            WebView loadingWebView = this.webView;
            if (loadingWebView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
            loadingWebView.loadUrl("https://portal.example/app/" + getIntent().getStringExtra("end_point"));
        }
        WebView zoomWebView = this.webView;
        if (zoomWebView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        zoomWebView.getSettings().setSupportZoom(true);
        // Logs the app-path form whichever branch loaded, so for is_true or .pdf requests it
        // differs from the address actually loaded.
        Log.d("TESTING", "https://portal.example/app/" + getIntent().getStringExtra("end_point"));
    }
}
