/*
 * Gathers several unrelated single-method callbacks in one class with no instance state, so one
 * shared object can be passed for each interface it implements. The behaviour shown is small: a
 * supplier of a new TreeMap, a predicate that keeps visible views, an RxJava function that turns a
 * possibly null cached session into a Maybe, a database upgrade step, and a Volley retry policy
 * with fixed numbers. The listener and retry callbacks with empty bodies do nothing when called.
 */
package app.search.listeners;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import app.callbacks.AddressActionListener;
import app.model2.SearchResult;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.android.gms.internal.measurement.ia_2;
import com.instabug.library.model.session.SessionLocalEntity;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.operators.maybe.MaybeErrorCallable;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Executor;
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;

import y7.h2_2;

/**
 * Shared implementation of several small callbacks and suppliers.
 */
public final class AppDelegate implements RetryPolicy, pa.i, Predicate, Function, AddressActionListener, h2_2, pg.b_2 {

  /**
   * Shared instance; the class has no instance fields, so this object and altInstance behave the
   * same.
   */
  public static final AppDelegate instance = new AppDelegate();

  @Override
  public Object a() {
    List list = y7.d0_2.a;
    return ia_2.l.get().T();
  }

  @Override
  public Object apply(Object model) {
    // A non-null session becomes a Maybe built from a callable wrapping it, and null becomes a
    // Maybe from an error callable, so subscribers get onError instead of a null value. Both go
    // through RxJavaPlugins.onAssembly, so any installed assembly hook sees them.
    SessionLocalEntity cachedSessionData = (SessionLocalEntity) model;
    return (cachedSessionData != null)
        ? RxJavaPlugins.onAssembly(new MaybeFromCallable(new xh.a_2(cachedSessionData)))
        : RxJavaPlugins.onAssembly(new MaybeErrorCallable(new mh.a_2()));
  }

  @Override
  public void g(SQLiteDatabase sQLiteDatabase) {
    // A null database is skipped. Otherwise four statements go to ci.c_2.d. They create
    // apm_experiment, with one row per session_id, deleted along with its apm_session_table row
    // through the cascading key. They add experiments_total_count (default 0) to
    // apm_session_meta_data and drop sdk_api and sdk_event.
    if (sQLiteDatabase != null) {
      ci.c_2.d(sQLiteDatabase,
                "CREATE TABLE IF NOT EXISTS apm_experiment ( id INTEGER PRIMARY KEY AUTOINCREMENT,experiment_array BLOB,session_id INTEGER UNIQUE , CONSTRAINT session_id_foreign_key FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )",
                "ALTER TABLE apm_session_meta_data ADD COLUMN experiments_total_count  INTEGER DEFAULT 0",
                "DROP TABLE IF EXISTS sdk_api", "DROP TABLE IF EXISTS sdk_event");
    }
  }

  @Override
  public boolean test(Object view) {
    // The cast is unchecked, so a non-View argument throws ClassCastException; INVISIBLE and GONE
    // both fail the test.
    return ((View) view).getVisibility() == View.VISIBLE;
  }

  public static final ExecutorCoroutineDispatcherImpl createExecutorDispatcher(Executor executor) {
    if (executor instanceof im.m0_2) {
      im.m0_2 dispatcherExecutor = (im.m0_2) executor;
    }
    // Any executor, whatever its type, is wrapped in a new dispatcher.
    return new ExecutorCoroutineDispatcherImpl(executor);
  }

  public static final AppDelegate altInstance = new AppDelegate();

  /** Styleable attributes of the map view. */
  public static final int[] mapAttrs = {
    com.almelor.onedios.R.attr.ambientEnabled,
    com.almelor.onedios.R.attr.backgroundColor,
    com.almelor.onedios.R.attr.cameraBearing,
    com.almelor.onedios.R.attr.cameraMaxZoomPreference,
    com.almelor.onedios.R.attr.cameraMinZoomPreference,
    com.almelor.onedios.R.attr.cameraTargetLat,
    com.almelor.onedios.R.attr.cameraTargetLng,
    com.almelor.onedios.R.attr.cameraTilt,
    com.almelor.onedios.R.attr.cameraZoom,
    com.almelor.onedios.R.attr.latLngBoundsNorthEastLatitude,
    com.almelor.onedios.R.attr.latLngBoundsNorthEastLongitude,
    com.almelor.onedios.R.attr.latLngBoundsSouthWestLatitude,
    com.almelor.onedios.R.attr.latLngBoundsSouthWestLongitude,
    com.almelor.onedios.R.attr.liteMode,
    com.almelor.onedios.R.attr.mapId,
    com.almelor.onedios.R.attr.mapType,
    com.almelor.onedios.R.attr.uiCompass,
    com.almelor.onedios.R.attr.uiMapToolbar,
    com.almelor.onedios.R.attr.uiRotateGestures,
    com.almelor.onedios.R.attr.uiScrollGestures,
    com.almelor.onedios.R.attr.uiScrollGesturesDuringRotateOrZoom,
    com.almelor.onedios.R.attr.uiTiltGestures,
    com.almelor.onedios.R.attr.uiZoomControls,
    com.almelor.onedios.R.attr.uiZoomGestures,
    com.almelor.onedios.R.attr.useViewLifecycle,
    com.almelor.onedios.R.attr.zOrderOnTop
  };

  @Override
  public Object d() {
      // Returns a new, empty, key-sorted map on each call, so callers never share one.
      return new TreeMap<>();
  }

  @Override
  public void onItemAction(SearchResult searchResult) {

  }

  @Override
  public void onPageSelected(int position) {

  }

  /**
   * In Volley a policy stops retries by throwing from retry; this body does not throw, so Volley
   * may attempt the request again.
   */
  @Override
  public void retry(VolleyError volleyError) {

  }

  @Override
  public void p(int retryCount) {

  }

  @Override
  public int getCurrentRetryCount() {
    // Fixed value that does not depend on any state; getCurrentTimeout returns the same.
    return 50000;
  }
  @Override
  public int getCurrentTimeout() {
    // Volley reads this as the per-attempt timeout in milliseconds, so 50000 is 50 seconds.
    return 50000;
  }

}
