/*
 * Runs one of several unrelated actions on a target object, the branch chosen by the kind given to
 * the constructor. An instance is built once with a target and a kind and then run as a Runnable.
 * run casts the target to the type its branch expects, so a target that does not match its kind
 * fails with ClassCastException. Branches cover back-press dispatch, a one-time
 * notification-delegation setup for Firebase Messaging, rendering a star-rating bitmap, an OMSDK
 * pause event and a call fanned out to weakly held listeners, among others.
 */
package androidx.activity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.BaseBundle;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.iab.omid.library.yahooinc2.adsession.media.InteractionType;
import com.iab.omid.library.yahooinc2.adsession.media.MediaEvents;
import com.inmobi.media.cb_2;
import com.inmobi.media.j1_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.yahoo.ads.d0_2;
import com.yahoo.ads.m0_2;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;

import app.util.ListSource;

import app.controller.DeferredAction;

import ads.view.Log2;

import messaging.ProxyNotificationRunnable;

import ads.vast.VastVideoView;

import app.videoplayer.AdListenerRegistry;

import ads.nativecontroller.NativeComponent;

import ads.rating.RatingStarsView;

public final class k_2 implements Runnable {
    /**
     * Selects which branch of run executes. Values 0 to 9 have their own cases and any other value
     * reaches the default branch.
     */
    public final int c;
    /**
     * Target the chosen branch acts on. Each branch casts it to its own type, so it must match the
     * kind.
     */
    public final Object d;

