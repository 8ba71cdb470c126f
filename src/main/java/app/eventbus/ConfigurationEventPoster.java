/*
 * Bus whose events are objects of this same class, each carrying a Configuration.
 */
package app.eventbus;

import android.content.res.Configuration;

public final class ConfigurationEventPoster extends EventBus<ConfigurationEventPoster> {
    public static ConfigurationEventPoster instance;
    public Configuration configuration;
}
