/*
 * Reads and writes announcement, survey and user-attribute rows through the shared
 * DatabaseManager, and also collects small unrelated helpers: coroutine launching, one
 * layout-solver step, view filtering, date formatting and argument checks. The database methods
 * each open their own handle and, on most paths, close it before returning, so no connection state
 * is shared between calls. The reading methods rebuild Announcement objects column by column,
 * turning integer flags into booleans and parsing JSON columns. The instance methods satisfy the
 * Task, RetryPolicy, Function, ObjectConstructor and ConfigProvider contracts through the single
 * INSTANCE object.
 */
package app.announcements2;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Rect;
import android.view.View;

import model.UserAttributes;

import com.google.android.gms.internal.measurement.c9_2;
import com.google.android.gms.internal.measurement.e9_2;
import com.google.android.gms.internal.measurement.ia_2;
import com.google.gson.internal.ObjectConstructor;

import config.ConfigProvider;
import config.ConfigValues;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.internal.PlatformImplementationsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.coroutines.CoroutineId;
import kotlinx.coroutines.DebugKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.coroutines.scheduling.DefaultScheduler;

import coroutines.ContextCombiner;
import coroutines.ContextFunction;
import coroutines.CoroutineState;
import coroutines.StateEvent;
import io.reactivex.functions.Function;

import app.db.Database;
import app.db.DatabaseManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

import valralin.ErrorLogger;

import models.Announcement;
import models.ConditionParser;

import navigation.ActivityNavigator;
import logging.InstabugLog;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import org.json.JSONArray;

import scopes.ContextScope;

import solver.BrandsDialog;
import solver.Ordinals;

import models.AnnouncementMapper;
import surveys.SurveyCursorMapper;

import targeting.TargetingRules;

import tasks.Task;

import attributes.UserAttributesStore;

import widgets.Anchor;
import widgets.Widget;
import widgets.WidgetContainer;

public final class AnnouncementDbHelper implements Task, RetryPolicy, Function<Object, Object>, ObjectConstructor<Object>, ConfigProvider {

    public static final c9_2 analyticsEventFactory = new c9_2();
    public static final e9_2 analyticsEventLogger = new e9_2();
    /**
     * Three flags, all false at class load; nothing in this class writes them.
     */
    public static final boolean[] booleanFlags = new boolean[3];
    /**
     * The entry order fixes each attribute's index position in this array, so reordering entries
     * shifts which index refers to which attribute.
     */
    public static final int[] colorAttrs = {android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, com.almelor.onedios.R.attr.alpha, com.almelor.onedios.R.attr.lStar};
    public static final int[] fontProviderAttrs = {com.almelor.onedios.R.attr.fontProviderAuthority, com.almelor.onedios.R.attr.fontProviderCerts, com.almelor.onedios.R.attr.fontProviderFetchStrategy, com.almelor.onedios.R.attr.fontProviderFetchTimeout, com.almelor.onedios.R.attr.fontProviderPackage, com.almelor.onedios.R.attr.fontProviderQuery, com.almelor.onedios.R.attr.fontProviderSystemFontFamily};
    public static final int[] fontAttrs = {android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, com.almelor.onedios.R.attr.font, com.almelor.onedios.R.attr.fontStyle, com.almelor.onedios.R.attr.fontVariationSettings, com.almelor.onedios.R.attr.fontWeight, com.almelor.onedios.R.attr.ttcIndex};
    public static final int[] gradientAttrs = {android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY};
    public static final int[] offsetAttrs = {android.R.attr.color, android.R.attr.offset};
    /**
     * Shared instance through which the interface methods (run, apply, construct, getValue, the
     * retry-policy getters) are reached.
     */
    public static final AnnouncementDbHelper INSTANCE = new AnnouncementDbHelper();

