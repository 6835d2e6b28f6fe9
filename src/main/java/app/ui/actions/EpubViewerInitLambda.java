/*
 * Zero-argument callback that hands its stored EpubViewer and SwitchCompat to
 * EpubSwitchCoroutineKt.launchEpubSwitch and returns Unit.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import androidx.appcompat.widget.SwitchCompat;

import com.example.ebook.views.fragments.EpubViewer;

public final class EpubViewerInitLambda extends Lambda implements Function0 {
    public final EpubViewer viewer;
    public final SwitchCompat compat;

    @Override
    public final Object invoke() {
        // The viewer and switch are the ones captured at construction, not looked up again at call
        // time.
        EpubSwitchCoroutineKt.launchEpubSwitch(viewer, compat);
        return Unit.INSTANCE;
    }

    public EpubViewerInitLambda(EpubViewer viewer, SwitchCompat compat) {
        super(0);
        this.viewer = viewer;
        this.compat = compat;
    }
}
