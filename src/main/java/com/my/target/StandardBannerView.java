/*
 * Lays out a video or image ad together with its sound, close, info and ad-choices controls, title
 * and body text, call-to-action button and progress panel. setBanner records the media's pixel
 * size from the video data, the fallback data, the image, or the image's bitmap. onMeasure fits
 * that size into the given space and picks a portrait or landscape arrangement by comparing width
 * with height; onLayout positions the children from the measured sizes and the visibilities set
 * there, so the two must run in that order with the same orientation.
 */
package com.my.target;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.view.AdData;
import common.BannerData;
import ads.view.DisplayUtils;
import ads.view.SizedAdHolder;
import ads.view.TimerProgressBar;
import common.ViewConfig;
import media.ImageData;
import media.VideoData;

@SuppressLint("ViewConstructor")
public final class StandardBannerView extends BaseBannerView {

  public StandardBannerView(
    @NonNull
    VideoAd videoAd,
    @NonNull
    TimerProgressBar timerProgressBar,
    @NonNull
    SdkCore.Listener listener,
    @Nullable
    FrameLayout frameLayout,
    @NonNull
    ViewConfig viewConfig,
    @NonNull
    Context context
  ) {
    super(videoAd, timerProgressBar, listener, frameLayout, viewConfig, context);

    // Later children draw above earlier ones, so among these five the timer bar is on top.
    addView(soundButton);
    addView(iconImage);
    addView(iconLabel);
    addView(loadingBar);
    addView(timerProgressBar);
  }

