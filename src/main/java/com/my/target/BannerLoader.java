/*
 * Loads banner ads. If a preloaded result was supplied, it is resolved locally and returned at
 * once. Otherwise loading goes through the normal AdLoader path, which uses the factory below for
 * the engine, adapter and parser.
 */
package com.my.target;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.view.AdProcessor;
import ads.view.AdResultList;
import ads.view.ErrorReporter;
import ads.view.PreloadAdProcessor;
import ads.view.SlotState;
import loading.LoadCallback;

public final class BannerLoader extends AdLoader<AdResultList> {

    /**
     * When set, load() never goes to the base loading path.
     */
    @Nullable
    public final AdResultList preloaded;

    public BannerLoader(@NonNull SlotState slotState, @NonNull AdRequest.Settings settings, @Nullable AdResultList preloaded) {
        super(new BannerLoaderFactory(), slotState, settings);
        this.preloaded = preloaded;
    }

    @Override
    public final void load(@NonNull final AdRequest adRequest, @NonNull final Context context, @NonNull LoadCallback callback) {
        final ErrorReporter errorReporter = new ErrorReporter();

        AdResultList preloaded = this.preloaded;
        if (preloaded != null) {
            AdResultList bannerResult = resolve(preloaded, errorReporter, context);
            // Exactly one of the two callback arguments carries meaning: either the resolved
            // result with a null error, or null with the last error resolve recorded.
            callback.onLoad(bannerResult, bannerResult != null ? null : errorReporter.lastError);
        } else {
            super.load(adRequest, context, callback);
        }
    }

    /**
     * Supplies banner-specific parts: BannerEngine, a PreloadAdProcessor adapter,
     * BannerResponseParser, and no caching.
     */
    public static final class BannerLoaderFactory implements AdLoader.AdLoaderFactory<AdResultList> {

        @Override
        @NonNull
        public final AdEngine createEngine() {
            return new BannerEngine();
        }

        @Override
        public final boolean supportsCache() {
            return false;
        }

        @Override
        @Nullable
        public final AdProcessor createAdapter() {
            return new PreloadAdProcessor();
        }

        @Override
        @NonNull
        public final ResponseParser<AdResultList> createParser() {
            return new BannerResponseParser();
        }
    }
}
