/*
 * Runs one task chosen by the kind fixed at construction, casting the target to the type that
 * branch expects. The tasks notify a VAST player listener, sync stored app locales once, copy a
 * source view's bounds into a fragment, or call into ad SDK objects. A target of the wrong type
 * for its kind fails with ClassCastException only when run is called.
 */
package app.support;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.LocaleList;

import com.example.ebook.views.fragments.BookDetailFragment;
import com.inmobi.media.la_2;
import com.yahoo.ads.q0_2;

import java.lang.ref.WeakReference;
import java.util.Objects;

import locale.AppLocales;
import locale.BuildChecks;
import locale.PlatformLocales;
import vast.VastController;
import vast.VastPlayer;
import ads.vast.VastVideoView;

/**
 * Runs one of several small tasks, chosen by {@code kind}.
 */
public final class SwitchRunnable implements Runnable {

    /**
     * Any value other than 0 to 3 takes the default branch.
     */
    public final int kind;
    public final Object target;

    public SwitchRunnable(Object object, int kind) {
        this.kind = kind;
        target = object;
    }

    @Override
    public void run() {
        switch (kind) {
            default: {
                // Follows the playback listener through the controller to the player's listener
                // and calls it, stopping quietly where either link is null.
                VastVideoView.PlaybackListener playbackListener = ((VastVideoView) target).playbackListener;
                if (playbackListener != null) {
                    VastPlayer.Listener listener = ((VastController.VideoListener) playbackListener).outer.player.listener;
                    if (listener != null) {
                        ((com.yahoo.ads.interstitialvastadapter.a_2) listener).a();
                    }
                }
                return;
            }

            case 0: {
                Context context = (Context) target;
                // The component's enabled state records whether this sync has already run. It is
                // enabled at the end of the branch, so on later runs the state check fails and the
                // work is skipped.
                ComponentName component = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                if (context.getPackageManager().getComponentEnabledSetting(component) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                    ActivityDelegate.context = context;
                    AppLocales locales;
                    // On builds with a locale manager, the current app locales come from the
                    // platform; otherwise they come from the statically requested locales, and
                    // EMPTY is used when those are null.
                    if (BuildChecks.supportsLocaleManager()) {
                        // locales from the platform locale manager
                        Object localeManager = ActivityDelegate.getLocaleManager();
                        if (localeManager != null) {
                            LocaleList list = ActivityDelegate.LocaleManagerApi.getApplicationLocales(localeManager);
                            locales = new AppLocales(new PlatformLocales(list));
                        } else {
                            locales = AppLocales.EMPTY;
                        }
                    } else {
                        locales = ActivityDelegate.requestedLocales;
                        if (locales == null) {
                            locales = AppLocales.EMPTY;
                        }
                    }

                    // Stored language tags are restored only when no locales are currently set.
                    // They are handed to the platform manager, or on older builds recorded
                    // statically and re-applied on every live delegate.
                    if (locales.list.isEmpty()) {
                        AppLocales storedLocales = AppLocales.forLanguageTags(LocaleStorage.readLocales(context));
                        Objects.requireNonNull(storedLocales);
                        if (BuildChecks.supportsLocaleManager()) {
                            Object localeManager = ActivityDelegate.getLocaleManager();
                            if (localeManager != null) {
                                ActivityDelegate.LocaleManagerApi.setApplicationLocales(localeManager,
                                        ActivityDelegate.LocaleListApi.forLanguageTags(storedLocales.list.toLanguageTags()));
                            }
                        } else if (!storedLocales.equals(ActivityDelegate.requestedLocales)) {
                            // Holding the lock keeps the static requested locales and the delegate
                            // list consistent; delegates whose references were cleared are
                            // skipped.
                            synchronized (ActivityDelegate.localeLock) {
                                ActivityDelegate.requestedLocales = storedLocales;
                                for (WeakReference<ActivityDelegate> reference : ActivityDelegate.activeDelegates) {
                                    ActivityDelegate delegate = reference.get();
                                    if (delegate != null) {
                                        delegate.applyLocales();
                                    }
                                }
                            }
                        }
                    }
                    // State 1 is COMPONENT_ENABLED_STATE_ENABLED and flag 1 is DONT_KILL_APP, so
                    // the app process is not killed by the change.
                    context.getPackageManager().setComponentEnabledSetting(component, 1, 1);
                }
                // Set on both paths, whether or not the sync work ran.
                ActivityDelegate.localesSyncChecked = true;
                return;
            }

            case 1: {
                BookDetailFragment fragment = (BookDetailFragment) target;
                // getLeft and the related getters give the view's edges relative to its parent, so
                // the rectangle holds parent coordinates.
                fragment.sourceBounds.left = fragment.getBinding().sourceView.getLeft();
                fragment.sourceBounds.right = fragment.getBinding().sourceView.getRight();
                fragment.sourceBounds.top = fragment.getBinding().sourceView.getTop();
                fragment.sourceBounds.bottom = fragment.getBinding().sourceView.getBottom();
                return;
            }

            case 2:
                la_2.b((la_2) target);
                return;

            case 3: {
                q0_2 instance = (q0_2) target;
                instance.c();
                return;
            }
        }
    }
}
