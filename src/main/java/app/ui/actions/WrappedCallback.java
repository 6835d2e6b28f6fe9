package app.ui.actions;

import android.os.Bundle;
import android.util.Log;

import com.example.ebook.views.fragments.PdfReader;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

import ads.view.AdError2;
import ads.view.AdResult;
import ads.view.AdResultList;
import adviews.AdLoadCallback;
import callbacks.CallbackHolder;
import events.ListenerEvent;
import messaging.RegistrationRpc;
import playback.PlaybackEvent;
import playback.Player;
import playbackstats.StatsListener;

/**
 * One class serves several callback interfaces. Each method casts target to the type it expects,
 * so a target of the wrong type throws ClassCastException.
 */
public final class WrappedCallback implements ListenerEvent,
        CallbackHolder.Callback, Continuation, com.my.target.i_2.e_2.a_2,
        com.my.target.k0_2.b_2, com.my.target.s0_2.a_2 {
    public final int type;
    public final Object target;

    @Override
    public final void a(boolean value) {
        com.my.target.i2_2 view = (com.my.target.i2_2) this.target;
        if (value) {
            ((com.my.target.j0_2.a_2) view.g).c.getClass();
        } else {
            view.getClass();
        }
    }

    @Override
    public final void b(int pageCount) {
        PdfReader reader = (PdfReader) this.target;
        int currentPage = PdfReader.currentPage;
        Log.i("MyTestingTagg", "init: onRender");
        Log.d("PDF", String.valueOf(pageCount));
        // 8 is View.GONE: the loading view is hidden once rendering reports a page count.
        reader.getBinding().loadingView.setVisibility(8);
    }

    @Override
    public final void invoke(Object listener) {
        // Type 1 forwards target as a playback event. Any other type calls onSeekProcessed and
        // ignores target.
        switch (this.type){
            case 1:
                PlaybackEvent event;
                 event = ((PlaybackEvent) target);
                 ((Player.Listener) listener).onPlaybackEvent(event);
                return;
            default:
                ((StatsListener) listener).onSeekProcessed();
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) throws IOException {

        RegistrationRpc rpc = ((RegistrationRpc) target);
        rpc.getClass();
        // If the task failed with an IOException, getResult rethrows it here.
        Bundle bundle = (Bundle) task.getResult(IOException.class);
        // Keys are checked in order: registration_id, then unregistered, then error. "RST" becomes
        // INSTANCE_ID_RESET, and a bundle with none of these keys becomes SERVICE_NOT_AVAILABLE.
        if (bundle != null) {
            String registrationId = bundle.getString("registration_id");
            if (registrationId != null) {
                return registrationId;
            }
            String unregistered = bundle.getString("unregistered");
            if (unregistered != null) {
                return unregistered;
            }
            String error = bundle.getString("error");
            if ("RST".equals(error)) {
                throw new IOException("INSTANCE_ID_RESET");
            } else if (error != null) {
                throw new IOException(error);
            } else {
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        } else {
                                // A null bundle is reported the same way as an unexpected
                                // response, but without logging.
                                throw new IOException("SERVICE_NOT_AVAILABLE");
        }
    }

    public  WrappedCallback(Object delegate,int type) {
        this.type = type;
        this.target = delegate;
    }


    @Override
    public final void a( AdResult adResult,AdError2 adError) {
        ((AdLoadCallback) this.target).onResult((AdResultList) adResult, adError);
    }

}
