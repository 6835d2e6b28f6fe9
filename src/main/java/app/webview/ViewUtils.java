package app.webview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import android.util.Log;

/**
 * Various View-related utilities.
 */
public final class ViewUtils
{
    /**
     * Applies the display, scripting, storage and geolocation settings used for web content.
     * 
     * @param webView WebView
     */
    public static void configureWebView(final WebView webView)
    {
        WebSettings settings = webView.getSettings();
        // A wide viewport lays the page out at the width its viewport meta tag asks for, and
        // overview mode zooms out so that width fits the screen.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        settings.setDomStorageEnabled(true);
        // A failure from these two calls is caught and logged, so the settings applied
        // above stay in effect.
        try
        {
            settings.setDisplayZoomControls(false);
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
        catch (Throwable e)
        {
            Log.w("h", "setWebSettings - " + e.toString());
        }
    }

    /**
     * Creates a full-size layout holding a hidden full-size frame and, above it, a full-size frame that wraps {@code body}.
     * 
     * @param context context
     * @param body view group to wrap
     * @return layout
     */
    public static FrameLayout createLayout(final Context context, final ViewGroup body)
    {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                                                       FrameLayout.LayoutParams.MATCH_PARENT);
        FrameLayout layout = new FrameLayout(context);

        FrameLayout overlay = new FrameLayout(context);
        overlay.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                                             FrameLayout.LayoutParams.MATCH_PARENT));
        // GONE keeps the overlay from taking space or drawing until something makes it visible.
        overlay.setVisibility(View.GONE);

        FrameLayout view = new FrameLayout(context);
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                                          FrameLayout.LayoutParams.MATCH_PARENT));
        // body must not already have a parent, or addView throws IllegalStateException.
        view.addView(body);

        // FrameLayout draws later children on top, so the overlay added first sits beneath the
        // wrapped body.
        layout.addView(overlay, params);
        layout.addView(view);

        return layout;
    }
}
