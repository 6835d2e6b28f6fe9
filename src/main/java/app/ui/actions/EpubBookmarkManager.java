package app.ui.actions;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the EPUB reader's bookmarks in one file of the app's storage, a line per bookmark: the
 * book's path, the chapter index, the scroll offset and the book's title, separated by tabs.
 */
public final class EpubBookmarkManager {
    private final File file;

    public EpubBookmarkManager(Context context) {
        this.file = new File(context.getFilesDir(), "epub_bookmarks.txt");
    }

    public void saveBookmark(int chapter, int scrollY, String path, String title) throws IOException {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            writer.write(path + "\t" + chapter + "\t" + scrollY + "\t" + String.valueOf(title).replace('\n', ' ') + "\n");
        }
    }

    /** The bookmarks of the book at path, each as {chapter, scrollY}, oldest first. */
    public List<int[]> getBookmarks(String path) throws IOException {
        List<int[]> bookmarks = new ArrayList<>();
        if (!file.exists()) {
            return bookmarks;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split("\t");
                if (parts.length >= 3 && parts[0].equals(path)) {
                    bookmarks.add(new int[]{Integer.parseInt(parts[1]), Integer.parseInt(parts[2])});
                }
            }
        }
        return bookmarks;
    }
}
