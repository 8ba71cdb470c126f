/*
 * Runs one of two deferred actions chosen by kind: kind 0 clears the cache directory of a Context
 * payload, and any other kind passes a SurveyPlugin payload to SurveyPlugin.e.
 */
package app.viewhierarchy;

import android.content.Context;
import com.instabug.survey.SurveyPlugin;
import inspection.CacheUtils;
import kotlin.jvm.internal.Intrinsics;
import media.FileLocator;

public final class SurveyContextTask implements Runnable {
    public final int kind;
    public final Object payload;

    @Override public final void run() {
        int i = this.kind;
        java.lang.Object obj = this.payload;
        switch (i) {
            case 0:
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "$context");
                FileLocator.cleanDirectory(CacheUtils.getCacheDirectory(context));
                return;
            // Covers every kind but 0; a payload that is not a SurveyPlugin throws
            // ClassCastException.
            default:
                SurveyPlugin.e((SurveyPlugin) obj);
                return;
        }
    }

    public SurveyContextTask(int i, Object payload) {
        this.kind = i;
        this.payload = payload;
    }
}
