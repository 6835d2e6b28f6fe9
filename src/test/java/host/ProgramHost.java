package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.ads2.BillingManager;
import app.download.AppPreferences;

import com.android.providers.media.MediaProvider;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.example.ebook.data.room.BookDb;
import com.example.ebook.views.activities.MainActivity;
import com.example.ebook.views.fragments.FeatureFragment;
import com.example.ebook.views.fragments.HomeFragment;
import com.example.ebook.views.fragments.OnlineBookFragment;
import com.norronex.reader.pdf.book.ebookreader.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test host: gives the host device what a phone has and Robolectric leaves out, launches the program as the launcher
 * (or another app) does and lets its main looper and background work run.
 */
public final class ProgramHost {
    private static final List<ActivityController<MainActivity>> launched = new ArrayList<>();
    /**
     * The test's shared storage, and the application it was mounted for: Robolectric keeps the storage state of the
     * test before, so each test (each application) mounts its own.
     */
    private static File storage;
    private static Application storageOwner;

    private ProgramHost() {
    }

    /** Marks the first run's choices as made (language chosen, onboarding finished), as those screens store them. */
    public static void pastFirstRun() {
        RuntimeEnvironment.getApplication().getSharedPreferences("EbookSharedPrefDB", Context.MODE_PRIVATE).edit()
                .putBoolean("OnLanguage", true).putString("lang", "en").putBoolean("OnBoard", true).commit();
    }

    /** Launches MainActivity with the launcher's intent; the splash screen is its first destination. */
    public static ActivityController<MainActivity> launch() {
        return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** Launches MainActivity with this intent, as another app hands one in (a VIEW intent with a book). */
    public static ActivityController<MainActivity> launch(Intent intent) {
        device();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        launched.add(controller);
        run(300);
        return controller;
    }

    /**
     * The device: its shared storage (see sharedStorage), a screen brightness setting (the readers read it), and no
     * network for the program's image loads (Glide's web loader answers every address with a failure).
     */
    public static void device() {
        sharedStorage();
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        offline();
    }

    /**
     * Gives the device its shared storage (mounted, its first external volume, with the public folders in it) and the
     * media provider stand-in that answers MediaStore queries about the files there; returns the storage's root.
     * All-files access starts off, as on a device, until grantStorage().
     */
    public static File sharedStorage() {
        if (storage == null || storageOwner != RuntimeEnvironment.getApplication()) {
            // A new folder each time: Robolectric may keep the folders of the tests before under the same base.
            Path root = ShadowEnvironment.addExternalDir("storage-" + System.nanoTime()).toPath();
            ShadowEnvironment.setExternalStorageDirectory(root);
            ShadowEnvironment.setExternalStoragePublicDirectory(root);
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
            allFilesAccess(AppOpsManager.MODE_DEFAULT);
            storage = root.toFile();
            storageOwner = RuntimeEnvironment.getApplication();
        }
        return storage;
    }

    /** The user grants the storage permissions and switches on all-files access, as the splash's requests lead to. */
    public static void grantStorage() {
        sharedStorage();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
    }

    private static void allFilesAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    private static void offline() {
        Glide.get(RuntimeEnvironment.getApplication()).getRegistry().replace(GlideUrl.class, InputStream.class,
                new ModelLoaderFactory<GlideUrl, InputStream>() {
                    @Override
                    public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factories) {
                        return new ModelLoader<GlideUrl, InputStream>() {
                            @Override
                            public LoadData<InputStream> buildLoadData(GlideUrl url, int width, int height, Options options) {
                                return new LoadData<>(url, new DataFetcher<InputStream>() {
                                    @Override
                                    public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
                                        callback.onLoadFailed(new IOException("no network in tests: " + url));
                                    }

                                    @Override
                                    public void cleanup() {
                                    }

                                    @Override
                                    public void cancel() {
                                    }

                                    @Override
                                    public Class<InputStream> getDataClass() {
                                        return InputStream.class;
                                    }

                                    @Override
                                    public DataSource getDataSource() {
                                        return DataSource.REMOTE;
                                    }
                                });
                            }

                            @Override
                            public boolean handles(GlideUrl url) {
                                return true;
                            }
                        };
                    }

                    @Override
                    public void teardown() {
                    }
                });
    }

    /** The destination the user opens from the splash, reached through the graph's own action or id. */
    public static void open(MainActivity activity, int destinationOrAction, Bundle args) {
        nav(activity).navigate(destinationOrAction, args);
        run(500);
    }

    public static NavController nav(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    public static int destination(MainActivity activity) {
        return nav(activity).getCurrentDestination().getId();
    }

    /** The fragment of the current destination. */
    public static Fragment fragment(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Runs the main looper and the program's threads for this long, both in real time and on the program's clock (a
     * slow machine takes fewer loops in the same real time).
     */
    public static void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        long programEnd = SystemClock.uptimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(20);
        } while (System.currentTimeMillis() < end || SystemClock.uptimeMillis() < programEnd);
    }

    /** Runs the program until the condition holds, for at most timeoutMillis; returns whether it holds. */
    public static boolean runUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            run(50);
        }
        return true;
    }

    /**
     * Forgets what one test's program kept, so the next test starts as a fresh process would: its activities (a live
     * one would outlast the test, and AppCompat recreates every live activity when a later program sets the night
     * mode), its static fields (preferences, database, billing, the catalogue lists, a book handed in).
     */
    public static void reset() {
        for (ActivityController<MainActivity> controller : launched) {
            try {
                controller.close();
            } catch (RuntimeException e) {
                System.err.println("closing " + controller.get() + ": " + e);
            }
        }
        launched.clear();
        AppPreferences.instance = null;
        closeDatabase();
        BillingManager.billingClient = null;
        BillingManager.isBillingReady = false;
        BillingManager.hasRemovedAds = false;
        BillingManager.purchaseType = "";
        BillingManager.lastSku = "";
        BillingManager.currentSku = "";
        HomeFragment.featuredBooks.clear();
        HomeFragment.classicBooks.clear();
        HomeFragment.recentBookInfos.clear();
        FeatureFragment.Companion.getCachedBooks().clear();
        OnlineBookFragment.books.clear();
        MainActivity.pendingBookInfo = null;
        MainActivity.openedFromExternal = false;
    }

    /** Closes the database the program opened, so the next test starts from an empty one. */
    public static void closeDatabase() {
        if (BookDb.instance != null) {
            BookDb.instance.close();
            BookDb.instance = null;
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
