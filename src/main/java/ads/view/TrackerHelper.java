/*
 * Reads the tracker configuration's id once, the first time TrackerIdHolder is used. trackerId
 * stays null if the id is empty or anything is thrown, and failures are logged instead of
 * rethrown.
 */
package ads.view;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.my.tracker.MyTracker;

public final class TrackerHelper extends Analytics {

  public static final class TrackerIdHolder {
    @Nullable
    public static final String trackerId;

    static {
      String id = null;

      try {
        String configId = MyTracker.getTrackerConfig().getId();
        if (TextUtils.isEmpty(configId)) {
          Log2.debug(null, "MyTrackerHelper: myTracker id is empty");
        } else {
          id = configId;
        }
      } catch (Throwable e) {
        // Catching Throwable keeps an error from failing class initialization, which would make
        // every later access to the holder throw.
        android.support.v4.media.c_2.m(e,
            android.support.v4.media.c_2.j("MyTrackerHelper: Error occurred while working with myTracker, "),
            null);
      }

      trackerId = id;
    }
  }

}
