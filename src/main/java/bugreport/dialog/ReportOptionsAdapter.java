/*
 * Adapts the public options list into rows of a list, inflating one row layout per option and
 * reusing rows through a view holder kept in the row's tag. Each row shows the title, the subtitle
 * only when it is non-empty (with a type-based spoken description from
 * OptionAccessibilityDelegate), and either an accent-tinted icon or no icon with tightened text
 * margins. When AccessibilityHelper reports support, taps on the text views are forwarded to the
 * parent list as item clicks.
 */
package bugreport.dialog;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import accessibility.AccessibilityHelper;

import app.core2.AppContext;

import com.almelor.onedios.R;

import java.util.ArrayList;

public final class ReportOptionsAdapter extends BaseAdapter {
    /**
     * Positions index straight into this list, and getItemId returns the position, so ids follow
     * order rather than item identity.
     */
    public ArrayList<ReportItem> options = new ArrayList<>();

    @Override
    public int getCount() {
        return this.options.size();
    }

    @Override
    public Object getItem(int position) {
        return this.options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    @SuppressLint({"ERADICATE_INCONSISTENT_SUBCLASS_RETURN_ANNOTATION"})
    public View getView(int position, View view, ViewGroup viewGroup) {
        View convertView = view;
        // Without a parent there is no context to inflate with, so no row is produced.
        if (viewGroup == null) {
            return null;
        }
        final OptionViewHolder optionViewHolder;
        if (convertView == null) {
            // attachToRoot is false because the list attaches the row itself. The holder is stored
            // in the tag so recycled rows skip the id lookups.
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ib_dialog_list_item, viewGroup, false);
            optionViewHolder = new OptionViewHolder(convertView);
            convertView.setTag(optionViewHolder);
        } else {
            optionViewHolder = (OptionViewHolder) convertView.getTag();
        }

        // The anonymous listener below captures these, so they must be effectively final.
        final View finalConvertView = convertView;
        final int referenceToSelfPosition = position;
        // Taps on the text views are forwarded to performItemClick, with the row position as both
        // position and id, matching getItemId. The listener is reassigned on every bind, so a
        // recycled row always reports its current position.
        if ((viewGroup instanceof AbsListView) && AccessibilityHelper.isSupported()) {
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((AbsListView) viewGroup).performItemClick(finalConvertView, referenceToSelfPosition, (long) referenceToSelfPosition);
                }
            };
            if (optionViewHolder.titleView != null) {
                optionViewHolder.titleView.setOnClickListener(listener);
            }
            if (optionViewHolder.descriptionView != null) {
                optionViewHolder.descriptionView.setOnClickListener(listener);
            }

        }

        ReportItem option = options.get(referenceToSelfPosition);
        TextView titleView = optionViewHolder.titleView;
        if (titleView != null) {
            titleView.setText(option.title);
        }

        TextView descriptionView = optionViewHolder.descriptionView;
        if (descriptionView != null) {
            // isEmpty treats both null and "" as no subtitle, and hides the view instead of
            // leaving a blank line.
            if (TextUtils.isEmpty(option.subtitle)) {
                descriptionView.setVisibility(View.GONE);
            } else {
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.setText(option.subtitle);
                ViewCompat.setAccessibilityDelegate(descriptionView, new OptionAccessibilityDelegate(this, option));
            }
        }

        ImageView imageView = optionViewHolder.icon;
        if (imageView != null) {
            // Resource id 0 never names a resource, so it marks an option without an icon. SRC_IN
            // tints the icon's shape with the accent colour.
            if (option.iconRes != 0) {
                imageView.setImageResource(option.iconRes);
                imageView.setVisibility(View.VISIBLE);
                imageView.getDrawable().setColorFilter(AppContext.getAccentColor(), PorterDuff.Mode.SRC_IN);
            } else {
                imageView.setVisibility(View.GONE);
                View title = optionViewHolder.titleView;
                if (!(title == null || title.getLayoutParams() == null || !(optionViewHolder.titleView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams))) {
                    ViewGroup.MarginLayoutParams titleParams = (ViewGroup.MarginLayoutParams) optionViewHolder.titleView.getLayoutParams();
                    // With the icon gone, the title's margins are cleared so the text starts at
                    // the row edge.
                    titleParams.setMargins(0, 0, 0, 0);
                    optionViewHolder.titleView.requestLayout();
                }

                TextView description = optionViewHolder.descriptionView;
                if (!(description == null || description.getLayoutParams() == null || !(optionViewHolder.descriptionView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams))) {
                    ViewGroup.MarginLayoutParams descriptionParams = (ViewGroup.MarginLayoutParams) optionViewHolder.descriptionView.getLayoutParams();
                    // setMargins takes pixels, so this top gap is 4 px whatever the screen
                    // density.
                    descriptionParams.setMargins(0, 4, 0, 0);
                    optionViewHolder.descriptionView.requestLayout();
                }

            }
        }
        return convertView;
    }

    /**
     * Caches the three child lookups for one row. Any of them is null if the layout lacks that id,
     * which is why every use is null-checked.
     */
    public static final class OptionViewHolder {
        public final TextView titleView;
        public final TextView descriptionView;
        public final ImageView icon;

        public OptionViewHolder(View view) {
            this.icon = (ImageView) view.findViewById(R.id.instabug_prompt_option_icon);
            this.titleView = (TextView) view.findViewById(R.id.instabug_prompt_option_title);
            this.descriptionView = (TextView) view.findViewById(R.id.instabug_prompt_option_description);
        }
    }
}
