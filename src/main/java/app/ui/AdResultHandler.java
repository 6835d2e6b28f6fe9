package app.ui;

import kotlin.jvm.internal.Lambda;

import android.content.IntentSender;

import com.example.ebook.views.activities.MainActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class AdResultHandler extends Lambda implements Function1 {
    public final wa.b_2 updateManager;
    public final MainActivity activity;

    public AdResultHandler(wa.b_2 manager, MainActivity mainActivity) {
        super(1);
        this.updateManager = manager;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        wa.a_2 info = (wa.a_2) obj;
        // The update flow starts only when n() is 2 and b(...) is non-null. Otherwise nothing
        // happens.
        if (info.n() == 2 && info.b(wa.d_2.c()) != null) {
            try {
                this.updateManager.a(info, this.activity);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
