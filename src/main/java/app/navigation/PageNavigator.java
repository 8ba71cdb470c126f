/*
 * Turns a page name from a server-driven button or link into a screen change: opening an activity,
 * adding a fragment to the main screen, or running a system action such as dialing, sharing,
 * rating or logging out. The navigate method compares pg_name against a long chain of exact string
 * matches and packs url_param and btn_content into the chosen intent or fragment under the key
 * that branch uses. The static session and mainActivity fields are overwritten at the start of
 * every navigate call, and some branches use them. The helper methods for dialing, the store
 * listing, sharing and the update dialog can also be called on their own; any name that matches no
 * branch opens the update dialog.
 */
package app.navigation;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.base.BaseActivity;
import app.cart.DashboardFragment;
import navigation.ActivityNavigator;
import app.core3.AppPreferences;
import app.selsatec.DigitalProductOrdersFragment;
import app.home.ProductOrdersFragment;
import app.listeners3.CartFragment;

import com.almelor.onedios.CouponCode.SelectCouponCode_Activity;
import com.almelor.onedios.Product_OrderNewDetail.orderNewDetails.adapter.orderNewDetailsAdapter.ModelNew_Activity;
import com.almelor.onedios.Search.GlobalSearch_Activity;
import com.almelor.onedios.Search.HomePageSearch_Activity;
import com.almelor.onedios.SelectProductOptionGrid_view.SelectProductOptionGridView;
import com.almelor.onedios.activity.AdditionalInfoPageActivity;
import com.almelor.onedios.activity.CardViewActivity;
import com.almelor.onedios.activity.ContactUsActivity;
import com.almelor.onedios.activity.CurrentLocationWithPincode_Activity;
import com.almelor.onedios.activity.LocateDealerActivity;
import com.almelor.onedios.activity.MainActivity;
import com.almelor.onedios.activity.MyAddresses;
import com.almelor.onedios.activity.MyOrderActivity;
import com.almelor.onedios.activity.MyOrderProductDetails;
import com.almelor.onedios.activity.OrderSummaryActivity;
import com.almelor.onedios.activity.PaymentWebViewActivity;
import com.almelor.onedios.activity.ProfileActivity;
import com.almelor.onedios.activity.ReturnPaymentActivity;
import com.almelor.onedios.activity.TermsAndConditionActivity;
import com.almelor.onedios.activity.WebView_1_Activity;
import com.almelor.onedios.activity.WebView_2_Activity;
import com.almelor.onedios.brands.activity.BrandActivity;
import com.almelor.onedios.brands.activity.MyProfileActivity;
import com.almelor.onedios.calendarWithReminder.CalendarWithReminder_Activity;
import com.almelor.onedios.fragments.MoreBrandsFragment;
import com.almelor.onedios.fragments.MoreFeaturedCategoriesFragment;
import com.almelor.onedios.myProducts.MyProductDetailsActivity;
import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;
import com.almelor.onedios.myRequeste.RequestDetails_Activity;
import com.almelor.onedios.pathLabspProduct.ZalbeRenProductsRowActivity;
import com.almelor.onedios.paybillservice.AdditionalInfoNewActivity;
import com.almelor.onedios.paybillservice.SubscriberInfo.activity.SubscriberInfoPageActivity;
import com.almelor.onedios.paybillservice.Subscription;
import com.almelor.onedios.paybillservice.paymentDetails.Subscriber_TransactionDetailPage_Activity;
import com.almelor.onedios.product.ProductsFragment;
import com.almelor.onedios.product.ProductsRowActivity;
import com.almelor.onedios.productdetailspage.ProductDetailsPageActivity;
import com.almelor.onedios.requestandProductRegistration.ConsumerAddressActivity;
import com.almelor.onedios.requestandProductRegistration.ConsumerRequestHelpAgreement_Activity;
import com.almelor.onedios.requestandProductRegistration.RequestOrderSummary_Activity;
import com.almelor.onedios.requestandProductRegistration.RequestResistration;
import com.almelor.onedios.requestandProductRegistration.SelectBrandsActivity;
import com.almelor.onedios.requestandProductRegistration.SelectDateAndTimeActivity;
import com.almelor.onedios.requestandProductRegistration.SelectModelNo;
import com.almelor.onedios.requestandProductRegistration.SelectProductActivity;
import com.almelor.onedios.requestandProductRegistration.SelectProductOption;
import com.almelor.onedios.requestandProductRegistration.SelectProvider_Activity;
import com.almelor.onedios.requestandProductRegistration.SelectRequestType;
import com.almelor.onedios.requestandProductRegistration.SelectYourIssueActivity;
import com.almelor.onedios.requestandProductRegistration.ServiceProblemActivity;
import com.almelor.onedios.requestandProductRegistration.ServiceProblemNewActivity;
import com.almelor.onedios.requestandProductRegistration.purchase_info_Ac;
import com.almelor.onedios.userLogin.LoginMobileNumberActivity;

