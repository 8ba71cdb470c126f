/*
 * Applies a new locale. A null locale is logged and ignored. Otherwise the locale is compared with
 * the one currently read from settings, and when they differ it is stored and each registered
 * plugin is told the old and new values.
 */
package app.core2;

import android.content.Context;

import com.google.android.gms.internal.measurement.n4_2;
import com.instabug.library.core.plugin.a_2;
import com.instabug.library.core.plugin.c_2;

import java.util.Locale;

import app.settings.SdkSettings;
import logging.SdkLog;
import tasks.Task2;

public final class SetLocaleTask implements Task2 {
    public final Locale locale;

    public SetLocaleTask(Locale locale) {
        this.locale = locale;
    }

    @Override
    public void run() {
        Locale locale = this.locale;
        if (locale == null) {
            SdkLog.warn("IBG-Core", "locale object passed to Instabug.setLocale is null");
            return;
        }
        // Without an app context instance, the locale is dropped with no log.
        if (AppContext.getInstance() != null) {
            CoreController coreController = AppContext.getInstance().core;
            SdkSettings.getInstance();
            Context context = coreController.getContext();

            Locale previousLocale = SdkSettings.getLocale(context);
            // An equal locale returns early, so plugins are only notified of real changes.
            if (previousLocale.equals(locale)) return;

            n4_2.b().d = locale;
            synchronized (c_2.a) {
                if (c_2.d("notifyPluginsLocaleChanged()")) {
                    for (a_2 plugin : c_2.b) {
                        plugin.onLocaleChanged(previousLocale, locale);
                    }
                }
            }
        }
    }
}
