/*
 * Adapts one stored object to many unrelated callback interfaces: each callback method casts the
 * field c to the type it expects and forwards to it. An instance is therefore tied to the callback
 * that matches the object given to the constructor; any other callback throws ClassCastException
 * at its cast when c is a non-null object of another type. Callbacks include a Crashlytics
 * native-component hook, a storage-permission result handler that may show a settings dialog, Play
 * Services Task listeners and a continuation, and several one-line forwarders.
 */
package com.applovin.exoplayer2.m;

import kotlin.jvm.internal.Intrinsics;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.BottomNavigationFragment;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.perf.config.RemoteConfigManager;

import listeners.DebouncedClickListener;

import app.ui.actions.DismissAlertDialogAction;
import app.ui.actions.OpenAppSettingsAction;

import xb.l0_2;

import vc.m0_2;
import vc.o0_2;

import q7.c0_2;
import q7.c1_2;
import q7.e1_2;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class p_2 implements m_2.b_2.a_2, vb.a_2, OnSuccessListener, ActivityResultCallback, i9.n_2.a_2,
        pc.a_2.a_3, OnCompleteListener, zh.i_2.b_2, i9.f_2, Continuation {
    /**
     * The single target shared by every callback; it is final and set only by the constructor.
     */
    public final Object c;

    /**
     * Logs at debug level (Log.DEBUG is 3) only when that tag allows it, then stores the
     * provider's value, cast to ub.a_2, into the receiver's field b.
     */
    @Override
    public void a(pc.b_2 provider) {
        ub.c_2 receiver = (ub.c_2) this.c;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        receiver.b.set((ub.a_2) provider.get());
    }

    // When storage permissions were denied and may not be asked again, points the user to the settings.
    @Override
    public void onActivityResult(Object result) {
        BottomNavigationFragment fragment = (BottomNavigationFragment) this.c;
        Map map = (Map) result;
        int defaultIndex = BottomNavigationFragment.defaultIndex;
        Object readResult = map.get("android.permission.READ_EXTERNAL_STORAGE");
        Boolean granted = Boolean.TRUE;
        // A key missing from the map yields null, which is not TRUE. The dialog path runs only
        // when neither result matches TRUE under Intrinsics.a.
        if (!Intrinsics.areEqual(readResult, granted) && !Intrinsics.areEqual(map.get("android.permission.WRITE_EXTERNAL_STORAGE"), granted)) {
            // Android returns false here when it will not let the app explain the request again,
            // such as after the user chose not to be asked; the dialog appears only when this
            // holds for both permissions.
            boolean shouldShowRequestPermissionRationale = fragment.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE");
            boolean shouldShowRequestPermissionRationale2 = fragment.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
            if (!shouldShowRequestPermissionRationale && !shouldShowRequestPermissionRationale2) {
                View inflate = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.warning_dialog_layout, null);
                AlertDialog show = new AlertDialog.Builder(fragment.requireContext()).setView(inflate).show();
                // Taps outside the dialog do not close it.
                show.setCanceledOnTouchOutside(false);
                ((TextView) inflate.findViewById(R.id.title_heading_tv)).setText("Permission Required");
                ((TextView) inflate.findViewById(R.id.statement_tv)).setText("Required permission(s) have been set to not to ask again! Please provide them from settings.");
                ((TextView) inflate.findViewById(R.id.cancel_btn)).setText("Cancel");
                ((TextView) inflate.findViewById(R.id.confirm_btn)).setText("Settings");
                // Both buttons get a DebouncedClickListener with a label string; the cancel action
                // only holds the dialog, while the confirm action is built with the fragment as
                // well as the dialog.
                View findViewById = inflate.findViewById(R.id.cancel_btn);
                Context requireContext = fragment.requireContext();
                DismissAlertDialogAction dismissAlertDialogAction = new DismissAlertDialogAction(show);
                findViewById.setOnClickListener(new DebouncedClickListener(requireContext, 0L, dismissAlertDialogAction, "rational dialog cancel button Clicked"));
                View findViewById2 = inflate.findViewById(R.id.confirm_btn);
                Context requireContext2 = fragment.requireContext();
                OpenAppSettingsAction openAppSettingsAction = new OpenAppSettingsAction(fragment, show);
                findViewById2.setOnClickListener(new DebouncedClickListener(requireContext2, 0L, openAppSettingsAction, "rational dialog confirm button Clicked"));
            }
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        o0_2.a_2 holder = (o0_2.a_2) this.c;
        int staticValue = m0_2.d;
        holder.b.trySetResult(null);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.c;
        ExecutorService executorService = l0_2.a;
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
        } else {
            Exception exception = task.getException();
            // A failed task is expected to carry an exception; if it has none, this throws rather
            // than passing null on.
            Objects.requireNonNull(exception);
            taskCompletionSource.trySetException(exception);
        }
        return null;
    }

    /**
     * The runtime type of target decides which single callback this instance can serve.
     */
    public p_2(Object target) {
        this.c = target;
    }

    @Override
    public void accept(Object obj) {
        Exception exception = (Exception) this.c;
        ((u7.j_2.a_2) obj).e(exception);
    }

    @Override
    public void b(Bundle bundle) {
        ((tb.a_2) this.c).a.b(bundle);
    }

    @Override
    public void invoke(Object obj) {
        c1_2 info = (c1_2) this.c;
        e1_2.b_2 listener = (e1_2.b_2) obj;
        int staticValue = c0_2.h0;
        listener.F(info.f);
    }

    @Override
    public void onDefaultDisplayChanged(Display display) {
        m_2.a((m_2) this.c, display);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        RemoteConfigManager.a((RemoteConfigManager) this.c, (Boolean) obj);
    }
}
