/*
 * Lists service problems, one ProfileData per row, with a name, an optional "View Details" link, a
 * check box, price and discount texts, an image and a nested list of ServiceDetails. Selection
 * state lives in two places. Each ProfileData has an active flag, which ServiceCheckListener sets
 * outside "Single" mode. The adapter also has selectedPosition, which in "Single" mode decides
 * which box is checked on every bind. Row clicks go out through ProductDetailsClickListener and
 * ServiceCheckListener. Nested-list clicks go to ProblemSelectionCallback, which uses clickGuard
 * as a one-second counter.
 */
package app.adapters3;

import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.NestedCartAdapter;
import app.listeners.ServiceProblemItemClickListener;
import app.model.ProfileData;
import app.model2.ServiceDetails;

import com.almelor.onedios.R;
import com.bumptech.glide.Glide;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public final class ServiceProblemAdapter extends RecyclerView.Adapter {
    
    public final ArrayList<ProfileData> items;
    /**
     * Compared against "Single". With that value the checked state follows selectedPosition; with
     * any other value it follows each item's active flag.
     */
    public final String selectionMode;
    public final ServiceProblemListener listener;
    public final Context context;

    /**
     * -1 matches no row, so in "Single" mode every box is unchecked until one is clicked.
     */
    public int selectedPosition = -1;
    /**
     * Replaced on each bind of a row that has nested items, so it holds only the nested adapter of
     * the last such row bound.
     */
    public NestedCartAdapter problemAdapter;
    public View itemView;
    /**
     * Written by ProblemSelectionCallback: a click that finds it at 0 raises it to 1, and it is
     * set back to 0 one second after each click.
     */
    public int clickGuard = 0;

    public ServiceProblemAdapter(ArrayList<ProfileData> arrayList, Context context, ServiceProblemItemClickListener serviceProblemItemClickListener, String str) 
    {
        new ArrayList<>();
        this.items = arrayList;
        this.listener = serviceProblemItemClickListener;
        this.context = context;
        this.selectionMode = str;
    }

    @Override
    public int getItemCount() 
    {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) 
    {
        // Inflated with a null parent, so the XML root's layout params are dropped;
        // onBindViewHolder therefore sets the width of contentLayout explicitly.
        this.itemView = LayoutInflater.from(this.context).inflate(R.layout.item_serive_problem_list, null);
        return new ServiceProblemViewHolder(this.itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder serviceProblemViewHolder, int i) 
    {
       ServiceProblemViewHolder serviceProblemViewHolder2=(ServiceProblemViewHolder)serviceProblemViewHolder;
       final ArrayList<ProfileData> arrayList=items;
       final ProfileData profileData = arrayList.get(i);
       Log.d("__getName_",profileData.key); 
       Log.d("cover_Hh",""+profileData.address); 
       serviceProblemViewHolder2.nameText.setText(profileData.key);
        // The link is shown unless email is the text "null"; its label is fixed and is not taken
        // from the item.
        if(!profileData.email.equals("null")){
            serviceProblemViewHolder2.dateText.setVisibility(View.VISIBLE);
        serviceProblemViewHolder2.dateText.setText("View Details");}
        else
        serviceProblemViewHolder2.dateText.setVisibility(View.GONE);
        // The checked state starts from the item's active flag, and the tag lets
        // ServiceCheckListener reach the same ProfileData through the box; in "Single" mode the
        // checked state is overridden further down.
        Boolean bool = Boolean.valueOf(arrayList.get(i).active);
        serviceProblemViewHolder2.selectCheckBox.setChecked(bool.booleanValue());
        serviceProblemViewHolder2.selectCheckBox.setTag(arrayList.get(i));
        // price and discount details
        if(!profileData.company.equals(""))
        {
            // The Indian English currency format is split around the rupee sign and ".00" only to
            // produce a log line. A company value that is not a number throws, and the empty catch
            // lets the bind continue.
            NumberFormat numberFormat = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
            String replace;
            try
            {
                 replace= numberFormat.format(Double.parseDouble(profileData.company)).split("\u20b9")[1].split(".00")[0];
                Log.d("amount___",replace);
            }
           catch(Exception e)
            { }
            try
            {
                replace= numberFormat.format(Double.parseDouble(profileData.company)).split("\u20b9")[1].split(".00")[0];
                Log.d("amount2___",replace);
            }
            catch(Exception e)
            { }
            // The payment layout is shown whenever company is non-empty. Website and bio are
            // filled here only when website is also non-empty, and then the discount gets a
            // strike-through.
            serviceProblemViewHolder2.paymentLayout.setVisibility(View.VISIBLE);
            if(!profileData.website.equals("")) {

                serviceProblemViewHolder2.companyText.setText(profileData.website);
                serviceProblemViewHolder2.discountText.setText(profileData.bio);
                
                serviceProblemViewHolder2.discountText.setPaintFlags(serviceProblemViewHolder2.discountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
        else
            serviceProblemViewHolder2.paymentLayout.setVisibility(View.GONE);
       
       // The divider stays hidden unless the nested list has items.
       int lineVisibility=View.GONE;
       // These texts are set on every bind, whatever company and website hold, so a recycled row
       // never keeps another item's price. The strike-through flag is combined with OR, so once
       // set it stays set.
       try
       {
       serviceProblemViewHolder2. companyText.setText(profileData.website);
       serviceProblemViewHolder2.servicePriceText.setText(profileData.company);
       serviceProblemViewHolder2.discountText.setText(profileData.bio);
       serviceProblemViewHolder2.discountText.setPaintFlags(serviceProblemViewHolder2.discountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
         
       }
       catch(Exception e)
       {
           e.printStackTrace();
       }
       
       
       // The placeholder covers both loading and failure; the phone field is what is passed to
       // Glide as the image source.
       Glide.with(this.context).load(profileData.phone).placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(serviceProblemViewHolder2.productImage);
        
        // A fresh NestedCartAdapter is built on each bind and wired to ProblemSelectionCallback,
        // so nested clicks reach this adapter's clickGuard.
        if (profileData.items.size() != 0) {
        ArrayList<ServiceDetails> list = profileData.items;
        this.problemAdapter = new NestedCartAdapter(list, new ProblemSelectionCallback(this));
        if (!list.isEmpty()) 
        {
            serviceProblemViewHolder2.messageRecycler.setAdapter(this.problemAdapter);
        }
        
       lineVisibility =View.VISIBLE;
        } else {
            // Clearing the adapter stops a recycled row from showing the nested list of the item
            // it held before.
            serviceProblemViewHolder2.messageRecycler.setAdapter(null);
        }
        serviceProblemViewHolder2.verticalLine.setVisibility(lineVisibility);
       // Both listeners are recreated on each bind, so each captures this row's ProfileData and
       // position.
       serviceProblemViewHolder2.dateText.setOnClickListener(new ProductDetailsClickListener(this, profileData));
        serviceProblemViewHolder2.selectCheckBox.setOnClickListener(new ServiceCheckListener(this, i));

       // Overrides the active-flag state set above. For example, with selectedPosition 2 only row
       // 2 is checked, and with -1 every row is unchecked.
       if(selectionMode.equals("Single") )
            serviceProblemViewHolder2.selectCheckBox.setChecked(selectedPosition == i);



       // Set on every bind because the row was inflated without a parent; it gives the content
       // area full width and content height.
       LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
       serviceProblemViewHolder2.contentLayout.setLayoutParams(params);
       
        // Only the last row shows the spacer. With 5 items, for example, only position 4 shows it,
        // and every other row hides it explicitly because views are recycled.
        if (items.size() - 1 == i) {
           serviceProblemViewHolder2.spacerLayout.setVisibility(View.VISIBLE);
       } else {
           serviceProblemViewHolder2.spacerLayout.setVisibility(View.GONE);
        }

        
        
    }

    public final class ServiceProblemViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView companyText;
        public final TextView servicePriceText;
        public final TextView discountText;
        public final TextView dateText;
        public final TextView nameText;

        public final ImageView productImage;
        public final LinearLayout paymentLayout;
        public final LinearLayout contentLayout;
        public final CheckBox selectCheckBox;
        public final RecyclerView messageRecycler;
        public final LinearLayout spacerLayout;
        public final LinearLayout verticalLine;
       

        public ServiceProblemViewHolder(View view)
        {
            super(view);
            this.servicePriceText = (TextView) view.findViewById(R.id.tv_servicePrice_);
            this.companyText = (TextView)view.findViewById(R.id.tv_company);
            this.discountText = (TextView)view.findViewById(R.id.tv_problem_discount_display);
            this.nameText = (TextView) view.findViewById(R.id.tv_name_serviceprdChild);
            this.productImage = (ImageView) view.findViewById(R.id.img_serviceprdChild);
          
            this.dateText = (TextView) view.findViewById(R.id.tv_serviceDate_serviceprdChild);
            LinearLayout itemLayout = (LinearLayout) view.findViewById(R.id.linear_serviceprdChild);
            this.selectCheckBox = (CheckBox) view.findViewById(R.id.cb_selectedPrb);
            this.contentLayout= (LinearLayout) view.findViewById(R.id.LL_Sp_);
            this.spacerLayout= (LinearLayout) view.findViewById(R.id.spaceAddLL);
            LinearLayout checkBoxLayout = (LinearLayout) view.findViewById(R.id.cb_selectedPrbLL);
            this.paymentLayout= (LinearLayout) view.findViewById(R.id.paymentLayout);
            this.verticalLine = (LinearLayout) view.findViewById(R.id.LL_vertical_line);
            this.messageRecycler = (RecyclerView) view.findViewById(R.id.RC_message_points);
       
        }
    }

    /**
     * Declares no methods; ServiceCheckListener casts the listener field to
     * ServiceProblemItemClickListener before calling it.
     */
    public interface ServiceProblemListener {
    }
}
