/*
 * Gives an option's description view a spoken description chosen by the option's type, with the
 * app name filled in where the text refers to it. Type 0 describes something broken, 1 new ideas,
 * 3 help and support, and 5 a feature request.
 */
package bugreport.dialog;

import android.content.Context;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.core2.AppContext;

public final class OptionAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final ReportOptionsAdapter adapter;
    public final ReportItem option;

    public OptionAccessibilityDelegate(ReportOptionsAdapter adapter, ReportItem option) {
        this.adapter = adapter;
        this.option = option;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // This also serves as the app-name fallback: with no AppContext.context the %s becomes
        // empty, giving for example "Request a new feature for ".
        String str = "";
        int i = option.type;
        // Types other than 0, 1, 3 and 5 skip every branch, so the content description is set to
        // an empty string.
        if (i != 0) {
            if (i == 1) {
                Object[] objArr = new Object[1];
                Context context = AppContext.context;
                if (context != null) {
                    str = context.getApplicationInfo().name;
                }
                objArr[0] = str;
                str = String.format("New ideas or enhancements for %s", objArr);
            } else if (i == 3) {
                str = "Help, support and other inquiries";
            } else if (i == 5) {
                Object[] objArr2 = new Object[1];
                Context context = AppContext.context;
                if (context != null) {
                    str = context.getApplicationInfo().name;
                }
                objArr2[0] = str;
                str = String.format("Request a new feature for %s", objArr2);
            }

        } else {
            Object[] objArr3 = new Object[1];
            Context context = AppContext.context;
            if (context != null) {
                str = context.getApplicationInfo().name;
            }
            objArr3[0] = str;
            str = String.format("Something in %s is broken or doesn’t work as expected", objArr3);
        }
        // The content description is what a screen reader announces for the node, in place of the
        // visible subtitle text.
        info.setContentDescription(str);
    }
}
