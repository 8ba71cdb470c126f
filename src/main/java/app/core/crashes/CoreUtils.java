/*
 * Gathers unrelated helpers around one stateless singleton that serves as a Volley retry policy,
 * an error consumer, a table migration, a view mapper and a config provider. The geometry helpers
 * take angles in degrees and either return new PointF objects or write into ones the caller passes
 * in. The database helpers build the full schema, drop and rebuild it in migrate, and read, update
 * or delete crash and ANR rows through the shared Database from DatabaseManager. The
 * service-loading helpers find MainDispatcherFactory implementations. On Android, loadServices
 * instantiates known classes by reflection. Otherwise it reads META-INF/services files through
 * fastLoadServices and readServiceNames, and falls back to ServiceLoader when that throws.
 * sneakyThrow lets retry and fastLoadServices rethrow any Throwable without declaring it.
 */
package app.core.crashes;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import com.google.android.gms.internal.measurement.ia_2;

import app.core2.AppContext;


import crashcache.CrashCache;

import crashes.CrashLock;

import app.db.Database;
import app.db.DatabaseManager;

import app.eventbus.EventBus;


import functions.Consumer;
import functions.Mapper;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.ProtocolViolationException;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import kotlin.ExceptionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.internal.FastServiceLoaderKt;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import logging.CoreLog;

import config.ConfigProvider;
import config.ConfigValues;

import app.migration.TableMigration;

import valralin.ErrorLogger;

import sqlhelpers.SqlExecutor;

import theming.StyleHelper;

/**
 * None of the interface methods below reads or writes instance fields, so INSTANCE and the object
 * returned by getInstance() behave identically.
 */
public final class CoreUtils implements RetryPolicy, Consumer, TableMigration, Mapper, ConfigProvider {
    public static volatile Mapper primaryProvider;
    public static volatile Mapper secondaryProvider;
    /**
     * Built eagerly at class load; it is a separate object from the lazily created one that
     * getInstance() keeps in the instance field.
     */
    public static final CoreUtils INSTANCE = new CoreUtils();
    public static Intent launchIntent = null;
    public static int counter = 0;
    public static CoreUtils instance = null;

    @Override // ConfigProvider
    public Object get() {
        // reading the list makes sure its class is initialised first
        List list = ConfigValues.entries;
        // The result comes straight from b() on whatever ia_2.l.get() returns; this class does not
        // store it, so each call asks again.
        return ia_2.l.get().b();
    }

    /**
     * Reported as a fixed number; retry never changes it, so every read during a request's life
     * returns the same value.
     */
    @Override // RetryPolicy
    public int getCurrentRetryCount() {
        return 50000;
    }

    /**
     * Volley uses this as the per-attempt timeout in milliseconds, so each attempt may wait up to
     * 50 seconds.
     */
    @Override // RetryPolicy
    public int getCurrentTimeout() {
        return 50000;
    }

    /**
     * Volley retries only when retry returns normally; rethrowing the given error here makes every
     * request that uses this policy fail on its first error.
     */
    @Override // RetryPolicy
    public void retry(VolleyError volleyError) {
        throw sneakyThrow(volleyError);
    }

    /**
     * Converts a polar offset to a point. For example, distance 10 and angle 90 from origin (5,5)
     * give cos 0 and sin 1, so result is (5,15). On a canvas, where y grows downward, that point
     * lies below the origin.
     */
    public static void setPointAtAngle(float distance, float angle, PointF origin, PointF result) {
        double radius = (double) distance;
        // Degrees to radians, so 180 becomes pi and 90 becomes pi/2.
        double radians = ((double) angle * 3.141592653589793d) / 180.0d;
        // origin.x is read before result.x is written and origin.y is untouched until the next
        // line, so passing the same PointF as origin and result still yields the correct point.
        result.x = ((float) (Math.cos(radians) * radius)) + origin.x;
        result.y = ((float) (Math.sin(radians) * radius)) + origin.y;
    }

    public static CoreUtils getInstance() {
        if (instance == null) {
            instance = new CoreUtils();
        }
        return instance;
    }

    /**
     * Perpendicular distance from point to the infinite line through lineStart and lineEnd, not to
     * the segment. For example, line (0,0)-(4,0) and point (1,3) give |3*4 - 0*1| / 4 = 3. When
     * both line ends coincide, numerator and denominator are both 0 and the result is NaN.
     */
    public static double distanceToLine(PointF lineStart, PointF lineEnd, PointF point) {
        double[] start = {(double) lineStart.x, (double) lineStart.y};
        double[] end = {(double) lineEnd.x, (double) lineEnd.y};
        double px = (double) point.x;
        double py = (double) point.y;
        double x2 = end[0];
        double x1 = start[0];
        double y2 = end[1];
        double y1 = start[1];
        // The numerator is the absolute cross product of the line direction and the point's offset
        // from lineStart, twice the triangle's area; dividing by the line's length leaves the
        // triangle's height.
        return Math.abs(((py - y1) * (x2 - x1)) - ((y2 - y1) * (px - x1))) / Math.sqrt(((x2 - x1) * (x2 - x1)) + ((y2 - y1) * (y2 - y1)));
    }

