/*
 * Builds the text of outgoing trading requests through static, stateless helpers. One group fills
 * pipe-delimited tag=value templates, kept in constants, with String.format. The other group fills
 * an org.json JSONObject and returns its text. Builders that take entity lists write each entity
 * as "1=<segment>$7=<token>" and splice these pairs into a template, so the list order is the
 * order on the wire. The report builders read a year helper and a shared static settlement entity
 * from CgUtils. The JSON steps run inside try blocks that print and swallow failures, and each
 * such builder returns whatever keys were added before the failure.
 */
package air.com.religare.iPhone.codec;

import air.com.religare.iPhone.database.MarketEntity;
import air.com.religare.iPhone.database.NetPositionEntity;
import air.com.religare.iPhone.database.OrderEntity;
import air.com.religare.iPhone.database.ScriptMasterEntity;
import air.com.religare.iPhone.database.StockEntity;
import air.com.religare.iPhone.database.TopGainLossEntity;
import air.com.religare.iPhone.utils.CgUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, and the only fields are the final request templates, so no instance
 * state is shared between calls.
 */
public class Encoder {
	/**
	 * The four placeholders take the exchange user id, password, PAN and IP address in that order.
	 * Every other field is a literal copied into each login.
	 */
	private static final String LOGIN_REQUEST = "64=101|67=%s|68=%s|69=%s|51=4|391=01072015121647|395=%s|400=12";
	/**
	 * Only the user id and the password vary. The remaining fields of a logout are fixed text.
	 */
	private static final String LOGOUT_REQUEST = "64=101|67=%s|68=%s|391=01072015121647|395=127.0.0.1|400=11";
	private static final String GET_MARKET_STATUS = "64=-13|67=%s|4=%s";

	/**
	 * The last %s follows the count under 36= with no pipe between them, because each script entry
	 * the caller appends starts with its own pipe. The delete and update templates below have the
	 * same shape.
	 */
	private static final String ADD_SCRIPT_WATCHLIST = "64=-15|4=%s|397=%s|67=%s|83=%s|84=%s|36=%s%s";
	/**
	 * Here the count is fixed at 1 and the pipe sits in the template, because the single entry
	 * built by encodeAddWatchlist has no leading pipe.
	 */
	private static final String ADD_WATCHLIST = "64=-15|4=%s|397=%s|67=%s|83=-1|84=%s|36=1|%s";
	private static final String DELETE_SCRIPT_WATCHLIST = "64=-15|4=%s|397=%s|67=%s|83=%s|84=%s|61=2|36=%s%s";
	private static final String DELETE_WATCHLIST = "64=-14|67=%s|396=%s|397=%s|83=%s|4=%s";
	private static final String GET_WATCHLIST = "64=117|67=%s|396=%s|397=%s|4=%s";
	private static final String UPDATE_WATCHLIST = "64=-15|4=%s|397=%s|67=%s|83=%s|84=%s|61=%s|36=%s%s";

	/**
	 * The %s sits right before 230=1 with no pipe, so every entry passed in must end with one. An
	 * empty entry string gives 63=FIX3.0|64=206|230=1.
	 */
	private static final String LLFC_REQUEST = "63=FIX3.0|64=206|%s230=1";

	/**
	 * Takes a segment id and then a token, the same 1= and 7= pair that the list builders join
	 * with a dollar sign.
	 */
	private static final String BEST_FIVE = "63=FIX3.0|64=127|1=%s|7=%s|230=1";

	/**
	 * The order book and trade book templates take the same four values in the same order and
	 * differ in the value under 64=.
	 */
	private static final String ORDER_BOOK = "64=-23|67=%s|396=%s|397=%s|4=%s";
	/**
	 * Unlike every other template here, this one has no 64= field and starts directly at 67=.
	 */
	private static final String ORDER_MESSAGES_REQUEST = "67=%s|396=%s|397=%s|4=%s";
	private static final String TRADE_BOOK = "64=-24 |67=%s|396=%s|397=%s|4=%s";
	/**
	 * Its twenty-six placeholders match encodeOrderRequest's twenty-six parameters by position.
	 * The tags 55= to 58= are always sent empty.
	 */
	private static final String ORDER_REQUEST = "64=121|1=%s|4=%s|7=%s|43=%s|31=%s|32=%s|33=%s|34=%s|35=%s|72=%s|10=%s|11=%s|12=%s|13=%s|14=%s|15=%s|16=%s|21=%s|59=%s|60=%s|368=%s|18=%s|55=|56=|57=|58=|22=%s|28=%s|254=%s|486=%s";
	private static final String POSITION_CONVERTION = "63=FT3.0|64=250|65=%s|66=%s|4=%s|1=%s|7=%s|31=%s|32=%s|10=%s|28=%s|11=%s|12=%s|59=%s|55=%s|22=%s|368=%s|455=%s|33=%s|34=%s|35=%s|43=%s|";

