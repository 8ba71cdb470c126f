/*
 * Binds help entries or their replies into a RecyclerView, choosing both the row layout and the
 * binding branch from the type string given at construction. For "HelpList" rows whose address is
 * "IMAGE", it fills a ViewPager with the item's tags and starts a Timer. Each tick of that Timer
 * goes through BannerTimerTask to BannerSlideTask, which reads and advances the adapter's
 * bannerUrls and bannerIndex, and onViewRecycled cancels the Timer. Other help rows, and reply
 * rows with a state, get click listeners that call HelpListener.onItemAction.
 */
package app.adapters3;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.almelor.onedios.R;

import app.adapters2.BannerPagerAdapter;
import app.base.BaseActivity;
import app.model2.SearchResult;

import java.util.ArrayList;
import java.util.Timer;

public final class HelpAdapter extends RecyclerView.Adapter {
    /**
     * Holds the tags of whichever image row was bound or clicked last. BannerSlideTask checks
     * bannerIndex against this list's size.
     */
    public ArrayList<String> bannerUrls = new ArrayList<>();
    /**
     * Next banner page to show, shared by every banner row of this adapter. BannerSlideTask resets
     * it to 0 once it reaches bannerUrls.size().
     */
    public int bannerIndex = 0;
    public final ArrayList<SearchResult> items;
    public final Context context;
    /**
     * Drives both onCreateViewHolder and onBindViewHolder. Only "HelpList" and "RepliesList" are
     * matched by their switches.
     */
    public final String type;
    public final HelpListener listener;
    /**
     * Last view inflated by onCreateViewHolder. Each call overwrites it, and it is then handed to
     * the new holder.
     */
    public View itemView;

    /**
     * Row-tap callback. Help rows pass the item's zipCode as the second argument, and reply rows
     * pass an empty string.
     */
    public interface HelpListener {
        void onItemAction(SearchResult item, String type);
    }

    public HelpAdapter(ArrayList<SearchResult> items, Context context, HelpListener  listener , String type) {
        this.items = items;
        this.listener = listener;
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (type) {
            case "HelpList":
                // Inflating with a null root means the row's own root layout_width and
                // layout_height attributes are not applied against the RecyclerView.
                itemView = LayoutInflater.from(context).inflate(R.layout.item_helps_rv, null);
                break;
            case "RepliesList":
                itemView = LayoutInflater.from(context).inflate(R.layout.item_replies_rv, null);
                break;
        }
        // HelpHolder looks up the fields for both layouts at once. findViewById returns null for
        // ids the inflated layout lacks, so each bind branch uses only its own set of fields.
        return new HelpHolder(itemView);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Every holder created here is a HelpHolder, so this cast holds. Cancelling the timer
        // keeps a recycled image row from sliding its pager after the holder shows another item.
        HelpHolder helpHolder = (HelpHolder) holder;
        if (helpHolder.bannerTimer != null) {
            helpHolder.bannerTimer.cancel();
            helpHolder.bannerTimer = null;
        }
    }

