/*
 * Groups static helpers and three callback implementations that share no state and work only on
 * their arguments. There is a text-colour setter and an image tinter. A cursor-to-TransportContext
 * converter and a task continuation that ignores its input follow. Two lookups turn five integer
 * states into names and a third turns names back into states. An extractor reports the device form
 * factor for a library version component.
 */
package app.search.listeners;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import app.core3.AppPreferences;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class AppHelpers implements la.f_2.a_2, Continuation, LibraryVersionComponent.VersionExtractor<Context> {
    /**
     * Sets the button to the literal colour value, then resolves retColor as a colour resource id
     * and returns it; the two colours are unrelated.
     */
    public static int applyTextColor(TextView button, int color, Context context, int retColor) {
        button.setTextColor(color);
        return context.getResources().getColor(retColor);
    }

    public static void applyColorFilter(AppPreferences app, ImageView image) {
        String text = app.getHeaderTv();
        // Color.parseColor throws IllegalArgumentException for a header colour string it cannot
        // parse.
        image.setColorFilter(Color.parseColor(text));
    }

    @Override
    public Object apply(Object cursor) {
        // Columns are read by index: 1 is the backend name, 2 an int mapped through
        // PriorityMapping, 3 Base64 extras; column 0 is not read and the cursor is left open for
        // its owner.
        Cursor cursor1 = (Cursor) cursor;
        ArrayList contactsList = new ArrayList<>();
        while (cursor1.moveToNext()) {
            TransportContext.Builder builder = TransportContext.builder();
            builder.setBackendName(cursor1.getString(1));
            builder.setPriority(PriorityMapping.valueOf(cursor1.getInt(2)));
            String encoded = cursor1.getString(3);
            // A null extras column stays null instead of being decoded; flag 0 is Base64.DEFAULT.
            builder.setExtras(encoded == null ? null : Base64.decode(encoded, 0));
            contactsList.add(builder.build());
        }
        return contactsList;
    }

    @Override
    public Object then(Task session) {
        Object value = ja.l_2.c;
        // Completes with -1 whatever the task produced.
        return Integer.valueOf(-1);
    }

    /**
     * Maps states 1 to 5 to their names; stateFromName is the inverse, e.g. 3 gives
     * "LOGS_READY_TO_BE_UPLOADED" and that name gives back 3.
     */
    public static String stateName(int state) {
        switch (state) {
            case 1:
                return "WAITING_ATTACHMENT_MESSAGE";
            case 2:
                return "READY_TO_BE_SENT";
            case 3:
                return "LOGS_READY_TO_BE_UPLOADED";
            case 4:
                return "SENT";
            case 5:
                return "NOT_AVAILABLE";
            default:
                throw null;
        }
    }

    /**
     * Same table, but an out-of-range state such as 0 returns the four-letter string "null", not a
     * null reference.
     */
    public static String stateNameOrNull(int state) {
        switch (state) {
            case 1:
                return "WAITING_ATTACHMENT_MESSAGE";
            case 2:
                return "READY_TO_BE_SENT";
            case 3:
                return "LOGS_READY_TO_BE_UPLOADED";
            case 4:
                return "SENT";
            case 5:
                return "NOT_AVAILABLE";
            default:
                return "null";
        }
    }

    /**
     * Matching is exact and case-sensitive; a null name throws NullPointerException and an unknown
     * name throws IllegalArgumentException that includes the name.
     */
    public static int stateFromName(String name) {
        if (name != null) {
            if (name.equals("WAITING_ATTACHMENT_MESSAGE")) {
                return 1;
            }
            if (name.equals("READY_TO_BE_SENT")) {
                return 2;
            }
            if (name.equals("LOGS_READY_TO_BE_UPLOADED")) {
                return 3;
            }
            if (name.equals("SENT")) {
                return 4;
            }
            if (name.equals("NOT_AVAILABLE")) {
                return 5;
            }
            throw new IllegalArgumentException("No enum constant com.instabug.chat.model.b.a.".concat(name));
        }
        throw new NullPointerException("Name is null");
    }

    @Override
    public String extract(Context context) {
        // Checks run in a fixed order, so a device reporting both TV and watch features yields
        // "tv"; automotive is only queried from API 23 and embedded from API 26, and a device
        // matching none gets an empty string.
        int i = Build.VERSION.SDK_INT;
        PackageManager packageManager = context.getPackageManager();
        if (packageManager.hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        }
        if (packageManager.hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        }
        if (i >= 23 && packageManager.hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        }
        if (i >= 26 && packageManager.hasSystemFeature("android.hardware.type.embedded")) {
            return "embedded";
        }
        return "";
    }
}
