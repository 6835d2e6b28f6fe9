/*
 * Maps a five-step seek bar to a font-size style on the EPUB viewer and reloads the web view so
 * the new size applies. It saves the scroll offset first so the viewer can restore the reading
 * position.
 */
package app.ui.actions;

import android.widget.SeekBar;

import com.example.ebook.views.fragments.EpubViewer;

public final class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final EpubViewer viewer;

    public FontSizeSeekListener(EpubViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EpubViewer viewer;
        // Progress 0 to 4 gives 90% to 110% in 5% steps; for example, progress 3 sets 105%. Any
        // other value changes no style but still saves the offset and reloads.
        switch (progress) {
            case 0:
                viewer = this.viewer;
                viewer.setStyle("font-size", "90%");
                break;
            case 1:
                viewer = this.viewer;
                viewer.setStyle("font-size", "95%");
                break;
            case 2:
                viewer = this.viewer;
                viewer.setStyle("font-size", "100%");
                break;
            case 3:
                viewer = this.viewer;
                viewer.setStyle("font-size", "105%");

                break;
            case 4:
                viewer = this.viewer;
                viewer.setStyle("font-size", "110%");

                break;
        }

        // The offset must be read before reload, since reloading replaces the page being scrolled.
        this.viewer.scrollPosition = this.viewer.getBinding().webView.getScrollY();
        this.viewer.getBinding().webView.reload();

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