	public static String encodeLoginRequest(String exchangeUserId,
			String password, String panNumber, String ipAddress) {
		// String.format renders a null argument as the word null, so a missing value reaches the
		// wire as that text instead of causing a failure.
		return String.format(LOGIN_REQUEST, exchangeUserId, password,
				panNumber, ipAddress);
	}

	public static String encodeLogoutRequest(String exchangeUserId,
			String password) {
		return String.format(LOGOUT_REQUEST, exchangeUserId, password);
	}

	public static String encodeMarketStatusRequest(String mkt_segment_id,
			String nExch) {
		return String.format(GET_MARKET_STATUS, mkt_segment_id, nExch);
	}

	public static String encodeAddScriptWatchlist(String userId, String nExch,
			String watchlistId, String script_Count, String script_data,
			List<ScriptMasterEntity> udt_scripts) {
		StringBuffer strb = new StringBuffer();
		int i = 0;
		// Example: scripts with segment 1 and token 22 and with segment 3 and token 45 build
		// |1=1$7=22|1=3$7=45, and the counter reaches 2. A null list throws NullPointerException
		// at this loop, and an empty list sends 36=0 with nothing after it.
		for (ScriptMasterEntity scriptMasterEntity : udt_scripts) {
			i++;
			strb.append("|1=" + scriptMasterEntity.getnMarketSegmentId() + "" + "$7="
					+ scriptMasterEntity.getnToken());
		}
		// script_Count goes under 83= and the loop count i goes under 36=, so these two numbers
		// come from different sources and need not agree.
		return String.format(ADD_SCRIPT_WATCHLIST, userId, nExch, watchlistId,
				script_Count, script_data, i, strb.toString());
	}

	public static String encodeAddWatchlist(String userId, String nExch,
			String watchlistId, String script_data, String strIndex,
			String enteredWatchlist) {
		StringBuffer strb = new StringBuffer();
		// With strIndex 2 and the name Tech, this builds 1=2$7=Tech, which lands right after the
		// fixed 36=1| in the template.
		strb.append("1=" + strIndex + "$7=" + enteredWatchlist);
		return String.format(ADD_WATCHLIST, userId, nExch, watchlistId,
				script_data, strb.toString());
	}

	public static String encodeDeleteScriptWatchlist(String userId,
			String nExch, String tempWatchlistRequestId,
			String script_Count, String script_data,
			List<ScriptMasterEntity> udt_scripts) {

		StringBuffer strb = new StringBuffer();
		for (ScriptMasterEntity scriptMasterEntity : udt_scripts) {
			strb.append("|1=" + scriptMasterEntity.getnMarketSegmentId() + "" + "$7="
					+ scriptMasterEntity.getnToken());
		}
		// The count under 36= comes from the list size instead of a loop counter, which yields the
		// same number as in the add and update builders. This template also fixes 61= at 2.
		return String.format(DELETE_SCRIPT_WATCHLIST, userId, nExch,
				tempWatchlistRequestId, script_Count, script_data, udt_scripts
						.size(), strb.toString());
	}

	public static String encodeDeleteWatchlist(String userId, String nExch,
			String watchlistId, int selectedRow, String watchlistName) {
		// selectedRow is an int, and %s prints its decimal text, so a row of 3 is sent as 83=3.
		return String.format(DELETE_WATCHLIST, userId, nExch, watchlistId,
				selectedRow, watchlistName);
	}

	public static String encodeGetWatchlist(String mkt_segment_id,
			String nExch, String type, String red_nMarket_Segment_ID) {
		return String.format(GET_WATCHLIST, mkt_segment_id, nExch, type,
				red_nMarket_Segment_ID);
	}

