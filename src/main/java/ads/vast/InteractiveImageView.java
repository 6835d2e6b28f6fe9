/*
 * Image view base that holds an interaction listener. ClickNotifyTask and PostClickNotifyTask read
 * the public field directly and cast it to VideoViewCreateTask.InteractionHandler.
 */
package ads.vast;

import android.content.MutableContextWrapper;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class InteractiveImageView extends AppCompatImageView {
    public VastVideoView.InteractionListener interactionListener;

    public InteractiveImageView(MutableContextWrapper context) {
        super(context);
    }

    /**
     * Sets interaction listener for this view
     */
    public void setInteractionListener(VastVideoView.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }
}
