/*
 * Builds the cleanup policy set from the user policy first, then the policies from each plugin,
 * and wraps them in one ZenreZaPolicies.
 */
package app.zenreza;

import java.util.ArrayList;

public final class ZenreZaPolicyProvider {

    @Deprecated
    public static ZenreZaPolicies buildPolicies() {
        ArrayList<ZenreZaPolicy> disposalPolicies = new ArrayList<>();
        disposalPolicies.add(new UserZenreZaPolicy());
        ArrayList<ZenreZaPolicy> pluginPolicies;
        // Plugins are read while holding the monitor of c_2.a, and only when c_2.d returns true
        // for this method label; otherwise no plugin policies are added.
        synchronized (com.instabug.library.core.plugin.c_2.a) {
            pluginPolicies = new ArrayList<>();
            if (com.instabug.library.core.plugin.c_2.d("getZenreZaPolicies()")) {
                for (com.instabug.library.core.plugin.a_2 plugin : com.instabug.library.core.plugin.c_2.b) {
                    pluginPolicies.addAll(plugin.getZenreZaPolicies());
                }
            }
        }
        disposalPolicies.addAll(pluginPolicies);
        return new
                ZenreZaPolicies(disposalPolicies);
    }

}
