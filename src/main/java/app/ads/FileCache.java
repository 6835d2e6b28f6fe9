/*
 * Shares two untyped fields between three separate jobs, and each method casts them to the type it
 * needs. The caller must therefore build the object with values that match the methods it calls.
 * Built from a Context and an AtomicReference of SdkConfig, it manages the ad cache folders: stale
 * template files are pruned on construction, and folder sizes and cached file names can be read.
 * Built with a SessionManager and a Bundle, execute applies an asset pack status update. Built
 * with a marker name and a FileStore, createMarkerFile creates an empty marker file.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;

import assetpacks.Chunk;
import assetpacks.CloseSessionOperation;
import assetpacks.PackState;
import assetpacks.PackStatus;
import assetpacks.ProgressTracker;
import assetpacks.Session;
import assetpacks.SessionManager;
import assetpacks.SessionOperation;
import assetpacks.Slice;
import crash.FileStore;
import keys.BundleKeys;
import logging.Logger2;
import model.SdkConfig;

public final class FileCache implements SessionOperation {
    public final Object second;
    public final Object first;

    /**
     * Cleanup runs once, here, and only when a templates directory exists under rootDir.
     */
    public FileCache(Context applicationContext, AtomicReference atomicReference) {
        this.second = new CacheFolders(applicationContext.getCacheDir());
        this.first = atomicReference;
        try {
            // The cutoff is now minus the TTL. With templateTtlDays 7, files last modified more
            // than 604,800,000 ms ago are removed.
            long currentTimeMillis = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(((SdkConfig) ((AtomicReference) atomicReference).get()).templateTtlDays);
            File file = new File(((CacheFolders) this.second).rootDir, "templates");
            if (file.exists()) {
                deleteStaleFiles(file.listFiles(), currentTimeMillis);
                deleteAdIdFile((CacheFolders) this.second);
            }
        } catch (Exception e) {
            Logger2.error("FileCache", "Exception while cleaning up templates directory at " + ((CacheFolders) this.second).templatesDir.getPath(), e);
            e.printStackTrace();
        }
    }

    public static void deleteAdIdFile(CacheFolders file) {
        File file2 = new File(file.rootDir, ".adId");
        if (file2.exists() && !file2.delete()) {
            Logger2.warn("FileCache", "Unable to delete " + file2.getPath());
        }
    }

    /**
     * Walks only one level below the given entries. Inside each directory it deletes children
     * older than minTime, and a non-empty child directory fails to delete and is logged. The
     * directory itself is removed if it ends up empty. Top-level plain files are never touched,
     * and a null array does nothing.
     */
    public static void deleteStaleFiles(File[] fileArr, long minTime) {
        if (fileArr != null) {
            for (File file : fileArr) {
                if (file.isDirectory()) {
                    File[] listFiles2 = file.listFiles();
                    if (listFiles2 != null) {
                        for (File file2 : listFiles2) {
                            if (file2.lastModified() < minTime && !file2.delete()) {
                                Logger2.warn("FileCache", "Unable to delete " + file2.getPath());
                            }
                        }
                    }
                    // The directory is listed again so that deletions made just above count toward
                    // the emptiness check.
                    File[] listFiles3 = file.listFiles();
                    if (listFiles3 != null && listFiles3.length == 0 && !file.delete()) {
                        Logger2.warn("FileCache", "Unable to delete " + file.getPath());
                    }
                }
            }
        }
    }

    /**
     * Sums file lengths recursively, and directory entries add nothing themselves. For example,
     * files of 100 and 250 bytes plus a subfolder holding 50 bytes give 400. Null gives 0, and an
     * exception returns the sum reached so far.
     */
    public static long getFolderSize(File file) {
        long j = 0;
        try {
            if (file == null || !file.isDirectory()) {
                if (file != null) {
                    j = file.length();
                }
            } else {
                File[] listFiles = file.listFiles();
                if (listFiles != null) {
                    for (File file2 : listFiles) {
                        j += getFolderSize(file2);
                    }
                }
            }
        } catch (Exception e) {
            Logger2.warn("FileCache", "getFolderSize: " + e.toString());
        }
        return j;
    }

    @Override
    public final Object execute() {
        boolean finished;
        int i = ((Bundle) this.second).getInt("session_id");
        // Session id 0 means the bundle names no session, so nothing changes.
        if (i == 0) {
            return Boolean.FALSE;
        }
        if (((SessionManager) this.first).sessions.containsKey(Integer.valueOf(i))) {
            Session session = ((SessionManager) this.first).getSession(i);
            Bundle bundle = (Bundle) this.second;
            int i2 = bundle.getInt(BundleKeys.packKey("status", session.pack.name));
            int i3 = session.pack.status;
            // For a stale update the recorded status is kept, and its notice is sent again:
            // completion for 4, failure for 5, pack removal for 6.
            if (PackStatus.isStale(i3, i2)) {
                SessionManager.logger.log(3, "Found stale update for session %s with status %d.", new Object[]{Integer.valueOf(i), Integer.valueOf(session.pack.status)});
                PackState pack = session.pack;
                String str = pack.name;
                if (pack.status == 4) {
                    ((SessionManager) this.first).serviceProvider.get().notifyCompleted(i, str);
                } else {
                    int i4 = pack.status;
                    if (i4 == 5) {
                        ((SessionManager) this.first).serviceProvider.get().notifyFailed(i);
                    } else if (i4 == 6) {
                        ((SessionManager) this.first).serviceProvider.get().removePacks(Arrays.asList(str));
                    }
                }
            } else {
                PackState pack2 = session.pack;
                pack2.status = i2;
                // Statuses 4, 5 and 6 end the session: it is closed, and the pack's progress is
                // reset to 0.0 under the tracker's lock.
                if (i2 == 5 || i2 == 6 || i2 == 4) {
                    finished = true;
                } else {
                    finished = false;
                }
                if (finished) {
                    ((SessionManager) this.first).runOperation(new CloseSessionOperation((SessionManager) this.first, i));
                    ProgressTracker tracker = ((SessionManager) this.first).progress;
                    String str2 = session.pack.name;
                    synchronized (tracker) {
                        tracker.progressByPack.put(str2, Double.valueOf(0.0d));
                    }
                } else {
                    // Marks chunk i as transferred when the i-th intent for its slice carries
                    // data. The slice must have at least as many chunks as intents.
                    for (int i5 = 0; i5 < session.pack.slices.size(); i5++) {
                        Slice slice = session.pack.slices.get(i5);
                        List<Intent> parcelableArrayList = bundle.getParcelableArrayList(BundleKeys.sliceKey("chunk_intents", session.pack.name, slice.id));
                        if (parcelableArrayList != null) {
                            for (int i6 = 0; i6 < parcelableArrayList.size(); i6++) {
                                if (parcelableArrayList.get(i6) != null && parcelableArrayList.get(i6).getData() != null) {
                                    slice.chunks.get(i6).transferred = true;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // An unknown session is built entirely from the bundle's pack and slice keys. Missing
            // id or intent lists count as empty.
            String packName = SessionManager.getPackName((Bundle) this.second);
            long j = ((Bundle) this.second).getLong(BundleKeys.packKey("pack_version", packName));
            int i7 = ((Bundle) this.second).getInt(BundleKeys.packKey("status", packName));
            long j2 = ((Bundle) this.second).getLong(BundleKeys.packKey("total_bytes_to_download", packName));
            List<String> stringArrayList = ((Bundle) this.second).getStringArrayList(BundleKeys.packKey("slice_ids", packName));
            ArrayList arrayList = new ArrayList();
            if (stringArrayList == null) {
                stringArrayList = Collections.emptyList();
            }
            for (String str3 : stringArrayList) {
                List<Intent> parcelableArrayList2 = ((Bundle) this.second).getParcelableArrayList(BundleKeys.sliceKey("chunk_intents", packName, str3));
                ArrayList arrayList2 = new ArrayList();
                if (parcelableArrayList2 == null) {
                    parcelableArrayList2 = Collections.emptyList();
                }
                for (Intent intent : parcelableArrayList2) {
                    boolean present = false;
                    // Here a chunk counts as present whenever its intent is non-null, whether or
                    // not it has data.
                    if (intent != null) {
                        present = true;
                    }
                    arrayList2.add(new Chunk(present));
                    present = false;
                }
                String string = ((Bundle) this.second).getString(BundleKeys.sliceKey("uncompressed_hash_sha256", packName, str3));
                long j3 = ((Bundle) this.second).getLong(BundleKeys.sliceKey("uncompressed_size", packName, str3));
                int i8 = ((Bundle) this.second).getInt(BundleKeys.sliceKey("patch_format", packName, str3), 0);
                // A nonzero patch format is stored with compression 0. Otherwise
                // compression_format is read and the patch format is 0.
                if (i8 != 0) {
                    arrayList.add(new Slice(0, i8, j3, str3, string, arrayList2));
                } else {
                    arrayList.add(new Slice(((Bundle) this.second).getInt(BundleKeys.sliceKey("compression_format", packName, str3), 0), 0, j3, str3, string, arrayList2));
                }
            }
            PackState pack3 = new PackState(packName, j, i7, j2, arrayList);
            SessionManager manager = (SessionManager) this.first;
            manager.sessions.put(Integer.valueOf(i), new Session(i, ((Bundle) this.second).getInt("app_version_code"), pack3));
        }
        return Boolean.TRUE;
    }

    /**
     * Builds JSON with rootDir's total size, plus one object per top-level entry holding its
     * recursive size under "<name>-size". A count is added only for directories, since list()
     * returns null for plain files.
     */
    public final void getFolderSizes() {
        JSONObject jSONObject = new JSONObject();
        JsonHelper.put(jSONObject, ".chartboost-internal-folder-size", getFolderSize(((CacheFolders) this.second).rootDir));
        File file = ((CacheFolders) this.second).rootDir;
        String[] list = file.list();
        if (list != null && list.length > 0) {
            for (String str : list) {
                File file2 = new File(file, str);
                JSONObject jSONObject2 = new JSONObject();
                JsonHelper.put(jSONObject2, file2.getName() + "-size", getFolderSize(file2));
                String[] list2 = file2.list();
                if (list2 != null) {
                    JsonHelper.put(jSONObject2, "count", list2.length);
                }
                JsonHelper.put(jSONObject, file2.getName(), jSONObject2);
            }
        }
    }

    /**
     * Maps each configured cache directory except templates to an array of its file names,
     * skipping .nomedia and .tmp files. A missing directory still gets an empty array. On an
     * exception, what was built so far is returned.
     */
    public final JSONObject getWebViewCacheAssets() {
        JSONObject jSONObject = new JSONObject();
        try {
            File file = ((CacheFolders) this.second).rootDir;
            for (String str : ((SdkConfig) ((AtomicReference) this.first).get()).cacheDirectories) {
                if (!str.equals("templates")) {
                    File file2 = new File(file, str);
                    JSONArray jSONArray = new JSONArray();
                    if (file2.exists()) {
                        String[] list = file2.list();
                        if (list != null) {
                            for (String str2 : list) {
                                if (!str2.equals(".nomedia") && !str2.endsWith(".tmp")) {
                                    jSONArray.put(str2);
                                }
                            }
                        }
                    }
                    JsonHelper.put(jSONObject, str, jSONArray);
                }
            }
            return jSONObject;
        } catch (Exception e) {
            Logger2.warn("FileCache", "getWebViewCacheAssets: " + e.toString());
            return jSONObject;
        }
    }

    public final void createMarkerFile() {
        try {
            // Creates an empty file named by the marker under the store's root. An existing file
            // is left as it is, and an IOException is only logged.
            new File(((FileStore) this.second).rootDir, (String) this.first).createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + ((String) this.first), e);
        }
    }

    public FileCache(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
