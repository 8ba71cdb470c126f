/*
 * Parcelable pair of an appointment day label and the url_param sent when that day is picked.
 * CREATOR and the Parcel constructor rebuild it from an Intent extra, reading appointmentDay then
 * urlParam in the order writeToParcel writes them.
 */
package p2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One appointment day offered for a request, with the url_param that selects it.
 */
public class AppointmentDate implements Parcelable {
    public String appointmentDay;
    public String urlParam;

    public static final Creator<AppointmentDate> CREATOR = new Creator<AppointmentDate>() {
        @Override
        public AppointmentDate createFromParcel(Parcel in) {
            return new AppointmentDate(in);
        }

        @Override
        public AppointmentDate[] newArray(int size) {
            return new AppointmentDate[size];
        }
    };

    public AppointmentDate() {
    }

    /**
     * The read order must match writeToParcel, or the day and param values swap.
     */
    public AppointmentDate(Parcel in) {
        appointmentDay = in.readString();
        urlParam = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both fields may be null, since writeString and readString carry null through.
        dest.writeString(appointmentDay);
        dest.writeString(urlParam);
    }
}
