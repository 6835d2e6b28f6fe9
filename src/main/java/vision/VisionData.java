/*
 * Holds one record of a long timestamp and three nullable strings, with value equality over all
 * four fields.
 */
package vision;

public final class VisionData {

    public long timestamp;

    public String creative;

    public String campaign;

    public String advertiser;

    public VisionData(long timestamp, String creative, String campaign, String advertiser) {
        this.timestamp = timestamp;
        this.creative = creative;
        this.campaign = campaign;
        this.advertiser = advertiser;
    }

    // @formatter:off
    @Override public final boolean equals(Object o) { if (this == o) return true; else if (o == null || VisionData.class != o.getClass()) return false; VisionData visionData = (VisionData) o; if (timestamp != visionData.timestamp) return false; else if (creative != null ? !creative.equals(visionData.creative) : visionData.creative != null) return false; else if (campaign != null ? !campaign.equals(visionData.campaign) : visionData.campaign != null) return false; else return advertiser != null ? advertiser.equals(visionData.advertiser) : visionData.advertiser == null; }
    /**
     * The 64-bit timestamp is folded into 32 bits by XORing its high and low halves, so 1 gives 1
     * ^ 0 = 1. It is then combined with each string's hash using multiplier 31, and a null string
     * adds 0. Because it reads the same fields as equals, equal records always hash alike.
     */
    @Override public final int hashCode() { return 31 * (31 * ((31 * ((int) (timestamp ^ (timestamp >>> 32)) ) + (creative != null ? creative.hashCode() : 0)) + (campaign != null ? campaign.hashCode() : 0)) + (advertiser != null ? advertiser.hashCode() : 0)); }
    // @formatter:on

}
