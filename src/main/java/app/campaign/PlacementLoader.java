/*
 * Reads one placement response object and turns it into the presenter that should run for a single
 * placement. read scans the object for interstitial and contextual_button entries. It then prefers
 * a usable interstitial, falls back to a contextual button, and otherwise picks a no-op placement,
 * wrapping the choice in a PlacementResult in each case. The session, placement name and context
 * kept by the constructor are passed to whichever presenter is built.
 */
package app.campaign;

import android.content.Context;

import java.net.MalformedURLException;

public final class PlacementLoader extends BaseParser {
    public final AppSession config;
    public final String placement;
    public final Context context;

    public PlacementLoader(AppSession config, ConfigLoader configLoader, AppInfo appInfo, UserAttributes userAttributes, String placement, Context context) {
        this.config = config;
        this.placement = placement;
        this.context = context;
    }

    @Override
    public final Object read(JsonReader2 reader) throws g5_2, MalformedURLException {
        InterstitialData interstitialData = null;
        ContextualButtonData contextualButtonData = null;
        reader.q(3);
        while (reader.x()) {
            String name = reader.e0();
            if ("interstitial".equals(name)) {
                // When reader.l() returns true, the entry is set to null instead of parsed; a
                // later null entry with the same name therefore clears an earlier one.
                if (reader.l()) {
                    interstitialData = null;
                } else {
                    interstitialData = new InterstitialData(reader);
                }
            } else if ("contextual_button".equals(name)) {
                if (reader.l()) {
                    contextualButtonData = null;
                } else {
                    contextualButtonData = new ContextualButtonData(reader);
                }
            } else if ("enabled_placements".equals(name)) {
                // The enabled_placements value is consumed through reader.e() and not kept.
                reader.e();
            } else {
                reader.m();
            }
        }
        reader.q(4);
        // an interstitial is used only when one of its two variants is complete
        if ((interstitialData != null && ((interstitialData.content != null && interstitialData.portraitImage != null && interstitialData.portraitLayout != null) || (interstitialData.content != null && interstitialData.landscapeImage != null && interstitialData.landscapeLayout != null)))) {
            return new PlacementResult(new InterstitialPresenter(this.config, this.placement, interstitialData, this.context));
        } else if (contextualButtonData != null) {
            return new PlacementResult(new ContextualButtonPresenter(this.config, this.placement, contextualButtonData, this.context));
        } else {
            return new PlacementResult(new NoOpPlacement());
        }
    }

    /**
     * Wraps the chosen presenter; result is public and not final, so holders can replace it.
     */
    public static final class PlacementResult {
        public AbstractRequest result;

        public PlacementResult(AbstractRequest placement) {
            this.result = placement;
        }
    }
}
