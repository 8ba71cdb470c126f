/*
 * Shows the payment screen of a consumer request under a "Payment" header. It displays the brand
 * name, product name, SKU and cover image received from the previous screen. onCreate reads the
 * full set of extras that the earlier screens forward, under the same keys, but only those four
 * values reach the views. The rest are held in locals, and the position and the price list size
 * are logged. Clicks reach onClick, where only the header back area acts, and both that path and
 * the system back button go through ActivityNavigator.goBack.
 */
package com.almelor.onedios.ConsumerRequest;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.almelor.onedios.R;

import java.util.ArrayList;


import p2.AppointmentDate;
import model.HelpItem;
import model.PriceItem;
import p2.ProblemItem;

import navigation.ActivityNavigator;

/**
 * Extends AppCompatActivity directly, so the helpers the other request screens get from
 * BaseActivity are not available here.
 */
public class ConsumerRequestPayment extends AppCompatActivity implements View.OnClickListener {

    public LinearLayout addressLayout;
    public LinearLayout headerBackLayout;
    public TextView headerText;
    /**
     * Only these values are kept as fields, because they are the ones bound to views.
     */
    public String brandName;     //brandName
    public String productName, productCover, productSku;
    public ImageView brandImage;
    public TextView brandNameText, categoryText, modelNoText;


    public ConsumerRequestPayment() {
        new ProblemItem();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumer_request_payment);

        addressLayout = (LinearLayout) findViewById(R.id.ConReqSaveAndCon_is_address_required);
        headerBackLayout = (LinearLayout) findViewById(R.id.headerbackWhiteImg);
        // The header back area and title are made visible in code for this screen.
        headerBackLayout.setVisibility(View.VISIBLE);

        LinearLayout titlelayout = (LinearLayout) findViewById(R.id.LL_header_tv);
        titlelayout.setVisibility(View.VISIBLE);

        headerText = (TextView) findViewById(R.id.header_tv);
        headerText.setVisibility(View.VISIBLE);

        headerText.setText("Payment");
         headerText.setTextColor(getResources().getColor(R.color.colorWhite));

         brandImage = (ImageView) findViewById(R.id.brandImgis_address_required);
        brandNameText = (TextView) findViewById(R.id.TV_brandnameis_address_required);
        categoryText = (TextView) findViewById(R.id.TV_CatNameis_address_required);
        modelNoText = (TextView) findViewById(R.id.Tv_modelNois_address_required);

        // Both clickable views send their taps to onClick below.
        addressLayout.setOnClickListener((View.OnClickListener) this);
        headerBackLayout.setOnClickListener(this);

        Intent getIntent = getIntent();
        brandName = getIntent.getStringExtra("brandName");//brandName
        productName = getIntent.getStringExtra("productName");//productname
        productCover = getIntent.getStringExtra("productCover");//product cover
        productSku = getIntent.getStringExtra("ProductSku"); //product sku
        String brandId = getIntent.getStringExtra("brand_id");//brandid
        String productId = getIntent.getStringExtra("productId"); //productid
        String modelId = getIntent.getStringExtra("modelId"); //modelid
        String order_no = getIntent.getStringExtra("order_no");  //order_no
        String reqType = getIntent.getStringExtra("reqType"); // reqType
        String problemId = getIntent.getStringExtra("problem_id"); //problem_id
        String descriptionRequired = getIntent.getStringExtra("is_description");//description
        String helpRequired = getIntent.getStringExtra("is_help");
        String description = getIntent.getStringExtra("description");
        String PaymentRequired = getIntent.getStringExtra("is_payment_required");
        String AddressRequired = getIntent.getStringExtra("is_address_required");
        String remarkStr = getIntent.getStringExtra("remarkStr");
        String appointDateStr = getIntent.getStringExtra("appointDateStr");
        String position = getIntent.getStringExtra("position");
        Log.d("positionposition",position);



        // The parcel and list extras are read under the same keys that the declaration screen puts
        // when it forwards.
        ProblemItem problemsObject = getIntent.getParcelableExtra("problemsObject");
        ArrayList<AppointmentDate> appointments = getIntent.getParcelableArrayListExtra("listAppointment");
        ArrayList<HelpItem> helpItems  = getIntent.getParcelableArrayListExtra("helpArray");
        ArrayList<PriceItem> priceArray = getIntent.getParcelableArrayListExtra("priceArray");
        // The caller must supply priceArray, because size() is called on it here.
        Log.d("paymentarray",String.valueOf(priceArray.size()));
        brandNameText.setText(brandName);                     // Brand
        categoryText.setText(productName);                      // product_Name
        modelNoText.setText(productSku);                      // product_Sku

        // Glide is given the application context, so the load is tied to the application's
        // lifecycle rather than this activity's; the same placeholder covers loading and failure.
        RequestBuilder<Drawable> builder = Glide.with(getApplicationContext())
                                                 .load(productCover)
                                                 .placeholder(R.drawable.default_image_placeholder)
                                                 .error(R.drawable.default_image_placeholder);
                builder.into((brandImage));

    }

    @Override
    public final void onBackPressed() {
        // The default back handling runs first, and then ActivityNavigator.goBack is called.
        super.onBackPressed();
        ActivityNavigator.goBack(this);
    }

    @Override
    public void onClick(View view) {
        // Only the header back id is handled; any other view id, including the address layout,
        // matches no case.
        switch (view.getId()) {
            case R.id.headerbackWhiteImg:
                ActivityNavigator.goBack(this);
                break;
        }
    }
}
