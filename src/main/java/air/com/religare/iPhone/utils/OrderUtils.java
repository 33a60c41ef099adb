/*
 * Static conversions between backend order codes and on-screen labels for product types, order
 * types, validity and instrument names. It also reformats expiry dates and computes an order value
 * from a CgOrder. The methods share no state. Some pairs work roughly as inverses, such as
 * getOrderTypeId and getRestOrderTypeCode, but fallbacks and many-to-one mappings mean a round
 * trip may not return the input.
 */
package air.com.religare.iPhone.utils;

import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrderUtils {

	/**
	 * Parses a ddMMMyyyy string with the US locale, so English month names parse whatever the
	 * device language, and rewrites it as yyyy-MM-dd. Any failure is logged, and the empty string
	 * is returned.
	 */
	public static String formatOrderExpiryDate(String date) {
		String format = "";
		try {
			SimpleDateFormat dfSource = new SimpleDateFormat("ddMMMyyyy", Locale.US);
			Date d = dfSource.parse(date);
			SimpleDateFormat dfFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
			format = dfFormat.format(d);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return format;
	}

	public static String getCodeForProductType(String productType, int orderType) {
		if (orderType == 3 || orderType == 1) {
			if (productType.contentEquals("DELIVERY"))
				return "D";
			else if (productType.contentEquals("INTRADAY"))
				return "I";
			else if (productType.contentEquals("MTF"))
				return "MF";
			return "D";
		} else {
			if (productType.contentEquals("DELIVERY"))
				return "CF";
			else if (productType.contentEquals("INTRADAY"))
				return "I";
			else
				return "CF";
		}
	}

	/**
	 * Exact, case-sensitive match on the trimmed name. Unmatched codes come back trimmed but
	 * otherwise unchanged. Both "" and "0" give Equities, and a null name throws.
	 */
	public static String getInstrumentTypeByName(String name) {
		String instrument = name.trim();
		switch (instrument) {
			case "OPTCUR":
				instrument = "Currency Options";
				break;
			case "OPTFUT":
				instrument = "MCX Options";
				break;
			case "OPTIDX":
				instrument = "Index Options";
				break;
			case "OPTSTK":
				instrument = "Stock Options";
				break;
			case "FUTCUR":
			case "FUTIRC":
			case "FUTIRD":
			case "FUTIRT":
				instrument = "Currency Futures";
				break;
			case "UNDCUR":
			case "UNDIRD":
			case "UNDIRT":
			case "INDEX":
				instrument = "Currency Underlying";
				break;
			case "FUTCOM":
			case "COMDTY":
				instrument = "Commodity Futures";
				break;
			case "FUTIDX":
				instrument = "Index futures";
				break;
			case "FUTSTK":
				instrument = "Stock Futures";
				break;
			case "UNDINT":
			case "FUTINT":
				instrument = "Interest Underlying";
				break;
			case "1":
				instrument = "Preference Shares";
				break;
			case "2":
				instrument = "Debentures";
				break;
			case "3":
				instrument = "Warrants";
				break;
			case "4":
				instrument = "Miscellaneous";
				break;
			case "0":
			case "":
				instrument = "Equities";
				break;
		}
		return instrument;
	}

	/**
	 * Only 1 is a buy; every other value, including 0, is reported as a sell.
	 */
	public static String getOrderBuySell(int buySell) {
		String bs;
		if (buySell == 1) {
			bs = "BUY ORDER";
		} else {
			bs = "SELL ORDER";
		}
		return bs;
	}

	/**
	 * Spaced and unspaced CARRY FORWARD spellings both give CF. INTRADAY AMO shares AM with MARGIN
	 * AMO, and CARRY FORWARD AMO shares AD with DELIVERY AMO. Unknown labels give D.
	 */
	public static String getOrderForCode(String productType) {
		String orderFor = "";
		if (productType.contentEquals("MARGIN")) {
			orderFor = "M";
		} else if (productType.contentEquals("INTRADAY")) {
			orderFor = "I";
		} else if (productType.contentEquals("DELIVERY")) {
			orderFor = "D";
		} else if (productType.contentEquals("CARRY FORWARD") || productType.contentEquals("CARRYFORWARD")) {
			orderFor = "CF";
		} else if (productType.contentEquals("TRADESMART")) {
			orderFor = "B";
		} else if (productType.contentEquals("TRADESAFE")) {
			orderFor = "C";
		} else if (productType.contentEquals("MTF")) {
			orderFor = "MF";
		} else if (productType.contentEquals("MARGIN PLUS")) {
			orderFor = "MP";
		} else if (productType.contentEquals("MARGIN AMO")) {
			orderFor = "AM";
		} else if (productType.contentEquals("DELIVERY AMO")) {
			orderFor = "AD";
		}
		else if (productType.contentEquals("INTRADAY AMO")) {
			orderFor = "AM";
		} else if (productType.contentEquals("CARRY FORWARD AMO") || productType.contentEquals("CARRYFORWARD AMO")) {
			orderFor = "AD";
		}
		else {
			orderFor = "D";
		}
		return orderFor;
	}


	public static String getOrderForStringFromCode(String productType) {
		String orderFor = "";
		if (productType != null && !TextUtils.isEmpty(productType)) {
			if (productType.contentEquals("M")) {
				orderFor = "INTRADAY";
			} else if (productType.contentEquals("I")) {
				orderFor = "INTRADAY";
			} else if (productType.contentEquals("D")) {
				orderFor = "DELIVERY";
			} else if (productType.contentEquals("CF")) {
				orderFor = "CARRY FORWARD";
			} else if (productType.contentEquals("MF")) {
				orderFor = "MTF";
			} else if (productType.contentEquals("MP")) {
				orderFor = "MARGIN PLUS";
			} else if (productType.contentEquals("AM")) {
				orderFor = "MARGIN AMO";
			} else if (productType.contentEquals("AD")) {
				orderFor = "DELIVERY AMO";
			} else if (productType.contentEquals("B")) {
				orderFor = "TRADESMART";
			} else if (productType.contentEquals("C")) {
				orderFor = "TRADESAFE";
			} else {
				orderFor = "DELIVERY";
			}
		}
		return orderFor;
	}

	/**
	 * Any id outside 1 to 4 returns null.
	 */
	public static String getOrderType(int orderTypeId) {
		String type = null;
		if (orderTypeId == 1) {
			type = "LIMIT";
		} else if (orderTypeId == 2) {
			type = "MARKET";
		} else if (orderTypeId == 3) {
			type = "SL LIMIT";
		} else if (orderTypeId == 4) {
			type = "SL MARKET";
		}
		return type;
	}

	/**
	 * Any name other than the first three is treated as 4.
	 */
	public static int getOrderTypeCode(String name) {
		if (name.contentEquals("LIMIT")) {
			return 1;
		} else if (name.contentEquals("MARKET")) {
			return 2;
		} else if (name.contentEquals("SL LIMIT")) {
			return 3;
		} else {
			return 4;
		}
	}

	/**
	 * A null code defaults to 1, but an unrecognised non-null code defaults to 2.
	 */
	public static int getOrderTypeId(String orderType) {
		if (orderType == null) {
			return 1;
		}
		switch (orderType) {
			case "RL":
				return 1;
			case "RL-MKT":
				return 2;
			case "SL":
				return 3;
			case "SL-MKT":
				return 4;
			default:
				return 2;
		}
	}

	/**
	 * The formula depends on SID. For 5 and 6 the value is the P_NUM/P_DEN ratio × QTY × LT × OP.
	 * For 7 and 8, LT is dropped. For 11 to 14 it is QTY × OP × LT with no ratio, and any other
	 * SID gives QTY × OP. Example: SID 5, P_NUM 0, P_DEN 0, QTY 2, LT 100, OP 50 gives 1 × 2 × 100
	 * × 50 = 10000.
	 */
	public static float getOrderValue(CgOrder cgOrder) {
		double value = 0;
		try {
			// Non-positive parts become 1, which avoids dividing by zero and keeps a missing part
			// from zeroing the value.
			float p_num = cgOrder.P_NUM <= 0 ? 1 : cgOrder.P_NUM;
			float p_den = cgOrder.P_DEN <= 0 ? 1 : cgOrder.P_DEN;
			int lt = cgOrder.LT;
			double price = cgOrder.OP;
			int qty = cgOrder.QTY;

			switch (cgOrder.SID) {
				case 5:
				case 6:
					value = (p_num / p_den) * qty * lt * price;
					break;
				case 7:
				case 8:
					value = (p_num / p_den) * qty * price;
					break;
				case 11:
				case 12:
				case 13:
				case 14:
					value = qty * price * lt;
					break;
				default:
					value = qty * price;
					break;
			}
		} catch (Exception e) {
		}
		// Any exception above, such as from a null cgOrder, is swallowed, so the value stays 0.
		return (float) value;
	}

	public static String getOriginalProductTypeShort(String productType) {
		String shortStr = productType;
		if (productType.contentEquals("CF")) {
			shortStr = "D";
		} else if (productType.contentEquals("I")) {
			shortStr = "M";
		}
		return shortStr;
	}

	/**
	 * Types 1, 3 and 15 rename MARGIN to INTRADAY, and other types rename DELIVERY to CARRY
	 * FORWARD, both ignoring case. Null, empty and other labels are returned as given.
	 */
	public static String getProductType(String orderFor, int orderType) {
		String orderForString = orderFor;
		if (orderFor != null && !TextUtils.isEmpty(orderFor)) {
			if (orderType == 1 || orderType == 3 || orderType == 15) {
				if ("MARGIN".equalsIgnoreCase(orderFor)) {
					orderForString = "INTRADAY";
				} else {
					orderForString = orderFor;
				}
			} else {
				if ("DELIVERY".equalsIgnoreCase(orderFor)) {
					orderForString = "CARRY FORWARD";
				} else {
					orderForString = orderFor;
				}
			}
		}
		return orderForString;
	}

	/**
	 * Every id other than 1 to 3 maps to SL-MKT.
	 */
	public static String getRestOrderTypeCode(int orderTypeId) {
		String type = "RL";
		if (orderTypeId == 1) {
			type = "RL";
		} else if (orderTypeId == 2) {
			type = "RL-MKT";
		} else if (orderTypeId == 3) {
			type = "SL";
		} else {
			type = "SL-MKT";
		}
		return type;
	}

	/**
	 * Like getUIProductTypeFromCode, this folds AM into INTRADAY and AD into DELIVERY. Unlike it,
	 * CF becomes DELIVERY and only MF is recognised, as plain MTF. Null or empty input gives "",
	 * and other unknown codes give DELIVERY.
	 */
	public static String getRestProductTypeFromCode(String productType) {
		String orderFor = "";
		if (productType != null && !TextUtils.isEmpty(productType)) {
			if (productType.contentEquals("M")) {
				orderFor = "INTRADAY";
			} else if (productType.contentEquals("AM")) {
				orderFor = "INTRADAY";
			} else if (productType.contentEquals("I")) {
				orderFor = "INTRADAY";
			} else if (productType.contentEquals("D")) {
				orderFor = "DELIVERY";
			} else if (productType.contentEquals("AD")) {
				orderFor = "DELIVERY";
			} else if (productType.contentEquals("CF")) {
				orderFor = "DELIVERY";
			} else if (productType.contentEquals("MF")) {
				orderFor = "MTF";
			} else if (productType.contentEquals("B")) {
				orderFor = "BRACKET";
			} else if (productType.contentEquals("C")) {
				orderFor = "COVER";
			} else {
				orderFor = "DELIVERY";
			}
		}
		return orderFor;
	}

	/**
	 * Here CF keeps CARRY FORWARD, and both MTF and MF get the longer MTF label.
	 */
	public static String getUIProductTypeFromCode(String productType) {
		String orderFor = "";
		if (productType != null && !TextUtils.isEmpty(productType)) {
			if (productType.contentEquals("M")) {
				orderFor = "INTRADAY";
			} else if (productType.contentEquals("AM")) {
				orderFor = "INTRADAY";
			} else if (productType.contentEquals("I")) {
				orderFor = "INTRADAY";
			} else if (productType.contentEquals("D")) {
				orderFor = "DELIVERY";
			} else if (productType.contentEquals("AD")) {
				orderFor = "DELIVERY";
			} else if (productType.contentEquals("CF")) {
				orderFor = "CARRY FORWARD";
			} else if (productType.contentEquals("MTF") || productType.contentEquals("MF")) {
				orderFor = "BUY NOW PAY LATER (MTF)";
			} else if (productType.contentEquals("B")) {
				orderFor = "BRACKET";
			} else if (productType.contentEquals("C")) {
				orderFor = "COVER";
			} else {
				orderFor = "DELIVERY";
			}
		}
		return orderFor;
	}

	/**
	 * DAY, EOSESS and unknown names all return 1, so the id alone cannot tell them apart.
	 */
	public static int getValidityIdByName(String name) {
		if (name.contentEquals("DAY")) {
			return 1;
		} else if (name.contentEquals("IOC")) {
			return 4;
		} else if (name.contentEquals("EOSESS")) {
			return 1;
		} else if (name.contentEquals("EOTODY")) {
			return 22;
		} else if (name.contentEquals("EOS")) {
			return 5;
		} else if (name.contentEquals("GTD")) {
			return 2;
		} else if (name.contentEquals("GTC")) {
			return 3;
		} else {
			return 1;
		}
	}

	/**
	 * A name is returned only if validityNames lists it. For id 1, DAY wins and EOSESS is used
	 * only when DAY is absent. With no match the result is DAY, even if unlisted.
	 */
	public static String getValidityNameById(int id, List<String> validityNames) {
		if (id == 1 && validityNames.contains("DAY")) {
			return "DAY";
		} else if (id == 4 && validityNames.contains("IOC")) {
			return "IOC";
		} else if (id == 1 && validityNames.contains("EOSESS")) {
			return "EOSESS";
		} else if (id == 22 && validityNames.contains("EOTODY")) {
			return "EOTODY";
		} else if (id == 5 && validityNames.contains("EOS")) {
			return "EOS";
		} else if (id == 2 && validityNames.contains("GTD")) {
			return "GTD";
		} else if (id == 3 && validityNames.contains("GTC")) {
			return "GTC";
		} else {
			return "DAY";
		}
	}

	/**
	 * Order type 3 has its own table: 1 is EOSESS, 22 EOTODY, 2 GTD, 4 IOC, and others, including
	 * 3 and 5, DAY. Other order types use the switch, and unmatched ids fall through to DAY.
	 */
	public static String getValidityNameByValue(int orderType, String validityId) {
		try {
			// A null or non-numeric validityId makes parseInt throw; the exception is logged and
			// DAY is returned.
			int id = Integer.parseInt(validityId);
			if (orderType == 3) {
				if (id == 1)
					return "EOSESS";
				else if (id == 22)
					return "EOTODY";
				if (id == 2)
					return "GTD";
				if (id == 4)
					return "IOC";
				else
					return "DAY";
			}
			switch (id) {
				case 1:
					return "DAY";
				case 2:
					return "GTD";
				case 3:
					return "GTC";
				case 4:
					return "IOC";
				case 5:
					return "EOS";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "DAY";
	}

}