    @Override // java.lang.Runnable
    public final void run() {
        // the action kind picks what is done with the target object
        switch (this.c) {
            case 0:
                ((OnBackPressedDispatcher) this.d).b();
                return;
            case 1:
                ((ListSource) this.d).getClass();
                Collections.emptyList();
                throw null;
            case 2:
                // The setup runs only while the shared-preferences flag
                // proxy_notification_initialized is unset. The preferences come from the
                // application context, or from the given context when that is null.
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.d;
                Context context = firebaseMessaging.d;
                Context applicationContext = context.getApplicationContext();
                if (!(applicationContext == null ? context : applicationContext).getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("proxy_notification_initialized", false)) {
                    // Defaults to true. Only a boolean manifest metadata entry named
                    // firebase_messaging_notification_delegation_enabled overrides it, and a
                    // failed package lookup keeps the default.
                    boolean delegationEnabled = true;
                    try {
                        Context packageContext = context.getApplicationContext();
                        PackageManager packageManager = packageContext.getPackageManager();
                        if (packageManager != null) {
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageContext.getPackageName(), 128);
                            if (applicationInfo != null) {
                                BaseBundle metaData = applicationInfo.metaData;
                                if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                    delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                                }
                            }
                        }
                    } catch (PackageManager.NameNotFoundException ignored) {
                        // the delegation flag keeps its default
                    }
                    // Below Android Q nothing is set up. From Q on, the runnable executes
                    // synchronously on this thread and receives the context, the flag and the
                    // completion source.
                    if (!PlatformVersion.isAtLeastQ()) {
                        Tasks.forResult(null);
                    } else {
                        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                        new ProxyNotificationRunnable(context, delegationEnabled, taskCompletionSource, 0).run();
                        taskCompletionSource.getTask();
                    }
                }
                return;
            case 3:
                // Cases 3 to 5 only pass the target to a static method of the named class.
                cb_2.e((Context) this.d);
                return;
            case 4:
                j1_2.h((j1_2) this.d);
                return;
            case 5:
                InMobiUnifiedIdService.b((InMobiUnifiedIdInterface) this.d);
                return;
            case 6:
                RatingStarsView ratingView = (RatingStarsView) this.d;
                // A star size of zero or less skips drawing entirely and leaves drawPending as it
                // was.
                if (ratingView.starSize > 0) {
                    // Example: rating 3.5 gives 3 filled stars, ceil(1.5) = 2 grey ones and a
                    // partial star, since 0.5 >= 0.2. Rating 3.1 gives 3 and 2 with no partial
                    // star, because 0.1 is below the threshold.
                    int filledCount = (int) Math.floor(ratingView.rating);
                    int emptyCount = (int) Math.ceil(5.0f - ratingView.rating);
                    float rating = ratingView.rating;
                    float filled = filledCount;
                    boolean hasPartialStar = rating - filled >= 0.2f;
                    try {
                        int size = ratingView.starSize;
                        // The bitmap holds five star cells, each one star size plus spacing wide.
                        // Size 20 and spacing 4 give a 120 by 20 bitmap.
                        ratingView.bitmap = Bitmap.createBitmap((int) ((size + ratingView.starSpacing) * 5.0f), size, Bitmap.Config.ARGB_8888);
                    } catch (OutOfMemoryError outOfMemoryError) {
                        // The new bitmap is never assigned on this path, so the old one stays in
                        // place and drawPending keeps its value.
                        Log2.log(null, "StarsRatingView: Unable to create rating bitmap because of OOME");
                        return;
                    }
                    Canvas canvas = new Canvas(ratingView.bitmap);
                    int filledSize = ratingView.starSize;
                    Paint paint = RatingStarsView.paint;
                    paint.setColor(-552162);
                    canvas.drawPath(ratingView.createStarsPath(filledSize / 2, 0, filledCount), paint);
                    int emptySize = ratingView.starSize;
                    // Grey stars start right after the filled ones. With size 20, spacing 4 and 3
                    // filled stars, the offset is 24 * 3 = 72.
                    int emptyOffset = (int) ((emptySize + ratingView.starSpacing) * filled + 0);
                    paint.setColor(-3355444);
                    canvas.drawPath(ratingView.createStarsPath(emptySize / 2, emptyOffset, emptyCount), paint);
                    if (hasPartialStar) {
                        // the fractional star is drawn clipped over the first empty one
                        int partialSize = ratingView.starSize;
                        double exactRating = ratingView.rating;
                        float fraction = (float) (exactRating - Math.floor(exactRating));
                        paint.setColor(-552162);
                        Path partialPath = ratingView.createStarsPath(partialSize / 2, 0, 1);
                        // A full star path is drawn into a bitmap only fraction of a star wide, so
                        // its right part is cut off. For 3.5 and size 20 it is 10 pixels wide and
                        // lands at x 72 to 82, over the first grey star.
                        float partialWidth = partialSize * fraction;
                        Rect rect = new Rect(emptyOffset, 0, (int) (emptyOffset + partialWidth), partialSize);
                        Bitmap partialBitmap = Bitmap.createBitmap((int) partialWidth, partialSize, Bitmap.Config.ARGB_8888);
                        new Canvas(partialBitmap).drawPath(partialPath, paint);
                        canvas.drawBitmap(partialBitmap, (Rect) null, rect, paint);
                    }
                    // Requests a redraw, then clears drawPending to mark the render done.
                    ratingView.invalidate();
                    ratingView.drawPending = false;
                }
                return;
            case 7:
                ((DeferredAction) this.d).perform();
                return;
            case 8:
                MediaEvents mediaEvents = ((VastVideoView) this.d).mediaEvents;
                // Without OMSDK media events nothing is fired. An error thrown by pause is logged,
                // not propagated.
                if (mediaEvents != null) {
                    try {
                        mediaEvents.pause();
                        VastVideoView.logger.a("Fired OMSDK pause event.");
                        return;
                    } catch (Throwable error) {
                        VastVideoView.logger.d("Error occurred firing OMSDK pause event.", error);
                        return;
                    }
                }
                return;
            case 9:
                Iterator it = ((AdListenerRegistry) this.d).listeners.iterator();
                while (it.hasNext()) {
                    // Listeners are held weakly. Null entries and cleared references are skipped,
                    // and each live listener gets r called.
                    WeakReference weakReference = (WeakReference) it.next();
                    if (weakReference != null) {
                        m0_2.a_2 listener = (m0_2.a_2) weakReference.get();
                        if (listener != null) {
                            listener.r();
                        }
                    }
                }
                return;
            default:
                NativeComponent component = (NativeComponent) this.d;
                d0_2 logger = NativeComponent.logger;
                component.getClass();
                InteractionType interactionType = InteractionType.CLICK;
                return;
        }
    }

    /**
     * Takes the target first and the kind second, the reverse of the field order.
     */
    public k_2(Object target, int kind) {
        this.c = kind;
        this.d = target;
    }
}
