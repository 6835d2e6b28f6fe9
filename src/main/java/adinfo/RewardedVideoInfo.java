package adinfo;

/** The rewarded video configuration handed to RewardedVideoListener.onRVInitSuccess. */
public final class RewardedVideoInfo {
}