	public static String encodeUpdateWatchlist(String userId, String nExch,
			String watchlistIdNum, String totalRowCount, String script_data,
			String strWatchlistStatus, List<ScriptMasterEntity> udt_scripts) {
		StringBuffer strb = new StringBuffer();
		int i = 0;
		// Entries are built exactly as in encodeAddScriptWatchlist, each starting with a pipe, so
		// the list order is kept on the wire.
		for (ScriptMasterEntity scriptMasterEntity : udt_scripts) {
			i++;
			strb.append("|1=" + scriptMasterEntity.getnMarketSegmentId() + "" + "$7="
					+ scriptMasterEntity.getnToken());
		}
		// totalRowCount goes under 83=, script_data under 84=, strWatchlistStatus under 61= (which
		// the delete template fixes at 2) and the loop count under 36=.
		return String.format(UPDATE_WATCHLIST, userId, nExch, watchlistIdNum,
				totalRowCount, script_data, strWatchlistStatus, i,
				strb.toString());
	}

	public static String encodeLLFCRequest(List<ScriptMasterEntity> scriptMasterDBObj) {
		StringBuffer strb = new StringBuffer();
		// Each entry ends with a pipe to fit the template. Scripts with segment 1 and token 22 and
		// with segment 3 and token 45 give 63=FIX3.0|64=206|1=1$7=22|1=3$7=45|230=1. A null list
		// throws NullPointerException.
		for (ScriptMasterEntity scriptMasterEntity : scriptMasterDBObj) {
			strb.append("1=" + scriptMasterEntity.getnMarketSegmentId() + "$7="
					+ scriptMasterEntity.getnToken() + "|");
		}
		return String.format(LLFC_REQUEST, strb.toString());
	}

	public static String encodeBestFive(String fivneate_err_mk_nMarket_Segment_ID, String fivneate_err_scr_token_number) {
		return String.format(BEST_FIVE, fivneate_err_mk_nMarket_Segment_ID, fivneate_err_scr_token_number);
	}

	public static String encodeOrderBook(String userId, String nExch,
			String book_type, String token) {
		// userId goes under 67=, while the watchlist builders put userId under 4=. The tag order
		// is set by the template and not by the parameter names.
		return String.format(ORDER_BOOK, userId, nExch, book_type, token);
	}


	public static String encodeOrderMessageRequest(String nCloudID, String user, String order_no, String lip) {
		// Values are placed by position: nCloudID under 67=, user under 396=, order_no under 397=
		// and lip under 4=.
		return String.format(ORDER_MESSAGES_REQUEST, nCloudID, user, order_no, lip);
	}

	public static String encodeTradeBook(String userId, String nExch, String book_type, String token) {
		return String.format(TRADE_BOOK, userId, nExch, book_type, token);
	}

	public static String encodeOrderRequest(String user, String ord_cloudId,
			String variety, String mcac_code, String instr_type,
			String operation, String scr_code, String segment_ID, String qty,
			String rate, String rej_flag, String book_loss_percentage,
			String profit_flag, String book_profit_percentage,
			String profit_price_gap, String profit_price_gap_percentage,
			String pre_open, String ext_order_type, String product_type,
			String validity_type, String validity_date, String order_rmks,
			String disc_qty, String mkt_pro_flag, String and_or_flag, String location_id) {


		// Values are placed strictly by position, so user lands under 1=, ord_cloudId under 4=,
		// qty under 35=, rate under 72= and location_id under 486=. Reordering or inserting a
		// parameter moves every later value to another tag.
		return String.format(ORDER_REQUEST, user, ord_cloudId, variety,
				mcac_code, instr_type, operation, scr_code, segment_ID, qty,
				rate, rej_flag, book_loss_percentage, profit_flag,
				book_profit_percentage, profit_price_gap,
				profit_price_gap_percentage, pre_open, ext_order_type,
				product_type, validity_type, validity_date, order_rmks,
				disc_qty, mkt_pro_flag,and_or_flag,location_id);

	}


