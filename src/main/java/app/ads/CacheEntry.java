/*
 * Pairs a named asset source with a priority and the MoveFilesJob that is notified as its download
 * listener.
 */
package app.ads;

public final class CacheEntry {
    public final String name;
    public final Asset source;
    public final int priority;
    public final Downloader.Listener listener;

    public CacheEntry(String name, Asset source, int priority, MoveFilesJob moveFilesJob) {
        this.name = name;
        this.source = source;
        this.priority = priority;
        this.listener = moveFilesJob;
    }
}