/**
 * Holds only static members, so callers reach it as PageNavigator.navigate(...) with no instance;
 * the two fields are shared by every caller and are replaced on each navigate call.
 */
public final class PageNavigator {
   /**
    * Preferences bound to the activity from the most recent navigate call; it is rebuilt on each
    * call, so a value read here comes from the last caller's context.
    */
   public static AppPreferences session;
   /**
    * Replaced with a new MainActivity object on each navigate call; only the Cart and Categories
    * branches use it, to call refreshHome after adding their fragment.
    */
   public static MainActivity mainActivity;

   /**
    * pg_name picks the branch, url_param is the destination URL (or the phone number, share text
    * or nothing, depending on the branch), btn_content is usually passed on as the title, and via
    * matters only to the registration branches, where "1" also closes con. Example:
    * navigate("select_brand_page", u, act, "Brands", "1") opens SelectBrandsActivity with url u
    * and title "Brands", then finishes act.
    */
   public static void navigate(String pg_name, String url_param, FragmentActivity con, String btn_content, String via) {
      // A new AppPreferences is created for each call, bound to con, so the logout and
      // ProductActivity branches act on the caller's preferences.
      session = new AppPreferences(con);
      mainActivity = new MainActivity();
      RequestOrderSummary_Activity rst = new RequestOrderSummary_Activity();
      // These logging lines run before the try block, so an exception raised while reading the
      // session id or logging reaches the caller instead of being caught below.
      BaseActivity.logDebug("userids", session.getId());
      BaseActivity.logDebug("dpnamee", pg_name);
      BaseActivity.logDebug("url_param_uu", url_param);

      // Every branch runs inside this try; any exception, including a NullPointerException from a
      // null pg_name at the first equals call, is printed and swallowed, so the caller gets no
      // sign that nothing opened.
      try {
         // Matching is exact and case-sensitive, and each name appears once, so the order of the
         // branches does not change the result. Example: "web view" in lower case matches nothing
         // and ends in the update dialog at the bottom.
         if (pg_name.equals("select_brand_page")) {
            Bundle bd = new Bundle();
            Intent in = new Intent(con, SelectBrandsActivity.class);
            // Registration screens receive their extras in a Bundle under "url" and "title",
            // together with a "ProductRegistration" marker; this branch alone sets that marker to
            // "ProductRequest" instead of "ProductRegistration".
            bd.putString("ProductRegistration", "ProductRequest");
            bd.putString("url", url_param);
            bd.putString("title", btn_content);
            in.putExtras(bd);
            ActivityNavigator.launch(con, in);
            // the calling screen is closed only when invoked with via "1"
            if("1".equals(via)){con.finish();}
         } else if (pg_name.equals("select_product_page")) {
            // Same shape as the brand page, except that the marker is "ProductRegistration"; the
            // via check again decides whether the current screen stays on the back stack.
            Bundle bd = new Bundle();
            Intent in = new Intent(con, SelectProductActivity.class);
            bd.putString("ProductRegistration", "ProductRegistration");
            bd.putString("url", url_param);
            bd.putString("title", btn_content);
            in.putExtras(bd);
            ActivityNavigator.launch(con, in);
            if("1".equals(via)){con.finish();}
         }else if (pg_name.equals("my_product_detail_pageActivity")) {
            Bundle bd = new Bundle();
            Intent in = new Intent(con, MyProductDetailsActivity.class);
            bd.putString("url", url_param);
            bd.putString("title", btn_content);
            in.putExtras(bd);
            // Started for a result with request code 1 rather than plainly launched, so the caller
            // can react when the details screen returns.
            ActivityNavigator.launchForResult(1, con, in);
         }  else if (pg_name.equals("select_provider_page")) {
            Bundle bd = new Bundle();
            Intent in = new Intent(con, SelectProvider_Activity.class);
            bd.putString("ProductRegistration", "ProductRegistration");
            bd.putString("url", url_param);
            bd.putString("title", btn_content);
            in.putExtras(bd);
            ActivityNavigator.launch(con, in);
            if("1".equals(via)){con.finish();}
         }  else if (pg_name.equals("select_request_type_page")) {
            Bundle bd = new Bundle();
            Intent in = new Intent(con, SelectRequestType.class);
            bd.putString("ProductRegistration", "ProductRegistration");
            bd.putString("url", url_param);
            bd.putString("title", btn_content);
            in.putExtras(bd);
            ActivityNavigator.launch(con, in);
            if("1".equals(via)){con.finish();}
         }  else if (pg_name.equals("select_issue_page_old")) {
            Bundle bd = new Bundle();
            Intent in = new Intent(con, SelectYourIssueActivity.class);
            bd.putString("ProductRegistration", "ProductRegistration");
            bd.putString("url", url_param);
            bd.putString("title", btn_content);
            in.putExtras(bd);
            ActivityNavigator.launch(con, in);
            if("1".equals(via)){con.finish();}
         }  else if (pg_name.equals("select_issue_page")) {
            Bundle bd = new Bundle();
            Intent in = new Intent(con, ServiceProblemActivity.class);
            bd.putString("ProductRegistration", "ProductRegistration");
            bd.putString("url", url_param);
            bd.putString("title", btn_content);
            in.putExtras(bd);
            ActivityNavigator.launch(con, in);
            if("1".equals(via)){con.finish();}
         }  else if (pg_name.equals("select_issue_page_new")) {
            Bundle bd = new Bundle();
            Intent in = new Intent(con, ServiceProblemNewActivity.class);
            bd.putString("ProductRegistration", "ProductRegistration");
            bd.putString("url", url_param);
            bd.putString("title", btn_content);
            in.putExtras(bd);
            ActivityNavigator.launch(con, in);
            if("1".equals(via)){con.finish();}
         }else if (pg_name.equals("select_model_page")) {
            // Unlike most registration pages, the model page ignores via and never finishes the
            // calling screen.
            Bundle bd = new Bundle();
            Intent in = new Intent(con, SelectModelNo.class);
            bd.putString("ProductRegistration", "ProductRegistration");
            bd.putString("url", url_param);
            bd.putString("title", btn_content);
            in.putExtras(bd);
            ActivityNavigator.launch(con, in);
         } else if (pg_name.equals("select_address_page")) {
            Bundle bd = new Bundle();
            Intent in = new Intent(con, ConsumerAddressActivity.class);
            bd.putString("ProductRegistration", "ProductRegistration");
            bd.putString("url", url_param);
            bd.putString("title", btn_content);
            in.putExtras(bd);
            ActivityNavigator.launch(con, in);
            if("1".equals(via)){con.finish();}
         } else if (pg_name.equals("select_dealer_locate_page")) {
            Bundle bd = new Bundle();
            Intent in = new Intent(con, LocateDealerActivity.class);
            bd.putString("ProductRegistration", "ProductRegistration");
            // The dealer screen gets the URL under "destinationUrl", not "url" as the other
            // registration pages do; the key has to match what the target activity looks up.
            bd.putString("destinationUrl", url_param);
            bd.putString("title", btn_content);
            in.putExtras(bd);
            ActivityNavigator.launch(con, in);
         } else if (pg_name.equals("select_declaration_page")) {
            Bundle bd = new Bundle();
            Intent in = new Intent(con, ConsumerRequestHelpAgreement_Activity.class);
            bd.putString("ProductRegistration", "ProductRegistration");
            bd.putString("url", url_param);
            bd.putString("title", btn_content);
            in.putExtras(bd);
            ActivityNavigator.launch(con, in);
         } else if (pg_name.equals("select_date_page")) {
            Bundle bd = new Bundle();
            Intent in = new Intent(con, SelectDateAndTimeActivity.class);
            bd.putString("ProductRegistration", "ProductRegistration");
            bd.putString("url", url_param);
            bd.putString("title", btn_content);
            in.putExtras(bd);
            ActivityNavigator.launch(con, in);
         } else if (pg_name.equals("purchase_info_page")) {
            Bundle bd = new Bundle();
            Intent in = new Intent(con, purchase_info_Ac.class);
            bd.putString("ProductRegistration", "ProductRegistration");
            bd.putString("url", url_param);
            bd.putString("title", btn_content);
            in.putExtras(bd);
            ActivityNavigator.launch(con, in);
         } else if (pg_name.equals("my_product_detail_page")) {
            Bundle bd = new Bundle();
            Intent in = new Intent(con, MyProductDetailsActivity.class);
            bd.putString("url", url_param);
            bd.putString("title", btn_content);
            in.putExtras(bd);
            ActivityNavigator.launchForResult(1, con, in);
         } else if (pg_name.equals("order_summary_page")) {
            Bundle bd = new Bundle();
            Intent in = new Intent(con, RequestOrderSummary_Activity.class);
            bd.putString("ProductRegistration", "ProductRegistration");
            bd.putString("url", url_param);
            bd.putString("title", btn_content);
            in.putExtras(bd);
            ActivityNavigator.launch(con, in);
         } else if (pg_name.equals("Product Detail")) {
            Bundle b = new Bundle();
            Intent intent = new Intent(con, ProductDetailsPageActivity.class);
            b.putString("destinationUrl", url_param);
            b.putString("title", btn_content);
            intent.putExtras(b);
            ActivityNavigator.launchForResult(111, con, intent);
         }
         else if (pg_name.equals("My Products")) {
            // Fragment branches don't start an activity: they put the URL into the fragment's
            // arguments under "destinationUrl" and hand the fragment to MainActivity.addFragment,
            // with con used only for logging and preferences.
            DigitalProductOrdersFragment profileFragment = new DigitalProductOrdersFragment();
            Bundle b = new Bundle();
            b.putString("destinationUrl", url_param);
            profileFragment.setArguments(b);
            MainActivity.addFragment(profileFragment);
         } else if (pg_name.equals("Add")) {
            // Opens brand selection with only the registration marker set as a plain extra; no URL
            // or title is passed, unlike "Add Brand" below, which also sends "destinationUrl".
            Intent in = new Intent(con, SelectBrandsActivity.class);
            in.putExtra("ProductRegistration","ProductRegistration");
            ActivityNavigator.launch(con, in);
         }
         else if (pg_name.equals("My Requests")) {
            ProductOrdersFragment profileFragment = new ProductOrdersFragment();
            Bundle b = new Bundle();
            b.putString("destinationUrl", url_param);
            profileFragment.setArguments(b);
            MainActivity.addFragment(profileFragment);
         } else if (pg_name.equals("Product")) {
            // Unlike the fragment branches above, this one builds an Intent for ProductsFragment
            // and starts it through ActivityNavigator.launch, passing "Key" = "MODEL1" and the
            // URL.
            Intent in = new Intent(con, ProductsFragment.class);
            in.putExtra("Key", "MODEL1");
            in.putExtra("destinationUrl", url_param);
            ActivityNavigator.launch(con, in);
         } else if (pg_name.equals("Products_inrows")) {
            Intent in = new Intent(con, ProductsRowActivity.class);
            in.putExtra("Key", "MODEL1");
            in.putExtra("destinationUrl", url_param);
            ActivityNavigator.launch(con, in);
         } else if (pg_name.equals("ProductActivity")) {
            // The click position is stored in preferences before the launch, so the value is
            // already in place when MainActivity starts with the "MODEL1" key and URL.
            session.setClickPosition("ProductActivity");
            Intent in = new Intent(con, MainActivity.class);
            in.putExtra("Key", "MODEL1");
            in.putExtra("destinationUrl", url_param);
            ActivityNavigator.launch(con, in);
         } else if (pg_name.equals("Web View")) {
            // The three web view names all send "cover" = URL, the title and "covertype" = "Web
            // View"; "Web View" and "Web View1" open the same activity, and "Web View2" opens the
            // second web view activity.
            Intent in = new Intent(con, WebView_1_Activity.class);
            in.putExtra("cover", url_param);
            in.putExtra("title", btn_content);
            in.putExtra("covertype", "Web View");
            ActivityNavigator.launch(con, in);
         }
         else if (pg_name.equals("Web View1")) {
            Intent in = new Intent(con, WebView_1_Activity.class);
            in.putExtra("cover", url_param);
            in.putExtra("title", btn_content);
            in.putExtra("covertype", "Web View");
            ActivityNavigator.launch(con, in);
         }
         else if (pg_name.equals("Web View2")) {
            Intent in = new Intent(con, WebView_2_Activity.class);
            in.putExtra("cover", url_param);
            in.putExtra("title", btn_content);
            in.putExtra("covertype", "Web View");
            ActivityNavigator.launch(con, in);
         }
            else if (pg_name.equals("URL")) {
               // The URL is handed straight to ActivityNavigator.openUrl; no title or extras are
               // built for this case.
               ActivityNavigator.openUrl(con, url_param);
            }
         else if (pg_name.equals("All Brands")) {
            MoreBrandsFragment profileFragment = new MoreBrandsFragment();
            Bundle b = new Bundle();
            b.putString("destinationUrl", url_param);
            profileFragment.setArguments(b);
            MainActivity.addFragment(profileFragment);
         } else if (pg_name.equals("All Categories")) {
            MoreFeaturedCategoriesFragment profileFragment = new MoreFeaturedCategoriesFragment();
            Bundle b = new Bundle();
            b.putString("destinationUrl", url_param);
            profileFragment.setArguments(b);
            MainActivity.addFragment(profileFragment);
         } else if (pg_name.equals("Add Brand")) {
            Intent in = new Intent(con, SelectBrandsActivity.class);
            in.putExtra("ProductRegistration","ProductRegistration");
            in.putExtra("destinationUrl", url_param);
            ActivityNavigator.launch(con, in);
         } else if (pg_name.equals("Customer Support")) {
            Intent in = new Intent(con, ContactUsActivity.class);
            in.putExtra("destinationUrl", url_param);
            ActivityNavigator.launch(con, in);
         } else if (pg_name.equals("Sales Order")) {
            Intent in = new Intent(con, MyOrderActivity.class);
            in.putExtra("destinationUrl", url_param);
            ActivityNavigator.launch(con, in);
         } else if (pg_name.equals("Sales Order Detail")) {
            // NEW_TASK together with CLEAR_TASK removes the current task's activities before the
            // order details start, so the details screen becomes the root and Back leaves the task
            // instead of returning to the caller.
            Intent in = new Intent(con, MyOrderProductDetails.class);
            in.putExtra("destinationUrl", url_param);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ActivityNavigator.launch(con, in);
         } else if (pg_name.equals("Locate Dealer")) {
            Intent in = new Intent(con, LocateDealerActivity.class);
            in.putExtra("destinationUrl", url_param);
            ActivityNavigator.launch(con, in);
         } else if (pg_name.equals("Cart")) {
            CartFragment profileFragment = new CartFragment();
            Bundle b = new Bundle();
            b.putString("destinationUrl", url_param);
            profileFragment.setArguments(b);
            MainActivity.addFragment(profileFragment);
            // After the cart fragment is added, refreshHome is called on the mainActivity field
            // set at the top of this call, not on con.
            mainActivity.refreshHome();
         }

            else if (pg_name.equals("Categories")) {
               // Same pattern as the cart: the dashboard fragment gets the URL in its arguments,
               // is added to the main screen, and then refreshHome is called on the mainActivity
               // field.
               DashboardFragment profileFragment = new DashboardFragment();
               Bundle b = new Bundle();
               b.putString("destinationUrl", url_param);
               profileFragment.setArguments(b);
               MainActivity.addFragment(profileFragment);
               mainActivity.refreshHome();


         } else if (pg_name.equals("request_detail_page")) {
            // The shared static flag is set before the launch so its value is already in place
            // when the request details screen starts.
            AppConfig.flag = "1";
            Intent in = new Intent(con, RequestDetails_Activity.class);
            // CLEAR_TOP with SINGLE_TOP means that if a request details screen is already in the
            // task, the screens above it are removed and that existing instance receives the new
            // intent instead of a second copy being created.
            in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            in.putExtra("destinationUrl", url_param);
            ActivityNavigator.launch(con, in);
         } else if (pg_name.equals("request_register_page")) {
            Intent in = new Intent(con, RequestResistration.class);
            in.putExtra("destinationUrl", url_param);
            ActivityNavigator.launch(con, in);
         } else if (pg_name.equals("view_detail_page")) {
            Intent intent = new Intent(con, ModelNew_Activity.class);
            intent.putExtra("title", btn_content);
            intent.putExtra("destinationUrl", url_param);
            // Request code 100 is used only by this branch, so a result with that code always
            // comes from the model detail screen.
            ActivityNavigator.launchForResult(100, con, intent);
         } else if (pg_name.equals("onedios_process") || pg_name.equals("onedios_process1")) {
            Intent in = new Intent(con, PaymentWebViewActivity.class);
            in.putExtra("destinationUrl", url_param);
            in.putExtra("title", btn_content);
            in.putExtra("dp_name", pg_name);
            ActivityNavigator.launch(con, in);
         }
         else if (pg_name.equals("additional_info_page")) {
            // From here on, several screens get their extras as plain intent extras under "url"
            // and "title" instead of through a Bundle; the receiving side sees the same extras
            // either way.
            Intent in = new Intent(con, AdditionalInfoPageActivity.class);
            in.putExtra("url", url_param);
            in.putExtra("title", btn_content);
            ActivityNavigator.launch(con, in);
         } else if (pg_name.equals("additional_info_page_new")) {
            Intent in = new Intent(con, AdditionalInfoNewActivity.class);
            in.putExtra("url", url_param);
            in.putExtra("title", btn_content);
            ActivityNavigator.launch(con, in);
         } else if (pg_name.equals("subscription_detail_page")) {
            Intent in = new Intent(con, Subscription.class);
            in.putExtra("url", url_param);
            in.putExtra("title", btn_content);
            ActivityNavigator.launch(con, in);
         } else if (pg_name.equals("product_option_page")) {
            Intent in = new Intent(con, SelectProductOption.class);
            in.putExtra("url", url_param);
            in.putExtra("title", btn_content);
            ActivityNavigator.launch(con, in);
         } else if (pg_name.equals("sales_order_summary_page")) {
            Intent in = new Intent(con, OrderSummaryActivity.class);
            in.putExtra("Key", "CardViewFragment");
            in.putExtra("destinationUrl", url_param);
            // This branch calls con.startActivity directly instead of going through
            // ActivityNavigator, so anything that helper does around a launch is skipped for the
            // order summary.
            con.startActivity(in);
         } else if (pg_name.equals("sales_order_detail_page")) {
            Intent in = new Intent(con, MyOrderProductDetails.class);
            in.putExtra("Key", "MyOrderProductDetails");
            in.putExtra("destinationUrl", url_param);
            ActivityNavigator.launch(con, in);
         } else if (pg_name.equals("sales_order_return_page")) {
            // The return and invoice pages open the same activity with the same URL; only the
            // return page is started for a result with code 101.
            Intent in = new Intent(con, ReturnPaymentActivity.class);
            in.putExtra("destinationUrl", url_param);
            ActivityNavigator.launchForResult(101, con, in);
         } else if (pg_name.equals("sales_order_invoice_page")) {
            Intent in = new Intent(con, ReturnPaymentActivity.class);
            in.putExtra("destinationUrl", url_param);
            ActivityNavigator.launch(con, in);
         } else if (pg_name.equals("my_cart_page")) {
            // "my_cart_page" and "my_cart_page_new" build identical intents for CardViewActivity
            // with request code 111, so the two names are interchangeable.
            Bundle bd = new Bundle();
            Intent in = new Intent(con, CardViewActivity.class);
            bd.putString("destinationUrl", url_param);
            bd.putString("title", btn_content);
            in.putExtras(bd);
            ActivityNavigator.launchForResult(111, con, in);
         } else if (pg_name.equals("product_option_page_grid")) {
            Intent in = new Intent(con, SelectProductOptionGridView.class);
            in.putExtra("url", url_param);
            in.putExtra("title", btn_content);
            ActivityNavigator.launch(con, in);
         } else if (pg_name.equals("my_product_detail_page_new")) {
            Intent in = new Intent(con, MyProductDetails_New_Activity.class);
            in.putExtra("url", url_param);
            in.putExtra("title", btn_content);
            ActivityNavigator.launch(con, in);
         } else if (pg_name.equals("coupon_page")) {
            Intent in = new Intent(con, SelectCouponCode_Activity.class);
            in.putExtra("url", url_param);
            in.putExtra("title", btn_content);
            ActivityNavigator.launch(con, in);
         } else if (pg_name.equals("my_cart_page_new")) {
            Bundle bd = new Bundle();
            Intent in = new Intent(con, CardViewActivity.class);
            bd.putString("destinationUrl", url_param);
            bd.putString("title", btn_content);
            in.putExtras(bd);
            ActivityNavigator.launchForResult(111, con, in);
         } else if (pg_name.equals("None")) {
         } else if (pg_name.equals("select_pincode_page")) {
            Bundle bd = new Bundle();
            Intent in = new Intent(con, CurrentLocationWithPincode_Activity.class);
            bd.putString("ProductRegistration", "ProductRegistration");
            bd.putString("url", url_param);
            bd.putString("title", btn_content);
            in.putExtras(bd);
            ActivityNavigator.launch(con, in);
         } else if (pg_name.equals("select_issue_page_new_search")) {
            Intent in = new Intent(con, ZalbeRenProductsRowActivity.class);
            in.putExtra("destinationUrl", url_param);
            in.putExtra("title", btn_content);
            ActivityNavigator.launch(con, in);
         } else if (pg_name.equals("share_app")) {
            // Here url_param is not a URL to open but the text put into the share sheet.
            shareText(con, url_param);
         } else if (pg_name.equals("Categories1")) {
            Intent in = new Intent(con, BrandActivity.class);
            in.putExtra("destinationUrl", url_param);
            in.putExtra("title", btn_content);
            ActivityNavigator.launch(con, in);
         } else if (pg_name.equals("my_profile")) {
            Intent in = new Intent(con, MyProfileActivity.class);
            in.putExtra("destinationUrl", url_param);
            in.putExtra("title", btn_content);
            ActivityNavigator.launch(con, in);
         } else if (pg_name.equals("search_result_page")) {
            // The home search, the global search, the return page and the Profile branch all use
            // request code 101, so a handler for that code has to expect a result from any of
            // them.
            Intent in = new Intent(con, HomePageSearch_Activity.class);
            in.putExtra("destinationUrl", url_param);
            in.putExtra("title", btn_content);
            ActivityNavigator.launchForResult(101, con, in);
         } else if (pg_name.equals("search_page")) {
            Intent in = new Intent(con, GlobalSearch_Activity.class);
            in.putExtra("destinationUrl", url_param);
            in.putExtra("title", btn_content);
            ActivityNavigator.launchForResult(101, con, in);
         } else if (pg_name.equals("Profile")) {
            // The profile screen is started for a result with the URL and title; the task flag is
            // set on the intent before it goes to launchForResult.
            Intent in = new Intent(con, ProfileActivity.class);
            in.putExtra("destinationUrl", url_param);
            in.putExtra("title", btn_content);
            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ActivityNavigator.launchForResult(101, con, in);
         } else if (pg_name.equals("Dashboard")) {
            // No extras are passed, so MainActivity starts without the "Key" and "destinationUrl"
            // that the ProductActivity branch provides.
            Intent in = new Intent(con, MainActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ActivityNavigator.launch(con, in);
         } else if (pg_name.equals("MyOrder")) {
            Intent in = new Intent(con, MyOrderActivity.class);
            ActivityNavigator.launch(con, in);
         } else if (pg_name.equals("MyAddresses")) {
            Intent in = new Intent(con, MyAddresses.class);
            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ActivityNavigator.launch(con, in);
         } else if (pg_name.equals("LocateDealer")) {
            Intent in = new Intent(con, LocateDealerActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ActivityNavigator.launch(con, in);
         } else if (pg_name.equals("subscriber_transaction_detail_page")) {
            // The transaction details screen is opened with both the URL and the title.
            Intent in = new Intent(con, Subscriber_TransactionDetailPage_Activity.class);
            in.putExtra("destinationUrl", url_param);
            in.putExtra("title", btn_content);
            ActivityNavigator.launch(con, in);
         } else if (pg_name.equals("TermsAndCondition")) {
            // Terms and conditions open with no extras and no flags; url_param and btn_content are
            // not used.
            Intent in = new Intent(con, TermsAndConditionActivity.class);
            ActivityNavigator.launch(con, in);
         } else if (pg_name.equals("ContactUs")) {
            Intent in = new Intent(con, ContactUsActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ActivityNavigator.launch(con, in);
         } else if (pg_name.equals("servicecalendar")) {
            Intent in = new Intent(con, CalendarWithReminder_Activity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ActivityNavigator.launch(con, in);
         } else if (pg_name.equals("subscriber_info_page")) {
            Intent in = new Intent(con, SubscriberInfoPageActivity.class);
            in.putExtra("destinationUrl", url_param);
            ActivityNavigator.launch(con, in);
         } else if (pg_name.equals("rate_app")) {
          // Only the caller's package name is used; url_param and btn_content are ignored for
          // rating.
          openStoreListing(con);
         } else if (pg_name.equals("logout")) {
            // Preferences are cleared before the login screen starts, so it opens with no stored
            // session; NEW_TASK with CLEAR_TASK empties the task, and con.finish() also closes the
            // caller.
            session.clear();
            Intent in = new Intent(con, LoginMobileNumberActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ActivityNavigator.launch(con, in);
            con.finish();
         } else if (pg_name.equals("Calling")) {
            // The phone permission is checked first. When it is missing, it is requested with
            // request code 1 and the method returns without dialing, so the caller has to call
            // navigate again or dial from its permission result callback.
            if (ContextCompat.checkSelfPermission(con, Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
               ActivityCompat.requestPermissions(con,
                       new String[]{android.Manifest.permission.CALL_PHONE},
                       1);
               return;

            } else {
               // Reached only when CALL_PHONE is already granted; url_param is taken as the phone
               // number.
               dialNumber(con, url_param);
            }
         } else {
            // Every page name not matched above falls through to here. Example: "unknown_page"
            // opens a dialog whose message ends with "update to V-" followed by
            // ActivityNavigator.latestVersion.
            showUpdateDialog("A new version of HomeAssist is available. Please update to V-"+ ActivityNavigator.latestVersion,con);

         }
      } catch (Exception e) {
         // The exception is only printed; no dialog or message tells the user that navigation
         // failed.
         e.printStackTrace();

      }
   }

   /**
    * Opens the dialer with the number filled in; ACTION_DIAL waits for the user to press call. An
    * empty string does nothing, and a null number throws a NullPointerException at the equals
    * call.
    */
   public static void dialNumber(FragmentActivity context, String phno) {
      if(!phno.equals("")){
         // Example: phno "5550100" gives the URI "tel:5550100".
         String uri = "tel:" + phno;
         Intent intent = new Intent(Intent.ACTION_DIAL);
         intent.setData(Uri.parse(uri));
         try {
            // Only a SecurityException is caught here; an ActivityNotFoundException when no dialer
            // exists reaches the caller, where navigate's own catch stops it.
            context.startActivity(intent);
         } catch (SecurityException e) {
            e.printStackTrace();
         }
      }

   }

   /**
    * Tries the store app first and falls back to the web listing page when no app handles the
    * market scheme.
    */
   public static void openStoreListing(FragmentActivity activity) {
      Uri uri = Uri.parse("market://details?id=" + activity.getApplicationContext().getPackageName());
      Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
      // NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT with
      // MULTIPLE_TASK opens it as its own task instead of inside this app's task.
      goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
              Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
              Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
      try {
         activity.startActivity(goToMarket);
      } catch (ActivityNotFoundException e) {
         // The fallback intent has none of those flags, and an ActivityNotFoundException thrown
         // here is not caught in this method.
         activity.startActivity(new Intent(Intent.ACTION_VIEW,
                 Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName())));

      }
   }

   /**
    * Sends url_param as plain text through the system chooser, so the user picks the target app
    * each time, even when one app is set as the default for this kind of content.
    */
   public static void shareText(FragmentActivity con,String url_param){

      try {
         Intent i = new Intent(Intent.ACTION_SEND);
         // With the type "text/plain", the chooser lists only apps that accept text shares; the
         // subject is a fixed string, and only EXTRA_TEXT carries the caller's value.
         i.setType("text/plain");
         i.putExtra(Intent.EXTRA_SUBJECT, "My application name");
         i.putExtra(Intent.EXTRA_TEXT, url_param);
         // Any failure while building the intent or starting the chooser is swallowed without
         // logging, so a failed share leaves no trace.
         con.startActivity(Intent.createChooser(i, "choose one"));
      } catch(Exception e) {
      }
   }

   /**
    * versionText becomes the dialog message; the activity is passed to the Yes listener, and the
    * No button gets a listener with no reference to the activity.
    */
   public static void showUpdateDialog(String versionText, final FragmentActivity activity) {

      AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      builder.setTitle("version update");
      builder.setMessage(versionText);
      builder.setPositiveButton("Yes", new UpdateYesListener(activity));
      builder.setNegativeButton("No", new CancelClickListener());
      // show() creates and displays the dialog immediately, so this must run on the UI thread with
      // an activity that is still showing.
      builder.show();
   }

}
