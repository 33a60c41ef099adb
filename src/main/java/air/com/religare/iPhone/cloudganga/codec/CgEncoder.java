/*
 * Builds the request bodies that the app sends to its back-end services, one static method per
 * call, each returning a String ready to send. Most methods fill an org.json JSONObject with named
 * keys and return its toString(). The rest fill one of the pipe-delimited tag=value templates
 * declared below with String.format and wrap the result in a one-key JSON object, mostly through
 * getJSONRequest. No method depends on another having run first, and no state is kept between
 * calls apart from the constant templates and the log TAG. A caught JSONException or other caught
 * exception is printed or logged, and the method still returns whatever the object held at that
 * point, so callers get a string rather than an exception in those cases.
 */
package air.com.religare.iPhone.cloudganga.codec;

import air.com.religare.iPhone.cloudganga.guestLogin.GuestCelusionLeadData;
import air.com.religare.iPhone.cloudganga.placeOrder.PlaceOrderModel;
import air.com.religare.iPhone.cloudganga.reports.marginPledge.model.SecuritiesDetail;
import air.com.religare.iPhone.cloudganga.reports.marginPledge.model.StockDetails;
import air.com.religare.iPhone.cloudganga.reports.noPOA.model.DematHoldingReponse;
import air.com.religare.iPhone.cloudganga.watchlist.myWatchlist.CgScripWatchlist;
import air.com.religare.iPhone.codec.Dictionary;
import air.com.religare.iPhone.mvvm.data.remote.model.response.Scrip;
import air.com.religare.iPhone.mvvm.data.remote.model.response.WatchList;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import com.google.gson.Gson;
import com.payu.upisdk.generatepostdata.PaymentParamsUpiSdk;

import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members and is never instantiated; each builder reads its arguments, the
 * constants below and a few CgUtils and Dictionary helpers, and nothing is cached between calls.
 */
public class CgEncoder {

    /**
     * Log tag passed to CgUtils.showLog by every builder here that logs its output.
     */
    private static String TAG = "CgEncoder";
    /**
     * The templates below are String.format patterns whose %s slots are filled by position, so the
     * argument order in the builder, not the parameter names, decides which tag a value lands in.
     * String.format throws MissingFormatArgumentException when too few arguments are given,
     * ignores extra ones, and prints a null argument as the text null. This one puts the group id
     * in tag 67, the user id in 396, the session id in 397 and the account client code in 4.
     */
    private static final String GET_WATCHLIST = "64=117|67=%s|396=%s|397=%s|4=%s";
    /**
     * Tag 83 is fixed at -1 and tag 36 at 1 here. The trailing %s takes exactly one segment$token
     * pair, and the template already supplies the pipe before it.
     */
    private static final String ADD_WATCHLIST = "64=-15|4=%s|397=%s|67=%s|83=-1|84=%s|36=1|%s";
    private static final String REMOVE_WATCHLIST = "64=-14|67=%s|396=%s|397=%s|83=%s|4=%s";
    /**
     * The last two slots sit back to back as 36=%s%s. The first takes the scrip count and the
     * second the scrip list, whose entries each begin with a pipe, so two scrips give
     * ...|36=2|1=A$7=B|1=C$7=D.
     */
    private static final String ADD_SCRIPT_WATCHLIST = "64=-15|4=%s|397=%s|67=%s|83=%s|84=%s|61=%s|36=%s%s";
    /**
     * Tag 61 is fixed at 2 and tag 83 uses %d, so its argument must be an integral type or
     * String.format throws IllegalFormatConversionException. The count and scrip list follow the
     * same back-to-back layout as ADD_SCRIPT_WATCHLIST.
     */
    private static final String DELETE_SCRIPT_WATCHLIST = "64=-15|4=%s|397=%s|67=%s|83=%d|84=%s|61=2|36=%s%s";
    /**
     * Same layout as ADD_SCRIPT_WATCHLIST, with tag 61 left as a slot so that the caller's flag
     * type fills it.
     */
    private static final String UPDATE_WATCHLIST = "64=-15|4=%s|397=%s|67=%s|83=%s|84=%s|61=%s|36=%s%s";
    private static final String CROSS_CURRENCY = "64=133|59=%s";
    /**
     * This template and LLFC_REQUEST start with a 63=FIX3.0 header and end with a fixed 230=1.
     * Their builders send them under the JSON key request instead of command.
     */
    private static final String BEST_FIVE = "63=FIX3.0|64=127|1=%s|7=%s|230=1";
    /**
     * The single slot sits directly before 230=1, so the inserted text must end with its own pipe,
     * which getLLFCAPIRequest supplies.
     */
    private static final String LLFC_REQUEST = "63=FIX3.0|64=206|%s230=1";
    /**
     * Tag 59 takes the account number and tag 4 the client id, and the command ends with a
     * trailing pipe.
     */
    private static final String LOGOFF_REQUEST = "64=108|59=%s|4=%s|";
    /**
     * Has twenty-six slots, filled in order by getOrderEntryRequestBody. Tags 55 to 58 are written
     * with no value in every order.
     */
    private static final String ORDER_REQUEST = "64=121|1=%s|4=%s|7=%s|43=%s|31=%s|32=%s|33=%s|34=%s|35=%s|72=%s|10=%s|11=%s|12=%s|13=%s|14=%s|15=%s|16=%s|21=%s|59=%s|60=%s|368=%s|18=%s|55=|56=|57=|58=|22=%s|28=%s|254=%s|486=%s";
    /**
     * Starts directly with tag 59 and has no 64= prefix, unlike the other command templates. Its
     * twenty-one slots are filled in order by getComputeBracketOrderRangeRequestBody.
     */
    public static final String BRACKET_ORDER_RANGE = "59=%s|4=%s|1=%s|368=%s|43=%s|31=%s|32=%s|7=%s|33=%s|34=%s|35=%s|603=%s|14=%s|491=%s|492=%s|76=%s|8=%s|460=%s|77=%s|78=%s|11=%s";
    /**
     * Tag 471 is fixed at 9 and tags 458 to 463 are written with no value. The thirty slots match
     * the thirty arguments that getTradeSmartRequestBody passes.
     */
    private static final String TRADE_SMART_REQUEST = "64=421|471=9|1=%s|4=%s|7=%s|10=%s|11=%s|12=%s|14=%s|16=%s|18=%s|22=%s|28=%s|31=%s|32=%s|33=%s|34=%s|35=%s|43=%s|59=%s|60=%s|254=%s|368=%s|458=|459=|460=|461=|463=|486=%s|489=%s|490=%s|491=%s|492=%s|493=%s|494=%s|496=%s|497=%s";
    /**
     * Matches ORDER_REQUEST up to tag 486 and then appends tags 503 and 508, which take the last
     * two of the twenty-eight arguments.
     */
    private static final String OFS_ORDER_REQUEST = "64=121|1=%s|4=%s|7=%s|43=%s|31=%s|32=%s|33=%s|34=%s|35=%s|72=%s|10=%s|11=%s|12=%s|13=%s|14=%s|15=%s|16=%s|21=%s|59=%s|60=%s|368=%s|18=%s|55=|56=|57=|58=|22=%s|28=%s|254=%s|486=%s|503=%s|508=%s";
    /**
     * Has twenty slots and ends with a trailing pipe. It carries a 63=FT3.0 header that the
     * trade-smart variant below lacks.
     */
    private static final String POSITION_CONVERTION = "63=FT3.0|64=250|65=%s|66=%s|4=%s|1=%s|7=%s|31=%s|32=%s|10=%s|28=%s|11=%s|12=%s|59=%s|55=%s|22=%s|368=%s|455=%s|33=%s|34=%s|35=%s|43=%s|";
    /**
     * Uses the same tag sequence as POSITION_CONVERTION, without the header or the trailing pipe,
     * and adds tags 471 and 496 at the end, for twenty-two slots in all.
     */
    private static final String POSITION_CONVERTION_TRADESMART = "64=250|65=%s|66=%s|4=%s|1=%s|7=%s|31=%s|32=%s|10=%s|28=%s|11=%s|12=%s|59=%s|55=%s|22=%s|368=%s|455=%s|33=%s|34=%s|35=%s|43=%s|471=%s|496=%s";
    /**
     * The order-book builder passes the group id for tag 67, the user id for 396, the session id
     * for 397 and the account client code for 4.
     */
    private static final String ORDER_BOOK = "64=-23|67=%s|396=%s|397=%s|4=%s";
    /**
     * Has the same four slots, filled in the same order, as ORDER_BOOK.
     */
    private static final String TRADE_BOOK = "64=-24 |67=%s|396=%s|397=%s|4=%s";
    /**
     * Tags 1 and 7 are fixed literals here, so only the group id in tag 67 and the user id in tag
     * 4 vary between calls.
     */
    public static final String BEST_FIVE_POST = "64=127|67=%s|4=%s|1=1|7=2885";
    /**
     * Holds the same text as BEST_FIVE_POST and is read only by getbestfiveforsessionrequestbody.
     */
    public static final String BEST_FIVE_POST_CHART = "64=127|67=%s|4=%s|1=1|7=2885";

    /**
     * Maps its ten arguments one to one onto JSON keys in declaration order, although several keys
     * differ from the parameter names. subcategory becomes section, ddlSubCategory becomes
     * subsection and companySymbol becomes type. accumulate acts like put here because each key is
     * added only once, and org.json drops a key whose value is null.
     */
    public static String getNewsRequestBody(String marketType, String flag, String inddCount, String subcategory, String ddlSubCategory,
                                            String txtFrom, String txtTo, String snewsid, String sRefCode, String companySymbol){

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("market", marketType);
            jsonObject.accumulate("flag", flag);
            jsonObject.accumulate("count", inddCount);
            jsonObject.accumulate("section", subcategory);
            jsonObject.accumulate("subsection", ddlSubCategory);
            jsonObject.accumulate("fromdate", txtFrom);
            jsonObject.accumulate("todate", txtTo);
            jsonObject.accumulate("newsId", snewsid);
            jsonObject.accumulate("refcode", sRefCode);
            jsonObject.accumulate("type", companySymbol);
        } catch (Exception e) {
            // A failure is only printed, and the partly filled object is still logged and
            // returned.
            e.printStackTrace();
        }

