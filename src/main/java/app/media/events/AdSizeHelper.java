/*
 * Maps an ad size code to the width or height of one of three fixed sizes (320x50, 300x250,
 * 728x90) through the AdSizeOrdinals.MAP table. As a callback it tells a PlaybackEventListener
 * that its decoder was released, and it also offers a small string-building helper.
 */
package app.media.events;

import adsize.AdDimensions;
import adsize.AdSizeOrdinals;

import listeners.CallbackHolder;

public final class AdSizeHelper implements CallbackHolder.Callback {
  public static final AdDimensions BANNER_SIZE = new AdDimensions(320, 50);
  public static final AdDimensions MEDIUM_RECTANGLE_SIZE = new AdDimensions(300, 250);
  public static final AdDimensions LEADERBOARD_SIZE = new AdDimensions(728, 90);

  public static int getAdHeight(int adSize) {
    AdDimensions sizeModel = null;
    // adSize is 1-based: MAP is read at adSize - 1, so 0 or a value past the table length throws
    // ArrayIndexOutOfBoundsException.
    switch (AdSizeOrdinals.MAP[adSize - 1]) {
      case 1:
        sizeModel = BANNER_SIZE;
        break;
      case 2:
        sizeModel = MEDIUM_RECTANGLE_SIZE;
        break;
      case 3:
        sizeModel = LEADERBOARD_SIZE;
        break;
    }

    // An ordinal other than 1, 2 or 3 leaves sizeModel null and returns 0; if MAP[adSize - 1] is
    // 2, the height is 250.
    return sizeModel != null ? sizeModel.height : 0;
  }

  public static int getAdWidth(int adSize) {
    AdDimensions sizeModel = null;
    switch (AdSizeOrdinals.MAP[adSize - 1]) {
      case 1:
        sizeModel = BANNER_SIZE;
        break;
      case 2:
        sizeModel = MEDIUM_RECTANGLE_SIZE;
        break;
      case 3:
        sizeModel = LEADERBOARD_SIZE;
        break;
    }

    // Same table lookup as getAdHeight; an ordinal of 3 gives 728, an unmatched ordinal gives 0.
    return sizeModel != null ? sizeModel.width : 0;
  }

  /**
   * Appends prefix, number and suffix in that order; appendValue(sb, "id=", 7, ";") adds "id=7;".
   */
  public static void appendValue(StringBuilder sb, String string, long n2, String string2) {
    sb.append(string);
    sb.append(n2);
    sb.append(string2);
  }

  @Override
  public void invoke(Object o) {
    ((PlaybackEventListener) o).onDecoderReleased();
  }

  public AdSizeHelper(PlaybackEventListener.EventContext builder, String value) {
  }
}
