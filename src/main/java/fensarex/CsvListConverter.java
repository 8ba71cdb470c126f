/*
 * Decodes a byte array as a comma-separated list of strings, undoing the escapes used for commas
 * and backslashes in each item.
 */
package fensarex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import mapping.Converter;

import encoding.Encodings;

public final class CsvListConverter implements Converter<List<? extends String>, byte[]> {
    // Splits on commas that are not escaped with a backslash
    public static final Regex COMMA_PATTERN = new Regex("((?<!\\\\),)|((?<=\\\\/\\\\),)");

    @Override
    public final Object convert(Object obj) {
        List list;
        byte[] source = (byte[]) obj;
        // Empty input gives an empty list rather than a list holding one empty string.
        if (source.length == 0) {
            return CollectionsKt.emptyList();
        } else {
            String content = new String(source, Encodings.DEFAULT_CHARSET);
            // The second regex branch still splits on a comma that follows \/\, which encodes one
            // backslash: x\/\,y gives "x\" and "y", while a\,b stays one item "a,b".
            Iterable parts = COMMA_PATTERN.split(content, 0);
            Iterator it = parts.iterator();
            List<String> result = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(parts, 10));
            while (it.hasNext()) {
                result.add(StringsKt.replace(StringsKt.replace((String) it.next(), "\\,", ",", false), "\\/\\", "\\", false));
            }
            list = result;
            return list;
        }
    }
}