    /**
     * Returns null when the query yields no cursor, when no row matches, or when any column read,
     * JSON parse or targeting-rule parse throws; the exception is logged, not rethrown.
     */
    public static Announcement getAnnouncementById(long announcementId) {
        Announcement surveyConverted = null;
        Database db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.query("announcement_table", null, "announcement_id=? ", new String[]{String.valueOf(announcementId)});
        if (cursor != null) {
            // Column indexes are looked up once, before moving the cursor, so each getter below
            // reads by position.
            int idColumnIndex = cursor.getColumnIndex("announcement_id");
            int typeColumnIndex = cursor.getColumnIndex("announcement_type");
            int titleColumnIndex = cursor.getColumnIndex("announcement_title");

            int operatorIndex = cursor.getColumnIndex("conditions_operator");
            int answeredColumnIndex = cursor.getColumnIndex("answered");
            int dismissedAtColumnIndex = cursor.getColumnIndex("dismissed_at");

            int shownAtColumnIndex = cursor.getColumnIndex("shown_at");
            int isCancelledColumnIndex = cursor.getColumnIndex("isCancelled");
            int eventIndexNumberColumnIndex = cursor.getColumnIndex("eventIndex");
            int isAlreadyShownColumnIndex = cursor.getColumnIndex("isAlreadyShown");

            int isPausedColumnIndex = cursor.getColumnIndex("paused");
            int targetAudiencesIndex = cursor.getColumnIndex("targetAudiences");
            int triggeringCondtionIndex = cursor.getColumnIndex("announcement");
            int assetsStatusColumnIndex = cursor.getColumnIndex("announceAssetsStatus");

            int supportedLocalesColumnIndex = cursor.getColumnIndex("supportedLocales");
            int isLocalizedColumnIndex = cursor.getColumnIndex("isLocalized");
            int currentLocaleColumnIndex = cursor.getColumnIndex("currentLocale");

            try {
                // Only the first matching row is used; any further rows with the same id are
                // ignored.
                if (cursor.moveToFirst()) {
                    long id = cursor.getLong(idColumnIndex);
                    String title = cursor.getString(titleColumnIndex);
                    int type = cursor.getInt(typeColumnIndex);

                    String operator = cursor.getString(operatorIndex);
                    int answered = cursor.getInt(answeredColumnIndex);
                    int dismissedAt = cursor.getInt(dismissedAtColumnIndex);

                    int shownAt = cursor.getInt(shownAtColumnIndex);
                    int isCancelled = cursor.getInt(isCancelledColumnIndex);
                    int eventIndexNumber = cursor.getInt(eventIndexNumberColumnIndex);
                    int isAlreadyShown = cursor.getInt(isAlreadyShownColumnIndex);

                    int isPaused = cursor.getInt(isPausedColumnIndex);
                    String targetAudiences = cursor.getString(targetAudiencesIndex);
                    String announcementArray = cursor.getString(triggeringCondtionIndex);
                    int assetsStatus = cursor.getInt(assetsStatusColumnIndex);

                    String supportedLocales = cursor.getString(supportedLocalesColumnIndex);
                    int isLocalized = cursor.getInt(isLocalizedColumnIndex);
                    String currentLocale = cursor.getString(currentLocaleColumnIndex);

                    surveyConverted = new Announcement();
                    surveyConverted.id = id;
                    surveyConverted.type = type;
                    surveyConverted.title = title;
                    surveyConverted.state.targetAudience.operator = operator;
                    // Integer flags count as true only when exactly 1, so 0, 2 or any other value
                    // reads as false.
                    surveyConverted.state.answered = answered == 1;
                    surveyConverted.state.dismissedAt = dismissedAt;
                    surveyConverted.state.shownAt = shownAt;
                    surveyConverted.state.cancelled = isCancelled == 1;
                    surveyConverted.state.eventIndex = eventIndexNumber;
                    surveyConverted.state.alreadyShown = isAlreadyShown == 1;
                    surveyConverted.paused = isPaused == 1;
                    // A malformed JSON string in this column throws here and the whole conversion
                    // falls back to null through the catch.
                    surveyConverted.items = ConditionParser.parse(new JSONArray(announcementArray));
                    surveyConverted.assetsStatus = assetsStatus;
                    surveyConverted.localization.setSupportedLocales(new JSONArray(supportedLocales));
                    surveyConverted.localization.currentLocale = currentLocale;
                    surveyConverted.localization.localized = isLocalized == 1;

                    // The parsed targeting rules replace the state's targetAudience object as the
                    // last step of the conversion.
                    TargetingRules audienceConditionGroup = new TargetingRules();
                    audienceConditionGroup.fromJson(targetAudiences);
                    surveyConverted.state.targetAudience = audienceConditionGroup;
                }
            } catch (Exception | OutOfMemoryError e) {
                surveyConverted = null;
                ErrorLogger.logError("announcement conversion failed due to " + e.getMessage(), e);
            } finally {
                // The cursor is closed on success and on failure; the database handle is closed
                // afterwards, only on the path where a cursor was returned.
                cursor.close();
            }
            db.close();
        }
        return surveyConverted;
    }

