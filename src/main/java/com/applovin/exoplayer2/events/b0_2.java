/*
 * Packs one target object and a kind code into a single callback that satisfies several unrelated
 * callback interfaces, so one instance can be passed wherever any of them is expected. Each
 * interface method casts the stored target to the type it needs. An instance therefore only works
 * through the method that matches the object it was built with, and any other call fails with a
 * ClassCastException. The kind code matters only to invoke(), which picks between two forwarding
 * paths; the other methods ignore it.
 */
package com.applovin.exoplayer2.events;

import aj.j_2;

import android.app.AlertDialog;
import android.database.Cursor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.applovin.exoplayer2.l.p_2;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.activities.MainActivity;
import com.example.ebook.views.fragments.PdfReader;
import com.example.ebook.views.fragments.SplashFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import i4.ClickUtils.DebouncedClickListener;

import java.util.Map;

import q7.e1_2;

import app.ui.actions.SplashExitAction;
import app.ui.actions.SplashPermissionSettingsAction;

public final class b0_2 implements p_2.a_2, a6.c_2, ActivityResultCallback, n7.b_2.a_2, m7.r_2.a_2, i9.n_2.a_2, OnCompleteListener {
    // Selects which callback invoke() runs.
    public final int c;
    public final Object d;

    /**
     * Note the argument order: the target comes first and goes into d, the kind comes second and
     * goes into c.
     */
    public b0_2(Object target, int kind) {
        this.c = kind;
        this.d = target;
    }

    @Override
    public final Object execute() {
        m7.c_2 source = (m7.c_2) this.d;
        return source.g();
    }

    @Override
    public final Object apply(Object obj) {
        m7.r_2 store = (m7.r_2) this.d;
        Cursor cursor = (Cursor) obj;
        // Walks every remaining row, passing column 0 as an int and column 1 as a string to
        // store.e together with MAX_RETRIES_REACHED. An empty cursor makes no calls, and the
        // result is always null.
        while (cursor.moveToNext()) {
            store.e(cursor.getInt(0), i7.c_2.a_2.MAX_RETRIES_REACHED, cursor.getString(1));
        }
        return null;
    }

    @Override
    public final void onActivityResult(Object result) {
        Map it = (Map) result;
        SplashFragment fragment = (SplashFragment) this.d;
        // Nothing happens when both the read and the write entries pass the j_2.a check against
        // Boolean.TRUE; otherwise the rationale flags for both permissions are read.
        if (!j_2.a(it.get("android.permission.READ_EXTERNAL_STORAGE"), Boolean.TRUE) || !j_2.a(it.get("android.permission.WRITE_EXTERNAL_STORAGE"), Boolean.TRUE)) {
            // When both rationale flags are true, control falls through and the method ends
            // without showing anything.
            boolean shouldShowRequestPermissionRationale = fragment.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE");
            boolean shouldShowWritePermissionRationale = fragment.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
            // A permission can no longer be requested, so the user is sent to the settings.
            if (!shouldShowRequestPermissionRationale || !shouldShowWritePermissionRationale) {
                FragmentActivity activity = fragment.getActivity();
                // If the fragment is no longer attached to an activity, the dialog is skipped.
                if (activity != null) {
                    View mDialogView = LayoutInflater.from((MainActivity) activity).inflate(R.layout.warning_dialog_layout, null);
                    AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext()).setView(mDialogView).show();
                    // Made non-cancelable so back presses and outside touches do not dismiss it.
                    dialog.setCancelable(false);
                    ((TextView) mDialogView.findViewById(R.id.title_heading_tv)).setText("Permission Required");
                    ((TextView) mDialogView.findViewById(R.id.statement_tv)).setText("Required permission(s) have been set to not to ask again! Please provide them from settings.");
                    ((TextView) mDialogView.findViewById(R.id.cancel_btn)).setText("Cancel");
                    ((TextView) mDialogView.findViewById(R.id.confirm_btn)).setText("Settings");
                    View cancelButton = mDialogView.findViewById(R.id.cancel_btn);
                    // Each button gets its own action object that holds both the dialog and the
                    // fragment.
                    cancelButton.setOnClickListener(new DebouncedClickListener(fragment.requireContext(), 0L, new SplashExitAction(dialog, fragment), "rational dialog cancel button Clicked"));
                    View confirmButton = mDialogView.findViewById(R.id.confirm_btn);
                    confirmButton.setOnClickListener(new DebouncedClickListener(fragment.requireContext(), 0L, new SplashPermissionSettingsAction(dialog, fragment), "rational dialog confirm button Clicked"));
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onComplete(Task task) {
        com.my.tracker.obfuscated.o_2.b_2.b((com.my.tracker.obfuscated.o_2.c_2) this.d, task);
    }

    @Override
    public final void onError(Throwable error) {
        Fragment reader = (PdfReader) this.d;
        Log.i("MyTestingTagg", "init: onError");
        // String.valueOf shows "null" rather than failing when the error has no message. Duration
        // 0 is Toast.LENGTH_SHORT, and requireContext throws if the fragment is detached.
        Toast.makeText(reader.requireContext(), String.valueOf(error.getMessage()), 0).show();
        fg.b0_2.j(reader).p();
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 0 forwards the stored event time and the received listener to a_2.c0. Any other
        // kind treats the argument as an e1_2.b_2 and hands it the stored h8.a_2 item.
        switch (this.c) {
            case 0:
                a_2.c0((b_2.a_2) this.d, (b_2) obj);
                return;
            default: {
                h8.a_2 item = (h8.a_2) this.d;
                ((e1_2.b_2) obj).d(item);
                return;
            }
        }
    }
}