  @Override
  public void setBanner(@NonNull final BannerData bannerData) {
    // When the banner has no sizedAd, the controls and the stored media size keep their earlier
    // state.
    super.setBanner(bannerData);
    SizedAdHolder sizedController = bannerData.sizedAd;
    if (sizedController == null) {
      return;
    }

    topBar.setVisibility(View.VISIBLE);
    soundButton.setVisibility(View.VISIBLE);
    soundButton.setOnClickListener(this);
    // Sound enabled shows the icon labelled sound_off, and the reverse when disabled.
    if (sizedController.isSoundEnabled) {
      soundButton.setIcon(soundOffIcon, false);
      soundButton.setContentDescription("sound_off");
    } else {
      soundButton.setIcon(soundOnIcon, false);
      soundButton.setContentDescription("sound_on");
    }
    iconImage.setImageBitmap(iconBitmap);
    if (mediaView != null) {
      mediaView.setOnClickListener(this);
    }
    endCard.setOnClickListener(this);

    VideoData videoData = (VideoData) sizedController.data;
    AdData adData = sizedController.fallbackData;
    // Each source is used only while the previous one left a non-positive width or height.
    // Example: video data 0x0 with fallback data 1280x720 gives 1280x720, and the image is not
    // read.
    if (videoData != null) {
      mediaWidth = videoData.width;
      mediaHeight = videoData.height;
    }
    if (mediaWidth <= 0 || mediaHeight <= 0) {
      if (adData != null) {
        mediaWidth = adData.width;
        mediaHeight = adData.height;
      }
    }
    // Fall back to the banner image size, then to its bitmap size
    if (mediaWidth <= 0 || mediaHeight <= 0) {
      ImageData imageData = bannerData.image;
      if (imageData != null) {
        mediaWidth = imageData.width;
        mediaHeight = imageData.height;
        if (mediaWidth <= 0 || mediaHeight <= 0) {
          Bitmap bitmap = imageData.getBitmap();
          if (bitmap != null) {
            mediaWidth = bitmap.getWidth();
            mediaHeight = bitmap.getHeight();
          }
        }
      }
    }
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int specWidth = View.MeasureSpec.getSize(widthMeasureSpec);
    int specHeight = View.MeasureSpec.getSize(heightMeasureSpec);
    int innerMeasureSpec = View.MeasureSpec.AT_MOST;

    int width = specWidth;
    int height = specHeight;

    // The smaller scale factor wins so the box fits while keeping the media ratio. Example: spec
    // 1080x1920 with media 1280x720 gives factors 0.84 and 2.67, so width stays 1080 and height is
    // 1080 / 1.78 = 607. A tie takes the width branch; with no known media size the box is the
    // whole spec.
    if (mediaWidth > 0 && mediaHeight > 0) {
      float ratio = (float) mediaWidth / mediaHeight;
      float factorWidth = specWidth / (float) mediaWidth;
      float factorHeight = specHeight / (float) mediaHeight;
      if (Math.min(factorWidth, factorHeight) == factorWidth && ratio > 0.f) {
        width = specWidth;
        height = (int) (specWidth / ratio);
      } else {
        height = specHeight;
        width = (int) (specHeight * ratio);
      }
    }
    DisplayUtils.measureView(mediaView, width, height, innerMeasureSpec);
    DisplayUtils.measureView(videoView, width, height, innerMeasureSpec);
    // The end card gets exactly the fitted box, while the media views may come out smaller under
    // AT_MOST.
    DisplayUtils.measureView(endCard, width, height, View.MeasureSpec.EXACTLY);

    DisplayUtils.measureView(adLogo, adLogoSize, adLogoSize, View.MeasureSpec.AT_MOST);

    // These buttons include half a spacing on each side; the close button does not.
    DisplayUtils.measureView(soundButton, buttonSize + halfSpacing * 2,
      buttonSize + halfSpacing * 2, View.MeasureSpec.EXACTLY);

    DisplayUtils.measureView(infoButton, buttonSize + halfSpacing * 2,
      buttonSize + halfSpacing * 2, View.MeasureSpec.EXACTLY);

    DisplayUtils.measureView(
      closeButton, buttonSize, buttonSize, View.MeasureSpec.EXACTLY);

    DisplayUtils.measureView(adChoices, buttonSize + halfSpacing * 2,
      buttonSize + halfSpacing * 2, View.MeasureSpec.EXACTLY);

    if (specWidth < specHeight) {
      bottomPanel.setVisibility(View.VISIBLE);
      statusBar.setVisibility(View.VISIBLE);
      progressLayout.setVisibility(View.VISIBLE);
      sideInfo.setVisibility(View.GONE);

      // Measured first because statusBar takes its measured height exactly.
      DisplayUtils.measureView(
        bottomPanel,
        specWidth - buttonSize,
        specHeight,
        innerMeasureSpec
      );

      DisplayUtils.measureView(
        statusBar,
        specWidth,
        bottomPanel.getMeasuredHeight(),
        View.MeasureSpec.EXACTLY
      );

      // The title is dropped when the taller media view times 1.6 exceeds the height. Example:
      // height 1920 with media 607 gives 971, so non-empty title and body both show; media 1300
      // gives 2080, leaving only the body.
      if (DisplayUtils.maxOf(mediaView != null ? mediaView.getMeasuredHeight() : 0,
          videoView.getMeasuredHeight()) * 1.6 > specHeight) {
        titleText.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(bodyText.getText())) {
          bodyText.setVisibility(View.VISIBLE);
        }
      } else {
        if (!TextUtils.isEmpty(titleText.getText())) {
          titleText.setVisibility(View.VISIBLE);
        } else {
          titleText.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(bodyText.getText())) {
          bodyText.setVisibility(View.GONE);
        } else {
          bodyText.setVisibility(View.VISIBLE);
        }
      }

      int paddings = 2 * spacing;
      // adChoices and adLogo are already measured, so the width leaves room for both plus four
      // spacings.
      ctaButton.measure(
        View.MeasureSpec.makeMeasureSpec(
          specWidth - 4 * spacing - adChoices.getMeasuredWidth() - adLogo.getMeasuredWidth(),
          View.MeasureSpec.AT_MOST),
        View.MeasureSpec.makeMeasureSpec(ctaButtonHeight, View.MeasureSpec.EXACTLY));

      DisplayUtils.measureView(
        titleText,
        specWidth - paddings,
        specHeight - paddings,
        innerMeasureSpec);

      DisplayUtils.measureView(
        bodyText,
        specWidth - paddings,
        specHeight - paddings,
        innerMeasureSpec);

      DisplayUtils.measureView(
        progressLayout, specWidth, specHeight, View.MeasureSpec.EXACTLY);

    } else {
      titleText.setVisibility(View.GONE);
      bodyText.setVisibility(View.GONE);
      statusBar.setVisibility(View.GONE);
      bottomPanel.setVisibility(View.VISIBLE);
      // The side panel gets the width left beside the widest media view, which is why the media is
      // measured first. Example: width 1920 with media 607 wide leaves 1313.
      if (isSideLayout(specWidth)) {
        sideInfo.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
        DisplayUtils.measureView(
          sideInfo,
          specWidth,
          specHeight,
          innerMeasureSpec
        );

        int maxMediaWidth = DisplayUtils.maxOf(
          mediaView != null ? mediaView.getMeasuredWidth() : 0,
          videoView.getMeasuredWidth());

        int bottomSize = specWidth - maxMediaWidth;
        DisplayUtils.measureView(
          bottomPanel,
          bottomSize,
          bottomSize,
          innerMeasureSpec
        );
      } else {
        sideInfo.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        DisplayUtils.measureView(
          bottomPanel,
          specWidth,
          specHeight,
          innerMeasureSpec
        );
      }

      DisplayUtils.measureView(
        progressLayout,
        bottomPanel.getMeasuredWidth(),
        bottomPanel.getMeasuredHeight(),
        View.MeasureSpec.EXACTLY
      );
    }

