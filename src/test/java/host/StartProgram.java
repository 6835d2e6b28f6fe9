package host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.example.ebook.views.activities.MainActivity;
import com.norronex.reader.pdf.book.ebookreader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start on its host: Robolectric makes MyApplication from the manifest, then MainActivity is launched as
 * the launcher does, on a device with shared storage and the media provider stand-in (ProgramHost.device). Start-up
 * runs for -Dstart.seconds (20 by default, real time: the splash waits up to 15 s for its ads), then the screen reached
 * is printed (its destination and the texts shown) and the window is saved as a PNG (-Dstart.png,
 * target/start/screen.png by default).
 * <ul>
 * <li>-Dstart.taps names views by id (lets_start,next,...) to tap one after another once start-up has run, each
 * followed by a few seconds of the program's own work; a step id=text types the text into that view instead. The taps
 * follow the activity when the program makes it again (a new language or theme). When a tap opens the all-files-access
 * settings screen, access is switched on there and the app comes back.</li>
 * <li>-Dstart.storage=FOLDER copies the files of FOLDER onto the device's shared storage first.</li>
 * <li>-Dstart.open=FILE hands FILE (an .epub or .pdf) to the program as another app does; an activity the program
 * starts (the EPUB reader) is then run and reported.</li>
 * </ul>
 * Run it with the README's start command; the tests don't.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        ProgramHost.device();
        String storage = System.getProperty("start.storage", "");
        if (!storage.isEmpty()) {
            copyTree(new File(storage), ProgramHost.sharedStorage());
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        String open = System.getProperty("start.open", "");
        if (!open.isEmpty()) {
            // A book handed in by another app, with the storage access the program asks for granted.
            File book = new File(open).getAbsoluteFile();
            launch = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(book),
                    book.getName().endsWith(".epub") ? "application/epub+zip" : "application/pdf");
            ProgramHost.grantStorage();
        }
        ActivityController<MainActivity> program = Robolectric.buildActivity(MainActivity.class, launch).setup();
        ProgramHost.run(1000L * Long.getLong("start.seconds", 20L));
        for (String step : System.getProperty("start.taps", "").split(",")) {
            if (!step.isEmpty()) {
                Activity activity = program.get();
                String name = step.contains("=") ? step.substring(0, step.indexOf('=')) : step;
                View target = activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
                System.out.println((step.contains("=") ? "Type " : "Tap ") + step + (target == null ? ": not shown" : ""));
                if (target instanceof TextView && step.contains("=")) {
                    ((TextView) target).setText(step.substring(step.indexOf('=') + 1));
                    ProgramHost.run(3000L);
                } else if (target != null) {
                    // A view inside a list row (its title, say) taps the row that holds it.
                    while (!target.isClickable() && target.getParent() instanceof View) {
                        target = (View) target.getParent();
                    }
                    target.performClick();
                    ProgramHost.run(3000L);
                    openedSettings(program);
                }
            }
        }
        Activity activity = program.get();
        // A screen of the program's own that it started as an activity (the EPUB reader) runs in its turn and is reported.
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        if (started != null && started.getComponent() != null && started.getComponent().getClassName().startsWith("com.example.ebook.")
                && !started.getComponent().getClassName().equals(MainActivity.class.getName())) {
            activity = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
            ProgramHost.run(3000L);
        }
        View window = activity.getWindow().getDecorView();
        NavDestination destination = activity instanceof MainActivity
                ? Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination() : null;
        System.out.println("Screen reached: " + (destination == null ? activity.getClass().getSimpleName() : destination.getLabel() + " ("
                + activity.getResources().getResourceEntryName(destination.getId()) + ")"));
        List<String> texts = new ArrayList<>();
        collectTexts(window, texts);
        System.out.println("Texts shown: " + texts);

        File png = new File(System.getProperty("start.png", "target/start/screen.png"));
        png.getAbsoluteFile().getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window saved to " + png.getAbsolutePath());
    }

    /**
     * The system's all-files-access settings screen, when the app has opened it: the user switches access on there and
     * comes back to the app.
     */
    private static void openedSettings(ActivityController<MainActivity> controller) {
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        if (next != null && "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION".equals(next.getAction())) {
            System.out.println("Settings: all-files access switched on");
            controller.pause().stop();
            ProgramHost.grantStorage();
            controller.restart().resume();
            ProgramHost.run(3000L);
        }
    }

    /** Copies the files of -Dstart.storage onto the device's shared storage, keeping their folders and dates. */
    private static void copyTree(File from, File to) throws IOException {
        File[] files = from.listFiles();
        if (files == null) {
            throw new IOException("no such folder: " + from);
        }
        to.mkdirs();
        for (File file : files) {
            if (file.isDirectory()) {
                copyTree(file, new File(to, file.getName()));
            } else {
                Files.copy(file.toPath(), new File(to, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING,
                        StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
