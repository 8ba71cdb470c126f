/*
 * Collects column values for the insert and update tasks. Values are encrypted with StringMasker
 * when the SDK feature state read at construction is ENABLED. toContentValues then copies each
 * non-null entry into a ContentValues as a string.
 */
package app.core;

import android.content.ContentValues;

import java.util.HashMap;
import java.util.Map;

import app.core2.CoreSdk;
import core.Feature.FeatureState;
import masking.StringMasker;

public final class EncryptedValues {

    public final HashMap<String, Object> values = new HashMap<>();
    /**
     * Set once in the constructor, so a later change in feature state does not affect values added
     * to this object afterwards.
     */
    public final boolean encryptionEnabled;

    public EncryptedValues() {
        CoreSdk.getInstance();
        encryptionEnabled = CoreSdk.featureState() == FeatureState.ENABLED;
    }

    public final void putLong(String columnName, Long value, boolean skipEncryption) {
        // Longs are stored as text in both cases: 5L with encryption off becomes "5". With
        // encryption on, a null Long is masked as the text "null", because String.valueOf on a
        // null object gives "null".
        values.put(columnName, !skipEncryption && encryptionEnabled ? StringMasker.encrypt(2, String.valueOf(value)) : value == null ? null : String.valueOf(value));
    }

    public final void putString(String columnName, String value, boolean skipEncryption) {
        values.put(columnName, !skipEncryption && encryptionEnabled ? StringMasker.encrypt(2, value) : value == null ? null : value);
    }

    public final ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        for (Map.Entry<String, Object> value : values.entrySet()) {
            // Null entries are skipped rather than written as NULL, so they leave the column
            // unchanged on update and take its default on insert.
            if (value.getValue() != null) {
                contentValues.put(value.getKey(), value.getValue().toString());
            }
        }
        return contentValues;
    }
}