    /**
     * Allocating variant of setPointAtAngle for callers that do not reuse a PointF; origin is left
     * unchanged.
     */
    public static PointF pointAtAngle(float distance, float angle, PointF origin) {
        PointF result = new PointF();
        setPointAtAngle(distance, angle, origin, result);
        return result;
    }

    /**
     * Averages each coordinate separately, so (0,0) and (4,2) give (2,1); both inputs are only
     * read.
     */
    public static PointF midpoint(PointF first, PointF second) {
        PointF result = new PointF();
        float x1 = first.x;
        float x2 = second.x;
        result.x = (x1 + x2) / 2.0f;
        float y1 = first.y;
        float y2 = second.y;
        result.y = (y1 + y2) / 2.0f;
        return result;
    }

    /**
     * Rotates point in place about (centerX, centerY). Positive angles turn from +x toward +y,
     * which is clockwise on screen. For example, center (0,0), point (1,0) and angle 90 give dx 1
     * and dy 0, so point becomes (0,1).
     */
    public static void rotatePoint(float centerX, float centerY, float angle, PointF point) {
        double radians = ((double) angle * 3.141592653589793d) / 180.0d;
        double sin = Math.sin(radians);
        double cos = Math.cos(radians);
        // Both offsets are taken before point is written, so the new y still uses the original x;
        // writing point.x first and reading it back for y would skew the result.
        double dx = (double) (point.x - centerX);
        double dy = (double) (point.y - centerY);
        point.x = ((float) ((dx * cos) - (dy * sin))) + centerX;
        point.y = ((float) ((dy * cos) + (dx * sin))) + centerY;
    }

    public static void drawLine(Canvas canvas, PointF start, PointF end, Paint paint) {
        canvas.drawLine(start.x, start.y, end.x, end.y, paint);
    }

    /**
     * The view's canonical class name is passed along with its context; getCanonicalName returns
     * null for anonymous or local view classes, and StyleHelper then receives null.
     */
    public static int getStyledAttribute(View view, int attribute) {
        return StyleHelper.resolveAttribute(view.getContext(), view.getClass().getCanonicalName(), attribute);
    }

