/*
 * Builds GET request URLs for one GraphQL endpoint. Each builder writes a query or mutation as
 * text from caller-supplied ids, page urls and form values, percent-encodes it with URLEncoder,
 * and appends it to BASE_URL. Every builder stores its result in a public static field and returns
 * that field, so a build that throws hands back whatever the field held before, or null on the
 * first call. A static block prepares seven fixed URLs when the class loads. Alias constants and
 * one-line wrapper methods at the end forward to the same builders under other names.
 */
package app.core3;

import android.annotation.SuppressLint;
import android.util.Log;

import app.base.BaseActivity;
import app.listeners2.GraphqlQueryHelper;
import navigation.ActivityNavigator;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Builds GraphQL queries and request URLs for API calls.
 * Each builder stores the last URL it built in a static field and returns it.
 */
public final class GraphqlQueryBuilder {

    /**
     * Ends with the query parameter name, so each builder appends its encoded query text directly
     * after it. Nothing follows the query, so the query is the only parameter on every URL built
     * here.
     */
    private static final String BASE_URL = "https://www.shop.example/integration-api-center/graphql?query=";
    /**
     * Evaluated once, when the class initializes, from whatever ActivityNavigator.appVersion holds
     * at that moment; a later change to appVersion is not reflected. With a version of 3.4 the
     * text is version: "3.4" channel: "consumer-android-app". Builders splice it inside the
     * argument parentheses of the root field, usually after a space.
     */
    public static final String CHANNEL_PARAMS = "version: \"" + ActivityNavigator.appVersion + "\" " +
            "channel: \"" + "consumer-android-app" + "\"";

    /**
     * Each of these holds the last URL its builder produced and is overwritten on every successful
     * call. Builders return the field, not a local, so when a builder catches an exception the
     * caller receives the previous call's URL for that field, or null if the field was never
     * written.
     */
    public static String salesOrderUrl;
    public static String returnProductUrl;
    public static String updateOrderInfoUrl;
    public static String userRequestsUrl;
    public static String userRequestDetailUrl;
    public static String ticketStatusUrl;
    public static String notificationUrl;
    public static String reservedUrlH;
    public static String modelUrl;
    public static String cartAddUrl;
    public static String reservedUrlK;
    public static String problemsUrl;
    public static String createRequestUrl;
    public static String servicesUrl;
    public static String reservedUrlO;
    public static String reservedUrlP;
    public static String help_url;
    public static String problemsFilteredUrl;
    public static String attributeValuesUrl;
    public static String resourcesUrl;
    public static String categoryWithBrandsUrl;
    public static String brandsCategoryProductsUrl;
    public static String consumerCreateRequestUrl;
    public static String nextStepUrl;
    public static String serviceProvidersUrl;
    public static String serviceOrderSummaryUrl;
    public static String userSummaryUrl;
    public static String checkMobileUrl;
    public static String giveFeedbackUrl;
    public static String reservedUrlLowerC;
    public static String reservedUrlLowerC0;
    public static String loginUrl;
    public static String productOptionsUrl;
    public static String reservedUrlE;
    public static String filtersUrl;
    public static String reservedUrlLowerF;
    public static String searchResultsUrl;
    public static String forgotPasswordUrl;
    public static String couponsUrl;
    public static String cartViewUrl;
    public static String reservedUrlLowerH0;
    public static String cartRemoveUrl;
    public static String cartAddNewUrl;
    public static String reservedUrlLowerJ;
    public static String modelCartCountUrl;
    public static String addressUrl;
    public static String variantsUrl;
    public static String createAddressUrl;
    public static String reservedUrlL0;
    public static String updateAddressUrl;
    public static String reservedUrlM0;
    public static String deleteAddressUrl;
    public static String reservedUrlN0;
    public static String pincodesUrl;
    public static String reservedUrlO0;
    public static String areaUrl;
    public static String subscriberInfoUrl;
    public static String supportUrl;
    public static String reservedUrlQ0;
    public static String dashboardUrl;
    public static String cartRemoveWithUrl;
    public static String updateProfileUrl;
    public static String moveCartItemUrl;
    public static String changePasswordUrl;
    public static String serviceCartAddUrl;
    public static String allProductsUrl;
    public static String serviceCartViewUrl;
    public static String updateOrderUrl;
    public static String resourcesMultiUrl;
    public static String orderUrl;
    public static String orderDocumentsUrl;
    public static String dealerLocateUrl;
    public static String salesOrderDetailUrl;

    // Pre-built URLs
    public static final String categoryUrl;
    /**
     * These seven are assigned only in the static block below. Each is null if its own encoding
     * step threw. The alias constants near the end of the class copy their values once, at
     * initialization.
     */
    public static final String rootCategoryUrl;
    public static final String categoriesUrl;
    public static final String segmentBrandsUrl;
    public static final String brandsUrl;
    public static final String tncUrl;
    public static final String faqUrl;

