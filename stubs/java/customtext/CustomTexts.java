package customtext;

import java.util.EnumMap;

import features.TextPlaceholder;

/** Stand-in for the bug-report SDK's custom texts (the SDK is not served by a registry): the text an app set for a key, else the screen's own. */
public final class CustomTexts {
    public static final EnumMap<TextPlaceholder.Key, String> texts = new EnumMap<>(TextPlaceholder.Key.class);

    public static String resolve(TextPlaceholder.Key key, String fallback) {
        String text = texts.get(key);
        return text != null ? text : fallback;
    }
}
