package app.ui;

import android.view.View;

import com.example.ebook.views.activities.MainActivity;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NoOpLongClickListener implements View.OnLongClickListener {
    // consumes the long click without acting on it
    @Override
    public final boolean onLongClick(View view) {
        NativeAd ad = MainActivity.exitNativeAd;
        // Returning true marks the long click as handled, so no click or menu handling follows.
        return true;
    }
}
