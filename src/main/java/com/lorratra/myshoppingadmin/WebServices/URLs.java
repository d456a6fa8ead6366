/*
 * Holds the server endpoint addresses as string constants, built by appending a path segment to a
 * shared base. The one exception is the image base, which is a separate address. Every field is a
 * compile-time constant, so Java copies its value into each calling class and those callers must
 * be recompiled when a value changes.
 */
package com.lorratra.myshoppingadmin.WebServices;

public class  URLs {
    /**
     * Every endpoint field except IMAGE_URL starts with this base. The base keeps its trailing
     * slash because segments are appended without one, e.g. ROOT_URL + "logout" yields
     * .../app_ctrl/logout.
     */
    private  static final String ROOT_URL = "https://market-api.example/app_ctrl/";

    public static final String URL_ADMIN_LOGIN = ROOT_URL + "admin_login";
    public static final String ADD_CATEGORY = ROOT_URL + "addcategory";
    public static final String STORE_ADD = ROOT_URL + "store_add";
    public static final String BOY_REGISTER = ROOT_URL + "delivery_boy_register";
    public static final String TERMS_CONDITION = ROOT_URL + "terms_condition";
    public static final String LOGOUT_USER = ROOT_URL + "logout";
    public static final String GET_DISTRICTS = ROOT_URL + "get_districts";
    public static final String GET_AREA = ROOT_URL + "get_area";
    public static final String GET_STATES = ROOT_URL + "get_states";
    public static final String GET_COUNTRY = ROOT_URL + "get_countries";
    public static final String VERIFY_OTP = ROOT_URL + "verifyOTP";
    public static final String GET_OTP = ROOT_URL + "get_otp";
    public static final String PRODUCT_ADD = ROOT_URL + "product_add";
    public static final String URL_GET_CATEGORY = ROOT_URL + "getCategories";
    /**
     * Not the same as GET_SUBCATEGORY below: this one calls getSubCategories, that one calls
     * get_store_sub_category.
     */
    public static final String GET_SUBCAT = ROOT_URL + "getSubCategories";
    /**
     * Points outside app_ctrl at an assets folder; its trailing slash lets a file name be appended
     * directly.
     */
    public static final String IMAGE_URL = "https://market-api.example/assets/products/original/";
    public static final String URL_PAGER_DATA = ROOT_URL + "pager_data";
    public static final String URL_EDIT_PRODUCT = ROOT_URL + "editProduct";
    public static final String URL_GET_ALL_PRODUCTS = ROOT_URL + "getAllProducts";
    public static final String CHECK_DATA = ROOT_URL + "check_data";
    public static final String GET_STORE_CATEGORY = ROOT_URL + "get_store_main_category";
    public static final String GET_SUBCATEGORY = ROOT_URL + "get_store_sub_category";
    public static final String GET_ORDERS = ROOT_URL + "get_orders";
    public static final String GET_BRANDS = ROOT_URL + "get_brands";
    public static final String ORDER_DETAILS = ROOT_URL + "order_details";
    /**
     * The field name does not match its path, get_delivery_boys; search by path when tracing this
     * call.
     */
    public static final String SPINNER_DATA = ROOT_URL + "get_delivery_boys";
    public static final String READY_TO_TAKE = ROOT_URL + "ready_to_take";
    /**
     * The name says confirm, but the path is admin_order_status.
     */
    public static final String ORDER_CONFIRM = ROOT_URL + "admin_order_status";
    public static final String REJECT_ORDER = ROOT_URL + "reject_order";
    public static final String STORE_LIST = ROOT_URL + "store_list";
    public static final String STORE_CATEGORY = ROOT_URL + "get_store_category";
    public static final String ASSIGN_DELIVERY = ROOT_URL + "assign_delivery_boy";
    public static final String SLIDER_IMAGES = ROOT_URL + "slider_images";
    public static final String DISPATCHED_ORDER = ROOT_URL + "dispatched_order";
    public static final String DAILY_DATA = ROOT_URL + "daily_data";




}
