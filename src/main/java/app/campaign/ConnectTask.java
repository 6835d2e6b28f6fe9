/*
 * Runs one connect attempt on the thread that executes it. When the process is not yet connected,
 * it first tries to reuse a stored connect result whose parameter hash still matches and which has
 * not expired. It then always requests a fresh result from the network. Both paths go through
 * ConnectCore.handleConnectResult and set ConnectCore.connected. The listener and the connected
 * observers fire at most once per run, and connectResult observers always receive the network
 * outcome.
 */
package app.campaign;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import sdk.ConnectCache;
import sdk.ConnectCore;
import sdk.ConnectListener;
import sdk.HashUtil;
import sdk.HttpRequester;
import sdk.HttpResponse;
import sdk.SdkLog;

public final class ConnectTask implements Runnable {
    public final Connector.Request request;

    public ConnectTask(Connector.Request request) {
        this.request = request;
    }

    @Override
    public final void run() {
        SdkLog.log("TapjoyConnect", "starting connect call...", 3);
        // A configured host equal to that one default address is replaced by the separate connect
        // host; any other configured host is used unchanged.
        String hostUrl = !"https://ws.tapjoyads.com/".equals(ConnectCore.getHostUrl())
                ? ConnectCore.getHostUrl()
                : "https://connect.tapjoy.com/";
        // When already connected, the stored-result lookup is skipped entirely, so a later network
        // success fires the listener again for this run.
        boolean alreadyConnected = ConnectCore.connected;
        String storedResult = null;
        boolean connectedFromCache;
        if (!alreadyConnected) {
            ConnectCache cache = ConnectCache.instance;
            // The cache key covers all five parameter groups in this order. A change in any of
            // them gives a different key, so a result stored for other parameters is not reused.
            String paramsHash = ConnectCore.deviceParams + ConnectCore.appId + ConnectCore.sdkKey
                    + ConnectCore.userParams + ConnectCore.extraParams;
            try {
                paramsHash = HashUtil.hash(paramsHash);
            } catch (Exception e) {
                // 哈希失败时沿用原始参数串
            }
            long now = Clock.currentTime();
            String cachedResult = cache.preferences.getString("connectResult", null);
            // 参数未变且未过期时使用本地缓存的连接结果
            if (!TextUtils.isEmpty(cachedResult) && !TextUtils.isEmpty(paramsHash)
                    && paramsHash.equals(cache.preferences.getString("connectParamsHash", null))) {
                // A missing expiry reads as -1, and any negative value counts as never expiring.
                // With expires = 1000, the stored result is used when now is 999 or 1000 and
                // ignored when now is 1001.
                long expires = cache.preferences.getLong("connectResultExpires", -1L);
                if (expires < 0L || expires >= now) {
                    storedResult = cachedResult;
                }
            }
            // The stored result only counts if handleConnectResult accepts it; passing true marks
            // it as coming from storage rather than the network.
            if (storedResult != null && ConnectCore.handleConnectResult(storedResult, true)) {
                SdkLog.log("TapjoyConnect", "Connect using stored connect result", 4);
                ConnectCore.connected = true;
                ConnectListener listener = ConnectCore.connectListener;
                if (listener != null) {
                    listener.onConnected();
                }
                ConnectEvents.connected.notifyObservers();
                // This flag keeps the network path below from firing the listener or failure
                // callbacks a second time in the same run.
                connectedFromCache = true;
            } else {
                connectedFromCache = false;
            }
        } else {
            connectedFromCache = false;
        }

        String url = androidx.activity.n_2.h(hostUrl, "api/connect/v3.json?");
        HashMap params = ConnectCore.getRequestParams();
        // The network request is made even after a successful cached connect, so fresh data
        // replaces the stored result.
        HttpResponse response = HttpRequester.send(url, params);
        if (response.statusCode == 200) {
            if (ConnectCore.handleConnectResult(response.body, false)) {
                SdkLog.log("TapjoyConnect", "Successfully connected to Tapjoy", 4);
                ConnectCore.connected = true;
                for (Map.Entry entry : (Set<Map.Entry>) ConnectCore.getConnectInfo().entrySet()) {
                    SdkLog.log("TapjoyConnect", (String) entry.getKey() + ": " + (String) entry.getValue(), 3);
                }
                // Success callbacks fire here only if the cached path has not already fired them.
                if (!connectedFromCache) {
                    ConnectListener listener = ConnectCore.connectListener;
                    if (listener != null) {
                        listener.onConnected();
                    }
                    ConnectEvents.connected.notifyObservers();
                }
                ConnectEvents.connectResult.notifyObservers(Boolean.TRUE);
            } else {
                // After a cached connect has succeeded, a rejected network result does not report
                // failure or reset ConnectCore.connected; only connectResult observers hear false.
                if (!connectedFromCache) {
                    ConnectCore.notifyConnectFailure();
                }
                ConnectEvents.connectResult.notifyObservers(Boolean.FALSE);
            }
        } else {
            // A non-200 status is handled the same way as a rejected body: failure is reported
            // only when no cached connect happened.
            if (!connectedFromCache) {
                ConnectCore.notifyConnectFailure();
            }
            ConnectEvents.connectResult.notifyObservers(Boolean.FALSE);
        }
    }
}
