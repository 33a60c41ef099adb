package air.com.religare.iPhone.utils;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.EventTracking;
import air.com.religare.iPhone.MFWebFragment;
import air.com.religare.iPhone.OpenAccountBottomFragment;
import air.com.religare.iPhone.cloudganga.decodeUtils.DecodeWatchlistResponse;
import air.com.religare.iPhone.cloudganga.getquote.MasterResponseData;
import air.com.religare.iPhone.cloudganga.login.LoginValidateFragment;
import air.com.religare.iPhone.cloudganga.login.VerifyRestOTPFragment;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgPreLoginMarketActivity;
import air.com.religare.iPhone.cloudganga.placeOrder.GetOrderMarginData;
import air.com.religare.iPhone.cloudganga.room.entities.CgAlertEntity;
import air.com.religare.iPhone.cloudganga.room.entities.UPIBankEntity;
import air.com.religare.iPhone.cloudganga.room.repositories.UPIBankInfoRepository;
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.database.CollateralHoldingsEntity;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.database.DataBaseHelper;
import air.com.religare.iPhone.database.MarginEntity;
import air.com.religare.iPhone.database.NetPositionEntity;
import air.com.religare.iPhone.database.ScriptMasterEntity;
import air.com.religare.iPhone.database.SettlementEntity;
import air.com.religare.iPhone.database.TradeHistoryEntity;
import air.com.religare.iPhone.databinding.DialogDdpiActivateBinding;
import air.com.religare.iPhone.databinding.DialogFeedbackRateUsBinding;
import air.com.religare.iPhone.databinding.DialogWebviewBinding;
import air.com.religare.iPhone.databinding.LayoutDormantDialogBinding;
import air.com.religare.iPhone.databinding.PopupLayoutBinding;
import air.com.religare.iPhone.databinding.PopupWindowItemBinding;
import air.com.religare.iPhone.markets.MarketUtils;
import air.com.religare.iPhone.markets.equity.ExchangeCategoryResponse;
import air.com.religare.iPhone.mvvm.data.remote.model.response.EntryItem;
import air.com.religare.iPhone.utils.atv.model.TreeNode;
import air.com.religare.iPhone.websocket.data.PositionData;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Static helpers, keys and shared state used across the app: logging and messages, keyboard,
 * dialogs, the segment and exchange lookups, price and quantity checks, number and date
 * formatting, session and device details, and the values that one screen leaves for the next.
 *
 * Segment ids follow the exchange feed (see Dictionary): 1 NSE cash, 2 NSE F&amp;O, 3 BSE cash,
 * 4 BSE F&amp;O, 5/6 MCX, 7/8 NCDEX, 9/10 NSEL, 11/12 MCX-SX (MSE) currency, 13/14 NSE currency,
 * 15/16 MSE equity and F&amp;O, 18 BSE commodity, 19/20 NSE commodity, 33 NSE OTS, 38/39 BSE
 * currency, 40 BSE commodity spot.
 *
 * Screens that live elsewhere in the app (the pre-login and order screens, the open-account
 * sheet) are opened by class name, so that this class, which nearly every file uses, does not
 * depend on them when it is compiled.
 */
public class CgUtils {

    private static final String TAG = CgUtils.class.getSimpleName();

    /* ---------------------------------------------------------------------------------------
     * Bundle, intent and preference keys
     * ------------------------------------------------------------------------------------- */
    public static final String SEGMENT_ID = "SEGMENT_ID";
    public static final String TOKEN_NO = "TOKEN_NO";
    public static final String IS_ORDER_BUY = "IS_ORDER_BUY";
    public static final String ORDER_PLACE_ORDER = "ORDER_PLACE_ORDER";
    public static final String SYMBOL = "SYMBOL";
    public static final String QUANTITY = "QUANTITY";
    public static final String SQUARE_OFF_QUANTITY = "SQUARE_OFF_QUANTITY";
    public static final String SQ_OFF_NET_PRODUCT_TYPE = "SQ_OFF_NET_PRODUCT_TYPE";
    public static final String ISIN = "ISIN";
    public static final String INDEX_NAME = "INDEX_NAME";
    public static final String INDEX_TOKEN = "INDEX_TOKEN";
    public static final String INDEX_KEY = "INDEX_KEY";
    public static final String USER_ID = "USER_ID";
    public static final String NAME = "NAME";
    public static final String POSITION = "POSITION";
    public static final String NOTIFICATION_TYPE_STR = "NOTIFICATION_TYPE_STR";
    public static final String IS_NAV_SET_ALERT_CALL = "IS_NAV_SET_ALERT_CALL";
    public static final String FROM_ORDER_CONFEIRMATION = "FROM_ORDER_CONFEIRMATION";
    public static final String loginToast = "loginToast";
    public static final String sessionExpire = "sessionExpire";
    /**
     * Preference keys: the FCM registration id, the screen chosen after M-PIN login, the last
     * alert delta-sync time and the formatted available margin.
     */
    public static final String DEVICE_REG_ID = "DEVICE_REG_ID";
    public static final String SAVED_TAKE_TO_ME = "SAVED_TAKE_TO_ME";
    public static final String DELTA_SYNC_TIMESTAMP = "DELTA_SYNC_TIMESTAMP";
    public static final String AVAILABLE_MARGIN = "AVAILABLE_MARGIN";
    /**
     * Firebase child that holds a scrip's symbol.
     */
    public static final String SY = "SY";

    /**
     * Segments a user may trade when the login gave no list, '$'-separated like the stored
     * "LoginExchangeAllow" value.
     */
    public static final String DEFAULT_EXCHANGES = "1$2$3$4$5$7$11$13";

    /**
     * Segment ids, as text, of each asset class; the trading preference and scrip master queries
     * match SEG_ID / N_MARKET_SEGMENT_ID against them.
     */
    public static final String[] arrEquityCash = {"1", "3", "15"};
    public static final String[] arrEquityFutOpt = {"2", "4", "16"};
    public static final String[] arrCommodityFut = {"5", "6", "7", "8", "9", "10", "18", "19", "20", "40"};
    public static final String[] arrCurrencyFutOpt = {"11", "12", "13", "14", "38", "39"};
    /**
     * Derivative product types offered when the login sent none.
     */
    public static final String[] arrProductDefault = {"INTRADAY", "CARRYFORWARD"};

    /**
     * Price multiples (decimal locators) by segment: paise for equity and commodity, 10^7 for NSE
     * currency futures and 10^4 for the other currency segments.
     */
    public static final int priceMultipleEq = 100;
    public static final int priceMultipleNonEq = 10000000;
    public static final int priceMultipleMcxSxCurrFut = 10000;

    /**
     * Alpha of a disabled and of an enabled control.
     */
    public static final float isDisableView = 0.5f;
    public static final float isEnableView = 1.0f;
    /**
     * Delay in milliseconds before a pull-to-refresh reloads.
     */
    public static final int WAIT_TIME = 2000;

    /**
     * Help slides: drawable ids shown by HelpSlideFragment for each topic.
     */
    public static int[] helpMarket = {R.drawable.m1_touch_navigation};
    public static int[] helpWatchlistList = {R.drawable.m1_touch_navigation};
    public static int[] helpSearchTrade = {R.drawable.m1_touch_navigation};
    public static int[] helpOrderBook = {R.drawable.m1_touch_navigation};
    public static int[] helpNetPos = {R.drawable.m1_touch_navigation};
    public static int[] helpGesture = {R.drawable.m1_touch_navigation};

    /* ---------------------------------------------------------------------------------------
     * Shared state: set by one screen and read by the next
     * ------------------------------------------------------------------------------------- */
    public static boolean isDrawerOpen = false;
    public static boolean isNavigationPlaceOrderCall = false;
    public static boolean isNavSetAlertCall = false;
    public static boolean isManageCallFromNavigation = false;
    public static boolean isStockReportCallFromNavigation = false;
    public static boolean isEntryReportFrag = false;
    public static boolean isSuccessfulOrderPlaced = false;
    public static boolean isAlertModify = false;
    public static boolean isAlertPlayCliked = false;
    public static boolean fromConfirmToOrderList = false;
    public static boolean fromOrderConfermation = false;
    public static boolean backToWatchlist = false;
    public static FragmentEnum currentFragment = FragmentEnum.DEFAULT;
    public static WatchlistOprEnum watchlistOprEnum = WatchlistOprEnum.DEFAULT;
    /**
     * Order defaults that the holdings and positions screens set before opening the order screen.
     * isOrderBuy is 1 for buy and 2 for sell, like IS_ORDER_BUY.
     */
    public static int isOrderBuy = 1;
    public static int squareOffQuantity = 0;
    public static int stockNetOrderType = 0;
    public static String squareOffPrice = "0.00";
    public static String squareOffProdcutType = "";
    public static int sensexSelected = 0;
    /**
     * Search result paging: rows shown so far and the page size step.
     */
    public static int lodeData = 300;
    public static int FinalLoadCount = 0;
    public static List<String> bannedContractSegTokenList;
    public static List<ExchangeCategoryResponse.Data> nseExchCategoryList;
    public static List<ExchangeCategoryResponse.Data> bseExchCategoryList;
    /**
     * Decoded report results, left here by Decoder for the report screens.
     */
    public static TreeNode treeRoot;
    public static TreeNode treeRootOtherReport;
    public static SettlementEntity settlementEntity;
    public static List<SettlementEntity> settlementEntities;
    public static List<TradeHistoryEntity> tradeHistoryEntities;
    public static List<MarginEntity> marginEntityList;
    public static List<CollateralHoldingsEntity> collateralHoldingsEntityList;
    public static String tradeHistoryDebitTot = "0";
    public static String tradeHistoryCreditTot = "0";
    public static String tradeHistoryNetTot = "0";
    public static String tradePrimiumRec = "0";
    public static String tradePrimiumPaid = "0";
    public static String tradeNetPrimium = "0";
    public static String contractNotePdfLink = "";
    public static String avilableMargin = "";
    public static String avilableCash = "";