    /**
     * Scales the color's own alpha by factor, rounds it and composites the faded color over
     * background. For example, alpha 200 and factor 0.5 give 100. A factor above 1 can push alpha
     * past 255, and a negative one can push it below 0; setAlphaComponent rejects both with
     * IllegalArgumentException.
     */
    public static int withAlphaFactor(float factor, int background, int color) {
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(color, Math.round(((float) Color.alpha(color)) * factor)), background);
    }

    /**
     * Drops the same 32 tables that createTables creates, so every stored row is lost. IF EXISTS
     * keeps each drop from failing when a table is missing, which lets this run on a partly built
     * database.
     */
    @Override // Migration
    public void migrate(SQLiteDatabase database) {
        SqlExecutor.execAll(database, "DROP TABLE IF EXISTS instabug_logs", "DROP TABLE IF EXISTS network_logs",
                "DROP TABLE IF EXISTS announcement_assets_table", "DROP TABLE IF EXISTS feature_requests_table");
        SqlExecutor.execAll(database, "DROP TABLE IF EXISTS user_attributes_table", "DROP TABLE IF EXISTS announcement_table",
                "DROP TABLE IF EXISTS user_interaction", "DROP TABLE IF EXISTS attachments");
        SqlExecutor.execAll(database, "DROP TABLE IF EXISTS user_events_logs", "DROP TABLE IF EXISTS session_table",
                "DROP TABLE IF EXISTS surveys_table", "DROP TABLE IF EXISTS user");
        SqlExecutor.execAll(database, "DROP TABLE IF EXISTS crashes_table", "DROP TABLE IF EXISTS anrs_table",
                "DROP TABLE IF EXISTS execution_traces", "DROP TABLE IF EXISTS execution_traces_attributes");
        SqlExecutor.execAll(database, "DROP TABLE IF EXISTS app_launch", "DROP TABLE IF EXISTS app_launch_attributes",
                "DROP TABLE IF EXISTS apm_network_log", "DROP TABLE IF EXISTS apm_network_traces_attributes");
        SqlExecutor.execAll(database, "DROP TABLE IF EXISTS dangling_apm_network_traces_attributes",
                "DROP TABLE IF EXISTS apm_session_table", "DROP TABLE IF EXISTS apm_session_meta_data",
                "DROP TABLE IF EXISTS apm_ui_loading");
        SqlExecutor.execAll(database, "DROP TABLE IF EXISTS apm_ui_loading_stages", "DROP TABLE IF EXISTS apm_ui_traces",
                "DROP TABLE IF EXISTS dangling_apm_network_log", "DROP TABLE IF EXISTS dangling_execution_traces");
        SqlExecutor.execAll(database, "DROP TABLE IF EXISTS dangling_execution_traces_attributes",
                "DROP TABLE IF EXISTS experiments_table", "DROP TABLE IF EXISTS ndk_crashes_table",
                "DROP TABLE IF EXISTS apm_experiment");
        // Recreation comes last so every table gets the current column layout; IF NOT EXISTS alone
        // would keep old layouts in place.
        createTables(database);
    }

    /**
     * Collects the state column of every ANR row. The list is empty when AppContext.context is
     * null, when the table has no rows, or when the query fails before any row is read.
     */
    public static ArrayList getAnrStates() {
        ArrayList arrayList = new ArrayList();
        if (AppContext.context != null) {
            Cursor cursor = null;
            try {
                // No selection is given, so one entry is added per row in cursor order; a NULL
                // state is added as null.
                cursor = DatabaseManager.getInstance().getDatabase().query("anrs_table", new String[]{"state"}, null, null);
                // On an empty result moveToFirst returns false and the do-while body never runs,
                // so nothing is added.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        arrayList.add(cursor.getString(cursor.getColumnIndex("state")));
                    } while (cursor.moveToNext());
                }
            } catch (Exception unused) {
                CoreLog.error("IBG-CR", "Error while getting ANRs state files");
            } finally {
                // The cursor is closed on both the success and the failure path; the null check
                // covers a query that threw before assigning it.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return arrayList;
    }

    /**
     * Builds the full schema in batches of four. Every statement uses IF NOT EXISTS, so repeat
     * calls leave existing tables and their rows untouched but also never add new columns to them.
     */
    public void createTables(SQLiteDatabase database) {
        // Some tables reference parents created in later batches, for example execution_traces and
        // apm_session_table. SQLite checks foreign keys only when rows change, not when tables are
        // created, so this order works.
        SqlExecutor.execAll(database,
                "CREATE TABLE IF NOT EXISTS crashes_table ( crash_id TEXT, temporary_server_token TEXT, crash_message TEXT, crash_state TEXT, state TEXT, handled INTEGER, retry_count INTEGER,threads_details TEXT)",
                "CREATE TABLE IF NOT EXISTS anrs_table ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\")",
                "CREATE TABLE IF NOT EXISTS user ( uuid TEXT PRIMARY KEY,last_seen INTEGER,session_count INTEGER )",
                "CREATE TABLE IF NOT EXISTS surveys_table ( survey_id INTEGER PRIMARY KEY,survey_type INTEGER,in_app_rating INTEGER,survey_title TEXT,survey_token TEXT,conditions_operator TEXT,answered INTEGER,dismissed_at INTEGER,shown_at INTEGER,isCancelled INTEGER,attemptCount INTEGER,eventIndex INTEGER,shouldShowAgain INTEGER,paused INTEGER,sessionCounter INTEGER,questions TEXT,thanks_list TEXT,targetAudiences TEXT,customAttributes TEXT,userEvents TEXT,surveyState TEXT,surveyTargeting TEXT,surveyTriggerEvent TEXT,isLocalized BOOLEAN,currentLocale TEXT,supportedLocales TEXT,isDismissible BOOLEAN)");
        // The ON DELETE CASCADE clauses remove dependent rows, such as user_events_logs for a
        // deleted user, only while foreign key enforcement is enabled on the connection.
        SqlExecutor.execAll(database,
                "CREATE TABLE IF NOT EXISTS session_table ( session_id TEXT,started_at INTEGER,duration INTEGER,user_events TEXT,user_attributes TEXT,user_events_keys TEXT,user_attributes_keys TEXT,user_email TEXT,uuid TEXT,user_name TEXT,os TEXT,app_token TEXT,device TEXT,sdk_version TEXT,app_version TEXT,crash_reporting_enabled INTEGER,users_page_enabled INTEGER,sync_status INTEGER,production_usage TEXT,stitched_session_lead INTEGER )",
                "CREATE TABLE IF NOT EXISTS user_events_logs ( uuid TEXT,is_anonymous BOOLEAN,event_identifier TEXT,event_logging_count INTEGER, CONSTRAINT uuid     FOREIGN KEY (uuid)     REFERENCES user (uuid)     ON DELETE CASCADE, PRIMARY KEY (uuid,event_identifier))",
                "CREATE TABLE IF NOT EXISTS attachments ( _id INTEGER PRIMARY KEY, name TEXT UNIQUE, local_path TEXT, url TEXT, type TEXT, attachment_state TEXT, video_encoded INTEGER, duration TEXT, encrypted INTEGER, report_id TEXT )",
                "CREATE TABLE IF NOT EXISTS user_interaction ( survey_id INTEGER,uuid TEXT,surveyTargeting TEXT,action_on_type INTEGER,answered INTEGER,dismissed_at INTEGER,shown_at INTEGER,isCancelled INTEGER,attemptCount INTEGER,eventIndex INTEGER,shouldShowAgain INTEGER,sessionCounter INTEGER,is_already_shown INTEGER,CONSTRAINT uuid     FOREIGN KEY (uuid)     REFERENCES user (uuid)     ON DELETE CASCADE,  PRIMARY KEY (survey_id,uuid,action_on_type))");
        SqlExecutor.execAll(database,
                "CREATE TABLE IF NOT EXISTS announcement_table ( announcement_id INTEGER PRIMARY KEY,announcement_title TEXT,announcement_type INTEGER,conditions_operator TEXT,answered INTEGER,dismissed_at INTEGER,shown_at INTEGER,isCancelled INTEGER,eventIndex INTEGER,shouldShowAgain INTEGER,paused INTEGER,sessionCounter INTEGER,announcement TEXT,isAlreadyShown INTEGER,targetAudiences TEXT,surveyEvents TEXT,announceAssetsStatus INTEGER,surveyState TEXT,isLocalized BOOLEAN,supportedLocales TEXT,currentLocale TEXT)",
                "CREATE TABLE IF NOT EXISTS user_attributes_table ( uuid TEXT,key TEXT,value TEXT,type INTEGER,is_anonymous BOOLEAN,CONSTRAINT uuid     FOREIGN KEY (uuid)     REFERENCES user (uuid)     ON DELETE CASCADE, PRIMARY KEY (uuid,key ))",
                "CREATE TABLE IF NOT EXISTS feature_requests_table ( _id INTEGER PRIMARY KEY,title TEXT,description TEXT,status TEXT,likes_count INTEGER,comments_count INTEGER,liked INTEGER,date INTEGER,color_code TEXT,creator_name TEXT,ib_user_vote_status TEXT )",
                "CREATE TABLE IF NOT EXISTS announcement_assets_table ( asset_id INTEGER PRIMARY KEY,announcement_item_id INTEGER,asset_path TEXT)");
        SqlExecutor.execAll(database,
                "CREATE TABLE IF NOT EXISTS network_logs (_id INTEGER PRIMARY KEY,url TEXT,request TEXT,method TEXT,response TEXT,status INTEGER,headers TEXT,response_headers TEXT,date TEXT,response_time INTEGER )",
                "CREATE TABLE IF NOT EXISTS instabug_logs (log_message TEXT,log_level TEXT,log_date TEXT )",
                "CREATE TABLE IF NOT EXISTS execution_traces ( trace_id INTEGER PRIMARY KEY,name TEXT,session_id INTEGER,start_time INTEGER,started_on_background INTEGER,ended_on_background INTEGER,duration INTEGER default -1, CONSTRAINT session_id, FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )",
                "CREATE TABLE IF NOT EXISTS execution_traces_attributes ( attribute_id INTEGER PRIMARY KEY AUTOINCREMENT,trace_id INTEGER,attribute_key TEXT,attribute_value TEXT,CONSTRAINT trace_id FOREIGN KEY (trace_id) REFERENCES execution_traces(trace_id) ON DELETE CASCADE )");
        SqlExecutor.execAll(database,
                "CREATE TABLE IF NOT EXISTS app_launch ( app_launch_id INTEGER PRIMARY KEY AUTOINCREMENT,session_id INTEGER,name TEXT,screen_name TEXT,start_time INTEGER,duration INTEGER default -1, CONSTRAINT session_id, FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )",
                "CREATE TABLE IF NOT EXISTS app_launch_attributes ( attribute_id INTEGER PRIMARY KEY AUTOINCREMENT,app_launch_id INTEGER,attribute_key TEXT,attribute_value TEXT,CONSTRAINT app_launch_id FOREIGN KEY (app_launch_id) REFERENCES app_launch (app_launch_id) ON DELETE CASCADE )",
                "CREATE TABLE IF NOT EXISTS apm_network_log ( log_id INTEGER PRIMARY KEY AUTOINCREMENT,session_id INTEGER,start_time INTEGER,executed_on_background INTEGER,url TEXT,method TEXT,request_headers TEXT,response_headers TEXT,request_content_type TEXT,response_content_type TEXT,duration INTEGER,response_code INTEGER,request_body_size INTEGER,response_body_size INTEGER,radio TEXT,error_message TEXT,carrier TEXT,graph_ql_query_name TEXT,server_side_error_message TEXT,client_side_error_code INTEGER,grpc_method_name TEXT, CONSTRAINT session_id, FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )",
                "CREATE TABLE IF NOT EXISTS apm_network_traces_attributes ( attribute_id INTEGER PRIMARY KEY AUTOINCREMENT,trace_id INTEGER,attribute_key TEXT,attribute_value TEXT,CONSTRAINT trace_id FOREIGN KEY (trace_id) REFERENCES apm_network_log(log_id) ON DELETE CASCADE )");
        SqlExecutor.execAll(database,
                "CREATE TABLE IF NOT EXISTS dangling_apm_network_traces_attributes ( attribute_id INTEGER PRIMARY KEY AUTOINCREMENT,trace_id INTEGER,attribute_key TEXT,attribute_value TEXT,CONSTRAINT trace_id FOREIGN KEY (trace_id) REFERENCES dangling_apm_network_log(log_id) ON DELETE CASCADE )",
                "CREATE TABLE IF NOT EXISTS apm_ui_traces (id INTEGER PRIMARY KEY AUTOINCREMENT,session_id INTEGER,trace_name TEXT,screen_title TEXT,duration INTEGER,small_drops_duration INTEGER,large_drop_duration INTEGER,batter_level INTEGER,power_save_more_enabled BOOLEAN,display_refresh_rate INTEGER,container_name TEXT,module_name TEXT,orientation TEXT,user_defined BOOLEAN,start_time INTEGER, CONSTRAINT session_id, FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )",
                "CREATE TABLE IF NOT EXISTS apm_ui_loading ( id INTEGER PRIMARY KEY AUTOINCREMENT,ui_trace_id INTEGER UNIQUE ,duration_micro INTEGER,start_timestamp INTEGER,type TEXT, FOREIGN KEY (ui_trace_id) REFERENCES apm_ui_traces(id) ON DELETE CASCADE )",
                "CREATE TABLE IF NOT EXISTS apm_ui_loading_stages ( id INTEGER PRIMARY KEY AUTOINCREMENT,ui_loading_metric_id INTEGER,stage TEXT,duration INTEGER, FOREIGN KEY (ui_loading_metric_id) REFERENCES apm_ui_loading(id) ON DELETE CASCADE )");
        SqlExecutor.execAll(database,
                "CREATE TABLE IF NOT EXISTS apm_session_table ( session_id INTEGER PRIMARY KEY AUTOINCREMENT,core_session_id TEXT,os TEXT,uuid TEXT,app_version TEXT,started_at INTEGER,duration INTEGER,termination_code INTEGER,sync_status INTEGER default -1 )",
                "CREATE TABLE IF NOT EXISTS apm_session_meta_data ( session_id INTEGER NOT NULL UNIQUE,traces_total_count INTEGER default 0,app_launch_total_count INTEGER default 0,network_logs_total_count INTEGER default 0,ui_traces_total_count INTEGER default 0,traces_dropped_count INTEGER default 0,app_launch_dropped_count INTEGER default 0,network_logs_dropped_count INTEGER default 0,ui_traces_dropped_count INTEGER default 0,experiments_total_count INTEGER default 0, CONSTRAINT session_id, FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )",
                "CREATE TABLE IF NOT EXISTS dangling_apm_network_log ( log_id INTEGER PRIMARY KEY AUTOINCREMENT,start_time INTEGER,executed_on_background INTEGER,url TEXT,method TEXT,request_headers TEXT,response_headers TEXT,request_content_type TEXT,response_content_type TEXT,duration INTEGER,response_code INTEGER,request_body_size INTEGER,response_body_size INTEGER,radio TEXT,error_message TEXT,carrier TEXT,graph_ql_query_name TEXT,server_side_error_message TEXT,client_side_error_code INTEGER,grpc_method_name TEXT )",
                "CREATE TABLE IF NOT EXISTS dangling_execution_traces ( trace_id INTEGER PRIMARY KEY,name TEXT,start_time INTEGER,started_on_background INTEGER,ended_on_background INTEGER,duration INTEGER default -1 )");
        SqlExecutor.execAll(database,
                "CREATE TABLE IF NOT EXISTS dangling_execution_traces_attributes ( attribute_id INTEGER PRIMARY KEY AUTOINCREMENT,trace_id INTEGER,attribute_key TEXT,attribute_value TEXT,CONSTRAINT trace_id FOREIGN KEY (trace_id) REFERENCES dangling_execution_traces(trace_id) ON DELETE CASCADE )",
                "CREATE TABLE IF NOT EXISTS experiments_table ( experiment_id INTEGER PRIMARY KEY AUTOINCREMENT,experiment TEXT)",
                "CREATE TABLE IF NOT EXISTS ndk_crashes_table ( session_id TEXT PRIMARY KEY,crash_stack_trace TEXT,temp_server_token TEXT,sync_state INTEGER default 0,state_file TEXT)",
                "CREATE TABLE IF NOT EXISTS apm_experiment ( id INTEGER PRIMARY KEY AUTOINCREMENT,experiment_array BLOB,session_id INTEGER UNIQUE , CONSTRAINT session_id_foreign_key FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )");
    }

    /**
     * Empties crashes_table inside one transaction while holding the CrashLock class monitor, then
     * resets the crash cache.
     */
    public static void deleteAllCrashes() {
        synchronized (CrashLock.class) {
            Database database = DatabaseManager.getInstance().getDatabase();
            database.beginTransaction();
            try {
                // A null where clause matches every row.
                database.delete("crashes_table", null, null);
                database.setTransactionSuccessful();
            } catch (Exception e) {
                // The error is logged and not rethrown, so callers cannot tell whether the delete
                // succeeded.
                ErrorLogger.logError("deleteAll crashes throwed an error: " + e.getMessage(), "IBG-CR", e);
            } finally {
                // Ending the transaction and closing run on both paths; setTransactionSuccessful
                // was reached only if delete returned normally.
                database.endTransaction();
                database.close();
            }
        }
        // Runs after the lock is released and regardless of whether the delete failed.
        CrashCache.getInstance().reset();
    }

    /**
     * Deletes the ANR rows whose anr_id equals anrId; an id with no matching row deletes nothing.
     */
    public static void deleteAnrById(String anrId) {
        Database database = DatabaseManager.getInstance().getDatabase();
        String[] whereArgs = {anrId};
        database.beginTransaction();
        try {
            // The id is bound through whereArgs instead of being joined into the SQL text, so any
            // characters in it are matched literally.
            database.delete("anrs_table", "anr_id=? ", whereArgs);
            database.setTransactionSuccessful();
        } catch (Throwable th) {
            database.endTransaction();
            synchronized (database) {
            }
            throw th;
        }
        database.endTransaction();
        database.close();
    }

    /**
     * Writes only the columns present in contentValues to the rows matching anrId; an unmatched id
     * changes nothing. The failure path mirrors deleteAnrById.
     */
    public static void updateAnrById(String anrId, ContentValues contentValues) {
        Database database = DatabaseManager.getInstance().getDatabase();
        String[] whereArgs = {anrId};
        database.beginTransaction();
        try {
            database.update("anrs_table", contentValues, "anr_id=? ", whereArgs);
            database.setTransactionSuccessful();
        } catch (Throwable th) {
            database.endTransaction();
            synchronized (database) {
            }
            throw th;
        }
        database.endTransaction();
        database.close();
    }

    public static int getAnrsCount() {
        Database database = DatabaseManager.getInstance().getDatabase();
        // queryNumEntries returns a long; the int cast wraps only beyond Integer.MAX_VALUE rows.
        int count = (int) database.queryNumEntries("anrs_table");
        synchronized (database) {
        }
        return count;
    }

    @Override // Consumer
    public void accept(Object obj) {
        // obj must be a Throwable; any other type fails with ClassCastException before anything is
        // logged.
        CoreLog.errorWithCause("IBG-Core", "Error while receiving event: " + ((Throwable) obj).getMessage(), (Throwable) obj);
    }

    /**
     * Finds MainDispatcherFactory implementations by reading every matching META-INF/services file
     * visible to classLoader and instantiating each named class. Any failure, including finding no
     * names, is rethrown unchecked so that loadServices can fall back to ServiceLoader.
     */
    public static ArrayList fastLoadServices(ClassLoader classLoader) {
        try {
            // getResources returns every resource with that path across the loader's search path,
            // so each archive shipping a provider file contributes one URL.
            ArrayList<URL> resources = Collections.list(classLoader.getResources("META-INF/services/".concat(MainDispatcherFactory.class.getName())));
            Intrinsics.checkNotNullExpressionValue(resources, "list(this)");
            ArrayList arrayList = new ArrayList();
            for (URL url : resources) {
                String urlText = url.toString();
                List names;
                if (StringsKt.startsWith(urlText, "jar", false)) {
                    // For a URL such as jar:file:/a/b.jar!/META-INF/services/X, this yields
                    // /a/b.jar!/META-INF/services/X, and the cut at '!' below leaves /a/b.jar.
                    String jarPath = StringsKt.substringAfter(urlText, "jar:file:", urlText);
                    int separatorIndex = jarPath.indexOf('!', 0);
                    if (separatorIndex != -1) {
                        jarPath = jarPath.substring(0, separatorIndex);
                        Intrinsics.checkNotNullExpressionValue(jarPath, "this as java.lang.String…ing(startIndex, endIndex)");
                    }
                    // Everything after the first "!/" is the entry inside the archive,
                    // META-INF/services/X in the example above.
                    String entryName = StringsKt.substringAfter(urlText, "!/", urlText);
                    // The second argument turns off signature verification while the entry is
                    // read.
                    JarFile jarFile = new JarFile(jarPath, false);
                    try {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(jarFile.getInputStream(new ZipEntry(entryName)), "UTF-8"));
                        try {
                            names = readServiceNames(reader);
                        } catch (Throwable th) {
                            // closeFinally closes the reader and attaches any close failure to th
                            // as suppressed, so the original error is the one that propagates.
                            CloseableKt.closeFinally(reader, th);
                            throw th;
                        }
                        CloseableKt.closeFinally(reader, null);
                    } catch (Throwable th) {
                        try {
                            // A failure while closing the jar is attached to the original error
                            // instead of replacing it.
                            jarFile.close();
                        } catch (Throwable closeError) {
                            ExceptionsKt.addSuppressed(th, closeError);
                        }
                        throw th;
                    }
                    jarFile.close();
                } else {
                    // Non-jar URLs are read through their own stream with the platform default
                    // charset, unlike the explicit UTF-8 in the jar branch.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()));
                    try {
                        names = readServiceNames(reader);
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(reader, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(reader, null);
                }
                // Names from different files may repeat at this point; the set built below removes
                // the repeats.
                arrayList.addAll(names);
            }
            Collection uniqueNames;
            int size = arrayList.size();
            // Zero names give an empty set and one name gives a singleton. Otherwise a
            // LinkedHashSet keeps the first-seen order, so ["a","b","a"] becomes {a,b}.
            if (size == 0) {
                uniqueNames = SetsKt.emptySet();
            } else if (size != 1) {
                LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(arrayList.size()));
                uniqueNames = linkedHashSet;
                CollectionsKt.toCollection(arrayList, linkedHashSet);
            } else {
                uniqueNames = Collections.singleton(arrayList.get(0));
                Intrinsics.checkNotNullExpressionValue(uniqueNames, "singleton(element)");
            }
            if (!uniqueNames.isEmpty()) {
                ArrayList services = new ArrayList(CollectionsKt.collectionSizeOrDefault(uniqueNames, 10));
                Iterator it = uniqueNames.iterator();
                while (it.hasNext()) {
                    // initialize is false, so static initialisers run only once the constructor is
                    // invoked below.
                    Class<?> cls = Class.forName((String) it.next(), false, classLoader);
                    // A listed class that does not implement MainDispatcherFactory aborts the
                    // whole load with IllegalArgumentException instead of being skipped.
                    if (MainDispatcherFactory.class.isAssignableFrom(cls)) {
                        services.add(MainDispatcherFactory.class.cast(cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0])));
                    } else {
                        String message = "Expected service of class " + String.valueOf(MainDispatcherFactory.class) + ", but found " + cls;
                        throw new IllegalArgumentException(message.toString());
                    }
                }
                return services;
            }
            // An empty result is treated as a failure, which sends loadServices to its
            // ServiceLoader fallback.
            throw new IllegalArgumentException("No providers were loaded with FastServiceLoader".toString());
        } catch (Throwable th) {
            // Checked exceptions such as IOException or ClassNotFoundException leave this method
            // unwrapped.
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns the available MainDispatcherFactory instances.
     */
    public static List loadServices() {
        List list;
        // On platforms other than Android, the faster file scan runs first, and ServiceLoader is
        // used only when it throws.
        if (!FastServiceLoaderKt.getANDROID_DETECTED()) {
            ClassLoader classLoader = MainDispatcherFactory.class.getClassLoader();
            try {
                return fastLoadServices(classLoader);
            } catch (Throwable unused) {
                Iterable load = ServiceLoader.load(MainDispatcherFactory.class, classLoader);
                // toList walks the whole ServiceLoader iterable, so a provider that fails to load
                // throws here instead of later.
                return CollectionsKt.toList(load);
            }
        } else {
            try {
                MainDispatcherFactory testFactory = null;
                ArrayList arrayList = new ArrayList(2);
                MainDispatcherFactory androidFactory = null;
                try {
                    // A missing class is expected when the matching library is absent and leaves
                    // the factory null; any other reflection failure drops to the catch below.
                    androidFactory = MainDispatcherFactory.class.cast(Class.forName("kotlinx.coroutines.android.AndroidDispatcherFactory", true, MainDispatcherFactory.class.getClassLoader()).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]));
                } catch (ClassNotFoundException unused2) {
                }
                if (androidFactory != null) {
                    arrayList.add(androidFactory);
                }
                try {
                    testFactory = MainDispatcherFactory.class.cast(Class.forName("kotlinx.coroutines.test.internal.TestMainDispatcherFactory", true, MainDispatcherFactory.class.getClassLoader()).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]));
                } catch (ClassNotFoundException unused3) {
                }
                if (testFactory != null) {
                    arrayList.add(testFactory);
                }
                // Holds zero, one or two factories, the Android one first when both are present.
                return arrayList;
            } catch (Throwable unused4) {
                // Constructor failures or cast errors on the Android path fall back to the same
                // two-step loading used elsewhere.
                ClassLoader fallbackLoader = MainDispatcherFactory.class.getClassLoader();
                try {
                    list = fastLoadServices(fallbackLoader);
                } catch (Throwable unused5) {
                    Iterable load = ServiceLoader.load(MainDispatcherFactory.class, fallbackLoader);
                    list = CollectionsKt.toList(load);
                }
                return list;
            }
        }
    }

    /**
     * Lazily creates the shared EventBus under its class lock, so concurrent first callers get the
     * same bus.
     */
    public static Disposable subscribeToBus(Consumer consumer) {
        EventBus eventBus;
        synchronized (EventBus.class) {
            if (EventBus.instance == null) {
                EventBus.instance = new EventBus();
            }
            eventBus = EventBus.instance;
        }
        // The subscription itself happens outside the lock; only the instance creation is
        // serialized.
        return eventBus.subscribe(consumer);
    }

    /**
     * Parses one provider-configuration file. Text after '#' is dropped and each line is trimmed
     * of whitespace and space characters. Blank lines are skipped, and any other line must consist
     * only of dots and Java identifier characters, or an IllegalArgumentException naming it is
     * thrown. Repeats keep their first position.
     */
    public static List readServiceNames(BufferedReader bufferedReader) throws IOException {
        Set linkedHashSet = new LinkedHashSet();
        String name;
        while (true) {
            String readLine = bufferedReader.readLine();
            if (readLine == null) {
                // End of stream returns the collected names in first-seen order with duplicates
                // removed.
                return CollectionsKt.toList(linkedHashSet);
            }
            int commentIndex = StringsKt.indexOf(readLine, "#", 0, false);
            if (commentIndex != -1) {
                readLine = readLine.substring(0, commentIndex);
                Intrinsics.checkNotNullExpressionValue(readLine, "this as java.lang.String…ing(startIndex, endIndex)");
            }
            // trims blank characters from both ends
            int end = readLine.length() - 1;
            int start = 0;
            boolean startFound = false;
            // start moves right until the first non-blank character and then end moves left until
            // the last one. For "  a.B  " this gives start 2 and end 4, so name is "a.B". On an
            // all-blank line start passes end and name becomes empty.
            while (start <= end) {
                boolean isBlank = Character.isWhitespace(readLine.charAt(!startFound ? start : end)) || Character.isSpaceChar(readLine.charAt(!startFound ? start : end));
                if (!startFound) {
                    if (!isBlank) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else if (!isBlank) {
                    break;
                } else {
                    end--;
                }
            }
            name = readLine.subSequence(start, end + 1).toString();
            int index = 0;
            boolean valid;
            while (true) {
                if (index >= name.length()) {
                    valid = true;
                    break;
                }
                char charAt = name.charAt(index);
                // Each character must be '.' or valid inside a Java identifier, so "com.x.Foo"
                // passes and "com.x-Foo" fails at '-'.
                if (!(((charAt == '.' || Character.isJavaIdentifierPart(charAt)) ? (char) 1 : 0) != 0)) {
                    valid = false;
                    break;
                }
                index++;
            }
            if (!valid) {
                // Leaving the outer loop here reaches the throw below with the offending name.
                break;
            } else if (name.length() <= 0) {
                // An empty name, coming from a blank or comment-only line, is skipped instead of
                // rejected.
                valid = false;
            }
            if (valid) {
                linkedHashSet.add(name);
            }
        }
        throw new IllegalArgumentException(("Illegal service provider class name: " + ((Object) name)).toString());
    }

    /**
     * Stores the disposable only if the reference is still null. When another value is already
     * held, the new one is disposed at once. A ProtocolViolationException then goes to the RxJava
     * error handler, except when the held value is the DISPOSED marker.
     */
    public static void setResourceOnce(AtomicReference atomicReference, Disposable disposable, Class cls) {
        boolean wasSet;
        Objects.requireNonNull(disposable, "next is null");
        while (true) {
            // compareAndSet fails only when a value is present. The get() check confirms this, and
            // if the value was cleared to null in between, the loop tries the swap again.
            if (atomicReference.compareAndSet(null, disposable)) {
                wasSet = true;
                break;
            } else if (atomicReference.get() != null) {
                wasSet = false;
                break;
            }
        }
        if (!wasSet) {
            disposable.dispose();
            // A held DISPOSED marker means the target was already cancelled, so disposing the new
            // resource is expected and no error is raised.
            if (atomicReference.get() != DisposableHelper.DISPOSED) {
                String name = cls.getName();
                RxJavaPlugins.onError(new ProtocolViolationException("It is not allowed to subscribe with a(n) " + name
                        + " multiple times. Please create a fresh instance of " + name
                        + " and subscribe that to the target source instead."));
            }
        }
    }

    @Override // Mapper
    public Object apply(Object obj) {
        Collection collection = (Collection) obj;
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (View view : (Collection<View>) collection) {
            boolean hasChild = false;
            for (View other : (Collection<View>) collection) {
                // Parents are compared by identity and only one level up, so a grandchild in the
                // set does not exclude its grandparent.
                if (other.getParent() == view) {
                    hasChild = true;
                    break;
                }
            }
            if (!hasChild) {
                // The LinkedHashSet keeps the input's iteration order and drops repeated views.
                linkedHashSet.add(view);
            }
        }
        return linkedHashSet;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
