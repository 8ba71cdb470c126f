/*
 * Binds the items of one announcement group to RecyclerView rows, each showing a title, a
 * description and, unless the group hides images, an image. For each bound row it fetches the item
 * from the group's item list and fills the text views. It then looks up the item's stored asset
 * path in the announcement assets table, keyed by the item's id and the group's id. If a path is
 * found it is handed to g_2 together with the row's image view; otherwise a placeholder drawable
 * is shown. A null group or a null item list gives zero rows.
 */
package app.announcements;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;
import com.instabug.library.util.g_2;

import app.db.Database;
import app.db.DatabaseManager;

import valralin.ErrorLogger;

import models.Announcement;
import models.AnnouncementItem;

public final class AnnouncementsAdapter extends RecyclerView.Adapter {

    /**
     * Created once from the hosting activity and reused for every row that is created.
     */
    public final LayoutInflater inflater;
    /**
     * Supplies both the rows, through its item list, and the hideImages switch. It may be null, in
     * which case getItemCount reports no rows.
     */
    public final Announcement announcementGroup;


    public AnnouncementsAdapter(FragmentActivity context, Announcement announcementGroup) {
        inflater = LayoutInflater.from(context);
        this.announcementGroup = announcementGroup;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent so that the layout's params apply, but it is not
        // attached: RecyclerView attaches it itself.
        return new ItemViewHolder(inflater.inflate(R.layout.instabug_announcement_new_feature_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder instances.
        ItemViewHolder col = (ItemViewHolder) holder;

        // A null title or description is set as empty text, so a recycled row does not keep the
        // previous item's text.
        if (getItem(position) != null) {
            if (col.titleView != null) {
                col.titleView.setText(getItem(position).title != null ? getItem(position).title : "");
            }

            if (col.descriptionView != null) {
                col.descriptionView.setText(getItem(position).description != null ? getItem(position).description : "");
            }

        }

        if (getItem(position) != null && announcementGroup != null) {
            // When images are hidden the image view is set to GONE and no database lookup is made
            // for the row.
            if (announcementGroup.hideImages) {

                if (col.imageView != null)
                    col.imageView.setVisibility(View.GONE);
            } else {

                long announcementId = announcementGroup.id;
                long assetId = getItem(position).id;
                String imageUrl = null;
                // A database handle is opened for each bound row that shows an image, and it is
                // closed once the cursor is done.
                Database database = DatabaseManager.getInstance().openDatabase();
                Cursor resultCursor = null;
                try {
                    // The first placeholder is bound to the item's id and the second to the
                    // group's id, in the same order as the arguments array.
                    resultCursor = database.query("announcement_assets_table", null,
                            "asset_id=?  AND announcement_item_id=? ", new String[]{String.valueOf(assetId), String.valueOf(announcementId)});

                    // Only the first matching row is read. A null asset_path leaves imageUrl null,
                    // so the placeholder is shown.
                    if (resultCursor != null && resultCursor.moveToFirst()) {
                        String assetPath = resultCursor.getString(resultCursor.getColumnIndex("asset_path"));

                        if (assetPath != null) {
                            imageUrl = assetPath;
                        }


                    }

                } catch (Exception e) {
                    // A failed lookup is logged and treated like a missing asset, so the row falls
                    // back to the placeholder.
                    ErrorLogger.e("Retrieving assets path for announcement failed due to: " + e.getMessage(), "IBG-Surveys", e);
                } finally {
                    // The finally block closes the cursor whether the query succeeded or threw.
                    if (resultCursor != null) {
                        resultCursor.close();
                    }
                }
                database.close();

                if (col.imageView != null) {
                    if (imageUrl != null) {
                        new g_2(col.imageView, 0).execute(new String[]{imageUrl});

                    } else {
                        // Used when there is no matching asset row, the stored path is null, or
                        // the lookup failed.
                        col.imageView.setImageResource(R.drawable.ibg_survey_ic_star_icon_placholder);
                    }
                }
            }
        }




    }


    @Override
    public final int getItemCount() {
        // Guards both a missing group and a missing item list, so the adapter shows an empty list
        // instead of failing.
        if (announcementGroup == null || announcementGroup.items == null)
            return 0;

        return announcementGroup.items.size();
    }

    /**
     * Returns null when the item list is null. Otherwise the position must lie within the list's
     * size.
     */
    public final AnnouncementItem getItem(int i) {

        return announcementGroup.items == null ? null : announcementGroup.items.get(i);
    }

    @Override
    public final long getItemId(int position) {
        // Each item's id is its adapter position, so ids change whenever items are inserted or
        // removed.
        return position;
    }


    /**
     * Looks up the three child views once per created row; onBindViewHolder tolerates any of them
     * being absent from the layout.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final TextView descriptionView;
        public final ImageView imageView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.new_feature_title);
            descriptionView = itemView.findViewById(R.id.new_feature_description);
            imageView = itemView.findViewById(R.id.new_feature_img);
        }
    }

}
