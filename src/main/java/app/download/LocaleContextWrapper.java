/*
 * Returns a context whose resources use a given locale, choosing the Configuration API by platform
 * level. Builder.wrap edits the configuration taken from the given context's resources and wraps
 * either a new configuration context or the updated original.
 */
package app.download;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleContextWrapper extends ContextWrapper {

    public static final class Builder {
        public static LocaleContextWrapper wrap(Context context, Locale newLocale) {
            Context mContext=context;
            Locale locale = newLocale;
            Intrinsics.checkNotNullParameter(mContext, "mContext");
            Resources res = mContext.getResources();
            Intrinsics.checkNotNullExpressionValue(res, "context.resources");
            Configuration configuration = res.getConfiguration();
            Intrinsics.checkNotNullExpressionValue(configuration, "resources.configuration");
            // From API 24 a LocaleList is used and also made the process default list; older
            // levels set the single locale field.
            if (Build.VERSION.SDK_INT >= 24) {
                LocaleList localeList = new LocaleList(locale);
                LocaleList.setDefault(localeList);
                configuration.setLocales(localeList);
            } else {
                configuration.locale = locale;
            }
            // From API 25 a separate context is created from the configuration; below that the
            // existing Resources are updated in place and the original context is wrapped.
            if (Build.VERSION.SDK_INT >= 25) {
                mContext = mContext.createConfigurationContext(configuration);
                Intrinsics.checkNotNullExpressionValue(mContext, "context.createConfigurationContext(configuration)");
            } else {
                res.updateConfiguration(configuration, res.getDisplayMetrics());
            }
            return new LocaleContextWrapper(mContext);
        }
    }

    public LocaleContextWrapper(Context base) {
        super(base);
    }

}
