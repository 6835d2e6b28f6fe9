/*
 * Finds every .pdf and .epub file under external storage on a background task, lists them, then
 * opens, deletes, renames, shares or describes the file the user picks. onCreateView shows a
 * native ad unless the user is premium, preloads an interstitial and starts SearchTask. SearchTask
 * empties and refills the shared names list off the main thread, then builds a DownloadsAdapter
 * over that same list with this fragment as its click listener. Menu actions later change names by
 * position and notify the adapter, so the list and the adapter must stay in step.
 */
package com.norronex.reader.pdf.book.ebookreader.ui.downloads;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norronex.reader.pdf.book.ebookreader.AdsHelper.NativeHelperNew;
import com.norronex.reader.pdf.book.ebookreader.Constants;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.norronex.reader.pdf.book.ebookreader.models.AudioNameLinkModel;
import com.norronex.reader.pdf.book.ebookreader.ui.PdfReader.PdfReaderActivity;
import com.norronex.reader.pdf.book.ebookreader.ui.dialogs.DialogDelete;
import com.norronex.reader.pdf.book.ebookreader.ui.dialogs.DialogInformation;
import com.norronex.reader.pdf.book.ebookreader.ui.dialogs.DialogRename;
import com.norronex.reader.pdf.book.ebookreader.utils.PopUpListener;
import com.norronex.reader.pdf.book.ebookreader.utils.in_app.InAppBillingCore;
import com.folioreader.FolioReader;

import java.io.File;
import java.util.ArrayList;

