/*
 * Builds and shows an options dialog for the ad-choices menu, then carries out whatever option the
 * user taps. show() turns each MenuOption into a type-0 MenuAction and records the pairing in
 * optionsMap. It adds one type-1 action that becomes the dialog's close button. It then opens an
 * AdChoicesDialog around a TextAd view. The view calls back into onActionClick through a weak
 * listener, and that method fires tracking, copies text or opens a link before calling dismiss().
 * dismiss() clears menuData and optionsMap, which isShowing() relies on.
 */
package com.my.target;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ads.view.DeviceInfoEvent;
import ads.view.DisplayUtils;
import ads.view.LinkOpener;
import ads.view.Log2;
import ads.view.OptionClickListener;
import ads.view.OptionMenu;
import ads.view.TaskExecutor;
import events.EventSink;
import menu.MenuAction;
import menu.MenuActionListener;
import tasks.TrackTask;

/**
 * Receives menu clicks as a MenuActionListener; the menu holds it only through a WeakReference.
 */
public final class AdChoicesController implements MenuActionListener {

    @NonNull
    public final List<InterstitialCallback.MenuOption> options;
    @NonNull
    public final EventSink sink;

    /**
     * Held weakly so an open menu does not keep the Activity or other Context alive; onActionClick
     * gives up if it has been collected.
     */
    @Nullable
    public WeakReference<Context> contextRef;
    /**
     * Non-null from show() until dismiss(); isShowing() reports exactly this.
     */
    @Nullable
    public OptionMenu menuData;
    /**
     * Maps each type-0 MenuAction back to its option. show() creates it lazily and dismiss() nulls
     * it, so clicks after a dismiss are ignored with a warning.
     */
    @Nullable
    public HashMap optionsMap;
    /**
     * Optional hook, called only for options whose notifyClick flag is set.
     */
    @Nullable
    public AdContext.Listener clickListener;


    public AdChoicesController(@NonNull List<InterstitialCallback.MenuOption> options, @NonNull EventSink sink) {
        this.options = options;
        this.sink = sink;
    }

    public final boolean isShowing() {
        return menuData != null;
    }

    /**
     * With an empty options list nothing is created, so isShowing() stays false.
     */
    public final void show(@NonNull Context context) {

        if (options.size() == 0) {
            return;
        }

        this.menuData = new OptionMenu();
        this.contextRef = new WeakReference<>(context);

        if (optionsMap == null) {
            optionsMap = new HashMap();
        }
        for (InterstitialCallback.MenuOption option : options) {
            MenuAction action = new MenuAction(option.label, 0);
            this.menuData.actions.add(action);
            optionsMap.put(action, option);
        }
        // Empty-label type-1 action that is later turned into the close button rather than a list
        // row.
        this.menuData.actions.add(new MenuAction("", 1));

        this.menuData.listener = new WeakReference<MenuActionListener>(this);

        if (this.menuData.actions.isEmpty()) {
            Log2.warn(null, "AdChoicesOptionMenu: there are no actions, can't present.");
            return;
        }
        if (this.menuData.listener == null) {
            Log2.warn(null, "AdChoicesOptionMenu: there is no listener, can't present");
            return;
        }

        TextAd menuView = new TextAd(context, this.menuData.actions, this.menuData.listener);
        this.menuData.view = new WeakReference<>(menuView);

        // nothing to show when the only action left is the close action
        if (menuView.actions.size() == 0
                || (menuView.actions.size() == 1 && ((MenuAction) menuView.actions.get(0)).type == 1)) {
            Log2.warn(null, "AdChoicesOptionsView: there are no actions. Can't open dialog");
            return;
        }

        // Looks for the first type-1 action and gives it a drawn close button; type-0 actions are
        // skipped and stay as list rows.
        for (MenuAction action : (ArrayList<MenuAction>) menuView.actions) {
            if (action.type == 0) {
                continue;
            }
            menuView.closeAction = action;
            OptionClickListener clickHandler = new OptionClickListener(menuView, action);
            Context viewContext = menuView.getContext();
            ImageButton button = new ImageButton(viewContext);
            // All sizes derive from one dp. If dpToPx returns 3, the bitmap is 60x60 with a 6px
            // stroke, and the chevron runs from (3,21) to (30,42) to (57,21).
            int px = DisplayUtils.dpToPx(1, viewContext);
            int size = px * 20;
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setStrokeWidth(px * 2);
            paint.setAntiAlias(true);
            paint.setColor(-5131855);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStyle(Paint.Style.STROKE);
            // draws a downward chevron
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            float arrowTop = px * 7;
            path.moveTo(px, arrowTop);
            path.lineTo(px * 10, px * 14);
            path.lineTo(px * 19, arrowTop);
            canvas.drawPath(path, paint);
            button.setImageBitmap(bitmap);
            DisplayUtils.setButtonColors(button, -1, -3158065);
            button.setOnClickListener(clickHandler);
            menuView.closeButton = button;
            menuView.addView(button);
            // Tapping anywhere on the view acts like the close button.
            menuView.setOnClickListener(clickHandler);
            break;
        }

        MenuAction closeAction = menuView.closeAction;
        if (closeAction != null) {
            // Removed so the adapter lists only real options, while closeButton still dispatches
            // the close action.
            menuView.actions.remove(closeAction);
        }
        menuView.listView.setAdapter(new TextAd.ActionsAdapter(menuView.actions, menuView.listener));

        try {
            AdChoicesDialog dialog = new AdChoicesDialog(menuView, menuView.getContext());
            menuView.dialogRef = new WeakReference<>(dialog);
            // If building or showing the dialog throws, the view tears itself down through
            // dismissMenu().
            dialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
            Log2.error(null, "AdChoicesOptionsController: Unable to start adchoices dialog");
            menuView.dismissMenu();
        }
    }

