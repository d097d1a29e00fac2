/*
 * A WebView that hands page loading to a WebClient built from a WebViewConfig, applies a fixed set
 * of settings, then gets the URL to open asynchronously and loads it. setUp or initialize must run
 * first, because webClient stays null until then and the loader, header and flag calls all go
 * through it. Each response from the config's URL stream also tells the client whether the page is
 * legacy, before its URL is loaded. When getting the URL fails, a dialog offers to fetch it again
 * or to close through the close listener.
 */
package com.jaldavex.androidsportmodule.core.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.jaldavex.androidsportmodule.core.ui.animation.SportLoader;

import java.io.File;
import java.util.Map;
import java.util.concurrent.CancellationException;

import javax.net.ssl.X509TrustManager;

import app.core.resources.EditTextStyle;
import app.core.resources.StringIds;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class SportWebView extends WebView {
    /**
     * Null until initialize runs; showLoader, hideLoader, showError and setHideLoaderWithDelay
     * call through it without a check.
     */
    private WebClient webClient;
    /**
     * When true, the default, the URL is loaded with the client's headers; when false it is loaded
     * with no extra headers.
     */
    private boolean needOverride = true;

    public SportWebView(Context context) {
        super(context);
    }

    public SportWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SportWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Creates a web client around the given loader, configures the WebView and loads the configured URL
    public void setUp(WebViewConfig config, X509TrustManager trustManager, File cachePath, SportLoader loader) {
        initialize(new WebClient(loader), config, trustManager, cachePath);
    }

    public boolean getNeedOverride() {
        return needOverride;
    }

    /////////////////////////////////////////////////
    // GETTERS - SETTERS
    /////////////////////////////////////////////////

    public WebClient getWebClient() {
        return webClient;
    }

    public CloseListener getCloseListener() {
        return closeListener;
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setHideLoaderWithDelay(boolean hideLoaderWithDelay) {
        webClient.setHideLoaderWithDelay(hideLoaderWithDelay);
    }

    public void setNeedOverride(boolean needOverride) {
        this.needOverride = needOverride;
    }

    /////////////////////////////////////////////////
    // ACTIONS
    /////////////////////////////////////////////////

    public void initialize(WebClient webClient, WebViewConfig config, X509TrustManager trustManager, File cachePath) {
        this.webClient = webClient;
        this.webClient.setTrustManager(trustManager);
        this.webClient.setUrlFilter(config.getUrlFilter());
        this.webClient.setHeaders(config.getHeaders());
        // Read before configureWebSettings changes the settings, so the client gets the prefix
        // plus the stock agent once; read afterwards, the value would already carry the prefix and
        // get it a second time.
        this.webClient.setUserAgent(config.getUserAgentPrefix() + getSettings().getUserAgentString());
        this.webClient.setPageListener(config.getPageListener());
        this.webClient.setActionListener(config.getActionListener());
        // The settings and the client are in place before fetchAndLoadUrl, so the first page loads
        // with them.
        configureWebSettings(this.webClient, cachePath, config.getUserAgentPrefix());
        fetchAndLoadUrl(config);
    }

    public void hideLoader() {
        webClient.hideLoader();
    }

    /**
     * Fetches and loads this config's URL again; the client keeps the headers, filter and
     * listeners set by initialize, since only the URL stream and its legacy flag are read from
     * this config.
     */
    public void loadFromResponse(WebViewConfig config) {
        fetchAndLoadUrl(config);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void configureWebSettings(WebViewClientImpl webViewClient, File cachePath, String userAgent) {
        //enable debugging on debuggable builds
        WebView.setWebContentsDebuggingEnabled(
                (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        // Sets the client that handles the page loading of this WebView
        setWebViewClient(webViewClient);

        getSettings().setDefaultTextEncodingName("UTF-8");
        // Enable javascript on the WebView
        getSettings().setJavaScriptEnabled(true);

        getSettings().setBuiltInZoomControls(true);
        // Hide the on-screen zoom controls
        getSettings().setDisplayZoomControls(false);
        // Prefix the default user agent
        String userAgentString = getSettings().getUserAgentString();
        // The userAgent argument is the prefix, so each call puts it in front of whatever agent
        // the settings hold at that moment.
        getSettings().setUserAgentString(userAgent + userAgentString);

        // Configure cache path
        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        getSettings().setDomStorageEnabled(true);

        // Allow file and content access
        getSettings().setAllowFileAccess(true);
        // Pages loaded from file URLs may read neither other file URLs nor other origins, while
        // content URLs stay reachable.
        getSettings().setAllowFileAccessFromFileURLs(false);
        getSettings().setAllowContentAccess(true);
        getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Configure to allow java script to open new windows
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Render the content using the page's viewport width
        getSettings().setUseWideViewPort(true);
        // Together with the wide viewport, the page starts zoomed out so that its width fits the
        // view.
        getSettings().setLoadWithOverviewMode(true);
    }

    /** Shows the loader over the page while it loads. */
    public void showLoader() {
        webClient.showLoader();
    }

    /**
     * The page could not be loaded: hides the loader and offers to load it again (retry) or to
     * leave the screen (close, through the close listener).
     */
    public void showError() {
        webClient.hideLoader();
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), EditTextStyle.AppAlertDialog);
        builder.setTitle(StringIds.error_title);
        builder.setMessage(StringIds.error_message_unknown);
        // Retry here reloads the current page with WebView.reload, unlike the URL-fetch error
        // dialog, which asks for the URL again.
        builder.setPositiveButton(StringIds.retry, (dialog, which) -> reload());
        builder.setNegativeButton(StringIds.close, (dialog, which) -> {
            // With no close listener set, Close only dismisses the dialog.
            if (closeListener != null) {
                closeListener.onClose();
            }
        });
        builder.show();
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface CloseListener {
        void onClose();
    }

    private CloseListener closeListener;

    /**
     * On the first load the view fades from transparent to opaque over 500 ms on a decelerating
     * curve; later calls only make it visible and leave its alpha unchanged.
     */
    public void showAnimated(boolean isFirstLoaded) {
        if (isFirstLoaded) {
            // Alpha is set to zero before the view becomes visible, so it never shows at full
            // opacity before the fade starts.
            setAlpha(0f);
            setVisibility(View.VISIBLE);
            animate().alpha(1.0f).setDuration(500).setInterpolator(new DecelerateInterpolator()).start();
        } else {
            setVisibility(View.VISIBLE);
        }
    }

    private void fetchAndLoadUrl(WebViewConfig config) {
        config.getUrlResponse()
                .map(response -> {
                    // Runs in map, upstream of observeOn, so the legacy flag reaches the client
                    // before the URL is handed to loadUrl.
                    webClient.setNonLegacy(!response.isLegacy());
                    return response.getUrl();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(this))
                .subscribe(url -> {
                    // An empty URL loads nothing.
                    if (!url.isEmpty()) {
                        if (needOverride) {
                            Map<String, String> headers = webClient.getHeaders();
                            // Tells the AppDynamics agent about the load just before loadUrl, in
                            // both branches.
                            InstrumentationCallbacks.loadUrlCalled(this);
                            loadUrl(url, headers);
                        } else {
                            InstrumentationCallbacks.loadUrlCalled(this);
                            loadUrl(url);
                        }
                    }
                }, error -> {
                    // Runs for every error, cancellation included, before anything else.
                    webClient.onUrlFetchFailed();
                    // A cancelled fetch is only logged at info level and shows no dialog.
                    if (error instanceof CancellationException) {
                        Timber.i("Cannot retrieve the URL, but not needed anymore");
                        return;
                    }
                    Timber.e(error, "Cannot retrieve the URL");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), EditTextStyle.AppAlertDialog);
                    builder.setTitle(StringIds.error_title);
                    builder.setMessage(StringIds.error_message_unknown);
                    // Retry runs the whole fetch again with the same config, including the legacy
                    // flag update.
                    builder.setPositiveButton(StringIds.retry, (dialog, which) -> fetchAndLoadUrl(config));
                    builder.setNegativeButton(StringIds.close, (dialog, which) -> {
                        if (closeListener != null) {
                            closeListener.onClose();
                        }
                    });
                    builder.show();
                });
    }
}