        CgUtils.showLog(TAG, "getNewsRequestBody "+jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * Sends a fixed empty companycode and a startid of 0, while the startId parameter is written
     * to endid. Each company code in the list is copied in order into the source array, so an
     * empty list yields source:[]. A null list throws NullPointerException in the for-each, and
     * the JSONException handler does not catch it.
     */
    public static String getNewsRequestBody(List<String> companyCodesList, int startId){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("companycode", "");
            jsonObject.put("startid", 0);
            jsonObject.put("endid", startId);
            JSONArray jsonArray = new JSONArray();
            for (String newCompCode : companyCodesList){
                jsonArray.put(newCompCode);
            }
            jsonObject.put("source", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Builds a virtual payment address check with a fixed shape. Only payerVirtualAddress and
     * accountType vary, status is T, additionalField1 to 8 are empty and fields 9 and 10 hold NA.
     * The same additional-field layout recurs in getCollectRequestBody and
     * getTransactionEnquiryBody.
     */
    public static String checkVPA(String sVpa, String accountType){

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pgMerchantID", "");
            jsonObject.put("payerVirtualAddress", sVpa);
            jsonObject.put("status", "T");
            jsonObject.put("accountType", accountType);
            jsonObject.put("additionalField1", "");
            jsonObject.put("additionalField2", "");
            jsonObject.put("additionalField3", "");
            jsonObject.put("additionalField4", "");
            jsonObject.put("additionalField5", "");
            jsonObject.put("additionalField6", "");
            jsonObject.put("additionalField7", "");
            jsonObject.put("additionalField8", "");
            jsonObject.put("additionalField9", "NA");
            jsonObject.put("additionalField10", "NA");
        }catch (Exception e){
            // Errors here are logged through CgUtils rather than printed, and the partly filled
            // object is still returned.
            CgUtils.showLog(TAG, "Error "+e.getMessage());
        }

        return  jsonObject.toString();
    }

    /**
     * Packs everything into one EDValue string of caret-separated key=value pairs. APPFORM,
     * utmSource and RequestSource are fixed, and the four arguments are inserted as given, so a
     * null prints as the text null.
     */
    public static String getAccountCloseRequestBody(String sClientCode, String sEmailID, String sMobileNo, String sSessionID) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("EDValue", String.format("APPFORM=WEB^CLIENTCODE=%s^Email=%s^Mobile=%s^sessionid=%s^utmSource=Android^RequestSource=1", sClientCode, sEmailID, sMobileNo, sSessionID));
        }catch (Exception e){
            e.printStackTrace();
            CgUtils.showLog(TAG, "Error while generating E-PCS request: "+e.getMessage());
        }

        return jsonObject.toString();
    }

