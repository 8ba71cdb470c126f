/*
 * Serializable option node with display text, an icon resource, an expanded flag, parent and
 * children links, a rank and a type.
 */
package bugreport.dialog;

import android.annotation.SuppressLint;

import java.io.Serializable;
import java.util.ArrayList;

public class ReportItem implements Serializable {

    public int seed;
    public String title;
    public String subtitle;
    public int iconRes;
    public boolean expanded;
    public ArrayList<ReportItem> children;
    public ReportItem parent;
    public int rank;
    public int type;

    @Override
    @SuppressLint("ERADICATE_INCONSISTENT_SUBCLASS_PARAMETER_ANNOTATION")
    public final boolean equals(Object obj) {
        // Equality looks only at type, so two items with the same type but different titles are
        // equal. Any other object, null included, falls back to identity and is therefore unequal.
        if (obj instanceof ReportItem) {
            ReportItem item = (ReportItem) obj;
            return this.type == item.type;
        }
        return super.equals(obj);
    }

    @Override
    public final int hashCode() {
        // Fields are folded as 31*result+value starting from 13. A null title or subtitle is
        // skipped rather than hashed, so all-zero numbers with null texts give 13*31^5 =
        // 372178963.
        int result = 13;
        result = 31 * result + seed;
        result = 31 * result + iconRes;
        result = 31 * result + (expanded ? 1 : 0);
        result = 31 * result + rank;
        result = 31 * result + type;
        if (title != null) {
            result = 31 * result + title.hashCode();
        }
        if (subtitle != null) {
            result = 31 * result + subtitle.hashCode();
        }

        return result;
    }
}
