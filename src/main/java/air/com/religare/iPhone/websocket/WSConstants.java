/*
 * Turns pipe-separated tag=value feed strings into scrip objects, and holds the numeric codes for
 * message types and screens. Each parse method splits on "|", then splits each field on "=", and
 * copies known numeric tags into a CgScrip, CgScripDetail or CgIndices. Any exception is printed
 * and swallowed, so the caller can get back a partly filled object. parseGetQuoteData also scales
 * prices by tag 399 and cuts the buy and sell depth sections out of the raw string, passing each
 * through getBuySellData and validateBuySellData. No method keeps state between calls.
 */
package air.com.religare.iPhone.websocket;

import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.cloudganga.login.CgIndices;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;

import java.util.ArrayList;
import java.util.List;

public class WSConstants {

	/**
	 * These fragments use the same pipe-separated tag=value form that the parse methods read;
	 * subscribe and unsubscribe differ only in the value of tag 230.
	 */
	static String PREFIX = "63=FIX3.0|4=1000|64=";
	static String POST_SUB = "230=1";
	static String POST_UNSUB = "230=2";
	/**
	 * The field is public and not final, so any other code can replace the address at run time.
	 */
	public static String WS_URL_DEFAULT = "wss://ws.broker.example";

    /* Message type codes for requests sent to the server and the responses it returns */
	public interface WS_REQUEST_TYPE
	{
		public static final int		sendLoginRequest			= 101;
		public static final int 	ResponseLogin 				= 102;
		public static final int		SubscribeTouchLine 			= 206;
		public static final int 	ResponseTouchLine 			= 209;
		public static final int		SubscribeSnapQuote 			= 127;
		public static final int 	ResponseSnapQuote 			= 128;
		public static final int		SubscribeCompactMarketWatch = 347;
		public static final int 	ResponseCompactMarketWatch 	= 348;
	}

	public interface WS_SCREEN_CODES
	{
		public static final int BASE_CLASS = 0;

		public static final int GET_QUOTES = 1;

		public static final int ORDER_PLACEMENT = 2;

		public static final int ORDER_CONFIRMATION = 3;

		public static final int RECENTLY_VIEWED_WATCHLIST = 4;

		public static final int RESEARCH_FAV_WATCHLIST = 5;

		public static final int PREDEFINED_WATCHLIST = 6;

		public static final int MY_WATCHLIST = 7;

		public static final int HOLDINGS = 8;

		public static final int NET_POSITIONS = 9;

		public static final int NON_POA_HOLDINGS = 10;

		public static final int INDEX_CONSTITUENTS = 11;

		public static final int OVERVIEW_INDEX = 12;

		public static final int TRADING_ORDER = 13;

		public static final int PORTFOLIO = 14;

		public static final int EQUITY_INDEX = 15;

		public static final int INDEX_DETAIL = 16;

		public static final int MY_WATCHLIST_INDEX = 17;

		public static final int PRE_DEFINED_WATCHLIST_INDEX = 18;

		public static final int RECENTLY_VIEWED_WATCHLIST_INDEX = 19;

		public static final int RESEARCH_FAV_WATCHLIST_INDEX = 20;

		public static final int MARKET_MOVER = 21;

		public static final int INVEST_IDEAS = 22;

		public static final int PORTFOLIO_DASHBOARD = 23;

		public static final int PORTFOLIO_TRANSACTION = 24;

		public static final int GQ_FUTURE = 25;

		public static final int GQ_UTOKEN = 26;

		public static final int GQ_OPTION_CHAIN_DETAILS = 27;

		public static final int GQ_OPTION_CALL_PUT = 28;

		public static final int PORTFOLIO_GAIN_LOSS = 29;

		public static final int POSITION_SQUARE = 30;

		public static final int GTD_ORDER = 30;

		public static final int RESEARCH_DASHBOARD = 31;
	}

	/* Builds one "tag14|tag12|tag37" entry per depth level found in the segment */
	public static String[] getBuySellData(String POF)
    {
        String SP = "\\|";
        String NS = "\\$";
        List<String>list = new ArrayList<String>();
        String[] vals = POF.split(SP);
        String EL = " ";String PL = null; String QL = null ; String OL = null;
        // The loop starts at index 1 to skip the first field, the side marker such as "11=1" that
        // parseGetQuoteData leaves at the head of the segment. For example,
        // "11=1|14=5$12=24505$37=2" yields the single entry "5|24505|2".
        for(int i=1; i<vals.length; i++)
        {
            if(vals[i].equals("")) {continue;}
            // Within a field, tags are separated by "$". PL, QL and OL carry over between fields,
            // so one level can be spread over several fields, and a tag repeated before the level
            // completes replaces the earlier value.
            String[] val = vals[i].split(NS);

            for(int j=0; j<val.length; j++)
            {
                if(val[j].equals("")) {continue;}
                String PSW = val[j].trim();
                String[] PL0 = PSW.split("=");
                switch (PL0[0])
                {
                    // EL has length 1, so PL0[EL.length()] is the value after "=".
                    case "12":PL = PL0[EL.length()];break;
                    case "14":OL = PL0[EL.length()];break;
                    case "37":QL = PL0[EL.length()];break;
                }
            }
            // An entry is emitted only once tags 14, 12 and 37 have all been seen. OL, PL and QL
            // are cleared for the next level.
            if(OL!=null && PL != null && QL != null )
            {
                list.add(OL + "|" + PL + "|" + QL);
                OL = null;
                PL = null;
                QL = null;
            }
        }

        return list.toArray(new String[list.size()]);
    }

