package host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start on its host: Robolectric makes MyApplication from the manifest, then MainActivity is launched as
 * the launcher does. Start-up runs for -Dstart.seconds (20 by default, real time: the splash waits up to 15 s for its
 * ads), then the screen reached is printed (its destination and the texts shown) and the window is saved as a PNG
 * (-Dstart.png, target/start/screen.png by default). -Dstart.taps names views by id (lets_start,next,...) to tap one
 * after another once start-up has run, each followed by a few seconds of the program's own work. Run it with the
 * README's start command; the tests don't.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        ProgramHost.deviceSettings();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        run(1000L * Long.getLong("start.seconds", 20L));
        for (String name : System.getProperty("start.taps", "").split(",")) {
            if (!name.isEmpty()) {
                View target = activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
                System.out.println("Tap " + name + (target == null ? ": not shown" : ""));
                if (target != null) {
                    target.performClick();
                    run(3000L);
                }
            }
        }
        View window = activity.getWindow().getDecorView();
        NavDestination destination = Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination();
        System.out.println("Screen reached: " + (destination == null ? "none" : destination.getLabel() + " ("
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

    /** Lets the main looper run the program's work for this long, in real time (its timers read the wall clock). */
    private static void run(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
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
