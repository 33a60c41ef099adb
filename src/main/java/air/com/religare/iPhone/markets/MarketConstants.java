/*
 * Gathers the market screens' endpoint URLs, bundle key names and the code values passed between
 * screens, as constants, nested interfaces and enums. Most endpoints are BASE_MARKET_URL plus a
 * path, while the NCD and SGB endpoints have their own bases. Two mutable static containers also
 * live here and are shared across the process: ideaListCache, and holdingQtyDataMap, which
 * setHoldings refills from a holdings API result so other code can look up quantities by scrip
 * token.
 */
package air.com.religare.iPhone.markets;

import air.com.religare.iPhone.cloudganga.research.equityInvestment.CgEquityInvestment;
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult;
import air.com.religare.iPhone.mvvm.data.remote.model.response.Holding;
import air.com.religare.iPhone.mvvm.data.remote.model.response.SecurityInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketConstants {
    public static final String DYNAMI_WRAP_PACKAGE_NAME="com.religare.dynamiwrap";
    /**
     * Every GET_* endpoint and Announcement_URL concatenate onto this base, so changing it moves
     * all of them together. The port is part of the base.
     */
    private static final String BASE_MARKET_URL="https://www.market-api.example:4000";
    public static final String GET_LARGE_MARKET_OVERVIEW_CAROUSEL=BASE_MARKET_URL+"/carouselbanner/v1/getDashboardbanner";
    public static final String GET_MARKET_OVERVIEW_CAROUSEL=BASE_MARKET_URL+"/carouselbanner/v1/getcarousel";
    /**
     * This path ends in a slash while GET_EQUITY_NEWS does not, so whatever is appended to a
     * slash-terminated constant needs no leading separator.
     */
    public static final String GET_SECTOR_PERFORMANCE=BASE_MARKET_URL+"/equity/getSectorPerformance/";
    public static final String GET_EQUITY_NEWS=BASE_MARKET_URL+"/equity/getNews";
    public static final String GET_EQUITY_EVENTS=BASE_MARKET_URL+"/equity/getAllEvents/";
    public static final String GET_BONUS_DETAILS=BASE_MARKET_URL+"/equity/v1/getBonusDetails/";
    public static final String GET_DISCOUNT_DETAILS=BASE_MARKET_URL+"/equity/v1/getDiscountDetails/";
    public static final String GET_DERIVATIVE_NEWS=BASE_MARKET_URL+"/derivatives/getNews";
    public static final String GET_RIGHTS_DETAILS=BASE_MARKET_URL+"/equity/v1/getRightsDetails/";
    public static final String GET_SPILTS=BASE_MARKET_URL+"/equity/v1/getSplits/";
    public static final String GET_MARKET_NEWS=BASE_MARKET_URL+"/equity/v1/getNews";
    public static final String GET_EQUITY_DII=BASE_MARKET_URL+"/equity/v1/getdiidetails/";
    public static final String GET_EQUITY_FII=BASE_MARKET_URL+"/equity/v1/getfiidetails/";
    public static final String GET_DERIVATIVE_FII_DII=BASE_MARKET_URL+"/derivatives/v1/getfiidetails";
    public static final String GET_FII_DII_DERIVATIVE=BASE_MARKET_URL+"/derivatives/v1/getfiidiidetails/";
    public static final String GET_FII_DII_EQUITY=BASE_MARKET_URL+"/equity/v1/getfiidiidetails/";
    public static final String GET_BULK_BLOCK_DEALS=BASE_MARKET_URL+"/equity/v1/getbulkBlockDeals/";
    /**
     * The contract type is fixed in the path, using the same text as
     * DERIVATIVE_OPTIONS.FUTURE_INDEX. GET_DERIVATIVE_FUT_STOCK_DATES and the OPTIDX/OPTSTK date
     * URLs follow the same pattern with the other three codes.
     */
    public static final String GET_DERIVATIVE_FUT_INDEX_DATES=BASE_MARKET_URL+"/derivatives/getExpiryDate/FUTIDX";

    public static final String GET_DERIVATIVE_FUTURE_VALUE=BASE_MARKET_URL+"/derivatives/getFutValue/";
    public static final String GET_DERIVATIVE_FUT_STOCK_DATES=BASE_MARKET_URL+"/derivatives/getExpiryDate/FUTSTK";

    public static final String Announcement_URL=BASE_MARKET_URL+"/carouselbanner/v1/getAnnouncement";
    public static final String GET_DERIVATIVE_PREMIUM_DISCOUNT=BASE_MARKET_URL+"/derivatives/v1/getpremiumdiscount/";
    public static final String GET_DERIVATIVE_MOST_ACTIVE=BASE_MARKET_URL+"/derivatives/v1/getMostActive/";
    public static final String GET_DERIVATIVE_TOP_GAIN_LOSS=BASE_MARKET_URL+"/derivatives/v1/getTopGL/";

    public static final String GET_GLOBAL_INDICES=BASE_MARKET_URL+"/equity/v1/getGlobalIndices/";


    //Option Chain
    public static final String GET_DERIVATIVE_INDEX_OPTION_DATES=BASE_MARKET_URL+"/derivatives/getExpiryDate/OPTIDX";
    public static final String GET_DERIVATIVE_STOCK_OPTION_DATES=BASE_MARKET_URL+"/derivatives/getExpiryDate/OPTSTK";

    /**
     * The index and stock lists share one path and differ only in the last segment, "index" or
     * "stock".
     */
    public static final String GET_DERIVATIVE_OPTION_CHAIN_INDEX_LIST=BASE_MARKET_URL+"/derivatives/getIndexListOC/index";
    public static final String GET_DERIVATIVE_OPTION_CHAIN_STOCK_LIST=BASE_MARKET_URL+"/derivatives/getIndexListOC/stock";

    public static final String GET_DERIVATIVE_OPTION_CHAIN_EXPIRY_DATE=BASE_MARKET_URL+"/derivatives/getExpiryDatesOC/";
    public static final String GET_DERIVATIVE_OPTION_CHAIN_LIST=BASE_MARKET_URL+"/derivatives/getOptionList/";
    public static final String GET_DERIVATIVE_INDEX=BASE_MARKET_URL+"/derivatives/getIndexForExpiryDate/";
    /**
     * Uses the same base, but its path starts at /v1 with no equity or derivatives section.
     */
    public static final String GET_APP_CONFIG = BASE_MARKET_URL + "/v1/getappconfig";
    /**
     * Separate host for NCD calls. The base ends in a slash, so the derived paths below start
     * without one.
     */
    public static final String NCD_BASE_URL = "https://ipoapi.market-api.example/ncdapi/v1/";
    /**
     * The type query parameter is part of the constant, so callers use this string as is rather
     * than adding their own query.
     */
    public static final String NCD_GET_ACTIVE_NCDs = NCD_BASE_URL+"getncd/?type=4";
    public static final String NCD_GET_PLACE_ORDER = NCD_BASE_URL+"placeorder";
    public static final String NCD_GET_ORDER_BOOK = NCD_BASE_URL+"orderbook";
    public static final String NCD_KNOW_MORE="https://www.market-api.example/products/invest-in-NCD-Bonds/";

    /**
     * SGB calls mix API versions: the issue list, order book and cancel use v1, while placing an
     * order uses v2.
     */
    public static final String SGB_BASE_URL = "https://ipoapi.market-api.example/sgbapi/";
    public static final String SGB_GET_ACTIVE_ISSUE = SGB_BASE_URL+"v1/getsgb";
    public static final String SGB_GET_ORDER_BOOK = SGB_BASE_URL+"v1/orderbook";
    public static final String SGB_CANCEL_ORDER = SGB_BASE_URL+"v1/cancelorder";
    public static final String SGB_GET_PLACE_ORDER = SGB_BASE_URL+"v2/placeorder";


    //Bundle Keys
    public static final String SELECTED_MOVER_TYPE="marketMoverType";
    /**
     * These strings are the keys themselves, so the screen that writes a value and the one that
     * reads it must both use the same constant. The exact text matters, including spellings such
     * as "echangeSelected".
     */
    public static final String SELECTED_SEGMENT="selectedSegment";
    public static final String TAB_SELECTED="tabSelected";
    public static final String SELECTED_EXCHANGE="echangeSelected";
    public static final String SELECTED_SEG_POS="selectedSegmentPos";
    public static final String SELECTED_FILTER_POS="filterPosition";
    public static final String TAB_POSITION="tabPosition";
    public static final String LIMIT_COUNT="isLimitCount";
    public static final String HRV_LIST_TYPE="hrvListType";
    public static final String SELECTED_INDICES_TOKEN_INDEX="indicesTokenIndex";
    public static final String SELECTED_TRENDING_TYPE_POS="trendingTypePosition";
    public static final String SELECTED_HEAT_MAP_TYPE="heatMapTabType";
    public static final String SELECTED_FUT_DATE_POS="selectedDatePos";
    public static final String SELECTED_OPTION_TYPE_POS="optionTypePosition";
    public static final String SELECTED_FUTURE_DATE="selectedFutureDate";
    public static final String FROM ="from";

    /**
     * Static mutable list living for the life of the process and shared by every caller. Nothing
     * in this class fills or clears it.
     */
    public static ArrayList<CgEquityInvestment> ideaListCache=new ArrayList<>();
    /**
     * Maps a scrip token to that holding's free quantity as text. Only setHoldings writes it here,
     * and it keeps its previous contents until a non-empty successful result arrives.
     */
    public static Map<String,String> holdingQtyDataMap=new HashMap<>();

    /**
     * Fills holdingQtyDataMap from a holdings result: every scrip token of a holding maps to the
     * holding's free quantity. Only a non-empty successful list replaces the map; anything else
     * leaves the earlier quantities in place.
     */
    public static void setHoldings(RestAPIResult<? extends List<Holding>> result) {
        if (!(result instanceof RestAPIResult.Success)) return;
        List<Holding> holdings = ((RestAPIResult.Success<? extends List<Holding>>) result).getApiData();
        if (holdings == null || holdings.isEmpty()) return;
        holdingQtyDataMap.clear();
        for (Holding holding : holdings) {
            for (SecurityInfo security : holding.getSecurity_info()) {
                // Every security of a holding receives the same quantity. For example, a holding
                // whose free quantity prints as 10 and that lists tokens A and B yields A→"10" and
                // B→"10". If a token appears in two holdings, the later holding's value overwrites
                // the earlier one.
                holdingQtyDataMap.put(security.getScrip_token(), String.valueOf(holding.getTotal_free()));
            }
        }
    }

    /**
     * Each constant carries a page label in pageName; for example, POSITION.pageName is
     * "Position".
     */
    public enum MPIN_REDIRECTION{
        WATCHLIST("Watchlist"), MARKET("Market"), POSITION("Position");
        MPIN_REDIRECTION(String pageName) {
            this.pageName=pageName;
        }
        public final String pageName;

    }


    /**
     * Fields in these nested interfaces are implicitly public static final, so they are read as
     * MARKET_MOVERS.TOP_GAINER with no instance. The mover codes run from 1 to 6.
     */
    public interface MARKET_MOVERS{
        int TOP_GAINER=1;
        int TOP_LOSER=2;
        int MOST_ACTIVE_BY_VALUE=3;
        int MOST_ACTIVE_BY_VOLUME=4;
        int WEEK_52_HIGH=5;
        int WEEK_52_LOW=6;
    }

    public interface EVENTS_TAB{
        int ECONOMIC_EVENTS=1;
        int CORPORATE_EVENTS=2;
    }

    /**
     * Codes follow the order of time rather than the order of declaration: YESTERDAY is 1 and
     * ONE_MONTH is 5.
     */
    public interface EVENTS_TIME_FILTER{
        int TODAY=2;
        int ONE_WEEK=3;
        int YESTERDAY=1;
        int NEXT_WEEK=4;
        int ONE_MONTH=5;
    }

    /**
     * CORPORATE_RESULT shares 4 with GLOBAL_NEWS, and CORPORATE_ACTION shares 5 with DERV_NEWS. An
     * int holding 4 or 5 cannot tell the members of each pair apart, and a single switch cannot
     * list both as separate cases.
     */
    public interface HRV_TYPE{
        int EVENTS=0;
        int ALL_NEWS=1;
        int EQUITY_NEWS=2;
        int HOTPUR=3;
        int GLOBAL_NEWS=4;
        int DERV_NEWS=5;
        int CORPORATE_RESULT=4;
        int CORPORATE_ACTION=5;
        int GET_QUOTE_NEWS=6;
    }

    /**
     * Enums nested in an interface are implicitly static, so they are named as
     * MARKET.FROM.MARKET_EQUITY.
     */
    public interface MARKET {
        enum EVENT {
            EVENT_SYNOPSIS, EVENT_PURPOSE, EVENT_DATE
        }

        enum FROM{
            MARKET_OVERVIEW, MARKET_DERIVATIVES, MARKET_EQUITY
        }
    }

    public interface SELECTED_TAB{
        String TOP_GAINER="TG";
        String TOP_LOSER="TL";
        String BY_VALUE="MAVAL";
        String BY_VOLUME="MAVOL";
        String BY_52_HIGH="HIGH";
        String BY_52_LOW="LOW";
        String DRAGGERS="DRAGGERS";
        String PULLERS="PULLERS";
        String PULLER_DRAGGER="PULLER_DRAGGER";

        /**
         * A value for a negative bound carries a leading underscore, for example HEAT_MAP_5_NEG is
         * "HeatMap_5" against HEAT_MAP_5_POS "HeatMap5", and HEAT_MAP_3_to_0 is "HeatMap_3to0".
         */
        String HEAT_MAP_0_to_3="HeatMap0to3";
        String HEAT_MAP_3_to_5="HeatMap3to5";
        String HEAT_MAP_3_to_0="HeatMap_3to0";
        String HEAT_MAP_5_to_3="HeatMap_5to_3";
        String HEAT_MAP_5_POS="HeatMap5";
        String HEAT_MAP_5_NEG="HeatMap_5";


    }
    /**
     * String form of the same exchange codes as MARKET_EXCHANGE_INT (NSE 1, BSE 3), so the two
     * must stay in step.
     */
    public interface MARKET_EXCHANGE{
        String NSE="1";
        String BSE="3";
    }

    public interface MARKET_EXCHANGE_INT{
        int NSE=1;
        int BSE=3;
    }

    public interface SECTOR_EXCHANGE{
        String NSE="NSE";
        String BSE="BSE";
    }
    /**
     * Each token string is paired by name with the SECTOR_EXCHANGE entry of the same exchange.
     */
    public interface SECTOR_EXCHANGE_TOKEN{
        String NSE_TOKEN_NO="26000";
        String BSE_TOKEN_NO="19000";

    }

    /**
     * FUTIDX and FUTSTK repeat the texts of DERIVATIVE_OPTIONS.FUTURE_INDEX and FUTURE_STOCK, and
     * the expiry-date URLs embed the same texts.
     */
    public interface PREMIUM_DISCOUNT_SEGMENT{
        String PREMIUM="premium";
        String DISCOUNT="discount";
        String FUTIDX="FUTIDX";
        String FUTSTK="FUTSTK";


    }

    public interface OPTION_CHAIN{
        enum FILTER{
            OC,OC_TYPE,DATE,OC_SYMBOL,PCR_DATE
        }
    }

    public interface SECTOR_DURATION{
        String TODAY="Today";
        String FIVE_DAY="5Days";
        String ONE_MONTH="1Month";
        String THREE_MONTH="3Month";
        String ONE_YEAR="1Year";
        String MAX="Max";
    }

    public interface DERIVATIVE_OPTIONS {
        String FUTURE_INDEX="FUTIDX";
        String FUTURE_STOCK="FUTSTK";
        String OPTION_INDEX="OPTIDX";
        String OPTION_STOCK="OPTSTK";
    }

    public interface PCR_FILTER_TYPE {
        int OI=1;
        int VOL=2;
    }

    /**
     * Key names for passing a date, title, text and toolbar title along with an item.
     */
    public interface ITEM{
        String DATE="date";
        String TITLE="title";
        String TEXT="text";
        String TOOLBAR_TITLE="toolbar_text";
    }

    /**
     * Distinct codes 1 to 8, one for each tab kind, so a single int chooses which pager content is
     * built.
     */
    public interface PAGER_TYPE{
        int TAB_FII_DII=1;
        int TAB_CORPORATE_ACTIONS=2;
        int TAB_PREM_DISC=3;
        int TAB_OVERVIEW_NEWS=4;
        int TAB_EQUITY_NEWS=5;
        int TAB_FII_DII_DERV=6;
        int TAB_FII_DII_DETAILS=7;
        int TAB_BULK_BLOCK=8;
    }
}
