/*
 * Parcelable model of a service problem, passed between the request screens as an intent extra.
 * writeToParcel packs the seventeen string fields into one string array, then writes the three
 * lists. The Parcel constructor unpacks them by fixed index and reads the lists back in the same
 * order. The array slot of each field and the order of the three lists are the layout contract
 * between the two methods, so a new field must be added at the same position in both.
 */
package p2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A service problem (issue) the user can pick, with its flags, appointment days, helps and prices.
 * The old consumer-request flow hands it from screen to screen as an intent extra.
 */
public class ProblemItem implements Parcelable {
    public String name, id, type, description, chargeText, cover, brandId, isAddressRequired, isPaymentRequired,
            isHelp, isDescription, isDealerRequired, isModelRequired, urlParam, issueCode, queryTemplate, code;
    /**
     * The lists start empty so a freshly built item never has null lists, but the Parcel
     * constructor replaces them with whatever was written.
     */
    public ArrayList appointmentDays = new ArrayList(), helps = new ArrayList(), prices = new ArrayList();

    public static final Creator<ProblemItem> CREATOR = new Creator<ProblemItem>() {
        @Override
        public ProblemItem createFromParcel(Parcel in) {
            return new ProblemItem(in);
        }

        @Override
        public ProblemItem[] newArray(int size) {
            return new ProblemItem[size];
        }
    };

    public ProblemItem() {
    }

    public ProblemItem(Parcel in) {
        // The array always has seventeen entries, because writeToParcel writes the same fixed set,
        // null fields included.
        String[] values = in.createStringArray();
        // Indices follow the write order: name is 0, urlParam 13 and code 16.
        name = values[0];
        id = values[1];
        type = values[2];
        description = values[3];
        chargeText = values[4];
        cover = values[5];
        brandId = values[6];
        isAddressRequired = values[7];
        isPaymentRequired = values[8];
        isHelp = values[9];
        isDescription = values[10];
        isDealerRequired = values[11];
        isModelRequired = values[12];
        urlParam = values[13];
        issueCode = values[14];
        queryTemplate = values[15];
        code = values[16];
        // The class loader lets Parcelable elements of the lists be recreated; the lists are read
        // in the written order: appointment days, helps, prices.
        appointmentDays = in.readArrayList(ProblemItem.class.getClassLoader());
        helps = in.readArrayList(ProblemItem.class.getClassLoader());
        prices = in.readArrayList(ProblemItem.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Moving a field in this array shifts every later index the constructor reads.
        dest.writeStringArray(new String[]{name, id, type, description, chargeText, cover, brandId, isAddressRequired,
                isPaymentRequired, isHelp, isDescription, isDealerRequired, isModelRequired, urlParam, issueCode, queryTemplate, code});
        // writeList throws a RuntimeException for an element type Parcel cannot write.
        dest.writeList(appointmentDays);
        dest.writeList(helps);
        dest.writeList(prices);
    }
}