public class PhoneDownloadsFragment extends Fragment implements DownloadsAdapter.DownloadedItemClickListener {
    /**
     * Kept so onPostExecute can find the RecyclerView once the scan ends, after onCreateView has
     * returned.
     */
    private View view;
    private Context context;
    private FolioReader folioReader;
    private ProgressBar progressBar;
    private TextView progressText;
    SearchTask searchTask;
    /**
     * One list shared by the scan, the adapter and the menu handlers; final so all three always
     * hold the same instance.
     */
    private final ArrayList<AudioNameLinkModel> names = new ArrayList<>();
    DownloadsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_phone_downloads, container, false);

        context = inflater.getContext();

        FrameLayout frameLayoutAdmob = view.findViewById(R.id.admob_native_container_download);
        ConstraintLayout constraintLayout = view.findViewById(R.id.native_container_download);
        // Premium users get no native ad, and its container is hidden instead.
        if (!InAppBillingCore.isPremium) {
            NativeHelperNew nativeHelperNew = new NativeHelperNew(requireContext());
            nativeHelperNew.show(constraintLayout, frameLayoutAdmob, 90, Constants.native2);
        }
        else {
            constraintLayout.setVisibility(View.GONE);
        }

        // Loaded here so it is ready when setOnDownloadClickListener calls showInterstitial after
        // a file opens.
        Constants.DownloadIntertitial.loadInterstitial(requireContext(), Constants.inter_2, "download fragment");

        progressBar = view.findViewById(R.id.progressBar);
        progressText = view.findViewById(R.id.progressText);
        // Stops an earlier scan if the view is rebuilt while this fragment instance lives on,
        // since both tasks would work on the same names list.
        if (searchTask != null)
            searchTask.cancel(true);
        // The fragment itself is passed in and later handed to the adapter, so row clicks come
        // back to setOnDownloadClickListener and moreClicked.
        searchTask = new SearchTask(this);
        searchTask.execute();
        folioReader = FolioReader.get();
        return view;
    }

    /**
     * Depth-first walk. listFiles returns null for a folder it cannot read, which is then skipped.
     * The suffix test is case-sensitive, so "a.pdf" is listed but "a.PDF" is not.
     */
    private void search_Dir(File dir) {
        File FileList[] = dir.listFiles();
        if (FileList != null) {
            for (File file : FileList) {
                if (file.isDirectory()) {
                    search_Dir(file);
                } else {
                    if (file.getName().endsWith(".pdf") || file.getName().endsWith(".epub")) {
                        names.add(new AudioNameLinkModel(file.getName(), file.getPath(), false));
                    }
                }
            }
        }
    }

    /**
     * UI work stays in onPreExecute and onPostExecute, which run on the main thread.
     */
    private class SearchTask extends AsyncTask<Void, Void, Void> {
        DownloadsAdapter.DownloadedItemClickListener listener;

        SearchTask(DownloadsAdapter.DownloadedItemClickListener item) {
            listener = item;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            progressText.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs off the main thread; only onPre/onPostExecute touch views.
            // execute() runs tasks one after another, so no earlier scan is still adding here.
            names.clear();
            File sdCard = new File(Environment.getExternalStorageDirectory() + "/");
            if (sdCard.exists())
                search_Dir(sdCard);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressBar.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);

            // The list is built only after the whole scan ends, so nothing shows until then.
            RecyclerView recyclerView = view.findViewById(R.id.phone_downloads_recycler);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new DownloadsAdapter(context, names, listener);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void setOnDownloadClickListener(String path) {
        if (path != null) {
            if (path.endsWith("epub")) {
                try {
                    // If openBook throws, its message is shown and the interstitial after it is
                    // skipped.
                    folioReader.openBook(path);
                    Constants.DownloadIntertitial.showInterstitial(requireContext(), "shown from download");
                } catch (Exception e) {
                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if (path.endsWith("pdf")) {
                Intent intent = new Intent(getContext(), PdfReaderActivity.class);
                intent.putExtra("PATH", path);
                startActivity(intent);
                Constants.DownloadIntertitial.showInterstitial(requireContext(), "shown from download");
            } else {
                Toast.makeText(getContext(), "Wrong file format.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), "File Might be corrupt.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void moreClicked(int pos, View v) {
        // Ignores positions past the end of the list.
        if (pos >= names.size())
            return;
        Constants.showPopUpWindow(getActivity(), v, pos, new PopUpListener() {
            @Override
            public void deleteClicked() {
                // The deletion runs only after the dialog is confirmed, and the row is removed
                // only if deleteFile reports success.
                DialogDelete dialogDelete = new DialogDelete(requireActivity(), () -> {
                    if (Constants.deleteFile(getActivity(), new File(names.get(pos).getLink()))) {
                        names.remove(pos);
                        adapter.notifyItemRemoved(pos);
                        // The full refresh rebinds the remaining rows after the removal.
                        adapter.notifyDataSetChanged();
                    }
                });
                dialogDelete.show();
            }

            @Override
            public void shareClicked() {
                if (pos >= names.size())
                    return;
                Constants.shareFile(requireActivity(), new File(names.get(pos).getLink()));
            }

            @Override
            public void renameClicked() {
                // The new name is the typed text plus whatever getExt returns for the old path,
                // placed in the same parent folder.
                DialogRename dialogRename = new DialogRename(requireActivity(), s1 -> {
                    File fileToBeRenamed = new File(names.get(pos).getLink());
                    File dir = new File(fileToBeRenamed.getParentFile().getAbsolutePath());
                    String extension = Constants.getExt(fileToBeRenamed.getAbsolutePath());
                    File newFileName = new File(dir, s1 + extension);
                    if (Constants.renameFile(getActivity(), fileToBeRenamed, newFileName)) {
                        // Both link and name are updated, so later clicks and menu actions use the
                        // renamed path.
                        AudioNameLinkModel model = names.get(pos);
                        model.setLink(newFileName.getAbsolutePath());
                        model.setName(newFileName.getName());
                        names.set(pos, model);
                        adapter.notifyItemChanged(pos);
                    }
                });
                dialogRename.show();
            }

            @Override
            public void informationClicked() {
                if (pos >= names.size())
                    return;

                File file = new File(names.get(pos).getLink());
                String information = "File Name: " + file.getName() + "\n\nLocation: " + file.getParentFile().getAbsolutePath() + "\n\nSize: " + Constants.size(file);
                DialogInformation dialogInformation = new DialogInformation(requireActivity(), information);
                dialogInformation.show();
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancelled in both onDetach and onDestroy. AsyncTask.cancel has no effect on a task that
        // has already finished.
        searchTask.cancel(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        searchTask.cancel(true);
    }
}
