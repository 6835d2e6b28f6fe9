package app.ui.actions;

import android.net.Uri;
import android.util.Log;

import com.example.ebook.views.fragments.PdfReader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import ads.AdLogging;
import container.ContainerExtractor;
import encoding.StreamEncoder;
import event.EventPayload;
import extractor.ExtractorProvider;
import extractor.StreamExtractor;
import mediasource.SourceList;
import mediautil.CallbackHolder;
import mediautil.ValueConsumer;
import player.PlayerEvents;
import serialization.PayloadEncoders;
import tasks.FailureCallback;
import transport.PayloadTransformer;

/**
 * One object serves several unrelated callback interfaces. Each method casts its argument to the
 * type its interface delivers.
 */
public final class AdsCallbackHandler implements FailureCallback, CallbackHolder.Callback, ValueConsumer, ExtractorProvider, PayloadTransformer, com.yahoo.ads.webview.c_2.c_3 {

    /**
     * The int argument is ignored, so every instance behaves the same.
     */
    public AdsCallbackHandler(int n) {
    }

    @Override
    public final void accept(Object obj) {
        ((SourceList.Entry) obj).source.release();
    }

    @Override
    public final StreamExtractor[] createExtractors(Uri uri, Map map) {
        return buildExtractors();
    }

    @Override
    public final void invoke(Object obj) {
        ((PlayerEvents.Listener) obj).onRenderedFirstFrame();
    }

    @Override
    public final Object apply(Object obj) {
        EventPayload payload = (EventPayload) obj;
        StreamEncoder encoder = PayloadEncoders.encoder;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // An IOException is swallowed, and whatever bytes were written so far, possibly none, are
        // returned.
        try {
            encoder.encode(stream, payload);
        } catch (IOException e) {
        }
        return stream.toByteArray();
    }

    @Override
    public final void a(com.yahoo.ads.v_2 error) {
        com.yahoo.ads.d0_2 logger = AdLogging.logger;
        // A null error is ignored rather than logged.
        if (error != null) {
            logger.c(error.toString());
        }
    }

    public final StreamExtractor[] buildExtractors() {
        // Builds a new single-element array on each call. The uri and map are not consulted.
        return new StreamExtractor[]{new ContainerExtractor()};
    }

    @Override
    public final void onFailure(Exception exc) {
        int state = PdfReader.readerState;
        // The failure is only logged under "MyRatingTag" and is not rethrown.
        Log.i("MyRatingTag", "showInAppRating: ", exc);
    }
}