	public static String encodeGetAnnounceementRequest(String tokenId, String exchange) {
		JSONObject jsonObject = new JSONObject();
		try {
			// org.json drops a key when its value is null, so a null tokenId or exchange leaves
			// that key out of the text instead of sending null.
			jsonObject.put("token", tokenId);
			jsonObject.put("exchange", exchange);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return jsonObject.toString();
	}

	public static String encodeGetAnnouncementRequest(String filter, String exchange, String count, String refCode, String fromDate, String toDate,String annDate,String type) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("filter", filter);
			jsonObject.put("exchange", exchange);
			// All eight values go in as strings under lowercase keys, so count is sent as JSON
			// text and not as a number.
			jsonObject.put("count", count);
			jsonObject.put("refcode", refCode);
			jsonObject.put("fromdate", fromDate);
			jsonObject.put("todate", toDate);
			jsonObject.put("anndate", annDate);
			jsonObject.put("type", type);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return jsonObject.toString();
	}

	public static String encodeSignUpRequest (String mobileNumber,String email,String userId,String deviceId) {

		JSONObject requestData = new JSONObject();
		try{
			// On a fresh object with distinct keys, accumulate acts like put. It would turn a
			// value into an array only if the same key were added twice.
			requestData.accumulate("mobile_no", mobileNumber);
			requestData.accumulate("email_id", email);
			requestData.accumulate("user_name", userId);
			requestData.accumulate("device_id", deviceId);
			// user_id is always sent empty, and the userId argument travels under user_name
			// instead.
			requestData.accumulate("user_id", "");
		} catch (JSONException e){
			e.printStackTrace();
		}

		return requestData.toString();
	}

	public static String encodeResendOtpRequest(String mobileNumber) {
		JSONObject requestData = new JSONObject();
		try{
			requestData.accumulate("mobile_no", mobileNumber);
		} catch (JSONException e){
			e.printStackTrace();
		}

		return requestData.toString();
	}

	public static String encodeForgotPasswordRequest(String userID, String emailID,
                                                     String mobileNumber) {
		JSONObject requestData = new JSONObject();
		try{
			requestData.accumulate("user_id", userID);
			// Only user_id, email_id and mobile_no come from the caller. The other seven keys
			// carry fixed values.
			requestData.accumulate("group_id", "EAST");
			requestData.accumulate("secret_question_code", "0");
			requestData.accumulate("secret_answer", "");
			requestData.accumulate("email_id", emailID);
			requestData.accumulate("flag", "0");
			requestData.accumulate("client_ip_add", "");
			requestData.accumulate("client_mac_add", "");
			requestData.accumulate("mobile_no", mobileNumber);
			requestData.accumulate("pan_no", "");
		} catch (JSONException e){
			e.printStackTrace();
		}

		return requestData.toString();
	}

	public static String encodeForgotUserIdRequest(String panNumber, String dob) {
		JSONObject requestData = new JSONObject();
		try{
			requestData.accumulate("pan_no", panNumber);
			requestData.accumulate("dob", dob);
		} catch (JSONException e){
			e.printStackTrace();
		}

		return requestData.toString();
	}

	public static String encodeVerifyNumberRequest(String mobile_number, String otp) {
		JSONObject requestData = new JSONObject();
		try{
			requestData.accumulate("mobile_no", mobile_number);
			requestData.accumulate("otp", otp);
		} catch (JSONException e){
			e.printStackTrace();
		}

		return requestData.toString();
	}

