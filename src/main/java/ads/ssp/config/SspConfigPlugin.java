/*
 * Loads configuration for the SDK from a handshake. b() builds the static SspConfigProvider and
 * calls n_2.h with the SSP domain's name and key. a() then reads handshake.json from the
 * provider's storage directory and applies it through SspConfigProvider.parseHandshake. On its
 * first call a() registers the provider with YASAds and may start a fetch at once; on each later
 * call it asks the provider for a new handshake. The static provider and restored fields carry
 * state between the two methods, so b() must run before a().
 */
package ads.ssp.config;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.k0_2;

import com.applovin.exoplayer2.l0_2;
import com.yahoo.ads.YASAds;
import com.yahoo.ads.d0_2;
import com.yahoo.ads.h0_2;
import com.yahoo.ads.n_2;
import com.yahoo.ads.o_2;
import com.yahoo.ads.p_2;
import com.yahoo.ads.v_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import utils.IoUtils;

public final class SspConfigPlugin extends h0_2 {
    /**
     * Assigned by b() and read by a(); a() dereferences it at once when building the file path, so
     * calling a() first throws NullPointerException.
     */
    public static SspConfigProvider provider;
    public static final d0_2 log = new d0_2(SspConfigPlugin.class.getSimpleName());
    /**
     * Chooses a()'s branch: false means register the provider, true means only refetch the
     * handshake.
     */
    public static volatile boolean restored = false;

    public SspConfigPlugin(final Context context) {
        super(context, "com.yahoo.ads.yahoosspconfigprovider", "Yahoo SSP Config Provider");
    }

    /** Restores the saved handshake, then registers the provider the first time or refreshes it afterwards */
    @Override
    public final void a() {
        // restore the handshake
        SspConfigProvider.log.a("Loading handshake file");
        String contents = null;
        FileInputStream stream = null;
        try {
            // Same directory and file name that SspConfigProvider.saveHandshake writes after a
            // successful fetch.
            stream = new FileInputStream(new File(provider.storageDir, SspConfigProvider.HANDSHAKE_FILE));
            contents = IoUtils.readString(stream, "UTF-8");
        } catch (FileNotFoundException e) {
            // Expected before any handshake has been saved; it is logged at info level only and
            // contents stays null, so no restore happens.
            String message = String.format("Saved handshake '%s' does not exists", SspConfigProvider.HANDSHAKE_FILE);
            if (d0_2.b <= Log.INFO) {
                Log.i(SspConfigProvider.log.e(), message);
            }
        } catch (IOException e) {
            // Any other read error is logged and also leaves contents null.
            SspConfigProvider.log.d(String.format("Could not read handshake '%s", SspConfigProvider.HANDSHAKE_FILE), e);
        } finally {
            // Runs on every path, so the stream opened above is released even when reading throws.
            IoUtils.closeQuietly(stream);
        }
        if (contents != null) {
            SspConfigProvider.log.a("Restoring from saved handshake file");
            // The returned error is not checked, so a corrupt saved handshake only produces log
            // output and startup continues.
            SspConfigProvider.parseHandshake(contents);
        }

        // start the plugin
        if(!restored) {
            // Set before the checks below, so a later a() takes the refresh branch even when
            // registration is rejected here.
            restored = true;
            SspConfigProvider configurationProvider = provider;
            String pluginId = a;
            // An empty id or a null provider (b() not run) is only logged, and nothing is
            // registered.
            if (k0_2.v(pluginId)) {
                YASAds.a.c("The pluginId parameter cannot be null or empty.");
            } else if (configurationProvider == null) {
                YASAds.a.c("The configurationProvider parameter cannot be null");
            } else {
                // The code below reads registration.a back as the id and casts registration.b back
                // to SspConfigProvider.
                p_2 registration = new p_2(pluginId, configurationProvider);
                YASAds.c.add(registration);
                if (d0_2.f(Log.DEBUG)) {
                    YASAds.a.a(String.format("Registered configuration provider <%s>", SspConfigProvider.class.getSimpleName()));
                }
                // When YASAds.p is false the provider is only registered and no fetch starts here.
                if (YASAds.p) {
                    o_2.a_2 updateListener = YASAds.b;
                    if (YASAds.e(registration.a)) {
                        ((SspConfigProvider) registration.b).fetchHandshake(updateListener);
                    } else {
                        String message = String.format("Configuration Provider <%s> not updated because plugin with id <%s> is disabled.",
                                ((SspConfigProvider) registration.b).getClass().getSimpleName(), registration.a);
                        if (d0_2.f(Log.INFO)) {
                            Log.i(log.e(), message);
                        }
                        if (updateListener != null) {
                            // A disabled plugin is reported to the listener as a v_2 error with
                            // code 1 instead of fetching.
                            updateListener.a(registration.b, new v_2("p", message, 1));
                        }
                    }
                }
            }
        } else {
            // refresh the handshake
            provider.fetchHandshake(new l0_2(6));
        }
    }

    /** Creates the provider and protects the SSP config domain */
    @Override
    public final boolean b() {
        // Replaced on each call, even when protecting the domain fails below.
        provider = new SspConfigProvider(c);

        try {
            // A false result and a thrown exception both make b() return false; the provider has
            // already been assigned either way.
            if (!n_2.h(SspConfigProvider.sspDomain.name, SspConfigProvider.sspDomain.key)) {
                SspConfigProvider.log.c(String.format("An error occurred while attempting to protect the domain '%s'.", SspConfigProvider.sspDomain.name));
                return false;
            }
        } catch (Exception e) {
            SspConfigProvider.log.d(String.format("An exception occurred while attempting to protect the domain '%s'.", SspConfigProvider.sspDomain.name), e);
            return false;
        }

        return true;
    }
}