    /**
     * Does nothing if no menu is showing. The fields are cleared even when the view or dialog has
     * already been collected, so state is always reset.
     */
    public final void dismiss() {
        if (this.menuData == null) {
            return;
        }

        if (this.menuData.view == null) {
            Log2.warn(null, "AdChoicesOptionMenu: can't dismiss not existing view");
        } else {
            TextAd menuView = (TextAd) this.menuData.view.get();
            if (menuView == null) {
                Log2.warn(null, "AdChoicesOptionMenu: can't dismiss not existing or garbage-collected view");
            } else {
                AdChoicesDialog dialog = menuView.dialogRef == null ? null : (AdChoicesDialog) menuView.dialogRef.get();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }

        this.menuData = null;
        this.optionsMap = null;
    }

    @Override
    public final void onActionClick(@NonNull MenuAction action) {
        // A type-1 action is the close action and just dismisses.
        if (action.type == 1) {
            dismiss();
        } else {
            if (contextRef == null) {
                Log2.warn(null, "AdChoicesOptionsController: there is no context, can't process action click");
                return;
            }
            Context context = contextRef.get();
            if (context == null) {
                Log2.warn(null, "AdChoicesOptionsController: there is no context, can't process action click");
                return;
            }
            if (optionsMap == null) {
                Log2.warn(null, "AdChoicesOptionsController: there are no associatedOptions, can't process action click");
                return;
            }
            // An action with no option in the map, for example one from an earlier show(), only
            // logs a warning.
            InterstitialCallback.MenuOption option = (InterstitialCallback.MenuOption) optionsMap.get(action);
            if (option != null) {
                String statUrl = option.url;

                // Tracking is queued on TaskExecutor with the application context, so it does not
                // hold the possibly short-lived UI context.
                if (!TextUtils.isEmpty(statUrl)) {
                    DeviceInfoEvent tracker = DeviceInfoEvent.INSTANCE;
                    Context applicationContext = context.getApplicationContext();
                    TaskExecutor.execute(new TrackTask(tracker, statUrl, applicationContext, 1));
                }
                // Copy options put copyText on the clipboard and never open a link or call
                // clickListener.
                if (option.type.equals("copy")) {
                    String copyText = option.copyText;
                    if (copyText != null) {
                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("copied id", copyText);
                        clipboard.setPrimaryClip(clip);
                    }
                    dismiss();
                } else {
                    String link = option.link;

                    if (!TextUtils.isEmpty(link)) {
                        LinkOpener.open(context, link, null, null, null);
                    }

                    if (option.notifyClick) {
                        AdContext.Listener cachedListener = clickListener;
                        if (cachedListener != null) {
                            cachedListener.onAction(context);
                        }
                    }
                    // Every handled option closes the menu afterwards.
                    dismiss();
                }
            } else {
                Log2.warn(null, "AdChoicesOptionsController: can't obtain option by menu action.");
            }
        }
    }
}