    /**
     * Always 0, because the two layouts are chosen by the adapter-wide type rather than per
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchResult item = items.get(position);

        switch (type) {
            case "RepliesList":

                // Clearing the text in the else branch keeps a reused holder from showing the
                // previous row's message.
                if (!item.title.equals("") && item.title != null && item. title!= "null" && item.title != "" && !item.title.isEmpty()) {
                    ((HelpHolder) holder).messageText.setText(item.title);

                }else{
                    ((HelpHolder) holder).messageText.setText("");

                }
                if (!item.type.equals("") && item.type != null && item.type!= "null" && item.type != "" && !item.type.isEmpty()) {
                    ((HelpHolder) holder).createdAtText.setText(item.type);

                }else{
                    ((HelpHolder) holder).createdAtText.setText("");

                }
                // The replies block becomes visible when this condition holds and gone otherwise,
                // so visibility is reset on every bind.
                if (!item.title.isEmpty() && item.title!= null && (item.title != "null" || !item.type.isEmpty()) && item.type != null && item.type != "null") {
                    ((HelpHolder) holder).repliesLayout.setVisibility(View.VISIBLE);

                }else{
                    ((HelpHolder) holder).repliesLayout.setVisibility(View.GONE);
                }
                // A reply row with a null state gets no file tap target. Otherwise, a tap reports
                // this position through ItemClickListener.
                if (item.state==null){
                    ((HelpHolder) holder).fileClickView.setVisibility(View.GONE);
                }else {
                    ((HelpHolder) holder).fileClickView.setVisibility(View.VISIBLE);
                    ((HelpHolder) holder).fileClickView.setOnClickListener(new ItemClickListener(this, position));

                }
                break;

            case "HelpList":

                // Set when the title or type fills in any text. If neither does, the header card
                // is hidden below.
                boolean dataFound = false;

                if (!item.title.equals("") && item.title != null && item. title!= "null" && item.title != "" && !item.title.isEmpty()) {
                    ((HelpHolder) holder).nameText.setText(item.title);
                    dataFound = true;
                }else{
                    ((HelpHolder) holder).nameText.setText("");
                }

                if (!item.type.equals("") && item.type != null && item.type!= "null" && item.type != "" && !item.type.isEmpty()) {
                    ((HelpHolder) holder).descriptionText.setText(item.type);
                    dataFound = true;
                }else{
                    ((HelpHolder) holder).descriptionText.setText("");
                }

                if (dataFound) {
                    ((HelpHolder) holder).headerCard.setVisibility(View.VISIBLE);
                } else {
                    ((HelpHolder) holder).headerCard.setVisibility(View.GONE);
                }


                BaseActivity.logDebug("getData3", item.address);
                // An address of exactly "IMAGE" turns the row into a banner. Any other value shows
                // the tappable help view instead.
                if (item.address.equals("IMAGE")){
                    // Replaces the adapter-wide list with this row's tags. From then on,
                    // BannerSlideTask wraps every pager of this adapter against the most recently
                    // bound image row.
                    bannerUrls = items.get(position).tags;
                    BaseActivity.logDebug("coverLIst", String.valueOf(bannerUrls.size()));
                    ((HelpHolder) holder).bannerPager.setVisibility(View.VISIBLE);
                    ((HelpHolder) holder).helpClickView.setVisibility(View.GONE);

                    BaseActivity.logDebug("modgetData6", String.valueOf(item.zipCode));
                    try {
                        // A zipCode of "NoData", in any letter case, hides the pager and returns
                        // before a pager adapter or timer is set.
                        if (item.zipCode.equalsIgnoreCase("NoData")){
                            ((HelpHolder) holder).bannerPager.setVisibility(View.GONE);
                            return;
                        }

                        ((HelpHolder) holder).bannerPager.setVisibility(View.VISIBLE);

                        ((HelpHolder) holder).bannerPager.setAdapter(new BannerPagerAdapter(context,bannerUrls));
                        // Binding runs on the main thread, so this Handler uses the main looper,
                        // and the posted slide task changes the pager on the thread that owns it.
                        final Handler handler = new Handler();
                        final Runnable bannerTask = new BannerSlideTask(this, (HelpHolder) holder);

                        // advance the banner on the main thread every 5 seconds, starting after 2 seconds
                        if (((HelpHolder) holder).bannerTimer != null) {
                            ((HelpHolder) holder).bannerTimer.cancel();
                        }
                        // After the earlier timer is cancelled just above, each holder drives its
                        // pager from one Timer at a time.
                        Timer bannerTimer = new Timer();
                        ((HelpHolder) holder).bannerTimer = bannerTimer;
                        // Starting from index 0 with four tags, ticks at 2, 7, 12 and 17 seconds
                        // show pages 0 to 3. The tick at 22 seconds returns to page 0.
                        bannerTimer.schedule(new BannerTimerTask(handler, (BannerSlideTask) bannerTask), 2000, 5000);

                    }catch (Exception e){

                    }

                }else{
                    ((HelpHolder) holder).bannerPager.setVisibility(View.GONE);
                    ((HelpHolder) holder).helpClickView.setVisibility(View.VISIBLE);
                    ((HelpHolder) holder).helpClickView.setOnClickListener( new HelpClickListener(this, position, item));
                }

                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of failing.
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }


    }

    /**
     * Holds the view references for both row layouts, plus the Timer started for this holder, if
     * any. bannerTimer is its only mutable field, and onViewRecycled clears it.
     */
    public final class HelpHolder extends RecyclerView.ViewHolder {
        public final  LinearLayout fileClickView;
        public final TextView nameText;
        public final TextView createdAtText;
        public final TextView messageText;
        public final LinearLayout repliesLayout;
        public final TextView descriptionText;
        public final LinearLayout helpClickView;

        public final ViewPager bannerPager;
        public final CardView headerCard;
        public Timer bannerTimer;

        public HelpHolder(View itemView) {
            super(itemView);
            fileClickView = itemView.findViewById(R.id.ClickMeView_file);
            createdAtText = itemView.findViewById(R.id.messageCrate_atTv);
            messageText = itemView.findViewById(R.id.messageShowTv);
            repliesLayout = itemView.findViewById(R.id.LinearLayRepliesItem);
            helpClickView = itemView.findViewById(R.id.ClickMeHelpView_file);
            nameText = itemView.findViewById(R.id.namehelps);
            descriptionText = itemView.findViewById(R.id.discriptionHelpsTv);
            bannerPager = itemView.findViewById(R.id.BannerHelps);
            headerCard = itemView.findViewById(R.id.cardViewhelpHeader);
        }
    }
}
