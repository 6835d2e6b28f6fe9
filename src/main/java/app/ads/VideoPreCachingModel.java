package app.ads;

/**
 * Holds video pre-caching limits that start from fixed defaults, with value-based equality over
 * all seven fields.
 */
public final class VideoPreCachingModel {
    /**
     * All fields are public and mutable, so changing one after the object is used as a hash key
     * changes its hashCode.
     */
    public int bufferSize = 3;
    /**
     * 52428800 equals 50 × 1024 × 1024.
     */
    public long maxBytes = 52428800;
    public int maxUnitsPerTimeWindow = 10;
    public int maxUnitsPerTimeWindowCellular = 10;
    public long timeWindow = 18000;
    public long timeWindowCellular = 18000;
    public long ttl = 604800;

    // The argument is ignored; every field keeps its default value.
    public VideoPreCachingModel(int i) {
    }

    public VideoPreCachingModel() {
        this(0);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoPreCachingModel)) {
            return false;
        }
        VideoPreCachingModel videoPreCachingModel = (VideoPreCachingModel) obj;
        // Two models are equal only when all seven fields match, so hashCode must keep folding in
        // the same seven fields.
        return this.maxBytes == videoPreCachingModel.maxBytes && this.maxUnitsPerTimeWindow == videoPreCachingModel.maxUnitsPerTimeWindow && this.maxUnitsPerTimeWindowCellular == videoPreCachingModel.maxUnitsPerTimeWindowCellular && this.timeWindow == videoPreCachingModel.timeWindow && this.timeWindowCellular == videoPreCachingModel.timeWindowCellular && this.ttl == videoPreCachingModel.ttl && this.bufferSize == videoPreCachingModel.bufferSize;
    }

    public final int hashCode() {
        // Folds the fields with multiplier 31, starting from maxBytes and ending with bufferSize.
        // bufferSize is added last without a multiplier, so raising it from 3 to 4 raises the hash
        // by exactly 1.
        return Integer.hashCode(this.bufferSize) + ((Long.hashCode(this.ttl) + ((Long.hashCode(this.timeWindowCellular) + ((Long.hashCode(this.timeWindow) + ((Integer.hashCode(this.maxUnitsPerTimeWindowCellular) + ((Integer.hashCode(this.maxUnitsPerTimeWindow) + (Long.hashCode(this.maxBytes) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        // Fields are listed in the same order that hashCode folds them, ending with bufferSize.
        StringBuilder builder = android.support.v4.media.c_2.j("VideoPreCachingModel(maxBytes=");
        builder.append(this.maxBytes);
        builder.append(", maxUnitsPerTimeWindow=");
        builder.append(this.maxUnitsPerTimeWindow);
        builder.append(", maxUnitsPerTimeWindowCellular=");
        builder.append(this.maxUnitsPerTimeWindowCellular);
        builder.append(", timeWindow=");
        builder.append(this.timeWindow);
        builder.append(", timeWindowCellular=");
        builder.append(this.timeWindowCellular);
        builder.append(", ttl=");
        builder.append(this.ttl);
        builder.append(", bufferSize=");
        return androidx.fragment.app.e0_2.e(builder, this.bufferSize, ')');
    }
}
