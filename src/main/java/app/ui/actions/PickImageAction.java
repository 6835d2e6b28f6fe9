/*
 * Invoked as a no-argument function, it opens the system image picker for feedback screenshots
 * while fewer than five images are selected. Once five or more are selected, it shows a short
 * toast about the limit instead.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.content.Intent;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.FeedBackScreenShotFragment;

public final class PickImageAction extends Lambda implements Function0 {
    public final FeedBackScreenShotFragment fragment;

    @Override
    public final Object invoke() {
        FeedBackScreenShotFragment feedBackScreenShotFragment = fragment;
        // With 4 images selected the picker opens. With 5 the toast appears. The extra lets a
        // single pick return several images at once.
        if (feedBackScreenShotFragment.selectedImages.size() < 5) {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
            Intent.createChooser(intent, "Select Picture");
            ActivityResultLauncher<Intent> launcher = feedBackScreenShotFragment.imagePickerLauncher;
            if (launcher != null) {
                launcher.launch(intent);
            } else {
                // If the launcher was never assigned, this throws
                // UninitializedPropertyAccessException. The trailing throw is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("startForResult");
                throw null;
            }
        } else {
            Toast.makeText(feedBackScreenShotFragment.requireContext(), feedBackScreenShotFragment.getString(R.string.only_5_images_allowed), 0).show();
        }
        return Unit.INSTANCE;
    }

    public PickImageAction(FeedBackScreenShotFragment feedBackScreenShotFragment) {
        super(0);
        this.fragment = feedBackScreenShotFragment;
    }
}
