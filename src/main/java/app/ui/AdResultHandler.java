/*
 * Takes an AppUpdateInfo as a one-argument Kotlin function and, when an immediate in-app update is
 * offered, asks the update manager to launch the update flow over the main activity. It returns
 * Unit whether or not a flow started.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import android.content.IntentSender;

import com.example.ebook.views.activities.MainActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;

public final class AdResultHandler extends Lambda implements Function1 {
    public final AppUpdateManager updateManager;
    public final MainActivity activity;

    public AdResultHandler(AppUpdateManager manager, MainActivity mainActivity) {
        super(1);
        this.updateManager = manager;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        AppUpdateInfo info = (AppUpdateInfo) obj;
        // The update flow starts only when an update is available (2) and may be installed at once.
        // Otherwise nothing happens.
        if (info.updateAvailability() == 2 && info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
            try {
                // Request code 100 is the code under which the activity receives the outcome of
                // the update flow.
                this.updateManager.startUpdateFlowForResult(info, this.activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), 100);
            } catch (IntentSender.SendIntentException e) {
                // A failure to send the intent is only printed, so the update is skipped and
                // invoke still returns normally.
                e.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