	/**
	 * Tag 74 sets both LTT and LUT, and unlisted tags are ignored. A parse failure on any field
	 * ends the loop through the catch, leaving every later tag unset.
	 */
	public static CgScrip parseCompactFeedData(String POF)
	{
		String SP = "\\|";
		CgScrip gfd = new CgScrip();
		try
		{
			String SKD = POF;
			String[] vals = SKD.split(SP);
			for(String val : vals)
			{
				if(val.equals(""))
				{
					continue;
				}
				String PSW = val.trim();
				String[] PL = PSW.split("=");
				switch(PL[0])
				{
				case "1": gfd.SID = Integer.parseInt(PL[1]);				break;
				case "7": gfd.TN = Integer.parseInt(PL[1]);				break;	
				case "8": gfd.LTP = Float.parseFloat((PL[1]));				break;
				case "74": gfd.LTT = gfd.LUT = PL[1];						break;
				case "76": gfd.OPC = Float.parseFloat(PL[1]);				break;
				case "79": gfd.VOL = Float.parseFloat(PL[1]);				break;
				case "88": gfd.OI = Float.parseFloat(PL[1]);				break;
				case "250":gfd.PC = Float.parseFloat(PL[1]);				break;
				case "399":gfd.DL = Integer.parseInt(PL[1]);				break;
				case "465": gfd.POI = Float.parseFloat(PL[1]);				break;
				}
			}
			// A zero LTP, whether tag 8 was missing or sent as 0, falls back to OPC.
			if(gfd.LTP == 0 )
			{
				gfd.LTP = gfd.OPC;
			}
			// KEY joins SID and TN with a hyphen, so SID 2885 and TN 1 give "2885-1"; both values
			// are then read back from the key.
			gfd.KEY = gfd.SID+"-"+ gfd.TN;
			String[] dataVal = gfd.KEY.split("-");
			gfd.SID = Integer.parseInt(dataVal[0]);
			gfd.TN = Integer.parseInt(dataVal[1]);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return gfd;
	}

	/**
	 * Tag 81 has its own try, so a bad TBQ value is logged and parsing continues. A failure on any
	 * other tag aborts through the outer catch and leaves later fields unset.
	 */
	public static CgScripDetail parseGetQuoteData(String POF)
	{
		String SP = "\\|";
		CgScripDetail fD = new CgScripDetail();
		try
		{
			String SKD = POF;
			String[] vals = SKD.split(SP);
			for(String val : vals)
			{
				if(val.equals(""))
				{
					continue;
				}
				String PSW = val.trim();
				// A depth field such as "14=5$12=24505$37=2" splits to a first element "14", which
				// matches no case here, so depth data is ignored in this loop.
				String[] PL = PSW.split("=");
				switch(PL[0])
				{
				case "1": fD.SID = Integer.parseInt(PL[1]);				break;
				case "7": fD.TN = Integer.parseInt(PL[1]);				break;	
				case "8": fD.LTP = Float.parseFloat((PL[1]));			break;
				case "54": fD.CP = Float.parseFloat(PL[1]);				break;
				case "74": fD.LUT = PL[1];								break;
				case "75": fD.OP = Float.parseFloat(PL[1]);				break;
				case "76": fD.OPC = Float.parseFloat(PL[1]);			break;
				case "77": fD.DHP = Float.parseFloat(PL[1]);			break;
				case "78": fD.DLP = Float.parseFloat(PL[1]);			break;
				case "79": fD.VOL = Integer.parseInt(PL[1]);			break;
				case "80": fD.ATP = Float.parseFloat(PL[1]);			break;
				case "88": fD.OI = Float.parseFloat(PL[1]);				break;
				case "93": fD.H52 = Float.parseFloat(PL[1]);			break;
				case "94": fD.L52 = Float.parseFloat(PL[1]);			break;
				case "250":fD.PC = Float.parseFloat(PL[1]);				break;
				case "393":fD.CV = Float.parseFloat(PL[1]);				break;
				case "380": {
								// Tag 380 holds two numbers joined by "-"; for example,
								// "98.5-120.3" gives LCL 98.5 and UCL 120.3.
								String[] CPN = PL[1].split("-");
								fD.LCL = Float.parseFloat(CPN[0]);
								fD.UCL = Float.parseFloat(CPN[1]);					break;
							}
				case "399":fD.DL = Integer.parseInt(PL[1]);				break;
				case "73": fD.LTT = PL[1];								break;
				case "81": try{
								fD.TBQ = Long.parseLong(PL[1]);
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
							break;
				case "82": fD.TSQ = Long.parseLong(PL[1]);				break;

				}
			}

			fD.KEY = fD.SID+"-"+ fD.TN;
			// The OPC fallback happens before scaling, so a substituted LTP is divided by DL just
			// like a received one.
			if(fD.LTP == 0 )
			{
				fD.LTP = fD.OPC;
			}

			// Price fields are divided by DL; for example, LTP 245050 with DL 100 becomes 2450.5.
			// OPC, CP, CV and the limits stay unscaled. The division is floating-point, so a DL of
			// 0 gives Infinity or NaN rather than throwing.
			fD.LTP = fD.LTP / fD.DL; fD.OP = fD.OP / fD.DL; fD.PC = fD.PC / fD.DL;
			fD.DHP = fD.DHP / fD.DL; fD.DLP = fD.DLP / fD.DL; fD.ATP = fD.ATP / fD.DL;
			fD.H52 = fD.H52 / fD.DL; fD.L52 = fD.L52 / fD.DL;

			// Depth is read only when both side markers appear. The buy segment runs from "11=1|"
			// up to "|11=2", and the sell segment from "11=2|" up to "|380=", so tag 380 must
			// follow the sell levels. If "|380=" is absent, substring throws and the catch leaves
			// every depth field unset.
			if(POF.contains("11=1") && POF.contains("11=2"))
			{
				String BSD = POF.substring(POF.indexOf("11=1|"), POF.indexOf("|11=2"));
				String BED = POF.substring(POF.indexOf("11=2|"), POF.indexOf("|380="));
				String[] B = getBuySellData(BSD);
				String[] S = getBuySellData(BED);

				// Each side must yield at least five entries. With fewer, the index access throws,
				// and the catch leaves the remaining levels, including every sell level, at their
				// defaults.
				fD.B1 = validateBuySellData(B[0]);
				fD.B2 = validateBuySellData(B[1]);
				fD.B3 = validateBuySellData(B[2]);
				fD.B4 = validateBuySellData(B[3]);
				fD.B5 = validateBuySellData(B[4]);

				fD.S1 = validateBuySellData(S[0]);
				fD.S2 = validateBuySellData(S[1]);
				fD.S3 = validateBuySellData(S[2]);
				fD.S4 = validateBuySellData(S[3]);
				fD.S5 = validateBuySellData(S[4]);
			}
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return fD;
	}

	/**
	 * Returns "0|0|0" for a null or empty entry, so each depth field keeps the same three-part
	 * form as a real entry.
	 */
	private static String validateBuySellData(String data)
	{
		if(data != null && data.length() > 0 )
		{
			return data;
		}
		else
		{
			return "0|0|0";
		}
	}
	
	/**
	 * Tag 73 sets both LTT and LUT. Unlike parseGetQuoteData, prices here are not divided by DL,
	 * and no depth is read.
	 */
	public static CgIndices parseIndexData(String POF)
	{
		String SP = "\\|";
		CgIndices fD = new CgIndices();
		try
		{
			String SKD = POF;
			String[] vals = SKD.split(SP);
			for(String val : vals)
			{
				if(val.equals(""))
				{
					continue;
				}
				String PSW = val.trim();
				String[] PL = PSW.split("=");
				switch(PL[0])
				{
				case "1": fD.SID = Integer.parseInt(PL[1]);				break;
				case "7": fD.TN = Integer.parseInt(PL[1]);				break;	
				case "8": fD.LTP = Float.parseFloat((PL[1]));			break;
				case "54": fD.CP = Float.parseFloat(PL[1]);				break;
				case "73": fD.LTT = fD.LUT = PL[1];						break;
				case "75": fD.OP = Float.parseFloat(PL[1]);				break;
				case "76": fD.OPC = Float.parseFloat(PL[1]);			break;
				case "77": fD.HP = Float.parseFloat(PL[1]);			break;
				case "78": fD.LP = Float.parseFloat(PL[1]);			break;
				case "250":fD.PC = Float.parseFloat(PL[1]);				break;
				case "399":fD.DL = Integer.parseInt(PL[1]);				break;

				}
			}

			fD.KEY = fD.SID+"-"+ fD.TN;
			if(fD.LTP == 0 )
			{
				fD.LTP = fD.OPC;
			}
			String[] dataVal = fD.KEY.split("-");
			fD.SID = Integer.parseInt(dataVal[0]);
			fD.TN = Integer.parseInt(dataVal[1]);
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return fD;
	}
	
}
