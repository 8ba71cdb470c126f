/*
 * Stateless object that fills several unrelated roles. It is a Volley retry policy with fixed
 * values, a mapper from raw activity timestamps to a screen-loading trace, a schema migration for
 * the report tables and a factory of insertion-ordered sets. It also has static helpers for
 * escaping bytes, spotting media URIs and looking up parallel arrays.
 */
package reporting;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import apm.ScreenLoadingMapper;

import com.almelor.onedios.R;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.android.gms.internal.measurement.c6_2;
import com.google.android.gms.internal.measurement.ia_2;

import config.ConfigProvider;
import config.ConfigValues;

import construct.InstanceFactory;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import valralin.ErrorLogger;

import media.DeleteUtils;

import app.migration.TableMigration;

import model.ScreenLoadingTrace;

public final class ReportingDatabase implements RetryPolicy, ScreenLoadingMapper, TableMigration, InstanceFactory, ConfigProvider {
    public static final ReportingDatabase INSTANCE = new ReportingDatabase();
    public static final ReportingDatabase ALT_INSTANCE = new ReportingDatabase();
    public static final int LKW_ATTRS[] = new int[]{
            R.attr.lkwBackgroundColor, R.attr.lkwCenterImage,
            R.attr.lkwCursor, R.attr.lkwEdgeColor, R.attr.lkwEdgeWidth,
            R.attr.lkwSecondaryTextSize, R.attr.lkwTopTextColor,
            R.attr.lkwTopTextPadding, R.attr.lkwTopTextSize
    };

    // Escapes the bytes as a quoted text literal, using octal escapes for non-printable values
    public static String escapeProtoString(c6_2 bytes) {
        StringBuilder stringBuilder = new StringBuilder(bytes.m());
        for (int i = 0; i < bytes.m(); i++) {
            String str;
            int value = bytes.a(i);
            // Quote (34), apostrophe (39) and backslash (92) get a backslash prefix; the control
            // codes 7 to 13 get their letter escapes.
            if (value == 34) {
                str = "\\\"";
            } else if (value == 39) {
                str = "\\'";
            } else if (value != 92) {
                switch (value) {
                    case 7:
                        str = "\\a";
                        break;
                    case 8:
                        str = "\\b";
                        break;
                    case 9:
                        str = "\\t";
                        break;
                    case 10:
                        str = "\\n";
                        break;
                    case 11:
                        str = "\\v";
                        break;
                    case 12:
                        str = "\\f";
                        break;
                    case 13:
                        str = "\\r";
                        break;
                    default:
                        // Any other value outside 32 to 126 becomes a backslash and three octal
                        // digits: 200 gives 3, 1 and 0, so \310. Masking the top digit with 3
                        // keeps it to three digits, so -1 comes out as \377.
                        if (value < 32 || value > 126) {
                            stringBuilder.append('\\');
                            stringBuilder.append((char) (((value >>> 6) & 3) + 48));
                            stringBuilder.append((char) (((value >>> 3) & 7) + 48));
                            value = (value & 7) + 48;
                        }
                        stringBuilder.append((char) value);
                        // The character has already been appended, so continue skips the shared
                        // append below.
                        continue;
                }
            } else {
                str = "\\\\";
            }
            stringBuilder.append(str);
        }
        return stringBuilder.toString();
    }

    /**
     * True only for content URIs whose authority is exactly media; null gives false.
     */
    public static boolean isMediaUri(Uri uri) {
        return uri != null
                && "content".equals(uri.getScheme())
                && "media".equals(uri.getAuthority());
    }

    /**
     * Returns the value at the index where key first matches, with null equal to null. Only the
     * first min(keys.length, values.length) pairs are searched, and no match gives null: key b
     * with keys [a, b, b] and values [1, 2] returns 2.
     */
    public static String mapValue(String key,String[] keys,String[] values) {
        int length = Math.min(keys.length, values.length);
        for (int i = 0; i < length; i++) {
            String internalKey = keys[i];
            if (key == null ? internalKey == null : key.equals(internalKey)) {
                return values[i];
            }
        }
        return null;
    }

    @Override
    public ScreenLoadingTrace map(long startTime, long[] timestamps) {
        // Exactly eleven nanosecond timestamps are expected; any other length gives null.
        if (timestamps.length == 11) {
            ScreenLoadingTrace trace = new ScreenLoadingTrace();
            trace.startTime = startTime;
            TimeUnit unit = TimeUnit.NANOSECONDS;
            long lastTimestamp = timestamps[10];
            // Duration runs from index 0 to index 10, or to index 8 when 10 is zero or not after
            // 8. With [0]=1,000,000, [8]=5,000,000 and [10]=7,000,000 ns, the duration is 6,000 µs
            // and esl_mus is 2,000 µs.
            trace.durationMicros = unit.toMicros((lastTimestamp == 0 || lastTimestamp <= timestamps[8]) ? timestamps[8] - timestamps[0] : lastTimestamp - timestamps[0]);
            // Stage spans are taken between the index pairs 0–2, 3–5 and 6–8 and converted to
            // microseconds.
            trace.addStage("ac_on_c_mus", unit.toMicros(timestamps[2] - timestamps[0]));
            trace.addStage("ac_on_st_mus", unit.toMicros(timestamps[5] - timestamps[3]));
            trace.addStage("ac_on_r_mus", unit.toMicros(timestamps[8] - timestamps[6]));
            long endTimestamp = timestamps[10];
            // esl_mus is added only when index 10 is set, and is clamped to 0 when index 10 does
            // not come after index 8.
            if (endTimestamp != 0) {
                long resumeTimestamp = timestamps[8];
                trace.addStage("esl_mus", unit.toMicros(endTimestamp <= resumeTimestamp ? 0 : endTimestamp - resumeTimestamp));
            }
            return trace;
        }
        return null;
    }

    @Override
    public void migrate(SQLiteDatabase database) {
        // Dropping the tables first makes the CREATE IF NOT EXISTS statements always build the
        // current schemas, but every stored bug, crash, ANR and NDK crash row is lost.
        ErrorLogger.executeStatements(database, "DROP TABLE IF EXISTS crashes_table", "DROP TABLE IF EXISTS anrs_table",
                "DROP TABLE IF EXISTS bugs_table", "DROP TABLE IF EXISTS ndk_crashes_table");
        ErrorLogger.executeStatements(database,
                "CREATE TABLE IF NOT EXISTS bugs_table ( id TEXT,temporary_server_token TEXT,type TEXT,message TEXT,state TEXT,bug_state TEXT,view_hierarchy TEXT,categories_list TEXT )",
                "CREATE TABLE IF NOT EXISTS crashes_table ( crash_id TEXT, temporary_server_token TEXT, crash_message TEXT, crash_state TEXT, state TEXT, handled INTEGER, retry_count INTEGER,threads_details TEXT)",
                "CREATE TABLE IF NOT EXISTS anrs_table ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\")",
                "CREATE TABLE IF NOT EXISTS ndk_crashes_table ( session_id TEXT PRIMARY KEY,crash_stack_trace TEXT,temp_server_token TEXT,sync_state INTEGER default 0,state_file TEXT)");
        DeleteUtils.delete("crash_state");
    }

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }

    @Override
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public void retry(VolleyError error) {
    }

    @Override
    public Object create() {
        // Each call returns a new, empty set that keeps insertion order.
        return new LinkedHashSet<>();
    }

    @Override
    public Object provide() {
        List values = ConfigValues.VALUES;
        return ia_2.l.get().x();
    }

}
