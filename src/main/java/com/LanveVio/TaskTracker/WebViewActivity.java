package com.LanveVio.TaskTracker;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.o;

import kotlin.text.i;

import lanvevio.TaskTracker.R;

/**
 * Loads a page built from the end_point extra, showing the progress bar until the first page
 * finishes.
 */
public final class WebViewActivity extends o {
    private ProgressBar progressBar;
    private WebView webView;

    public final class WebViewClient extends android.webkit.WebViewClient {
        public WebViewClient() {
        }

        @Override
        public void onPageFinished(WebView webView, String str) {
            com.google.firebase.messaging.o.h("view", webView);
            com.google.firebase.messaging.o.h("url", str);
            super.onPageFinished(webView, str);
            ProgressBar progressBar = WebViewActivity.this.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(8);
            } else {
                com.google.firebase.messaging.o.R("progressBar");
                throw null;
            }
        }

        /**
         * Loads every navigation in this same WebView; returning false also lets the WebView
         * continue with the original request.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
            com.google.firebase.messaging.o.h("view", webView);
            com.google.firebase.messaging.o.h("url", str);
            webView.loadUrl(str);
            return false;
        }
    }

    /**
     * Back goes through the WebView history first and leaves the activity only when no history
     * remains.
     */
    @Override
    public void onBackPressed() {
        WebView webView = this.webView;
        if (webView == null) {
            com.google.firebase.messaging.o.R("webView");
            throw null;
        }
        if (webView.canGoBack()) {
            WebView backWebView = this.webView;
            if (backWebView != null) {
                backWebView.goBack();
                return;
            } else {
                com.google.firebase.messaging.o.R("webView");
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
        com.google.firebase.messaging.o.g("findViewById(R.id.web_view)", foundWebView);
        this.webView = (WebView) foundWebView;
        View foundProgressBar = findViewById(R.id.progress_bar);
        com.google.firebase.messaging.o.g("findViewById(R.id.progress_bar)", foundProgressBar);
        ProgressBar progressBar = (ProgressBar) foundProgressBar;
        this.progressBar = progressBar;
        progressBar.setVisibility(0);
        WebView clientWebView = this.webView;
        if (clientWebView == null) {
            com.google.firebase.messaging.o.R("webView");
            throw null;
        }
        clientWebView.setWebViewClient(new WebViewClient());
        WebView settingsWebView = this.webView;
        if (settingsWebView == null) {
            com.google.firebase.messaging.o.R("webView");
            throw null;
        }
        settingsWebView.getSettings().setJavaScriptEnabled(true);
        // With is_true set, the path is added to the base host without the app segment.
        if (getIntent().getBooleanExtra("is_true", false)) {
            WebView loadingWebView = this.webView;
            if (loadingWebView == null) {
                com.google.firebase.messaging.o.R("webView");
                throw null;
            }
            // A missing end_point extra is concatenated as the text "null".
            loadingWebView.loadUrl("https://portal.example/" + getIntent().getStringExtra("end_point"));
        } else if (i.k0(String.valueOf(getIntent().getStringExtra("end_point")), ".pdf")) {
            WebView loadingWebView = this.webView;
            if (loadingWebView == null) {
                com.google.firebase.messaging.o.R("webView");
                throw null;
            }
            loadingWebView.loadUrl("https://docs.google.com/gview?embedded=true&url=https://portal.example/app/" + getIntent().getStringExtra("end_point"));
        } else {
            WebView loadingWebView = this.webView;
            if (loadingWebView == null) {
                com.google.firebase.messaging.o.R("webView");
                throw null;
            }
            loadingWebView.loadUrl("https://portal.example/app/" + getIntent().getStringExtra("end_point"));
        }
        WebView zoomWebView = this.webView;
        if (zoomWebView == null) {
            com.google.firebase.messaging.o.R("webView");
            throw null;
        }
        zoomWebView.getSettings().setSupportZoom(true);
        // Always logs the app-path URL, even when is_true made a different URL load.
        Log.d("TESTING", "https://portal.example/app/" + getIntent().getStringExtra("end_point"));
    }
}