    static {
        // Each URL is built on its own; a failed encoding leaves only that URL null
        String url;
        try {
            URLEncoder.encode("query{categories(first:100 parent:1 " + CHANNEL_PARAMS + "){id name cover}}", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reset before each try so that a failed encoding leaves the next field null instead of
        // carrying the previous URL into it.
        url = null;
        try {
            String category_query2 = "query{category(parent:1 " + CHANNEL_PARAMS + "){id name cover}}";
            // URLEncoder applies form-encoding rules: spaces become +, and braces, quotes and
            // colons become percent escapes. For example query{x} becomes query%7Bx%7D, which is
            // the form appended after BASE_URL here and in every builder.
            url = BASE_URL + URLEncoder.encode(category_query2, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Assigned after the try/catch so that the blank final field is definitely assigned on
        // both the success path and the exception path, as the compiler requires for a static
        // final.
        categoryUrl = url;
        url = null;
        try {
            // Asks for the root level (parent 0) with only id and name, whereas categoryUrl uses
            // parent 1 and also asks for cover.
            String rootCategoryQuery = "query{category(parent: 0 " + CHANNEL_PARAMS + "){ id name }}";
            url = BASE_URL + URLEncoder.encode(rootCategoryQuery, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        rootCategoryUrl = url;
        try {
            URLEncoder.encode("query{brands(product_type: Warranty " + CHANNEL_PARAMS + ") {id name cover}}", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            URLEncoder.encode("query{brands(" + CHANNEL_PARAMS + ") {id name cover}}", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        url = null;
        try {
            // Asks for at most 30 categories under parent 1, with id and name only; the comma
            // between arguments is accepted as a GraphQL separator.
            String categoriesQuery = "query{ categories(first:30,parent:1 " + CHANNEL_PARAMS + "){ id, name}}";
            url = BASE_URL + URLEncoder.encode(categoriesQuery, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        categoriesUrl = url;
        url = null;
        try {
            // Brands filtered by segment 2, with id, cover and name.
            String segmentBrandsQuery = "query{ brands(segment:2 " + CHANNEL_PARAMS + ") { id, cover name }}";
            url = BASE_URL + URLEncoder.encode(segmentBrandsQuery, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        segmentBrandsUrl = url;
        url = null;
        try {
            String brandsQuery = "query{brands(" + CHANNEL_PARAMS + "){id name cover}}";
            // Logs the plain query text before encoding, so the log shows readable GraphQL rather
            // than the percent-encoded form.
            Log.e("brands", brandsQuery);
            url = BASE_URL + URLEncoder.encode(brandsQuery, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // This value is also copied into the dealersUrl alias near the end of the class.
        brandsUrl = url;
        try {
            URLEncoder.encode("query{ banners(name:\"Mobile Home Slider\" " + CHANNEL_PARAMS + ") { cover } }", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            String model_models = "query{ models(brand_type: \"OEM\", type: \"Warranty\" " + CHANNEL_PARAMS + ") { id name cover discount_percent discounted_price original_price } }";
            URLEncoder.encode(model_models, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            String model_models2 = "query{ models(brand_type: \"Service Provider\", type: \"Warranty\" " + CHANNEL_PARAMS + ") { id name cover discount_percent discounted_price original_price } }";
            URLEncoder.encode(model_models2, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        url = null;
        try {
            // Fetches the banner named Tnc with its content; the result becomes tncUrl, which the
            // termsUrl alias copies.
            String query_search_result = "query{banners(name:\"Tnc\" " + CHANNEL_PARAMS + "){content name}}";
            url = BASE_URL + URLEncoder.encode(query_search_result, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        tncUrl = url;
        url = null;
        try {
            // Fetches the banner named faq; the result becomes faqUrl, which the faqsApiUrl alias
            // copies.
            String query_faq = "query{banners(name:\"faq\" " + CHANNEL_PARAMS + "){name content}}";
            url = BASE_URL + URLEncoder.encode(query_faq, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The last assignment in the static block. The alias constants after the builders read all
        // seven of these fields, so they must stay below this block in the source.
        faqUrl = url;
    }

    /**
     * Escapes a value so it can sit between double quotes in the query. Backslashes are doubled
     * first, so the backslashes added later for quotes and line breaks are not doubled again. For
     * example, a"b\c becomes a\"b\\c, and a newline becomes the two characters \n. Null returns
     * null, which string concatenation then writes as the four letters null inside the quotes.
     */
    private static String escapeGraphql(String value) {
        if (value == null) return null;
        return value.replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Picks one of several order queries by activityName and stores the encoded result in
     * orderUrl. A null url is replaced by an empty string. first, page, userId, orderNo and
     * purchaseType are inserted exactly as given. A null activityName makes the switch throw
     * NullPointerException, which the broad catch absorbs, so the method then returns the previous
     * orderUrl.
     */
    public static String buildOrderUrl(String first, int page, String userId, String orderNo, String activityName, String purchaseType, String url) {
        try {
            // Only url gets a null guard. A null orderNo, for instance, appears as no:"null" in
            // the query.
            String validUrl = url == null ? "" : url;

            switch (activityName) {

                // Detail of one order by number, including the dealer location address and the
                // transaction address. The logged text and the sent text are separate literals, so
                // editing one does not change the other.
                case "ProductInformationView":
                    BaseActivity.logDebug("orderProductInfo", "{ order(user: " + userId + " no:\"" + orderNo + "\" url:\"" + validUrl + "\" " + CHANNEL_PARAMS + ") { id no purchase_date serial_no status address { id } location{id name dealer { name } address{ address_1 address_2 alias area{ name } pincode{id pincode city{ name state{ name country { name }}}}}} detail{sku brand{id name } brand_category{id name cover } product{id name cover sku } requests{ no } } warrantyleft transaction_address{id full_address contact_name address_1 area{id name } pincode{id pincode city { name state { name country { name }}}}}}}");
                    String query_order = "{ order(user: " + userId + " no:\"" + orderNo + "\" url:\"" + validUrl + "\" " + CHANNEL_PARAMS + ") { id no purchase_date serial_no status address { id } location{id name dealer { name } address{ address_1 address_2 alias area{ name } pincode{id pincode city{ name state{ name country { name }}}}}} detail{sku brand{ id name } brand_category{id name cover } product{id name cover sku } requests{ no } } warrantyleft transaction_address{id full_address contact_name address_1 area{id name } pincode{id pincode city { name state { name country { name }}}}}}}";
                    orderUrl = BASE_URL + URLEncoder.encode(query_order, "UTF-8");
                    break;
                // activateProduct falls through to DocumentView, and both send the same query. It
                // also asks for purchased_warranties with their sales order numbers.
                case "activateProduct":
                case "DocumentView":
                    String query_documentView = "{ order(user: " + userId + " no:\"" + orderNo + "\" url:\"" + validUrl + "\" " + CHANNEL_PARAMS + ") { id no purchase_date serial_no status location{id name dealer { name } address{ address_1 area{ name } pincode{ pincode city{ name state{ name country { name }}}}}} detail{brand{ id name } brand_category{id name cover } product{id name cover sku } requests{ no } } warrantyleft purchased_warranties { salesOrder { order_no } } } }";
                    orderUrl = BASE_URL + URLEncoder.encode(query_documentView, "UTF-8");
                    break;
                // Paged list: first and page drive pagination, and paginatorInfo reports total,
                // currentPage and hasMorePages. The header block returns icon, url_param,
                // next_step_call and count alongside the order rows.
                case "MyProduct":
                    BaseActivity.logDebug("MyProductOrder", "query { orderNew( first:" + first + " page:" + page + " user: " + userId + " url: \"" + validUrl + "\" " + CHANNEL_PARAMS + " ) { responseInfo { status error message } paginatorInfo { total currentPage hasMorePages }header { icon url_param next_step_call count } data { status  last_request id no purchase_date serial_no detail {color url_param sku brand { id name } brand_category { id name cover text_color} product { id name cover sku } } warrantyleft } } }");
                    String query_MyProductOrder = "query { orderNew( first:" + first + " page:" + page + " user: " + userId + " url: \"" + validUrl + "\" " + CHANNEL_PARAMS + " ) { " +
                            "responseInfo { status error message } " +
                            "paginatorInfo { total currentPage hasMorePages }" +
                            "header { icon url_param next_step_call count } " +
                            "data { status last_request id no purchase_date serial_no detail {" +
                            "color url_param sku brand { id name } brand_category { id name cover text_color} product { id name cover sku } }" +
                            " warrantyleft } } }";
                    orderUrl = BASE_URL + URLEncoder.encode(query_MyProductOrder, "UTF-8");
                    break;
                // Warranty screen: one order's purchased warranties, each with its sales order
                // number, product name, cover, warranty length in months and amount.
                case "Warranty":
                    BaseActivity.logDebug("warrantyOrder", "query { order(user: " + userId + " no:\"" + orderNo + "\" url:\"" + validUrl + "\" " + CHANNEL_PARAMS + ") { no detail { brand { name } category{ name cover } product{ name cover sku }} warrantyleft purchased_warranties { salesOrder{ order_no details{ product { name cover warranty_in_months} amount }}}}}");
                    String query_warranty = "query { order(user: " + userId + " no:\"" + orderNo + "\" url:\"" + validUrl + "\" " + CHANNEL_PARAMS + ") { no detail { brand { name } brand_category{ name cover } product{ name cover sku }} warrantyleft purchased_warranties { salesOrder{ order_no details{ product { name cover warranty_in_months} amount }}}}}";
                    orderUrl = BASE_URL + URLEncoder.encode(query_warranty, "UTF-8");
                    break;
                // Paged orderNew list whose rows carry last_request. This case logs with Log.d
                // directly instead of BaseActivity.logDebug.
                case "ReqResistration":
                    String queryreq = "query { orderNew(first:" + first + ", page:" + page + ",user: " + userId + " url:\"" + validUrl + "\" " + CHANNEL_PARAMS + ") {responseInfo { status error message } paginatorInfo { total currentPage hasMorePages } data { no serial_no detail  {sku url_param  product { name sku cover url_param} brand { name } brand_category { name cover } } last_request } } }";
                    Log.d("ReqResistration", queryreq);
                    String queryreq2 = "query { orderNew(first:" + first + ",page:" + page + ",user: " + userId + " url:\"" + validUrl + "\" " + CHANNEL_PARAMS + ") {responseInfo { status error message } paginatorInfo { total currentPage hasMorePages } data { no serial_no detail {sku url_param product { name sku cover url_param} brand { name } brand_category { name cover } } last_request } } }";
                    orderUrl = BASE_URL + URLEncoder.encode(queryreq2, "UTF-8");
                    break;
                // The only case that uses purchaseType. It is inserted without quotes, so the
                // caller must pass a value that is valid GraphQL as written, such as a number or
                // an enum name; purchase_type: 2 would be sent as is.
                case "ProductFragment":
                    String queryNew = "query { orderNew(user: " + userId + " no: \"" + orderNo + "\"  purchase_type: " + purchaseType + " url:\"" + validUrl + "\" " + CHANNEL_PARAMS + ") { data { id no detail { saleable_warranties { warranty { id name cover discount_percent discounted_price original_price } } } } } }";
                    BaseActivity.logDebug("ProductFragment___", queryNew);
                    orderUrl = BASE_URL + URLEncoder.encode(queryNew, "UTF-8");
                    break;
                // Any other activityName, including unknown ones, lands here. It builds the
                // fullest order query: additional infos, user services, requests with problems,
                // transaction address and purchased warranties.
                default:
                    BaseActivity.logDebug("orderapi", "query{ orderNew(user: " + userId + " no:\"" + orderNo + "\" url:\"" + validUrl + "\"" + CHANNEL_PARAMS + ") {data {status id no purchase_date serial_no location {id name dealer { name } address { address_1 area { name } pincode { pincode city { name state { name country { name } } } } } } detail {additional_infos {value active warranty_attribute_detail { value }} user_services{name cover description url_param } color url_param sku brand { id  name } brand_category {id name cover } product { id name cover sku } requests { no id remarks ticket_status created_at url_param problem { type name cover } } } warrantyleft transaction_address { id full_address contact_name address_1 area { id name } pincode { id pincode city { name state { name country { name } } } } } purchased_warranties{ id amount_display product {name cover} salesOrder {order_no} } } } }");
                    String defaultQuery = "query{ orderNew(user: " + userId + " no:\"" + orderNo + "\" url:\"" + validUrl + "\"" + CHANNEL_PARAMS + ") {data {status id no purchase_date serial_no location {id name dealer { name } address { address_1 area { name } pincode { pincode city { name state { name country { name } } } } } } detail {additional_infos {value active warranty_attribute_detail { value }} user_services{name cover description url_param } color url_param sku brand { id  name } brand_category {id name cover } product { id name cover sku } requests { no id remarks ticket_status created_at url_param problem { type name cover} } } warrantyleft transaction_address { id full_address contact_name address_1 area { id name } pincode { id pincode city { name state { name country { name } } } } } purchased_warranties{ id amount_display product {name cover} salesOrder {order_no}} } } }";
                    orderUrl = BASE_URL + URLEncoder.encode(defaultQuery, "UTF-8");
                    break;
            }
        } catch (Exception e) {
            // Reached both by encoding failures and by the NullPointerException from a null
            // activityName. orderUrl is left as it was before the call.
            e.printStackTrace();
        }
        return orderUrl;
    }

    /**
     * Builds the consumerCreateRequest mutation from a page url and a user id, and asks for
     * data.url_param in return. Exceptions are swallowed without printing, so a failure silently
     * returns the previous consumerCreateRequestUrl.
     */
    public static String consumerCreateRequest(String url, String userId) {
        // This string is only logged. The encoded string below differs from it only in whitespace.
        String constants = "mutation {consumerCreateRequest(url: \"" + url + "\"" + " user_id: " + userId + "  " + CHANNEL_PARAMS + ") {responseInfo {status error message} data{url_param}}}";
        try {
            BaseActivity.logDebug("consumerCreateRequest__", constants);
            String query = "mutation {consumerCreateRequest(url: \"" + url + "\" user_id: " + userId + " " + CHANNEL_PARAMS + ") {responseInfo {status error message} data{url_param}}}";
            consumerCreateRequestUrl = BASE_URL + URLEncoder.encode(query, "UTF-8");
        } catch (Exception e) {
        }

        return consumerCreateRequestUrl;
    }

    /**
     * Declares UnsupportedEncodingException, but catches every Exception inside, so the throws
     * clause never fires; callers still have to handle it at compile time. The same string is both
     * logged and encoded. The result nests brands, then categories, then products.
     */
    public static String buildBrandsCategoryProductsUrl(String url, String userId) throws UnsupportedEncodingException {
        String constants = "query { brands_category_products(url: \"" + url + "\"" + " user_id: " + userId + "  " + CHANNEL_PARAMS + ") { responseInfo { status message error } data { id name url_param active_param cover categories { id name url_param active_param cover products { id name cover url_param } } } } }";
        try {
            BaseActivity.logDebug("brands_category_products__", constants);
            brandsCategoryProductsUrl = BASE_URL + URLEncoder.encode(constants, "UTF-8");
        } catch (Exception e) {
        }

        return brandsCategoryProductsUrl;
    }

    /**
     * Detail query for a user's requests on one order, fixed to first:10 and page:1. It returns
     * activities, replies with attachments, feedbacks, request prices and problems. orderNo and
     * url are quoted exactly as given, so null becomes the text null.
     */
    public static String buildUserRequestDetailUrl(String userId, String orderNo, String url) {
        try {
            BaseActivity.logDebug("userrequestss", "{ userrequestNew(first:10 page:1 user:" + userId + " order_no:\"" + orderNo + "\" url:\"" + url + "\" " + CHANNEL_PARAMS + ") { responseInfo {status message error }paginatorInfo {total count hasMorePages } data  { additional_data {title url_param} activities{status description remarks created_at,url_param} id no service_type payment_mode arrival_mode feedbacks { comment rating } product_request_prices{ name price_display }brand{ name cover } product_request_problems{mrp mrp_display quantity problem {type name cover url_param name_display problem_mrp_display problem_discount_display }}remarks ticket_info brand_ticket_id appointment_at ticket_status created_at detail {color sku order {id no} brand { name }brand_category {name cover}product {name sku cover }}transaction_address {full_address}replies {id message message_by created_at attachments {id name cover type }}}}}");
            String userRequestDetailQuery = "{ userrequestNew(first:10 page:1 user:" + userId + " order_no:\"" + orderNo + "\" url:\"" + url + "\" " + CHANNEL_PARAMS + ") {  responseInfo {status message error }paginatorInfo {total count hasMorePages } data { additional_data {title url_param} activities{status description remarks created_at,url_param} id no service_type payment_mode arrival_mode feedbacks { comment rating } product_request_prices{ name price_display }brand{ name cover } product_request_problems{mrp mrp_display quantity problem {type name cover url_param name_display problem_mrp_display problem_discount_display}}remarks ticket_info brand_ticket_id appointment_at ticket_status created_at detail {color sku order {id no} brand { name }brand_category {name cover}product {name sku cover }}transaction_address {full_address}replies {id message message_by created_at attachments {id name cover type }}}}} ";
            userRequestDetailUrl = BASE_URL + URLEncoder.encode(userRequestDetailQuery, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userRequestDetailUrl;
    }

    /**
     * type selects the query shape. The exact string "Order" builds a list filtered by
     * ticketStatus. Any other value is treated as an order number and sent as order_no without a
     * ticket_status filter; for example, type "A17" sends order_no:"A17". A null type throws
     * inside the try, and the method returns the previous userRequestsUrl.
     */
    public static String buildUserRequestsUrl(int page, String userId, String type, String url, String ticketStatus) {
        try {

            String request_query;
            if (type.equals("Order")) {
                // first is sent as the GraphQL literal null, and only page varies. ticketStatus is
                // quoted as given.
                request_query = "query{ userrequestNew(first:null page:" + page + " user:" + userId + " url:\"" + url + "\"  ticket_status:\"" + ticketStatus + "\" " + CHANNEL_PARAMS + ") {responseInfo {status message error}paginatorInfo {total count hasMorePages }" +
                        "header { icon url_param next_step_call count } data {id no url_param service_type problem{type name url_param} remarks created_at detail {color sku order{ id no } " +
                        "brand { name } brand_category { name cover } product { name sku cover } } } } }";
                BaseActivity.logDebug("userrequest", request_query);
                String request_url_query = "query{ userrequestNew(first:null page:" + page + " user:" + userId + " url:\"" + url + "\"  ticket_status:\"" + ticketStatus + "\" " + CHANNEL_PARAMS + ") {responseInfo {status message error}paginatorInfo {total count hasMorePages}" +
                        "header { icon url_param next_step_call count } data {id no url_param service_type problem{type name url_param} remarks created_at detail {color sku order{ id no } " +
                        "brand { name } brand_category { name cover } product { name sku cover } } } } }";
                userRequestsUrl = BASE_URL + URLEncoder.encode(request_url_query, "UTF-8");
            } else {
                // Besides order_no, this branch also asks for the problem's cover, which the Order
                // branch does not request.
                String request_query2 = "{ userrequestNew(first:null page:" + page + " user:" + userId + " order_no:\"" + type + "\" url:\"" + url + "\" " + CHANNEL_PARAMS + ") " +
                        "{responseInfo {status message error}paginatorInfo {total count hasMorePages }" +
                        "header { icon url_param next_step_call count } data {id no url_param service_type problem{type name cover url_param} remarks created_at detail {" +
                        "color sku order{ id no } brand { name } brand_category { name cover } product { name sku cover } } } } }";
                BaseActivity.logDebug("userrequestss", request_query2);
                userRequestsUrl = BASE_URL + URLEncoder.encode(request_query2, "UTF-8");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return userRequestsUrl;
    }

    /**
     * userId is an int, so it is always a plain number in the query. Only query2, which includes
     * CHANNEL_PARAMS, is encoded; the first string is only logged.
     */
    public static String buildAttributeValuesUrl(int userId) throws UnsupportedEncodingException {
        String query = "query { attribute_values(user_id: " + userId + " attribute_name: \"customer_support) {" +
                "responseInfo {status message error}" +
                "data {id name attribute_id}}}";
        String query2 = "query { attribute_values( user_id:" + userId + " attribute_name: \"customer_support\" " + CHANNEL_PARAMS + ") {" +
                "responseInfo {status message error}" +
                "data {id name attribute_id}}}";
        try {
            BaseActivity.logDebug("attribute_values", query);
            attributeValuesUrl = BASE_URL + URLEncoder.encode(query2, "UTF-8");

        } catch (Exception e) {

        }
        return attributeValuesUrl;
    }

    /**
     * Asks for the user's totals: products, all requests, and requests split into closed and open.
     * Exceptions are swallowed silently.
     */
    public static String buildUserSummaryUrl(String url, String userId) throws UnsupportedEncodingException {

        String userSummaryQuery = "query { user_summary(url:\"" + url + "\" user_id: " + userId + " " + CHANNEL_PARAMS + ") { responseInfo { status message error } data { total_products total_requests total_closed_requests total_open_requests } } }";
        try {
            BaseActivity.logDebug("user_summary___", "query { user_summary(url:\"" + url + "\" user_id: " + userId + " " + CHANNEL_PARAMS + ") { responseInfo { status message error } data { total_products total_requests total_closed_requests total_open_requests} } }");
            userSummaryUrl = BASE_URL + URLEncoder.encode(userSummaryQuery, "UTF-8");
        } catch (Exception e) {

        }
        return userSummaryUrl;
    }

    /**
     * This query carries no CHANNEL_PARAMS. allProducts_ is only logged, and optional, which lists
     * the same fields in a different order, is sent. The result goes to allProductsUrl, the same
     * field buildAllProductsCompactUrl writes, so the two overwrite each other.
     */
    public static String buildAllProductsUrl(String url, String userId) {
        String allProducts_ = "query { allProducts( url: \"" + url + "\" user: " + userId + " ) { responseInfo { status message } paginatorInfo { total lastItem perPage currentPage hasMorePages count }headerData { service_provider_name product_name product_cover model_sku }  data { id name sku type cover service_type servicable_by address_required url_param  } } }";
        String optional = "query { allProducts( url: \"" + url + "\" user: " + userId + " ) { responseInfo { status message } paginatorInfo { total lastItem perPage currentPage hasMorePages count }headerData { service_provider_name product_name product_cover model_sku } data " +
                "{ id name sku type service_type cover servicable_by address_required url_param  } } }";
        try {
            BaseActivity.logDebug("allProductsCompact__", allProducts_);
            allProductsUrl = BASE_URL + URLEncoder.encode(optional, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allProductsUrl;
    }

    /**
     * search is placed inside quotes, while b_id and model_id are inserted unquoted, and type is
     * fixed to "Display". With first 20, page 2 and b_id 7, the arguments read first: 20 page:2 …
     * brand:7.
     */
    public static String buildAllProductsCompactUrl(int first, int page, String userId, String search, String b_id, String model_id) {
        String query = "query { allProductsCompact(first: " + first + " page:" + page + " user: " + userId + " search: \"" + search + "\" brand:" + b_id + " type:\"Display\" product:" + model_id + " " + CHANNEL_PARAMS + ") { responseInfo{ status message error } " +
                "paginatorInfo{ total lastItem perPage currentPage hasMorePages count} data{ id name sku type cover}}}";
        try {
            BaseActivity.logDebug("allProductsCompact", query);
            allProductsUrl = BASE_URL + URLEncoder.encode(query, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allProductsUrl;
    }

    /**
     * id is inserted unquoted, so it must be a numeric id or another literal that is valid as
     * written. The query asks for the area's id and name.
     */
    public static String buildAreaUrl(String id) {
        // Query: area - Get area information
        try {
            String query = "{ area(id: " + id + " " + CHANNEL_PARAMS + ") { id name } }";
            areaUrl = BASE_URL + URLEncoder.encode(query, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return areaUrl;
    }

    /**
     * Only newSerial passes through escapeGraphql. new_address is fixed to false, address is
     * inserted unquoted, and selectedDate is quoted as given. selectedTimeSlotId is sent as the
     * location_id argument.
     */
    public static String buildUpdateOrderInfoUrl(String userId, String orderNo, String modelId, String newSerial, String address, String selectedDate, String selectedTimeSlotId) {
        String query1 = "mutation { updateOrderInfo( user_id:" + userId + " order_no: \"" + orderNo + "\" model: " + modelId + " serial: \"" + escapeGraphql(newSerial) + "\" new_address: false address: " + address + " purchase: \"" + selectedDate + "\" location_id: " + selectedTimeSlotId + " " + CHANNEL_PARAMS + ") { status message } }";
        try {
            BaseActivity.logDebug("updateOrderI", query1);
            updateOrderInfoUrl = BASE_URL + URLEncoder.encode(query1, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updateOrderInfoUrl;
    }

    /**
     * The free-text fields (serial, alias, contact name, both address lines) pass through
     * escapeGraphql. newAddress prints as true or false, and the id arguments are unquoted. This
     * mutation carries no CHANNEL_PARAMS.
     */
    public static String buildUpdateOrderUrl(String orderNo, String selectedmodelId, String newSerial, boolean newAddress, String addressId, String alias, String contactName, String addressLine1, String addressLine2, String pinId, String areaId, String selectedDate, String selectedTimeSlotId) {
        String query = "mutation { updateOrder( order_no: \"" + orderNo + "\" model: " + selectedmodelId + " serial: \"" + escapeGraphql(newSerial) + "\" new_address: " + newAddress + " address: " + addressId + " alias: \"" + escapeGraphql(alias) + "\" contact_name: \"" + escapeGraphql(contactName) + "\" address_1: \"" + escapeGraphql(addressLine1) + "\" address_2: \"" + escapeGraphql(addressLine2) + "\" pincode_id: " + pinId + " area_id: " + areaId + " purchase:\"" + selectedDate + "\"  location_id:" + selectedTimeSlotId + " ) { status message } }";
        try {
            BaseActivity.logDebug("updateOrderupdateOrder", query);
            updateOrderUrl = BASE_URL + URLEncoder.encode(query, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updateOrderUrl;
    }

    /**
     * Both passwords pass through escapeGraphql, so a quote or backslash typed into a password
     * keeps the string literal intact. This method logs nothing.
     */
    public static String buildChangePasswordUrl(String oldPassword, String updatedPassword) {
        String query = "mutation { changePassword(old_password: \"" + escapeGraphql(oldPassword) + "\"  new_password: \"" + escapeGraphql(updatedPassword) + "\" " + CHANNEL_PARAMS + "){ status message } }";
        try {
            changePasswordUrl = BASE_URL + URLEncoder.encode(query, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return changePasswordUrl;
    }

    /**
     * Fixed to first 100 and page 1. The ids are unquoted, so passing the string "null" sends a
     * GraphQL null, for example brand_id: null. Writes servicesUrl, the same field
     * buildServicesUrl writes.
     */
    public static String buildServicesFilteredUrl(String userId, String brandId, String productId,
                                                  String modelId, String url) {
        try {
            BaseActivity.logDebug("urlsss", "query {services(first: 100 page: 1 user_id: " + userId + "  brand_id: " + brandId + " product_id: " + productId + " model_id: " + modelId + " url:\"" + url + "\" " + CHANNEL_PARAMS + ") {responseInfo {status message error}paginatorInfo {count total}headerData {product_name product_cover model_sku service_provider_name selection_type} data {id name description type category cover url_param problems { message_points {message}rating rating_count rating_color problem_discount_displayh  id name url_param cover problem_price name_display problem_mrp_display problem_discount_display problem_price_display model { id url_param } }}}}");
            String query2 = "query {services(first: 100 page: 1 user_id: " + userId + " brand_id: " + brandId + " product_id: " + productId + " model_id: " + modelId + " url:\"" + url + "\" " + CHANNEL_PARAMS + ") {responseInfo {status message error}paginatorInfo {count total}  headerData {product_name product_cover model_sku service_provider_name selection_type}  data {id name description type category cover url_param problems { message_points {message}rating rating_count rating_color problem_discount_displayh id name url_param cover problem_price name_display problem_mrp_display problem_discount_display problem_price_display model { id url_param } } }}}";
            servicesUrl = BASE_URL + URLEncoder.encode(query2, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return servicesUrl;
    }

    /**
     * Same services query with brand, product and model fixed to null; only userId and url vary.
     * The result overwrites servicesUrl, shared with buildServicesFilteredUrl.
     */
    public static String buildServicesUrl(String userId, String url) {
        // Query: services - Get available services
        try {
            String query = "query {services(first: 100 page: 1 user_id: " + userId + " " +
                    " brand_id: null product_id: null model_id: null url:" + "\"" + url + "\" " +
                    CHANNEL_PARAMS + ") { responseInfo { status message error } headerData { service_provider_name model_sku product_name product_cover }" +
                    " data { url_param id name category } } }";
            BaseActivity.logDebug("urlsss", query);
            String urlQuery = "query {services(first: 100 page: 1 user_id: " + userId +
                    " brand_id: null product_id: null model_id: null url:" + "\"" + url + "\" " +
                    CHANNEL_PARAMS + ") { responseInfo { status message error } headerData { service_provider_name model_sku product_name product_cover }" +
                    " data { url_param id name category } } }";
            servicesUrl = BASE_URL + URLEncoder.encode(urlQuery, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return servicesUrl;
    }

    /**
     * Packs pincode and address id into one quoted location string, used again by homeScreenApi
     * and buildNextStepUrl. Pincode 560001 and address 12 give
     * "location_pincode=560001;address_id=12;". Null inputs appear as the text null. Exceptions
     * are swallowed silently.
     */
    public static String buildServiceProvidersUrl(String url, String userId, String pincode, String addressId) {
        try {
            // Query: service_providers_new - Get service providers for a specific service
            String locationParams = "location_pincode=" + pincode + ";" + "address_id=" + addressId + ";";
            String query = "query { service_providers_new( url: \"" + url + "\" user_id: " + userId + " location: \"" + locationParams + "\" " +
                    CHANNEL_PARAMS + " ) { responseInfo { status message error } " +
                    "data { headerData { service_provider_name product_name product_cover model_sku } " +
                    "tabs { tab_type title providers { id name cover url_param label rating rating_count rating_url brand_url address distance button_one_title button_one_url button_two_title button_two_url } } } } }";
            BaseActivity.logDebug("service_providers___", query);
            String urlQuery = "query { service_providers_new( url: \"" + url + "\" user_id: " + userId + " location: \"" + locationParams + "\" " +
                    CHANNEL_PARAMS + ") { responseInfo { status message error } " +
                    "data { headerData { service_provider_name product_name product_cover model_sku } " +
                    "tabs { tab_type title providers { id name cover url_param label rating rating_count rating_url brand_url address distance button_one_title button_one_url button_two_title button_two_url } } } } }";
            serviceProvidersUrl = BASE_URL + URLEncoder.encode(urlQuery, "UTF-8");
        } catch (Exception e) {

        }
        return serviceProvidersUrl;
    }

    /**
     * Fixed to first 10 and page 1. productId is sent as helper_id and type as helper_type, both
     * unquoted, so type must be an enum name or another literal valid as written.
     */
    public static String buildHelpsUrl(String userId, String productId, String type) {
        try {
            // Query: helps - Get help articles and resources
            String query = "query { helps(first: 10, page: 1, user_id: " + userId + ", helper_id: " + productId + ", helper_type: " + type + " " +
                    CHANNEL_PARAMS + ") { responseInfo { status message error } paginatorInfo { count total } " +
                    "data { id name description type active attachments { id name cover type } } } }";
            BaseActivity.logDebug("helpshelps", query);
            help_url = BASE_URL + URLEncoder.encode(query, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return help_url;
    }

    /**
     * A single query returns everything the order summary needs: additional data, arrival mode
     * with its choices, schedule days, payment modes, provider, product info, problems, billing
     * lines and address. Exceptions are swallowed silently.
     */
    public static String buildServiceOrderSummaryUrl(String url, String userid) {
        try {
            String query = "query { service_order_summary ( url: \"" + url + "\" user_id: " + userid + " " + CHANNEL_PARAMS + " )  {" +
                    "responseInfo {status message error}data {additional_data {icon title title_right url_param next_step_call} " +
                    "arrival_mode {name value} arrival_mode_values {value url_param} " +
                    "schedule {name value} " +
                    "schedule_all_values {appointment_day url_param } " +
                    "payment_mode {name value} payment_mode_values {value url_param}  " +
                    "service_provider {name cover} " +
                    "product_info {name cover model_sku} " +
                    "problems {id name problem_price cover problem_price_display problem_discount_display discounted_price_display service_cart_count_display name_display } " +
                    "billing_info_title {name is_bold }" +
                    "billing_info {name value is_bold } " +
                    "address {alias contact_name full_address address_id}}}}";
            BaseActivity.logDebug("Service_OrderSummary", query);
            String urlQuery = "query { service_order_summary ( url: \"" + url + "\" user_id: " + userid + " " + CHANNEL_PARAMS + ") {" +
                    "responseInfo {status message error}data {additional_data {icon title title_right url_param next_step_call} " +
                    "arrival_mode {name value} arrival_mode_values {value url_param} " +
                    "schedule {name value} " +
                    "schedule_all_values {appointment_day url_param } " +
                    "payment_mode {name value} payment_mode_values {value url_param}  " +
                    "service_provider {name cover} " +
                    "product_info {name cover model_sku} " +
                    "problems {id name problem_price cover problem_price_display problem_discount_display discounted_price_display service_cart_count_display name_display } " +
                    "billing_info_title {name is_bold }" +
                    "billing_info {name value is_bold } " +
                    "address {alias contact_name full_address address_id}}}}";
            serviceOrderSummaryUrl = BASE_URL + URLEncoder.encode(urlQuery, "UTF-8");
        } catch (Exception e) {

        }
        return serviceOrderSummaryUrl;
    }

    /**
     * Three screen names select three viewcart shapes. Any other name hits the default case, which
     * leaves cartViewUrl unchanged and returns whatever it held before. Only
     * UnsupportedEncodingException is caught, so a null activityName throws NullPointerException
     * to the caller.
     */
    public static String buildCartViewUrl(String userId, String activityName, String url) {
        try {
            String query;

            switch (activityName) {
                case "CartWishlist":
                    // The builder passed to appendAndLog is not used further; the URL comes from
                    // the separate query string below, so edits must go into that string.
                    GraphqlQueryHelper.appendAndLog(new StringBuilder("query { viewcart(user: ").append(userId).append(" url:\"").append(url).append("\" "), CHANNEL_PARAMS,
                            ") {url_param items { id name quantity link_required inventory_available warranty_product {url_param inventory_count inventory_count_label variant_label id name cover discount_percent discounted_price original_price original_price_display discounted_price_display discount_percent_display} linked_order { no detail { product { name sku } } } } total_items total_value total_value_new items_count_display quantity_count_display total_items total_value total_value_new status message } }",
                            "CartWishlist");
                    query = "query{viewcart(user: " + userId + " url:\"" + url + "\" " + CHANNEL_PARAMS + ") {url_param items{ id name quantity link_required inventory_available warranty_product {url_param inventory_count inventory_count_label variant_label id name cover discount_percent discounted_price original_price original_price_display discounted_price_display discount_percent_display} linked_order{ no detail { product { name sku }}}} total_items total_value total_value_new items_count_display quantity_count_display total_items total_value total_value_new status message } }";
                    cartViewUrl = BASE_URL + URLEncoder.encode(query, "UTF-8");
                    break;
                // Like CartWishlist, but also asks for summary_data with billing lines and
                // additional data for the checkout view.
                case "CardView":
                    GraphqlQueryHelper.appendAndLog(new StringBuilder("query { viewcart(user: ").append(userId).append(" url:\"").append(url).append("\" "), CHANNEL_PARAMS,
                            ") {url_param summary_data {billing_info_title {name is_bold}additional_data { icon title title_right url_param next_step_call }billing_info {name value is_bold}}  items { id name quantity link_required inventory_available warranty_product {url_param inventory_count inventory_count_label variant_label id name cover discount_percent discounted_price original_price original_price_display discounted_price_display discount_percent_display} linked_order { no detail { product { name sku } } } } total_items total_value total_value_new items_count_display quantity_count_display total_items total_value total_value_new status message } }",
                            "viewcartaa");
                    String query2 = "query{viewcart(user: " + userId + " url:\"" + url + "\" " + CHANNEL_PARAMS + ") {url_param summary_data {billing_info_title {name is_bold} additional_data { icon title title_right url_param next_step_call } billing_info {name value is_bold}} " +
                            "items{ id name quantity link_required inventory_available" +
                            " warranty_product {url_param inventory_count inventory_count_label variant_label id name cover discount_percent discounted_price original_price original_price_display discounted_price_display discount_percent_display} " +
                            "linked_order{ no detail { product { name sku }}}} total_items total_value total_value_new items_count_display quantity_count_display total_items" +
                            " total_value total_value_new status message } }";
                    cartViewUrl = BASE_URL + URLEncoder.encode(query2, "UTF-8");
                    break;
                // Sends no url and no items; only counts, totals and the header and button colors
                // are requested.
                case "MainActivity":
                    Log.d("ehdjdfxcf", "query { viewcart( user: " + userId + " " + CHANNEL_PARAMS + " ) {items_count_display quantity_count_display total_items total_value total_value_new status message background_objects{ header_color header_text_color button_color} } }");
                    String query3 = "query { viewcart( user: " + userId + " " + CHANNEL_PARAMS + " ) { items_count_display quantity_count_display total_items total_value total_value_new status message background_objects{ header_color header_text_color button_color} } }";
                    cartViewUrl = BASE_URL + URLEncoder.encode(query3, "UTF-8");
                    break;

                default:
                    break;

            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return cartViewUrl;
    }

    /**
     * Builds the move_cart_item mutation for a cart entry identified by its url and logs it with
     * Log.d. Exceptions are swallowed silently.
     */
    @SuppressLint("LongLogTag")
    public static String moveCartItemApi(String userId, String url) {
        try {

            String query = "mutation { move_cart_item( url: \"" + url + "\" user_id: " + userId + " " + CHANNEL_PARAMS + " ) { status message } }";

            Log.d("moveCartTtemUrlApi", query);
            moveCartItemUrl = BASE_URL + URLEncoder.encode(query, "UTF-8");
        } catch (Exception e) {

        }
        return moveCartItemUrl;
    }

    /**
     * Fetches a screen's layout by name, as racks of rackdetails with metas and attachments. The
     * packed location string, for example "location_pincode=560001;address_id=12;", is sent under
     * the argument named location_pincode. deviceInfo and deviceToken are quoted as given.
     * Exceptions are swallowed silently.
     */
    public static String homeScreenApi(String userId, String screenName, String deviceToken, String deviceInfo, String pincode, String addressId) {
        try {
            String locationParams = "location_pincode=" + pincode + ";" + "address_id=" + addressId + ";";
            String queryAll = "query { resources(user_id: " + userId + ", name: \"" + screenName + "\"," +
                    "location_pincode: \"" + locationParams + "\"," +
                    "device_info:\"" + deviceInfo + "\"," +
                    "device_token:\"" + deviceToken + "\" " + CHANNEL_PARAMS + ") { responseInfo { status message error } initial_name data {" +
                    " title metas{key value} racks {image { cover } name footer layout_type destination_type footer_url title metas { key value }" +
                    " rackdetails {title name destination_url image_view description destination_type ratio metas { key value } attachments {" +
                    " cover type } } } } } }";
            BaseActivity.logDebug("resources_________", queryAll);
            String urlQuery = "query { resources(user_id: " + userId + ", name: \"" + screenName + "\"," +
                    "location_pincode: \"" + locationParams + "\"," +
                    "device_info:\"" + deviceInfo + "\"," +
                    "device_token:\"" + deviceToken + "\" " + CHANNEL_PARAMS + ") { responseInfo { status message error }initial_name  data {" +
                    " title metas{key value} racks {image { cover } name footer layout_type destination_type footer_url title metas { key value }" +
                    " rackdetails {title name destination_url image_view description destination_type ratio metas { key value } attachments {" +
                    " cover type } } } } } }";
            resourcesUrl = BASE_URL + URLEncoder.encode(urlQuery, "UTF-8");

        } catch (Exception e) {

        }
        return resourcesUrl;
    }

    /**
     * The same request shape as homeScreenApi, but against resources_multi, and it writes
     * resourcesMultiUrl. Exceptions are swallowed silently.
     */
    public static String multi_resources_homeScreenApi(String userId, String screenName, String deviceToken, String deviceInfo, String pincode, String addressId) {
        try {
            String locationParams = "location_pincode=" + pincode + ";" + "address_id=" + addressId + ";";
            // Query: resources_multi - Get home screen resources
            String queryAll = "query { resources_multi(user_id: " + userId + ", name: \"" + screenName + "\"," +
                    "location_pincode: \"" + locationParams + "\"," +
                    "device_info:\"" + deviceInfo + "\"," +
                    "device_token:\"" + deviceToken + "\" " + CHANNEL_PARAMS + ") { responseInfo { status message error } initial_name data {" +
                    " title metas{key value} racks {image { cover } name footer layout_type destination_type footer_url title metas { key value }" +
                    " rackdetails {title name destination_url image_view description destination_type ratio metas { key value } attachments {" +
                    " cover type } } } } } }";
            BaseActivity.logDebug("resources_multi", queryAll);
            String urlQuery = "query { resources_multi(user_id: " + userId + ", name: \"" + screenName + "\"," +
                    "location_pincode: \"" + locationParams + "\"," +
                    "device_info:\"" + deviceInfo + "\"," +
                    "device_token:\"" + deviceToken + "\" " + CHANNEL_PARAMS + ") { responseInfo { status message error }initial_name  data {" +
                    " title metas{key value} racks {image { cover } name footer layout_type destination_type footer_url title metas { key value }" +
                    " rackdetails {title name destination_url image_view description destination_type ratio metas { key value } attachments {" +
                    " cover type } } } } } }";
            resourcesMultiUrl = BASE_URL + URLEncoder.encode(urlQuery, "UTF-8");

        } catch (Exception e) {

        }
        return resourcesMultiUrl;
    }

    /**
     * The method shares its name with the static field. Java keeps method and field names apart,
     * so the assignment inside targets the field. The query asks for the model's cart_item_count
     * and service_cart_count. Only UnsupportedEncodingException is caught.
     */
    public static String modelCartCountUrl(String id, String url) {
        try {
            // Query: model - Get model cart counts
            String query = "query { model(" + "url: \"" + url + "\" id: " + id + " " + CHANNEL_PARAMS + ") {cart_item_count,service_cart_count} }";
            BaseActivity.logDebug("modelApicall", query);
            modelCartCountUrl = BASE_URL + URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return modelCartCountUrl;
    }

    /**
     * Asks for a model's variant products with inventory, labels, price display fields and cart
     * counts; selectedproId goes into the unquoted id argument.
     */
    public static String modelVariantsApi(String selectedproId, String url) {
        try {
            // Query: model - Get model variants
            String query = "query { model(" + "url: \"" + url + "\" id: " + selectedproId + " " + CHANNEL_PARAMS + ") { variant_products { inventory_count inventory_count_label cover label url_param price_info { original_price_display discounted_price_display discount_percent_display } cart_item_count } } }";
            BaseActivity.logDebug("modelApicallVariantApi", query);
            variantsUrl = BASE_URL + URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return variantsUrl;
    }

    /**
     * The builder handed to appendAndLog is separate from the query that is sent. The result goes
     * to addressUrl, the same field buildAddressDetailUrl writes. The throws clause is declared,
     * but every Exception is caught inside.
     */
    public static String addressListing(String userId, String url) throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder("query { address( url: \"").append(url).append("\" user: ").append(userId).append(" ");
        GraphqlQueryHelper.appendAndLog(builder, CHANNEL_PARAMS,
                " ) { id pincode_id url_param full_address contact_name address_2 alias user { name username } area { name id } pincode { pincode city { name id state { name country { name } } } } } }",
                "address____ad");
        try {
            // Query: address - Get user address
            String query = "query { address( url: \"" + url + "\" user: " + userId + " " + CHANNEL_PARAMS + " ) { id pincode_id url_param full_address contact_name address_2 alias user { name username } area { name id } pincode { pincode city { name id state { name country { name } } } } } }";
            addressUrl = BASE_URL + URLEncoder.encode(query, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return addressUrl;
    }

    /**
     * Asks for one address by addressId with extra fields (house_no, landmark, gstno, address_1).
     * It overwrites addressUrl, shared with addressListing.
     */
    public static String buildAddressDetailUrl(String userId, String addressId, String url) {
        StringBuilder builder = new StringBuilder("query{ address(user: ").append(userId).append(" url:\"").append(url).append("\"  address_id:").append(addressId).append(" ");
        GraphqlQueryHelper.appendAndLog(builder, CHANNEL_PARAMS,
                ") { id pincode_id address_1 contact_name address_2 alias gstno full_address house_no landmark url_param user { name username } area{ name id } pincode{ pincode city{ name id state{ name country { name}}}}}}",
                "addressaddressd");
        try {
            // Query: address - Get address by ID
            String query = "query{ address(user: " + userId + " url:\"" + url + "\"  address_id:" + addressId + " " + CHANNEL_PARAMS + ") {id pincode_id address_1 contact_name address_2 alias gstno full_address " +
                    "house_no landmark url_param user{ name username } area{ name id } pincode { pincode city{ name id state{ name country{ name }}}}}}";
            addressUrl = BASE_URL + URLEncoder.encode(query, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return addressUrl;
    }

    /**
     * The builder passed to appendAndLog receives the raw values. The query that is sent escapes
     * contact name, both address lines, type, house number and landmark. gstno is always an empty
     * string, and the ids are unquoted.
     */
    public static String buildUpdateAddressUrl(String addressId,
                                               String contactName,
                                               String addressLine1,
                                               String pinId,
                                               String areaId,
                                               String addressLine2,
                                               String type,
                                               String userId,
                                               String selectedHouseNo, String selectedLandmark) {
        StringBuilder builder = new StringBuilder("mutation { updateAddress( address_id:").append(addressId).append(" contact_name: \"").append(contactName).append("\" address_1: \"");
        builder.append(addressLine1).append("\" pincode_id: ").append(pinId).append(" area_id: ");
        builder.append(areaId).append(" address_2: \"").append(addressLine2).append("\" address_type: \"");
        builder.append(type).append("\" user_id: ").append(userId).append(" gstno: \"\"  house_no: \"");
        builder.append(selectedHouseNo).append("\" landmark: \"").append(selectedLandmark).append("\" ");
        GraphqlQueryHelper.appendAndLog(builder, CHANNEL_PARAMS, "){ status message err_message }}", "updateAddress");
        try {
            // Mutation: updateAddress - Update address
            String query = "mutation { updateAddress( address_id:" + addressId + " contact_name: \"" + escapeGraphql(contactName) + "\" address_1: \"" + escapeGraphql(addressLine1) + "\" " +
                    "pincode_id: " + pinId + " area_id: " + areaId + " address_2: \"" + escapeGraphql(addressLine2) + "\" address_type: \"" + escapeGraphql(type) + "\" " +
                    "user_id: " + userId + " gstno: \"\" " +
                    "house_no: \"" + escapeGraphql(selectedHouseNo) + "\" landmark: \"" + escapeGraphql(selectedLandmark) + "\" " + CHANNEL_PARAMS + "){ status message err_message }}";
            updateAddressUrl = BASE_URL + URLEncoder.encode(query, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updateAddressUrl;
    }

    /**
     * Asks for the recent-search lists of the search screen (plain, horizontal and vertical) with
     * their titles, and logs the query with Log.d.
     */
    public static String searchScreenTitleApi(String userId, String url) {
        try {
            // Query: search_results - Get search screen titles
            String query = "query { search_results( url: \"" + url + "\" user_id: " + userId + " " + CHANNEL_PARAMS + " ) {responseInfo {status message error}data {titleData {recent_search recent_search_h recent_search_v}recent_search {name cover url_param}recent_search_h {name cover url_param}recent_search_v {name cover url_param}}}}";
            Log.d("search_results", query);
            searchResultsUrl = BASE_URL + URLEncoder.encode(query, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return searchResultsUrl;
    }

    /**
     * Requests one page of filtered products for a named page, with the filter options and paging
     * info. Exceptions are swallowed silently. The buildFiltersUrl wrapper always passes page 1
     * and the page name filter_listing.
     */
    public static String buildProductsWithFiltersUrl(int page, String pageName, String url, String userId) {
        try {
            Log.d("products_with_filters__", "query { products_with_filters(page_name:\"" + pageName + "\" page: " + page + " url: \"" + url + "\" user_id: " + userId + " " + CHANNEL_PARAMS + " ) {first_filter_key first_filter_key_array url_param main_url applied_filter_keys_count filter_options { filter_key filter_type total_filter filter_applied enabled_filters} filtered_products { paginatorInfo { total count hasMorePages} data {inventory_count inventory_count_label cart_item_count message_points {message} variant_label variant_products{cover id label url_param price_info{original_price_display discount_percent_display discounted_price_display}cart_item_count} id sku name cover rating_color rating rating_count original_price discounted_price discount_percent original_price_display discounted_price_display discount_percent_display discount_percent_displayh url_param brand { id name cover } } } } }");
            String query = "query { products_with_filters(page_name:\"" + pageName + "\" page: " + page + " url: \"" + url + "\" user_id: " + userId + " " + CHANNEL_PARAMS + " ) {first_filter_key first_filter_key_array url_param main_url applied_filter_keys_count  filter_options { filter_key filter_type total_filter filter_applied enabled_filters} filtered_products { paginatorInfo { total count hasMorePages} data { inventory_count inventory_count_label cart_item_count message_points {message} variant_label variant_products{cover id label url_param price_info{original_price_display discount_percent_display discounted_price_display}cart_item_count}    id sku name cover rating_color rating rating_count original_price discounted_price discount_percent original_price_display discounted_price_display discount_percent_display discount_percent_displayh url_param brand { id name cover } } } } }";
            filtersUrl = BASE_URL + URLEncoder.encode(query, "UTF-8");
        } catch (Exception e) {

        }
        return filtersUrl;
    }

    /**
     * Asks for a product's option list and header data for the given url; only the query string
     * below is encoded.
     */
    public static String product_options(String userId, String url) {
        try {
            // Query: product_options - Get product options
            Log.d("product_optionsMethod", "query { product_options( url: \\\"\" + url + \"\\\" user_id: \" + userId + \" \" + version_channel + \") { responseInfo { status message error } data { title optionData { id name cover sku url_param } headerData { model_sku product_name product_cover selection_type service_provider_name } } } }");
            String query = "query { product_options( url: \"" + url + "\" user_id: " + userId + " " + CHANNEL_PARAMS + ") { responseInfo { status message error } data { title optionData { id name cover sku url_param } headerData { model_sku product_name product_cover selection_type service_provider_name } } } }";
            productOptionsUrl = BASE_URL + URLEncoder.encode(query, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return productOptionsUrl;
    }

    /**
     * The query that is sent escapes contact name, both address lines, type, house number and
     * landmark. gstno is always empty, and the pincode and area ids are unquoted. The builder
     * above carries the raw values and feeds only appendAndLog.
     */
    public static String buildCreateAddressUrl(String contactName, String addressLine1, String pinId,
                                               String areaId, String addressLine2, String type,
                                               String userId, String houseNo, String landmark) {
        StringBuilder builder = new StringBuilder("mutation { createAddress( contact_name: \"").append(contactName).append("\" address_1: \"").append(addressLine1).append("\" pincode_id: ");
        builder.append(pinId).append(" area_id: ").append(areaId).append(" address_2: \"");
        builder.append(addressLine2).append("\" address_type: \"").append(type).append("\" user_id: ");
        builder.append(userId).append(" gstno: \"\" house_no: \"").append(houseNo).append("\" landmark: \"");
        builder.append(landmark).append("\" ");
        GraphqlQueryHelper.appendAndLog(builder, CHANNEL_PARAMS, "){ status message err_message }}", "createAddress");
        // Mutation: createAddress - Create address
        String query = "mutation { createAddress( contact_name: \"" + escapeGraphql(contactName) + "\" address_1: \"" + escapeGraphql(addressLine1) + "\" pincode_id: " + pinId + " " +
                "area_id: " + areaId + " address_2: \"" + escapeGraphql(addressLine2) + "\" address_type: \"" + escapeGraphql(type) + "\" user_id: " + userId + " gstno: \"\" " +
                "house_no: \"" + escapeGraphql(houseNo) + "\" landmark: \"" + escapeGraphql(landmark) + "\" " + CHANNEL_PARAMS + "){ status message err_message }}";
        try {
            createAddressUrl = BASE_URL + URLEncoder.encode(query, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return createAddressUrl;
    }

    /**
     * A null url, or the four-letter string "null", becomes empty before either string is built.
     * pincode is a quoted search filter. locationPincode and addressId are packed separately into
     * the location string. type and brandId are unquoted, and the page size is fixed at 100
     * through countList.
     */
    public static String dealer_locate(String userId, String pincode, String type, String brandId, String dealerName, String url, String addressId, String locationPincode) {
        if (url == null || url.equals("null")) {
            url = "";
        }
        String locationParams = "location_pincode=" + locationPincode + ";" + "address_id=" + addressId + ";";
        StringBuilder builder = new StringBuilder("query { dealer_locate(first: 100    user:  ").append(userId).append("  pincode: \"").append(pincode).append("\" type:");
        builder.append(type).append(" brand_id:").append(brandId).append(" dealer_name:\"");
        builder.append(dealerName).append("\" url:\"").append(url).append("\" location: \"");
        builder.append(locationParams).append("\" ");
        GraphqlQueryHelper.appendAndLog(builder, CHANNEL_PARAMS,
                "){ paginatorInfo{ total } responseInfo{ status message } data{ dealer_locations{ id url_param name dealer{ name } address{ id address_1 address_2 area{ name } pincode{ pincode city{ name state{ name country { name } } } } } } } } }",
                "dealer_locate");
        try {
            int countList = 100;
            // Query: dealer_locate - Locate dealers
            String query = "query { dealer_locate(first: " + countList + "   user:  " + userId + "  pincode: \"" + pincode + "\" type:" + type + " brand_id:" + brandId + " dealer_name:" + "\"" + dealerName + "\" url:\"" + url + "\" location: \"" + locationParams + "\" " + CHANNEL_PARAMS + "){ paginatorInfo{ total } responseInfo{ status message } data{ dealer_locations{ id url_param name dealer{ name } address{ id address_1 address_2 area{ name } pincode{ pincode city{ name state{ name country { name } } } } } } } } }";
            dealerLocateUrl = BASE_URL + URLEncoder.encode(query, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dealerLocateUrl;
    }

    /**
     * Only the name and email pass through escapeGraphql. gender is inserted unquoted, and dob and
     * anniversary are quoted exactly as given.
     */
    public static String updateProfile(String userID, String editFullname, String editEmail, String userGender, String userDob, String selectedAnniversary) {
        StringBuilder builder = new StringBuilder("mutation { updateProfile( user_id: ").append(userID).append(" name: \"").append(editFullname).append("\" email: \"");
        builder.append(editEmail).append("\" gender: ").append(userGender).append(" dob: \"");
        builder.append(userDob).append("\" anniversary_at: \"").append(selectedAnniversary).append("\" ");
        GraphqlQueryHelper.appendAndLog(builder, CHANNEL_PARAMS, ") { name email dob anniversary_at gender status message } }", "updateProfile");
        try {
            // Mutation: updateProfile - Update user profile
            String query = "mutation { updateProfile( user_id: " + userID + " name: \"" + escapeGraphql(editFullname) + "\" email: \"" + escapeGraphql(editEmail) + "\" gender: " + userGender + " dob: \"" + userDob + "\" anniversary_at: \"" + selectedAnniversary + "\" " + CHANNEL_PARAMS + ") { name email dob anniversary_at gender status message }}";
            updateProfileUrl = BASE_URL + URLEncoder.encode(query, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updateProfileUrl;
    }

    /**
     * The bank details (IFSC, account name, bank name, account number) pass through escapeGraphql.
     * lineId and reason are unquoted ids.
     */
    public static String buildReturnProductUrl(String userId, String lineId, String ifsc, String accName, String bankName, String accNo, String reason) {
        try {
            // Mutation: returnProduct - Return a product
            String query = "mutation { returnProduct( sales_order_line_id: " + lineId + " user_id: " + userId + " ifsc_code: \"" + escapeGraphql(ifsc) + "\" name: \"" + escapeGraphql(accName) + "\" bank_name: \"" + escapeGraphql(bankName) + "\" account_number: \"" + escapeGraphql(accNo) + "\" return_reason_id: " + reason + "  " + CHANNEL_PARAMS + ") { status message error } }";
            BaseActivity.logDebug("returnProducts", query);
            returnProductUrl = BASE_URL + URLEncoder.encode(query, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnProductUrl;
    }

    /**
     * screenName chooses the shape. myOrderActivity lists order lines by url without an id.
     * ReturnPaymentActivity adds salesOrderId and asks for return data. Any other name asks only
     * for the product's return reasons. A null screenName throws inside the try, and the previous
     * salesOrderDetailUrl is returned.
     */
    public static String buildSalesOrderDetailUrl(String userId, String screenName, String salesOrderId, String url) {
        String query, orderQuery;
        try {
            // Query: salesorderdetail - Get sales order details
            switch (screenName) {
                case "myOrderActivity":
                    BaseActivity.logDebug("salesorderdetail", "query { salesorderdetail(user: " + userId + " url:\"" + url + "\" " + CHANNEL_PARAMS + ") {quantity variant_label status id amount amount_display salesOrder {url_param order_no created_at} product { name cover } order { no detail { product { name sku } } } } }");
                    orderQuery = "query { salesorderdetail(user: " + userId + " url:\"" + url + "\" " + CHANNEL_PARAMS + ") {" +
                            "quantity variant_label status id amount amount_display salesOrder{url_param order_no created_at} product{ name cover } order{ no detail{ product { name sku }}}}}";
                    salesOrderDetailUrl = BASE_URL + URLEncoder.encode(orderQuery, "UTF-8");
                    break;
                case "ReturnPaymentActivity":
                    BaseActivity.logDebug("salesorderdetailsss", "query { salesorderdetail(user: " + userId + " id:" + salesOrderId + " url:\"" + url + "\" " + CHANNEL_PARAMS + ") { id amount amount_display return_allowed return_line{ return_amount return_amount_display name account_number ifsc_code bank_name return_reasons{ name id } return_status { status description created_at } } salesOrder{ order_no created_at } product{ name cover warranty_in_months} order{ no detail{ product{ name sku warranty_in_months}}}}}");
                    orderQuery = "query { salesorderdetail(user: " + userId + " id:" + salesOrderId + " url:\"" + url + "\"  " + CHANNEL_PARAMS + ") { " +
                            "id amount amount_display return_allowed return_line{ return_amount return_amount_display name account_number ifsc_code bank_name return_reasons{ name id } return_status { status description created_at} } " +
                            "salesOrder{ order_no created_at } product{ name cover warranty_in_months} order{ no detail{ product{ name sku warranty_in_months}}}}}";
                    salesOrderDetailUrl = BASE_URL + URLEncoder.encode(orderQuery, "UTF-8");
                    break;
                default:
                    query = "query { salesorderdetail(user: " + userId + " id: " + salesOrderId + " url:\"" + url + "\" " + CHANNEL_PARAMS + ") { id product { return_reasons{ id name } } } }";
                    BaseActivity.logDebug("returnReturnReason", query);
                    salesOrderDetailUrl = BASE_URL + URLEncoder.encode(query, "UTF-8");
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return salesOrderDetailUrl;
    }

    /**
     * extraParams is inserted directly before CHANNEL_PARAMS with no separator, so a non-empty
     * value must end with a space; "order_id: 5 " works, and an empty string adds nothing. The
     * parameter hides the static field of the same name, so the field is not read here. Only
     * comment passes through escapeGraphql.
     */
    public static String buildGiveFeedbackUrl(String entityId, String entityType, String rating, String comment, String extraParams) {

        try {
            String query = "mutation { giveFeedback( entity_id: " + entityId + " entity_type: \"" + entityType + "\"  rating: " + rating + " comment: \"" + escapeGraphql(comment) + "\" " + extraParams + CHANNEL_PARAMS + "){responseInfo {status message error}}}";
            BaseActivity.logDebug("giveFeedback", query);
            giveFeedbackUrl = BASE_URL + URLEncoder.encode(query, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return giveFeedbackUrl;
    }

    /**
     * Only remarks pass through escapeGraphql. orderNo, serviceType and appointmentAt are quoted
     * as given, and addressId is unquoted. The logged and sent strings differ only in spacing.
     */
    public static String buildCreateRequestUrl(String orderNo, String addressId, String serviceType, String remarks, String appointmentAt) {
        try {
            // Mutation: createRequest - Create a service request
            String query23 = "mutation { createRequest( orderno: \"" + orderNo + "\" address_id: " + addressId + " service_type: \"" + serviceType + "\" remarks: \"" + escapeGraphql(remarks) + "\"  appointment_at:\"" + appointmentAt + "\" " + CHANNEL_PARAMS + ") { no order_detail_id product_id service_type service_subtype remarks message status } }";
            BaseActivity.logDebug("createRequest", query23);
            String urlQuery = "mutation { createRequest( orderno: \"" + orderNo + "\" address_id: " + addressId + " service_type: \"" + serviceType + "\" remarks: \"" + escapeGraphql(remarks) + "\" appointment_at:\"" + appointmentAt + "\" " + CHANNEL_PARAMS + ") { no  order_detail_id  product_id  service_type  service_subtype  remarks  message  status } }";
            createRequestUrl = BASE_URL + URLEncoder.encode(urlQuery, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return createRequestUrl;
    }

    /**
     * Declares UnsupportedEncodingException, but catches every Exception itself.
     * buildRequestByNumberUrl still wraps the call because of that declaration.
     */
    public static String buildTicketStatusUrl(String userId, String serviceNo) throws UnsupportedEncodingException {

        try {
            // Query: ticket_status - Get ticket status
            String query23 = "query { ticket_status(user: " + userId + " service_no: \"" + serviceNo + "\" " + CHANNEL_PARAMS + "){ responseInfo { status ticket_status ticket_comment error}}}";
            BaseActivity.logDebug("ticket_status", query23);
            ticketStatusUrl = BASE_URL + URLEncoder.encode(query23, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ticketStatusUrl;
    }

    /**
     * Uses the same packed location format as buildServiceProvidersUrl, and asks for dp_name,
     * url_param and title of the next step.
     */
    public static String buildNextStepUrl(String url, String userId, String pincode, String addressId) throws UnsupportedEncodingException {
        try {
            // Query: next_step - Get next step information
            String locationParams = "location_pincode=" + pincode + ";" + "address_id=" + addressId + ";";
            String query = "query { next_step( url: \"" + url + "\" user_id: " + userId + " location: \"" + locationParams + "\" " +
                    CHANNEL_PARAMS + " ) {responseInfo {status message error}data {dp_name url_param title}}}";
            BaseActivity.logDebug("next_step_", query);
            String urlQuery = "query { next_step( url: \"" + url + "\" user_id: " + userId + " location: \"" + locationParams + "\" " +
                    CHANNEL_PARAMS + ") {responseInfo {status message error}data {dp_name url_param title}}}";
            nextStepUrl = BASE_URL + URLEncoder.encode(urlQuery, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nextStepUrl;
    }

    /**
     * The only builder that sends neither CHANNEL_PARAMS nor a url argument. It asks for the
     * user's unread notification count.
     */
    public static String buildUnreadNotificationUrl(String userId) {
        try {
            // Query: user - Get unread notification count
            notificationUrl = BASE_URL + URLEncoder.encode("query{user(id:" + userId + "){notification{unread}}}", "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return notificationUrl;

    }

    /**
     * pincode is inserted unquoted, so the server receives it as a literal, such as pincode:
     * 560001. The query asks for the matching ids with city, state and country.
     */
    public static String getPincodes(String pincode) {
        try {
            String query = "{ pincodes(pincode: " + pincode + " " + CHANNEL_PARAMS + ") { id city{ name state{ name country{ name }}}}}";
            pincodesUrl = BASE_URL + URLEncoder.encode(query, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pincodesUrl;
    }

    /**
     * The quantity is always 1. An empty digitalId sends no digital_id argument; any other value
     * is appended unquoted. A null digitalId throws inside the try, and the method returns the
     * previous cartAddUrl.
     */
    public static String CartAddApi(String userId, String productId, String digitalId) {
        try {
            String query;
            if (digitalId.equals("")) {
                // Mutation: cartAdd - Add item to cart
                query = "mutation { cartAdd(user: " + userId + ", id:" + productId + ", quantity: 1 " + CHANNEL_PARAMS + ") { items { id name price quantity } status message total_items total_value status message } }";
                BaseActivity.logDebug("cartAdddd", query);
                cartAddUrl = BASE_URL + URLEncoder.encode(query, "UTF-8");
            } else {
                // Mutation: cartAdd - Add item to cart
                query = "mutation { cartAdd(user: " + userId + ", id:" + productId + ", quantity: 1 digital_id:" + digitalId + " " + CHANNEL_PARAMS + ") { items { id name price quantity } status message total_items total_value status message } }";
                BaseActivity.logDebug("cartAdddd", query);
                cartAddUrl = BASE_URL + URLEncoder.encode(query, "UTF-8");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return cartAddUrl;
    }

    /**
     * Adds to the cart by the next-step url instead of by product id. Exceptions are swallowed
     * silently, so a failure returns the previous cartAddNewUrl.
     */
    public static String buildCartAddNewUrl(String userId, String next_step_url) throws UnsupportedEncodingException {
        try {
            // Mutation: cartAddNew - Add a new item to cart
            String query = "mutation { cartAddNew( url: \"" + next_step_url + "\" user: " + userId + " " + CHANNEL_PARAMS + " ) { items { id name price quantity } status message total_items total_value status message } }";
            BaseActivity.logDebug("cartAddNewApi", query);
            String urlQuery = "mutation { cartAddNew( url: \"" + next_step_url + "\" user: " + userId + " " + CHANNEL_PARAMS + " )  { items { id name price quantity } status message total_items total_value status message } }";
            cartAddNewUrl = BASE_URL + URLEncoder.encode(urlQuery, "UTF-8");
        } catch (Exception e) {
        }

        return cartAddNewUrl;
    }

    /**
     * Asks the dashboard for four totals: products, requests, products in warranty and products
     * out of warranty.
     */
    public static String buildDashboardUrl(String userId) {
        String dashboardRequestQuery = "{dashboard(user:" + userId + " " + CHANNEL_PARAMS + "){totalproduct,totalrequest,totalwarranty,totaloutwarranty}}";
        try {
            dashboardUrl = BASE_URL + URLEncoder.encode(dashboardRequestQuery, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dashboardUrl;
    }

    /**
     * Category with its brands, without covers. The result goes to categoryWithBrandsUrl, the same
     * field the cover variant below writes.
     */
    public static String buildCategoryWithBrandsUrl(String url, String user_id) throws UnsupportedEncodingException {

        String category_with_brands_url_query = "query { category_with_brands(url: \"" + url + "\" user_id: " + user_id + "  " + CHANNEL_PARAMS + ") { responseInfo { status message error } " +
                "data { id name url_param active_param allbrands { id name url_param active_param } } } }";
        try {
            BaseActivity.logDebug("category_with_brands____", category_with_brands_url_query);
            categoryWithBrandsUrl = BASE_URL + URLEncoder.encode(category_with_brands_url_query, "UTF-8");
        } catch (Exception e) {
        }
        return categoryWithBrandsUrl;
    }

    /**
     * The same category_with_brands query as above, plus cover for the category and each brand. It
     * overwrites the shared categoryWithBrandsUrl.
     */
    public static String buildCategoryWithBrandsCoverUrl(String url, String userId) throws UnsupportedEncodingException {
        String category_with_brands_url_query2 = "query { category_with_brands( url: \"" + url + "\" user_id: " + userId + "  " + CHANNEL_PARAMS + ") { responseInfo { status message error } " +
                "data { id name url_param active_param cover allbrands { id name url_param active_param cover } } } }";
        try {
            BaseActivity.logDebug("category_with_brandsApi2__", category_with_brands_url_query2);
            categoryWithBrandsUrl = BASE_URL + URLEncoder.encode(category_with_brands_url_query2, "UTF-8");
        } catch (Exception e) {
        }
        return categoryWithBrandsUrl;
    }

    /**
     * A null url becomes empty. modelDetails asks for pricing, warranty and service flags plus
     * attributes. Any other name asks for post categories with posts instead. A null activityName
     * throws inside the try, and the previous modelUrl is returned.
     */
    public static String buildModelUrl(String id, String activityName, String url) {
        try {
            if (url == null)
                url = "";
            switch (activityName) {
                case "modelDetails":
                    String query_model = "query { model(id: " + id + " url:\"" + url + "\" " + CHANNEL_PARAMS + ") {hide_footer id slug name sku description url_param summary images { cover } address_required " +
                            "approval_required installation_required warranty_extension_required warranty_in_months warranty_in_days service_type servicable_by " +
                            "active discount_percent discounted_price original_price original_price_display discounted_price_display discount_percent_display  attributes{ attribute { name } values{ name }}}}";
                    BaseActivity.logDebug("modelmodel", query_model);
                    modelUrl = BASE_URL + URLEncoder.encode(query_model, "UTF-8");
                    break;
                default:
                    String query_model_2 = "query { model(id: " + id + " url:\"" + url + "\" " + CHANNEL_PARAMS + ") { post_categories { name posts { name content } } hide_footer id slug " +
                            "name sku description url_param summary attributes { attribute { name } values { name } } } }";
                    modelUrl = BASE_URL + URLEncoder.encode(query_model_2, "UTF-8");
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return modelUrl;
    }

    /**
     * screenName is sent as the url argument. The query returns coupon data, including each
     * coupon's code and button title.
     */
    public static String buildCouponsUrl(String userId, String screenName) {
        try {

            // Query: coupons - Get coupons
            String orderQuery = "query { coupons( url: \"" + screenName + "\" user_id: " + userId + " " + CHANNEL_PARAMS + " ) {responseInfo {status message error}data {id cover name description code button_title url_param}}}";
            Log.d("coupon_page", orderQuery);
            couponsUrl = BASE_URL + URLEncoder.encode(orderQuery, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return couponsUrl;
    }

    /**
     * The parameter orderUrl hides the static field of the same name, so this method neither reads
     * nor changes the static orderUrl. The query returns amount_key and amount_value along with
     * nested racks, attributes and metas. Exceptions are swallowed silently.
     */
    public static String buildSubscriberInfoUrl(String userId, String orderUrl) throws UnsupportedEncodingException {
        try {
            // Query: subscriber_info - Get subscriber information
            BaseActivity.logDebug("subscriberInfoPageApi", "query { subscriber_info(user_id: " + userId + ", url: \"" + orderUrl + "\" " + CHANNEL_PARAMS + ") { amount_key amount_value responseInfo { status message error } data { name title metas { key value } attributes { name attribute_values { name id metas { key value } } } racks { id name title footer layout_type destination_type footer_url image { id cover order } metas { key value } attributes { name attribute_values { name id metas { key value } } } rackdetails { name title destination_url image_view description destination_type ratio metas { key value } attributes { name attribute_values { name id metas { key value } } } attachments { cover type } } } } } }");
            String query = "query { subscriber_info(user_id: " + userId + ", url: \"" + orderUrl + "\" " + CHANNEL_PARAMS + ") " +
                    "{amount_key amount_value  responseInfo { status message error } data { name title metas { key value } " +
                    "attributes { name attribute_values { name id metas { key value } } } " +
                    "racks { id name title footer layout_type destination_type footer_url image { id cover order } metas { key value } " +
                    "attributes { name attribute_values { name id metas { key value } } } " +
                    "rackdetails { name title destination_url image_view description destination_type ratio metas { key value } " +
                    "attributes { name attribute_values { name id metas { key value } } } " +
                    "attachments { cover type } } } } } }";
            subscriberInfoUrl = BASE_URL + URLEncoder.encode(query, "UTF-8");
        } catch (Exception e) { }
        return subscriberInfoUrl;
    }

    /**
     * username is quoted as given in both the logging builder and the sent query. The response
     * asks for otp, status and message. Only UnsupportedEncodingException is caught.
     */
    public static String buildForgotPasswordUrl(String username) {
        StringBuilder builder = new StringBuilder("mutation{forgotPassword(username:\"").append(username).append("\" ");
        GraphqlQueryHelper.appendAndLog(builder, CHANNEL_PARAMS, "){otp status message}}", "forgotPassword");
        try {
            // Mutation: forgotPassword - Request a password reset
            String query = "mutation{forgotPassword(username:\"" + username + "\" " + CHANNEL_PARAMS + "){otp status message}}";
            forgotPasswordUrl = BASE_URL + URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return forgotPasswordUrl;
    }

    /**
     * The closing quote of url is followed directly by CHANNEL_PARAMS with no space; GraphQL still
     * separates the string token from the next argument name. The query returns the order with its
     * address, billing summary and line details.
     */
    public static String buildSalesOrderUrl(String userId, String orderNo, String url) {
        StringBuilder builder = new StringBuilder("query { salesorder(user: ").append(userId).append(" no:\"").append(orderNo).append("\" url:\"").append(url).append("\"");
        GraphqlQueryHelper.appendAndLog(builder, CHANNEL_PARAMS,
                ") {url_param id amount amount_display summary_data {billing_info_title {name is_bold}billing_info {name value is_bold}} created_at order_no address { id contact_name alias full_address house_no landmark address_1 address_2 area { name } pincode { pincode city { name state { name country { name } } } } } details {quantity  variant_label feedbacks{id comment rating } additional_data{title url_param} activities {status description created_at remarks url_param} status id created_at amount amount_display return_allowed invoice_line{invoices{cover}} return_line { return_amount return_reasons { name id } } product { name cover } order { no detail {url_param warranty_in_months product { name sku cover } } warrantyleft } } } }",
                "salesorderdetail");
        try {
            // Query: salesorder - Get a sales order
            String query = "query { salesorder(user: " + userId + " no:\"" + orderNo + "\" url:\"" + url + "\"" + CHANNEL_PARAMS
                    + ") {url_param id amount amount_display summary_data {billing_info_title {name is_bold}billing_info {name value is_bold}} created_at order_no address { id contact_name alias full_address house_no landmark address_1 address_2 area { name } pincode { pincode city { name state { name country { name } } } } } details {quantity  variant_label feedbacks{id comment rating } additional_data{title url_param} activities { status description created_at remarks url_param} status id created_at amount amount_display return_allowed invoice_line{invoices{cover}} return_line { return_amount return_reasons { name id } } product { name cover } order { no detail {url_param warranty_in_months product { name sku cover } } warrantyleft } } } }";
            salesOrderUrl = BASE_URL + URLEncoder.encode(query, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return salesOrderUrl;
    }

    /**
     * The query that is sent escapes name, mobile, email, remarks and type. The builder above
     * holds the raw values and feeds only appendAndLog.
     */
    public static String buildSupportUrl(String userId, String name, String mobile, String email, String remarks, String type) {
        StringBuilder builder = new StringBuilder("mutation { supportNew(user_id: ").append(userId).append(" name: \"").append(name).append("\" mobile: \"");
        builder.append(mobile).append("\" email: \"").append(email).append("\" remarks: \"");
        builder.append(remarks).append("\"  type: \"").append(type).append("\" ");
        GraphqlQueryHelper.appendAndLog(builder, CHANNEL_PARAMS, ") { message status error}}", "supportd");
        try {
            // Mutation: supportNew - Send a support request
            String query = "mutation { supportNew(user_id: " + userId + " name: \"" + escapeGraphql(name) + "\" mobile: \"" + escapeGraphql(mobile)
                    + "\" email: \"" + escapeGraphql(email) + "\" remarks: \"" + escapeGraphql(remarks) + "\"  type: \"" + escapeGraphql(type) + "\" " + CHANNEL_PARAMS
                    + ") { message status error}}";
            supportUrl = BASE_URL + URLEncoder.encode(query, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return supportUrl;
    }

    /**
     * mobile goes into an input object, and CHANNEL_PARAMS follows that object as separate
     * arguments. The response includes otp and basic user fields.
     */
    public static String buildCheckMobileUrl(String mobile) {
        StringBuilder builder = new StringBuilder("mutation { checkmobile_new(input: { mobile: \"").append(mobile).append("\" } ");
        GraphqlQueryHelper.appendAndLog(builder, CHANNEL_PARAMS, ") { status message err_message otp user { id name mobile email gender } } }", "checkmobile");
        try {
            // Mutation: checkmobile_new - Check a mobile number
            String query = "mutation { checkmobile_new(input: { mobile: \"" + mobile + "\" } " + CHANNEL_PARAMS
                    + ") { status message err_message otp user { id name mobile email gender } } }";
            checkMobileUrl = BASE_URL + URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return checkMobileUrl;
    }

    /**
     * username, password and deviceInfo pass through escapeGraphql, and device_token is always the
     * string "null". The method builds no logging copy.
     */
    public static String buildLoginUrl(String username, String password, String deviceInfo) {
        try {
            // Mutation: login - Log the user in
            String query = "mutation { login(input: { username: \"" + escapeGraphql(username) + "\", password: \"" + escapeGraphql(password)
                    + "\" device_token:\"null\" device_info:\"" + escapeGraphql(deviceInfo) + "\"} " + CHANNEL_PARAMS
                    + ") { access_token refresh_token token_type status message user { name username id email cover  dob gender anniversary_at}}}";
            loginUrl = BASE_URL + URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return loginUrl;
    }

    /**
     * brand, product, model and type are fixed to null, and url selects the problems. The result
     * includes header data, appointment days and prices.
     */
    public static String buildProblemsUrl(String userId, String url) {
        try {
            // Query: problems - Get problems for a page url
            BaseActivity.logDebug("problems_", "query { problems( user_id:" + userId + " brand_id: null product_id: null model_id: null type: null " + CHANNEL_PARAMS
                    + " url: \"" + url
                    + "\" )  {headerData { service_provider_name brand_name brand_cover category_name category_cover product_name product_cover service_name service_cover service_description problem_name problem_cover model_sku problem_description  contact_name alias full_address  appointment_days{appointment_day url_param}} address_count address_required model_count problems { id name cover is_dealer_required charge_text description is_payment_required is_address_required is_help is_description appointment_days { appointment_day url_param} helps { name description } prices { mrp } type is_model_required url_param } } }");
            String query = "query { problems( user_id:" + userId
                    + " brand_id: null product_id: null model_id: null type: null " + CHANNEL_PARAMS + " url: \"" + url
                    + "\" )  {headerData { service_provider_name brand_name brand_cover category_name category_cover product_name product_cover service_name service_cover service_description problem_name problem_cover model_sku problem_description contact_name alias full_address appointment_days{appointment_day url_param}} address_count address_required model_count problems { id name cover is_dealer_required charge_text description is_payment_required is_address_required is_help is_description appointment_days { appointment_day url_param } helps { name description } prices { mrp } type is_model_required url_param } } }";
            problemsUrl = BASE_URL + URLEncoder.encode(query, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return problemsUrl;
    }

    /**
     * All four filters are inserted unquoted. Passing the string "null" for any of them therefore
     * sends a GraphQL null, for example model_id: null.
     */
    public static String buildProblemsFilteredUrl(String brandId, String productId, String modelId, String type) {
        try {
            // Query: problems - Get problems for a brand, product and model
            BaseActivity.logDebug("problemsproblems", "query { problems( brand_id: " + brandId + " product_id: " + productId + " model_id: " + modelId + " type: " + type
                    + "  " + CHANNEL_PARAMS
                    + " ) { address_count address_required problems { id name type cover description charge_text brand_id is_address_required is_payment_required is_help is_description appointment_days { appointment_day } helps { id name description type attachments { id name cover type } } prices { id name mrp expiry_at } } } }");
            String query = "query { problems( brand_id: " + brandId + " product_id: " + productId + " model_id: " + modelId
                    + " type: " + type + " " + CHANNEL_PARAMS
                    + " ) { address_count address_required problems { id name type cover description charge_text brand_id is_address_required is_payment_required is_help is_description appointment_days { appointment_day } helps { id name description type attachments { id name cover type } } prices { id name mrp expiry_at } } } }";
            problemsFilteredUrl = BASE_URL + URLEncoder.encode(query, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return problemsFilteredUrl;
    }

    /**
     * Declares UnsupportedEncodingException, but swallows every Exception, so a failure silently
     * returns the previous serviceCartAddUrl.
     */
    public static String buildServiceCartAddUrl(String userId, String url) throws UnsupportedEncodingException {
        try {
            // Mutation: service_cart_add - Add a service to the cart
            BaseActivity.logDebug("serviceCartAdd", "mutation { service_cart_add( url: \"" + url + "\" user_id: " + userId + " " + CHANNEL_PARAMS
                    + " ) { responseInfo { status message error } } }");
            String query = "mutation { service_cart_add( url: \"" + url + "\" user_id: " + userId + " " + CHANNEL_PARAMS
                    + " )  { responseInfo { status message error } } }";
            serviceCartAddUrl = BASE_URL + URLEncoder.encode(query, "UTF-8");
        } catch (Exception e) {
        }
        return serviceCartAddUrl;
    }

    /**
     * Returns the service cart records with product and problem details, plus the item, quantity
     * and amount totals. Exceptions are swallowed silently.
     */
    public static String buildServiceCartViewUrl(String userId, String url) {
        try {
            // Query: service_cart_view - Get the service cart
            BaseActivity.logDebug("serviceCartAdd", "query { service_cart_view( url: \"" + url + "\" user_id: " + userId + " " + CHANNEL_PARAMS
                    + " ){responseInfo { status message error } data { records { brand_name service_provider_name product_detail { id sku name cover rating_color rating rating_count original_price discounted_price discount_percent original_price_display discounted_price_display discount_percent_display discount_percent_displayh service_cart_count url_param } problem_detail { name cover } } summary_title item_count quantity_count total_amount } } }");
            String query = "query { service_cart_view( url: \"" + url + "\" user_id: " + userId + " " + CHANNEL_PARAMS
                    + " ) { responseInfo { status message error } data { records { brand_name service_provider_name product_detail { id sku name cover rating_color rating rating_count original_price discounted_price discount_percent original_price_display discounted_price_display discount_percent_display discount_percent_displayh service_cart_count url_param } problem_detail { name cover } } summary_title item_count quantity_count total_amount } } }";
            serviceCartViewUrl = BASE_URL + URLEncoder.encode(query, "UTF-8");
        } catch (Exception e) {
        }
        return serviceCartViewUrl;
    }

    /**
     * Removes a cart entry by its id, which is unquoted. Only UnsupportedEncodingException is
     * caught.
     */
    public static String buildCartRemoveUrl(String userId, String id) {
        try {
            // Mutation: cartRemove - Remove an item from the cart
            String query = "mutation { cartRemove(user: " + userId + " id: " + id + " " + CHANNEL_PARAMS + ") { status message } }";
            BaseActivity.logDebug("cartRemove_", query);
            cartRemoveUrl = BASE_URL + URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return cartRemoveUrl;
    }

    @SuppressLint("LongLogTag")
    public static String buildCartRemoveWithUrl(String userId, String url) {
        try {
            // Mutation: cartRemove - Remove a cart item by its url
            String query = "mutation { cartRemove( url: \"" + url + "\" user: " + userId + " " + CHANNEL_PARAMS + " ) { status message } }";
            Log.d("cartRemoveUpdate_WithUrlApi", query);
            cartRemoveWithUrl = BASE_URL + URLEncoder.encode(query, "UTF-8");
        } catch (Exception e) {
        }
        return cartRemoveWithUrl;
    }

    /**
     * id is unquoted. The mutation returns only status and message.
     */
    public static String buildDeleteAddressUrl(String id) {
        try {
            // Mutation: deleteAddress - Delete an address
            deleteAddressUrl = BASE_URL + URLEncoder.encode("mutation{deleteAddress(id:" + id + " " + CHANNEL_PARAMS + "){status message}}", "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deleteAddressUrl;
    }

    /**
     * Asks for one order's documents by order number, without a url argument.
     */
    public static String buildOrderDocumentsUrl(String userId, String orderNo) {
        try {
            // Query: orderNew - Get order documents
            String query = "query { orderNew(user: " + userId + " no:\"" + orderNo + "\" " + CHANNEL_PARAMS
                    + ") { data { id no documents { name type cover } } } }";
            orderDocumentsUrl = BASE_URL + URLEncoder.encode(query, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderDocumentsUrl;
    }

    // Names the callers use for the parameters and builders above.
    public static final String channelParams = " " + CHANNEL_PARAMS;
    /**
     * These names carry CHANNEL_PARAMS unchanged. channelParams alone adds a leading space, so it
     * can follow an argument without one.
     */
    public static final String commonParams = CHANNEL_PARAMS;
    public static final String queryChannelParam = CHANNEL_PARAMS;
    public static final String localizationParams = CHANNEL_PARAMS;
    public static final String authParams = CHANNEL_PARAMS;
    public static final String extraParams = CHANNEL_PARAMS;
    public static final String extraArguments = CHANNEL_PARAMS;
    public static final String EXTRA_QUERY_ARGS = CHANNEL_PARAMS;
    public static final String categoryQueryArgs = CHANNEL_PARAMS;
    /**
     * These copy the static-block URLs once, during class initialization. If one of those was left
     * null, its alias stays null, and it does not follow later changes.
     */
    public static final String termsUrl = tncUrl;
    public static final String faqsApiUrl = faqUrl;
    public static final String leftCategoriesUrl = rootCategoryUrl;
    public static final String rightCategoriesUrl = categoryUrl;
    public static final String dealersUrl = brandsUrl;
    public static String requestUrl;
    public static String reservedUrl;
    public static String queryUrl;
    public static String resetPasswordUrl;
    public static String checkOtpUrl;
    /**
     * Written only by buildProductHelpsUrl at the end of the class.
     */
    public static String productHelpsUrl;

    /**
     * The wrappers from here down forward their arguments unchanged, so they share the target's
     * static field and its failure behavior. Some declare UnsupportedEncodingException even though
     * the target never throws it.
     */
    public static String buildModelCartCountUrl(String id, String url) throws UnsupportedEncodingException { return modelCartCountUrl(id, url); }
    public static String buildModelVariantsUrl(String id, String url) throws UnsupportedEncodingException { return modelVariantsApi(id, url); }
    public static String buildResourcesUrl(String userId, String screenName, String deviceToken, String deviceInfo, String pincode, String addressId) throws UnsupportedEncodingException { return homeScreenApi(userId, screenName, deviceToken, deviceInfo, pincode, addressId); }
    /**
     * Identical to buildResourcesUrl: both call homeScreenApi and write resourcesUrl.
     */
    public static String getTabResourcesUrl(String userId, String screenName, String deviceToken, String deviceInfo, String pincode, String addressId) throws UnsupportedEncodingException { return homeScreenApi(userId, screenName, deviceToken, deviceInfo, pincode, addressId); }
    public static String buildResourcesMultiUrl(String userId, String screenName, String deviceToken, String deviceInfo, String pincode, String addressId) throws UnsupportedEncodingException { return multi_resources_homeScreenApi(userId, screenName, deviceToken, deviceInfo, pincode, addressId); }
    public static String buildProductOptionsUrl(String userId, String url) { return product_options(userId, url); }
    public static String buildCartAddUrl(String userId, String productId, String digitalId) { return CartAddApi(userId, productId, digitalId); }
    public static String buildAddressByIdUrl(String userId, String addressId, String url) { return buildAddressDetailUrl(userId, addressId, url); }
    public static String buildSearchResultsUrl(String userId, String url) { return searchScreenTitleApi(userId, url); }
    public static String buildPincodeUrl(String pincode) { return getPincodes(pincode); }
    public static String pinCodeQuery(String pincode) { return getPincodes(pincode); }
    public static String buildAddressListUrl(String userId, String url) throws UnsupportedEncodingException { return addressListing(userId, url); }
    public static String myAddressesUrl(String userId, String url) throws UnsupportedEncodingException { return addressListing(userId, url); }
    public static String buildAddressQuery(String userId, String url) throws UnsupportedEncodingException { return addressListing(userId, url); }
    public static String buildMoveCartItemUrl(String userId, String url) { return moveCartItemApi(userId, url); }
    public static String buildCartRemoveByUrlUrl(String userId, String url) { return buildCartRemoveWithUrl(userId, url); }
    public static String buildDealerLocateUrl(String userId, String pincode, String type, String brandId, String dealerName, String url, String addressId, String locationPincode) { return dealer_locate(userId, pincode, type, brandId, dealerName, url, addressId, locationPincode); }
    public static String selectAreaUrl(String id) { return buildAreaUrl(id); }
    public static String addAddressUrl(String contactName, String addressLine1, String pinId, String areaId, String addressLine2, String type, String userId, String houseNo, String landmark) { return buildCreateAddressUrl(contactName, addressLine1, pinId, areaId, addressLine2, type, userId, houseNo, landmark); }
    public static String consumerServiceUrl(String userId, String url) { return buildServicesUrl(userId, url); }
    public static String buildRequestTypeQuery(String userId, String brandId, String productId, String modelId, String url) { return buildServicesFilteredUrl(userId, brandId, productId, modelId, url); }
    /**
     * Converts the declared checked exception into IllegalStateException. buildTicketStatusUrl
     * already catches every Exception itself, so the usual result is ticketStatusUrl.
     */
    public static String buildRequestByNumberUrl(String userId, String serviceNo) {
        try {
            return buildTicketStatusUrl(userId, serviceNo);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
    public static String buildProviderQuery(String url, String userId, String pincode, String addressId) throws UnsupportedEncodingException { return buildServiceProvidersUrl(url, userId, pincode, addressId); }
    public static String buildNextStepQuery(String url, String userId, String pincode, String addressId) throws UnsupportedEncodingException { return buildNextStepUrl(url, userId, pincode, addressId); }
    /**
     * Always page 1 with the page name filter_listing. Note the argument order: userId is passed
     * last to buildProductsWithFiltersUrl.
     */
    public static String buildFiltersUrl(String userId, String url) { return buildProductsWithFiltersUrl(1, "filter_listing", url, userId); }
    public static String buildPageUrl(String userId, String activityName, String url) { return buildCartViewUrl(userId, activityName, url); }
    /**
     * This and the next wrapper are two more names for buildOrderUrl, so both share orderUrl and
     * its activityName switch.
     */
    public static String buildOrderProductDetailsUrl(String first, int page, String userId, String orderNo, String activityName, String purchaseType, String url) { return buildOrderUrl(first, page, userId, orderNo, activityName, purchaseType, url); }
    public static String buildOrderDetailsUrl(String first, int page, String userId, String orderNo, String activityName, String purchaseType, String url) { return buildOrderUrl(first, page, userId, orderNo, activityName, purchaseType, url); }
    public static String buildConsumerCreateRequestUrl(String url, String userId) { return consumerCreateRequest(url, userId); }
    public static String nextStepUrl(String url, String userId, String pincode, String addressId) throws UnsupportedEncodingException { return buildNextStepUrl(url, userId, pincode, addressId); }
    /**
     * Routes to the resources_multi builder, not to homeScreenApi, so it writes resourcesMultiUrl.
     */
    public static String buildQuery(String userId, String screenName, String deviceToken, String deviceInfo, String pincode, String addressId) throws UnsupportedEncodingException { return multi_resources_homeScreenApi(userId, screenName, deviceToken, deviceInfo, pincode, addressId); }
    public static String updateProfileQuery(String userId, String name, String email, String gender, String dob, String anniversary) { return updateProfile(userId, name, email, gender, dob, anniversary); }
    public static String buildSupportRequestUrl(String userId, String name, String mobile, String email, String remarks, String type) { return buildSupportUrl(userId, name, mobile, email, remarks, type); }
    public static String forgotPassword2(String username) { return buildForgotPasswordUrl(username); }

    /**
     * Unlike buildHelpsUrl, it filters by brand_id, category_id, model_id and url instead of
     * helper_id and helper_type, all ids unquoted. It writes productHelpsUrl with the same first
     * 10 and page 1 paging.
     */
    public static String buildProductHelpsUrl(String userId, String brandId, String categoryId, String modelId, String url) {
        try {
            // Query: helps - Get help articles for a product of the user
            String query = "query { helps(first: 10, page: 1, user_id: " + userId + ", brand_id: " + brandId + ", category_id: " + categoryId
                    + ", model_id: " + modelId + ", url: \"" + url + "\" " + CHANNEL_PARAMS + ") { responseInfo { status message error } paginatorInfo { count total } "
                    + "data { id name description type active attachments { id name cover type } } } }";
            BaseActivity.logDebug("helpshelps", query);
            productHelpsUrl = BASE_URL + URLEncoder.encode(query, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return productHelpsUrl;
    }
}