    // The label's height matches the icon's so both form one row.
    if (iconImage.getVisibility() == View.VISIBLE) {
      DisplayUtils.measureView(iconImage, iconSize, iconSize, View.MeasureSpec.EXACTLY);
      if (iconLabel.getVisibility() == View.VISIBLE) {
        iconLabel.measure(
          View.MeasureSpec.makeMeasureSpec(specWidth, View.MeasureSpec.AT_MOST),
          View.MeasureSpec.makeMeasureSpec(iconImage.getMeasuredHeight(), View.MeasureSpec.EXACTLY)
        );
      }
    }

    DisplayUtils.measureView(loadingBar, iconSize, iconSize, View.MeasureSpec.EXACTLY);

    DisplayUtils.measureView(topBar, specWidth, bottomBarHeight, View.MeasureSpec.EXACTLY);

    // The view always takes the full given size, whatever the media box is.
    setMeasuredDimension(specWidth, specHeight);
  }

  @Override
  public final void onLayout(boolean changed, int l, int t, int r, int b) {
    int width = r - l;
    int height = b - t;

    if (topBar.getVisibility() == View.VISIBLE) {
      DisplayUtils.setTopStart(topBar, height, l);
    }
    // Uses the same width-versus-height test as onMeasure, so the two branches must stay in step.
    if (width < height) {
      // The info button, when visible, is placed instead of the close button, with its inset
      // reduced by halfSpacing.
      int offset = infoButton.getVisibility() == View.VISIBLE ? (spacing - halfSpacing) : spacing;    
      DisplayUtils.setTopWidth(infoButton.getVisibility() == View.VISIBLE ? infoButton : closeButton, offset + t, width - offset);

      DisplayUtils.setTopLeft(bottomPanel, t, l);

      // set ctaButton on bottom
      DisplayUtils.layoutBounds(
        ctaButton,
        0,
        b - bottomMargin - ctaButton.getMeasuredHeight(),
        r,
        b - bottomMargin
      );

      // set image or video
      DisplayUtils.layoutBounds(mediaView, l, t, r, b);
      // The video view is placed only when measured with a positive size.
      if (videoView.getMeasuredWidth() > 0 && videoView.getMeasuredHeight() > 0) {
        DisplayUtils.layoutBounds(videoView, l, t, r, b);
      }

      // The end card spans the image and video views together, taking left and top from the image
      // view.
      int mediaViewLeft = mediaView != null ? mediaView.getLeft() : 0;
      int mediaViewTop = mediaView != null ? mediaView.getTop() : 0;
      int mediaViewRight = DisplayUtils.maxOf(mediaView != null ? mediaView.getRight() : 0, videoView.getRight());
      int mediaViewBottom = DisplayUtils.maxOf(mediaView != null ? mediaView.getBottom() : 0, videoView.getBottom());

      endCard.layout(mediaViewLeft, mediaViewTop, mediaViewRight, mediaViewBottom);

      // Text block height: body plus half a spacing, plus the title and a spacing when the title
      // shows.
      int logoAndAgeHeight = bodyText.getMeasuredHeight() + spacing / 2;
      if (titleText.getVisibility() == View.VISIBLE) {
        logoAndAgeHeight = logoAndAgeHeight + spacing + titleText.getMeasuredHeight();
      }

      int logoAndAgeLeft = spacing + (width - 2 * spacing - titleText.getMeasuredWidth()) / 2;
      int logoAndAgeRight = spacing + (width - 2 * spacing - bodyText.getMeasuredWidth()) / 2;

      int videoBottom = DisplayUtils.maxOf(videoView.getBottom(), mediaViewBottom);

      // If the text fits between the media bottom and the CTA top it is centered there, the body
      // at least textGap below the title; otherwise only the body is placed from
      // ctaButton.getTop() - spacing and the title gets empty bounds. Example: media bottom 1000,
      // CTA top 1600 and text height 200 start the block at 1200.
      if (logoAndAgeHeight < ctaButton.getTop() - videoBottom) {
        int top = videoBottom + (ctaButton.getTop() - videoBottom - logoAndAgeHeight) / 2;
        DisplayUtils.setTopLeft(titleText, top, logoAndAgeLeft);
        DisplayUtils.setTopLeft(
          bodyText,
          DisplayUtils.maxOf(top, titleText.getBottom() + textGap),
          logoAndAgeRight
        );
      } else {
        int bodyTop = ctaButton.getTop() - spacing;
        DisplayUtils.setTopStart(bodyText, bodyTop, logoAndAgeRight);
        titleText.layout(0, 0, 0, 0);
      }

      // Ends a spacing above the title, else the body, else the CTA; an empty-bounds title has top
      // 0 and is skipped.
      int progressBottom = ctaButton.getTop() - spacing;
      if (titleText.getTop() > 0) {
        progressBottom = titleText.getTop() - spacing;
      } else if (bodyText.getTop() > 0) {
        progressBottom = bodyText.getTop() - spacing;
      }

      DisplayUtils.setTopLeft(statusBar, bottomPanel.getTop(), bottomPanel.getLeft());
      DisplayUtils.setTopStart(progressLayout, progressBottom, l);

      int soundBottomMax = Math.min(progressLayout.getTop(), Math.max(mediaViewBottom, videoView.getBottom()));
      DisplayUtils.setTopRight(soundButton, soundBottomMax - (spacing - halfSpacing), r - (spacing - halfSpacing));

      // Collapsed when the panel overlaps the video by more than a tenth of its measured height.
      // Example: video bottom 1000, panel top 900, height 600 gives 100 > 60. The listener must be
      // a ControlsView for this cast.
      boolean isPanelCollapsed = (videoView.getBottom() - progressLayout.getTop()) > videoView.getMeasuredHeight() * .1;
      ((ControlsView) listener).setCollapsed(isPanelCollapsed);

      // Anchored a spacing above the top bar when visible, else above the bottom edge.
      int topByAd = topBar.getVisibility() == View.VISIBLE ? topBar.getTop() : b;
      DisplayUtils.setTopRight(adChoices, topByAd - spacing, r - spacing);
      DisplayUtils.setTopStart(adLogo, topByAd - spacing, spacing);
    } else {
      int offset = infoButton.getVisibility() == 0 ? (sideMargin - halfSpacing) : sideMargin;
      DisplayUtils.setTopWidth(infoButton.getVisibility() == 0 ? infoButton : closeButton, t + offset, width - offset);

      // Media sits at its measured width from the left, the panel fills the rest, and the panel is
      // reported as not collapsed.
      if (isSideLayout(width)) {
        DisplayUtils.layoutBounds(videoView, l, t, l + videoView.getMeasuredWidth(), b);
        DisplayUtils.layoutBounds(mediaView, l, t, l + (mediaView != null ? mediaView.getMeasuredWidth() : 0), b);
        int left = (mediaView != null ? mediaView.getLeft() : videoView.getLeft());
        int right = (mediaView != null ? mediaView.getRight() : videoView.getRight());
        int bottom = (mediaView != null ? mediaView.getBottom() : videoView.getBottom());
        int top = (mediaView != null ? mediaView.getTop() : videoView.getTop());

        DisplayUtils.alignPair(
          sideMargin,
          DisplayUtils.maxOf(right, videoView.getRight()) + sideMargin,
          DisplayUtils.maxOf(adLogo.getMeasuredHeight(), sideInfo.getMeasuredHeight()) + halfSpacing,
          halfSpacing,
          adLogo,
          sideInfo
        );

        endCard.layout(left, top, right, bottom);

        int panelLeft = DisplayUtils.maxOf(right, videoView.getRight());
        bottomPanel.layout(panelLeft, t, r, b);

        // statusBar was set GONE in landscape and gets empty bounds.
        statusBar.layout(0, 0, 0, 0);

        int soundTopLeft = Math.max(videoView.getRight(), right);
        DisplayUtils.setTopRight(soundButton, b - (sideMargin - halfSpacing), soundTopLeft - (sideMargin - halfSpacing));

        ((ControlsView) listener).setCollapsed(false);
        DisplayUtils.setTopLeft(progressLayout, b, bottomPanel.getLeft());
        // Ends left of the info button, else the visible close button, else a side margin from the
        // right.
        int adChoicesRight = (infoButton.getVisibility() == View.VISIBLE ? infoButton.getLeft() - spacing + halfSpacing : (closeButton.getVisibility() == View.VISIBLE ? closeButton.getLeft() - spacing : r - sideMargin));
        DisplayUtils.setTopWidth(adChoices, sideMargin, adChoicesRight);
      } else {
        // Media fills the view, the panel sits at the bottom with the controls stacked above it,
        // and the panel is reported collapsed.
        DisplayUtils.setTopLeft(adLogo, sideMargin, sideMargin);
        DisplayUtils.setTopStart(bottomPanel, height, l);

        DisplayUtils.layoutBounds(videoView, l, t, r, b);
        DisplayUtils.layoutBounds(mediaView, l, t, r, b);

        endCard.layout(videoView.getLeft(), videoView.getTop(), videoView.getRight(), videoView.getBottom());
        statusBar.layout(0, 0, 0, 0);

        DisplayUtils.setTopLeft(progressLayout, bottomPanel.getTop(), bottomPanel.getLeft());
        DisplayUtils.setTopRight(soundButton, 
          bottomPanel.getTop() - (spacing - halfSpacing),
          r - (sideMargin - halfSpacing));

        DisplayUtils.setTopRight(adChoices, 
          soundButton.getTop() - (spacing - halfSpacing),
          r - sideMargin
        );

        ((ControlsView) listener).setCollapsed(true);
      }
    }

    // Left and top come from the image view when present; right and bottom from whichever view
    // extends further.
    int left = (mediaView != null ? mediaView.getLeft() : videoView.getLeft());
    int top = (mediaView != null ? mediaView.getTop() : videoView.getTop());
    int right = DisplayUtils.maxOf(
      mediaView != null ? mediaView.getRight() : 0,
      videoView.getRight()
    );
    int bottom = DisplayUtils.maxOf(
      mediaView != null ? mediaView.getBottom() : 0,
      videoView.getBottom()
    );

    if (loadingBar.getVisibility() == View.VISIBLE) {
      DisplayUtils.layoutBounds(loadingBar, left, top, right, bottom);
    }

    if (iconImage.getVisibility() != View.VISIBLE) {
      return;
    }

    // Icon and label are centered as one row in the media area. Example: width 1080, spacing 16,
    // icon 96 and label 300 give (1080 - 412) / 2 = 334, so the icon starts at 334 and the label
    // at 446.
    if (iconLabel.getVisibility() == View.VISIBLE) {
      int paddingX = spacing + iconImage.getMeasuredWidth();
      int spaceWidth =
        (right - left - (paddingX + iconLabel.getMeasuredWidth())) / 2;
      int topPosition = (bottom - top - iconImage.getMeasuredHeight()) / 2;

      DisplayUtils.setTopLeft(iconImage, topPosition + top, left + spaceWidth);
      DisplayUtils.setTopLeft(iconLabel, topPosition + top, iconImage.getRight() + spacing);
    } else {
      // Without a label the icon is given the whole media area.
      DisplayUtils.layoutBounds(iconImage, left, top, right, bottom);
    }
  }
}
