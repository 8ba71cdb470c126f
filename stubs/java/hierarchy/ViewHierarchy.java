package hierarchy;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

/** Stand-in for the bug-report SDK's view-hierarchy node (the SDK is not served by a registry). */
public final class ViewHierarchy {
    public String id;
    public View view;
    public Bitmap bitmap;
    public Uri imageUri;
    public final ArrayList<ViewHierarchy> children = new ArrayList<>();
}
