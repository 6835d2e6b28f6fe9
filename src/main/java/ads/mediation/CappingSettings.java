/*
 * Mutable holder for one ad unit and placement's capping values plus a list of string items. The
 * no-arg constructor sets empty ids, capping off, times of 0, and cacheable and reportable on.
 * width, height and timestamp keep Java's default 0 there. The full constructor sets every scalar
 * field, and items always starts as a new empty list.
 */
package ads.mediation;

import android.text.TextUtils;

import java.util.ArrayList;

public final class CappingSettings {
    public boolean enabled;
    public int height;
    public int width;
    public long interval;
    public boolean reportable;
    public long delay;
    public boolean cacheable;
    public long startTime;
    public String adUnitId;
    public String placement;
    public long timestamp;
    public int index;
    public long endTime;
    public ArrayList<String> items;

    public CappingSettings() {
        adUnitId = "";
        placement = "";
        enabled = false;
        startTime = 0L;
        endTime = 0L;
        delay = 0L;
        interval = 0L;
        cacheable = true;
        reportable = true;
        items = new ArrayList();
        index = 0;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so neither is ever added. Duplicates are
     * kept.
     */
    public final void addIfNotEmpty(String value) {
        if (!TextUtils.isEmpty(value)) {
            items.add(value);
        }
    }

    public CappingSettings(String adUnitId, String placement, int width, int height, long timestamp, boolean enabled, long startTime, long endTime, long delay, long interval, boolean cacheable, boolean reportable, int index) {
        this.adUnitId = adUnitId;
        this.placement = placement;
        this.width = width;
        this.height = height;
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.startTime = startTime;
        this.endTime = endTime;
        this.delay = delay;
        this.interval = interval;
        this.cacheable = cacheable;
        this.reportable = reportable;
        this.index = index;
        items = new ArrayList();
    }
}
