package app.ui;

import aj.k_2;

import android.content.IntentSender;

import com.example.ebook.views.activities.MainActivity;

import oi.n_2;

import zi.l_2;

public final class AdResultHandler extends k_2 implements l_2 {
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
        return n_2.a;
    }
}
