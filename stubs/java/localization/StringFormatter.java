package localization;

import java.util.EnumMap;

import core.LocaleKeys;

/** Stand-in for the bug-report SDK's string overrides: a string set for a key replaces the given one. */
public final class StringFormatter {
    public static final EnumMap<LocaleKeys.Keys, String> custom = new EnumMap<>(LocaleKeys.Keys.class);

    public static String resolve(LocaleKeys.Keys key, String value) {
        String customValue = custom.get(key);
        return customValue != null ? customValue : value;
    }
}
