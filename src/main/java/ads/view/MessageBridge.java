/*
 * Declares one method WebView JavaScript can call with three nullable strings.
 */
package ads.view;

import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;

public interface MessageBridge {

    @JavascriptInterface
    void sendMessage(@Nullable String type, @Nullable String name, @Nullable String data);
}
