/*
 * Shows the details of one product order and, while the order is pending, lets the user change its
 * model, serial number, purchase date, dealer and address. onCreate wires the views and listeners,
 * reads the order number from the intent and fetches the order through loadProductDetails; without
 * a connection it shows a network dialog whose retry does the same fetch. loadProductDetails fills
 * the views and the public id fields that updateOrderInfo later sends back to the server.
 * onActivityResult stores whatever a picker returned and calls updateOrderInfo at once, and a
 * successful update reloads the details so the screen shows the server's state.
 */
package com.almelor.onedios.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelor.onedios.R;

import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.http.CacheStringRequest;
import app.http.RequestQueueFactory;
import com.android.volley.Request;
import app.listeners2.ModelSelectClickListener;
import app.listeners2.ProductAddressClickListener;
import app.listeners2.ProductInfoTouchListener;
import app.listeners2.ProductLocateDealerClickListener;
import com.bumptech.glide.Glide;
import navigation.ActivityNavigator;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are public, and every click and touch listener is built with this activity instance, so
 * the state below is shared between the activity and those listener classes.
 */
public class ProductInformationsView extends BaseActivity {
  public AppPreferences appPreferences;
  public ErrorLogger errorLogger;
  public String userId, authorization;
  public TextView warrantyView, productNameView, orderNumberView, dealerNameView, modelView, purchaseDateView, dealerInfoView, addressView, labelView, updateButtonText;
  public EditText serialNumberEditText;
  /**
   * Order values from the last load or picker result; orderNo, modelId, addressId, purchaseDate
   * and locationId go unchanged into the update query, while serialNumber is read fresh from the
   * edit text at update time.
   */
  public String serialNo, orderNo, serialNumber, purchaseDate, pincodeId, address1, address2, contactName, consumerAddress, fullAddress, categoryId, brandId, dealerName, status, alias, modelId = null, areaId, locationId = null, addressId = null, sku;
  public ImageView productImageView;
  public LinearLayout backLayout, updateInfoLayout, bgLayout;
  public int year, month, day;
  public NetworkDialog networkDialog;
  public int selectedIndex = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_view_informations);

    warrantyView = findViewById(R.id.warrantleftViewDetail);
    productImageView = findViewById(R.id.imageviewInfo);
    productNameView = findViewById(R.id.pnViewDetails);
    orderNumberView = findViewById(R.id.productNoViewDetail);
    dealerNameView = findViewById(R.id.dealderNameViewDetail);
    LinearLayout activate = findViewById(R.id.activateprdLL);
    activate.setVisibility(View.VISIBLE);
    modelView = findViewById(R.id.MnEtViewDetail);
    serialNumberEditText = findViewById(R.id.serialNumbViewDetail);
    purchaseDateView = findViewById(R.id.purDateViewDetail);
    dealerInfoView = findViewById(R.id.dealerTVNameViewDetail);
    addressView = findViewById(R.id.YourAddETViewDetail);
    labelView = findViewById(R.id.labelActivateOrInfo);
    backLayout = findViewById(R.id.backinformaation);
    updateInfoLayout = findViewById(R.id.updateInfoBtn);
    updateButtonText = findViewById(R.id.updateInfoTv);
    bgLayout = findViewById(R.id.bgLayout);
    updateInfoLayout.setOnClickListener(new ProductInformationsClickListener(this));
    purchaseDateView.setOnClickListener(new ProductDateClickListener(this));
    backLayout.setOnTouchListener(new ProductInfoTouchListener(this));
    modelView.setOnClickListener(new ModelSelectClickListener(this));
    dealerInfoView.setOnClickListener(new ProductLocateDealerClickListener(this));
    addressView.setOnClickListener(new ProductAddressClickListener(this));

    appPreferences = new AppPreferences(getApplicationContext());
    errorLogger = new ErrorLogger(getApplicationContext(), appPreferences);
    userId = appPreferences.getId();
    // Built once here and sent as the Authorization header by both the load and the update
    // requests.
    authorization = "Bearer " + appPreferences.getAuthToken();

    orderNo = getIntent().getStringExtra("order_no");

    // The caller must supply the KEY extra; only the value ActivateProduct gives the Next/Activate
    // labels, and any other value gives the Update/Product Information labels.
    if (getIntent().getStringExtra("KEY").equals("ActivateProduct")) {
      updateButtonText.setText("Next");
      labelView.setText("Activate Product");
    } else {
      updateButtonText.setText("Update");
      labelView.setText("Product Information");
    }

    // Retrying from the dialog closes it and loads the order only once the cached check reports a
    // connection; otherwise it shows the connectivity message again.
    networkDialog = new NetworkDialog(this, null, () -> {
      if (isNetworkConnectedCached()) {
        networkDialog.dialog.dismiss();
        try {
          // In this retry path a failure is only printed, while the first load below also sends it
          // to the error logger.
          loadProductDetails(GraphqlQueryBuilder.buildOrderUrl(null, 0, userId, orderNo, "ProductInformationView", null, ""));
        } catch (Exception e) {
          e.printStackTrace();
        }
      } else {
        showToast(getApplicationContext(), getString(R.string.Internetcheck));
      }
    });
    // First load of the order; the same query is rebuilt on retry and after a successful update.
    if (isNetworkConnectedCached()) {
      try {
        String query = GraphqlQueryBuilder.buildOrderUrl(null, 0, userId, orderNo, "ProductInformationView", null, "");
        loadProductDetails(query);
      } catch (Exception e) {
        e.printStackTrace();
        try {
          errorLogger.logError(e, userId, "ProductInformationsView.java", "onCreate");
        } catch (UnsupportedEncodingException ex) {
          ex.printStackTrace();
        }
      }
    } else {
      networkDialog.showInternetDialog();
      showToast(ProductInformationsView.this, getString(R.string.Internetcheck));
    }
  }

  /**
   * Clears the user-facing fields, shows a progress dialog and sends a GET with the bearer header;
   * the response handler parses the order and fills views and id fields. A network error only
   * dismisses the dialog, so the fields stay empty with no message.
   */
  public final void loadProductDetails(String url) {
    modelView.setText(null);
    serialNumberEditText.getText().clear();
    purchaseDateView.setText(null);
    dealerInfoView.setText(null);
    addressView.setText(null);

    // Every response path calls dismiss first, so the dialog closes before parsing starts.
    showProgressDialog(ProductInformationsView.this);

    CacheStringRequest request3 = new CacheStringRequest(Request.Method.GET, url, response -> {
      logDebug("ortaresponce", response);
      dismiss();
      try {
        JSONObject jsonObject = new JSONObject(response);
        JSONArray errorsArray = jsonObject.optJSONArray("errors");

        // Any errors array, whatever it holds, stops parsing, so the fields cleared above stay
        // empty.
        if (errorsArray != null) {
          showToast(getApplicationContext(), "Internal server error");
        } else {
          JSONObject dataObj = jsonObject.optJSONObject("data");
          JSONArray orderArray = dataObj.optJSONArray("order");
          // Only the first order of the returned array is read.
          JSONObject orderObj = orderArray.optJSONObject(0);
          String id = orderObj.optString("id");
          orderNo = orderObj.optString("no");
          purchaseDate = orderObj.optString("purchase_date");
          // The display shows only the text before the first space, so a value "D T" shows as "D",
          // while purchaseDate keeps the full string that updateOrderInfo sends back.
          String[] purchaseArray2 = purchaseDate.split(" ");

          String purchaseDateOnly = purchaseArray2[0];
          serialNo = orderObj.optString("serial_no");
          status = orderObj.optString("status");
          orderNumberView.setText(orderNo);

          // If the order has no address object, optJSONObject gives null and reading its id
          // throws, which is caught here and leaves addressId null.
          try {
            JSONObject addressObj = orderObj.optJSONObject("address");
            addressId = addressObj.optString("id");

          } catch (Exception e) {
            addressId = null;
            try {
              errorLogger.logError(e, userId, "ProductInformationsView.java", "orderProductDetailsApi");
            } catch (UnsupportedEncodingException ex) {
              ex.printStackTrace();
            }
          }


          JSONObject locationObj = orderObj.optJSONObject("location");
          String loc_name = locationObj.optString("name");
          locationId = locationObj.optString("id");

          // A location id of "0" is stored as null, the same value the dealer picker path would
          // replace.
          if (locationId.equals("0")) {
            locationId = null;
          }
          // getJSONObject throws JSONException when a key is missing, which jumps to the outer
          // catch and leaves every later view unfilled.
          JSONObject dealarObj = locationObj.getJSONObject("dealer");
          String dealer_name = dealarObj.optString("name");
          JSONObject addressObj = locationObj.getJSONObject("address");
          String dealerAddress1 = addressObj.optString("address_1");

          JSONObject areaObj = addressObj.getJSONObject("area");
          String areaName = areaObj.optString("name");

          JSONObject pincodeObj = addressObj.getJSONObject("pincode");
          String pincode_id = pincodeObj.optString("pincode");

          JSONObject cityObj = pincodeObj.getJSONObject("city");
          String cName = cityObj.optString("name");

          JSONObject stateObj = cityObj.getJSONObject("state");
          String stateName = stateObj.optString("name");

          JSONObject countryObj = stateObj.getJSONObject("country");
          String countryName = countryObj.optString("name");

          // Android's optString returns the text "null" for a JSON null, which is why the dealer
          // name is compared with that literal.
          if (dealer_name.equals("null")) {
            dealerNameView.setText("Sold By:");

            dealerInfoView.setText("");

          } else {
            // For dealer "A" in city "B" the heading reads "Sold By: A,B", and the detail line
            // adds address, area, city, state, pincode and country separated by commas.
            dealerNameView.setText("Sold By: " + dealer_name + "," + cName);
            dealerInfoView.setText(dealer_name + "," + dealerAddress1 + ", " + areaName + "," + cName + "," + stateName + "," + pincode_id + "," + countryName);
          }
          JSONObject detailObj = orderObj.getJSONObject("detail");
          String detailSku = detailObj.optString("sku");

          JSONObject brandObj = detailObj.getJSONObject("brand");

          brandId = brandObj.optString("id");
          String brandNam = brandObj.optString("name");
          logDebug("brandssnan", brandNam);

          JSONObject categoryObj = detailObj.getJSONObject("brand_category");
          categoryId = categoryObj.optString("id");

          String categoryName = categoryObj.optString("name");
          logDebug("categoryName", categoryName);
          String coverBrand = categoryObj.optString("cover");

          JSONObject productObj = detailObj.getJSONObject("product");

          modelId = productObj.optString("id");
          String prodctName = productObj.optString("name");
          String coverProduct = productObj.optString("cover");
          sku = productObj.optString("sku");
          String warLeft = orderObj.optString("warrantyleft");

          JSONArray request = detailObj.getJSONArray("requests");
          if (request.length() > 0) {
            for (int j = 0; j < request.length(); j++) {
              JSONObject requestObj = request.getJSONObject(j);
              String requestNumber = requestObj.optString("no");
            }
          }

          // The same "null" text check keeps a missing serial number out of the edit text.
          if (serialNo.equals("null")) {
            serialNumberEditText.setText("");
          } else {
            serialNumberEditText.setText(serialNo);
          }

          // Shows only the date part taken from purchase_date above.
          purchaseDateView.setText(purchaseDateOnly);
          logDebug("ProducctSku", sku);

          // Show the product itself when it has a SKU, otherwise fall back to brand and category
          if (!"null".equals(sku) && !sku.equals("") && sku != null) {

            productNameView.setText(prodctName);
            modelView.setText(sku);
            Glide.with(getApplicationContext()).load(coverProduct).into(productImageView);
          } else {
            Glide.with(getApplicationContext()).load(coverBrand).into(productImageView);
            productNameView.setText(brandNam + " " + categoryName);
            modelView.setText(detailSku);
            logDebug("categorfffyName", brandNam + " " + categoryName);
          }


          //warranty
          if (warLeft.equals("-1")) {
            // A warrantyleft of "-1" hides the view; any other value, for example "120", shows
            // "Warranty left: 120 days".
            warrantyView.setText("Warranty left: NA");
            warrantyView.setVisibility(View.GONE);
          } else {
            warrantyView.setText("Warranty left: " + warLeft + " days");
            warrantyView.setVisibility(View.VISIBLE);
          }
          // Without a transaction address the address view stays blank and the address-related
          // fields keep their earlier values.
          JSONObject transactionAddressObj = orderObj.optJSONObject("transaction_address");
          if (transactionAddressObj == null) {
            addressView.setText("");
          } else {
            fullAddress = transactionAddressObj.optString("full_address");
            contactName = transactionAddressObj.optString("contact_name");
            address1 = transactionAddressObj.optString("address_1");

            try {
              address2 = transactionAddressObj.optString("address_2");
            } catch (Exception e) {
              address2 = null;

              try {
                errorLogger.logError(e, userId, "ProductInformationsView.java", "orderProductDetailsApi");
              } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
              }
            }
            alias = transactionAddressObj.optString("alias");
            JSONObject transactionAreaObj = transactionAddressObj.getJSONObject("area");
            String areaName1 = transactionAreaObj.optString("name");
            areaId = transactionAreaObj.optString("id");

            JSONObject transactionPincodeObj = transactionAddressObj.getJSONObject("pincode");
            // pincodeId holds the pincode record's id, while pincodeId1 below holds the pincode
            // text shown in the composed string.
            pincodeId = transactionPincodeObj.optString("id");
            logDebug("pincodeIdss", pincodeId);

            String pincodeId1 = transactionPincodeObj.optString("pincode");

            JSONObject transactionCityObj = transactionPincodeObj.getJSONObject("city");
            String cName1 = transactionCityObj.optString("name");

            JSONObject transactionStateObj = transactionCityObj.getJSONObject("state");
            String sName1 = transactionStateObj.optString("name");

            JSONObject transactionCountryObj = transactionStateObj.getJSONObject("country");
            String countryName1 = transactionCountryObj.optString("name");
            // This composed address is only logged; the view shows contact name and full_address
            // instead.
            String transactionAddress = contactName + ", " + address1 + ", " + areaName1 + "," + cName1 + "," + sName1 + "-" + pincodeId1 + ", " + countryName1;
            logDebug("cuujckdc", transactionAddress);
            // append works because the view was cleared at the start of loadProductDetails;
            // without that clear a reload would repeat the text.
            addressView.append(contactName);

            addressView.append(", " + fullAddress);
          }
          // Only a Pending order gets the editable look and the update button; any other status
          // gives gray fields that are disabled and not focusable.
          if (status.equals("Pending")) {
            updateInfoLayout.setVisibility(View.VISIBLE);

            bgLayout.setBackgroundResource(R.drawable.rectangular_shape_gray_bg);
            modelView.setBackgroundResource(R.drawable.rectangle_shape_white2);
            serialNumberEditText.setBackgroundResource(R.drawable.rectangle_shape_white2);
            purchaseDateView.setBackgroundResource(R.drawable.rectangle_shape_white2);
            dealerInfoView.setBackgroundResource(R.drawable.rectangle_shape_white2);
            addressView.setBackgroundResource(R.drawable.rectangle_shape_white2);
            productNameView.setTextColor(ProductInformationsView.this.getResources().getColor(R.color.colorPrimary));
          } else {
            updateInfoLayout.setVisibility(View.GONE);
            bgLayout.setBackgroundResource(R.color.colorWhite);
            modelView.setBackgroundResource(R.drawable.rectangular_shape_gray_bg);
            serialNumberEditText.setBackgroundResource(R.drawable.rectangular_shape_gray_bg);
            purchaseDateView.setBackgroundResource(R.drawable.rectangular_shape_gray_bg);
            dealerInfoView.setBackgroundResource(R.drawable.rectangular_shape_gray_bg);
            addressView.setBackgroundResource(R.drawable.rectangular_shape_gray_bg);

            modelView.setFocusable(false);
            modelView.setEnabled(false);
            serialNumberEditText.setFocusable(false);
            serialNumberEditText.setEnabled(false);
            purchaseDateView.setFocusable(false);
            purchaseDateView.setEnabled(false);
            dealerInfoView.setFocusable(false);
            dealerInfoView.setEnabled(false);
            addressView.setFocusable(false);
            addressView.setEnabled(false);
            productNameView.setTextColor(ProductInformationsView.this.getResources().getColor(R.color.colorGreen));
          }
          // The JSONException catch below covers missing required keys; the views filled before
          // the failing key keep their values.
          logDebug("ProductSkus", sku);
        }

      } catch (JSONException e) {
        e.printStackTrace();
        try {
          errorLogger.logError(e, userId, "ProductInformationsView.java", "orderProductDetailsApi");
        } catch (UnsupportedEncodingException ex) {
          ex.printStackTrace();
        }
      }

    }, volleyError -> dismiss()) {
      @Override
      public final Map<String, String> getHeaders() {
        HashMap<String, String> params = new HashMap<>();
        params.put("Authorization", authorization);
        return params;
      }
    };
    // A queue is obtained from the factory on each load and the request is added to it.
    RequestQueueFactory.newRequestQueue(getApplicationContext()).add(request3);

  }

  /**
   * Sends the current order values to the update query; a status of "200" shows the server's
   * message and reloads the order, and any other status shows the message only.
   */
  public final void updateOrderInfo() throws UnsupportedEncodingException {
    // The serial number is read from the edit text at send time, so text typed since the last load
    // is included.
    serialNumber = serialNumberEditText.getText().toString();
    showProgressDialog(ProductInformationsView.this);
    // modelId, addressId and locationId may be null here when the loaded order had no product,
    // address or location.
    String query = GraphqlQueryBuilder.buildUpdateOrderInfoUrl(userId, orderNo, modelId, serialNumber, addressId, purchaseDate, locationId);
    CacheStringRequest request2 = new CacheStringRequest(Request.Method.GET, query, response -> {
      logDebug("updateOrderInfoApi", response);
      dismiss();
      try {
        JSONObject jsonObject = new JSONObject(response);
        JSONObject dataObj = jsonObject.getJSONObject("data");
        JSONObject updateOrderInfoObj = dataObj.getJSONObject("updateOrderInfo");
        String status = updateOrderInfoObj.optString("status");
        String message = updateOrderInfoObj.optString("message");
        // The status is compared as text, so only the exact string "200" counts as success.
        if (!status.equals("200")) {
          showToast(getApplicationContext(), message);

        } else {
          showToast(getApplicationContext(), message);
          try {
            String query1 = GraphqlQueryBuilder.buildOrderUrl(null, 0, userId, orderNo, "ProductInformationView", null, "");
            // Reloading clears and refills every field, so the screen shows what the server now
            // stores rather than the picker's local values.
            loadProductDetails(query1);
          } catch (Exception e) {
            e.printStackTrace();
            try {
              errorLogger.logError(e, userId, "ProductInformationsView.java", "updateOrderInfoApi");
            } catch (UnsupportedEncodingException ex) {
              ex.printStackTrace();
            }
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
        try {
          errorLogger.logError(e, userId, "ProductInformationsView.java", "updateOrderInfoApi");
        } catch (UnsupportedEncodingException ex) {
          ex.printStackTrace();
        }
      }

    }, volleyError -> {
      // Unlike the load request, a failed update tells the user to try again.
      dismiss();
      showToast(getApplicationContext(), "Update failed, please try again");
    }) {
      @Override
      public final Map<String, String> getHeaders() {
        HashMap<String, String> params = new HashMap<>();
        params.put("Authorization", authorization);
        return params;
      }
    };
    RequestQueueFactory.newRequestQueue(getApplicationContext()).add(request2);
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // All pickers return with request code 101 and are told apart by the Key extra: AddressID sets
    // the address, LocateDealer sets the dealer and location, and any other value is taken as a
    // model choice.
    if (resultCode == RESULT_OK && requestCode == 101) {
      if (data != null) {
        try {
          String addrKey = data.getStringExtra("Key");
          if (addrKey.equals("AddressID")) {
            consumerAddress = data.getStringExtra("consumer_add");
            addressId = data.getStringExtra("addressId");
            addressView.setText(consumerAddress);
          } else if (!data.getStringExtra("Key").equals("LocateDealer")) {
            modelId = data.getStringExtra("modelId");
            logDebug("ffddffddf", modelId);
            sku = data.getStringExtra("modelNoStr");
            modelView.setText(sku);
          } else {
            dealerName = data.getStringExtra("Dealer");
            locationId = data.getStringExtra("location_id");
            // The dealer picker also returns the order number, which replaces orderNo before the
            // update is sent.
            orderNo = data.getStringExtra("order_no");
            dealerInfoView.setText(dealerName);
          }
          try {
            // Each accepted picker result saves at once; there is no separate confirm step for
            // these three fields.
            updateOrderInfo();
          } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
          }
        } catch (Exception e) {
          try {
            errorLogger.logError(e, userId, "ProductInformationsView.java", "onActivityResult");
          } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
          }
        }
      }
    }

  }

  @Override
  public final void onBackPressed() {
    // The result is set before navigating back so the calling screen receives RESULT_OK with the
    // ProductInfo extra.
    Intent intent = new Intent();
    intent.putExtra("ProductInfo", "ProductInfo");
    setResult(Activity.RESULT_OK, intent);
    ActivityNavigator.navigateBack(ProductInformationsView.this);
  }
}
