/*
 * Prepares a loaded ad list before display. An empty banner list with no slot items is reported as
 * an empty result and yields null, while one with slot items passes through. Otherwise each banner
 * may have its video data fetched and its images prepared, and the images collected are handed
 * together to one loader.
 */
package ads.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;

import yf.ImageData;
import yf.VideoData;

public final class PreloadAdProcessor extends AdProcessor {

    @Nullable
    @Override
    public final AdResult process(@NonNull AdResult adResult, @NonNull SlotState adRequestParams, @NonNull ErrorReporter errorReporter, @NonNull Context context) {
        // The cast requires an AdResultList; any other AdResult throws ClassCastException.
        AdResultList adResultList = (AdResultList) adResult;
        ArrayList<AdBanner> banners = new ArrayList<>(adResultList.banners);
        if (banners.isEmpty()) {
            AdSlotConfig slotConfig = adResultList.slotConfig;
            if (!(slotConfig != null && !slotConfig.items.isEmpty())) {
                errorReporter.report(AdLoadError.EMPTY_RESULT);
                adResultList = null;
            }
        } else {
            ArrayList<ImageData> images = new ArrayList<>();
            int state = adRequestParams.state;
            // Images are collected for states 0 and 1, videos fetched for 0 and 2; e.g. state 1
            // collects images but fetches no video.
            boolean collectImages = state == 0 || state == 1;
            for (AdBanner adBanner : banners) {
                SizedAdHolder videoHolder = adBanner.videoHolder;
                if (videoHolder != null) {
                    VideoData videoData = (VideoData) videoHolder.data;
                    if (videoData != null) {
                        boolean fetchVideo = state == 2 || state == 0;
                        // Only videos flagged needsFetch are fetched, and the result's data is
                        // cast to String and stored in fetchedData.
                        if (fetchVideo && videoData.needsFetch) {
                            videoData.fetchedData = (String) new AdInfoFetcher().fetch(
                                    context,
                                    videoData.url,
                                    null,
                                    null
                            ).data;
                        }
                    }
                }
                ImageData icon = adBanner.icon;
                if (icon != null) {
                    // Icon, main, item and container images are prepared whatever the state; only
                    // adding them to the list depends on collectImages.
                    icon.prepare();
                    if (collectImages) {
                        images.add(icon);
                    }
                }
                ImageData image = adBanner.image;
                if (image != null) {
                    image.prepare();
                    if (collectImages) {
                        images.add(image);
                    }
                }
                Iterator<AdNativeItem> it = adBanner.getItems().iterator();
                while (it.hasNext()) {
                    ImageData itemImage = it.next().image;
                    if (itemImage != null) {
                        itemImage.prepare();
                        if (collectImages) {
                            images.add(itemImage);
                        }
                    }
                }
                com.my.target.ImageContainer imageContainer = adBanner.imageContainer;
                if (imageContainer != null) {
                    ImageData containerImage = imageContainer.image;
                    containerImage.prepare();
                    if (collectImages) {
                        images.add(containerImage);
                    }
                }
                ImageData additionalImage = adBanner.additionalImage;
                if (additionalImage != null) {
                    images.add(additionalImage);
                }
            }
            // All collected images go to one loader tagged with the request's slot type and no
            // callback; with none collected no loader is made.
            if (images.size() > 0) {
                com.my.target.ImageLoader imageLoader = new com.my.target.ImageLoader(images);
                imageLoader.slotType = adRequestParams.slotType;
                imageLoader.callback = null;
                imageLoader.load(context);
            }
        }
        // Either null after the empty-result report or the same list that came in.
        return adResultList;
    }
}
