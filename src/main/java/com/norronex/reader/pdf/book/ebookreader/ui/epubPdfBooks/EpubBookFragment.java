/*
 * Finds every .epub file under external storage on a background task, lists it, and opens the
 * chosen book in FolioReader. A button also lets the user pick an epub through the system picker.
 * onCreateView starts SearchTask, which empties and refills the shared names list off the main
 * thread, then builds a ReaderAdapter over that list with this fragment as its listener. Delete,
 * rename, share and information actions change names by position and notify the adapter. A picked
 * file's URI is turned into a path in onActivityResult before it is opened.
 */
package com.norronex.reader.pdf.book.ebookreader.ui.epubPdfBooks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norronex.reader.pdf.book.ebookreader.Constants;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.norronex.reader.pdf.book.ebookreader.models.AudioNameLinkModel;
import com.norronex.reader.pdf.book.ebookreader.ui.dialogs.DialogDelete;
import com.norronex.reader.pdf.book.ebookreader.ui.dialogs.DialogInformation;
import com.norronex.reader.pdf.book.ebookreader.ui.dialogs.DialogRename;
import com.norronex.reader.pdf.book.ebookreader.utils.PopUpListener;
import com.norronex.reader.pdf.book.ebookreader.utils.RealPathUtil;
import com.folioreader.FolioReader;

import java.io.File;
import java.util.ArrayList;

public class EpubBookFragment extends Fragment implements ReaderAdapter.ReaderAdapterClickListener {
    private View view;
    private Context context;
    private FolioReader folioReader;
    private ProgressBar progressBar;
    private TextView progressText;
    SearchTask searchTask;
    /**
     * Shared by the scan, the adapter and the popup handlers, and final so they all hold one
     * instance.
     */
    private final ArrayList<AudioNameLinkModel> names = new ArrayList<>();
    private ReaderAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_epub_book, container, false);

        context = inflater.getContext();

        progressBar = view.findViewById(R.id.progressBar);
        progressText = view.findViewById(R.id.progressText);

        // A scan left over from an earlier view of this fragment is stopped before a new one
        // starts filling names.
        if (searchTask != null)
            searchTask.cancel(true);
        searchTask = new SearchTask(this);
        searchTask.execute();

        Button button = view.findViewById(R.id.btn_gallery);
        // Opens the system picker, whose result comes back in onActivityResult.
        button.setOnClickListener(v -> selectEpubFromStorage());

        folioReader = FolioReader.get();

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Also called from onDestroy. Cancelling a task that has already finished does nothing.
        searchTask.cancel(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        searchTask.cancel(true);
    }

    /**
     * Depth-first. A null from listFiles (an unreadable folder) is skipped. Only names ending in
     * ".epub" match, case-sensitively, so "b.EPUB" is left out.
     */
    private void search_Dir(File dir) {
        File FileList[] = dir.listFiles();
        if (FileList != null) {
            for (File file : FileList) {
                if (file.isDirectory()) {
                    search_Dir(file);
                } else {
                    if (file.getName().endsWith(".epub")) {
                        names.add(new AudioNameLinkModel(file.getName(), file.getPath(), false));
                    }
                }
            }
        }
    }

    private class SearchTask extends AsyncTask<Void, Void, Void> {
        ReaderAdapter.ReaderAdapterClickListener listener;

        SearchTask(ReaderAdapter.ReaderAdapterClickListener item) {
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
            // Each scan starts from an empty list, so rescanning never repeats entries.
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

            // The adapter is built only after the scan completes, and is later read by the popup
            // handlers.
            RecyclerView recyclerView = view.findViewById(R.id.epubRecycler);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new ReaderAdapter(context, names, listener);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void setOnReaderClickListener(String path) {
        if (path != null) {
            try {
                folioReader.openBook(path);
                Constants.libraryIntertitial.showInterstitial(requireContext(), "shown from library ");
            } catch (Exception e) {
                // The error is logged under the "epub" tag and also shown to the user.
                Log.i("epub", "setOnReaderClickListener: " + e);
                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), "File Might be corrupt.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void moreClicked(int pos, View v) {
        // Stops if the position is beyond the list.
        if (pos >= names.size())
            return;
        Constants.showPopUpWindow(getActivity(), v, pos, new PopUpListener() {
            @Override
            public void deleteClicked() {
                // Runs after confirmation, and touches names and the adapter only when deleteFile
                // returns true.
                DialogDelete dialogDelete = new DialogDelete(requireActivity(), () -> {
                    if (Constants.deleteFile(getActivity(), new File(names.get(pos).getLink()))) {
                        names.remove(pos);
                        adapter.notifyItemRemoved(pos);
                        // The full refresh rebinds the rows that moved up after the removal.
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
                // The typed name gets the old file's getExt result appended and stays in the same
                // folder.
                DialogRename dialogRename = new DialogRename(requireActivity(), s1 -> {
                    File fileToBeRenamed = new File(names.get(pos).getLink());
                    File dir = new File(fileToBeRenamed.getParentFile().getAbsolutePath());
                    String extension = Constants.getExt(fileToBeRenamed.getAbsolutePath());
                    File newFileName = new File(dir, s1 + extension);
                    if (Constants.renameFile(getActivity(), fileToBeRenamed, newFileName)) {
                        // The stored model gets the new link and name, so later actions use the
                        // renamed file.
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
                // Builds the text from the file's name, its parent folder and Constants.size.
                if (pos >= names.size())
                    return;

                File file = new File(names.get(pos).getLink());
                String information = "File Name: " + file.getName() + "\n\nLocation: " + file.getParentFile().getAbsolutePath() + "\n\nSize: " + Constants.size(file);
                DialogInformation dialogInformation = new DialogInformation(requireActivity(), information);
                dialogInformation.show();
            }
        });
    }

    private void selectEpubFromStorage() {
        // GET_CONTENT with the epub MIME type and CATEGORY_OPENABLE asks for openable epub
        // content, shown in a chooser titled "Select Epub".
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/epub+zip");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, "Select Epub"), EPUB_SELECTION_CODE);
    }

    /**
     * An instance field, so selectEpubFromStorage can use it even though it is declared later.
     * onActivityResult matches results against 2020.
     */
    private final int EPUB_SELECTION_CODE = 2020;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, or a cancelled pick, are ignored.
        if (requestCode == EPUB_SELECTION_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    // The content URI has to become a file path, because openBook takes a path. A
                    // null path means the URI could not be resolved.
                    String path = RealPathUtil.getRealPath(getContext(), uri);
                    if (path != null) {
                        // The book opens here without the interstitial that
                        // setOnReaderClickListener shows.
                        FolioReader.get().openBook(path);
                    } else {
                        Toast.makeText(context, "File path not supported", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Fail to pick file", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
