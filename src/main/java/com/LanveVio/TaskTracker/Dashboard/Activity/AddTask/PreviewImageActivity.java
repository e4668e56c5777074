/*
 * Shows a file, named by the "camera_image_uri" intent extra, inside a WebView, with a progress
 * bar shown until the nested client reports that the page finished. onCreate looks up both views
 * and configures the WebView. It then picks a load path from the URI's ending: PDF, common image
 * types, or else a toast and finish. The back key steps back through the WebView's history before
 * it closes the activity. The inner client reads the activity's progressBar field, so onCreate
 * must assign that field before any page finishes loading.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.LanveVio.TaskTracker.GeneralClass.ViewUtlisKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import lanvevio.TaskTracker.R;

/**
 * Both fields are assigned in onCreate, and every read checks them for null and throws an
 * uninitialized-property exception rather than continuing.
 */
public final class PreviewImageActivity extends AppCompatActivity {
    private WebView webView;
    private ProgressBar progressBar;

    @Override
    public void onBackPressed() {
        // If the WebView has history, for example after a link was followed inside the loaded
        // page, back goes one page back instead of leaving the screen.
        WebView webView = this.webView;
        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        } else if (webView.canGoBack()) {
            WebView webView2 = this.webView;
            if (webView2 != null) {
                webView2.goBack();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(lanvevio.TaskTracker.R.layout.activity_preview_image);
        // getStringExtra yields null when the extra is absent, and the checkNotNull further down
        // then throws, so callers must always supply this extra.
        final String uri = getIntent().getStringExtra("camera_image_uri");
        Log.d("TESTCAMERA", "uri === " + uri);
        View findViewById = findViewById(lanvevio.TaskTracker.R.id.web_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.web_view)");
        this.webView = (WebView) findViewById;
        View findViewById2 = findViewById(lanvevio.TaskTracker.R.id.progress_bar);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.progress_bar)");
        ProgressBar progressBar = (ProgressBar) findViewById2;
        this.progressBar = progressBar;
        // The spinner is shown before loading starts, and only onPageFinished hides it.
        progressBar.setVisibility(View.VISIBLE);
        final WebView webView = this.webView;
        if (webView != null) {
            webView.setWebViewClient(new WebViewClient());
            WebView webView2 = this.webView;
            if (webView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
            // JavaScript stays off by default and is switched on only in the PDF branch.
            webView2.getSettings().setJavaScriptEnabled(false);
            WebView webView3 = this.webView;
            if (webView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
            // Wide viewport together with overview mode scales the content to fit the screen
            // width.
            webView3.getSettings().setUseWideViewPort(true);
            WebView webView4 = this.webView;
            if (webView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
            webView4.getSettings().setLoadWithOverviewMode(true);
            Intrinsics.checkNotNull(uri);
            // PDFs are shown through the Google Docs viewer, images are loaded directly
            if (StringsKt.endsWith(uri, ".pdf", false)) {
                final WebView webView5 = this.webView;
                if (webView5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
                webView5.getSettings().setJavaScriptEnabled(true);
                // The uri is appended as-is after "url=", without URL encoding.
                webView5.loadUrl("https://docs.google.com/gview?embedded=true&url=" + uri);
            } else if (StringsKt.endsWith(uri, ".jpg", true) || StringsKt.endsWith(uri, ".jpeg", true) || StringsKt.endsWith(uri, ".png", true) || StringsKt.endsWith(uri, ".gif", true)) {
                final WebView webView6 = this.webView;
                if (webView6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
                webView6.loadUrl(uri);
            } else {
                // For any other ending, for example ".txt", the user sees the
                // preview-not-available message.
                String string = getResources().getString(R.string.preview_not_available);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…ng.preview_not_available)");
                ViewUtlisKt.toast(this, string);
                final WebView webView7 = this.webView;
                if (webView7 != null) {
                    // Nothing can be shown, so the screen closes instead of spinning on a blank page.
                    finish();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
            }
            // These steps still run after finish() in the fallback branch, because finish does not
            // return from onCreate; the activity closes only afterwards.
            WebView webView8 = this.webView;
            if (webView8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
            webView8.getSettings().setSupportZoom(true);
            Log.d("WEBVIEWURLTASK", "one ==  " + uri);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("webView");
        throw null;
    }

    public final class WebViewClient extends android.webkit.WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the spinner once any page, including a redirected or followed one, completes.
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(url, "url");
            super.onPageFinished(view, url);
            View view2 = PreviewImageActivity.this.progressBar;
            if (view2 != null) {
                view2.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                throw null;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(url, "url");
            // Loads the requested URL in this same WebView and also returns false, which lets the
            // WebView continue the load itself, so links stay inside the preview.
            view.loadUrl(url);
            return false;
        }
    }
}