    /* ---------------------------------------------------------------------------------------
     * Date formats
     * ------------------------------------------------------------------------------------- */
    /**
     * Report range as sent to the back office, e.g. "2024/04/01"; parses "2024/4/1" too.
     */
    public static final SimpleDateFormat onlyDateFormatter = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
    /**
     * Report range as shown on the date fields, e.g. "01 Apr 2024".
     */
    public static final SimpleDateFormat reportDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
    /**
     * Dates of the demat ledger and statement requests, e.g. "01/04/2024".
     */
    public static final SimpleDateFormat reportDematDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
    /**
     * Alert validity and request dates as shown, e.g. "28 Mar 2024".
     */
    public static final SimpleDateFormat alertDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
    /**
     * Contract expiry in the scrip master data, e.g. "2024-03-28".
     */
    public static final SimpleDateFormat expiryDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Trade and expiry dates as shown in reports and recent searches, one word, e.g. "28MAR2024"
     * (the recent searches' expiry check reads it as one of the name's words).
     */
    public static final SimpleDateFormat placeORderDateFormat = new SimpleDateFormat("ddMMMyyyy", Locale.ENGLISH);
    /**
     * Server date-times once "T" is a space and "+05:30" is dropped, e.g. "2024-03-28 15:29:59".
     */
    public static final SimpleDateFormat tradeHistoryDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    /**
     * News close date and time joined by a space, e.g. "03/28/2024 15:30".
     */
    public static final SimpleDateFormat newsDateFormatDecode = new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.ENGLISH);
    /**
     * Day picked for the margin pledge status, e.g. "28 Mar 2024".
     */
    public static final SimpleDateFormat getNewsDateFormatter = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
    /**
     * Block, pledge and transaction times as shown, e.g. "28 Mar 2024, 03:29 PM".
     */
    public static final SimpleDateFormat blockDateTimeFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH);
    /**
     * Pledge request and allotment dates, e.g. "28/03/2024".
     */
    public static final SimpleDateFormat pledgeDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
    /**
     * Pledge transaction date from the back office, e.g. "2024-03-28T00:00:00".
     */
    public static final SimpleDateFormat PLEDGE_RESPONSE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
    /**
     * ISO times of the online pledge and SGB services, e.g. "2024-03-28T10:15:30.000Z".
     */
    public static final SimpleDateFormat PLEDGE_STATUS_ONLINE_RESPONSE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
    /**
     * Date of birth as the user types it, e.g. "28/03/1990".
     */
    public static final SimpleDateFormat verifyDobDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
    /**
     * Date of birth sent to forgot-user-id and portfolio contract expiry, e.g. "28-Mar-1990".
     */
    public static final SimpleDateFormat forgetUserIdDateFormatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
    /**
     * Portfolio contract expiry, e.g. "28MAR2024" (parsing ignores case).
     */
    public static final SimpleDateFormat scriptMasterDateFormatter = new SimpleDateFormat("ddMMMyyyy", Locale.ENGLISH);
    /**
     * Withdrawal request time, e.g. "28 Mar 2024 03:29 PM".
     */
    public static final SimpleDateFormat withdrawfundsDateFormatter = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.ENGLISH);
    /**
     * Older transaction history dates, e.g. "28/03/2024".
     */
    public static final SimpleDateFormat transactionHistoryOldDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
    /**
     * Notification time, e.g. "28 Mar 2024 03:29 PM" (shown upper-cased).
     */
    public static final SimpleDateFormat getQuoteDateFormat = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.ENGLISH);

    /**
     * Formats that the date readers below try in turn when a server date's form is not fixed.
     */
    private static final String[] SERVER_DATE_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HHmmss",
            "yyyy-MM-dd", "dd-MM-yyyy HH:mm:ss", "dd/MM/yyyy HH:mm:ss", "dd-MM-yyyy", "dd/MM/yyyy",
            "ddMMMyyyy HHmmss", "ddMMMyyyy", "dd-MMM-yyyy", "dd MMM yyyy", "yyyyMMdd"};

    /* ---------------------------------------------------------------------------------------
     * Logging and messages
     * ------------------------------------------------------------------------------------- */

    /**
     * Debug log. A null message is logged as "null" rather than throwing.
     */
    public static void showLog(String tag, String message) {
        Log.d(tag == null ? TAG : tag, String.valueOf(message));
    }

    public static void showDebugLog(String tag, String message) {
        Log.v(tag == null ? TAG : tag, String.valueOf(message));
    }

    /**
     * Finds the activity behind a context, unwrapping ContextWrappers; null when there is none.
     */
    private static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Shows the message on the activity's content view. Without an activity (an application or
     * service context) the message becomes a toast. Blank messages are not shown.
     */
    private static void showSnackBar(Context context, String message, int duration, int backgroundColor) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Activity activity = getActivity(context);
        if (activity == null || activity.isFinishing()) {
            Toast.makeText(context.getApplicationContext(), message, duration == Snackbar.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            return;
        }
        View root = activity.findViewById(android.R.id.content);
        if (root == null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            return;
        }
        Snackbar snackbar = Snackbar.make(root, message, duration);
        if (backgroundColor != 0) {
            snackbar.getView().setBackgroundColor(backgroundColor);
        }
        TextView textView = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        if (textView != null) {
            textView.setMaxLines(5);
        }
        snackbar.show();
    }

    public static void showSnackBar(Context context, String message) {
        showSnackBar(context, message, Snackbar.LENGTH_SHORT, context == null ? 0 : ContextCompat.getColor(context, R.color.colorPrimary));
    }

    /**
     * The plain (theme-coloured) snackbar, for confirmations such as "Sorting done".
     */
    public static void showSnackBarNormal(Context context, String message) {
        showSnackBar(context, message, Snackbar.LENGTH_SHORT, 0);
    }

    public static void showSnackBarLong(Context context, String message) {
        showSnackBar(context, message, Snackbar.LENGTH_LONG, context == null ? 0 : ContextCompat.getColor(context, R.color.colorPrimary));
    }

    public static void showErrorSnackBar(Context context, String message) {
        showSnackBar(context, message, Snackbar.LENGTH_LONG, context == null ? 0 : ContextCompat.getColor(context, R.color.color_red));
    }

    public static void showToast(Context context, String message) {
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A message dialog with one OK button. Nothing is shown for a finished activity.
     */
    public static void showDialog(Context context, String message) {
        if (context == null) {
            return;
        }
        Activity activity = getActivity(context);
        if (activity != null && activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * A message about a quantity. OK closes it and puts the cursor back in the quantity field,
     * when there is one.
     */
    public static void showQtyErrorDialog(Context context, final EditText editText, String message) {
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    if (editText != null) {
                        editText.requestFocus();
                        editText.setSelection(editText.getText().length());
                    }
                })
                .show();
    }

    /**
     * A small info bubble below (showBelow) or above the anchor, closed by its close icon or a tap
     * outside.
     */
    public static void showPopUpWindow(Context context, String message, View anchorView, boolean showBelow) {
        if (context == null || anchorView == null) {
            return;
        }
        PopupLayoutBinding binding = PopupLayoutBinding.inflate(LayoutInflater.from(context));
        binding.tvMessage.setText(message);
        final PopupWindow popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        binding.icClose.setOnClickListener(v -> popupWindow.dismiss());
        if (showBelow) {
            popupWindow.showAsDropDown(anchorView);
        } else {
            binding.getRoot().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            popupWindow.showAsDropDown(anchorView, 0, -(anchorView.getHeight() + binding.getRoot().getMeasuredHeight()));
        }
    }

    /**
     * An info bubble to the left of the anchor, its right edge at the anchor's right edge.
     */
    public static void showPopUpWindowRight(Context context, String message, View anchorView) {
        if (context == null || anchorView == null) {
            return;
        }
        PopupWindowItemBinding binding = PopupWindowItemBinding.inflate(LayoutInflater.from(context));
        binding.tvMessage.setText(message);
        final PopupWindow popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        binding.icClose.setOnClickListener(v -> popupWindow.dismiss());
        binding.getRoot().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow.showAsDropDown(anchorView, anchorView.getWidth() - binding.getRoot().getMeasuredWidth(), 0, Gravity.START);
    }

    /* ---------------------------------------------------------------------------------------
     * Keyboard and views
     * ------------------------------------------------------------------------------------- */

    /**
     * Hides the soft keyboard of the activity behind the context, whichever view has focus.
     */
    public static void hiddenKeyboard(Context context) {
        Activity activity = getActivity(context);
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hiddenKeyboard(activity, view);
    }

    public static void hiddenKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Focuses the field and opens the keyboard on it.
     */
    public static void showNumericKeyBoard(Context context, EditText editText) {
        if (context == null || editText == null) {
            return;
        }
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Sets a vector drawable as the text view's compound drawable, keeping the others.
     * position: 0 left, 1 top, 2 right, 3 bottom.
     */
    public static void setVectorForPreLollipop(TextView textView, int resourceId, Context context, int position) {
        if (textView == null || context == null) {
            return;
        }
        Drawable icon = ContextCompat.getDrawable(context, resourceId);
        Drawable[] drawables = textView.getCompoundDrawablesRelative();
        switch (position) {
            case 0:
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, drawables[1], drawables[2], drawables[3]);
                break;
            case 1:
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], icon, drawables[2], drawables[3]);
                break;
            case 2:
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], icon, drawables[3]);
                break;
            case 3:
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], icon);
                break;
        }
    }

    public static Executor getExecutorType() {
        return AsyncTask.THREAD_POOL_EXECUTOR;
    }

    /**
     * The ORMLite helper of the local database (ReligareNew.db). OpenHelperManager keeps one
     * helper per process.
     */
    public static DataBaseHelper getHelper(Context context) {
        return OpenHelperManager.getHelper(context, DataBaseHelper.class);
    }

    /* ---------------------------------------------------------------------------------------
     * Segments and exchanges
     * ------------------------------------------------------------------------------------- */

    /**
     * Exchange name of a segment id, e.g. "2" gives "NSE" and "5" gives "MCX". Null, blank,
     * non-numeric or unknown ids give a single space, so a label built from it keeps its layout.
     */
    public static String getSegmentNameById(String segmentId) {
        if (segmentId == null || segmentId.trim().isEmpty()) {
            return " ";
        }
        try {
            return getSegmentNameById(Integer.parseInt(segmentId.trim()));
        } catch (NumberFormatException e) {
            return " ";
        }
    }

    private static String getSegmentNameById(int segmentId) {
        switch (segmentId) {
            case 1:
            case 2:
            case 13:
            case 14:
            case 19:
            case 20:
            case 33:
                return "NSE";
            case 3:
            case 4:
            case 18:
            case 38:
            case 39:
            case 40:
                return "BSE";
            case 5:
            case 6:
                return "MCX";
            case 7:
            case 8:
                return "NCDEX";
            case 9:
            case 10:
                return "NSEL";
            case 11:
            case 12:
                return "MSE";
            case 15:
            case 16:
                return "MSX";
            default:
                return " ";
        }
    }

    /**
     * Exchange code the alert service expects for a segment: the exchange plus its market, e.g.
     * "1" gives "NSE_EQ", "2" "NSE_FO" and "13" "NSE_CUR". Unknown ids give "".
     */
    public static String getSegmentNameByIdForAlert(String segmentId) {
        int id;
        try {
            id = Integer.parseInt(String.valueOf(segmentId).trim());
        } catch (NumberFormatException e) {
            return "";
        }
        switch (id) {
            case 1:
                return "NSE_EQ";
            case 2:
                return "NSE_FO";
            case 3:
                return "BSE_EQ";
            case 4:
                return "BSE_FO";
            case 5:
                return "MCX_FO";
            case 7:
                return "NCDEX_FO";
            case 11:
                return "MSE_CUR";
            case 13:
                return "NSE_CUR";
            case 15:
                return "MSE_EQ";
            case 16:
                return "MSE_FO";
            case 18:
                return "BSE_COMM";
            case 19:
                return "NSE_COMM";
            case 38:
                return "BSE_CUR";
            default:
                return "";
        }
    }

    /**
     * Asset class of a segment: "EQUITY" (1, 3, 15), "DERIVATIVES" (2, 4, 16), "COMMODITY"
     * (5-10, 18-20, 40) or "CURRENCY" (11-14, 38, 39). Other ids give "".
     */
    public static String getAssetNameBySegmentId(int segmentId) {
        switch (segmentId) {
            case 1:
            case 3:
            case 15:
                return "EQUITY";
            case 2:
            case 4:
            case 16:
                return "DERIVATIVES";
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 18:
            case 19:
            case 20:
            case 40:
                return "COMMODITY";
            case 11:
            case 12:
            case 13:
            case 14:
            case 38:
            case 39:
                return "CURRENCY";
            default:
                return "";
        }
    }

    public static String getAssetNameBySegmentId(String segmentId) {
        try {
            return getAssetNameBySegmentId(Integer.parseInt(String.valueOf(segmentId).trim()));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * Tab name of a segment on the markets dashboard; the same asset classes as
     * getAssetNameBySegmentId.
     */
    public static String getMarketAssetNameBySegmentId(int segmentId) {
        return getAssetNameBySegmentId(segmentId);
    }

    /**
     * Segment id of an asset class traded on an exchange, the inverse of
     * getAssetNameBySegmentId and getSegmentNameById. Both names are matched without case and
     * the exchange by its leading code, so "NSE", "NSE Derivatives" or "MCX Futures" all work.
     * For example ("Equity", "BSE") gives 3, ("Derivatives", "NSE") 2, ("Currency", "MSE-SX
     * Curr Futures") 11. An unknown pair gives 0.
     */
    public static int getMarketId(String assetName, String exchangeName) {
        if (assetName == null || exchangeName == null) {
            return 0;
        }
        String asset = assetName.trim().toUpperCase(Locale.ENGLISH);
        String exchange = exchangeName.trim().toUpperCase(Locale.ENGLISH);
        boolean nse = exchange.startsWith("NSE");
        boolean bse = exchange.startsWith("BSE");
        boolean mse = exchange.startsWith("MSE") || exchange.startsWith("MCX-SX") || exchange.startsWith("MCXSX") || exchange.startsWith("MSX");
        boolean mcx = !mse && exchange.startsWith("MCX");
        boolean ncdex = exchange.startsWith("NCDEX");
        if (asset.startsWith("EQUIT")) {
            return nse ? 1 : bse ? 3 : mse ? 15 : 0;
        } else if (asset.startsWith("DERIV")) {
            return nse ? 2 : bse ? 4 : mse ? 16 : 0;
        } else if (asset.startsWith("COMMOD")) {
            return mcx ? 5 : ncdex ? 7 : bse ? 18 : nse ? 19 : 0;
        } else if (asset.startsWith("CURR")) {
            return nse ? 13 : mse ? 11 : bse ? 38 : 0;
        }
        return 0;
    }

    /**
     * Short asset code used in research paths and the portfolio: "EQ", "DE", "CO", "CU" (or "MF"
     * for mutual funds). Anything else is returned upper-cased without spaces. Of an "id|name"
     * entry (the research arrays), the name is read.
     */
    public static String getSegmentShortName(String segmentName) {
        if (segmentName == null) {
            return "";
        }
        String name = segmentName.substring(segmentName.lastIndexOf('|') + 1).trim().toUpperCase(Locale.ENGLISH);
        if (name.startsWith("EQUIT")) {
            return "EQ";
        } else if (name.startsWith("DERIV") || name.startsWith("F&O") || name.startsWith("FNO")) {
            return "DE";
        } else if (name.startsWith("COMMOD")) {
            return "CO";
        } else if (name.startsWith("CURR")) {
            return "CU";
        } else if (name.startsWith("MUTUAL") || name.equals("MF")) {
            return "MF";
        }
        return name.replace(" ", "");
    }

    /**
     * Portfolio tab label to the segment code its page loads ("EQUITY" gives "EQ"). An unknown
     * label is passed on unchanged.
     */
    public static String getPageActualTitle(String title) {
        String code = getSegmentShortName(title);
        if (code.equals("EQ") || code.equals("DE") || code.equals("CO") || code.equals("CU") || code.equals("MF")) {
            return code;
        }
        return title;
    }

    /**
     * Portfolio tabs: "OVERVIEW", one tab per asset class the user may trade (in the order of
     * the allowed segments, each once), then "MUTUAL FUND". Segment ids that are not numbers
     * are skipped.
     */
    public static List<String> getExchangeAllowAssetList(SharedPreferences sharedPreferences) {
        List<String> assets = new ArrayList<>();
        assets.add("OVERVIEW");
        String allowed = sharedPreferences == null ? DEFAULT_EXCHANGES : sharedPreferences.getString("LoginExchangeAllow", DEFAULT_EXCHANGES);
        if (allowed == null) {
            allowed = DEFAULT_EXCHANGES;
        }
        for (String segment : allowed.split("\\$")) {
            String asset = getAssetNameBySegmentId(segment);
            if (!TextUtils.isEmpty(asset) && !assets.contains(asset)) {
                assets.add(asset);
            }
        }
        assets.add("MUTUAL FUND");
        return assets;
    }

    /**
     * Portfolio list type of a spinner entry: "Z" for closed or zero-quantity entries, "P" for
     * the rest (open or positive).
     */
    public static String getFirebaseType(String spinnerValue) {
        String value = spinnerValue == null ? "" : spinnerValue.toUpperCase(Locale.ENGLISH);
        if (value.contains("ZERO") || value.contains("CLOSED")) {
            return "Z";
        }
        return "P";
    }

    /**
     * Order form kind of a scrip from its segment and instrument name: "EQUITY CASH", "EQUITY
     * FUTURES", "EQUITY OPTIONS", "CURRENCY FUTURES", "CURRENCY OPTIONS", "COMMODITY FUTURES" or
     * "COMMODITY OPTIONS". Instruments starting "OPT" are options, all others in a derivative
     * segment futures. An unknown segment gives "".
     */
    public static String getFilterNameForPlaceOrder(String segmentId, String instrumentName) {
        String asset = getAssetNameBySegmentId(segmentId);
        boolean option = instrumentName != null && instrumentName.trim().toUpperCase(Locale.ENGLISH).startsWith("OPT");
        switch (asset) {
            case "EQUITY":
                return "EQUITY CASH";
            case "DERIVATIVES":
                return option ? "EQUITY OPTIONS" : "EQUITY FUTURES";
            case "CURRENCY":
                return option ? "CURRENCY OPTIONS" : "CURRENCY FUTURES";
            case "COMMODITY":
                return option ? "COMMODITY OPTIONS" : "COMMODITY FUTURES";
            default:
                return "";
        }
    }

    /**
     * Product types a position of the segment can be converted between, from the same lists the
     * order form offers: equity cash segments take the equity list, BSE and MSE F&amp;O the
     * extra list, all other segments the NSE derivative list.
     */
    public static String[] getProductTypeListForConvert(Context context, String segmentId, String instrumentName) {
        int segment;
        try {
            segment = Integer.parseInt(String.valueOf(segmentId).trim());
        } catch (NumberFormatException e) {
            segment = 0;
        }
        int arrayId;
        switch (segment) {
            case 1:
            case 3:
            case 15:
                arrayId = R.array.array_orderFor_equity;
                break;
            case 4:
            case 16:
                arrayId = R.array.array_orderFor_extra;
                break;
            default:
                arrayId = R.array.array_orderFor_nse_derivative;
                break;
        }
        return cleanStringArray(context.getResources().getStringArray(arrayId));
    }

    /**
     * Debt instruments in the cash segments: on NSE (1) the bond, NCD and government security
     * series (N0-NZ, Y0-YZ, Z0-ZZ, GS, GB, SG, TB), on BSE (3) the debt scrip codes from 700000
     * up. Other segments hold no debt.
     */
    public static boolean isDebtStock(int segmentId, String series, int tokenNo) {
        if (segmentId == 1) {
            if (series == null) {
                return false;
            }
            String se = series.trim().toUpperCase(Locale.ENGLISH);
            return NSE_DEBT_SERIES.matcher(se).matches();
        } else if (segmentId == 3) {
            return tokenNo >= 700000;
        }
        return false;
    }

    private static final Pattern NSE_DEBT_SERIES = Pattern.compile("[NYZ][0-9A-Z]|GS|GB|SG|TB");

    /**
     * Display name of a scrip: symbol and series for a debt instrument (the debt tag is shown
     * beside it), otherwise its description, or its symbol when there is no description.
     */
    public static String setScripName(int segmentId, String symbol, String series, String description, int tokenNo) {
        if (isDebtStock(segmentId, series, tokenNo)) {
            return (nullToEmpty(symbol).trim() + " " + nullToEmpty(series).trim()).trim();
        }
        if (!TextUtils.isEmpty(description)) {
            return description.trim();
        }
        return nullToEmpty(symbol).trim();
    }

    /**
     * Display name of an order-book or trade-book row. Cash: the symbol. Futures: symbol, expiry
     * and "FUT". Options: symbol, expiry, strike (2 or, for currency, 4 decimals) and option
     * type, e.g. "NIFTY 28 Mar 2024 22000.00 CE".
     */
    public static String getScripName(String symbol, int segmentId, float strikePrice, String expiryDate, String instrument, String optionType) {
        String sy = nullToEmpty(symbol).trim();
        String in = nullToEmpty(instrument).trim().toUpperCase(Locale.ENGLISH);
        if ("EQUITY".equals(getAssetNameBySegmentId(segmentId)) || TextUtils.isEmpty(expiryDate)) {
            return sy;
        }
        if (in.startsWith("OPT")) {
            return sy + " " + expiryDate.trim() + " " + getDecimalsForSegment(segmentId, strikePrice) + " " + nullToEmpty(optionType).trim();
        }
        return sy + " " + expiryDate.trim() + " FUT";
    }

    /**
     * Display name of a position from its segment group, used when it has no description:
     * cash "SY SE", futures "SY EXD", options "SY SP EXD OT".
     */
    public static String stockNameBySegId(PositionData position) {
        String sy = nullToEmpty(position.SY).trim();
        String exd = nullToEmpty(position.EXD).trim();
        String iv = nullToEmpty(position.IV).trim().toUpperCase(Locale.ENGLISH);
        switch (getAssetNameBySegmentId(position.SID)) {
            case "EQUITY":
                return (sy + " " + nullToEmpty(position.SE).trim()).trim();
            case "DERIVATIVES":
            case "CURRENCY":
            case "COMMODITY":
                if (iv.startsWith("OPT")) {
                    return sy + " " + getDecimalsForSegment(position.SID, position.SP) + " " + exd + " " + nullToEmpty(position.OT).trim();
                }
                return sy + " " + exd;
            default:
                return sy;
        }
    }

    /**
     * Number of decimals prices of the segment carry: 4 for currency, 2 otherwise.
     */
    private static int getDecimalPlaces(int segmentId) {
        return "CURRENCY".equals(getAssetNameBySegmentId(segmentId)) ? 4 : 2;
    }

    private static String getDecimalsForSegment(int segmentId, double value) {
        return new BigDecimal(String.valueOf(value)).setScale(getDecimalPlaces(segmentId), RoundingMode.HALF_UP).toPlainString();
    }

    private static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /* ---------------------------------------------------------------------------------------
     * Price and quantity rules
     * ------------------------------------------------------------------------------------- */

    /**
     * Parses a number typed or sent as text. Grouping commas and spaces are ignored; null, blank
     * or malformed text gives null.
     */
    private static BigDecimal toBigDecimal(String value) {
        if (value == null) {
            return null;
        }
        String cleaned = value.replace(",", "").replace("\u00a0", "").trim();
        if (cleaned.isEmpty()) {
            return null;
        }
        try {
            return new BigDecimal(cleaned);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Whether value is a whole multiple of multiple: a quantity of the lot size, or a price of the
     * tick size, e.g. ("50", "150") and ("0.05", "101.25") are true, ("50", "120") and ("0.05",
     * "101.23") false. A multiple of zero accepts any value; text that is not a number is not a
     * multiple.
     */
    public static boolean isQuantityMultiple(String multiple, String value) {
        BigDecimal step = toBigDecimal(multiple);
        BigDecimal number = toBigDecimal(value);
        if (step == null || number == null) {
            return false;
        }
        if (step.signum() == 0) {
            return true;
        }
        return number.remainder(step).signum() == 0;
    }

    /**
     * Whether the price is on the tick, e.g. ("101.25", "0.05") is true.
     */
    public static boolean isPriceMultipleOfTickPrice(String price, String tickPrice) {
        return isQuantityMultiple(tickPrice, price);
    }

    /**
     * True when the price is zero up to the fourth decimal ("0", "0.00", ".000", "0.00001"), the
     * case the order forms report as "price cannot be zero". Any non-zero price, and text that is
     * not a number, gives false.
     */
    public static boolean validatePriceUptoDecimal(String price) {
        BigDecimal number = toBigDecimal(price);
        if (number == null) {
            return false;
        }
        return number.setScale(4, RoundingMode.DOWN).signum() == 0;
    }

    /**
     * True when the password is not alphanumeric, i.e. lacks a letter or a digit, which the
     * password screens report as an error.
     */
    public static boolean validateIsPasswordAlphanumeric(String password) {
        if (password == null) {
            return true;
        }
        boolean hasLetter = false;
        boolean hasDigit = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (Character.isLetter(c)) {
                hasLetter = true;
            } else if (Character.isDigit(c)) {
                hasDigit = true;
            }
        }
        return !(hasLetter && hasDigit);
    }

    /**
     * The decimal locator of a segment when a scrip has none, as the charts take it: 10^7 for NSE
     * currency futures (13), 10^4 for the other currency segments (11, 12, 14) and 100 (paise)
     * for every other segment.
     */
    private static int getDefaultPriceMultiple(int segmentId) {
        if (segmentId == 13) {
            return priceMultipleNonEq;
        } else if (segmentId == 11 || segmentId == 12 || segmentId == 14) {
            return priceMultipleMcxSxCurrFut;
        }
        return priceMultipleEq;
    }

    /**
     * A price as the exchange sends it (in units of 1/decimalLocator) as rupees, with the
     * segment's decimals and no grouping, so it can be parsed back: ("1", "10125", "100") gives
     * "101.25", ("13", "835000000", "10000000") gives "83.5000". A locator of 0, blank or not a
     * number falls back to the segment's default. A value that is not a number gives "0.00".
     */
    public static String getFormatedPriceMultiple(String segmentId, String value, String decimalLocator) {
        int segment;
        try {
            segment = Integer.parseInt(String.valueOf(segmentId).trim());
        } catch (NumberFormatException e) {
            segment = 0;
        }
        BigDecimal number = toBigDecimal(value);
        if (number == null) {
            return "0.00";
        }
        BigDecimal locator = toBigDecimal(decimalLocator);
        if (locator == null || locator.signum() <= 0) {
            locator = BigDecimal.valueOf(getDefaultPriceMultiple(segment));
        }
        return number.divide(locator, getDecimalPlaces(segment), RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A rupee price with the segment's decimals: "2500" gives "2500.00" for segment 1 and
     * "83.5" gives "83.5000" for segment 13. plain is true for stored and sent values (no
     * grouping); false groups the digits the Indian way for display. A value that is not a
     * number is returned unchanged.
     */
    public static String getFormatedPriceValueForAll(String segmentId, String value, boolean plain) {
        BigDecimal number = toBigDecimal(value);
        if (number == null) {
            return value;
        }
        int segment;
        try {
            segment = Integer.parseInt(String.valueOf(segmentId).trim());
        } catch (NumberFormatException e) {
            segment = 0;
        }
        int decimals = getDecimalPlaces(segment);
        if (plain) {
            return number.setScale(decimals, RoundingMode.HALF_UP).toPlainString();
        }
        return formatIndian(number, decimals, decimals);
    }

    /**
     * Market value of a holding: price times quantity with the segment's decimals, no grouping.
     */
    public static String getCompletedOrderPrice(String segmentId, String price, String quantity) {
        BigDecimal p = toBigDecimal(price);
        BigDecimal q = toBigDecimal(quantity);
        if (p == null || q == null) {
            return "0.00";
        }
        int segment;
        try {
            segment = Integer.parseInt(String.valueOf(segmentId).trim());
        } catch (NumberFormatException e) {
            segment = 0;
        }
        return p.multiply(q).setScale(getDecimalPlaces(segment), RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Realised plus unrealised profit of a net position at the scrip's last price:
     * (sell value - buy value) + net quantity x price x multiplier. The price is scaled by the
     * position's decimal locator (or the segment default), and the multiplier is the lot
     * factor genNumerator/genDenominator x priceNumerator/priceDenominator where those are set.
     */
    public static String getRealUnReal(NetPositionEntity netPosition, ScriptMasterEntity scriptMaster) {
        int segment;
        try {
            segment = Integer.parseInt(String.valueOf(netPosition.getSegmentId()).trim());
        } catch (NumberFormatException e) {
            segment = 0;
        }
        BigDecimal ltp = toBigDecimal(scriptMaster != null ? scriptMaster.getnMarketValue() : netPosition.getLtp());
        if (ltp == null) {
            ltp = BigDecimal.ZERO;
        }
        BigDecimal locator = toBigDecimal(netPosition.getDecimalLocator());
        if (locator == null || locator.signum() <= 0) {
            locator = BigDecimal.valueOf(getDefaultPriceMultiple(segment));
        }
        BigDecimal price = ltp.divide(locator, 8, RoundingMode.HALF_UP);
        BigDecimal multiplier = ratio(netPosition.getGenNumerator(), netPosition.getGenDenominator())
                .multiply(ratio(netPosition.getPriceNumerator(), netPosition.getPriceDenominator()));
        BigDecimal buyValue = orZero(toBigDecimal(netPosition.getBuyValue()));
        BigDecimal sellValue = orZero(toBigDecimal(netPosition.getSellValue()));
        BigDecimal netQuantity = orZero(toBigDecimal(netPosition.getNetQuantity()));
        BigDecimal result = sellValue.subtract(buyValue).add(netQuantity.multiply(price).multiply(multiplier));
        return result.setScale(getDecimalPlaces(segment), RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal ratio(String numerator, String denominator) {
        BigDecimal n = toBigDecimal(numerator);
        BigDecimal d = toBigDecimal(denominator);
        if (n == null || d == null || n.signum() == 0 || d.signum() == 0) {
            return BigDecimal.ONE;
        }
        return n.divide(d, 8, RoundingMode.HALF_UP);
    }

    private static BigDecimal orZero(BigDecimal value) {
        return value == null ? BigDecimal.ZERO : value;
    }

    /**
     * Rounds a price to the decimals of the segment (4 for currency, 2 otherwise), half up.
     */
    public static float roundFloatValue(int segmentId, float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return value;
        }
        return new BigDecimal(String.valueOf(value)).setScale(getDecimalPlaces(segmentId), RoundingMode.HALF_UP).floatValue();
    }

    /* ---------------------------------------------------------------------------------------
     * Numbers from text
     * ------------------------------------------------------------------------------------- */

    /**
     * Reads an int, ignoring grouping commas; a decimal is cut to its whole part. Null, blank or
     * malformed text gives 0.
     */
    public static int getIntFromString(String value) {
        BigDecimal number = toBigDecimal(value);
        return number == null ? 0 : number.intValue();
    }

    public static double getDoubleFromString(String value) {
        BigDecimal number = toBigDecimal(value);
        return number == null ? 0 : number.doubleValue();
    }

    public static float getFloatFromString(String value) {
        BigDecimal number = toBigDecimal(value);
        return number == null ? 0f : number.floatValue();
    }

    /* ---------------------------------------------------------------------------------------
     * Currency formatting (Indian digit grouping: 12,34,567.50)
     * ------------------------------------------------------------------------------------- */

    /**
     * Groups the whole part the Indian way, the last three digits then pairs ("1,23,45,678"), and
     * keeps between minFraction and maxFraction decimals, rounded half up.
     */
    private static String formatIndian(BigDecimal value, int minFraction, int maxFraction) {
        BigDecimal rounded = value.setScale(maxFraction, RoundingMode.HALF_UP);
        boolean negative = rounded.signum() < 0;
        String plain = rounded.abs().toPlainString();
        String whole = plain;
        String fraction = "";
        int dot = plain.indexOf('.');
        if (dot >= 0) {
            whole = plain.substring(0, dot);
            fraction = plain.substring(dot + 1);
        }
        while (fraction.length() > minFraction && fraction.endsWith("0")) {
            fraction = fraction.substring(0, fraction.length() - 1);
        }
        StringBuilder grouped = new StringBuilder();
        int length = whole.length();
        if (length <= 3) {
            grouped.append(whole);
        } else {
            String head = whole.substring(0, length - 3);
            String tail = whole.substring(length - 3);
            int first = head.length() % 2;
            if (first > 0) {
                grouped.append(head, 0, first);
            }
            for (int i = first; i < head.length(); i += 2) {
                if (grouped.length() > 0) {
                    grouped.append(',');
                }
                grouped.append(head, i, i + 2);
            }
            grouped.append(',').append(tail);
        }
        if (!fraction.isEmpty()) {
            grouped.append('.').append(fraction);
        }
        return (negative ? "-" : "") + grouped;
    }

    /**
     * An amount for display, grouped the Indian way: "1234567.5" gives "12,34,567.50". With
     * isTwoDecimal the amount keeps exactly two decimals; without it up to four (at least two), so
     * currency and commodity rates such as "83.1275" keep their precision. Null or text that is
     * not a number gives "0.00".
     */
    public static String getCurrencyFormatedValue(String value, boolean isTwoDecimal) {
        BigDecimal number = toBigDecimal(value);
        if (number == null) {
            return "0.00";
        }
        return isTwoDecimal ? formatIndian(number, 2, 2) : formatIndian(number, 2, 4);
    }

    /**
     * A report amount with its suffix, e.g. ("2500", true, " | Cr") gives "2,500.00 | Cr".
     */
    public static String getReportCurrencyFormattedValue(String value, boolean isTwoDecimal, String suffix) {
        return getCurrencyFormatedValue(value, isTwoDecimal) + (suffix == null ? "" : suffix);
    }

    /**
     * Large amounts such as a day's traded value. Unless inFull, a crore or more is shown in crores
     * ("25.00 Cr") and a lakh or more in lakhs ("1.50 L"); smaller amounts, and every amount
     * when inFull, are grouped in full with two decimals.
     */
    public static String getBigCurrencyFormatedValue(String value, boolean inFull) {
        BigDecimal number = toBigDecimal(value);
        if (number == null) {
            return "0.00";
        }
        if (!inFull) {
            BigDecimal crore = BigDecimal.valueOf(10000000L);
            BigDecimal lakh = BigDecimal.valueOf(100000L);
            if (number.abs().compareTo(crore) >= 0) {
                return formatIndian(number.divide(crore, 2, RoundingMode.HALF_UP), 2, 2) + " Cr";
            } else if (number.abs().compareTo(lakh) >= 0) {
                return formatIndian(number.divide(lakh, 2, RoundingMode.HALF_UP), 2, 2) + " L";
            }
        }
        return formatIndian(number, 2, 2);
    }

    /**
     * A value already in crores, e.g. 12.345 gives "12.35 Cr"; null gives "0.00 Cr".
     */
    public static String showValueInCr(Double valueInCrore) {
        BigDecimal number = valueInCrore == null || valueInCrore.isNaN() || valueInCrore.isInfinite()
                ? BigDecimal.ZERO : new BigDecimal(String.valueOf(valueInCrore));
        return formatIndian(number, 2, 2) + " Cr";
    }

    /**
     * A number for display with two decimals, grouped the Indian way: 1234.5 gives "1,234.50",
     * null gives "0.00".
     */
    public static String getDecimalFormattedValue(Double value) {
        if (value == null || value.isNaN() || value.isInfinite()) {
            return "0.00";
        }
        return formatIndian(new BigDecimal(String.valueOf(value)), 2, 2);
    }

    /**
     * The amount in a text (grouping commas allowed) rounded to two decimals, for sums and
     * comparisons: "12,345.678" gives 12345.68. Text that is not a number gives 0.
     */
    public static double getDecimalFormattedValue(String value) {
        BigDecimal number = toBigDecimal(value);
        if (number == null) {
            return 0;
        }
        return number.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * A whole quantity for display, grouped the Indian way: 150000.0 gives "1,50,000"; null gives
     * "0".
     */
    public static String getIntFormattedValue(Double value) {
        if (value == null || value.isNaN() || value.isInfinite()) {
            return "0";
        }
        return formatIndian(new BigDecimal(String.valueOf(value)).setScale(0, RoundingMode.HALF_UP), 0, 0);
    }

    /**
     * An amount as the payment gateway takes it: two decimals, no grouping ("50" gives "50.00").
     * Text that is not a number is returned unchanged.
     */
    public static String getFormattedDecimalNumber(String amount) {
        BigDecimal number = toBigDecimal(amount);
        if (number == null) {
            return amount;
        }
        return number.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Shows only the last four digits of an account number: "123456789012" gives
     * "XXXXXXXX9012". Four characters or fewer are shown as they are.
     */
    public static String maskBankAccount(String accountNumber) {
        if (accountNumber == null) {
            return "";
        }
        String number = accountNumber.trim();
        if (number.length() <= 4) {
            return number;
        }
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < number.length() - 4; i++) {
            masked.append('X');
        }
        return masked.append(number.substring(number.length() - 4)).toString();
    }

    /* ---------------------------------------------------------------------------------------
     * Arrays
     * ------------------------------------------------------------------------------------- */

    /**
     * The entries that are not null or blank, in order.
     */
    public static String[] cleanStringArray(String[] values) {
        if (values == null) {
            return new String[0];
        }
        List<String> cleaned = new ArrayList<>();
        for (String value : values) {
            if (value != null && !value.trim().isEmpty()) {
                cleaned.add(value);
            }
        }
        return cleaned.toArray(new String[0]);
    }

    /**
     * The entries that are not 0 (an unset resource id), in order.
     */
    public static int[] cleanIntegerArray(int[] values) {
        if (values == null) {
            return new int[0];
        }
        int count = 0;
        for (int value : values) {
            if (value != 0) {
                count++;
            }
        }
        int[] cleaned = new int[count];
        int index = 0;
        for (int value : values) {
            if (value != 0) {
                cleaned[index++] = value;
            }
        }
        return cleaned;
    }

    /**
     * FAQ entries containing the query, ignoring case; a blank query keeps them all.
     */
    public static List<String> filterSearchFaq(List<String> faqList, String query) {
        List<String> filtered = new ArrayList<>();
        if (faqList == null) {
            return filtered;
        }
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ENGLISH);
        for (String faq : faqList) {
            if (faq != null && (q.isEmpty() || faq.toLowerCase(Locale.ENGLISH).contains(q))) {
                filtered.add(faq);
            }
        }
        return filtered;
    }

    /**
     * Bundle values as text, for analytics.
     */
    public static HashMap<String, Object> bundleToHashMap(Bundle bundle) {
        HashMap<String, Object> map = new HashMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                map.put(key, value == null ? "" : String.valueOf(value));
            }
        }
        return map;
    }

    /* ---------------------------------------------------------------------------------------
     * Dates
     * ------------------------------------------------------------------------------------- */

    /**
     * Reads a server date written in any of SERVER_DATE_PATTERNS (months in English, any case);
     * null when none fits the whole text.
     */
    private static Date parseServerDate(String date) {
        if (date == null || date.trim().isEmpty()) {
            return null;
        }
        String text = date.trim();
        for (String pattern : SERVER_DATE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
            format.setLenient(false);
            java.text.ParsePosition position = new java.text.ParsePosition(0);
            Date parsed = format.parse(text, position);
            if (parsed != null && position.getIndex() == text.length()) {
                return parsed;
            }
        }
        return null;
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    /**
     * A scrip's last trade time ("2024-03-28 152959") for the detail card: "28 Mar 2024
     * 03:29:59 PM". Null, blank, "0" or unreadable text gives "".
     */
    public static String getFormatedDateScripDetails(String lastTradeTime) {
        Date date = "0".equals(lastTradeTime == null ? null : lastTradeTime.trim()) ? null : parseServerDate(lastTradeTime);
        return date == null ? "" : format("dd MMM yyyy hh:mm:ss a", date);
    }

    /**
     * LTT/LUT on the quote screen: a time from an earlier day shows date and time ("27 Mar
     * 15:29:59"), one from today only the time ("03:29:59 PM"). Null, blank, "0" or unreadable
     * text gives a single space.
     */
    public static String getFormattedDateGetQuoteScrip(String dateTime) {
        Date date = "0".equals(dateTime == null ? null : dateTime.trim()) ? null : parseServerDate(dateTime);
        if (date == null) {
            return " ";
        }
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        return isSameDay(then, Calendar.getInstance()) ? format("hh:mm:ss a", date) : format("dd MMM HH:mm:ss", date);
    }

    /**
     * Update time of a market mover row, e.g. "28 Mar, 03:29 PM"; unreadable text is shown as it
     * is, null as "".
     */
    public static String getFormattedDateMovers(String updatedTime) {
        Date date = parseServerDate(updatedTime);
        if (date == null) {
            return updatedTime == null ? "" : updatedTime.trim();
        }
        return format("dd MMM, hh:mm a", date);
    }

    /**
     * Maturity or expiry date for display, e.g. "2030-12-31" or "31DEC2030" give "31 Dec 2030".
     * Unreadable text is returned trimmed, null as "".
     */
    public static String getMaturityDate(String maturityDate) {
        Date date = parseServerDate(maturityDate);
        if (date == null) {
            return maturityDate == null ? "" : maturityDate.trim();
        }
        return format("dd MMM yyyy", date);
    }

    /**
     * The expiry written in a derivative's name (e.g. "NIFTY 28MAR2024 FUT") as a maturity date,
     * "28 Mar 2024". Cash segments and names without a date give "".
     */
    public static String getExpiryDateAsMaturity(String scripName, int segmentId) {
        if (scripName == null || "EQUITY".equals(getAssetNameBySegmentId(segmentId))) {
            return "";
        }
        for (String part : scripName.trim().split("\\s+")) {
            if (part.length() >= 9 && Character.isDigit(part.charAt(0))) {
                Date date = parseServerDate(part);
                if (date != null) {
                    return format("dd MMM yyyy", date);
                }
            }
        }
        return "";
    }

    /**
     * Order or expiry date from a timestamp in milliseconds (as text), "28MAR2024", upper-cased
     * when isUpperCase. Text that is not a number gives "".
     */
    public static String ConvertLongToDateUnix(String millis, boolean isUpperCase) {
        try {
            String date = format("ddMMMyyyy", new Date(Long.parseLong(millis.trim())));
            return isUpperCase ? date.toUpperCase(Locale.ENGLISH) : date;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * An expiry from the order and trade book services as "28MAR2024", the form order names use.
     * Unreadable text is returned as it is.
     */
    public static String convertDDMMMYYYY(String date) {
        Date parsed = parseServerDate(date);
        return parsed == null ? date : format("ddMMMyyyy", parsed).toUpperCase(Locale.ENGLISH);
    }

    /**
     * A scrip master expiry for a search row, e.g. "28MAR2024" gives "28 Mar 2024"; unreadable
     * text is shown as it is.
     */
    public static String changeExpirydateFormat(String expiryDate) {
        Date parsed = parseServerDate(expiryDate);
        if (parsed == null) {
            return expiryDate == null ? "" : expiryDate;
        }
        return format("dd MMM yyyy", parsed);
    }

    /**
     * A scrip master or research date as milliseconds; 0 when it cannot be read.
     */
    public static long getScripMasterStrDateToLong(String date) {
        Date parsed = parseServerDate(date);
        return parsed == null ? 0 : parsed.getTime();
    }

    /**
     * The login time from the server as milliseconds; 0 when it cannot be read.
     */
    public static long getDateInMilliSeconds(String date) {
        Date parsed = parseServerDate(date);
        return parsed == null ? 0 : parsed.getTime();
    }

    /**
     * A UPI transaction time ("20240328152959" or any server form) as milliseconds; 0 when it
     * cannot be read.
     */
    public static long getLongDateTimeInUPIFormat(String date) {
        if (date != null && date.trim().matches("\\d{14}")) {
            try {
                return new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).parse(date.trim()).getTime();
            } catch (ParseException e) {
                return 0;
            }
        }
        Date parsed = parseServerDate(date);
        return parsed == null ? 0 : parsed.getTime();
    }

    /**
     * A date of birth as a Date, for the analytics profile; null when it cannot be read.
     */
    public static Date getDateFromString(String date) {
        return parseServerDate(date);
    }

    /**
     * The order time of an order-book row as milliseconds; the current time when it cannot be
     * read.
     */
    public static long getOrderTimeInMilli(String orderTime) {
        Date parsed = parseServerDate(orderTime);
        return parsed == null ? System.currentTimeMillis() : parsed.getTime();
    }

    /**
     * The same day at 00:00:00.000; null stays null.
     */
    public static Date getDateWithoutTime(Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Timestamps below 10^11 are taken as seconds, larger ones as milliseconds.
     */
    private static long toMillis(long timestamp) {
        return timestamp < 100000000000L ? timestamp * 1000 : timestamp;
    }

    /**
     * Whether the timestamp (seconds or milliseconds) falls on today's date.
     */
    public static boolean isTimestampToday(long timestamp) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(toMillis(timestamp));
        return isSameDay(then, Calendar.getInstance());
    }

    /**
     * Whole days from today to the chosen validity date: 0 for today, 1 for tomorrow. A past date
     * gives 0.
     */
    public static int getNumberOfDaysNew(Calendar validUpto) {
        if (validUpto == null) {
            return 0;
        }
        long today = getDateWithoutTime(new Date()).getTime();
        long until = getDateWithoutTime(validUpto.getTime()).getTime();
        long days = Math.round((until - today) / (double) TimeUnit.DAYS.toMillis(1));
        return (int) Math.max(0, days);
    }

    public static String getNewsDateFromLong(long millis) {
        return format("dd MMM yyyy hh:mm a", new Date(millis));
    }

    /**
     * The time the portfolio was last updated, e.g. "28 Mar 2024, 03:29 PM".
     */
    public static String getPortfolioDateText(long timestamp) {
        return format("dd MMM yyyy, hh:mm a", new Date(toMillis(timestamp)));
    }

    public static String getFormatDateAlert(long millis) {
        return format("dd MMM yyyy", new Date(millis));
    }

    public static String getFormatDateTriggerAlert(long millis) {
        return format("dd MMM yyyy hh:mm a", new Date(millis));
    }

    /**
     * The request time sent with report downloads and demat reports, e.g. "2024-03-28 15:29:59".
     */
    public static String getReportRequestDateTime() {
        return format("yyyy-MM-dd HH:mm:ss", new Date());
    }

    /**
     * A demat report row's date as shown, "28 Mar 2024"; unreadable text is shown as it is.
     */
    public static String getReportUIDateTime(String date) {
        Date parsed = parseServerDate(date);
        if (parsed == null) {
            return date == null ? "" : date;
        }
        return format("dd MMM yyyy", parsed);
    }

    /**
     * A ledger or profile date as shown, "28 Mar 2024"; unreadable text is shown as it is.
     */
    public static String getFormattedDateFormatOtherReport(String date) {
        return getReportUIDateTime(date);
    }

    /**
     * A demat holding or closing-rate date as shown, "28 Mar 2024"; unreadable text is shown as
     * it is.
     */
    public static String convertDate(String date) {
        return getReportUIDateTime(date);
    }

    /**
     * A report range date ("2024/4/1", the onlyDateFormatter form) as "20240401" for report
     * downloads; unreadable text is passed on unchanged.
     */
    public static String convertINYYYYMMdd(String date) {
        try {
            return format("yyyyMMdd", onlyDateFormatter.parse(date));
        } catch (Exception e) {
            return date;
        }
    }

    /* ---------------------------------------------------------------------------------------
     * Financial years (1 April to 31 March)
     * ------------------------------------------------------------------------------------- */

    private static int getFinancialYearStart(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        return calendar.get(Calendar.MONTH) >= Calendar.APRIL ? year : year - 1;
    }

    /**
     * The year the current financial year started in, e.g. "2024" from April 2024 to March 2025.
     */
    public static String getCurrentFinancialYear() {
        return String.valueOf(getFinancialYearStart(Calendar.getInstance()));
    }

    /**
     * The current financial year as "2024-2025".
     */
    public static String getFinancialYear() {
        int start = getFinancialYearStart(Calendar.getInstance());
        return start + "-" + (start + 1);
    }

    /**
     * The last yearCount financial years, newest first: "2024-2025", "2023-2024", ... At least
     * the current one is listed.
     */
    public static List<String> getSpinnerYear(int yearCount) {
        int start = getFinancialYearStart(Calendar.getInstance());
        List<String> years = new ArrayList<>();
        for (int i = 0; i < Math.max(1, yearCount); i++) {
            years.add((start - i) + "-" + (start - i + 1));
        }
        return years;
    }

    /**
     * Position of the financial year starting in the given year among the spinner's entries; 0
     * when it is not there.
     */
    public static int spinnerNameFromYear(ArrayAdapter<String> adapter, String year) {
        if (adapter == null || year == null) {
            return 0;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            String item = adapter.getItem(i);
            if (item != null && item.split("-")[0].trim().equals(year.trim())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The year range of a report request in one form, "2023-2024", whether the screen gave it as
     * "2023 - 2024", "2023-24" or "2023".
     */
    public static String getTradeClientInfoDataStringForYearRange(String financialYear) {
        if (financialYear == null) {
            return "";
        }
        String[] parts = financialYear.replace(" ", "").split("-");
        try {
            int start = Integer.parseInt(parts[0]);
            return start + "-" + (start + 1);
        } catch (NumberFormatException e) {
            return financialYear.trim();
        }
    }

    /* ---------------------------------------------------------------------------------------
     * Market hours
     * ------------------------------------------------------------------------------------- */

    /**
     * Trading hours "HH|MM|HH|MM" of a segment: the stored "OCT_SID_<id>" value, else the same
     * defaults the charts use.
     */
    private static String getTradeTime(Context context, int segmentId) {
        String defaultTime;
        switch (segmentId) {
            case 1:
            case 3:
                defaultTime = "09|00|16|00";
                break;
            case 5:
            case 6:
                defaultTime = "10|00|23|55";
                break;
            case 7:
                defaultTime = "09|14|16|00";
                break;
            case 11:
                defaultTime = "09|00|23|55";
                break;
            case 13:
                defaultTime = "09|00|17|00";
                break;
            default:
                defaultTime = "09|15|15|30";
                break;
        }
        if (context == null) {
            return defaultTime;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String stored = preferences.getString("OCT_SID_" + segmentId, defaultTime);
        return stored == null || stored.split("\\|").length < 4 ? defaultTime : stored;
    }

    /**
     * Whether the segment's market is open now: a weekday, between its opening and closing time
     * (both included).
     */
    public static boolean isMarketOpenNow(Context context, int segmentId) {
        Calendar now = Calendar.getInstance();
        int day = now.get(Calendar.DAY_OF_WEEK);
        if (day == Calendar.SATURDAY || day == Calendar.SUNDAY) {
            return false;
        }
        try {
            String[] time = getTradeTime(context, segmentId).split("\\|");
            int open = Integer.parseInt(time[0].trim()) * 60 + Integer.parseInt(time[1].trim());
            int close = Integer.parseInt(time[2].trim()) * 60 + Integer.parseInt(time[3].trim());
            int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
            return minute >= open && minute <= close;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * After-market orders are taken while the segment's market is closed.
     */
    public static boolean isInAMOTime(Context context, int segmentId) {
        return !isMarketOpenNow(context, segmentId);
    }

    /* ---------------------------------------------------------------------------------------
     * Session and device
     * ------------------------------------------------------------------------------------- */

    /** The rate-us dialog is due on every this many counted visits. */
    private static final int RATE_US_VISITS = 5;

    /**
     * A guest is someone who signed in with a mobile number only; the app then keeps
     * "mobile##email" under GUEST_USER.
     */
    public static boolean isGuestLogin(Context context) {
        if (context == null) {
            return false;
        }
        return !TextUtils.isEmpty(PreferenceManager.getDefaultSharedPreferences(context).getString(CgConstants.GUEST_USER, ""));
    }

    private static String[] getGuestUser(Context context) {
        if (context == null) {
            return new String[]{"", ""};
        }
        String guest = PreferenceManager.getDefaultSharedPreferences(context).getString(CgConstants.GUEST_USER, "");
        String[] parts = guest == null ? new String[0] : guest.split("##", -1);
        return new String[]{parts.length > 0 ? parts[0] : "", parts.length > 1 ? parts[1] : ""};
    }

    /**
     * The guest's mobile number, "" when not a guest.
     */
    public static String getGuestUserNumber(Context context) {
        return getGuestUser(context)[0];
    }

    /**
     * The name the guest is known by, the e-mail given at guest sign-in; "" when not a guest.
     */
    public static String getGuestUserName(Context context) {
        return getGuestUser(context)[1];
    }

    public static boolean isMPinSet(Context context) {
        return context != null && PreferenceManager.getDefaultSharedPreferences(context).getBoolean(CgConstants.MPIN_ENABLED, false);
    }

    public static boolean isFingerprintEnabled(Context context) {
        return context != null && PreferenceManager.getDefaultSharedPreferences(context).getBoolean(CgConstants.FINGERPRINT_ENABLED, false);
    }

    /**
     * The PAN stored for a dormant account, "" for an active one.
     */
    public static String getDormantUserPAN(SharedPreferences sharedPreferences) {
        if (sharedPreferences == null) {
            return "";
        }
        String pan = sharedPreferences.getString(CgConstants.DORMANT_USER_PAN, "");
        return pan == null ? "" : pan;
    }

    /**
     * Tells a dormant client (dormantPan non-empty) that trading waits for the account to be
     * reactivated.
     */
    public static void showDormantDialog(Context context, String dormantPan, String userId, String sessionId) {
        Activity activity = getActivity(context);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        LayoutDormantDialogBinding binding = LayoutDormantDialogBinding.inflate(LayoutInflater.from(activity));
        binding.txtMsg.setText(activity.getString(R.string.str_dormant_account));
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).setCancelable(true).create();
        binding.btnOk.setOnClickListener(v -> dialog.dismiss());
        binding.btnCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * The app's id for this installation: made once, kept under PREF_UNIQUE_ID, and sent as the
     * device id of logins and fingerprint or M-PIN registrations.
     */
    public static synchronized String generateUDID(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String uniqueId = preferences.getString(CgConstants.PREF_UNIQUE_ID, null);
        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = UUID.randomUUID().toString();
            preferences.edit().putString(CgConstants.PREF_UNIQUE_ID, uniqueId).apply();
        }
        return uniqueId;
    }

    /**
     * Device description sent with logins: maker, model and Android version, e.g.
     * "Google Pixel 7 | Android 14 (API 34)".
     */
    public static String getDeviceDetails() {
        return Build.MANUFACTURER + " " + Build.MODEL + " | Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }

    public static boolean isConnectedToInternet(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * Like isConnectedToInternet, and tells the user when there is no connection.
     */
    public static boolean checkInternetConenction(Context context) {
        boolean connected = isConnectedToInternet(context);
        if (!connected && context != null) {
            showSnackBar(context, context.getString(R.string.str_network_error));
        }
        return connected;
    }

    /**
     * The back-office firm of the user's trading account.
     */
    public static String getFirmNumber(Context context) {
        return context.getString(R.string.str_rsl_firm_number);
    }

    /**
     * Account type of the UPI bank list request: the equity account ("RBL", as
     * CgBankAccountsViewModel names it), whose bank accounts UPI pays from.
     */
    private static final String UPI_BANK_ACCOUNT_TYPE = "RBL";

    /**
     * Fetches the client's bank accounts registered for UPI and adds them to the UPI bank table.
     * The answer is a JSON array of accounts; a failed call or another answer leaves the table as
     * it is.
     */
    public static void getUPIBankList(Context context, final String clientCode, String accessToken) {
        final Context appContext = context.getApplicationContext();
        VolleyRequestQueue.getInstance(appContext).addToRequestQueue(CgWebRequestGenerator.getUPIBankListRequest(clientCode,
                getFirmNumber(appContext), UPI_BANK_ACCOUNT_TYPE, accessToken, response -> {
                    List<UPIBankEntity> banks = new ArrayList<>();
                    try {
                        JSONArray accounts = new JSONArray(response);
                        for (int i = 0; i < accounts.length(); i++) {
                            JSONObject account = accounts.getJSONObject(i);
                            UPIBankEntity bank = new UPIBankEntity();
                            bank.setClientId(clientCode);
                            bank.setBankName(account.optString("bankName"));
                            bank.setBankAccNumber(account.getString("bankAccountNumber"));
                            bank.setBankCode(account.optString("bankCode"));
                            bank.setBankAccType(account.optString("bankAccountType"));
                            bank.setIfscBankCode(account.optString("ifscCode"));
                            bank.setMicrBankCode(account.optString("micrCode"));
                            bank.setClientStatus(account.optString("clientStatus"));
                            banks.add(bank);
                        }
                    } catch (JSONException e) {
                        showLog(TAG, "UPI bank list not read: " + e.getMessage());
                        return;
                    }
                    new UPIBankInfoRepository(appContext).addAllUPIBankList(banks);
                }, error -> showLog(TAG, "UPI bank list failed: " + error)));
    }

    /**
     * The page behind each "connect with us" row, by the ids in CgConstants: 1 Facebook, 2
     * Twitter, 3 LinkedIn, 4 YouTube, 5 blog, 6 sign-up, 7 Instagram. Other ids give the
     * company site.
     */
    public static String getIntentForConect(int connectId) {
        switch (connectId) {
            case CgConstants.FACEBOOK:
                return CgConstants.URL_FACEBOOK;
            case CgConstants.TWITTER:
                return CgConstants.URL_TWITTER;
            case CgConstants.LINKEDIN:
                return CgConstants.URL_LINKEDIN;
            case CgConstants.YOUTUBE:
                return CgConstants.URL_YOUTUBE;
            case CgConstants.BLOG:
                return CgConstants.URL_BLOG;
            case CgConstants.SIGN_UP:
                return CgConstants.URL_SIGN_UP_WEB;
            case CgConstants.INSTAGRAM:
                return CgConstants.URL_INSTAGRAM;
            default:
                return CgConstants.LINK_RELIGARE_WEB;
        }
    }

    /* ---------------------------------------------------------------------------------------
     * Navigation
     * ------------------------------------------------------------------------------------- */

    /**
     * Ends the signed-in session after the server reported it expired: the user is marked logged
     * out and taken to the pre-login screen with the "session expired" message, which sends
     * M-PIN users to the full login. The current screens are closed.
     */
    public static void switchToLoginIfSessionExpires(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit()
                .putBoolean(CgConstants.IS_FIRST_LOGIN, true)
                .putBoolean(CgConstants.IS_LOGGED_OUT, true)
                .commit();
        CgConstants.isUserLoggedIn = false;
        Intent intent = new Intent();
        intent.setClass(context, CgPreLoginMarketActivity.class);
        intent.putExtra(sessionExpire, context.getString(R.string.session_expires));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Activity activity = getActivity(context);
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Tells the server that the client's session ends (logout, or a password change that needs a
     * new login). The answer is only logged: the app signs out locally whatever it is.
     */
    public static void callLogOffApi(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        VolleyRequestQueue.getInstance(context).addToRequestQueue(CgWebRequestGenerator.getLogOffRequest(
                preferences.getString("uname", ""), preferences.getString("access_token", ""),
                response -> showLog(TAG, "Log off " + response),
                error -> showLog(TAG, "Log off failed " + error)), "LogOff");
    }


    /**
     * Loads the client's watchlists from the trading server (the DLL watchlist command) and decodes
     * them as the watchlist screen does: DialogUtil.cgMyWatchlistAll then holds them, for the
     * watchlist screens and the choose-a-watchlist dialog, and a decoded list is written to the
     * client's watchlist node. A blank answer leaves the list empty; an expired session or a
     * failed call changes nothing.
     * <p>
     * The decoder (DecodeWatchlistResponse) is named, not imported, as the screens above are: it
     * reaches DialogUtil and through it the screens, which CgUtils must not wait for.
     */
    public static void callDLLBasedWatchlistAPI(Activity activity, SharedPreferences sharedPreferences) {
        if (activity == null || sharedPreferences == null) {
            return;
        }
        final Context context = activity.getApplicationContext();
        final String userId = sharedPreferences.getString("uname", "");
        VolleyRequestQueue.getInstance(context).addToRequestQueue(CgWebRequestGenerator.getWatchlistRequest(userId,
                sharedPreferences.getString("groupId", ""), sharedPreferences.getString("userCode", ""),
                sharedPreferences.getString("sessionId", ""), sharedPreferences.getString("access_token", ""),
                response -> decodeWatchlists(context, userId, String.valueOf(response)),
                error -> showLog(TAG, "Watchlists not loaded " + error)), "DLLWatchlist");
    }

    private static void decodeWatchlists(Context context, String userId, String response) {
        new DecodeWatchlistResponse(context, userId, result -> {
            // 2, 3 and 4 are the decoder's session-expired, connection-failure and blank results.
            if (!(result instanceof Integer)) {
                FirebaseUtils.getWatchlistDatabase(context).getReference().child("CG-WATCHLIST").child("USER").child(userId).setValue(result);
            }
        }).executeOnExecutor(getExecutorType(), response);
    }

    /**
     * Takes the user to the pre-login screen's login (a guest to sign in, or after logging out),
     * marking the user logged out first. A non-blank message is shown there.
     */
    public static void callPreLoginActivity(Activity activity, String message, SharedPreferences sharedPreferences) {
        if (activity == null) {
            return;
        }
        SharedPreferences preferences = sharedPreferences != null ? sharedPreferences : PreferenceManager.getDefaultSharedPreferences(activity);
        preferences.edit()
                .putBoolean(CgConstants.IS_FIRST_LOGIN, true)
                .putBoolean(CgConstants.IS_LOGGED_OUT, true)
                .commit();
        Intent intent = new Intent();
        intent.setClass(activity, CgPreLoginMarketActivity.class);
        intent.putExtra("GUEST_USER", true);
        intent.putExtra(sessionExpire, message == null ? "" : message);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * The open-account sheet shown to guests where an action needs an account; from names the
     * place it was opened from, for the sign-up link.
     */
    public static void showOpenAccountBottomDialogFragment(FragmentManager fragmentManager, String from) {
        if (fragmentManager == null || fragmentManager.isStateSaved()) {
            return;
        }
        OpenAccountBottomFragment fragment = new OpenAccountBottomFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("isGuestUser", true);
        arguments.putString("from", from == null ? "" : from);
        fragment.setArguments(arguments);
        fragment.show(fragmentManager, "OpenAccountBottomFragment");
    }

    private static final String ORDER_PROCESSING_ACTIVITY = "air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity";

    /**
     * Buy (isBuy) or sell from a quote screen: a guest gets the open-account sheet, a dormant
     * client the dormant dialog, a segment the client may not trade the segment snackbar; anyone
     * else reaches the order screen with the scrip, its master data (null until it has arrived)
     * and its listing on the other exchange.
     */
    public static void callPlaceOrderFromGetQuote(Fragment fragment, String segmentId, String tokenNo, MasterResponseData.Data masterData,
                                                  String otherSegmentToken, String series, String scripName, String userId,
                                                  boolean isDebtStock, boolean isGuestLogin, boolean isDormantClient, boolean isBuy) {
        Activity activity = fragment.getActivity();
        if (activity == null || !fragment.isAdded()) {
            return;
        }
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        if (isGuestLogin) {
            showOpenAccountBottomDialogFragment(fragment.getChildFragmentManager(), "BuySell");
            return;
        } else if (isDormantClient || !getDormantUserPAN(sharedPreferences).isEmpty()) {
            showDormantDialog(activity, getDormantUserPAN(sharedPreferences), userId, sharedPreferences.getString("sessionId", ""));
            return;
        } else if (!MarketUtils.Companion.getSegmentAllowedList(activity).contains(getIntFromString(segmentId))) {
            MarketUtils.Companion.showSegmentSnackBar(activity);
            return;
        }
        // A previous square-off must not carry into this order.
        stockNetOrderType = 0;
        squareOffQuantity = 0;
        squareOffPrice = "0.00";
        squareOffProdcutType = "";
        isOrderBuy = isBuy ? 1 : 2;

        Intent intent = new Intent();
        intent.setClassName(activity, ORDER_PROCESSING_ACTIVITY);
        intent.putExtra("master", masterData);
        intent.putExtra(SEGMENT_ID, segmentId);
        intent.putExtra(TOKEN_NO, tokenNo);
        intent.putExtra(IS_ORDER_BUY, isOrderBuy);
        intent.putExtra("SCRIP_NAME", scripName);
        intent.putExtra(CgConstants.IS_NEW_TRAIL, true);
        if (isDebtStock) {
            intent.putExtra("SERIES", series);
        }
        intent.putExtra("from", "GET QUOTE");
        if (otherSegmentToken != null && !otherSegmentToken.isEmpty()) {
            intent.putExtra("other_token_number", otherSegmentToken);
        }
        activity.startActivityForResult(intent, 101);
    }

    /**
     * The sheet that completes a login (OTP, M-PIN or fingerprint) with the arguments the login
     * screen gathered.
     */
    public static void showValidateLoginFragment(FragmentManager fragmentManager, Bundle bundle) {
        if (fragmentManager == null || fragmentManager.isStateSaved()) {
            return;
        }
        LoginValidateFragment fragment = new LoginValidateFragment();
        fragment.setArguments(bundle);
        fragment.show(fragmentManager, "LoginValidateFragment");
    }

    /**
     * Opens the MF site on one of its menus (CgConstants.MF_MENU_ID code) in the main screen's
     * content, over the current screen, as MainActivity's drawer and markets screens open theirs.
     */
    public static void openMFWebView(Activity activity, String menuId) {
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return;
        }
        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        Fragment fragment = new MFWebFragment();
        Bundle arguments = new Bundle();
        arguments.putString("MENU_ID", menuId);
        arguments.putString("SCRIP_CODE", "");
        fragment.setArguments(arguments);
        CgConstants.MENU_ID = menuId;
        CgConstants.SCRIP_CODE = "";
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_from_left, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_to_right)
                .replace(R.id.framelayout_main_content, fragment, "MFWebFragment")
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * The sheet that sends the user an OTP and verifies the code typed or read from the SMS; the
     * callback (a VerifyRestOTPFragment.HandlerOTPPopUpCallback) hears the verified token.
     */
    public static void showVerifyOTPDialogFragment(FragmentManager fragmentManager, Bundle bundle,
                                                   VerifyRestOTPFragment.HandlerOTPPopUpCallback callback) {
        if (fragmentManager == null || fragmentManager.isStateSaved()) {
            return;
        }
        VerifyRestOTPFragment.Companion.newInstance(bundle, callback).show(fragmentManager, "VerifyRestOTPFragment");
    }

    /**
     * Opens the page in a Chrome custom tab in the app's colours, or in any browser when custom
     * tabs are not available.
     */
    public static void openChromeCustomTab(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                    .setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    .setShowTitle(true)
                    .build();
            if (getActivity(context) == null) {
                customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            customTabsIntent.launchUrl(context, Uri.parse(url));
        } catch (ActivityNotFoundException e) {
            viewInBrowser(context, url);
        }
    }

    /**
     * Opens the link with whatever app handles it; a link nothing can open only logs.
     */
    public static void viewInBrowser(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()));
        if (getActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showLog(TAG, "No app to open " + url);
        }
    }

    /**
     * Starts a change request of the given CMC_CHANGE_TYPE for the logged-in client and opens the
     * page ("ReturnUrl", at the top or under "data") that the CMC service answers with. An answer
     * without one, or a failed call, tells the user. source names the place it was opened from.
     */
    public static void redirectToCelusionCMC(final Context context, String changeType, String source) {
        if (context == null) {
            return;
        }
        String clientCode = PreferenceManager.getDefaultSharedPreferences(context).getString("uname", "");
        showLog(TAG, "CMC " + changeType + " from " + source);
        VolleyRequestQueue.getInstance(context).addToRequestQueue(CgWebRequestGenerator.getCelusionProfileRequest(clientCode, changeType,
                response -> {
                    String url = "";
                    try {
                        JSONObject json = new JSONObject(String.valueOf(response));
                        JSONObject data = json.optJSONObject("data");
                        url = json.optString("ReturnUrl", data != null ? data.optString("ReturnUrl", "") : "");
                    } catch (JSONException e) {
                        showLog(TAG, "CMC answer not read: " + e.getMessage());
                    }
                    if (TextUtils.isEmpty(url)) {
                        showSnackBar(context, context.getString(R.string.str_some_error_try_again));
                    } else {
                        openChromeCustomTab(context, url);
                    }
                },
                error -> showSnackBar(context, context.getString(R.string.str_some_error_try_again))), "CMC");
    }

    /**
     * Asks the user to activate DDPI (the status is "N" or "P"): OK starts the activation
     * (callDDPIActivateAPI), Cancel closes the dialog. from names the place it was opened from.
     */
    public static void showActivateDDPIDialog(Activity activity, SharedPreferences sharedPreferences, String from) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        DialogDdpiActivateBinding binding = DialogDdpiActivateBinding.inflate(LayoutInflater.from(activity));
        binding.tvDdpiDetail.setText(activity.getString(R.string.str_ddpi_details));
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).setCancelable(true).create();
        binding.btnCancel.setOnClickListener(v -> dialog.dismiss());
        binding.btnOk.setOnClickListener(v -> {
            dialog.dismiss();
            callDDPIActivateAPI(activity, sharedPreferences, from);
        });
        dialog.show();
    }

    /**
     * Starts the client's DDPI activation: a DDPIChange request to the CMC service, whose page
     * then opens (redirectToCelusionCMC). The click is tracked with the place it came from.
     */
    public static void callDDPIActivateAPI(Activity activity, SharedPreferences sharedPreferences, String from) {
        if (activity == null || sharedPreferences == null) {
            return;
        }
        EventTracking.INSTANCE.sendDDPIClick(activity, from);
        redirectToCelusionCMC(activity, CgConstants.CMC_CHANGE_TYPE.DDPIChange.name(), from);
    }

    /**
     * The pre-login open-account page, tagged with the button it was opened from.
     */
    public static String getOpenAccountURLPreLogin(String from, Activity activity) {
        return CgConstants.URL_OPEN_ACCOUNT_PRE_LOGIN + "utm_campaign=" + Uri.encode(from == null ? "" : from);
    }

    /**
     * Sends a guest to open an account: the lead page the guest sign-in returned, or else the
     * guest open-account page with the place it was opened from.
     */
    public static void redirectToGuestOpenAccountURl(Activity activity, String from) {
        if (activity == null) {
            return;
        }
        String leadUrl = PreferenceManager.getDefaultSharedPreferences(activity).getString(CgConstants.GUEST_USER_LEAD_URL, "");
        String url = !TextUtils.isEmpty(leadUrl) ? leadUrl : CgConstants.URL_OPEN_ACCOUNT_GUEST_PROD + Uri.encode(from == null ? "" : from);
        openChromeCustomTab(activity, url);
    }

    public static void referAndEarnWebView(Activity activity) {
        openChromeCustomTab(activity, CgConstants.REFER_N_EARN);
    }

    /**
     * Shares the app's store link through any app the user picks.
     */
    public static void shareApp(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, CgConstants.URL_PLAY_STORE);
        try {
            activity.startActivity(Intent.createChooser(share, activity.getString(R.string.app_name)));
        } catch (ActivityNotFoundException e) {
            showLog(TAG, "No app to share with");
        }
    }

    /**
     * Whether the rate-us dialog is due: never for a guest, nor once a rating is given for this
     * build (MainActivity's RATE_US lookup sets that). Screens that count (countVisit) add one
     * visit, and the dialog is due on every RATE_US_VISITS-th counted visit.
     */
    public static boolean shouldShowRateUsDialog(Context context, boolean countVisit) {
        if (context == null || isGuestLogin(context)) {
            return false;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        int build = preferences.getInt("CURRENT_BUILD_NUMBER", 0);
        if (preferences.getBoolean("IS_RATING_GIVEN", false) && preferences.getInt("RATING_GIVEN_FOR_BUILD", -1) == build) {
            return false;
        }
        int visits = preferences.getInt("RATE_US_VISIT_COUNT", 0);
        if (countVisit) {
            visits++;
            preferences.edit().putInt("RATE_US_VISIT_COUNT", visits).apply();
        }
        return visits > 0 && visits % RATE_US_VISITS == 0;
    }

    /**
     * The rate-us dialog: stars and an optional review. Rating saves one RATE_US document for this
     * build and user and marks the rating as given; four stars or more then open the store page.
     * The thank-you note is shown on the view with anchorId (the one the dialog was opened from)
     * or on the screen. Later only closes the dialog.
     */
    public static void showRateUsDialog(final Activity activity, final int anchorId) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final DialogFeedbackRateUsBinding binding = DialogFeedbackRateUsBinding.inflate(activity.getLayoutInflater());
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).create();
        binding.progressbarRateUs.setVisibility(View.GONE);
        binding.ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) ->
                binding.tvValueofstar.setText(String.valueOf((int) rating)));
        binding.ivClose.setOnClickListener(v -> dialog.dismiss());
        binding.tvLater.setOnClickListener(v -> dialog.dismiss());
        binding.tvRateus.setOnClickListener(v -> {
            int stars = (int) binding.ratingBar.getRating();
            if (stars == 0) {
                showToast(activity, activity.getString(R.string.str_rate_us_select_stars));
                return;
            }
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
            int build = preferences.getInt("CURRENT_BUILD_NUMBER", 0);
            Map<String, Object> data = new HashMap<>();
            data.put(FirebaseUtils.bnKey, build);
            data.put(FirebaseUtils.uidKey, preferences.getString("uname", ""));
            data.put(FirebaseUtils.dnKey, Build.MANUFACTURER + " " + Build.MODEL);
            data.put(FirebaseUtils.osvKey, Build.VERSION.RELEASE);
            data.put("RATING", stars);
            data.put("REVIEW", binding.etReview.getText() == null ? "" : binding.etReview.getText().toString().trim());
            data.put("TS", FieldValue.serverTimestamp());
            FirebaseFirestore.getInstance().collection(FirebaseUtils.rateUsKey).add(data);
            preferences.edit().putBoolean("IS_RATING_GIVEN", true).putInt("RATING_GIVEN_FOR_BUILD", build).apply();
            dialog.dismiss();
            View anchor = activity.findViewById(anchorId);
            if (anchor != null) {
                Snackbar.make(anchor, activity.getString(R.string.str_rate_us_thanks), Snackbar.LENGTH_LONG).show();
            } else {
                showSnackBar(activity, activity.getString(R.string.str_rate_us_thanks));
            }
            if (stars >= 4) {
                viewInBrowser(activity, CgConstants.URL_PLAY_STORE);
            }
        });
        dialog.show();
    }

    /**
     * A research call's invest (or trade) button: the order screen for the call's scrip on the
     * call's side, through the same guest, dormant and segment checks as a quote screen's buy and
     * sell. The segment id is the part of the call's segment token before its '-'.
     */
    public static void investNowOrderClick(Fragment fragment, EntryItem item, String userId, boolean isDormantClient, boolean isGuestLogin) {
        if (fragment == null || item == null) {
            return;
        }
        String segmentToken = item.getSegmentToken() == null ? "" : item.getSegmentToken();
        String segmentId = segmentToken.contains("-") ? segmentToken.substring(0, segmentToken.indexOf('-')) : "1";
        callPlaceOrderFromGetQuote(fragment, segmentId, String.valueOf(item.getSecToken()), null, null, null, item.getUiName(),
                userId, false, isGuestLogin, isDormantClient, !"sell".equalsIgnoreCase(item.getCalltype()));
    }

    /**
     * Opens a research call's report: the first web link among its attachments. A call without
     * one tells the user so.
     */
    public static void researchDownloadPDF(Context context, EntryItem item) {
        if (context == null || item == null) {
            return;
        }
        List<Map<String, Object>> attachments = item.getAttachmentfilelink();
        if (attachments != null) {
            for (Map<String, Object> attachment : attachments) {
                if (attachment == null) {
                    continue;
                }
                for (Object value : attachment.values()) {
                    if (value instanceof String && ((String) value).trim().toLowerCase(Locale.ENGLISH).startsWith("http")) {
                        viewInBrowser(context, ((String) value).trim());
                        return;
                    }
                }
            }
        }
        showToast(context, context.getString(R.string.str_no_data_found));
    }

    /**
     * The charges of the order being placed, in a dialog: the scrip, side, quantity, price and
     * product of the leg sent for the margin check and the brokerage the server returned.
     */
    public static void showWebViewInAlert(Activity activity, String userId, String groupId, String sessionId,
                                          GetOrderMarginData.LegDetail legDetail, MasterResponseData.Data scripMaster,
                                          String brokerage, String productType, int decimalLocator) {
        if (activity == null || activity.isFinishing() || legDetail == null) {
            return;
        }
        int segment = legDetail.getMarketSegmentId() == null ? 0 : legDetail.getMarketSegmentId();
        String locator = String.valueOf(decimalLocator);
        String price = getFormatedPriceMultiple(String.valueOf(segment), String.valueOf(legDetail.getPrice() == null ? 0 : legDetail.getPrice()), locator);
        String scrip = scripMaster != null ? nullToEmpty(scripMaster.getDE()) : "";
        StringBuilder html = new StringBuilder();
        html.append("<html><body style=\"font-family:sans-serif;font-size:14px\"><table width=\"100%\" cellpadding=\"6\">");
        appendRow(html, "Scrip", TextUtils.htmlEncode(scrip) + " | " + getSegmentNameById(String.valueOf(segment)));
        appendRow(html, "Side", legDetail.getBuyOrSell() != null && legDetail.getBuyOrSell() == 1 ? "BUY" : "SELL");
        appendRow(html, "Quantity", String.valueOf(legDetail.getQuantity() == null ? 0 : legDetail.getQuantity()));
        appendRow(html, "Price", price);
        appendRow(html, "Product", TextUtils.htmlEncode(nullToEmpty(productType)));
        appendRow(html, "Brokerage", "&#8377; " + getCurrencyFormatedValue(brokerage, true));
        html.append("</table></body></html>");

        DialogWebviewBinding binding = DialogWebviewBinding.inflate(activity.getLayoutInflater());
        binding.progressBar.setVisibility(View.GONE);
        binding.webview.loadDataWithBaseURL(null, html.toString(), "text/html", "UTF-8", null);
        new AlertDialog.Builder(activity)
                .setView(binding.getRoot())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private static void appendRow(StringBuilder html, String label, String value) {
        html.append("<tr><td>").append(label).append("</td><td align=\"right\"><b>").append(value).append("</b></td></tr>");
    }

    /* ---------------------------------------------------------------------------------------
     * Price alerts
     * ------------------------------------------------------------------------------------- */

    /**
     * Alert condition between the screen's wording and the alert service's operator: with
     * toDisplay, ">=" gives "PRICE GOES ABOVE" and "<=" "PRICE FALLS BELOW" (str_price_goes_above and
     * str_price_falls_below, which the alert list colours by); without it the
     * wording (any case) gives the operator back. Anything else is passed on unchanged.
     */
    public static String getAlertOperator(String value, boolean toDisplay) {
        if (value == null) {
            return "";
        }
        String text = value.trim();
        if (toDisplay) {
            if (text.startsWith(">")) {
                return "PRICE GOES ABOVE";
            } else if (text.startsWith("<")) {
                return "PRICE FALLS BELOW";
            }
            return text;
        }
        String lower = text.toLowerCase(Locale.ENGLISH);
        if (lower.contains("above")) {
            return ">=";
        } else if (lower.contains("below")) {
            return "<=";
        }
        return text;
    }

    /**
     * Status of an alert as shown: "REGISTER" is "Active", the others in title case
     * ("TRIGGERED" gives "Triggered").
     */
    public static String getAlertStatus(String statusName) {
        if (TextUtils.isEmpty(statusName)) {
            return "";
        }
        String status = statusName.trim();
        if (status.equalsIgnoreCase("REGISTER")) {
            return "Active";
        }
        return status.substring(0, 1).toUpperCase(Locale.ENGLISH) + status.substring(1).toLowerCase(Locale.ENGLISH);
    }

    /**
     * The message of a triggered alert, e.g. "RELIANCE price goes above 2500.00 (LTP 2510.00)".
     */
    public static String getAlertMessage(CgAlertEntity alertEntity) {
        String description = nullToEmpty(alertEntity.getDescription()).trim();
        String type = nullToEmpty(alertEntity.getAlertType()).trim().toLowerCase(Locale.ENGLISH);
        String value = nullToEmpty(alertEntity.getAlertValue()).trim();
        String message = (description + " " + type + " " + value).trim();
        if (!TextUtils.isEmpty(alertEntity.getMarketValue())) {
            message += " (LTP " + alertEntity.getMarketValue().trim() + ")";
        }
        return message;
    }

    /**
     * Title of an alert from its scrip: the security description for cash scrips, otherwise the
     * symbol with expiry, strike and option type where they apply.
     */
    public static String setTitalDescriptionAlert(ScriptMasterEntity scriptMaster) {
        String segment = scriptMaster.getnMarketSegmentId();
        String symbol = nullToEmpty(scriptMaster.getsSymbol()).trim();
        if ("EQUITY".equals(getAssetNameBySegmentId(segment))) {
            String description = nullToEmpty(scriptMaster.getsSecurityDesc()).trim();
            return description.isEmpty() ? (symbol + " " + nullToEmpty(scriptMaster.getsSeries()).trim()).trim() : description;
        }
        StringBuilder title = new StringBuilder(symbol);
        String expiry = changeExpirydateFormat(scriptMaster.getStrExpiryDate());
        if (!TextUtils.isEmpty(expiry)) {
            title.append(' ').append(expiry);
        }
        if (nullToEmpty(scriptMaster.getsInstrumentName()).trim().toUpperCase(Locale.ENGLISH).startsWith("OPT")) {
            title.append(' ').append(getFormatedPriceMultiple(segment, scriptMaster.getnStrikePrice(), scriptMaster.getnDecimalLocator()))
                    .append(' ').append(nullToEmpty(scriptMaster.getsOptionType()).trim());
        }
        return title.toString().trim();
    }
}
