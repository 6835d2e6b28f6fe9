/*
 * Callback that receives the DownloadFragment once it is ready.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.DownloadFragment;

public interface DownloadCallback {
    void onDownloadReady(DownloadFragment fragment);
}
