/*
 * Wraps a Cursor so that values come back decrypted. Navigation, metadata, observer and lifecycle
 * calls go straight to the wrapped cursor. getString and the numeric getters first read the column
 * as a string and run it through StringMasker.decrypt with the argument 2. The numeric getters
 * then parse that text, which lets columns stored as text, as EncryptedValues writes them, be read
 * as numbers. The wrapper keeps no state of its own, so position, column layout and closed state
 * all live in the wrapped cursor.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;

import masking.StringMasker;

public final class DecryptingCursor implements Cursor {

    /**
     * Every call lands on this cursor, so moving or closing the wrapper moves or closes it.
     */
    public final Cursor cursor;

    public DecryptingCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    @Override
    public int getCount() {
        return cursor.getCount();
    }

    @Override
    public int getPosition() {
        return cursor.getPosition();
    }

    @Override
    public boolean move(int offset) {
        return cursor.move(offset);
    }

    @Override
    public boolean moveToPosition(int position) {
        return cursor.moveToPosition(position);
    }

    @Override
    public boolean moveToFirst() {
        return cursor.moveToFirst();
    }

    @Override
    public boolean moveToLast() {
        return cursor.moveToLast();
    }

    @Override
    public boolean moveToNext() {
        return cursor.moveToNext();
    }

    @Override
    public boolean moveToPrevious() {
        return cursor.moveToPrevious();
    }

    @Override
    public boolean isFirst() {
        return cursor.isFirst();
    }

    @Override
    public boolean isLast() {
        return cursor.isLast();
    }

    @Override
    public boolean isBeforeFirst() {
        return cursor.isBeforeFirst();
    }

    @Override
    public boolean isAfterLast() {
        return cursor.isAfterLast();
    }

    @Override
    public int getColumnIndex(String columnName) {
        return cursor.getColumnIndex(columnName);
    }

    @Override
    public int getColumnIndexOrThrow(String columnName) {
        return cursor.getColumnIndexOrThrow(columnName);
    }

    @Override
    public String getColumnName(int columnIndex) {
        return cursor.getColumnName(columnIndex);
    }

    @Override
    public String[] getColumnNames() {
        return cursor.getColumnNames();
    }

    @Override
    public int getColumnCount() {
        return cursor.getColumnCount();
    }

    /**
     * Blobs are returned as stored, without any decryption.
     */
    @Override
    public byte[] getBlob(int columnIndex) {
        return cursor.getBlob(columnIndex);
    }

    @Override
    @SuppressLint("ERADICATE_RETURN_NOT_NULLABLE")
    public String getString(int columnIndex) {
        // Returns whatever StringMasker.decrypt gives for the stored text; the suppressed lint
        // check lets a null result pass through unchanged.
        return StringMasker.decrypt(2, cursor.getString(columnIndex));
    }

    /**
     * Copies the stored characters as they are; unlike getString, no decryption happens on this
     * path.
     */
    @Override
    public void copyStringToBuffer(int columnIndex, CharArrayBuffer buffer) {
        cursor.copyStringToBuffer(columnIndex, buffer);
    }

    @Override
    public short getShort(int columnIndex) {
        // Decrypts the column text and then parses it as a short. A null result gives 0, and so
        // does text that does not fit, such as "abc" or "70000" (beyond the short range), because
        // the NumberFormatException is caught instead of thrown.
        String decryptedColumnValue = StringMasker.decrypt(2, cursor.getString(columnIndex));
        try {
            return decryptedColumnValue != null ? Short.parseShort(decryptedColumnValue) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public int getInt(int columnIndex) {
        // Same pattern with Integer.parseInt: decrypted "42" gives 42, while "4.2" fails to parse
        // and gives 0.
        String decryptedColumnValue = StringMasker.decrypt(2, cursor.getString(columnIndex));
        try {
            return decryptedColumnValue != null ? Integer.parseInt(decryptedColumnValue) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public long getLong(int columnIndex) {
        // Long.parseLong accepts the full 64-bit range, so "3000000000" parses here, while getInt
        // returns 0 for it.
        String decryptedColumnValue = StringMasker.decrypt(2, cursor.getString(columnIndex));
        try {
            return decryptedColumnValue != null ? Long.parseLong(decryptedColumnValue) : 0L;
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    @Override
    public float getFloat(int columnIndex) {
        // Float.parseFloat accepts forms such as "1.5" or "1e3"; null or unparseable text gives
        // 0F.
        String decryptedColumnValue = StringMasker.decrypt(2, cursor.getString(columnIndex));
        try {
            return decryptedColumnValue != null ? Float.parseFloat(decryptedColumnValue) : 0F;
        } catch (NumberFormatException e) {
            return 0F;
        }
    }

    @Override
    public double getDouble(int columnIndex) {
        // Double.parseDouble follows the same rule, with 0D for null or unparseable text.
        String decryptedColumnValue = StringMasker.decrypt(2, cursor.getString(columnIndex));
        try {
            return decryptedColumnValue != null ? Double.parseDouble(decryptedColumnValue) : 0D;
        } catch (NumberFormatException e) {
            return 0D;
        }
    }

    /**
     * Reports the type of the stored value, not of the decrypted text that the getters parse.
     */
    @Override
    public int getType(int columnIndex) {
        return cursor.getType(columnIndex);
    }

    @Override
    public boolean isNull(int columnIndex) {
        return cursor.isNull(columnIndex);
    }

    @Override
    public void deactivate() {
        cursor.deactivate();
    }

    @Override
    public boolean requery() {
        return cursor.requery();
    }

    /**
     * Closing the wrapper releases the wrapped cursor; the query tasks hand this wrapper to their
     * callers.
     */
    @Override
    public void close() {
        cursor.close();
    }

    @Override
    public boolean isClosed() {
        return cursor.isClosed();
    }

    @Override
    public void registerContentObserver(ContentObserver observer) {
        cursor.registerContentObserver(observer);
    }

    @Override
    public void unregisterContentObserver(ContentObserver observer) {
        cursor.unregisterContentObserver(observer);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        cursor.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        cursor.unregisterDataSetObserver(observer);
    }

    @Override
    public void setNotificationUri(ContentResolver cr, Uri uri) {
        cursor.setNotificationUri(cr, uri);
    }

    @Override
    public Uri getNotificationUri() {
        return cursor.getNotificationUri();
    }

    @Override
    public boolean getWantsAllOnMoveCalls() {
        return cursor.getWantsAllOnMoveCalls();
    }

    @Override
    public void setExtras(Bundle extras) {
        cursor.setExtras(extras);
    }

    @Override
    public Bundle getExtras() {
        return cursor.getExtras();
    }

    @Override
    public Bundle respond(Bundle extras) {
        return cursor.respond(extras);
    }
}
