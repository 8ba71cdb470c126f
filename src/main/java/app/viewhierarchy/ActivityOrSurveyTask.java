/*
 * Runs one of three deferred actions chosen by kind: clearing an activity's cache directory,
 * copying the saved email into a comment presenter's draft, or handing a context to
 * SurveyPlugin.b.
 */
package app.viewhierarchy;

import android.app.Activity;
import android.content.Context;
import app.featurerequest.comment.CommentPresenter;
import com.instabug.survey.SurveyPlugin;
import event.log.UserInfoStore;
import inspection.CacheUtils;
import kotlin.jvm.internal.Intrinsics;
import media.FileLocator;

public final class ActivityOrSurveyTask implements Runnable {
    public final int kind;
    public final Object payload;

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        // The payload type must match kind (0 Activity, 1 CommentPresenter, anything else
        // Context), or the cast throws ClassCastException.
        switch(kind) {
            case 0: {
                Intrinsics.checkNotNullParameter((Activity)payload, "$activity");
                FileLocator.cleanDirectory(CacheUtils.getCacheDirectory(((Context)((Activity)payload))));
                return;
            }
            case 1: {
                CommentPresenter commentPresenter = (CommentPresenter)payload;
                // Throws NullPointerException when the payload is null, before the draft is
                // touched.
                commentPresenter.getClass();
                commentPresenter.draftEmail = UserInfoStore.getSavedEmail();
                return;
            }
            default: {
                SurveyPlugin.b((Context)payload);
                return;
            }
        }
    }

    public ActivityOrSurveyTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
