/*
 * Handles a checked-state change in one of two ways, chosen by kind. Kind 0 recolors a radio
 * button's text, and every other kind sets the volume of a player held by the view. Only the
 * checked flag is used; the button passed to the callback is ignored.
 */
package app.ui.actions;

import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.DownloadFragment;

import java.util.ArrayList;

public final class ColorToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final View view;

    public ColorToggleListener(View view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0: {
                TextView textView = (RadioButton) this.view;
                ArrayList<BookInfo> arrayList = DownloadFragment.bookList;
                if (z) {
                    // -1 is opaque white as an ARGB int; an unchecked button gets mid grey
                    // instead.
                    textView.setTextColor(-1);
                } else {
                    textView.setTextColor(Color.parseColor("#999999"));
                }
                return;
            }
            default: {
                // Mutes or unmutes the ad's video player
                com.yahoo.ads.m0_2 player = ((com.yahoo.ads.q0_2) this.view).j;
                // The player field may be null, and then the toggle has no effect.
                if (player != null) {
                    player.setVolume(z ? 1.0F : 0.0F);
                }
                return;
            }
        }
    }
}
