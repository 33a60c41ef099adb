/*
 * Builds chart requests for scrip and index price data, classifies raw server replies, and turns
 * the "data" array of a reply into GraphData points scaled by a price multiple. The chart-type
 * constants set the index request's aggregation. They also pick the multiple in the
 * getAllGraphPoints overloads, so the types that request "Day" bars are read back without
 * division. Market open times come from pipe-separated strings, read from default shared
 * preferences under the OCT_SID_* keys with built-in fallbacks, and become a start/end window for
 * one day. The remaining helpers draw a portfolio allocation pie chart and open the detailed chart
 * screen.
 */
package air.com.religare.iPhone.cloudganga.chart;

import air.com.religare.iPhone.EventTracking;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.portfolio.overview.CgSummary;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.MyApplication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChartUtils {

    public static final String TAG = "ChartUtils";
    /**
     * Chart-type codes switched on by getIndexRequestObject and the three-argument
     * getAllGraphPoints; any value outside 101–107 gives an empty aggregation and chart mode in
     * the index request.
     */
    public static final int DAILY = 101;
    public static final int WEEKLY = 102;
    public static final int MONTHLY = 103;
    public static final int QUARTERLY = 104;
    public static final int YEARLY = 105;
    public static final int MAX = 106;
    public static final int CUSTOM = 107;

    public static final int SCRIP = 78747;
    public static final int INDEX = 46339;

    /**
     * Indexes into a pipe-separated "openHour|openMinute|closeHour|closeMinute" string such as
     * "09|15|15|30"; only the two open positions are read in this class.
     */
    public static final int OT_H_POS = 0;
    public static final int OT_M_POS = 1;
    public static final int CT_H_POS = 2;
    public static final int CT_M_POS = 3;

    /**
     * Preference keys holding that open/close string for each segment id, read by
     * getOCTimeArrayForChart.
     */
    public static final String OCT_SID_1 = "OCT_SID_1";
    public static final String OCT_SID_2 = "OCT_SID_2";
    public static final String OCT_SID_3 = "OCT_SID_3";
    public static final String OCT_SID_4 = "OCT_SID_4";
    public static final String OCT_SID_5 = "OCT_SID_5";
    public static final String OCT_SID_6 = "OCT_SID_6";
    public static final String OCT_SID_7 = "OCT_SID_7";
    public static final String OCT_SID_11 = "OCT_SID_11";
    public static final String OCT_SID_13 = "OCT_SID_13";
    public static final String OCT_UPDATED_AT = "OCT_UPDATED_AT";

    public static final String OCT = "OCT";

    public static final String getChartURL = "https://charts.example/MCG/api/UserRest/GetChartData";

    public static final String SESSION_EXPIRED_CALLBACK = "SESSION_EXPIRED_CALLBACK";

    public static SimpleDateFormat fromToDateFormat = new SimpleDateFormat("dd/MM/yy");


    /**
     * The checks run in order: empty replies and the literal "0" or "0^^" are rejected first, then
     * session text wins over connection-failure text if both appear. Only the connection-failure
     * case shows a snackbar, and it still returns 3; any other non-empty text counts as correct.
     */
    public static int isResponseCorrect(Context context, String response) {
        // 1: correct, 2: session expired, 3: all failures
        int resp = 3;
        if (TextUtils.isEmpty(response) || response.equalsIgnoreCase("0^^") || response.equalsIgnoreCase("0")) {
            return resp;
        }
        if (response.contains("Invalid Session") || response.contains("No active session found")) {
            // session expired
            return 2;
        } else if (response.contains("Server Connection Failure")) {
            CgUtils.showLog(TAG, " SERVER_CONNECTION_FAILURE");
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.stringServerConnFailure));
        } else {
            resp = 1;
        }
        return resp;
    }



    /**
     * The segment id must be numeric or Integer.parseInt throws, and an id missing from
     * getSegmentNameByIntId sends an empty exchange. Start and end are formatted in the device's
     * default time zone, and every request asks for one-minute bars.
     */
    public static JSONObject getRequestObject(String marketSegmentId, String instrumentId, long startTime, long endTime) {
        String marketSegment = getSegmentNameByIntId(Integer.parseInt(marketSegmentId));
        String startDate = getDateForLTT(startTime);
        String endDate = getDateForLTT(endTime);

        JSONObject requestObject = new JSONObject();

        try {
            // On a fresh object accumulate stores plain single values, the same as put, because no
            // key repeats.
            requestObject.accumulate("exchange", marketSegment);
            requestObject.accumulate("token", instrumentId);
            requestObject.accumulate("period", 1);
            requestObject.accumulate("interval", "MIN");
            requestObject.accumulate("source", "MOBILEAPI");
            requestObject.accumulate("from", startDate);
            requestObject.accumulate("to", endDate);
            requestObject.accumulate("countBack", "0");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        CgUtils.showLog(TAG, "Scrip Chart request : " + requestObject);
        return requestObject;
    }


    /**
     * Chooses aggregation and mode from chartType; unlike getRequestObject, the times are sent as
     * raw epoch milliseconds, not formatted strings.
     */
    public static JSONObject getIndexRequestObject(String rSymbol, String exchange, String segment, long startTime, long endTime, int chartType, String Uid, String OdinId) {
        String aggregationType = "1Min";
        String chartMode = "Range";
        switch (chartType) {
            case DAILY:
                chartMode = "Daily";
                break;
            case WEEKLY:
                aggregationType = "15Min";
                chartMode = "Daily";
                break;
            case MONTHLY:
            case QUARTERLY:
            case YEARLY:
            case MAX:
                aggregationType = "Day";
                break;
            // Thresholds are 604,800,000 ms (7 days) and 86,400,000 ms (1 day). A 3-day range of
            // 259,200,000 ms gets "15Min" bars in "Daily" mode, and exactly 7 days also lands in
            // that middle branch because the test is strictly greater.
            case CUSTOM:
                // aggregation depends on the length of the requested range
                if ((endTime - startTime) > (1000 * 60 * 60 * 24 * 7)) {
                    aggregationType = "Day";
                } else if ((endTime - startTime) > (1000 * 60 * 60 * 24)) {
                    aggregationType = "15Min";
                    chartMode = "Daily";
                } else {
                    chartMode = "Daily";
                }
                break;
            // Unknown types send empty strings for both fields instead of failing.
            default:
                aggregationType = "";
                chartMode = "";
                break;
        }


        JSONObject requestObject = new JSONObject();

        try {
            requestObject.accumulate("rSymbol", rSymbol);
            requestObject.accumulate("exchange", exchange);
            requestObject.accumulate("segment", segment);
            requestObject.accumulate("startTime", startTime);
            requestObject.accumulate("endTime", endTime);
            requestObject.accumulate("aggregationType", aggregationType);
            requestObject.accumulate("chartType", chartMode);
            requestObject.accumulate("Uid", Uid);
            requestObject.accumulate("OdinId", "dynami-android");
            requestObject.accumulate("ut", "i");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        CgUtils.showLog(TAG, "Index Chart request : " + requestObject.toString());
        return requestObject;
    }


    /**
     * Divides each O, H, L and C value by multiple, so C=152550 with multiple 100 gives 1525.5;
     * the division is in double, so a multiple of 0 yields infinity or NaN rather than an
     * exception. Returns null when "data" is missing or empty, because the list is created only on
     * the first element. A JSON error partway through returns the points parsed so far, and an
     * unparseable DT becomes the current time through getLongForDate.
     */
    public static List<GraphData> getAllGraphPoints(JSONObject res, int multiple) {
        List<GraphData> graphDataList = null;

        try {
            JSONArray array = res.getJSONArray("data");

            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                GraphData graphData = new GraphData();
                graphData.openPrice = object.getDouble("O") / multiple;
                graphData.closePrice = object.getDouble("C") / multiple;
                graphData.highPrice = object.getDouble("H") / multiple;
                graphData.lowPrice = object.getDouble("L") / multiple;
                graphData.exchangeTime = getLongForDate(object.getString("DT"));
                // The list is created before the zero-close filter, so a non-empty array whose
                // closes are all zero returns an empty list, not null.
                if (graphDataList == null) {
                    graphDataList = new ArrayList<>();
                }
                // no need to add data with zero closing price
                if (graphData.closePrice != 0) {
                    graphDataList.add(graphData);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return graphDataList;
    }


    /**
     * Monthly, quarterly, yearly and max charts are read with multiple 1, so their prices are used
     * as received; these same types request "Day" bars in getIndexRequestObject.
     */
    public static List<GraphData> getAllGraphPoints(JSONObject res, int multiple, int intervalType) {
        int multipleTo = multiple;
        switch (intervalType) {
            case MONTHLY:
            case QUARTERLY:
            case YEARLY:
            case MAX:
                multipleTo = 1;
                break;
        }
        return getAllGraphPoints(res, multipleTo);
    }


    /**
     * Mirrors the CUSTOM rule of getIndexRequestObject: a range longer than 7 days (604,800,000
     * ms), which requests "Day" bars, is read with multiple 1, and shorter ranges keep the given
     * multiple.
     */
    public static List<GraphData> getAllGraphPoints(JSONObject res, int multiple, long startTime, long endTime) {
        int multipleTo = multiple;

        if ((endTime - startTime) > (1000 * 60 * 60 * 24 * 7)) {
            multipleTo = 1;
        }

        return getAllGraphPoints(res, multipleTo);
    }

    /**
     * Formats epoch milliseconds as "yyyy-MM-dd HH:mm:ss" in the default time zone. A null
     * argument fails while unboxing inside the try and returns an empty string.
     */
    public static String getDateForLTT(Long dateTime) {
        String dateRet;
        SimpleDateFormat output = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        try {
            Date date = new Date(dateTime);
            dateRet = output.format(date);
        } catch (Exception e) {
            dateRet = "";
            e.printStackTrace();
        }

        return dateRet;
    }

    /**
     * Inverse of getDateForLTT. Any parse failure returns the current time instead of 0, so a bad
     * timestamp plots at the moment of parsing.
     */
    public static long getLongForDate(String date) {
        long longDate = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        try {
            Date d = format.parse(date);
            longDate = d.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            longDate = System.currentTimeMillis();
        }
        return longDate;
    }


    /**
     * Has the same fallback as getLongForDate, but the time part has no separators, so "093000"
     * means 09:30:00.
     */
    public static long getLongForLTT(String date) {
        long longDate = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HHmmss", Locale.US);
        try {
            Date d = format.parse(date);
            longDate = d.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            longDate = System.currentTimeMillis();
        }
        return longDate;
    }


    public static String getTime(long ltTime) {
        // e.g. 8:07 PM
        SimpleDateFormat f = new SimpleDateFormat("h:mm a");
        String timestr = f.format(new Date(ltTime));
        return timestr;
    }


    /**
     * Uses the same pattern as fromToDateFormat, but builds a new formatter on each call, in the
     * default time zone.
     */
    public static String getDateStringFormat(long ltTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy");
        Date netDate = (new Date(ltTime));
        String date = sdf.format(netDate);
        return date;
    }


    /**
     * Maps a numeric segment id to a display exchange label, and several ids share one label (1, 2
     * and 13 all give the NSE string). Null, blank or unlisted ids give a single space, and
     * non-numeric text throws NumberFormatException.
     */
    public static String getSegmentNameById(String segmentId) {
        if (segmentId == null || segmentId.trim().isEmpty()) {
            return " ";
        }
        int exchangeId = Integer.parseInt(segmentId);
        if (exchangeId == 1) {
            return MyApplication.getContext().getResources().getString(R.string.str_nse);
        } else if (exchangeId == 2) {
            return MyApplication.getContext().getResources().getString(R.string.str_nse);
        } else if (exchangeId == 3) {
            return MyApplication.getContext().getResources().getString(R.string.str_bse);
        } else if (exchangeId == 4) {
            return MyApplication.getContext().getResources().getString(R.string.str_bse);
        } else if (exchangeId == 5) {
            return MyApplication.getContext().getResources().getString(R.string.str_mcx);
        } else if (exchangeId == 7) {
            return MyApplication.getContext().getResources().getString(R.string.str_ncdex);
        } else if (exchangeId == 11) {
            return MyApplication.getContext().getResources().getString(R.string.str_mse);
        } else if (exchangeId == 13) {
            return MyApplication.getContext().getResources().getString(R.string.str_nse);
        } else if (exchangeId == 15) {
            return MyApplication.getContext().getResources().getString(R.string.str_msx);
        } else if (exchangeId == 16) {
            return MyApplication.getContext().getResources().getString(R.string.str_msx);
        }
        return " ";
    }

    /**
     * Maps an id to the exchange code sent in scrip requests. The map is rebuilt on every call,
     * and an unlisted id returns an empty string.
     */
    public static String getSegmentNameByIntId(int exchangeId) {

        Map<Integer, String> exchangeNameMap = new HashMap<>();
        exchangeNameMap.put(1, "NSE_EQ");
        exchangeNameMap.put(2, "NSE_FO");
        exchangeNameMap.put(3, "BSE_EQ");
        exchangeNameMap.put(5, "MCX_FO");
        exchangeNameMap.put(7, "NCDEX_FO");
        exchangeNameMap.put(13, "NSE_CUR");
        exchangeNameMap.put(33, "NSE_OTS");
        exchangeNameMap.put(38, "BSE_CUR");
        exchangeNameMap.put(39, "BSECUR_SPOT");

        exchangeNameMap.put(4, "BSE_FO");
        exchangeNameMap.put(6, "MCX_SPOT");
        exchangeNameMap.put(8, "NCDEX_SPOT");
        exchangeNameMap.put(11, "MSE_CUR");
        exchangeNameMap.put(12, "MSE_SPOT");
        exchangeNameMap.put(14, "NSECUR_SPOT");
        exchangeNameMap.put(15, "MSE_EQ");
        exchangeNameMap.put(16, "MSE_FO");
        exchangeNameMap.put(18, "BSE_COMM");
        exchangeNameMap.put(19, "NSE_COMM");
        exchangeNameMap.put(20, "NSECOMM_SPOT");
        exchangeNameMap.put(40, "BSECOMM_SPOT");


        if (exchangeNameMap.containsKey(exchangeId)) {
            return exchangeNameMap.get(exchangeId);
        }

        return "";
    }

    /**
     * Start is dateTime's calendar day at the open hour and minute, with seconds zeroed;
     * milliseconds are not reset, so they carry over from dateTime. End is dateTime plus 2
     * minutes, not the close time. For example, dateTime at 11:20:05.250 with "09|15|15|30" gives
     * 09:15:00.250 that day and 11:22:05.250.
     */
    public static long[] getStartTimeEndTimeArrayForDay(String tradeTime, long dateTime) {

        long[] times = new long[2];

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dateTime);
        cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(tradeTime.split("\\|")[OT_H_POS]));
        cal.set(Calendar.MINUTE, Integer.parseInt(tradeTime.split("\\|")[OT_M_POS]));
        cal.set(Calendar.SECOND, 0);
        times[0] = cal.getTimeInMillis();
        times[1] = dateTime + 2 * 60 * 1000;
        return times;
    }

    /**
     * Each listed segment id reads its own preference key and falls back to the literal default;
     * without a context the same defaults are used directly. An unlisted id returns {0, 0}, and a
     * null segmentId throws when the string switch runs.
     */
    public static long[] getOCTimeArrayForChart(String segmentId, Context context, long dateTime) {


        long[] times = new long[2];
        if (context != null) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            switch (segmentId) {
                case "1":
                    times = getStartTimeEndTimeArrayForDay(preferences.getString(OCT_SID_1, "09|00|16|00"), dateTime);
                    break;
                case "2":
                    times = getStartTimeEndTimeArrayForDay(preferences.getString(OCT_SID_2, "09|15|15|30"), dateTime);
                    break;
                case "3":
                    times = getStartTimeEndTimeArrayForDay(preferences.getString(OCT_SID_3, "09|00|16|00"), dateTime);
                    break;
                case "4":
                    times = getStartTimeEndTimeArrayForDay(preferences.getString(OCT_SID_4, "09|15|15|30"), dateTime);
                    break;
                case "5":
                    times = getStartTimeEndTimeArrayForDay(preferences.getString(OCT_SID_5, "10|00|23|55"), dateTime);
                    break;
                case "6":
                    times = getStartTimeEndTimeArrayForDay(preferences.getString(OCT_SID_6, "10|00|23|55"), dateTime);
                    break;
                case "7":
                    times = getStartTimeEndTimeArrayForDay(preferences.getString(OCT_SID_7, "09|14|16|00"), dateTime);
                    break;
                case "11":
                    times = getStartTimeEndTimeArrayForDay(preferences.getString(OCT_SID_11, "09|00|23|55"), dateTime);
                    break;
                case "13":
                    times = getStartTimeEndTimeArrayForDay(preferences.getString(OCT_SID_13, "09|00|17|00"), dateTime);
                    break;
            }

        } else {
            switch (segmentId) {
                case "1":
                    times = getStartTimeEndTimeArrayForDay("09|00|16|00", dateTime);
                    break;
                case "2":
                    times = getStartTimeEndTimeArrayForDay("09|15|15|30", dateTime);
                    break;
                case "3":
                    times = getStartTimeEndTimeArrayForDay("09|00|16|00", dateTime);
                    break;
                case "4":
                    times = getStartTimeEndTimeArrayForDay("09|15|15|30", dateTime);
                    break;
                case "5":
                    times = getStartTimeEndTimeArrayForDay("10|00|23|55", dateTime);
                    break;
                case "6":
                    times = getStartTimeEndTimeArrayForDay("10|00|23|55", dateTime);
                    break;
                case "7":
                    times = getStartTimeEndTimeArrayForDay("09|14|16|00", dateTime);
                    break;
                case "11":
                    times = getStartTimeEndTimeArrayForDay("09|00|23|55", dateTime);
                    break;
                case "13":
                    times = getStartTimeEndTimeArrayForDay("09|00|17|00", dateTime);
                    break;
            }
        }
        return times;
    }

    /**
     * Segment 13 uses priceMultipleNonEq, segments 11, 12 and 14 use priceMultipleMcxSxCurrFut,
     * and every other id uses priceMultipleEq.
     */
    public static int getDecimalLocator(int sid) {
        int decimalLocator;
        if (sid == 13) {
            decimalLocator = CgUtils.priceMultipleNonEq;
        } else if (sid == 12 || sid == 11 || sid == 14) {
            decimalLocator = CgUtils.priceMultipleMcxSxCurrFut;
        } else {
            decimalLocator = CgUtils.priceMultipleEq;
        }
        return decimalLocator;
    }

    /**
     * Maps the exchange label of a summary to a pie color resource; any other label returns 0.
     */
    private static int getColorForSegment(String segment) {
        int colorId = 0;
        switch (segment) {
            case "DERIVATIVE":
                colorId = R.color.pie_de;
                break;
            case "EQUITY":
                colorId = R.color.pie_eq;
                break;
            case "CURRENCY":
                colorId = R.color.pie_cu;
                break;
            case "MUTUAL FUND":
                colorId = R.color.pie_mf;
                break;
            case "COMMODITY":
                colorId = R.color.pie_co;
                break;
        }
        return colorId;
    }


    /**
     * A null or empty list hides the chart. Otherwise each summary becomes one slice whose value
     * is AP and whose label is the exchange name from EX. The color list is built in the same
     * order, so slice i gets color i. Entry labels are turned off, so names appear only in the
     * vertical legend on the right. Any exception is printed and can leave the chart partly
     * configured.
     */
    public static void drawPieChart(Context mContext, PieChart pie_chart, List<CgSummary> summaryList) {
        try {
            if (summaryList != null && !summaryList.isEmpty()) {
                pie_chart.setVisibility(View.VISIBLE);
                ArrayList<PieEntry> pieEntries = new ArrayList<>();
                List<Integer> colorArrayPieChart = new ArrayList<>(summaryList.size());
                for (int i = 0; i < summaryList.size(); i++) {
                    CgSummary CgSummary = summaryList.get(i);
                    PieEntry pieEntry = new PieEntry((float) CgSummary.AP, CgSummary.getSummaryExchangeName(CgSummary.EX));
                    pieEntries.add(pieEntry);

                    int colorId = getColorForSegment(CgSummary.getSummaryExchangeName(CgSummary.EX));
                    colorArrayPieChart.add(ContextCompat.getColor(mContext, colorId));
                }


                PieDataSet dataSet = new PieDataSet(pieEntries, "");
                dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
                dataSet.setValueTextSize(12);
                dataSet.setSliceSpace(2f);
                PieData data = new PieData(dataSet);
                data.setValueFormatter(new PercentFormatter());
                // With percent values on, PercentFormatter shows each slice's share of the total
                // AP instead of its raw amount, placed outside the slice.
                pie_chart.setUsePercentValues(true);

                dataSet.setColors(colorArrayPieChart);
                pie_chart.getDescription().setEnabled(false);
                pie_chart.setDrawSlicesUnderHole(false);
                pie_chart.setCenterText(mContext.getResources().getString(R.string.str_asset_all));
                pie_chart.setCenterTextSize(14f);
                pie_chart.setHoleRadius(70f);
                pie_chart.setExtraOffsets(10, 10, 10, 10);
                pie_chart.setTouchEnabled(false);

                Legend l = pie_chart.getLegend();
                l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
                l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
                l.setOrientation(Legend.LegendOrientation.VERTICAL);
                l.setDrawInside(false);
                l.setXEntrySpace(7f);
                l.setYEntrySpace(0f);
                l.setYOffset(0f);
                l.setTextSize(12f);
                l.setForm(Legend.LegendForm.CIRCLE);
                pie_chart.setEntryLabelColor(Color.WHITE);
                pie_chart.setEntryLabelTextSize(18f);
                pie_chart.setDrawEntryLabels(false);
                // The data is set after all styling, and invalidate then forces a redraw with
                // both.
                pie_chart.setData(data);
                pie_chart.invalidate();
            } else {
                pie_chart.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the chart screen with the caller's bundle as extras and request code 732, so its
     * result returns to this activity under that code. The tracking event is sent only if starting
     * the screen did not throw.
     */
    public static void openChartActivity(Activity activity, Bundle bundle, String scripName) {
        try {
            Intent chartIQActivity = new Intent(activity, ChartIQActivity.class);
            chartIQActivity.putExtras(bundle);
            activity.startActivityForResult(chartIQActivity, 732);
            EventTracking.INSTANCE.sendOpenDetailChartEvent(scripName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sorts points oldest first by exchangeTime; comparing as Long avoids the overflow a
     * subtraction-based compare could hit.
     */
    public static Comparator<GraphData> ascendingTimestampComparator = (o1, o2) -> ((Long) o1.exchangeTime).compareTo(o2.exchangeTime);

}
