package localization;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/** Stand-in for the bug-report SDK's localized strings: reads the app's string in the given locale. */
public final class LocalizedStrings {
    public static String getString(int resId, Context context, Locale locale, Object[] args) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        Context localized = context.createConfigurationContext(configuration);
        return args == null ? localized.getString(resId) : localized.getString(resId, args);
    }

    public static String get(int resId, Context context, Locale locale, Object[] args) {
        return getString(resId, context, locale, args);
    }
}
