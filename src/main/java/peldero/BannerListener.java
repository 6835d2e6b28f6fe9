/*
 * Extends BaseAdListener with banner callbacks for load results, init results and clicks.
 */
package peldero;

public interface BannerListener extends BaseAdListener {
    void onBannerLoadSuccess();

    void onBannerLoadFail(String reason);

    void onBannerInitSuccess();

    void onBannerInitFailed(String result);

    void onBannerClick();

}
