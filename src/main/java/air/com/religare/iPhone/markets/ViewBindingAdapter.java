/*
 * Static data-binding adapters turn raw market values (server timestamps, prices, ratios, FII/DII
 * flows, corporate-action and deal records) into text, colours and visibility on TextViews. The
 * binding layer calls each adapter on its own when its bind: attributes change, and no state is
 * kept between calls: every date and number formatter is created inside the call that uses it.
 * Several adapters send numbers through getCurrencyFormatedValue, and setItemDate hands off to
 * setNewsDate or setEventDate. Many adapters catch exceptions and only print the stack trace, so a
 * failed parse leaves the view showing whatever it displayed before. A few attributes are bound by
 * two overloads, told apart by the bound value's type.
 */
package air.com.religare.iPhone.markets;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.markets.data.apiData.BulkBlockModel;
import air.com.religare.iPhone.markets.data.apiData.CorporateActionsData;
import air.com.religare.iPhone.markets.data.apiData.FiiDiiDerivativeModel;
import air.com.religare.iPhone.markets.data.apiData.FiiDiiEquityModel;
import air.com.religare.iPhone.markets.data.apiData.PutCallRatioModel;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ViewBindingAdapter {

    /**
     * Two attributes are bound together. The exchange id picks a prefix: 1 gives NSE, 3 gives BSE,
     * and anything else gives an empty prefix, which leaves a leading space. The timestamp's time
     * part is shown in 12-hour form, so a value whose time digits are 143005 becomes "NSE 02:30:05
     * PM" when exchId is 1.
     */
    @BindingAdapter({"bind:setSIDName", "bind:setLTT"})
    public static void setSIDName(TextView textView, int exchId, String date) {
        try {
            String sidName = "";
            if(exchId == 1) sidName = "NSE";
            if(exchId == 3) sidName = "BSE";
            // The server layout has no separators in the time part, so the input must carry
            // exactly HHmmss after the space. A mismatch throws ParseException, which the catch
            // swallows, and the view keeps its previous text.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HHmmss", Locale.US);
            SimpleDateFormat outFormater = new SimpleDateFormat("hh:mm:ss a", Locale.US);

            if (date != null) {
                Date serverDate = dateFormat.parse(date);
                textView.setText(sidName + " " + outFormater.format(serverDate));
            } else {
                textView.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same server timestamp layout as setSIDName, but prints day, month name and year
     * before the 12-hour time and adds no exchange prefix.
     */
    @BindingAdapter("bind:setIndicesDate")
    public static void setIndicesDate(TextView textView, String date) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HHmmss", Locale.US);

            SimpleDateFormat outFormater = new SimpleDateFormat("dd MMM yyyy hh:mm:ss a", Locale.US);

            if (date != null) {
                Date serverDate = dateFormat.parse(date);
                textView.setText(outFormater.format(serverDate));
            } else {
                textView.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-null string date is treated as a news timestamp and given relative wording by
     * setNewsDate. Otherwise the epoch-millisecond value goes to setEventDate, which blanks the
     * view when that value is also null.
     */
    @BindingAdapter({"bind:setStrDate", "bind:setLongDate"})
    public static void setItemDate(TextView textView, String strDate, Long longDate) {
        try {
            if (strDate != null) {
                setNewsDate(textView, strDate);
            } else {
                setEventDate(textView, longDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @BindingAdapter("bind:setNewsDate")
    public static void setNewsDate(TextView textView, String date) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yy hh:mm a", Locale.US);

            SimpleDateFormat outFormater = new SimpleDateFormat("d MMM yyyy, hh:mm a", Locale.US);

            if (date != null) {
                try {

                    // The string is parsed here only to measure its age; the absolute branch
                    // parses it again with dateFormat.
                    SimpleDateFormat sd = new SimpleDateFormat("MMM d, yy hh:mm a", Locale.US);
                    Date d = sd.parse(date);

                    Date now = new Date();
                    // The age is measured against the device clock. A timestamp in the future
                    // gives a negative difference, which falls into the seconds branch.
                    long dateDiff = now.getTime() - d.getTime();

                    long seconds = TimeUnit.MILLISECONDS.toSeconds(dateDiff);
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(dateDiff);
                    long hours = TimeUnit.MILLISECONDS.toHours(dateDiff);
                    long days = TimeUnit.MILLISECONDS.toDays(dateDiff);

                    // Buckets are checked smallest first, and each TimeUnit conversion truncates.
                    // So 90 minutes gives minutes 90 and hours 1, and prints "1 Hour Ago". Only
                    // the hour wording has a singular form.
                    if (seconds < 60) {
                        textView.setText(seconds + " Seconds Ago");
                    } else if (minutes < 60) {
                        textView.setText(minutes + " Minutes Ago");
                    } else if (hours < 24) {
                        if (hours == 1) {
                            textView.setText(hours + " Hour Ago");
                        } else {
                            textView.setText(hours + " Hours Ago");
                        }
                    } else {
                        // At 24 hours or more, the input is re-parsed and printed as day, month
                        // name, four-digit year and 12-hour time.
                        textView.setText(outFormater.format(dateFormat.parse(date)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                textView.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two adapters share this attribute, and data binding picks this one when the bound value is a
     * String. The input uses colon-separated 24-hour time; the output keeps 24-hour time but drops
     * the seconds.
     */
    @BindingAdapter("bind:setDate")
    public static void setDate(TextView textView, String date) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

            SimpleDateFormat outFormater = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.US);

            if (date != null) {
                Date serverDate = dateFormat.parse(date);
                textView.setText(outFormater.format(serverDate));
            } else {
                textView.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts epoch milliseconds to a date-only label. Null clears the text rather than leaving
     * stale content.
     */
    @BindingAdapter("bind:setEventDate")
    public static void setEventDate(TextView textView, Long time) {
        try {
            if (time != null) {
                Date serverDate = new Date(time);
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                textView.setText(dateFormat.format(serverDate));
            } else {
                textView.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Long overload of setDate. There is no null check here: a null value throws while unboxing
     * inside the try, so the view keeps its previous text.
     */
    @BindingAdapter("bind:setDate")
    public static void setDate(TextView textView, Long time) {
        try {
            Date serverDate = new Date(time);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
            textView.setText(dateFormat.format(serverDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the synopsis, falling back to the purpose when the synopsis is null or the literal
     * text "null". title2 is shown without any check.
     */
    @BindingAdapter({"bind:setSynopsis", "bind:setPurpose"})
    public static void setEventTitle(TextView textView, String title1, String title2) {
        if (title1 != null && !title1.equalsIgnoreCase("null")) {
            textView.setText(title1);
        } else {
            textView.setText(title2);
        }
    }
    /**
     * Formats a from–to range with the same date-only pattern. Only fromTime decides whether
     * anything is shown. If fromTime is set but toTime is null, unboxing throws and is caught, and
     * the old text stays.
     */
    @BindingAdapter({"bind:setFromDate", "bind:setToDate"})
    public static void setEventDate(TextView textView, Long fromTime, Long toTime) {
        try {
            if (fromTime != null) {
                Date fromDate = new Date(fromTime);
                Date toDate = new Date(toTime);
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                textView.setText(dateFormat.format(fromDate) + " - " +dateFormat.format(toDate));
            } else {
                textView.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows a price's premium or discount over its spot price, as an absolute difference and as a
     * percentage of ltp (not of spotLtp). For ltp 105 and spotLtp 100, the difference is 5 and the
     * percent is 5/105*100, about 4.76. Both values go to CgScrip.getFormattedValue with 2 as the
     * first argument.
     */
    @BindingAdapter({"bind:setLtp", "bind:setSpotLtp"})
    public static void calculatePremDiscValue(TextView textView, float ltp, float spotLtp) {

        float difference = ltp - spotLtp;
        float percent = (difference/ltp) * 100;
        try {
            String value = String.format("%s (%s%%)", CgScrip.getFormattedValue(2, difference), CgScrip.getFormattedValue(2, percent));
            textView.setText(value);
            // The colour follows the sign of the difference, and zero takes the green resource.
            if (difference < 0) {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_red));
            } else {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.app_green));
            }
        } catch (Exception e) {
            // Any failure while formatting or colouring replaces the text with a dash.
            textView.setText("-");
        }
    }


    @BindingAdapter({"bind:setGlobalIndicesName", "bind:setGlobalIndicesCountry"})
    public static void setGlobalIndicesName(TextView textView, String name, String country) {
        try {
            // For these two countries, compared case-insensitively, the supplied name is replaced
            // with a fixed index name. Any other country keeps the given name.
            if ("china".equalsIgnoreCase(country)) {
                name = "Shanghai Composite";
            } else if ("japan".equalsIgnoreCase(country)) {
                name = "Nikkei 225";
            }
            textView.setText(name + " (" + country + ")");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @BindingAdapter({"bind:setLTPChange", "bind:setLTPChangePer"})
    public static void setLTPChange(TextView textView, String ltp, Double ltpPer) {
        // ltp is shown as received and only the percentage is rounded to two decimals, so 1.234
        // becomes 1.23. A null ltp leaves the view unchanged.
        Format format = new DecimalFormat("####0.00");
        if (ltp != null) {
            textView.setText(ltp + " (" + format.format(ltpPer) + "%)");
        }
    }

    @BindingAdapter({"bind:setNewsTag", "bind:setNewsType"})
    public static void setNewsTag(TextView textView, String newsSource, Integer newsType) {
        if (newsSource != null) {
            // MarketUtils maps the raw source value to a display title.
            textView.setText(MarketUtils.Companion.getNewsSourceTitle(newsSource));
        } else {
            textView.setText("-");
        }
    }

    @BindingAdapter("bind:setLTP")
    public static void setLTP(TextView textView, Double ltp) {
        if (ltp != null) {
            // The Double goes through its string form into getCurrencyFormatedValue with two
            // decimals, so 1234.5 shows as 1,234.50. Null leaves the view untouched.
            textView.setText(getCurrencyFormatedValue(String.valueOf(ltp),2));
        }
    }

    /**
     * Converts epoch milliseconds to a full date with 12-hour time. A null value fails on
     * unboxing, and the catch leaves the previous text.
     */
    @BindingAdapter("bind:setSnapshotDate")
    public static void setSnapshotDate(TextView textView, Long date) {
        try {
            Date serverDate = new Date(date);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy hh:mm:ss a", Locale.US);
            textView.setText(dateFormat.format(serverDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @BindingAdapter("bind:setxDate")
    public static void setxDate(TextView textView, String xDate) {
        // Hides the view when there is no ex-date, treating the literal text "null" like a real
        // null, so the row collapses instead of showing an empty label.
        if (xDate != null && !xDate.equalsIgnoreCase("null")) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("Ex Date: " + xDate);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Does the same conversion as setSnapshotDate with a fixed label in front, and behaves the
     * same on null.
     */
    @BindingAdapter("bind:setBidDate")
    public static void setBidDate(TextView textView, Long date) {
        try {
            Date serverDate = new Date(date);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy hh:mm:ss a", Locale.US);
            textView.setText("Bid Date: " + dateFormat.format(serverDate));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a label and a percentage as two coloured runs in one SpannableStringBuilder. Any type
     * other than "premium", ignoring case and including null, is shown as a discount.
     */
    @BindingAdapter({"bind:setPremDiscValue", "bind:setPremDiscType"})
    public static void setPremDiscText(TextView textView, double percent, String type) {

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The double is concatenated directly, so 2.5 becomes "2.5%" with no rounding or fixed
        // decimals.
        String text = percent + "%";
        SpannableString str2 = new SpannableString(text);
        if ("premium".equalsIgnoreCase(type)) {
            SpannableString str1 = new SpannableString("Premium: ");
            // The end index 9 is the length of "Premium: ", so the label colour covers exactly the
            // label. It must change if the label text changes.
            str1.setSpan(new ForegroundColorSpan(Color.parseColor("#858585")), 0, 9, 0);
            builder.append(str1);
            str2.setSpan(new ForegroundColorSpan(Color.parseColor("#207c54")), 0, text.length(), 0);
            builder.append(str2);
        } else {
            SpannableString str1 = new SpannableString("Discount: ");
            // Likewise, 10 is the length of "Discount: ".
            str1.setSpan(new ForegroundColorSpan(Color.parseColor("#858585")), 0, 10, 0);
            builder.append(str1);
            str2.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 0, text.length(), 0);
            builder.append(str2);
        }
        textView.setText(builder);

    }
    /**
     * dataType picks which fields of the record are shown. Type 1 shows the interim/final label
     * with its percentage, and 2 shows a ratio. Type 3 shows the old and new face values with
     * surrounding whitespace trimmed. Any other value shows a ratio built from getOffRatio and
     * getExRatio.
     */
    @BindingAdapter({"bind:setActionType", "bind:setData"})
    public static void setCorporateActionsType(TextView textView, int dataType, CorporateActionsData.Datum data){
        switch (dataType) {
            case 1:
                textView.setText(data.getInterimOrFinal()+": " + data.getPercentage() + " %");
                break;
            case 2:
                textView.setText("Ratio: " + data.getOfRatio() + ":" + data.getExRatio());
                break;
            case 3:
                textView.setText("Old/New FV: " + data.getOldFaceVal().trim() + "/" + data.getNewFaceVal().trim());
                break;
            default:
                textView.setText("Ratio: " + data.getOffRatio() + ":" + data.getExRatio());
        }

    }

    /**
     * Shows the put/call ratio to two decimals: type 1 uses the open-interest ratio, and any other
     * type uses the plain ratio. The getter's value goes through Double.valueOf before formatting.
     * A null record leaves the view unchanged.
     */
    @BindingAdapter({"bind:setPCRType","bind:setPCRData"})
    public static void setPCRValue(TextView textView, int dataType,  PutCallRatioModel.Data data){
        if(data != null) {
            Format format = new DecimalFormat("####0.00");
            if (dataType == 1) {
                textView.setText("RATIO: " + format.format(Double.valueOf(data.getOIPutCallRatio())));
            } else {
                textView.setText("RATIO: " + format.format(Double.valueOf(data.getPutCallRatio())));
            }
        }
    }

    @BindingAdapter({"bind:setPCRType","bind:setPCRQtyData"})
    public static void setPCRQtyValue(TextView textView, int dataType,  PutCallRatioModel.Data data){
        if(data != null) {
            if (dataType == 1) {
                // Totals are divided by 100000.0 to express them in lakhs, then formatted to two
                // decimals, so 2500000 becomes 25.00. Type 1 uses the open-interest totals; any
                // other type uses the traded quantities.
                textView.setText("PUT/CALL(Lakhs): "+getCurrencyFormatedValue(String.valueOf(data.getPutTotalOI()/100000.0),2)+"/"+getCurrencyFormatedValue(String.valueOf(data.getCallTotalOI()/100000.0),2));
            } else {
                textView.setText("PUT/CALL(Lakhs): "+getCurrencyFormatedValue(String.valueOf(data.getPutTotalTradedQty()/100000.0),2)+"/"+getCurrencyFormatedValue(String.valueOf(data.getCallTotalTradedQty()/100000.0),2));
            }
        }
    }

    @BindingAdapter("bind:setDealQty")
    public static void setDealQty(TextView textView, BulkBlockModel.BulkBlockData data){
        if(data != null) {
            // The quantity is grouped with no decimals, so 1500 gives "1,500", and the price is
            // appended as received.
            textView.setText(getCurrencyFormatedValue(String.valueOf(data.getQuantity()),0)+" @"+data.getPrice());
        } else {
            textView.setText("-");
        }
    }

    /**
     * Shows the figure to two decimals, red when negative and green otherwise, including zero.
     * Null shows a dash and keeps the current colour.
     */
    @BindingAdapter("bind:setFiiDiiData")
    public static void setFiiDiiData(TextView textView, Float data) {
        if (data != null) {
            textView.setText(getCurrencyFormatedValue(data.toString(),2));
            if (data < 0) {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_red));
            } else {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.app_green));
            }
        } else {
            textView.setText("-");
        }
    }

    @BindingAdapter("bind:setNetCash")
    public static void setNetCash(TextView textView, Double data) {
        try {
            if (data != null) {
                // Only non-negative values get an explicit plus sign. A negative value already
                // carries the minus from the formatter, so -12.5 gives "-12.50 Cr" and 0 gives
                // "+0.00 Cr".
                if(data < 0) {
                    textView.setText(getCurrencyFormatedValue(String.valueOf(data),2)+" Cr");
                }
                else{
                    textView.setText("+"+getCurrencyFormatedValue(String.valueOf(data),2)+" Cr");
                }
            } else {
                textView.setText("");
            }
        }

        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @BindingAdapter("bind:setDerivativeOI")
    public static void setDerivativeOI(TextView textView, Long data){
        // Zero is treated like missing data and shown as a dash. Any other value is shortened by
        // MarketUtils.numberFormatterSuffix.
        if(data!= null && data != 0) {
            textView.setText(MarketUtils.Companion.numberFormatterSuffix(data));
        } else {
            textView.setText("-");
        }
    }

    /**
     * For records whose type is "Today", ignoring case, only the end date is shown; other types
     * show the from–to range. A null record clears the text. A null type throws inside the try and
     * leaves the previous text.
     */
    @BindingAdapter("bind:setFiiDiiDate")
    public static void setFiiDiiDate(TextView textView, FiiDiiEquityModel.Data data){
        try {
            if (data != null) {
                Date fromDate = new Date(data.getFromDate());
                Date toDate = new Date(data.getToDate());
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                if (data.getType().equalsIgnoreCase("Today")) {
                    textView.setText(dateFormat.format(toDate));
                } else {
                    textView.setText(dateFormat.format(fromDate) + " - " + dateFormat.format(toDate));
                }
            } else {
                textView.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Applies the same rules as setFiiDiiDate to the derivative record type.
     */
    @BindingAdapter("bind:setDervFiiDiiDate")
    public static void setDervFiiDiiDate(TextView textView, FiiDiiDerivativeModel.Datum data){
        try {
            if (data != null) {
                Date fromDate = new Date(data.getFromDate());
                Date toDate = new Date(data.getToDate());
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                if (data.getType().equalsIgnoreCase("Today")) {
                    textView.setText(dateFormat.format(toDate));
                } else {
                    textView.setText(dateFormat.format(fromDate) + " - " + dateFormat.format(toDate));
                }
            } else {
                textView.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @BindingAdapter("bind:setDervNetCash")
    public static void setDervNetCash(TextView textView, String data) {
        try {
            if (data != null && !data.isEmpty()) {
                // The string is parsed only to test its sign. A non-numeric value throws
                // NumberFormatException, which the catch swallows, so the view keeps its previous
                // text. Null or empty input clears it.
                if (Double.valueOf(data) < 0) {
                    textView.setText(getCurrencyFormatedValue(data,2) + " Cr");
                } else {
                    textView.setText("+" + getCurrencyFormatedValue(data,2) + " Cr");
                }
            } else {
                textView.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Shows the labelled premium and makes the view visible; null hides it. Visibility is set in
     * both branches, so a reused view does not keep an earlier row's state.
     */
    @BindingAdapter("bind:setRightPremium")
    public static void setRightPremium(TextView textView, String data) {
        if(data != null){
            textView.setText("Premium: " + data);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Marks a value as sold or bought by its sign, using string resources and a background colour
     * rather than a text colour. Zero counts as bought. Null shows a dash and leaves the
     * background as it was.
     */
    @BindingAdapter("bind:setBuySell")
    public static void setBuySell(TextView textView, Double data) {
        try {
            if (data != null) {
                if (data < 0) {
                    textView.setText(R.string.sold);
                    textView.setBackgroundColor(ContextCompat.getColor(textView.getContext(), R.color.color_red));
                } else {
                    textView.setText(R.string.baught);
                    textView.setBackgroundColor(ContextCompat.getColor(textView.getContext(), R.color.app_green));
                }
            } else {
                textView.setText("-");
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * String overload of the same attribute. The value is parsed before the sign test, so
     * non-numeric text throws, is caught, and leaves the view unchanged.
     */
    @BindingAdapter("bind:setBuySell")
    public static void setBuySell(TextView textView, String data) {
        try {
            if (data != null) {
                if(Double.valueOf(data) < 0) {
                    textView.setText(R.string.sold);
                    textView.setBackgroundColor(ContextCompat.getColor(textView.getContext(), R.color.color_red));
                } else {
                    textView.setText(R.string.baught);
                    textView.setBackgroundColor(ContextCompat.getColor(textView.getContext(), R.color.app_green));
                }
            } else {
                textView.setText("-");
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only "Sell", ignoring case, is shown as sold. Every other non-null value, including
     * unexpected ones, is shown as bought.
     */
    @BindingAdapter("bind:setDealType")
    public static void setDealType(TextView textView, String data) {
        if(data != null) {
            if (data.equalsIgnoreCase("Sell")) {
                textView.setText("Sold");
                textView.setBackgroundColor(ContextCompat.getColor(textView.getContext(), R.color.color_red));
            } else {
                textView.setText("Bought");
                textView.setBackgroundColor(ContextCompat.getColor(textView.getContext(), R.color.app_green));
            }
        } else {
            textView.setText("-");
        }
    }
    /**
     * Shows the change of ltp against the previous close, as an absolute value and a percentage of
     * prevClose, both to two decimals. For ltp 102 and prevClose 100 this gives "2.00 (2.00%)" in
     * green. A null or zero ltp, or a null prevClose, clears and hides the view.
     */
    @BindingAdapter({"bind:setLTP", "bind:setPrevClose"})
    public static void setOCChange(TextView textView, Double ltp, Double prevClose) {
        NumberFormat format = new DecimalFormat("####0.00");
        if (ltp != null && ltp != 0 && prevClose != null) {
            textView.setVisibility(View.VISIBLE);
            double diff = ltp - prevClose;
            double diffPer = (diff / prevClose) * 100;
            String value = String.format("%s (%s%%)", format.format(diff), format.format(diffPer));
            textView.setText(value);
            if (diff < 0) {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_red));
            } else {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.app_green));
            }
        } else {
            textView.setText("");
            textView.setVisibility(View.GONE);
        }
    }
    /**
     * Turns an ISO-style timestamp without a zone into relative wording. It is an instance method,
     * so callers need an instance of the class. Parsing uses the default locale and time zone, and
     * any failure returns null.
     */
    public String covertTimeToText(String dataDate) {

        String convTime = null;

        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date pasTime = dateFormat.parse(dataDate);

            Date nowTime = new Date();

            long dateDiff = nowTime.getTime() - pasTime.getTime();

            long second = TimeUnit.MILLISECONDS.toSeconds(dateDiff);
            long minute = TimeUnit.MILLISECONDS.toMinutes(dateDiff);
            long hour = TimeUnit.MILLISECONDS.toHours(dateDiff);
            long day = TimeUnit.MILLISECONDS.toDays(dateDiff);

            if (second < 60) {
                convTime = second + " Seconds Ago";
            } else if (minute < 60) {
                convTime = minute + " Minutes Ago";
            } else if (hour < 24) {
                convTime = hour + " Hours Ago";
            } else if (day >= 7) {
                if (day > 360) {
                    convTime = (day / 360) + " Years Ago";
                } else if (day > 30) {
                    convTime = (day / 30) + " Months Ago";
                } else {
                    convTime = (day / 7) + " Week Ago";
                }
            } else if (day < 7) {
                convTime = day + " Days Ago";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return convTime;
    }
    /**
     * Parses the string as a double and prints it with exactly sigDigit decimals and en-IN
     * grouping, so ("1234.5", 2) gives "1,234.50".
     */
    public static String getCurrencyFormatedValue(String strValue, int sigDigit) {
        // Null or non-numeric input returns this fixed "0.00" whatever sigDigit is, because the
        // catch keeps the default.
        String strDecFormatter = "0.00";
        try {
            NumberFormat formatter = NumberFormat.getInstance(new Locale("en", "in"));
            formatter.setMinimumFractionDigits(sigDigit);
            formatter.setMaximumFractionDigits(sigDigit);
            strDecFormatter = formatter.format(Double.parseDouble(strValue)).trim();
        } catch (Exception e) {
        }
        return strDecFormatter;
    }
}
