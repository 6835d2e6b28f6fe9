/*
 * Calls Dispatcher.flush(false) each time it is run.
 */
package app.campaign;

import app.core.Dispatcher;

public final class FlushRunnable
        implements Runnable
{
    @Override
    public final void run()
    {
        Dispatcher.flush(false);
    }
}
