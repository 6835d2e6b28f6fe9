/*
 * Supplies a new UriProcessor on each getHandler call, every one built on the Context given to the
 * constructor.
 */
package urlhandler;

import android.content.Context;

import com.yahoo.ads.e0_2;

/**
 * Factory for creating UriHandler instances.
 */
public final class UriHandlerFactory implements e0_2 {
    public Context context;

    public UriHandlerFactory(Context context) {
        this.context = context;
    }

    /**
     * @return A UriHandler.
     */
    @Override
    public UriProcessor getHandler() {
        // Nothing is cached, so each call returns a separate processor.
        return new UriProcessor(context);
    }
}