    /**
     * Re-sends the whole watchlist with one scrip appended. The list's own fields are copied,
     * every existing scrip is re-serialized with its four fields in its current order, and the new
     * segment and token are added last. The method does not check whether the scrip is already in
     * the list, so calling it twice appends the scrip twice.
     */
    public static String getAddScripToRestWatchlistRequestBody(WatchList yourWatchlist, String sezId, String stoken) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", yourWatchlist.getId());
            jsonObject.put("sWatchListName", yourWatchlist.getSWatchListName());
            jsonObject.put("bIsPrivate", yourWatchlist.getBIsPrivate());
            jsonObject.put("bIsDefault", yourWatchlist.getBIsDefault());
            jsonObject.put("sSettings", yourWatchlist.getSSettings());
            jsonObject.put("_version", yourWatchlist.get_version());
            JSONArray jsonArray = new JSONArray();
            for (Scrip scrip : yourWatchlist.getScrips()){
                JSONObject scripJsonObj = new JSONObject();
                scripJsonObj.put("nMarketSegmentId", scrip.getNMarketSegmentId());
                scripJsonObj.put("nToken", scrip.getNToken());
                scripJsonObj.put("nSequenceNo", scrip.getNSequenceNo());
                scripJsonObj.put("sSettings", scrip.getSSettings());
                jsonArray.put(scripJsonObj);
            }
            // The new entry's number is one past that of the last list entry, not the largest one:
            // if the final scrip has nSequenceNo 7, the new one gets 8, and an empty list starts
            // at 1.
            int seqNo = 1;
            if (!yourWatchlist.getScrips().isEmpty()){
                seqNo = yourWatchlist.getScrips().get(yourWatchlist.getScrips().size()-1).getNSequenceNo() + 1;
            }
            JSONObject scripJsonObj = new JSONObject();
            scripJsonObj.put("nMarketSegmentId", sezId);
            scripJsonObj.put("nToken", stoken);
            scripJsonObj.put("nSequenceNo", seqNo);
            // In org.json, putting null removes the key, so the appended scrip is sent without an
            // sSettings field at all.
            scripJsonObj.put("sSettings", null);
            jsonArray.put(scripJsonObj);
            // getScrips() is read several times above. A null list throws NullPointerException,
            // which escapes because only JSONException is caught.
            jsonObject.put("scrips", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CgUtils.showLog(TAG, " sendData " + jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * Serializes each scrip as 1=segment$7=token after a pipe and counts the scrips in len. It
     * then fills ADD_SCRIPT_WATCHLIST with sUserId in tag 4, sSessionId in 397, sGroupId in 67,
     * the name in 83, the key in 84, sFlag in 61 and len in 36. One scrip with segment 1 and token
     * 22 gives ...|36=1|1=1$7=22, and an empty list gives 36=0 with nothing after it.
     */
    public static String getAddScripToWatchlistRequestBody(String sUserId, String sSessionId, String sGroupId, String sWatchlistName, String sWatchlistKey, int sFlag, List<CgScripWatchlist> scripDetails) {

        StringBuffer scrips = new StringBuffer();
        int len = 0;
        for (CgScripWatchlist scrip : scripDetails){
            len = len+1;
            scrips.append(String.format("|%s", "1="+scrip.segmentId+"$7="+scrip.token));
        }
        String command = String.format(ADD_SCRIPT_WATCHLIST, sUserId, sSessionId, sGroupId, sWatchlistName, sWatchlistKey, sFlag, len, scrips.toString());
        return getJSONRequest(command);
    }

    /**
     * Creates a watchlist that holds exactly one scrip. sUserId goes to tag 4, sSessionId to 397,
     * sGroupId to 67 and the name to 84, and the segment$token pair follows the fixed 36=1.
     * Segment 1 and token 22 give a command ending in |84=name|36=1|1=1$7=22.
     */
    public static String getAddWatchlistRequestBody(String sUserId, String sSessionId, String sGroupId, String sWatchlistName, String sSegId, String sToken) {

        StringBuffer scrips = new StringBuffer();
        scrips.append("1="+sSegId+"$7="+sToken);
        String command = String.format(ADD_WATCHLIST, sUserId, sSessionId, sGroupId, sWatchlistName, scrips.toString());
        return getJSONRequest(command);
    }

    /**
     * Keys do not follow the parameter names here. pdlbSymbol goes to filter, psymbol to exchange,
     * inddArchives to refcode, ddlSubCategory to anndate and companySymbol to type.
     */
    public static String getAnnouncementRequestBody(String pdlbSymbol, String psymbol, String inddCount,
                                                    String inddArchives, String txtFrom, String txtTo, String ddlSubCategory, String companySymbol){

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("filter", pdlbSymbol);
            jsonObject.accumulate("exchange", psymbol);
            jsonObject.accumulate("count", inddCount);
            jsonObject.accumulate("refcode", inddArchives);
            jsonObject.accumulate("fromdate", txtFrom);
            jsonObject.accumulate("todate", txtTo);
            jsonObject.accumulate("anndate", ddlSubCategory);
            jsonObject.accumulate("type", companySymbol);
        } catch (Exception e) {
            e.printStackTrace();
        }

        CgUtils.showLog(TAG, "getAnnouncementRequestBody "+jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * Pairs the user id and the OTP with the fixed source MOBILEAPI, as the other credential
     * builders that carry a user_id do.
     */
    public static String getAuthenticateOTPRequestBody(String phoneNo, String otp) {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.accumulate("user_id", phoneNo);
            jsonObject.accumulate("source", "MOBILEAPI");
            jsonObject.accumulate("otp", otp);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Formats BEST_FIVE with the segment id in tag 1 and the token in tag 7, and sends the result
     * under the key request. The raw command, not the JSON, is what gets logged.
     */
    public static String getBestFiveAPIRequest(String sezId, String stoken) {

        String getProgramId = String.format(BEST_FIVE, sezId, stoken);
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.accumulate("request", getProgramId);
            CgUtils.showLog(TAG, "++ bestFive request: "+getProgramId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonRequest.toString();
    }

    /**
     * sGroupId fills tag 67 and sUserId fills tag 4, and the rest of BEST_FIVE_POST stays
     * constant. The command is sent under the key command.
     */
    public static String getBestFiveRequestBody(String sGroupId, String sUserId) {

        String command = String.format(BEST_FIVE_POST, sGroupId, sUserId);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("command", command);
            CgUtils.showLog(TAG, "BestFive Request = " + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

  /**
   * Places values under keys that differ from their parameter names: financialYear is sent as
   * startTime, clientCode as endTime and sessionId as type. getMarginPledgeOnlineRequestBody
   * builds the same shape.
   */
  public static String getBlockTransactionsRequestBody(String userId, String financialYear, String clientCode, String sessionId) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("userId", userId);
            jsonObject.accumulate("startTime", financialYear);
            jsonObject.accumulate("endTime", clientCode);
            jsonObject.accumulate("type", sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CgUtils.showLog(TAG, "getTradingAccountInfoRequestBody"+jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * Lower-casing the literal yields the key exchange, which is fixed to 1 here, and product_code
     * is fixed to D. Only the user, group and session ids come from the caller.
     */
    public static String getCRPInfoRequestBody(String iUserId, String iGroupId, String iSessionId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", iUserId);
            jsonObject.put("group_id", iGroupId);
            jsonObject.put("session_id", iSessionId);
            jsonObject.put("Exchange".toLowerCase(), "1");
            jsonObject.put("product_code", "D");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Lets Gson serialize every field of the lead object directly, and Gson returns the text null
     * for a null argument. The empty JSONObject created first is returned, as {}, only if Gson
     * throws.
     */
    public static String getCelusionLeadRequestBody(GuestCelusionLeadData celusionLeadData) {
        JSONObject jsonObject = new JSONObject();
        try {
            Gson gson = new Gson();
            return gson.toJson(celusionLeadData);
        }catch (Exception e){
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * The same client id is sent twice, under SK2ID and ClientCode, with the change type
     * alongside.
     */
    public static String getCelusionProfileRequestBody(String sClientId, String changeType) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("SK2ID", sClientId);
            jsonObject.put("ClientCode", sClientId);
            jsonObject.put("ChangeType", changeType);
            CgUtils.showLog(TAG, "Request " + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Carries the old and new MPIN under the fixed source MOBILEAPI. The old value is the second
     * argument and the new value the third.
     */
    public static String getChangeMPINRequestBody(String user_id, String old_pin, String new_pin) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("user_id", user_id);
            jsonObject.accumulate("source", "MOBILEAPI");
            jsonObject.accumulate("old_mpin", old_pin);
            jsonObject.accumulate("new_mpin", new_pin);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * The argument order differs from getChangeMPINRequestBody: the new password comes before the
     * old one, so callers must pass them that way round.
     */
    public static String getChangePassRequestBody(String user_id, String new_pass, String old_pass) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("user_id", user_id);
            jsonObject.accumulate("source", "MOBILEAPI");
            jsonObject.accumulate("new_password", new_pass);
            jsonObject.accumulate("old_password", old_pass);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * VendorID is a fixed literal, so only the client code varies between calls.
     */
    public static String getClientCMCStatusRequestBody(String sClientCode) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("VendorID", "100003");
            jsonObject.put("ClientCode", sClientCode);
        }catch (JSONException e){
            e.printStackTrace();
            CgUtils.showLog(TAG, "Error while generating nominee status api: "+e.getMessage());
        }

        return jsonObject.toString();
    }

    /**
     * Nests a SecurityRequest object that carries the session id. User_Id, IsWindowsAuthentication
     * and UserId are put as null, which org.json treats as removal, so those keys do not appear in
     * the output. RequestMode WEB appears both at the top level and inside SecurityRequest.
     */
    public static String getClientInfoRequest(String clientCode, String sSessionID) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ClientCode", clientCode);
            jsonObject.put("Trans_Id", "");
            jsonObject.put("IP", "");
            jsonObject.put("Browser", "");
            jsonObject.put("BrowserVer", "");
            jsonObject.put("RequestType", "SegmentActivation");
            jsonObject.put("AppFrom", "WEB");
            jsonObject.put("User_Id", null);
            JSONObject jsonObjSR = new JSONObject();
            jsonObjSR.put("IsWindowsAuthentication", null);
            jsonObjSR.put("UserId", null);
            jsonObjSR.put("RequestMode", "WEB");
            jsonObjSR.put("SessionId", sSessionID);
            jsonObject.put("SecurityRequest", jsonObjSR);
            jsonObject.put("RequestMode", "WEB");
        }catch (JSONException e){
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Derives a financial-year string from the device clock. It passes that string to
     * CgUtils.getTradeClientInfoDataStringForYearRange for DATASTRING and also sends it under
     * FINANCIAL_YEAR.
     */
    public static String getClientPendingDetailRequestBody(String sFirmNumber, String sClientCode, String sSessionID) {

        JSONObject jsonObject = new JSONObject();
        String financialYear;
        // Calendar.MONTH is zero-based, so 3 is April. From April to December the range is
        // Y-(Y+1), and from January to March it is (Y-1)-Y, where Y is the current year.
        if (Calendar.getInstance().get(Calendar.MONTH) >= 3) {
            financialYear = Calendar.getInstance().get(Calendar.YEAR) + "-" + (Calendar.getInstance().get(Calendar.YEAR) + 1);
        } else {
            financialYear = (Calendar.getInstance().get(Calendar.YEAR) - 1) + "-" + Calendar.getInstance().get(Calendar.YEAR);
        }
        try {
            jsonObject.put(Dictionary.DATASTRING, CgUtils.getTradeClientInfoDataStringForYearRange(financialYear));
            jsonObject.put(Dictionary.FIRMNUMBER, sFirmNumber);
            jsonObject.put(Dictionary.FINANCIAL_YEAR, financialYear);
            jsonObject.put(Dictionary.CLIENT_CODE, sClientCode);
            jsonObject.put("session_id", sSessionID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Sends the company symbol under the key id and logs the body.
     */
    public static String getCoCodeRequestBody(String scompSymbol) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("id", scompSymbol);

        } catch (Exception e) {
            e.printStackTrace();
        }

        CgUtils.showLog(TAG, "getCoCodeRequestBody "+jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * Builds a collect request in which the payer address, amount, remarks (from result) and
     * accountType vary. expiryValue and mccCode are fixed literals, additionalField6 is MEBR and
     * additionalField7 carries the address argument.
     */
    public static String getCollectRequestBody(String sVpa, String amount, String result, String address, String accountType) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pgMerchantID", "");
            jsonObject.put("payerVirtualAddress", sVpa);
            jsonObject.put("amount", amount);
            jsonObject.put("remarks", result);
            jsonObject.put("expiryValue", "3");
            jsonObject.put("mccCode", "6012");
            jsonObject.put("accountType", accountType);
            jsonObject.put("additionalField1", "");
            jsonObject.put("additionalField2", "");
            jsonObject.put("additionalField3", "");
            jsonObject.put("additionalField4", "");
            jsonObject.put("additionalField5", "");
            jsonObject.put("additionalField6", "MEBR");
            jsonObject.put("additionalField7", address);
            jsonObject.put("additionalField8", "");
            jsonObject.put("additionalField9", "NA");
            jsonObject.put("additionalField10", "NA");
        }catch (Exception e){
            CgUtils.showLog(TAG, "Error "+e.getMessage());
        }

        return  jsonObject.toString();
    }

    public static String getComputeBracketOrderRangeRequestBody(String account, String clientcode, int buySell, String marketType,
                                                                String instrumentType, String symbolOfBracketOrder, String seriesOfBracketOrder,
                                                                String scripid, String expiryDateBracketOrder, String strikePriceBracketOrder,
                                                                String optionTypeBracketOrder, String traildays, String marketProjection,
                                                                String requestType, String stopLossOrderPrice, String productPercentage,
                                                                String autoSquareOff, String gatewayOrderNo, String requestTypeBOSL, String modifyItems,
                                                                int requestFrom) {
        // The arguments are placed in declaration order, so account lands in tag 59, clientcode in
        // 4, buySell in 1 and requestFrom last, in tag 11. The two int arguments print through %s
        // as plain decimal text.
        String command = String.format(BRACKET_ORDER_RANGE, account, clientcode, buySell, marketType, instrumentType,
                symbolOfBracketOrder, seriesOfBracketOrder, scripid, expiryDateBracketOrder, strikePriceBracketOrder,
                optionTypeBracketOrder, traildays, marketProjection, requestType, stopLossOrderPrice, productPercentage,
                autoSquareOff, gatewayOrderNo, requestTypeBOSL, modifyItems, requestFrom);
        JSONObject jsonFinalObject = new JSONObject();
        try {
            jsonFinalObject.accumulate("command", command);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonFinalObject.toString();
    }

    /**
     * Puts the account in tag 59 of a single-field command, which is wrapped and logged the same
     * way getJSONRequest does it.
     */
    public static String getCrossCurrencyRequest(String sAccount) {

        String command = String.format(CROSS_CURRENCY, sAccount);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("command", command);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        CgUtils.showLog(TAG, " sendData " + jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * Packs the client, contact and transaction identifiers into one caret-separated EDValue. Seq
     * is fixed to 1, utmSource to DDPI, isKra to 0 and RequestMode to a constant literal, and
     * sessionID fills the sessionid pair.
     */
    public static String getDDPIActivateRequest(String sClientCode, String sEmailID, String sMobileNo, String sTransID, String sEncTransID, String sessionID) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("EDValue", String.format("APPFORM=WEB^CLIENTCODE=%s^Email=%s^Mobile=%s^TransId=%s^EncTransId=%s^Seq=%s^sessionid=%s^utmSource=%s^isKra=%s^RequestMode=%s", sClientCode, sEmailID, sMobileNo, sTransID, sEncTransID, "1", sessionID, "DDPI", "0", "DynamiAndroid"));
        }catch (Exception e){
            e.printStackTrace();
            CgUtils.showLog(TAG, "getDDPIEncTransIdRequestBody: "+e.getMessage());
        }

        return jsonObject.toString();
    }

    /**
     * Wraps the already encoded transaction id unchanged as EDValue. Formatting with %s only
     * changes a null, which becomes the text null.
     */
    public static String getDDPIEncTransIdRequestBody(String sEncTransID) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("EDValue", String.format("%s", sEncTransID));
        }catch (Exception e){
            e.printStackTrace();
            CgUtils.showLog(TAG, "getDDPIEncTransIdRequestBody: "+e.getMessage());
        }

        return jsonObject.toString();
    }

    /**
     * Sends the client code twice, at the top level and inside SecurityRequest. Inside
     * SecurityRequest, IsWindowsAuthentication and UserId are the string 0 and requestmode is
     * DDPI.
     */
    public static String getDDPIRequestBody(String clientCode, String sSessionID) {

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("ClientCode", clientCode);
            jsonObject.put("appfrom", "WEB");
            jsonObject.put("requestmode", "WEB");

            JSONObject jsonObjSR = new JSONObject();
            jsonObjSR.put("ClientCode", clientCode);
            jsonObjSR.put("IsWindowsAuthentication", "0");
            jsonObjSR.put("requestmode", "DDPI");
            jsonObjSR.put("UserId", "0");
            jsonObjSR.put("SessionId", sSessionID);
            jsonObject.put("SecurityRequest", jsonObjSR);

        }catch (JSONException e){
            e.printStackTrace();
            CgUtils.showLog(TAG, "Error while generating UPI bank list api: "+e.getMessage());
        }

        return jsonObject.toString();
    }

    /**
     * Keys differ from the parameter names here: appfrom is sent as CDPID and requestFrom as
     * CDPCODE. isReportRequired is the boolean true in every request.
     */
    public static String getDematHoldingRequestBody(String appfrom, String requestFrom, String tcClientcode, String fromDate, String toDate, String sessionId) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("CDPID", appfrom);
            jsonObject.accumulate("CDPCODE", requestFrom);
            jsonObject.accumulate("tcClientcode", tcClientcode);
            jsonObject.accumulate("FromDate", fromDate);
            jsonObject.accumulate("ToDate", toDate);
            jsonObject.accumulate("sessionId", sessionId);
            jsonObject.accumulate("isReportRequired", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Arguments are placed by position, not by name. requestFrom becomes DpId, userName
     * ClientCode, requestTime DateTime, requestIP FromDate, clientIP ToDate, sBrowser session_id
     * and appfrom DematAccNo.
     */
    public static String getDematRequestBody(String appfrom, String requestFrom, String userName, String requestTime, String requestIP, String clientIP, String sBrowser, String sBrowserVer) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("DpId", requestFrom);
            jsonObject.accumulate("ClientCode", userName);
            jsonObject.accumulate("DateTime", requestTime);
            jsonObject.accumulate("FromDate", requestIP);
            jsonObject.accumulate("ToDate", clientIP);
            jsonObject.accumulate("session_id", sBrowser);
            jsonObject.accumulate("DematAccNo", appfrom);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        CgUtils.showLog(TAG, "getTradingAccountInfoRequestBody" + jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * Builds the same caret-separated EDValue as getAccountCloseRequestBody without RequestSource.
     * The utmSource pair is filled with an empty string, so it reads utmSource= with nothing after
     * it.
     */
    public static String getDormantEPCSRequestBody(String sClientId, String sEmailID, String sMobileNo, String sSessionID) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("EDValue", String.format("APPFORM=WEB^CLIENTCODE=%s^Email=%s^Mobile=%s^sessionid=%s^utmSource=%s", sClientId, sEmailID, sMobileNo, sSessionID, ""));
        }catch (Exception e){
            e.printStackTrace();
            CgUtils.showLog(TAG, "Error while generating E-PCS request: "+e.getMessage());
        }

        return jsonObject.toString();
    }

    /**
     * isInstalled is turned into the string true or false by concatenation, so it is sent as JSON
     * text, not a boolean. The other fields are passed through as given.
     */
    public static String getDynamicLinkRequest(String userId, String shortLink, String utmCampaign, String utmSource,
                                               String utmMedium, String device, String deviceId,
                                               boolean isInstalled) {

        JSONObject requestData = new JSONObject();

        try {
            requestData.put("short_link", shortLink);
            requestData.put("utm_campaign", utmCampaign);
            requestData.put("utm_medium", utmMedium);
            requestData.put("utm_source", utmSource);
            requestData.put("device", device);
            requestData.put("deviceid", deviceId);
            requestData.put("userId", userId);
            requestData.put("isInstall", isInstalled + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestData.toString();
    }

    /**
     * sMobileNo is written into the PAN pair and sSessionID into skey. ReqType,
     * IsWindowsAuthentication and UserId are fixed.
     */
    public static String getEPCSRequestBody(String sClientId, String sMobileNo, String sSessionID) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("EDValue", String.format("Clientcode=%s^PAN=%s^ReqType=%s^skey=%s^IsWindowsAuthentication=0^UserId=0", sClientId, sMobileNo, "DynamiAndroid", sSessionID));
        }catch (Exception e){
            e.printStackTrace();
            CgUtils.showLog(TAG, "Error while generating E-PCS request: "+e.getMessage());
        }

        return jsonObject.toString();
    }

    /**
     * Type and Ikey are constant literals, so ClientCode is the only value the caller supplies.
     */
    public static String getEPCSUserRequestStatusRequestBody(String sClientId) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ClientCode", sClientId);
            jsonObject.put("Type", "T");
            jsonObject.put("Ikey", "YOUR_EPCS_IKEY");
        }catch (Exception e){
            e.printStackTrace();
            CgUtils.showLog(TAG, "Error while generating E-PCS request: "+e.getMessage());
        }

        return jsonObject.toString();
    }

    /**
     * The fingerprint value is sent as udid with type fixed to fng, next to the user id, OTP and
     * MOBILEAPI source.
     */
    public static String getFingerPrintRequestBody(String phoneNo, String otp, String fingerPrint) {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.accumulate("user_id", phoneNo);
            jsonObject.accumulate("otp", otp);
            jsonObject.accumulate("udid", fingerPrint);
            jsonObject.accumulate("type", "fng");
            jsonObject.accumulate("source", "MOBILEAPI");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Unlike the change-password builder, this one carries the OTP instead of the old password.
     */
    public static String getForgetPassRequestBody(String user_id, String new_pass, String otp) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("user_id", user_id);
            jsonObject.accumulate("source", "MOBILEAPI");
            jsonObject.accumulate("new_password", new_pass);
            jsonObject.accumulate("otp", otp);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Sends the PAN argument alone under the key pan.
     */
    public static String getForgetUserIdRequestBody(String panno) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("pan", panno);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Sends the user, group, session and dealer identifiers with the periodicity under snake_case
     * keys. Any exception is caught and printed.
     */
    public static String getFundsViewRequestBody(String user_id, String group_id, String periodicity, String session_id, String dealer_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            group_id.replaceAll("\\s+", " ");
            jsonObject.put("user_id", user_id);
            jsonObject.put("group_id", group_id);
            jsonObject.put("periodicity", periodicity);
            jsonObject.put("session_id", session_id);
            jsonObject.put("dealer_id", dealer_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * The body holds only user_id and the fixed source MOBILEAPI.
     */
    public static String getGenerateOTPRequestBody(String phoneNo, boolean isForPass) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.accumulate("user_id", phoneNo);
            jsonObject.accumulate("source", "MOBILEAPI");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return jsonObject.toString();
    }

    /**
     * Passes the report type, company code and date range through as strings. from_date goes to
     * fromdate and to_date to todate.
     */
    public static String getGetResearchRequest(String reporttype, String cocode, String from_date, String to_date) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("reporttype", reporttype);
            jsonObject.accumulate("cocode", cocode);
            jsonObject.accumulate("fromdate", from_date);
            jsonObject.accumulate("todate", to_date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        CgUtils.showLog(TAG, "getGetResearchRequest "+jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * Shared wrapper for the pipe-delimited commands: it puts the formatted command under the
     * single key command, logs the result and returns it. The watchlist, log-off and
     * position-conversion builders use it, while the order and book builders repeat the same steps
     * inline with their own log labels.
     */
    private static String getJSONRequest(String command) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("command", command);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        CgUtils.showLog(TAG, " sendData " + jsonObject.toString());
        return jsonObject.toString();
    }

    public static String getLLFCAPIRequest(String sezId, String stoken) {

        StringBuffer stringBuffer = new StringBuffer();
        // Builds the single pair 1=segment$7=token with a trailing pipe and places it before
        // 230=1. Segment 1 and token 22 give 63=FIX3.0|64=206|1=1$7=22|230=1, which is sent under
        // the key request.
        stringBuffer.append("1="+sezId+"$7="+stoken+"|");
        String getProgramId = String.format(LLFC_REQUEST, stringBuffer.toString());
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.accumulate("request", getProgramId);
            CgUtils.showLog(TAG, "++ LLFC request: "+jsonRequest.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonRequest.toString();
    }

    /**
     * Sends the identity fields plus the allowed-exchange string and user code, the last two under
     * keys taken from Dictionary.
     */
    public static String getLiteHoldingRequest(String userID, String groupId, String session_id, String userCode, String exchangeString) {

        groupId.replaceAll("\\s+", " ");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("user_id", userID);
            jsonObject.accumulate("group_id", groupId);
            jsonObject.accumulate("session_id", session_id);
            jsonObject.accumulate(Dictionary.EXCHANGE_ALLOWED, exchangeString);
            jsonObject.accumulate(Dictionary.USER_CODE, userCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CgUtils.showLog(TAG, "Holding request " + jsonObject.toString());
        return jsonObject.toString();
    }

    public static String getLogOffRequestBody(String accountNo, String clientID) {


        // accountNo fills tag 59 and clientID fills tag 4. The raw command is logged here, and the
        // wrapped JSON is logged again inside getJSONRequest.
        String command = String.format(LOGOFF_REQUEST, accountNo, clientID);
        CgUtils.showLog(TAG, "Log off Request " + command);
        return getJSONRequest(command);
    }

    /**
     * Carries the credentials and device data. BuildVersion is a fixed literal and device_info is
     * whatever CgUtils.getDeviceDetails returns. The first fields use accumulate and the last two
     * use put, which give the same result for keys added once.
     */
    public static String getLoginRequestBody(String user_id, String pass, String newPass, String deviceId,
                                             String devicePlatform, String twoFA, String ip, String uniqueId) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("UserID", user_id);
            jsonObject.accumulate("Password", pass);
            jsonObject.accumulate("NewPassword", newPass);
            jsonObject.accumulate("DeviceID", deviceId);
            jsonObject.accumulate("DevicePlatform", devicePlatform);
            jsonObject.accumulate("TwoFA", twoFA);
            jsonObject.accumulate("Ip", ip);
            jsonObject.accumulate("BuildVersion", "6009768");
            jsonObject.put("unique_id", uniqueId);
            jsonObject.put("device_info", CgUtils.getDeviceDetails());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * sMPin is sent under the key mobile and sUserId under client_id, and source is fixed.
     */
    public static String getMFTokenRequestBody(String sUserId, String sMPin) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", sMPin);
            jsonObject.put("client_id", sUserId);
            jsonObject.put("source", "dynami-android");
        }catch (Exception e){
            e.printStackTrace();
            CgUtils.showLog(TAG, "Error while generating E-PCS request: "+e.getMessage());
        }

        return jsonObject.toString();
    }

    /**
     * Builds the same shape as getBlockTransactionsRequestBody: financialYear is sent as
     * startTime, clientCode as endTime and sessionId as type.
     */
    public static String getMarginPledgeOnlineRequestBody(String userId, String financialYear, String clientCode, String sessionId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("userId", userId);
            jsonObject.accumulate("startTime", financialYear);
            jsonObject.accumulate("endTime", clientCode);
            jsonObject.accumulate("type", sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CgUtils.showLog(TAG, "getMarginPledgeOnlineRequestBody"+jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * Sends the seven arguments under their keys, with the year and client code keyed by
     * Dictionary constants. isAngelSelection goes to angle_selection and sDEMATID to dematId.
     */
    public static String getMarginPledgeRequestBody(String clientCode, String sSessionId, String sFinancialYear,
                                                    String sPoaDate, String sMarketDate, String isAngelSelection, String sDEMATID) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate(Dictionary.FINANCIAL_YEAR, sFinancialYear);
            jsonObject.accumulate(Dictionary.CLIENT_CODE, clientCode);
            jsonObject.accumulate("session_id", sSessionId);
            jsonObject.accumulate("poa_date", sPoaDate);
            jsonObject.accumulate("market_date", sMarketDate);
            jsonObject.accumulate("angle_selection", isAngelSelection);
            jsonObject.accumulate("dematId", sDEMATID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CgUtils.showLog(TAG, "getTradingAccountInfoRequestBody"+jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * sTypeNum is sent as startTime and sCurrentDate as endTime.
     */
    public static String getMarketOverviewCarouselRequestBody(String sTypeNum, String sCurrentDate) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("startTime", sTypeNum);
            jsonObject.put("endTime", sCurrentDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Sends the segment token alone under segtoken.
     */
    public static String getMasterTokenRequestBody(String sSegmentToken) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("segtoken", sSegmentToken);
        }catch (Exception e){
            e.printStackTrace();
            CgUtils.showLog(TAG, "Error while generating E-PCS request: "+e.getMessage());
        }

        return jsonObject.toString();
    }

    /**
     * The fixed fields ask for product type A with details off and empty segment, security and
     * filler values.
     */
    public static String getNetPositionCombinedRequest(String user_id, String group_id, String session_id, String combinedSegmentID, boolean isExp) {

        group_id.replaceAll("\\s+", " ");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("user_id", user_id);
            jsonObject.accumulate("group_id", group_id);
            jsonObject.accumulate("session_id", session_id);
            jsonObject.accumulate(Dictionary.STR_PRODUCT_TYPE, "A");
            jsonObject.accumulate(Dictionary.NET_POSITION_DETAILS, false);
            jsonObject.accumulate(Dictionary.MARKET_SEGMENT_ID, "");
            jsonObject.accumulate(Dictionary.SECURITY_CODE, "");
            jsonObject.accumulate(Dictionary.STR_FILLER, "");
            // COMBINED_SEG_ID is added only when combinedSegmentID is non-null and non-empty, so a
            // blank value leaves the key out rather than sending an empty string.
            if(combinedSegmentID != null && !combinedSegmentID.isEmpty()){
                jsonObject.accumulate(Dictionary.COMBINED_SEG_ID, combinedSegmentID);
            }
            // isExp chooses EXPIRY_CONTRACTS over DAILY_CONTRACTS for STR_POSITION.
            if(isExp) {
                jsonObject.accumulate(Dictionary.STR_POSITION, Dictionary.EXPIRY_CONTRACTS);
            } else {
                jsonObject.accumulate(Dictionary.STR_POSITION, Dictionary.DAILY_CONTRACTS);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CgUtils.showLog(TAG, "Net Position Combined request " + jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * Builds the same body as getNewPnlReportRequestBody with CompCode added last. Type P, sorting
     * by COMPNAME ascending and IsTrading 1 are fixed.
     */
    public static String getNewPnlReportDetailsRequestBody(String compCode, String ClientId, String FinYear, String Segment, String sessionId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("ClientId", ClientId);
            jsonObject.accumulate("FinYear", FinYear);
            jsonObject.accumulate("Type", "P");
            jsonObject.accumulate("SortColumn", "COMPNAME");
            jsonObject.accumulate("Segment", Segment);
            jsonObject.accumulate("SortDir", "Asc");
            jsonObject.accumulate("IsTrading", "1");
            jsonObject.accumulate("sessionId", sessionId);
            jsonObject.accumulate("CompCode", compCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Asks for the report sorted by company name ascending, with Type P and IsTrading 1. Only the
     * client, year, segment and session vary.
     */
    public static String getNewPnlReportRequestBody(String ClientId, String FinYear, String Segment, String sessionId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("ClientId", ClientId);
            jsonObject.accumulate("FinYear", FinYear);
            jsonObject.accumulate("Type", "P");
            jsonObject.accumulate("SortColumn", "COMPNAME");
            jsonObject.accumulate("Segment", Segment);
            jsonObject.accumulate("SortDir", "Asc");
            jsonObject.accumulate("IsTrading", "1");
            jsonObject.accumulate("sessionId", sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Sends the user id alone under userId.
     */
    public static String getNewPortfolioRecRequestBody(String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Builds a block request with the account fields at the top level and one RecordDtls entry per
     * holding, in list order. BOID is the string concatenation of dpId and clientId, so A1 and B2
     * give A1B2. osCode is sent as Channel, and the channel int goes to segId.
     */
    public static String getNonPOACDSLRequestBody(String sessionId, String osCode, String dpId, String clientId, String userId, String groupId, String ociIntIp, int channel, boolean isMarketClosed, List<DematHoldingReponse.DematData> securityList) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("SessionId", sessionId);
            jsonObject.accumulate("Channel", osCode);
            jsonObject.accumulate(Dictionary.DP_ID, dpId);
            jsonObject.accumulate("UserId", userId);
            jsonObject.accumulate("BOID", dpId+clientId);
            jsonObject.accumulate("clientId", clientId);
            jsonObject.accumulate("GroupId", groupId);
            jsonObject.accumulate("OCINTERIP", ociIntIp);
            jsonObject.accumulate("segId", channel);
            jsonObject.accumulate("isT1", isMarketClosed);
            JSONArray jsonArray = new JSONArray();
            for(DematHoldingReponse.DematData demat : securityList) {
                JSONObject jsonData = new JSONObject();
                // Each record's TxnReqId is the current time in milliseconds, as a string, read
                // when that record is built. Records built within the same millisecond therefore
                // share a value.
                jsonData.accumulate("TxnReqId", String.valueOf(System.currentTimeMillis()));
                jsonData.accumulate("ISIN", demat.getISIN());
                jsonData.accumulate("ISINName", demat.getCompanyName());
                jsonData.accumulate("ClosingRate", demat.getClosingRate());
                jsonData.accumulate("Quantity", demat.getQuantityToBeBlocked());
                jsonArray.put(jsonData);
                CgUtils.showLog(TAG, "selected holding" +jsonObject.toString());
            }
            // An empty securityList still sends RecordDtls, as an empty array.
            jsonObject.accumulate("RecordDtls", jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        CgUtils.showLog(TAG, "getNonPOACDSLRequestBody"+jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * Puts each argument under its Dictionary key, with str_date filling DATE_TIME and the session
     * under session_id.
     */
    public static String getNonPOADematRequestBody(String DpId, String demat_accno, String client_code_demat, String session_id,String str_date) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate(Dictionary.DP_ID, DpId);
            jsonObject.accumulate(Dictionary.DEMAT_ACC_NO, demat_accno);
            jsonObject.accumulate(Dictionary.CLIENT_CODE_DEMAT, client_code_demat);
            jsonObject.accumulate(Dictionary.DATE_TIME, str_date);
            jsonObject.accumulate("session_id", session_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CgUtils.showLog(TAG, "getTradingAccountInfoRequestBody" + jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * Takes the same inputs as the CDSL builder but produces a different shape. Session, channel,
     * DP and client use Dictionary keys, dematId is the dpId+clientId concatenation, and secDtls
     * entries carry both the quantity to block and the total quantity.
     */
    public static String getNonPOANSDLRequestBody(String sessionId, String osCode, String dpId, String clientId, String userId, String groupId, String ociIntIp, int channel, boolean isMarketClosed, List<DematHoldingReponse.DematData> securityList) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate(Dictionary.SESSIONID, sessionId);
            jsonObject.accumulate(Dictionary.CHANNEL, osCode);
            jsonObject.accumulate(Dictionary.NON_POA_DP_ID, dpId);
            jsonObject.accumulate(Dictionary.NON_POA_CLIENT_ID, clientId);
            jsonObject.accumulate("userId", userId);
            jsonObject.accumulate("dematId", dpId+clientId);
            jsonObject.accumulate("groupId", groupId);
            jsonObject.accumulate("OCINTERIP", ociIntIp);
            jsonObject.accumulate("segId", channel);
            jsonObject.accumulate("isT1", isMarketClosed);
            JSONArray jsonArray = new JSONArray();
            for(int i = 0; i < securityList.size(); i++) {
                JSONObject jsonData = new JSONObject();
                DematHoldingReponse.DematData demat = securityList.get(i);

                // seqNo is the holding's 1-based position in securityList, so the third holding
                // gets 3.
                jsonData.put("seqNo", i+1);
                jsonData.accumulate(Dictionary.ISIN, demat.getISIN());
                jsonData.accumulate(Dictionary.ISINNAME, demat.getCompanyName());
                jsonData.accumulate(Dictionary.QUANTITY, demat.getQuantityToBeBlocked());
                jsonData.accumulate("totalQuantity", demat.getQuantity());
                jsonData.accumulate("closingRate", demat.getClosingRate());
                jsonArray.put(jsonData);
            }
            jsonObject.accumulate("secDtls", jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        CgUtils.showLog(TAG, "getTradingAccountInfoRequestBody"+jsonObject.toString());
        return jsonObject.toString();
    }

    public static String getOFSOrderEntryRequestBody(String accountType, String accountClientCode, String scripId, String buySell, String marketType, String instrumentType, String orderSymbol, String orderSeries, String orderExpiry, String orderQuantity, String disclosedQuantity, String orderPrice, String gtcDate, String orderType, String minFillVol, String afterMktFlag, String orderID, String orderValidity, String productCode, String clientCode, String transactionId, String orderValidityDate, String marketPlus, String clientName, String orderStrikePrice, String optionType, String causeRef, String ofsCategory) {

        // The twenty-eight arguments are placed in declaration order. causeRef lands in tag 503
        // and ofsCategory in 508, and everything before them matches getOrderEntryRequestBody.
        String command = String.format(OFS_ORDER_REQUEST, accountType, accountClientCode, scripId, buySell, marketType, instrumentType, orderSymbol, orderSeries, orderExpiry, orderQuantity, disclosedQuantity, orderPrice, gtcDate, orderType, minFillVol, afterMktFlag, orderID, orderValidity, productCode, clientCode, transactionId, orderValidityDate, marketPlus, clientName, orderStrikePrice, optionType, causeRef, ofsCategory);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("command", command);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        CgUtils.showLog(TAG, "Order Entry sendData " + jsonObject.toString());
        return jsonObject.toString();
    }

    public static String getOrderBookRequestBody(String groupID, String userID, String sessionID, String accountClientCode) {

        // groupID fills tag 67, userID 396, sessionID 397 and accountClientCode 4. The command is
        // then wrapped and logged under an Order Book label.
        String command = String.format(ORDER_BOOK, groupID, userID, sessionID, accountClientCode);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("command", command);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        CgUtils.showLog(TAG, "Order Book sendData " + jsonObject.toString());
        return jsonObject.toString();
    }

    public static String getOrderEntryRequestBody(String accountType, String accountClientCode, String scripId, String buySell, String marketType, String instrumentType, String orderSymbol, String orderSeries, String orderExpiry, String orderQuantity, String disclosedQuantity, String orderPrice, String gtcDate, String orderType, String minFillVol, String afterMktFlag, String orderID, String orderValidity, String productCode, String clientCode, String transactionId, String orderValidityDate, String marketPlus, String clientName, String orderStrikePrice, String optionType) {

        // Formats ORDER_REQUEST by position: accountType goes to tag 1, accountClientCode to 4 and
        // scripId to 7, continuing through optionType in tag 486. An empty string yields a tag
        // with no value, and a null yields the text null.
        String command = String.format(ORDER_REQUEST, accountType, accountClientCode, scripId, buySell, marketType, instrumentType, orderSymbol, orderSeries, orderExpiry, orderQuantity, disclosedQuantity, orderPrice, gtcDate, orderType, minFillVol, afterMktFlag, orderID, orderValidity, productCode, clientCode, transactionId, orderValidityDate, marketPlus, clientName, orderStrikePrice, optionType);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("command", command);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        CgUtils.showLog(TAG, "Order Entry sendData " + jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * sOrderId is sent as token and sLogicalUniqueID as psbt_temp_id. The exchange key is built by
     * lower-casing Exchange.
     */
    public static String getPSBTInfoRequestBody(String sUserId, String sGroupId, String sSessionID, String sExchangeCode, String sOrderId, String sLogicalUniqueID) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", sUserId);
            jsonObject.put("group_id", sGroupId);
            jsonObject.put("session_id", sSessionID);
            jsonObject.put("Exchange".toLowerCase(), sExchangeCode);
            jsonObject.put("psbt_temp_id", sLogicalUniqueID);
            jsonObject.put("token", sOrderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Uses the same April-based financial-year rule as getClientPendingDetailRequestBody, computed
     * inside the try here. The year string feeds both DATASTRING and FINANCIAL_YEAR.
     */
    public static String getPayClientDetailRequestBody(String sClientCode, String sFirmNumber, String sSessionID) {

        JSONObject jsonObject = new JSONObject();
        try {
            String financialYear;
            if (Calendar.getInstance().get(Calendar.MONTH) >= 3) {
                financialYear = Calendar.getInstance().get(Calendar.YEAR) + "-" + (Calendar.getInstance().get(Calendar.YEAR) + 1);
            } else {
                financialYear = (Calendar.getInstance().get(Calendar.YEAR) - 1) + "-" + Calendar.getInstance().get(Calendar.YEAR);
            }
            jsonObject.put(Dictionary.DATASTRING, CgUtils.getTradeClientInfoDataStringForYearRange(financialYear));
            jsonObject.put(Dictionary.FINANCIAL_YEAR, financialYear);
            jsonObject.put(Dictionary.FIRMNUMBER, sFirmNumber);
            jsonObject.put(Dictionary.CLIENT_CODE, sClientCode);
            jsonObject.put("session_id", sSessionID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        CgUtils.showLog(TAG, "getPayClientDetailRequestBody "+jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * Builds a funds request from the current financial year and a pipe-joined line of ten values.
     * finReqBy is also sent as REQUESTED_BY and finTranType as USER_ACTION, and ENTRY_METHOD is
     * set to CALLED_FROM_API.
     */
    public static String getPayDetailSaveRequestBody(String sClientID, String sFirmNumber, String finReqBy, String sSessionID, String finDesc, String finAmt, String dpiChargesAmt, String finChrgAmt, String finUnclAmt, String finConfAmt, String finMode, String finTranType) {

        JSONObject jsonObject = new JSONObject();
        try {
            String financialYear;
            if (Calendar.getInstance().get(Calendar.MONTH) >= 3) {
                financialYear = Calendar.getInstance().get(Calendar.YEAR) + "-" + (Calendar.getInstance().get(Calendar.YEAR) + 1);
            } else {
                financialYear = (Calendar.getInstance().get(Calendar.YEAR) - 1) + "-" + Calendar.getInstance().get(Calendar.YEAR);
            }
            // Joins ten values with pipes in this order: client, firm, requested-by, description,
            // amount, DPI charges, charges, uncleared, confirmed, mode. With the values a to j it
            // reads a|b|c|d|e|f|g|h|i|j, and a null becomes the text null.
            String fundsRequsetXml = sClientID + "|" + sFirmNumber + "|" + finReqBy + "|" + finDesc + "|" + finAmt + "|" + dpiChargesAmt + "|" + finChrgAmt + "|" + finUnclAmt + "|" + finConfAmt + "|" + finMode;
            jsonObject.put(Dictionary.DATASTRING, CgUtils.getTradeClientInfoDataStringForYearRange(financialYear));
            jsonObject.put(Dictionary.FIRMNUMBER, sFirmNumber);
            jsonObject.put(Dictionary.FINANCIAL_YEAR, financialYear);
            jsonObject.put(Dictionary.FUNDS_W_REQUEST_XML, fundsRequsetXml);
            jsonObject.put(Dictionary.ENTRY_METHOD, Dictionary.CALLED_FROM_API);
            jsonObject.put(Dictionary.REQUESTED_BY, finReqBy);
            jsonObject.put(Dictionary.USER_ACTION, finTranType);
            jsonObject.put("session_id", sSessionID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * The fixed fields mark the request as a UPI payment with tpv and fundUpdate true and an
     * expiry of 5. The account, bank code, amount, name, email and phone come from the SDK params.
     */
    public static String getPayUHashRequestbody(String clientId, String sessionID, PaymentParamsUpiSdk sdkParams) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("source", "dynamiandroid");
            jsonObject.put("system", "odin");
            jsonObject.put("mode", "upi");
            jsonObject.put("tpv", true);
            jsonObject.put("expiryValue", "5");
            jsonObject.put("fundUpdate", true);
            jsonObject.put("remarks", "rbl");
            jsonObject.put("sessionId", sessionID);
            jsonObject.put("clientCode", clientId);
            jsonObject.put("accNo", sdkParams.getBeneficiaryAccountNumber());
            jsonObject.put("bankCode", sdkParams.getBankCode());
            jsonObject.put("amount", sdkParams.getAmount());
            jsonObject.put("name", sdkParams.getFirstName());
            jsonObject.put("emailId", sdkParams.getEmail());
            jsonObject.put("phoneNo", sdkParams.getPhone());
            // vpaId is sent only when the SDK params hold a non-empty VPA, so a blank one is
            // omitted rather than sent as an empty string.
            if (sdkParams.getVpa() != null && !sdkParams.getVpa().isEmpty()){
                jsonObject.put("vpaId", sdkParams.getVpa());
            }
            CgUtils.showLog(TAG, "ValidateSession Request = " + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Sends the client id alone under ClientId and logs the body before returning it.
     */
    public static String getPortfolioEquity(String clientid) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("ClientId", clientid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CgUtils.showLog(TAG, "Portfolio request " + jsonObject.toString());
        return jsonObject.toString();
    }

    public static String getPositionConversionBracketRequest(String accountCodeFrom, String accountCodeTo, String OldProductCode, String segment, String scrip, String quantity,  String transactionType, String NewProductCode, String orderStrategy, String modificationStatus, String securityType, String fromDate, String fromAccountType, String expiryType, String days, String oldOrderType, String filler5, String triggerPrice, String sourceAccTypeClearing, String destAccTypeClearing, String tradeSmartFlag, String orderRoute) {


        // The twenty-two arguments are placed by position. accountCodeFrom goes to tag 65,
        // accountCodeTo to 66 and OldProductCode to 4, and tradeSmartFlag and orderRoute fill the
        // trailing tags 471 and 496.
        String command = String.format(POSITION_CONVERTION_TRADESMART, accountCodeFrom, accountCodeTo, OldProductCode, segment, scrip, quantity, transactionType, NewProductCode, orderStrategy, modificationStatus, securityType, fromDate, fromAccountType, expiryType, days, oldOrderType, filler5, triggerPrice, sourceAccTypeClearing, destAccTypeClearing, tradeSmartFlag, orderRoute);
        return getJSONRequest(command);
    }

    public static String getPositionConversionRequest(String ClientCode, String FromAccountType, String FirmNO, String Username, String Segment, String Quantity, String Price, String OldOrderType, String NewOrderType, String OldProductCode, String NewProductCode, String SecurityCode, String SeriesCode, String ExchangeID, String DestAccountType, String SourceAccountType, String FindServerNo, String IPAddressOfOMNIClient, String UniqueOracalNO, String ChasisNo) {

        // ClientCode fills tag 65, FromAccountType 66, FirmNO 4 and Username 1, continuing in
        // order to ChasisNo in tag 43, before the trailing pipe.
        String command = String.format(POSITION_CONVERTION, ClientCode, FromAccountType, FirmNO, Username, Segment, Quantity, Price, OldOrderType, NewOrderType, OldProductCode, NewProductCode, SecurityCode, SeriesCode, ExchangeID, DestAccountType, SourceAccountType, FindServerNo, IPAddressOfOMNIClient, UniqueOracalNO, ChasisNo);

        return getJSONRequest(command);
    }

    /**
     * Passes the exchange, product, group and client code through under short keys.
     */
    public static String getPostLoginRulesRequestBody(String sExchangeID, String sProductCode, String sGroupID, String sClientID) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("exchange", sExchangeID);
            jsonObject.accumulate("product", sProductCode);
            jsonObject.accumulate("group", sGroupID);
            jsonObject.accumulate("clientCode", sClientID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Asks for all entries through FINDS_W_USER_ACTION_ALL, with a blank token and blank from and
     * to dates. The financial year is derived from the clock with the same April rule as the other
     * funds builders.
     */
    public static String getPreviousPayDetailRequestBody(String sFirmNumber, String sClientCode, String sSessionID) {

        JSONObject jsonObject = new JSONObject();
        try {
            String financialYear;
            if (Calendar.getInstance().get(Calendar.MONTH) >= 3) {
                financialYear = Calendar.getInstance().get(Calendar.YEAR) + "-" + (Calendar.getInstance().get(Calendar.YEAR) + 1);
            } else {
                financialYear = (Calendar.getInstance().get(Calendar.YEAR) - 1) + "-" + Calendar.getInstance().get(Calendar.YEAR);
            }
            jsonObject.put(Dictionary.DATASTRING, CgUtils.getTradeClientInfoDataStringForYearRange(financialYear));
            jsonObject.put(Dictionary.FIRMNUMBER, sFirmNumber);
            jsonObject.put(Dictionary.FINANCIAL_YEAR, financialYear);
            jsonObject.put(Dictionary.CLIENT_CODE, sClientCode);
            jsonObject.put(Dictionary.USER_ACTION, Dictionary.FINDS_W_USER_ACTION_ALL);
            jsonObject.put(Dictionary.CALLED_FROM, Dictionary.CALLED_FROM_API);
            jsonObject.put(Dictionary.TOKEN_NUMBER, "");
            jsonObject.put(Dictionary.FUNDS_W_TO_DATE, "");
            jsonObject.put(Dictionary.FUNDS_W_FROM_DATE, "");
            jsonObject.put("session_id", sSessionID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        CgUtils.showLog(TAG, "PreviousPayDetailRequest"+jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * Pairs the MPIN with the device id, sent as mobile_udid.
     */
    public static String getRegisterMPINRequestBody(String mpin, String uId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("mpin", mpin);
            jsonObject.accumulate("mobile_udid", uId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    public static String getRemoveScripFromWatchlistRequestBody(String sUserId, String sSessionId, String sGroupId, int sFlag, String sWatchlistNum, List<CgScripWatchlist> scripDetails) {

        StringBuffer scrips = new StringBuffer();
        int len = 0;
        for (CgScripWatchlist scrip : scripDetails){
            len = len+1;
            scrips.append(String.format("|%s", "1="+scrip.segmentId+"$7="+scrip.token));
        }

        // Serializes the scrips the same way as the add builder, then fills the template with
        // sFlag in tag 83 through %d and sWatchlistNum in 84. Tag 61 is fixed at 2, followed by
        // the count and the scrip list.
        String command = String.format(DELETE_SCRIPT_WATCHLIST, sUserId, sSessionId, sGroupId, sFlag, sWatchlistNum, len, scrips.toString());
        return getJSONRequest(command);
    }

    public static String getRemoveWatchlistRequestBody(String sGroupId, String sUserId, String sSessionId, int sFlag, String sWatchlistName) {

        // sGroupId fills tag 67, sUserId 396, sSessionId 397, sFlag 83 and the watchlist name tag
        // 4.
        String command = String.format(REMOVE_WATCHLIST, sGroupId, sUserId, sSessionId, sFlag, sWatchlistName);
        return getJSONRequest(command);
    }

    /**
     * Combines the OTP, the new MPIN and the device id under the fixed MOBILEAPI source.
     */
    public static String getResetMPINRequestBody(String user_id, String otp, String mpin, String uId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("user_id", user_id);
            jsonObject.accumulate("source", "MOBILEAPI");
            jsonObject.accumulate("otp", otp);
            jsonObject.accumulate("mpin", mpin);
            jsonObject.accumulate("mobile_udid", uId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * offset is fixed at 1 and limit at 100, orderStatus is empty and is_OFS is true, so only the
     * user id varies.
     */
    public static String getRestOrderBookRequestBody(String userID) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("offset", 1);
            jsonObject.put("limit", 100);
            jsonObject.put("orderStatus", "");
            jsonObject.put("user_id", userID);
            jsonObject.put("is_OFS", true);
        }catch (Exception e){
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * validity_days is sent as a JSON number, while the exchange, order id and validity are
     * strings.
     */
    public static String getRestOrderCancelRequestBody(String sExchange, String orderIdentity, String validity, int validityDays) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("exchange", sExchange);
            jsonObject.put("order_id", orderIdentity);
            jsonObject.put("validity", validity);
            jsonObject.put("validity_days", validityDays);
        }catch (Exception e){
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Gson serializes the whole PlaceOrderModel. If it throws, the method returns the empty
     * string, not {}.
     */
    public static String getRestOrderEntryRequestBody(PlaceOrderModel placeOrderModel) {

        String result = "";
        try {
            Gson gson = new Gson();
            result = gson.toJson(placeOrderModel);
        }catch (Exception e){
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Reads the exchange, order type, quantities, prices and validity from the model, but takes
     * the order id and traded_quantity from the arguments. If getScrip_info() returns null, the
     * first put fails and the body is {}.
     */
    public static String getRestOrderModifyRequestBody(PlaceOrderModel placeOrderModel, String orderId, int pendingQty) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("exchange", placeOrderModel.getScrip_info().getExchange());
            jsonObject.put("order_id", orderId);
            jsonObject.put("order_type", placeOrderModel.getOrder_type());
            jsonObject.put("quantity", placeOrderModel.getQuantity());
            jsonObject.put("traded_quantity", pendingQty);
            // Going through Float.toString keeps the float's short decimal form: 1.1f becomes 1.1,
            // whereas widening it directly would give 1.100000023841858.
            jsonObject.put("price", Double.parseDouble(Float.toString(placeOrderModel.getPrice())));
            jsonObject.put("trigger_price", Double.parseDouble(Float.toString(placeOrderModel.getTrigger_price())));
            jsonObject.put("disclosed_quantity", placeOrderModel.getDisclosed_quantity());
            jsonObject.put("validity", placeOrderModel.getValidity());
            jsonObject.put("validity_days", placeOrderModel.getValidity_days());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    public static String getSGBCancelOrderRequestBody(String sClientID, String sSessionID, String sOrderId) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("clientId", sClientID);
            jsonObject.put("sessionId", sSessionID);
            jsonObject.put("transactionId", sOrderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    public static String getSGBOrderBookRequestBody(String sClientID) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("clientId", sClientID);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * actionCode is fixed to N, and the remaining fields are passed through from the arguments.
     */
    public static String getSGBPlaceOrderRequestBody(String sClientID, String sGoldBondID, String sDemateNo, String sDemateClientCode, String sBuySellQuantity, String sPrice, String sGroupID, String sSessionID, String sPanNo) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("clientId", sClientID);
            jsonObject.put("symbol", sGoldBondID);
            jsonObject.put("dpId", sDemateNo);
            jsonObject.put("beneficiaryId", sDemateClientCode);
            // Quantity and price are parsed from strings. A non-numeric value such as 12.5 for
            // quantity throws NumberFormatException, which the JSONException handler does not
            // catch, so it reaches the caller.
            jsonObject.put("quantity", Integer.valueOf(sBuySellQuantity));
            jsonObject.put("price", Float.valueOf(sPrice));
            jsonObject.put("actionCode", "N");
            jsonObject.put("groupId", sGroupID);
            jsonObject.put("sessionId", sSessionID);
            jsonObject.put("pan", sPanNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Serializes the token list as a plain JSON array such as ["a","b"], and returns the empty
     * string if that fails.
     */
    public static String getScripNameRequestBody(List<String> tokenList) {

        String result = "";
        try {
            JSONArray jsonArray = new JSONArray(tokenList);
            result = jsonArray.toString();
        }catch (Exception e){
            e.printStackTrace();
        }

        return result;
    }

    public static String getSegmentActiveUrlRequest(String sClientId, String sEmailID, String sMobileNo, String sDPId, String sDPCode, String sSessionID, String sResolution) {

        JSONObject jsonObject = new JSONObject();
        try {
            // atype is NSDL when sDPId equals the NSDL DP id constant in CgConstants, ignoring
            // case. For any other id, including null, it is CDSL, because the constant is the
            // receiver of equalsIgnoreCase. sResolution becomes reqtype.
            jsonObject.put("EDValue", String.format("CLIENTCODE=%s^Email=%s^Mobile=%s^sessionid=%s^dpcode=%s^dpid=%s^atype=%s^reqtype=%s", sClientId, sEmailID, sMobileNo, sSessionID, sDPCode, sDPId, CgConstants.RELIGARE_NSDL_DP_ID.equalsIgnoreCase(sDPId) ? "NSDL" : "CDSL", sResolution));
        }catch (Exception e){
            e.printStackTrace();
            CgUtils.showLog(TAG, "getSegmentActiveUrlRequest: "+e.getMessage());
        }

        return jsonObject.toString();
    }

    /**
     * trans_id and IPAddress are empty at the top level. The nested SecurityRequest repeats the
     * client code, and its IsWindowsAuthentication and UserId are empty strings, so unlike the
     * nulls in getClientInfoRequest they still appear in the output.
     */
    public static String getSegmentStatusRequest(String clientCode, String sSessionID) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ClientCode", clientCode);
            jsonObject.put("trans_id", "");
            jsonObject.put("IPAddress", "");
            jsonObject.put("appfrom", "WEB");

            JSONObject jsonObjSR = new JSONObject();
            jsonObjSR.put("IsWindowsAuthentication", "");
            jsonObjSR.put("ClientCode", clientCode);
            jsonObjSR.put("UserId", "");
            jsonObjSR.put("RequestMode", "WEB");
            jsonObjSR.put("SessionId", sSessionID);
            jsonObject.put("SecurityRequest", jsonObjSR);
        }catch (JSONException e){
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * segments is fixed to EQUITIES and segmentId to the four-letter string null, not a JSON null.
     * psymbole goes under token.
     */
    public static String getServelianceRequestBody(String psymbole) {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.accumulate("segments", "EQUITIES");
            jsonObject.accumulate("segmentId", "null");
            jsonObject.accumulate("token", psymbole);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CgUtils.showLog(TAG, "getTradingAccountInfoRequestBody"+jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * filler is sent empty in every request, while the market segment id and token come from the
     * caller.
     */
    public static String getSpanMarginRequestBody(String user_id, String group_id, String session_id, String mkt_segment_id, String token) {

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("user_id", user_id);
            jsonObject.put("group_id", group_id);
            jsonObject.put("session_id", session_id);
            jsonObject.put("filler", "");
            jsonObject.put("mkt_segment_id", mkt_segment_id);
            jsonObject.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Top-level fields describe the event, with distributorId sent as type and the int token as
     * tkn. Device and app details go into a nested deviceinfo object, and any detail passed as
     * null is dropped by org.json's put.
     */
    public static String getSurveillanceRequestBody(String uId,String gId,String productName,
                                                    int distributorId, String marketSegmId, int token, String msg,
                                                    String UDID,String DeviceModel,String DeviceSerialNo,String DeviceManufacturer,
                                                    String DevicePlatform,String DevicePlatformVer, String Longitude,String latitude,
                                                    String AppName, String AppVersion,String AppVersionCode,String AppPackageName,
                                                    String FCMRegKey,String Ip){
        JSONObject requestData = new JSONObject();

        try {
            requestData.put("uID", uId);
            requestData.put("gID", gId);
            requestData.put("productName", productName);
            requestData.put("type", distributorId);
            requestData.put("mktSegId", marketSegmId);
            requestData.put("tkn", token);
            requestData.put("msg", msg);

            JSONObject deviceInfo = new JSONObject();
            deviceInfo.put("UDID", UDID);
            deviceInfo.put("DeviceModel", DeviceModel);
            deviceInfo.put("DeviceSerialNo", DeviceSerialNo);
            deviceInfo.put("DeviceManufacturer", DeviceManufacturer);
            deviceInfo.put("DevicePlatform", DevicePlatform);
            deviceInfo.put("DevicePlatformVer", DevicePlatformVer);
            deviceInfo.put("Longitude", Longitude);
            deviceInfo.put("Latitude", latitude);
            deviceInfo.put("AppName", AppName);
            deviceInfo.put("AppVersion", AppVersion);
            deviceInfo.put("AppVersionCode", AppVersionCode);
            deviceInfo.put("AppPackageName", AppPackageName);
            deviceInfo.put("FCMRegKey", FCMRegKey);
            deviceInfo.put("IP", Ip);

            requestData.put("deviceinfo", deviceInfo);
        }catch (Exception e){
            e.printStackTrace();
        }
        return  requestData.toString();
    }

    /**
     * osCode is sent as CloudId, as a JSON number.
     */
    public static String getSyncScripMasterByCloudIdRequestBody(int osCode) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("CloudId", osCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CgUtils.showLog(TAG, "Request "+jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * sNetworkID goes to cloud_id as a number and sSegmentId to market_segment_id.
     */
    public static String getSyncScripMasterRequestBody(String sSegmentId, int sNetworkID) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("cloud_id", sNetworkID);
            jsonObject.accumulate("market_segment_id", sSegmentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    public static String getTradeBookRequestBody(String groupID, String userID, String sessionID, String accountClientCode) {

        // Places the arguments the same way as getOrderBookRequestBody, using the TRADE_BOOK
        // template and a Trade Book log label.
        String command = String.format(TRADE_BOOK, groupID, userID, sessionID, accountClientCode);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("command", command);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        CgUtils.showLog(TAG, "Trade Book sendData " + jsonObject.toString());
        return jsonObject.toString();
    }

    public static String getTradeSmartRequestBody(String segmentID, String sessionId, String securityCode, String orderNumber, String buyOrSell, String orderQuantity, String orderPrice, String orderValidity, String exchangeNo, String orderRequestType, String gatewayOrder, String symbol, String sSeries, String sExpiryDate, String sStrikePrice, String sOptionType, String instrumentName, String userId, String participatentCode, String filler,
                                                  String productType, String marketProjectionPer, String slJumpPrice, String ltpJumpPrice, String slOrderPrice, String slTiggerPrice, String profitOrderPrice, String bo_id, String bo_gatewayOrderNo, String modifyItems) {

        // The arguments are logged before formatting, so the values still appear in the log even
        // if String.format then throws.
        CgUtils.showLog(TAG, "getTradeSmartRequestBody =\nsegmentID- " + segmentID + "\nsessionId- " + sessionId + "\nsecurityCode- " + securityCode + "\norderNumber- " + orderNumber +
                "\nbuyOrSell- " + buyOrSell + "\norderQuantity- " + orderQuantity + "\norderPrice- " + orderPrice + "\norderValidity- " + orderValidity + "\nexchangeNo- " + exchangeNo + "\norderRequestType- " + orderRequestType + "\ngatewayOrder- " + gatewayOrder + "\nsymbol- " + symbol +
                "\nsSeries- " + sSeries + "\nsExpiryDate- " + sExpiryDate + "\nsStrikePrice- " + sStrikePrice + "\nsOptionType- " + sOptionType + "\ninstrumentName- " + instrumentName + "\nuserId- " + userId + "\nparticipatentCode- " + participatentCode +
                "\nproductType- " + productType + "\nmarketProjectionPer- " + marketProjectionPer + "\nslJumpPrice- " + slJumpPrice + "\nltpJumpPrice- " + ltpJumpPrice + "\nslOrderPrice- " + slOrderPrice + "\nslTiggerPrice- " + slTiggerPrice +
                "\nprofitOrderPrice- " + profitOrderPrice + "\nbo_id- " + bo_id + "\nbo_gatewayOrderNo- " + bo_gatewayOrderNo + "\nmodifyItems-" + modifyItems);

        // Arguments are placed in order, so segmentID lands in tag 1, sessionId in 4 and
        // securityCode in 7, continuing through modifyItems in tag 497.
        String command = String.format(TRADE_SMART_REQUEST, segmentID, sessionId, securityCode, orderNumber, buyOrSell, orderQuantity, orderPrice, orderValidity, exchangeNo, orderRequestType,
                gatewayOrder, symbol, sSeries, sExpiryDate, sStrikePrice, sOptionType, instrumentName, userId, participatentCode, filler, productType, marketProjectionPer, slJumpPrice, ltpJumpPrice, slOrderPrice, slTiggerPrice,
                profitOrderPrice, bo_id, bo_gatewayOrderNo, modifyItems);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("command", command);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CgUtils.showLog(TAG, "Trade Smart sendData " + jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * Sends only financial_year, client_code and session_id, then logs the body.
     */
    public static String getTradingAccountInfoRequestBody(String userId, String financialYear, String clientCode, String sessionId) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("financial_year", financialYear);
            jsonObject.accumulate("client_code", clientCode);
            jsonObject.accumulate("session_id", sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CgUtils.showLog(TAG, "getTradingAccountInfoRequestBody"+jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * Looks up a payment by order number and UPI transaction id. referenceID and additionalField1
     * to 8 are empty, 9 and 10 hold NA, and accountType is added last.
     */
    public static String getTransactionEnquiryBody(String orderId, String upiTxnID, String accountType) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pgMerchantID", "");
            jsonObject.put("orderNo", orderId);
            jsonObject.put("upiTxnID", upiTxnID);
            jsonObject.put("referenceID", "");
            jsonObject.put("additionalField1", "");
            jsonObject.put("additionalField2", "");
            jsonObject.put("additionalField3", "");
            jsonObject.put("additionalField4", "");
            jsonObject.put("additionalField5", "");
            jsonObject.put("additionalField6", "");
            jsonObject.put("additionalField7", "");
            jsonObject.put("additionalField8", "");
            jsonObject.put("additionalField9", "NA");
            jsonObject.put("additionalField10", "NA");
            jsonObject.put("accountType", accountType);
        }catch (Exception e){
            CgUtils.showLog(TAG, "Error "+e.getMessage());
        }

        return jsonObject.toString();
    }

    /**
     * Passes all eight filters through as strings. A caught exception is discarded without
     * logging, and the fields added so far are returned.
     */
    public static String getTransactionStatusReport(String transID, String orderID, String vpa, String status, String clientID, String accountType, String fromDate, String toDate) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("transactionID", transID);
            jsonObject.put("orderNo", orderID);
            jsonObject.put("payerVirtualAddress", vpa);
            jsonObject.put("status", status);
            jsonObject.put("clientID", clientID);
            jsonObject.put("accountType", accountType);
            jsonObject.put("fromDate", fromDate);
            jsonObject.put("toDate", toDate);
        }catch (Exception e){

        }

        return jsonObject.toString();
    }

    /**
     * Takes the financial year from CgUtils.getCurrentFinancialYear instead of deriving it locally
     * the way the funds builders do.
     */
    public static String getUPIBankList(String clientCode, String sFirmNumber, String accountType) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("clientCode", clientCode);
            jsonObject.put("nfinancialYear", CgUtils.getCurrentFinancialYear());
            jsonObject.put(Dictionary.FIRMNUMBER, sFirmNumber);
            jsonObject.put("accountType", accountType);
        }catch (Exception e){
            CgUtils.showLog(TAG, "Error "+e.getMessage());
        }

        return jsonObject.toString();
    }

    /**
     * system and source are fixed literals, so only the client code and session vary.
     */
    public static String getUPIBanksRequestBody(String sClientId, String sSessionID) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("clientCode", sClientId);
            jsonObject.put("sessionId", sSessionID);
            jsonObject.put("system", "Odin");
            jsonObject.put("source", "dynamiandroid");
        }catch (JSONException e){
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    public static String getUpdateWatchlistRequestBody(String sUserId, String sSessionId, String sGroupId, int sFlag, String sWatchlistNum, int sFlagType, List<CgScripWatchlist> scripDetails) {

        StringBuffer scrips = new StringBuffer();
        int len = 0;
        for (CgScripWatchlist scrip : scripDetails){
            len = len+1;
            scrips.append(String.format("|%s", "1="+scrip.segmentId+"$7="+scrip.token));
        }

        // Serializes the scrips the same way as the add builder. sFlag fills tag 83, sWatchlistNum
        // 84 and sFlagType 61, followed by the count and the scrip list.
        String command = String.format(UPDATE_WATCHLIST, sUserId, sSessionId, sGroupId, sFlag, sWatchlistNum, sFlagType, len, scrips.toString());
        return getJSONRequest(command);
    }

    public static String getUserDetailsRequestBody(String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Sends the phone number as MobileNumber and the code as Otp.
     */
    public static String getValidateOTPRequestBody(String phoneNo, String otp){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("MobileNumber", phoneNo);
            jsonObject.put("Otp", otp);
        }catch (JSONException e){
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Sends the user and session ids under capitalized keys and logs the body.
     */
    public static String getValidateSessionRequestbody(String user_id, String session_id) {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("UserId", user_id);
            jsonObject.put("SessionId", session_id);
            CgUtils.showLog(TAG, "ValidateSession Request = " + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * UtmSource is fixed, and sPanNo is sent under the key DeviceId.
     */
    public static String getValidateUserRequestBody(String sEmail, String sMobileNo, String sPanNo, String sRefrencePerson,
                                                    String afCampaignID, String afCampaign, String afCampaignMedium,
                                                    String appsFlyerID,boolean isInstalled, String uniqueId) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UtmSource", "guest_android");
            jsonObject.put("Email", sEmail);
            jsonObject.put("MobileNumber", sMobileNo);
            jsonObject.put("Referby", sRefrencePerson);
            jsonObject.put("DeviceId", sPanNo);
            // The unique id, device details and campaign attribution fields are added only when
            // isInstalled is false. When it is true, the body holds just the five base fields.
            if(!isInstalled){
                jsonObject.put("unique_id", uniqueId);
                jsonObject.put("device_info", CgUtils.getDeviceDetails());
                jsonObject.put("af_campaign_id", afCampaignID);
                jsonObject.put("af_campaign", afCampaign);
                jsonObject.put("af_channel", afCampaignMedium);
                jsonObject.put("apps_flyer_id", appsFlyerID);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    public static String getWatchlistRequestBody(String groupID, String userID, String sessionID, String accountClientCode, String access_token) {

        // groupID fills tag 67, userID 396, sessionID 397 and accountClientCode 4. The access
        // token travels next to the command in the same object, while the other command builders
        // send command alone.
        String command = String.format(GET_WATCHLIST, groupID, userID, sessionID, accountClientCode);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("command", command);
            jsonObject.accumulate("access_token", access_token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Works like getBestFiveRequestBody but reads BEST_FIVE_POST_CHART, which holds the same text.
     */
    public static String getbestfiveforsessionrequestbody(String sGroupId, String sUserId) {
        String command = String.format(BEST_FIVE_POST_CHART, sGroupId, sUserId);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("command", command);
            CgUtils.showLog(TAG, "BestFive Request = " + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Builds one stock_details entry per StockDetails, in list order, and wraps them with the
     * client code, entry source and an empty machine_ip. sFirmNumber is sent under the
     * FINANCIAL_YEAR key.
     */
    public static String updateMarginPledgeRequestBody(String clientCode, String sFirmNumber, String source, List<StockDetails> stockDetailses) {

        JSONArray stockDetailsArray = new JSONArray();
        for(int i=0; i < stockDetailses.size(); i++){
            JSONObject object = new JSONObject();
            // Each entry has its own try, so a failing field leaves that entry partly filled. The
            // entry is still appended, and the later entries are still built.
            try {
                object.put("scrip_code", stockDetailses.get(i).getScripCode());
                object.put("isin_code", stockDetailses.get(i).getIsinCode());
                object.put("transaction_date", stockDetailses.get(i).getTransactionDate());
                object.put("entered_quantity", stockDetailses.get(i).getEnteredQuantity());
                object.put("poa_stock", stockDetailses.get(i).getPoaStock());
                object.put("client_dpcode", stockDetailses.get(i).getClient_dpcode());
                object.put("client_dpid", stockDetailses.get(i).getClient_dpid());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            stockDetailsArray.put(object);
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate(Dictionary.FINANCIAL_YEAR, sFirmNumber);
            jsonObject.accumulate(Dictionary.CLIENT_CODE, clientCode);
            jsonObject.accumulate("entry_source", source);
            jsonObject.accumulate("stock_details", stockDetailsArray);
            jsonObject.accumulate("machine_ip", "");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        CgUtils.showLog(TAG, "updateMarginPledgeRequestBody"+jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * Sends demataccno as clientId and dematid as dpId, and channel is fixed to MOB. Each detail
     * becomes one secDtls entry, in list order.
     */
    public static String updateonlineMarginPledgeRequestBody(String userid, String dematid, String demataccno, String groupid, String ociIntIp, List<SecuritiesDetail> securitiesDetails) {

        JSONArray securitiesDetailArray = new JSONArray();
        for(int i=0; i < securitiesDetails.size(); i++){
            JSONObject object = new JSONObject();
            try {
                // seqNo is 1-based. lockInReasonCode is empty in every entry, while
                // lockInReleaseDate comes from each detail.
                object.put("seqNo", i + 1);
                object.put("isin", securitiesDetails.get(i).getIsin());
                object.put("isinNm", securitiesDetails.get(i).getIsinNm());
                object.put("quantity", securitiesDetails.get(i).getQuantity());
                object.put("lockInReasonCode", "");
                object.put("lockInReleaseDate", securitiesDetails.get(i).getLockInReleaseDate());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            securitiesDetailArray.put(object);
        }
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.accumulate("channel", "MOB");
            jsonObject.accumulate("clientId", demataccno);
            jsonObject.accumulate("dpId", dematid);
            jsonObject.accumulate("userId", userid);
            jsonObject.accumulate("groupId", groupid);
            jsonObject.accumulate("OCINTERIP", ociIntIp);
            jsonObject.accumulate("secDtls", securitiesDetailArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        CgUtils.showLog(TAG, "submitMarginPledgeRequestBody"+jsonObject.toString());
        return jsonObject.toString();
    }

}
