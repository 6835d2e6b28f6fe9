/*
 * Declares no-argument callbacks for start, stop and destroy events.
 */
package app.support;

import androidx.annotation.Nullable;

public interface ActivityCallbacks {
    @Nullable
    void onStart();

    void onStop();

    void onDestroy();
}
