/*
 * Base type for a request that binds a listener through a dispatcher, reports readiness and
 * performs I/O that may throw IOException.
 */
package app.campaign;

import java.io.IOException;

import app.ads.AdapterState;

public abstract class AbstractRequest {
    public boolean ready;

    public abstract void bindListener(MainThreadDispatcher dispatcher);

    public abstract boolean isReady();

    public abstract void perform() throws IOException;

    public AdapterState session;
    public String label;
}
