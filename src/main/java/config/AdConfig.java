package config;

/**
 * The app's ad and screen switches, read wherever a screen decides whether to show an ad, the
 * onboarding or the new layouts. The values here are the release defaults.
 */
public final class AdConfig {
    /** Banner ads under the top-level pages. */
    public static boolean showAds = true;
    /** Interstitials between screens. */
    public static boolean interstitialEnabled = true;
    public static boolean splashInterstitialEnabled = true;
    public static boolean onboardInterstitialEnabled = true;
    public static boolean classicInterstitialEnabled = true;
    public static boolean epubInterstitialEnabled = true;
    /** Seconds that must pass after an interstitial before the next one shows. */
    public static long interstitialIntervalSeconds = 30;
    /** Native ads inside the list screens. */
    public static boolean nativeInnerEnabled = true;
    public static boolean splashNativeEnabled = true;
    public static boolean showLanguageNativeAd = true;
    public static boolean onBoardingNativeEnabled = true;
    public static boolean showNativeDownload = true;
    /** Native ad on the favourites page. */
    public static boolean is_native_adsfive = true;
    public static boolean mainActivtiyThreeAdsOnce = true;
    /** Height class of the native ad layouts. */
    public static int nativeLayoutType = 401;
    /** Whether a first run passes through the onboarding screen. */
    public static boolean onBoardingEnabled = true;
    public static boolean isNewDesign = false;

    private AdConfig() {
    }
}
