/*
 * Runs one of two startup jobs chosen by the type given at construction. Type 0 initializes the
 * ads SDK, collects device, app, environment and user data off the main thread, and starts
 * MyTracker at most once. Any other type saves the current platform flags to preferences.
 */
package app.tracking;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.k0_2;

import com.my.tracker.MyTracker;

import java.util.concurrent.atomic.AtomicBoolean;

import targetcore.AdsSdk;
import targetcore.FingerprintDataProvider;
import ads.view.Log2;
import ads.view.PlatformFlags;
import targetcore.PrefsStore;
import targetcore.ThreadUtils;

public final class InitTask implements Runnable {

	public final int type;

	public final Context context;

	public InitTask(Context context, int type) {
		this.type = type;
		this.context = context;
	}

	@Override
	public void run() {
		switch (type) {
			case 0: {
				// Collects fingerprint data and starts MyTracker once
				Context context = this.context;
				AdsSdk.init(context);
				FingerprintDataProvider provider = FingerprintDataProvider.instance;
				AtomicBoolean initFlag = SdkState.init;
				// On the main thread no data is collected and only a warning is logged, but the
				// tracker setup below still runs.
				if (ThreadUtils.isMainThread()) {
					Log2.warn(null, "FingerprintDataProvider: You must not call collectData method from main thread");
				} else {
					provider.deviceDataProvider.collectData(context);
					provider.appDataProvider.collect(context);
					provider.envDataProvider.collectData(context);
					provider.userDataProvider.collectData(context);
				}
				if (!k0_2.g) {
					try {
						// Flag 128 asks for manifest meta-data; if the app declares none, metaData
						// is null and the resulting exception is caught below with any other
						// failure.
						String key = (String) context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData
								.get("com.my.target.myTrackerSdkKey");
						if (key != null) {
							MyTracker.initTracker(key, (Application) context.getApplicationContext());
						} else {
							Log2.warn(null, "MyTrackerUtils: myTracker SDK key is not provided");
						}
					} catch (Throwable e) {
						android.support.v4.media.c_2.m(e,
								android.support.v4.media.c_2.j("MyTrackerUtils: Unable to initialize myTracker - "),
								null);
					}
					// This is set even after a failed attempt, so later runs never retry the
					// tracker setup.
					k0_2.g = true;
				}
				return;
			}
			default: {
				// Persists the current SDK flags
				Context context = this.context;
				int flags = PlatformFlags.flags;
				PrefsStore.getInstance(context).putInt("sdk_flags", PlatformFlags.flags);
				return;
			}
		}
	}

}
