/*
 * Sets the loader's loaded flag, which LoadTimeoutTask checks before reporting.
 */
package ads.vast;

public final class LoadedFlagTask implements Runnable {
    public final VastLoader owner;

    public LoadedFlagTask(VastLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.loaded = true;
    }
}