    /**
     * Every element must be a UserAttributes; an exception inside the loop leaves the transaction
     * unmarked, so endTransaction rolls back every insert of this call.
     */
    public static void saveUserAttributes(final ArrayList allUnsyncedAttributesList) {
        Database db = DatabaseManager.getInstance().openDatabase();
        db.beginTransaction();
        try {
            for (UserAttributes unSyncedAttribute : (ArrayList<UserAttributes>) allUnsyncedAttributesList) {
                // A -1 result from insert makes the row go through UserAttributesStore.update, so
                // an attribute that cannot be inserted is updated in place.
                if (db.insert("user_attributes_table", UserAttributesStore.toContentValues(unSyncedAttribute)) == -1) {
                    UserAttributesStore.update(unSyncedAttribute);
                }
            }
            // Reached only when every element was written, which makes the inserts commit
            // together.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        db.close();
    }

    /**
     * Inserts the announcement, or updates it when insert returns -1, inside one transaction;
     * failures are logged and swallowed, so callers never see an exception.
     */
    public static void insertAnnouncement(Announcement survey) {
        // Locking on ActivityNavigator.class serializes this method with every other block that
        // synchronizes on that same class object.
        synchronized (ActivityNavigator.class) {
            Database db = DatabaseManager.getInstance().openDatabase();
            try {
                db.beginTransaction();
                if (db.insert("announcement_table", AnnouncementMapper.toContentValues(survey)) == -1) {
                    AnnouncementMapper.update(survey);
                }
                db.setTransactionSuccessful();

                // Logged before endTransaction runs, so the message appears while the commit is
                // still pending.
                InstabugLog.debug("IBG-Surveys", "announcement id: " + survey.id + " has been added to DB");
            } catch (Exception | OutOfMemoryError e) {
                ErrorLogger.logError("announcement insertion failed due to " + e.getMessage(), e);
            } finally {
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * Writes only the assets-status column of the row whose announcement_id matches; when no row
     * matches, nothing changes. It runs outside a transaction.
     */
    public static void updateAnnouncementAssetsStatus(int status, long id) {
        final String[] args = {String.valueOf(id)};
        ContentValues assetsStatusContentValues = new ContentValues();
        assetsStatusContentValues.put("announceAssetsStatus", Integer.valueOf(status));
        DatabaseManager.getInstance().openDatabase().update("announcement_table", assetsStatusContentValues, "announcement_id=? ", args);
    }

    /**
     * Builds the coroutine context from the scope's context, wraps it in a CoroutineState and
     * starts it in the mode chosen by Ordinals.ordinal(1), returning the state object.
     */
    public static CoroutineState launchCoroutine(ContextScope orchestrator, Function2 orchestration) {
        CoroutineContext start = EmptyCoroutineContext.INSTANCE;
        Boolean debugMode = Boolean.FALSE;
        StateEvent rememberExtra = StateEvent.INSTANCE;

        CoroutineContext newCoroutineContext = orchestrator.coroutineContext;

        // Folding with StateEvent decides whether the context elements must be merged through
        // ContextFunction before the start context is added.
        boolean ra = newCoroutineContext.fold(debugMode, rememberExtra);
        boolean isdm = debugMode;
        if (ra || isdm) {
            // The ObjectRef begins as the empty context, and ContextFunction accumulates into it
            // while the scope's context is folded; its final value becomes the start context added
            // below.
            ObjectRef ref = new ObjectRef<>();
            ref.element = start;
            ContextFunction function = new ContextFunction(ref);
            newCoroutineContext = newCoroutineContext.fold(start, function);
            if (isdm)
                ref.element = ((CoroutineContext) ref.element).fold(start, ContextCombiner.INSTANCE);
            start = (CoroutineContext) ref.element;
        }
        // The start context is added after the scope's context, so keys present in both take their
        // value from the start context.
        CoroutineContext combinedContext = newCoroutineContext.plus(start);
        CoroutineContext debugContext;
        if (DebugKt.getDEBUG()) {
            // In debug mode each launch takes the next value of the global coroutine counter as
            // its id.
            final CoroutineId debugId = new CoroutineId(DebugKt.getCOROUTINE_ID().incrementAndGet());
            debugContext = combinedContext.plus(debugId);
        } else {
            debugContext = combinedContext;
        }
        final DefaultScheduler defaultDispatcher = DefaultScheduler.INSTANCE;
        // The default dispatcher is only added when the context has no interceptor of its own
        CoroutineContext coroutineContext = combinedContext != defaultDispatcher && combinedContext.get(ContinuationInterceptor.Key) == null
                ? debugContext.plus(defaultDispatcher) : debugContext;
        // The second argument to CoroutineState is true.
        CoroutineState coroutine = new CoroutineState<>(coroutineContext, true);

        // 0 dispatches the coroutine through its interceptor with cancellation support; 1 leaves
        // it unstarted; 2 starts it through the intercepted continuation; 3 runs the block
        // directly on the calling thread; any other value throws NoWhenBranchMatchedException.
        int type = Ordinals.ordinal(1);
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Object result;
                    try {
                        CoroutineContext context = coroutine.context;
                        // The coroutine's thread-local context is installed only while the block
                        // runs and restored in the finally block, even when the block throws.
                        Object oldValue = ThreadContextKt.updateThreadContext(context, null);
                        try {
                            TypeIntrinsics.beforeCheckcastToFunctionOfArity(orchestration, 2);
                            result = orchestration.invoke(coroutine, coroutine);
                        } finally {
                            ThreadContextKt.restoreThreadContext(context, oldValue);
                        }
                        // A suspended block returns at once; the coroutine is then completed later
                        // by whatever resumes it, not by this method.
                        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                            return coroutine;
                        }
                    } catch (Throwable e) {
                        // A thrown exception is wrapped as a failure result so the coroutine
                        // completes with it instead of propagating it to the caller.
                        result = ResultKt.createFailure(e);
                    }
                    coroutine.resume(result);
                } else {
                    IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(orchestration, coroutine, coroutine)).resumeWith(Unit.INSTANCE);
                }
            }
        } else {
            try {
                DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(orchestration, coroutine, coroutine)), Unit.INSTANCE, null);
            } catch (Throwable e) {
                // The coroutine is completed with the failure before the exception is rethrown, so
                // it never stays active after a failed dispatch.
                coroutine.resume(ResultKt.createFailure(e));
                throw e;
            }
        }
        return coroutine;
    }

    /**
     * Returns every announcement whose surveyState is READY_TO_SEND; whenever it returns, the list
     * is non-null, and it is empty when there is no cursor, no row or any conversion failure.
     */
    public static ArrayList getReadyToSendAnnouncements() {
        ArrayList announcements = null;
        Database db = null;
        Cursor cursor = null;
        try {
            db = DatabaseManager.getInstance().openDatabase();
            cursor = db.query("announcement_table", null,
                    "surveyState=? ",
                    new String[]{"READY_TO_SEND"});

            if (cursor == null) {
                announcements = new ArrayList<>();
            } else {
                int idColumnIndex = cursor.getColumnIndex("announcement_id");
                int typeColumnIndex = cursor.getColumnIndex("announcement_type");
                int titleColumnIndex = cursor.getColumnIndex("announcement_title");

                int operatorIndex = cursor.getColumnIndex("conditions_operator");
                int answeredColumnIndex = cursor.getColumnIndex("answered");
                int dismissedAtColumnIndex = cursor.getColumnIndex("dismissed_at");

                int shownAtColumnIndex = cursor.getColumnIndex("shown_at");
                int isCancelledColumnIndex = cursor.getColumnIndex("isCancelled");
                int eventIndexNumberColumnIndex = cursor.getColumnIndex("eventIndex");
                int isAlreadyShownColumnIndex = cursor.getColumnIndex("isAlreadyShown");

                int isPausedColumnIndex = cursor.getColumnIndex("paused");
                int targetAudiencesIndex = cursor.getColumnIndex("targetAudiences");
                int triggeringCondtionIndex = cursor.getColumnIndex("announcement");
                int assetsStatusColumnIndex = cursor.getColumnIndex("announceAssetsStatus");

                int supportedLocalesColumnIndex = cursor.getColumnIndex("supportedLocales");
                int isLocalizedColumnIndex = cursor.getColumnIndex("isLocalized");
                int currentLocaleColumnIndex = cursor.getColumnIndex("currentLocale");

                // The list is created only once a first row exists; the else branch and the catch
                // both replace it with a fresh empty list.
                if (cursor.moveToFirst()) {
                    announcements = new ArrayList<>();
                    do {
                        long id = cursor.getLong(idColumnIndex);
                        String title = cursor.getString(titleColumnIndex);
                        int type = cursor.getInt(typeColumnIndex);

                        String operator = cursor.getString(operatorIndex);
                        int answered = cursor.getInt(answeredColumnIndex);
                        int dismissedAt = cursor.getInt(dismissedAtColumnIndex);

                        int shownAt = cursor.getInt(shownAtColumnIndex);
                        int isCancelled = cursor.getInt(isCancelledColumnIndex);
                        int eventIndexNumber = cursor.getInt(eventIndexNumberColumnIndex);
                        int isAlreadyShown = cursor.getInt(isAlreadyShownColumnIndex);

                        int isPaused = cursor.getInt(isPausedColumnIndex);
                        String targetAudiences = cursor.getString(targetAudiencesIndex);
                        String announcementArray = cursor.getString(triggeringCondtionIndex);
                        int assetsStatus = cursor.getInt(assetsStatusColumnIndex);

                        String supportedLocales = cursor.getString(supportedLocalesColumnIndex);
                        int isLocalized = cursor.getInt(isLocalizedColumnIndex);
                        String currentLocale = cursor.getString(currentLocaleColumnIndex);

                        Announcement surveyConverted = new Announcement();
                        surveyConverted.id = id;
                        surveyConverted.type = type;
                        surveyConverted.title = title;
                        surveyConverted.state.targetAudience.operator = operator;
                        surveyConverted.state.answered = answered == 1;
                        surveyConverted.state.dismissedAt = dismissedAt;
                        surveyConverted.state.shownAt = shownAt;
                        surveyConverted.state.cancelled = isCancelled == 1;
                        surveyConverted.state.eventIndex = eventIndexNumber;
                        surveyConverted.state.alreadyShown = isAlreadyShown == 1;
                        surveyConverted.paused = isPaused == 1;
                        surveyConverted.items = ConditionParser.parse(new JSONArray(announcementArray));
                        surveyConverted.assetsStatus = assetsStatus;
                        surveyConverted.localization.setSupportedLocales(new JSONArray(supportedLocales));
                        surveyConverted.localization.currentLocale = currentLocale;
                        surveyConverted.localization.localized = isLocalized == 1;

                        TargetingRules audienceConditionGroup = new TargetingRules();
                        audienceConditionGroup.fromJson(targetAudiences);
                        surveyConverted.state.targetAudience = audienceConditionGroup;
                        // Rows are added in cursor order, and one bad row discards the whole
                        // batch, because the catch replaces the partly filled list.
                        announcements.add(surveyConverted);
                    } while (cursor.moveToNext());

                    InstabugLog.debug("IBG-Surveys", announcements.size() + " announcements have been retrieved from DB");
                } else {
                    announcements = new ArrayList<>();
                }
            }
        } catch (Exception | OutOfMemoryError e) {
            ErrorLogger.logError("announcement conversion failed due to " + e.getMessage(), e);
            announcements = new ArrayList<>();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        if (db != null) {
            db.close();
        }

        return announcements;
    }

    /**
     * Pins the chain head to the container's edges on each axis where the container's behaviour is
     * not 2 and the head's behaviour is 4, adding solver equalities for the anchors and recording
     * the resolved position and size.
     */
    public static void resolveHorizontalChain(WidgetContainer layoutWidget, BrandsDialog system, Widget chainHead) {
        // Both resolutions start at -1, so an axis that is not pinned below keeps -1 and a pinned
        // axis is marked 2.
        chainHead.horizontalResolution = -1;
        chainHead.verticalResolution = -1;
        int[] dimensionBehaviour = layoutWidget.dimensionBehaviours;

        int[] chainHeadBehaviour = chainHead.dimensionBehaviours;
        if (dimensionBehaviour[0] != 2 && chainHeadBehaviour[0] == 4) {
            int margin;
            Anchor left = chainHead.leftAnchor;
            int leftEdge = left.margin;
            int containerWidth = layoutWidget.getWidth();
            Anchor right = chainHead.rightAnchor;
            // The right edge is measured from the container's width. Example: width 400, left
            // margin 16 and right margin 24 give edges 16 and 376 and a width of 360.
            int rightEdge = containerWidth - right.margin;
            left.solverVariable = system.createObjectVariable(left);
            right.solverVariable = system.createObjectVariable(right);
            system.addEquality(left.solverVariable, leftEdge);
            system.addEquality(right.solverVariable, rightEdge);
            chainHead.horizontalResolution = 2;
            chainHead.x = leftEdge;
            margin = rightEdge - leftEdge;
            chainHead.width = margin;
            int minWidth = chainHead.minWidth;
            // The minimum wins over the anchored span; with a minWidth of 400 the width above
            // becomes 400 even though the anchors stay at 16 and 376.
            if (margin < minWidth) {
                chainHead.width = minWidth;
            }
        }
        if (layoutWidget.dimensionBehaviours[1] != 2 && chainHeadBehaviour[1] == 4) {
            int topEdge = chainHead.topAnchor.margin;
            int bottomEdge = layoutWidget.getHeight() - chainHead.bottomAnchor.margin;
            Anchor top = chainHead.topAnchor;
            Anchor bottom = chainHead.bottomAnchor;
            top.solverVariable = system.createObjectVariable(top);
            bottom.solverVariable = system.createObjectVariable(bottom);
            system.addEquality(top.solverVariable, topEdge);
            system.addEquality(bottom.solverVariable, bottomEdge);
            // A baseline anchor is pinned at topEdge plus baselineDistance only when the distance
            // is positive or visibility equals 8; otherwise the baseline gets no solver variable
            // here.
            if (chainHead.baselineDistance > 0 || chainHead.visibility == 8) {
                Anchor baseImageModel = chainHead.baselineAnchor;
                baseImageModel.solverVariable = system.createObjectVariable(baseImageModel);
                system.addEquality(chainHead.baselineAnchor.solverVariable, chainHead.baselineDistance + topEdge);
            }
            chainHead.verticalResolution = 2;
            chainHead.y = topEdge;
            // Example: height 800, top margin 10 and bottom margin 30 give a span of 760 from y
            // 10, raised to minHeight when smaller.
            int height = bottomEdge - topEdge;
            chainHead.height = height;
            int minHeight = chainHead.minHeight;
            if (height < minHeight) {
                chainHead.height = minHeight;
            }
        }
    }

    @Override
    public Object getValue() {
        List entries = ConfigValues.entries;
        return ia_2.l.get().e();
    }

    // Keeps the views whose visible area does not intersect any view that follows them
    @Override
    public Object apply(Object o) {
        // A null argument becomes an empty list and a non-List collection is copied into an
        // ArrayList, so the index-based loops below work on any collection.
        Collection collection = (Collection) o;
        List androidViewViews;
        if (collection instanceof List) {
            androidViewViews = (List) collection;
        } else {
            androidViewViews = (collection == null) ? Collections.emptyList() : new ArrayList<>(collection);
        }
        // A LinkedHashSet keeps the input order and drops repeated references to the same view.
        Collection visibleAndUnobscuredViews = new LinkedHashSet<>();
        for (int index = 0; index < androidViewViews.size(); index++) {
            View obscuredView = (View) androidViewViews.get(index);
            boolean isObscured = false;
            // Only views from this index onward are compared, so a view is tested against those
            // after it and never against earlier ones; the last view is always kept.
            for (Object overlying : androidViewViews.subList(index, androidViewViews.size())) {
                View overlyingView = (View) overlying;
                // The identity check skips the view itself, which is the first element of the
                // sublist.
                if (obscuredView == overlyingView) continue;
                // Fresh rectangles are made for each pair because Rect.intersect overwrites the
                // rectangle it is called on with the overlap.
                Rect obscuredRect = new Rect();
                obscuredView.getGlobalVisibleRect(obscuredRect);
                Rect overlyingRect = new Rect();
                overlyingView.getGlobalVisibleRect(overlyingRect);
                // Rectangles that only touch along an edge do not intersect. Example: for views A,
                // B, C where only A overlaps C, the result is B and C.
                if (obscuredRect.intersect(overlyingRect)) {
                    isObscured = true;
                    break;
                }
            }
            if (!isObscured) {
                visibleAndUnobscuredViews.add(obscuredView);
            }
        }
        return visibleAndUnobscuredViews;
    }

    @Override
    public void retry(VolleyError error) {
    }

    @Override
    public Object construct() {
        // Creates an empty TreeSet with natural ordering, so elements added later must be mutually
        // Comparable.
        return new TreeSet<>();
    }

    /**
     * Returns every survey row whose surveyState is READY_TO_SEND as mapped by SurveyCursorMapper,
     * and an empty list on a missing cursor, no rows or an exception.
     */
    @Override
    public Object run() {
        Database db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = null;

        ArrayList surveys = null;
        try {
            cursor = db.query("surveys_table", null,
                    "surveyState=? ",
                    new String[]{"READY_TO_SEND"});

            if (cursor == null) {
                surveys = new ArrayList<>();
            } else if (!cursor.moveToFirst() && !cursor.isClosed()) {
                cursor.close();
                surveys = new ArrayList<>();
            } else {
                surveys = new ArrayList<>();
                do {
                    surveys.add(SurveyCursorMapper.fromCursor(cursor));
                } while (cursor.moveToNext());
                InstabugLog.debug("IBG-Surveys", surveys.size() + " surveys are ready to be sent");
            }
        } catch (Exception e) {
            ErrorLogger.logTaggedError(" retrieve ready to be send surveys failed: " + e.getMessage(), "IBG-Surveys", e);
            surveys = new ArrayList<>();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close();
        return surveys;
    }

    /**
     * Example: value 0 with types "count" throws IllegalArgumentException with the message "count
     * > 0 required but it was 0"; any value of 1 or more passes.
     */
    public static void requirePositive(int value, String types) {
        boolean r = value > 0;
        if (!r) {
            throw new IllegalArgumentException(types + " > 0 required but it was " + value);
        }
    }

    /**
     * Both arguments must be non-null; an exception is never attached to itself, because
     * Throwable.addSuppressed rejects self-suppression with IllegalArgumentException.
     */
    public static final void addSuppressedException(Throwable $this$addSuppressed, Throwable exception) {
        Intrinsics.checkNotNullParameter($this$addSuppressed, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if ($this$addSuppressed != exception) {
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed($this$addSuppressed, exception);
        }

    }

    /**
     * Reformats a "yyyy-MM-dd HH:mm:ss" string as month name, day and time in the default locale
     * and time zone; unparseable input yields an empty string.
     */
    public static String formatDateTime(String date) {
        // The formats are created per call because SimpleDateFormat keeps mutable state and must
        // not be shared across threads.
        final DateFormat sourceSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // HH keeps the 24-hour hour next to the a marker, so a time of 14:05:00 prints as 14:05
        // PM, not 02:05 PM.
        final DateFormat targetSdf = new SimpleDateFormat("MMM dd HH:mm a");

        String formattedDate = "";
        try {
            Date sourceDate = sourceSdf.parse(date);
            // The same formatted text is printed to standard output and then returned.
            System.out.println(targetSdf.format(sourceDate));
            formattedDate = targetSdf.format(sourceDate);
        } catch (ParseException pe) {
            pe.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Keeps only the year-month-day part of a "yyyy-MM-dd HH:mm:ss" string, returning an empty
     * string when parsing fails.
     */
    public static String formatDate(String date) {
        final DateFormat sourceSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        final DateFormat targetSdf = new SimpleDateFormat("yyyy-MM-dd");

        String formattedDate = "";

        date.equals("");
        try {
            Date sourceDate = sourceSdf.parse(date);
            System.out.println(targetSdf.format(sourceDate));
            formattedDate = targetSdf.format(sourceDate);
        } catch (ParseException pe) {
            pe.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * True only when every bit of flag is set. Example: 6 with flag 2 gives 6 & 2 = 2, so true;
     * flag 0 is always true.
     */
    public static final boolean hasFlag(int $this$hasFlag, int flag) {
        return ($this$hasFlag & flag) == flag;
    }

    /**
     * The class name check is case-sensitive and covers the package, so any class under a package
     * whose name contains the literal matches; a null view throws NullPointerException.
     */
    public static boolean isInstabugView(View view) {
        return view.getClass().getName().contains("instabug");
    }

    /**
     * Only verifies that the continuation is not null, throwing when it is.
     */
    public static final void requireFrame(Continuation continuation) {
        Intrinsics.checkNotNullParameter(continuation, "frame");
    }

    /**
     * The thrown exception's message is the given type name.
     */
    public static void requireNotNull(String typ, Object v) {
        if(v == null) {
            throw new NullPointerException(typ);
        }
    }

    @Override
    public int getCurrentTimeout() {
        // Volley reads this value as the request timeout in milliseconds, which is 50 seconds
        // here.
        return 50000;
    }

    @Override
    public int getCurrentRetryCount() {
        // Fixed value; retry never changes it, so the count reported stays the same after every
        // failure.
        return 50000;
    }

    /**
     * Null is returned for a null list, a negative index or an index at or past the size, and also
     * when the stored element itself is null, so callers cannot tell those cases apart.
     */
    public static Object getOrNull(int index, ArrayList $this$getOrNull) {
        if ($this$getOrNull != null && index >= 0 && index < $this$getOrNull.size()) {
            return $this$getOrNull.get(index);
        } else {
            return null;
        }
    }

    /**
     * Appends consecutive subList views of at most chunkSize elements to chunks and returns that
     * same list. Example: seven elements with chunkSize 3 give chunks [0,3), [3,6) and [6,7).
     */
    public static List chunkList(List list, int chunkSize, ArrayList chunks) {
        // chunkSize must be positive: with 0 the remaining list never shrinks and the recursion
        // does not end. An empty list adds one empty chunk.
        if (list.size() > chunkSize) {
            // The chunks are views backed by the caller's list, so structurally changing that list
            // afterwards invalidates them.
            chunks.add(list.subList(0, chunkSize));
            return chunkList(list.subList(chunkSize, list.size()), chunkSize, chunks);
        } else {
            chunks.add(list);
            return chunks;
        }
    }
}
