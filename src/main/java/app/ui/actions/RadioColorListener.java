/*
 * Colors a radio button's text by its checked state: white when checked and mid grey when not. It
 * recolors the button it was built with rather than the one passed to the callback, matching kind
 * 0 of ColorToggleListener.
 */
package app.ui.actions;

import android.graphics.Color;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.DownloadFragment;

import java.util.ArrayList;

public final class RadioColorListener implements CompoundButton.OnCheckedChangeListener {
    public final RadioButton radioButton;

    public RadioColorListener(RadioButton radioButton) {
        this.radioButton = radioButton;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        TextView textView = this.radioButton;
        ArrayList<BookInfo> arrayList = DownloadFragment.bookList;
        if (z) {
            textView.setTextColor(-1);
        } else {
            textView.setTextColor(Color.parseColor("#999999"));
        }
    }
}