	public static String encodeFundsViewRequest(String userID, String groupID, String periodicity,
                                                String sessionID, String dealerId) {
		JSONObject requestData = new JSONObject();
		// The replaceAll below runs inside this try, so a null groupID causes a
		// NullPointerException that is caught, and the method returns {} instead of throwing,
		// unlike encodeNetPosition and encodeStock.
		try {
			// return value unused; the group id is sent as given
            groupID.replaceAll("\\s+"," ");
			requestData.put("user_id", userID);
			requestData.put("group_id", groupID);
			requestData.put("periodicity", periodicity);
			requestData.put("session_id", sessionID);
			requestData.put("dealer_id", dealerId);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return requestData.toString();
	}

    public static String encodeNetPosition(String userID, String groupID, String sessionID,
                                           String position, String productType,
                                           String netPositionDetails, String marketSegmentID,
                                           String securityCode, String filler){
        // Here the replaceAll sits outside any try, so a null groupID throws NullPointerException
        // to the caller before any JSON is built.
        // return value unused; the group id is sent as given
        groupID.replaceAll("\\s+"," ");

        JSONObject requestData = new JSONObject();
        try{
            requestData.accumulate("user_id", userID);
            requestData.accumulate("group_id", groupID);
            requestData.accumulate("session_id", sessionID);
            requestData.accumulate("position", position);
            requestData.accumulate("product_type", productType);
            requestData.accumulate("net_position_details", netPositionDetails);
            requestData.accumulate("market_segment_id", marketSegmentID);
            requestData.accumulate("security_code", securityCode);
            requestData.accumulate("filler", filler);
        } catch (JSONException e){
            e.printStackTrace();
        }
        return requestData.toString();
    }

    public static String encodeStock(String userID, String groupID, String sessionID,
                                     String marketSegmentID, String symbol, String iSINCode,
                                     String value, String filler){
        // As in encodeNetPosition, a null groupID throws to the caller before any JSON is built.
        // return value unused; the group id is sent as given
        groupID.replaceAll("\\s+"," ");

        JSONObject requestData = new JSONObject();
        try{
            requestData.accumulate("user_id", userID);
            requestData.accumulate("group_id", groupID);
            requestData.accumulate("session_id", sessionID);
            requestData.accumulate("market_segment_id", marketSegmentID);
            requestData.accumulate("symbol", symbol);
            requestData.accumulate("ISINcode", iSINCode);
            requestData.accumulate("value", value);
            requestData.accumulate("filler", filler);
        } catch (JSONException e){
            e.printStackTrace();
        }
        return requestData.toString();
    }

	public static String encodeMarginRequest(String user_id, String segment, String sessionId) {
		JSONObject requestData = new JSONObject();
		try{
			requestData.put("user_id", user_id);
			// JSON keys are case-sensitive, so Segment with a capital S is a different key from
			// segment.
			requestData.put("Segment", segment);
			requestData.put("session_id", sessionId);
		} catch (Exception e){
			e.printStackTrace();
		}

		return requestData.toString();
	}

	public static String encodeLLFCTopGainRequest(List<TopGainLossEntity> list) {
		StringBuffer strb = new StringBuffer();
		// Same pair format as encodeLLFCRequest, read from getSegId and getGlToken. A null list
		// throws to the caller.
		for (TopGainLossEntity topGainLossEntity : list) {
			strb.append("1=" + topGainLossEntity.getSegId() + "$7="
					+ topGainLossEntity.getGlToken() + "|");
		}
		return String.format(LLFC_REQUEST, strb.toString());
	}

	public static String encodeLLFCMarketTopGainRequest(List<Object> list) {
		StringBuffer strb = new StringBuffer();
		// The loop sits inside a try that catches Exception, so a null list is caught and the
		// method still returns the bare 63=FIX3.0|64=206|230=1. Items that are neither
		// MarketEntity nor TopGainLossEntity add nothing.
		try {
			for (Object item : list) {
				if (item instanceof MarketEntity) {
					MarketEntity marketEntity = (MarketEntity) item;
					strb.append("1=" + marketEntity.getMarketSegmentId() + "$7="
							+ marketEntity.getMarketToken() + "|");
				}
				if (item instanceof TopGainLossEntity) {
					TopGainLossEntity topGainLossEntity = (TopGainLossEntity) item;
					strb.append("1=" + topGainLossEntity.getSegId() + "$7="
							+ topGainLossEntity.getGlToken() + "|");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return String.format(LLFC_REQUEST, strb.toString());
	}

	public static String encodeLLFCOrderBookRequest(List<OrderEntity> list) {
		StringBuffer strb = new StringBuffer();
		// Pairs are read from getnMarketSegmentId and getsToken, so the wire order follows the
		// order book list.
		for (OrderEntity orderEntity : list) {
			strb.append("1=" + orderEntity.getnMarketSegmentId() + "$7="
					+ orderEntity.getsToken() + "|");
		}
		return String.format(LLFC_REQUEST, strb.toString());
	}

	public static String encodeLLFCNetPositionRequest (List<NetPositionEntity> list) {
		StringBuffer strb = new StringBuffer();
		// NetPositionEntity supplies the pair through getSegmentId and getTokenNumber, and a null
		// list throws NullPointerException.
		for (NetPositionEntity positionEntity : list) {
			strb.append("1=" + positionEntity.getSegmentId() + "$7="
					+ positionEntity.getTokenNumber() + "|");
		}
		return String.format(LLFC_REQUEST, strb.toString());
	}

    public static String encodeLLFCStockRequest (List<StockEntity> list) {
        StringBuffer strb = new StringBuffer();
        // StockEntity uses the same getter names as NetPositionEntity, and the pair format matches
        // the other LLFC builders.
        for (StockEntity positionEntity : list) {
            strb.append("1=" + positionEntity.getSegmentId() + "$7="
                    + positionEntity.getTokenNumber() + "|");
        }
        return String.format(LLFC_REQUEST, strb.toString());
    }

	public static String encodeTopGLEquity(int count, boolean isGain, String exch,
                                           String index_code) {
		JSONObject requestData = new JSONObject();
		try{
			// count is put as an int, so it appears as a JSON number, while
			// encodeGetAnnouncementRequest sends its count as text.
			requestData.put("count", count);
			// true sends flag G and false sends L, so the same method serves both the gainers list
			// and the losers list.
			if (isGain){
				requestData.put("flag", "G");
			} else {
				requestData.put("flag", "L");
			}
			requestData.put("exchange", exch);
			requestData.put("index_code", index_code);
		} catch (JSONException e){
			e.printStackTrace();
		}

		return requestData.toString();
	}

	public static String encodeTopGLCommodity(boolean isGain, String exch, String
			index_code) {
		JSONObject requestData = new JSONObject();
		try{
			if (isGain){
				requestData.put("flag", "G");
			} else {
				requestData.put("flag", "L");
			}
			// This builder names the exchange key XChange, while encodeTopGLEquity uses exchange.
			// Keys must match in spelling and case.
			requestData.put("XChange", exch);
			requestData.put("index_code", index_code);
		} catch (JSONException e){
			e.printStackTrace();
		}

		return requestData.toString();
	}

	public static String encodeTopGLDerivativCurr(boolean isGain, String
			index_code) {
		// No exchange key is sent at all. Only the G or L flag and index_code make up this
		// request.
		JSONObject requestData = new JSONObject();
		try{
			if (isGain){
				requestData.put("flag", "G");
			} else {
				requestData.put("flag", "L");
			}
			requestData.put("index_code", index_code);
		} catch (JSONException e){
			e.printStackTrace();
		}

		return requestData.toString();
	}

	public static String encodeLLFCMarketRequest(List<MarketEntity> list) {
		StringBuffer strb = new StringBuffer();
		// Reads getMarketSegmentId and getMarketToken, and each pair ends with the pipe the
		// template needs.
		for (MarketEntity marketEntity : list) {
			strb.append("1=" + marketEntity.getMarketSegmentId() + "$7="
					+ marketEntity.getMarketToken()
					+ "|");
		}
		return String.format(LLFC_REQUEST, strb.toString());
	}

	public static String encodeTradeHistoryRequest(String user_code, String s_id, String corp_code,
                                                   String xchange_code, String financial_year,
                                                   String start_date, String end_date,
                                                   String angle_select, String particular_xchange,
                                                   String entire_book_type, String book_type_code) {
		JSONObject requestData = new JSONObject();
		try{
			// The datastring comes from financial_year through CgUtils before any other key is
			// put. If that call throws, the catch leaves the object empty and {} is returned.
			requestData.put(Dictionary.DATASTRING, CgUtils.getTradeClientInfoDataStringForYearRange(financial_year));
			requestData.put(Dictionary.FINANCIAL_YEAR, financial_year);
			requestData.put(Dictionary.FIRMNUMBER, corp_code);
			requestData.put(Dictionary.CLIENT_CODE, user_code);
			requestData.put(Dictionary.PERTICULAR_EXCHANGE, particular_xchange);
			requestData.put(Dictionary.EXCHANGE_CODE, xchange_code);
			requestData.put(Dictionary.ENTIRE_BOOK_TYPE, entire_book_type);
			requestData.put(Dictionary.BOOK_TYPE_CODE, book_type_code);
			// The settle range is fixed at 0 to 9999999 here and is not taken from the caller.
			requestData.put(Dictionary.START_SETTLE, "0");
			requestData.put(Dictionary.END_SETTLE, "9999999");
			requestData.put(Dictionary.START_DATE, start_date);
			requestData.put(Dictionary.END_DATE, end_date);
			requestData.put(Dictionary.ANGLE_SELECTION, angle_select);
			requestData.put(Dictionary.SUBSTRING, "");
			// The transaction type is fixed at ALL, and the substring, additional filter and error
			// message entries are sent empty.
			requestData.put(Dictionary.TRANSACTIONTYPE, "ALL");
			requestData.put(Dictionary.ADDITIONALFILTER, "");
			requestData.put(Dictionary.ERROR_MSG, "");
			requestData.put("session_id", s_id);

		} catch (Exception e){
			e.printStackTrace();
		}

		return requestData.toString();
	}

	public static String encodeContractNoteReportRequest(String user_code, String s_id,
                                                         String corp_code, String xchange_code, String
			financial_year, String book_type_code) {
		JSONObject requestData = new JSONObject();
		try{
			requestData.put("session_id", s_id);
			requestData.put(Dictionary.DATASTRING, CgUtils.getTradeClientInfoDataStringForYearRange(financial_year));
			requestData.put(Dictionary.FINANCIAL_YEAR, financial_year);
			requestData.put(Dictionary.FIRMNUMBER, corp_code);
			requestData.put(Dictionary.CLIENT_CODE, user_code);
			// Exchange, book type, settle number and contract number come from the shared
			// CgUtils.settlementEntity, which must be set before this call. If it is null, the
			// caught NullPointerException leaves only the five keys already put.
			requestData.put(Dictionary.EXCHANGE_CODE, CgUtils.settlementEntity.getExChCode());
			requestData.put(Dictionary.BOOK_TYPE_CODE, CgUtils.settlementEntity.getGroupCode());
			requestData.put(Dictionary.SETTLE_NO, CgUtils.settlementEntity.getvAllan());
			requestData.put(Dictionary.CONTRACT_NO, CgUtils.settlementEntity.getContractNo());

		} catch (Exception e){
			e.printStackTrace();
		}

		return requestData.toString();
	}

	public static String encodeLedgerReportRequest(String corp_code, String financial_year,
                                                   String colFromDate, String colToDate,
                                                   String user_code, String startAmt,
                                                   String colFromTime, String particular_xchange,
                                                   String xchange_code,
                                                   String colSubstring, String colSessionId, String tcLedgercheck) {
		JSONObject requestData = new JSONObject();
		try{
			requestData.put(Dictionary.DATASTRING, CgUtils.getTradeClientInfoDataStringForYearRange(financial_year));
			requestData.put(Dictionary.FIRMNUMBER, corp_code);
			requestData.put(Dictionary.FINANCIAL_YEAR, financial_year);
			requestData.put(Dictionary.START_DATE, colFromDate);
			requestData.put(Dictionary.END_DATE, colToDate);
			requestData.put(Dictionary.CLIENT_CODE, user_code);
			// Values land under keys that do not echo their parameter names: startAmt under
			// MARGIN_CODE, colFromTime under IGNORE_START_DATE and colSubstring under ERROR_MSG.
			// tcLedgercheck uses a literal key and not a Dictionary constant.
			requestData.put(Dictionary.MARGIN_CODE, startAmt);
			requestData.put(Dictionary.IGNORE_START_DATE, colFromTime);
			requestData.put(Dictionary.PERTICULAR_EXCHANGE, particular_xchange);
			requestData.put(Dictionary.EXCHANGE_CODE, xchange_code);
			requestData.put(Dictionary.ERROR_MSG, colSubstring);
			requestData.put("session_id", colSessionId);
			requestData.put("tcLedgercheck", tcLedgercheck);
		} catch (Exception e){
			e.printStackTrace();
		}

		return requestData.toString();
	}

	public static String encodeSettlementReportRequest(String user_code, String s_id,
                                                       String corp_code, String startDate, String
			financial_year) {
		JSONObject requestData = new JSONObject();
		try{
			requestData.put(Dictionary.DATASTRING, CgUtils.getTradeClientInfoDataStringForYearRange(financial_year));
			requestData.put(Dictionary.FINANCIAL_YEAR, financial_year);
			requestData.put(Dictionary.FIRMNUMBER, corp_code);
			requestData.put(Dictionary.CLIENT_CODE, user_code);
			// Only a start date is sent, with no end date, and the error message entry is always
			// empty.
			requestData.put(Dictionary.START_DATE, startDate);
			requestData.put(Dictionary.ERROR_MSG, "");
			requestData.put("session_id", s_id);
		} catch (Exception e){
			e.printStackTrace();
		}

		return requestData.toString();
	}

	public static String encodeCollateralHoldingsRequest(String corp_code, String financialDropdown,
                                                         String user_code, String colSubstring,
                                                         String poaDate, String colSubstring2,
                                                         String colSubstring3) {
		JSONObject requestData = new JSONObject();
		try{
			// The USERNAME and PASSWORD entries are fixed literals and not arguments. Unlike the
			// other report builders, this one puts no session_id.
			requestData.put(Dictionary.USERNAME, "UnifiedUser");
			requestData.put(Dictionary.PASSWORD, "SERVICE_PASSWORD_PLACEHOLDER");
			requestData.put(Dictionary.DATASTRING, CgUtils.getTradeClientInfoDataStringForYearRange(financialDropdown));
			requestData.put(Dictionary.FIRMNUMBER, corp_code);
			requestData.put(Dictionary.FINANCIAL_YEAR, financialDropdown);
			requestData.put(Dictionary.CLIENT_CODE, user_code);
			requestData.put(Dictionary.IGNORE_FIRM_NUM, colSubstring);
			requestData.put(Dictionary.POA_DATE, poaDate);
			requestData.put(Dictionary.FIRM_FILTER, colSubstring2);
			requestData.put(Dictionary.ERROR_MSG, colSubstring3);
		} catch (Exception e){
			e.printStackTrace();
		}

		return requestData.toString();
	}

	public static String encodeTradingAccountInfo(String user_code, String s_id,String
			strSelFirmCode, String financialYear, String userId, String
			substring) {
		JSONObject requestData = new JSONObject();
		try{
			// Keys here are literal strings and not Dictionary constants. user_code goes under
			// user_name, s_id under password and userId under client_code.
			requestData.accumulate("user_name", user_code);
			requestData.accumulate("password", s_id);
			requestData.accumulate("datastring", CgUtils.getTradeClientInfoDataStringForYearRange(financialYear));
			requestData.accumulate("firm_number", strSelFirmCode);
			requestData.accumulate("financial_year", financialYear);
			requestData.accumulate("client_code", userId);
			requestData.accumulate("error_msg", substring);
		} catch (JSONException e){
			e.printStackTrace();
		}

		return requestData.toString();
	}

	public static String encodeGetNewsRequest(String colToken) {
		JSONObject requestData = new JSONObject();
		try{
			requestData.put("token", colToken);
			// sector is always the fixed text SECTOR, so only the token varies between calls.
			requestData.put("sector","SECTOR");
		} catch (Exception e){
			e.printStackTrace();
		}

		return requestData.toString();
	}

	public static String encodeGetResearchRequest(String colType, String colToken, String comboBox, String comboBox2) {
		JSONObject requestData = new JSONObject();
		try{
			requestData.put("reporttype", colType);
			requestData.put("cocode", colToken);
			// The two combo-box values become the date range, fromdate first and todate second.
			requestData.put("fromdate", comboBox);
			requestData.put("todate", comboBox2);
		} catch (Exception e){
			e.printStackTrace();
		}

		return requestData.toString();
	}

	public static String encodeGetNewsRequestNew(String regioid, String flag,
                                                 String colToken, String comboBox, String colType,
                                                 String comboBox2, String comboBox3,
                                                 String colSummary, String colSymbol,  String colReuters_code ) {

		JSONObject requestData = new JSONObject();
		try{
			// Values are placed by position and not by name: colToken goes under count, comboBox
			// under section, colType under subsection, colSummary under newsId, colSymbol under
			// refcode and colReuters_code under type.
			requestData.put("market", regioid);
			requestData.put("flag", flag);
			requestData.put("count", colToken);
			requestData.put("section", comboBox);
			requestData.put("subsection", colType);
			requestData.put("fromdate", comboBox2);
			requestData.put("todate", comboBox3);
			requestData.put("newsId", colSummary);
			requestData.put("refcode", colSymbol);
			requestData.put("type",colReuters_code);
		} catch (Exception e){
			e.printStackTrace();
		}

		return requestData.toString();
	}
}
