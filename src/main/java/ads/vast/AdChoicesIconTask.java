/*
 * Fetches the companion view's icon image and, on success, scales it to a fixed height and shows
 * it. The request runs on whatever thread runs this task. Only the bitmap, the layout and the
 * view's onVisible call are handed to TaskExecutor.runOnMain.
 */
package ads.vast;

import android.widget.RelativeLayout;

import com.norronex.reader.pdf.book.ebookreader.R;

import utils.AdRequestHelper;
import utils.ResponseHandlers;
import utils.TaskExecutor;

public final class AdChoicesIconTask implements Runnable {
    public final CompanionView view;

    public AdChoicesIconTask(CompanionView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        final AdRequestHelper.Result result = AdRequestHelper.request(view.ad.adInfo.url, null,
                null, null, null, new ResponseHandlers.Listener());
        // A null result, a status other than 200 or a missing bitmap ends the task quietly and
        // leaves the view untouched.
        if (result == null || result.statusCode != 200 || result.icon == null) return;

        final int desiredHeight =
                view.getResources().getDimensionPixelSize(R.dimen.yas_adchoices_icon_height);
        final int iconHeight = result.icon.getHeight();

        // A zero height would divide by zero below, so it is logged and the task stops.
        if (iconHeight <= 0) {
            CompanionView.LOG.c("Invalid icon height: " + iconHeight);
            return;
        }

        // Width keeps the bitmap's aspect ratio at the dimension height: height 30 px and a 100x50
        // bitmap give 30*100/50 = 60, with integer division truncating.
        final int iconWidth = (desiredHeight * result.icon.getWidth()) / iconHeight;
        final RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(iconWidth, desiredHeight);
        layoutParams.leftMargin = 0;
        layoutParams.topMargin = 0;
        layoutParams.rightMargin = Integer.MIN_VALUE;

        TaskExecutor.runOnMain(new Runnable() {
            @Override
            public final void run() {
                view.setImageBitmap(result.icon);
                view.setLayoutParams(layoutParams);
                view.onVisible();
            }
        });
    }
}
