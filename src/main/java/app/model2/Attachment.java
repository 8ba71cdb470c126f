/*
 * Parcelable record of a file's name, local path, MIME type and URL, so it can be put in an Intent
 * or Bundle and rebuilt through CREATOR.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

public class Attachment implements Parcelable {
    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel in) {
            return new Attachment(in);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };
    public String fileName;
    public String filePath;
    public String mimeType;
    public String url;

    public Attachment() {
    }

    /**
     * Reads the four strings in the order writeToParcel writes them. Changing the order on one
     * side only would shift every value into the wrong field.
     */
    public Attachment(Parcel in) {
        this.fileName = in.readString();
        this.filePath = in.readString();
        this.mimeType = in.readString();
        this.url = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileName);
        dest.writeString(this.filePath);
        dest.writeString(this.mimeType);
        dest.writeString(this.url);
    }
}
