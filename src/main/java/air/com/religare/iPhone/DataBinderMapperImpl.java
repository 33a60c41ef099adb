/*
 * Maps Android layout resources to the binding classes that wrap their inflated views, and answers
 * the data binding library's reverse lookups by tag string and by variable id. A layout resource
 * id is first translated through a static table into a small local number from 1 to 164. That
 * number picks a case in one of four switches, split by numeric range. Each case checks the root
 * view's tag string before creating a binding, so a view inflated from a different layout folder
 * or file is rejected. Two nested holders supply the tag-to-layout and id-to-variable-name tables,
 * and one further mapper is declared as a dependency.
 */
package air.com.religare.iPhone;

import air.com.religare.iPhone.databinding.ActivityChartIqBindingImpl;
import air.com.religare.iPhone.databinding.AdapterAllNewsBindingImpl;
import air.com.religare.iPhone.databinding.AdapterBulkBlockDealsBindingImpl;
import air.com.religare.iPhone.databinding.AdapterCallPutRatioBindingImpl;
import air.com.religare.iPhone.databinding.AdapterCorporateActionsBindingImpl;
import air.com.religare.iPhone.databinding.AdapterDashboardCarouselBindingImpl;
import air.com.religare.iPhone.databinding.AdapterDialogPositionSqrDataBindingImpl;
import air.com.religare.iPhone.databinding.AdapterEquityEventBindingImpl;
import air.com.religare.iPhone.databinding.AdapterEventsItemBindingImpl;
import air.com.religare.iPhone.databinding.AdapterFiiDiiBindingImpl;
import air.com.religare.iPhone.databinding.AdapterFiiDiiDetailsItemBindingImpl;
import air.com.religare.iPhone.databinding.AdapterGlobalIndicesCardBindingImpl;
import air.com.religare.iPhone.databinding.AdapterGqDataBindingImpl;
import air.com.religare.iPhone.databinding.AdapterGqOptionChainBindingImpl;
import air.com.religare.iPhone.databinding.AdapterGqOptionChainCallBindingImpl;
import air.com.religare.iPhone.databinding.AdapterGqOptionChainCallGeekBindingImpl;
import air.com.religare.iPhone.databinding.AdapterGqOptionChainPutBindingImpl;
import air.com.religare.iPhone.databinding.AdapterGqOptionChainPutGeekBindingImpl;
import air.com.religare.iPhone.databinding.AdapterGqOptionDateBindingImpl;
import air.com.religare.iPhone.databinding.AdapterHeatMapItemBindingImpl;
import air.com.religare.iPhone.databinding.AdapterIndexListItemBindingImpl;
import air.com.religare.iPhone.databinding.AdapterMarketMoverBindingImpl;
import air.com.religare.iPhone.databinding.AdapterNcdActiveBindingImpl;
import air.com.religare.iPhone.databinding.AdapterNcdOrderBookBindingImpl;
import air.com.religare.iPhone.databinding.AdapterNcdOrderConfirmSeriesBindingImpl;
import air.com.religare.iPhone.databinding.AdapterNcdOrderbookSeriesBindingImpl;
import air.com.religare.iPhone.databinding.AdapterNcdPlaceOrderSeriesBindingImpl;
import air.com.religare.iPhone.databinding.AdapterNewsItemBindingImpl;
import air.com.religare.iPhone.databinding.AdapterOcCalldataBindingImpl;
import air.com.religare.iPhone.databinding.AdapterOcPutdataBindingImpl;
import air.com.religare.iPhone.databinding.AdapterOfsActiveBindingImpl;
import air.com.religare.iPhone.databinding.AdapterOfsOrderbookBindingImpl;
import air.com.religare.iPhone.databinding.AdapterOptionChainBindingImpl;
import air.com.religare.iPhone.databinding.AdapterPositionSquareAcknowledgementBindingImpl;
import air.com.religare.iPhone.databinding.AdapterPositionSquareDataBindingImpl;
import air.com.religare.iPhone.databinding.AdapterPositionSquareDiaDataBindingImpl;
import air.com.religare.iPhone.databinding.AdapterPremDiscBindingImpl;
import air.com.religare.iPhone.databinding.AdapterSgbOrderBookItemBindingImpl;
import air.com.religare.iPhone.databinding.AdapterSnapshotBindingImpl;
import air.com.religare.iPhone.databinding.AddMarketRowDataBindingImpl;
import air.com.religare.iPhone.databinding.BottomSheetNcdBidConfirmationBindingImpl;
import air.com.religare.iPhone.databinding.BottomSheetNcdOrderSuccessBindingImpl;
import air.com.religare.iPhone.databinding.BottomSheetOfsPlaceOrderBindingImpl;
import air.com.religare.iPhone.databinding.BottomSheetSquarePositionBindingImpl;
import air.com.religare.iPhone.databinding.BracketOrderChildDataBindingImpl;
import air.com.religare.iPhone.databinding.BracketOrderGroupDataBindingImpl;
import air.com.religare.iPhone.databinding.BracketOrderPopUpDataBindingImpl;
import air.com.religare.iPhone.databinding.CgEquityGroupDataBindingImpl;
import air.com.religare.iPhone.databinding.CgEquityInvestmentChildDataBindingImpl;
import air.com.religare.iPhone.databinding.CgMutualFundChildDataBindingImpl;
import air.com.religare.iPhone.databinding.CgNotificationCenterChildViewHolderStockAndMarketDataBindingImpl;
import air.com.religare.iPhone.databinding.CgNotificationCenterGroupDataBindingImpl;
import air.com.religare.iPhone.databinding.ChartDataDataBindingImpl;
import air.com.religare.iPhone.databinding.ConfirmBlockQtyDataBindingImpl;
import air.com.religare.iPhone.databinding.DerivativeIndexListDataBindingImpl;
import air.com.religare.iPhone.databinding.DialogCancelSgbOrderBindingImpl;
import air.com.religare.iPhone.databinding.DialogMarginPledgeStatusBindingImpl;
import air.com.religare.iPhone.databinding.DialogNcdCancelOrderBindingImpl;
import air.com.religare.iPhone.databinding.DialogPledgeTransactionDetailsBindingImpl;
import air.com.religare.iPhone.databinding.DialogSgbOrderConfirmationBindingImpl;
import air.com.religare.iPhone.databinding.DialogUpiAddfundStatusBindingImpl;
import air.com.religare.iPhone.databinding.EditBookProfitOrderDataBindingImpl;
import air.com.religare.iPhone.databinding.EditMarketPreferencesDataBindingImpl;
import air.com.religare.iPhone.databinding.EditStopLossOrderDataBindingImpl;
import air.com.religare.iPhone.databinding.FbFragmentPredWatchlistNewBindingImpl;
import air.com.religare.iPhone.databinding.FbFragmentTransactionHistoryBindingImpl;
import air.com.religare.iPhone.databinding.FbOrderStatusDialogBindingImpl;
import air.com.religare.iPhone.databinding.FragmentCgMarketValueBindingImpl;
import air.com.religare.iPhone.databinding.FragmentCgPortfoliBindingImpl;
import air.com.religare.iPhone.databinding.FragmentCgUnrealizedGainLossBindingImpl;
import air.com.religare.iPhone.databinding.FragmentCommodityBindingImpl;
import air.com.religare.iPhone.databinding.FragmentCurrencyBindingImpl;
import air.com.religare.iPhone.databinding.FragmentDerivativeBindingImpl;
import air.com.religare.iPhone.databinding.FragmentDerivativeIndexBindingImpl;
import air.com.religare.iPhone.databinding.FragmentDervFiiDiiBindingImpl;
import air.com.religare.iPhone.databinding.FragmentEquityBindingImpl;
import air.com.religare.iPhone.databinding.FragmentEquityIndexBindingImpl;
import air.com.religare.iPhone.databinding.FragmentEquityPullerBindingImpl;
import air.com.religare.iPhone.databinding.FragmentFiiDiiDetailsItemBindingImpl;
import air.com.religare.iPhone.databinding.FragmentGQOptionChainDetailsBindingImpl;
import air.com.religare.iPhone.databinding.FragmentGQRecommendationImpl;
import air.com.religare.iPhone.databinding.FragmentGQSmallTVChartBindingImpl;
import air.com.religare.iPhone.databinding.FragmentGetQuoteBindingImpl;
import air.com.religare.iPhone.databinding.FragmentGqFutureBindingImpl;
import air.com.religare.iPhone.databinding.FragmentGqOptionChainBindingImpl;
import air.com.religare.iPhone.databinding.FragmentGqOverviewBindingImpl;
import air.com.religare.iPhone.databinding.FragmentIndexListBindingImpl;
import air.com.religare.iPhone.databinding.FragmentMainPortfolioBindingImpl;
import air.com.religare.iPhone.databinding.FragmentMarginPledgeBindingImpl;
import air.com.religare.iPhone.databinding.FragmentNcdPlaceOrderBindingImpl;
import air.com.religare.iPhone.databinding.FragmentOptionChainBindingImpl;
import air.com.religare.iPhone.databinding.FragmentOverviewPortfolioBindingImpl;
import air.com.religare.iPhone.databinding.FragmentPortDashboardBindingImpl;
import air.com.religare.iPhone.databinding.FragmentPositionsSquareBindingImpl;
import air.com.religare.iPhone.databinding.FragmentSegmentPortfolioBindingImpl;
import air.com.religare.iPhone.databinding.FundsWithdrawChildDataBindingImpl;
import air.com.religare.iPhone.databinding.FundsWithdrawHeaderDataBindingImpl;
import air.com.religare.iPhone.databinding.GainLossGroupDataBindingImpl;
import air.com.religare.iPhone.databinding.GainLossZeroDataBindingImpl;
import air.com.religare.iPhone.databinding.GetQuoteDataBindingImpl;
import air.com.religare.iPhone.databinding.GetQuoteMarketDepthDataBindingImpl;
import air.com.religare.iPhone.databinding.GetQuoteOverviewDataBindingImpl;
import air.com.religare.iPhone.databinding.GtdOrderDetailDataBindingImpl;
import air.com.religare.iPhone.databinding.GttOrderDataBindingImpl;
import air.com.religare.iPhone.databinding.HoldingDataBindingsImpl;
import air.com.religare.iPhone.databinding.HoldingListItemChildDataBindingImpl;
import air.com.religare.iPhone.databinding.HoldingListItemGroupDataBindingImpl;
import air.com.religare.iPhone.databinding.IncludeSgbBannerBindingImpl;
import air.com.religare.iPhone.databinding.IndexListDataBindingImpl;
import air.com.religare.iPhone.databinding.IndicesDataBindingImpl;
import air.com.religare.iPhone.databinding.InvestIdeaBindingImpl;
import air.com.religare.iPhone.databinding.InvestmentIdeasGroupDataBindingImpl;
import air.com.religare.iPhone.databinding.LayoutGqKeyStatsBindingImpl;
import air.com.religare.iPhone.databinding.LayoutGqMarketDepthBindingImpl;
import air.com.religare.iPhone.databinding.LayoutOfsOrderConfirmationBindingImpl;
import air.com.religare.iPhone.databinding.LayoutPoaListItemGroupBindingImpl;
import air.com.religare.iPhone.databinding.LayoutRvNewpnlBindingImpl;
import air.com.religare.iPhone.databinding.LayoutRvNewpnldetailsBindingImpl;
import air.com.religare.iPhone.databinding.MarginPledgeConfirmDataBindingImpl;
import air.com.religare.iPhone.databinding.MarginPledgeItemChildDataBindingImpl;
import air.com.religare.iPhone.databinding.MarginPledgeItemGroupDataBindingImpl;
import air.com.religare.iPhone.databinding.NetPositionBOChildDataBindingImpl;
import air.com.religare.iPhone.databinding.NetPositionChildDataBindingImpl;
import air.com.religare.iPhone.databinding.NetPositionGroupDataBindingImpl;
import air.com.religare.iPhone.databinding.NewHoldingListItemChildDataBindingImpl;
import air.com.religare.iPhone.databinding.NewHoldingListItemGroupDataBindingImpl;
import air.com.religare.iPhone.databinding.NewNetPositionChildDataBindingImpl;
import air.com.religare.iPhone.databinding.NewNetPositionGroupDataBindingImpl;
import air.com.religare.iPhone.databinding.NewsBindingImpl;
import air.com.religare.iPhone.databinding.NewsDataBindingImpl;
import air.com.religare.iPhone.databinding.NewsListBindingImpl;
import air.com.religare.iPhone.databinding.NonPOABlockQtyDataBindingImpl;
import air.com.religare.iPhone.databinding.NonPOAHoldingListItemChildDataBindingImpl;
import air.com.religare.iPhone.databinding.NonPOAHoldingListItemGroupDataBindingImpl;
import air.com.religare.iPhone.databinding.OrderBookChildDataBindingImpl;
import air.com.religare.iPhone.databinding.OrderBookDataBindingImpl;
import air.com.religare.iPhone.databinding.OrderBookHeaderGroupBindingImpl;
import air.com.religare.iPhone.databinding.OrderConfirmationDataBindingImpl;
import air.com.religare.iPhone.databinding.OrderConfirmationDataBindingLandImpl;
import air.com.religare.iPhone.databinding.OverviewIndexListDataBindingImpl;
import air.com.religare.iPhone.databinding.PlaceOrderFormDataBindingImpl;
import air.com.religare.iPhone.databinding.PlaceOrderFormDataBindingLandImpl;
import air.com.religare.iPhone.databinding.PortfolioChildDataBindingImpl;
import air.com.religare.iPhone.databinding.PortfolioGroupDataBindingImpl;
import air.com.religare.iPhone.databinding.PortfolioSummaryBindingImpl;
import air.com.religare.iPhone.databinding.PositionConvertBindingImpl;
import air.com.religare.iPhone.databinding.PositionsDataBindingImpl;
import air.com.religare.iPhone.databinding.PreLoginIndexListDataBindingImpl;
import air.com.religare.iPhone.databinding.QuickBuyCardviewDataBindingImpl;
import air.com.religare.iPhone.databinding.QuickSellCardviewDataBindingImpl;
import air.com.religare.iPhone.databinding.SGBActiveBindingImpl;
import air.com.religare.iPhone.databinding.SearchScripRecordDataBindingImpl;
import air.com.religare.iPhone.databinding.StockViewDataBindingImpl;
import air.com.religare.iPhone.databinding.SummaryDataBindingImpl;
import air.com.religare.iPhone.databinding.TechnicalAnalysisDataBindingImpl;
import air.com.religare.iPhone.databinding.TopGainLoseDataBindingImpl;
import air.com.religare.iPhone.databinding.TopGainerLoserDataDataBindingImpl;
import air.com.religare.iPhone.databinding.TopGainerLoserHeaderDataBindingImpl;
import air.com.religare.iPhone.databinding.TopListDataBindingImpl;
import air.com.religare.iPhone.databinding.TradeBookChildDataBindingImpl;
import air.com.religare.iPhone.databinding.TradeBookDataBindingImpl;
import air.com.religare.iPhone.databinding.TradeBookHeaderGroupBindingImpl;
import air.com.religare.iPhone.databinding.TransactionHistoryListDataBindingImpl;
import air.com.religare.iPhone.databinding.UnrealizedGainLossGroupDataBindingImpl;
import air.com.religare.iPhone.databinding.WatchlistGridViewDataBindingImpl;
import air.com.religare.iPhone.databinding.WatchlistTopMarketsDataBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the library's DataBinderMapper that turns a (layout id, root view) pair into a
 * concrete ViewDataBinding, and turns tag strings and variable ids back into layout ids and names.
 * All lookup tables are static and are filled in static initializers, so every instance shares
 * them and no per-instance state exists. Lookups that miss return 0 or null rather than throwing;
 * only a view with a missing or mismatched tag raises an exception. To add a layout, four places
 * must agree: a local constant, its entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch whose
 * range covers its number, and its tag in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as "not a layout of this mapper". A constant set to 0 would make its
   * layout unreachable. The values 1 to 164 are each used once, and the numbers are not in the
   * same order as the declarations below, so ranges must be judged by value.
   */
  private static final int LAYOUT_ACTIVITYCHART = 1;

  private static final int LAYOUT_ACTIVITYCHARTIQ = 2;

  private static final int LAYOUT_ADAPTERALLNEWS = 3;

  private static final int LAYOUT_ADAPTERBULKBLOCKDEALS = 4;

  private static final int LAYOUT_ADAPTERCALLGEEKSOPTIONCHAIN = 5;

  private static final int LAYOUT_ADAPTERCALLIVOPTIONCHAIN = 6;

  private static final int LAYOUT_ADAPTERCALLPUTRATIO = 7;

  private static final int LAYOUT_ADAPTERCORPORATEACTIONS = 8;

  private static final int LAYOUT_ADAPTERDASHBOARDCAROUSEL = 9;

  private static final int LAYOUT_ADAPTERDERIVATIVEHOLDER = 10;

  private static final int LAYOUT_ADAPTEREQUITYEVENT = 11;

  private static final int LAYOUT_ADAPTEREVENTSITEM = 12;

  private static final int LAYOUT_ADAPTERFIIDII = 13;

  private static final int LAYOUT_ADAPTERFIIDIIDETAILSITEM = 14;

  private static final int LAYOUT_ADAPTERGLOBALINDICESCARD = 15;

  private static final int LAYOUT_ADAPTERGQFUTUREDATA = 16;

  private static final int LAYOUT_ADAPTERGQOPTIONDATE = 17;

  private static final int LAYOUT_ADAPTERHEATMAPITEM = 18;

  private static final int LAYOUT_ADAPTERINDEXLISTITEM = 19;

  private static final int LAYOUT_ADAPTERINVESTIDEAS = 20;

  private static final int LAYOUT_ADAPTERMARKETMOVER = 21;

  private static final int LAYOUT_ADAPTERNCDACTIVE = 22;

  private static final int LAYOUT_ADAPTERNCDORDERBOOK = 23;

  /**
   * The value 25 is larger than the one declared next (24). The range split in getDataBinder uses
   * numeric values, so this layout is handled in the first switch along with every other number
   * from 1 to 26.
   */
  private static final int LAYOUT_ADAPTERNCDORDERBOOKSERIES = 25;

  /**
   * The value 24 sits below the previous constant's 25. Both fall in the first range (1 to 26), so
   * swapping them changes nothing about which switch handles them.
   */
  private static final int LAYOUT_ADAPTERNCDORDERCONFIRMSERIES = 24;

  private static final int LAYOUT_ADAPTERNCDPLACEORDERSERIES = 26;

  private static final int LAYOUT_ADAPTERNEWSITEM = 27;

  private static final int LAYOUT_ADAPTEROCCALLDATA = 28;

  private static final int LAYOUT_ADAPTEROCPUTDATA = 29;

  private static final int LAYOUT_ADAPTEROFSACTIVE = 30;

  private static final int LAYOUT_ADAPTEROFSORDERBOOK = 31;

  private static final int LAYOUT_ADAPTEROPTIONCHAIN = 32;

  private static final int LAYOUT_ADAPTEROPTIONCHAINDATA = 33;

  private static final int LAYOUT_ADAPTEROVERVIEWHOLDER = 34;

  private static final int LAYOUT_ADAPTERPORTFOLIOSUMMARY = 35;

  private static final int LAYOUT_ADAPTERPOSITIONSQUAREACKNOWLEDGEMENT = 36;

  private static final int LAYOUT_ADAPTERPOSITIONSQUARELISTDIAITEM = 37;

  private static final int LAYOUT_ADAPTERPOSITIONSQUARELISTITEM = 38;

  private static final int LAYOUT_ADAPTERPREMDISC = 39;

  private static final int LAYOUT_ADAPTERPUTGEEKSOPTIONCHAIN = 40;

  private static final int LAYOUT_ADAPTERPUTIVOPTIONCHAIN = 41;

  private static final int LAYOUT_ADAPTERSGBORDERBOOKITEM = 42;

  private static final int LAYOUT_ADAPTERSNAPSHOT = 43;

  private static final int LAYOUT_BOTTOMSHEETNCDBIDCONFIRMATION = 44;

  private static final int LAYOUT_BOTTOMSHEETNCDORDERSUCCESS = 45;

  private static final int LAYOUT_BOTTOMSHEETOFSPLACEORDER = 46;

  private static final int LAYOUT_BOTTOMSHEETSQUAREPOSITION = 47;

  private static final int LAYOUT_BOTTOMSHEETSTOCKVIEW = 48;

  private static final int LAYOUT_DIALOGCANCELSGBORDER = 49;

  private static final int LAYOUT_DIALOGMARGINPLEDGESTATUS = 50;

  private static final int LAYOUT_DIALOGNCDCANCELORDER = 51;

  private static final int LAYOUT_DIALOGPLEDGETRANSACTIONDETAILS = 52;

  private static final int LAYOUT_DIALOGPOSITIONSQUARELISTITEM = 53;

  private static final int LAYOUT_DIALOGSGBORDERCONFIRMATION = 54;

  private static final int LAYOUT_DIALOGUPIADDFUNDSTATUS = 55;

  private static final int LAYOUT_FBADDMARKETROWLAYOUT = 56;

  private static final int LAYOUT_FBBRACKETORDERCHILD = 57;

  private static final int LAYOUT_FBBRACKETORDERGROUP = 58;

  private static final int LAYOUT_FBFRAGMENTPREDWATCHLISTNEW = 59;

  private static final int LAYOUT_FBFRAGMENTTRANSACTIONHISTORY = 60;

  private static final int LAYOUT_FBFRAGMENTWATCHLISTNEW = 61;

  private static final int LAYOUT_FBINDICESLISTITEM = 62;

  private static final int LAYOUT_FBLAYOUTEDITBOOKPROFITORDER = 63;

  private static final int LAYOUT_FBLAYOUTEDITMARKETS = 64;

  private static final int LAYOUT_FBLAYOUTEDITSTOPLOSSORDER = 65;

  private static final int LAYOUT_FBLAYOUTEQUITYINVESMENTCHILDVIEWHOLDER = 66;

  private static final int LAYOUT_FBLAYOUTEQUITYINVESTMENTGROUPVIEWNEW = 67;

  private static final int LAYOUT_FBLAYOUTNETPOSSQUAREOFF = 68;

  private static final int LAYOUT_FBLAYOUTPRICEALERTGROUP = 69;

  private static final int LAYOUT_FBLAYOUTSTOCKANDRESEARCHCHILD = 70;

  private static final int LAYOUT_FBLAYOUTTRANSACTIONHISTORYRECYCLERLIST = 71;

  private static final int LAYOUT_FBNETPOSITIONBOCHILDVIEWHOLDER = 72;

  private static final int LAYOUT_FBNETPOSITIONCHILDVIEWHOLDER = 73;

  private static final int LAYOUT_FBNETPOSITIONGROUPVIEWHOLDER = 74;

  /**
   * Numbered 76 although declared before the value 75. Values 75, 76 and 77 all lie inside the 27
   * to 100 range, so all three are served by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FBORDERBOOKCHILDITEM = 76;

  private static final int LAYOUT_FBORDERBOOKHEADERITEM = 77;

  /**
   * Value 75 is declared after 76 and 77. What matters is that 75 is at most LAYOUT_FRAGMENTEQUITY
   * (100), which sends it to the first helper, where its case appears.
   */
  private static final int LAYOUT_FBORDERSTATUSDIALOG = 75;

  private static final int LAYOUT_FBQUICKBUYCARDVIEW = 78;

  private static final int LAYOUT_FBQUICKSELLCARDVIEW = 79;

  private static final int LAYOUT_FBTOPGAINERLOSERLIST = 80;

  private static final int LAYOUT_FBTRADEBOOKCHILDITEM = 81;

  private static final int LAYOUT_FBTRADEBOOKHEADERITEM = 82;

  private static final int LAYOUT_FBTRANSACTIONHISTORYCHILD = 83;

  private static final int LAYOUT_FBTRANSACTIONHISTORYHEADER = 84;

  private static final int LAYOUT_FBWATCHLISTCARDVIEW = 85;

  private static final int LAYOUT_FRAGMENTCGHOLDINGS = 86;

  private static final int LAYOUT_FRAGMENTCGMARKETDEPTH = 87;

  private static final int LAYOUT_FRAGMENTCGMARKETVALUE = 88;

  private static final int LAYOUT_FRAGMENTCGORDERCONFIRMATIONNEW = 89;

  private static final int LAYOUT_FRAGMENTCGORDERPLACEMENT = 90;

  private static final int LAYOUT_FRAGMENTCGOVERVIEW = 91;

  private static final int LAYOUT_FRAGMENTCGPORTFOLI = 92;

  private static final int LAYOUT_FRAGMENTCGTRADEBOOK = 93;

  private static final int LAYOUT_FRAGMENTCGUNREALIZEDGAINLOSS = 94;

  private static final int LAYOUT_FRAGMENTCOMMODITY = 95;

  private static final int LAYOUT_FRAGMENTCURRENCY = 96;

  private static final int LAYOUT_FRAGMENTDERIVATIVE = 97;

  private static final int LAYOUT_FRAGMENTDERIVATIVEINDEX = 98;

  private static final int LAYOUT_FRAGMENTDERVFIIDII = 99;

  /**
   * This value, 100, is the upper bound for internalGetViewDataBinding0 in getDataBinder.
   * Renumbering it moves the split between the first and second helpers, and every case on either
   * side would then need to sit in the helper that matches its new range.
   */
  private static final int LAYOUT_FRAGMENTEQUITY = 100;

  private static final int LAYOUT_FRAGMENTEQUITYINDEX = 101;

  private static final int LAYOUT_FRAGMENTEQUITYPULLER = 102;

  private static final int LAYOUT_FRAGMENTFIIDIIDETAILSITEM = 103;

  /**
   * Value 106 appears after 103 in declaration order, while 104 and 105 are declared further down.
   * All of 101 to 150 are handled in internalGetViewDataBinding1, so this ordering has no effect
   * on dispatch.
   */
  private static final int LAYOUT_FRAGMENTGETQUOTE = 106;

  private static final int LAYOUT_FRAGMENTGETQUOTETEMP = 107;

  private static final int LAYOUT_FRAGMENTGQFUTURE = 108;

  private static final int LAYOUT_FRAGMENTGQOPTIONCHAIN = 109;

  /**
   * Numbered 104, below the 106 and later values declared just before it. It still lies within 101
   * to 150, so its case belongs in internalGetViewDataBinding1, where it is found.
   */
  private static final int LAYOUT_FRAGMENTGQOPTIONCHAINDETAILS = 104;

  private static final int LAYOUT_FRAGMENTGQOVERVIEW = 110;

  /**
   * Numbered 105, which keeps it in the 101 to 150 band handled by the second helper, even though
   * it is declared after 110.
   */
  private static final int LAYOUT_FRAGMENTGQSMALLTVCHART = 105;

  private static final int LAYOUT_FRAGMENTGQTECHNICALANALYSIS = 111;

  private static final int LAYOUT_FRAGMENTINDEXDETAIL = 112;

  private static final int LAYOUT_FRAGMENTINDEXLIST = 113;

  private static final int LAYOUT_FRAGMENTINVESTIDEA = 114;

  private static final int LAYOUT_FRAGMENTMAINPORTFOLIO = 115;

  private static final int LAYOUT_FRAGMENTMARGINPLEDGE = 116;

  private static final int LAYOUT_FRAGMENTMARKETHRVDETAILEDITEM = 117;

  private static final int LAYOUT_FRAGMENTMARKETHRVLIST = 118;

  private static final int LAYOUT_FRAGMENTNCDPLACEORDER = 119;

  private static final int LAYOUT_FRAGMENTOPTIONCHAIN = 120;

  private static final int LAYOUT_FRAGMENTORDERBOOK = 121;

  private static final int LAYOUT_FRAGMENTOVERVIEWPORTFOLIO = 122;

  private static final int LAYOUT_FRAGMENTPORTDASHBOARD = 123;

  private static final int LAYOUT_FRAGMENTPOSITIONS = 124;

  private static final int LAYOUT_FRAGMENTPOSITIONSSQUARE = 125;

  private static final int LAYOUT_FRAGMENTSEGMENTPORTFOLIO = 126;

  private static final int LAYOUT_FRAGMENTSGB = 127;

  private static final int LAYOUT_GTDORDERBOOKDETAIL = 128;

  private static final int LAYOUT_GTTORDERBOOK = 129;

  private static final int LAYOUT_INCLUDESGBBANNER = 130;

  private static final int LAYOUT_LAYOUTCONVERTNETPOSITION = 131;

  private static final int LAYOUT_LAYOUTGAINLOSSGROUPHOLDER = 132;

  private static final int LAYOUT_LAYOUTGAINLOSSZEROGROUPHOLDER = 133;

  private static final int LAYOUT_LAYOUTGQKEYSTATS = 134;

  private static final int LAYOUT_LAYOUTGQMARKETDEPTH = 135;

  private static final int LAYOUT_LAYOUTGQRECOMMENDATION = 136;

  private static final int LAYOUT_LAYOUTHEAD = 137;

  private static final int LAYOUT_LAYOUTHOLDINGNONPOAITEMCHILD = 138;

  private static final int LAYOUT_LAYOUTHOLDINGSLISTITEMCHILD = 139;

  private static final int LAYOUT_LAYOUTHOLDINGSLISTITEMGROUP = 140;

  private static final int LAYOUT_LAYOUTMARGINPLEDGECONFIRM = 141;

  private static final int LAYOUT_LAYOUTMARGINPLEDGEITEMCHILD = 142;

  private static final int LAYOUT_LAYOUTMARGINPLEDGEITEMGROUP = 143;

  private static final int LAYOUT_LAYOUTMARKETVALUEDATA = 144;

  private static final int LAYOUT_LAYOUTMUTUALFUNDCHILDHOLDER = 145;

  private static final int LAYOUT_LAYOUTNETPOSITIONCHILDHOLDER = 146;

  private static final int LAYOUT_LAYOUTNETPOSITIONGROUPHOLDER = 147;

  private static final int LAYOUT_LAYOUTNEWHOLDINGSLISTITEMCHILD = 148;

  private static final int LAYOUT_LAYOUTNEWHOLDINGSLISTITEMGROUP = 149;

  /**
   * Value 150 is the upper bound for internalGetViewDataBinding1. Any number above it goes to
   * internalGetViewDataBinding2, so a new layout numbered 151 or more needs its case in that last
   * helper.
   */
  private static final int LAYOUT_LAYOUTNEWSVIEWHOLDER = 150;

  /**
   * Number 151 is the first value routed to internalGetViewDataBinding2, since it is the first one
   * above the LAYOUT_LAYOUTNEWSVIEWHOLDER bound of 150.
   */
  private static final int LAYOUT_LAYOUTNONPOABLOCKQTYITEM = 151;

  private static final int LAYOUT_LAYOUTNONPOACONFIRMBLOCKQTYITEM = 152;

  private static final int LAYOUT_LAYOUTNONPOAHOLDINGGROUPITEM = 153;

  private static final int LAYOUT_LAYOUTOFSORDERCONFIRMATION = 154;

  private static final int LAYOUT_LAYOUTPOALISTITEMGROUP = 155;

  private static final int LAYOUT_LAYOUTPORTFOLIOCHILDHOLDER = 156;

  private static final int LAYOUT_LAYOUTPORTFOLIOGROUPHOLDER = 157;

  private static final int LAYOUT_LAYOUTRVNEWPNL = 158;

  private static final int LAYOUT_LAYOUTRVNEWPNLDETAILS = 159;

  private static final int LAYOUT_LAYOUTSEARCHSCRIPROW = 160;

  private static final int LAYOUT_LAYOUTUNREALIZEDGAINLOSSGROUP = 161;

  private static final int LAYOUT_PRELOGININDICESLISTITEM = 162;

  private static final int LAYOUT_TOPLISTDETAILITEMFB = 163;

  /**
   * Number 164 is the largest local id. It matches the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP below, and it falls through to internalGetViewDataBinding2 because
   * it exceeds 150.
   */
  private static final int LAYOUT_TOPLISTITEMFB = 164;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The capacity of 164
   * equals the number of entries, so the static block fills it without growing the backing arrays.
   * A SparseIntArray returns 0 for an unknown key, and that 0 is what makes getDataBinder return
   * null for layouts this mapper does not know.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(164);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // Each put pairs a resource id with the local number whose case creates the matching binding.
    // A layout missing here is treated as unknown even if a switch case for it exists, because the
    // lookup yields 0 before any switch is reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chart, LAYOUT_ACTIVITYCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chart_iq, LAYOUT_ACTIVITYCHARTIQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_all_news, LAYOUT_ADAPTERALLNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_bulk_block_deals, LAYOUT_ADAPTERBULKBLOCKDEALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_call_geeks_option_chain, LAYOUT_ADAPTERCALLGEEKSOPTIONCHAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_call_iv_option_chain, LAYOUT_ADAPTERCALLIVOPTIONCHAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_call_put_ratio, LAYOUT_ADAPTERCALLPUTRATIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_corporate_actions, LAYOUT_ADAPTERCORPORATEACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_dashboard_carousel, LAYOUT_ADAPTERDASHBOARDCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_derivative_holder, LAYOUT_ADAPTERDERIVATIVEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_equity_event, LAYOUT_ADAPTEREQUITYEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_events_item, LAYOUT_ADAPTEREVENTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_fii_dii, LAYOUT_ADAPTERFIIDII);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_fii_dii_details_item, LAYOUT_ADAPTERFIIDIIDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_global_indices_card, LAYOUT_ADAPTERGLOBALINDICESCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_gq_futuredata, LAYOUT_ADAPTERGQFUTUREDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_gq_optiondate, LAYOUT_ADAPTERGQOPTIONDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_heat_map_item, LAYOUT_ADAPTERHEATMAPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_index_list_item, LAYOUT_ADAPTERINDEXLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_invest_ideas, LAYOUT_ADAPTERINVESTIDEAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_market_mover, LAYOUT_ADAPTERMARKETMOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_ncd_active, LAYOUT_ADAPTERNCDACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_ncd_order_book, LAYOUT_ADAPTERNCDORDERBOOK);
    // Entries are keyed by resource id, so insertion order does not matter. Here the constant
    // valued 24 is stored before the one valued 25, even though they were declared the other way
    // round.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_ncd_order_confirm_series, LAYOUT_ADAPTERNCDORDERCONFIRMSERIES);
    // This entry maps to 25. SparseIntArray keeps keys sorted internally, so the order of these
    // put calls affects neither the lookup result nor the cost.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_ncd_orderbook_series, LAYOUT_ADAPTERNCDORDERBOOKSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_ncd_place_order_series, LAYOUT_ADAPTERNCDPLACEORDERSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_news_item, LAYOUT_ADAPTERNEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_oc_calldata, LAYOUT_ADAPTEROCCALLDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_oc_putdata, LAYOUT_ADAPTEROCPUTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_ofs_active, LAYOUT_ADAPTEROFSACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_ofs_orderbook, LAYOUT_ADAPTEROFSORDERBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_option_chain, LAYOUT_ADAPTEROPTIONCHAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_optionchain_data, LAYOUT_ADAPTEROPTIONCHAINDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_overview_holder, LAYOUT_ADAPTEROVERVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_portfolio_summary, LAYOUT_ADAPTERPORTFOLIOSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_position_square_acknowledgement, LAYOUT_ADAPTERPOSITIONSQUAREACKNOWLEDGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_position_square_list_dia_item, LAYOUT_ADAPTERPOSITIONSQUARELISTDIAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_position_square_list_item, LAYOUT_ADAPTERPOSITIONSQUARELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_prem_disc, LAYOUT_ADAPTERPREMDISC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_put_geeks_option_chain, LAYOUT_ADAPTERPUTGEEKSOPTIONCHAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_put_iv_option_chain, LAYOUT_ADAPTERPUTIVOPTIONCHAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_sgb_order_book_item, LAYOUT_ADAPTERSGBORDERBOOKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_snapshot, LAYOUT_ADAPTERSNAPSHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_ncd_bid_confirmation, LAYOUT_BOTTOMSHEETNCDBIDCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_ncd_order_success, LAYOUT_BOTTOMSHEETNCDORDERSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_ofs_place_order, LAYOUT_BOTTOMSHEETOFSPLACEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_square_position, LAYOUT_BOTTOMSHEETSQUAREPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_stock_view, LAYOUT_BOTTOMSHEETSTOCKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cancel_sgb_order, LAYOUT_DIALOGCANCELSGBORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_margin_pledge_status, LAYOUT_DIALOGMARGINPLEDGESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ncd_cancel_order, LAYOUT_DIALOGNCDCANCELORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pledge_transaction_details, LAYOUT_DIALOGPLEDGETRANSACTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_position_square_list_item, LAYOUT_DIALOGPOSITIONSQUARELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sgb_order_confirmation, LAYOUT_DIALOGSGBORDERCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_upi_addfund_status, LAYOUT_DIALOGUPIADDFUNDSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fb_add_market_row_layout, LAYOUT_FBADDMARKETROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fb_bracket_order_child, LAYOUT_FBBRACKETORDERCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fb_bracket_order_group, LAYOUT_FBBRACKETORDERGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fb_fragment_pred_watchlist_new, LAYOUT_FBFRAGMENTPREDWATCHLISTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fb_fragment_transaction_history, LAYOUT_FBFRAGMENTTRANSACTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fb_fragment_watchlist_new, LAYOUT_FBFRAGMENTWATCHLISTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fb_indices_list_item, LAYOUT_FBINDICESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fb_layout_edit_book_profit_order, LAYOUT_FBLAYOUTEDITBOOKPROFITORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fb_layout_edit_markets, LAYOUT_FBLAYOUTEDITMARKETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fb_layout_edit_stop_loss_order, LAYOUT_FBLAYOUTEDITSTOPLOSSORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fb_layout_equity_invesment_child_view_holder, LAYOUT_FBLAYOUTEQUITYINVESMENTCHILDVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fb_layout_equity_investment_group_view_new, LAYOUT_FBLAYOUTEQUITYINVESTMENTGROUPVIEWNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fb_layout_net_pos_square_off, LAYOUT_FBLAYOUTNETPOSSQUAREOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fb_layout_price_alert_group, LAYOUT_FBLAYOUTPRICEALERTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fb_layout_stock_and_research_child, LAYOUT_FBLAYOUTSTOCKANDRESEARCHCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fb_layout_transaction_history_recycler_list, LAYOUT_FBLAYOUTTRANSACTIONHISTORYRECYCLERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fb_net_position_bo_child_view_holder, LAYOUT_FBNETPOSITIONBOCHILDVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fb_net_position_child_view_holder, LAYOUT_FBNETPOSITIONCHILDVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fb_net_position_group_view_holder, LAYOUT_FBNETPOSITIONGROUPVIEWHOLDER);
    // Stores the value 75 for this layout. At dispatch time that value sends the view to
    // internalGetViewDataBinding0, whose case for it creates FbOrderStatusDialogBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fb_order_status_dialog, LAYOUT_FBORDERSTATUSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fb_orderbook_child_item, LAYOUT_FBORDERBOOKCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fb_orderbook_header_item, LAYOUT_FBORDERBOOKHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fb_quick_buy_cardview, LAYOUT_FBQUICKBUYCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fb_quick_sell_cardview, LAYOUT_FBQUICKSELLCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fb_top_gainer_loser_list, LAYOUT_FBTOPGAINERLOSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fb_tradebook_child_item, LAYOUT_FBTRADEBOOKCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fb_tradebook_header_item, LAYOUT_FBTRADEBOOKHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fb_transaction_history_child, LAYOUT_FBTRANSACTIONHISTORYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fb_transaction_history_header, LAYOUT_FBTRANSACTIONHISTORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fb_watchlist_card_view, LAYOUT_FBWATCHLISTCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cg_holdings, LAYOUT_FRAGMENTCGHOLDINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cg_market_depth, LAYOUT_FRAGMENTCGMARKETDEPTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cg_market_value, LAYOUT_FRAGMENTCGMARKETVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cg_order_confirmation_new, LAYOUT_FRAGMENTCGORDERCONFIRMATIONNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cg_order_placement, LAYOUT_FRAGMENTCGORDERPLACEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cg_over_view, LAYOUT_FRAGMENTCGOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cg_portfoli, LAYOUT_FRAGMENTCGPORTFOLI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cg_trade_book, LAYOUT_FRAGMENTCGTRADEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cg_unrealized_gain_loss, LAYOUT_FRAGMENTCGUNREALIZEDGAINLOSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_commodity, LAYOUT_FRAGMENTCOMMODITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_currency, LAYOUT_FRAGMENTCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_derivative, LAYOUT_FRAGMENTDERIVATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_derivative_index, LAYOUT_FRAGMENTDERIVATIVEINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_derv_fii_dii, LAYOUT_FRAGMENTDERVFIIDII);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_equity, LAYOUT_FRAGMENTEQUITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_equity_index, LAYOUT_FRAGMENTEQUITYINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_equity_puller, LAYOUT_FRAGMENTEQUITYPULLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fii_dii_details_item, LAYOUT_FRAGMENTFIIDIIDETAILSITEM);
    // Maps to 104, which is below the 106 stored a few lines further down. Dispatch depends only
    // on the value, and 104 lands in the second helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_g_q_option_chain_details, LAYOUT_FRAGMENTGQOPTIONCHAINDETAILS);
    // Maps to 105, which places this layout in the 101 to 150 range served by
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_g_q_small_t_v_chart, LAYOUT_FRAGMENTGQSMALLTVCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_get_quote, LAYOUT_FRAGMENTGETQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_get_quote_temp, LAYOUT_FRAGMENTGETQUOTETEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gq_future, LAYOUT_FRAGMENTGQFUTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gq_option_chain, LAYOUT_FRAGMENTGQOPTIONCHAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gq_overview, LAYOUT_FRAGMENTGQOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gq_technicalanalysis, LAYOUT_FRAGMENTGQTECHNICALANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_index_detail, LAYOUT_FRAGMENTINDEXDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_index_list, LAYOUT_FRAGMENTINDEXLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invest_idea, LAYOUT_FRAGMENTINVESTIDEA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_portfolio, LAYOUT_FRAGMENTMAINPORTFOLIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_margin_pledge, LAYOUT_FRAGMENTMARGINPLEDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_market_hrv_detailed_item, LAYOUT_FRAGMENTMARKETHRVDETAILEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_market_hrv_list, LAYOUT_FRAGMENTMARKETHRVLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ncd_place_order, LAYOUT_FRAGMENTNCDPLACEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_option_chain, LAYOUT_FRAGMENTOPTIONCHAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_book, LAYOUT_FRAGMENTORDERBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_overview_portfolio, LAYOUT_FRAGMENTOVERVIEWPORTFOLIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_port_dashboard, LAYOUT_FRAGMENTPORTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_positions, LAYOUT_FRAGMENTPOSITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_positions_square, LAYOUT_FRAGMENTPOSITIONSSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_segment_portfolio, LAYOUT_FRAGMENTSEGMENTPORTFOLIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sgb, LAYOUT_FRAGMENTSGB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gtd_order_book_detail, LAYOUT_GTDORDERBOOKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gtt_order_book, LAYOUT_GTTORDERBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_sgb_banner, LAYOUT_INCLUDESGBBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_convert_net_position, LAYOUT_LAYOUTCONVERTNETPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gain_loss_group_holder, LAYOUT_LAYOUTGAINLOSSGROUPHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gain_loss_zero_group_holder, LAYOUT_LAYOUTGAINLOSSZEROGROUPHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gq_key_stats, LAYOUT_LAYOUTGQKEYSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gq_market_depth, LAYOUT_LAYOUTGQMARKETDEPTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gq_recommendation, LAYOUT_LAYOUTGQRECOMMENDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_head, LAYOUT_LAYOUTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_holding_non_poa_item_child, LAYOUT_LAYOUTHOLDINGNONPOAITEMCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_holdings_list_item_child, LAYOUT_LAYOUTHOLDINGSLISTITEMCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_holdings_list_item_group, LAYOUT_LAYOUTHOLDINGSLISTITEMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_margin_pledge_confirm, LAYOUT_LAYOUTMARGINPLEDGECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_margin_pledge_item_child, LAYOUT_LAYOUTMARGINPLEDGEITEMCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_margin_pledge_item_group, LAYOUT_LAYOUTMARGINPLEDGEITEMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_market_value_data, LAYOUT_LAYOUTMARKETVALUEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mutual_fund_child_holder, LAYOUT_LAYOUTMUTUALFUNDCHILDHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_net_position_child_holder, LAYOUT_LAYOUTNETPOSITIONCHILDHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_net_position_group_holder, LAYOUT_LAYOUTNETPOSITIONGROUPHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_holdings_list_item_child, LAYOUT_LAYOUTNEWHOLDINGSLISTITEMCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_holdings_list_item_group, LAYOUT_LAYOUTNEWHOLDINGSLISTITEMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_news_view_holder, LAYOUT_LAYOUTNEWSVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_non_poa_block_qty_item, LAYOUT_LAYOUTNONPOABLOCKQTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_non_poa_confirm_block_qty_item, LAYOUT_LAYOUTNONPOACONFIRMBLOCKQTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_non_poa_holding_group_item, LAYOUT_LAYOUTNONPOAHOLDINGGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ofs_order_confirmation, LAYOUT_LAYOUTOFSORDERCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_poa_list_item_group, LAYOUT_LAYOUTPOALISTITEMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_portfolio_child_holder, LAYOUT_LAYOUTPORTFOLIOCHILDHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_portfolio_group_holder, LAYOUT_LAYOUTPORTFOLIOGROUPHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rv_newpnl, LAYOUT_LAYOUTRVNEWPNL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rv_newpnldetails, LAYOUT_LAYOUTRVNEWPNLDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_scrip_row, LAYOUT_LAYOUTSEARCHSCRIPROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_unrealized_gain_loss_group, LAYOUT_LAYOUTUNREALIZEDGAINLOSSGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pre_login_indices_list_item, LAYOUT_PRELOGININDICESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_list_detail_item_fb, LAYOUT_TOPLISTDETAILITEMFB);
    // Last of the 164 entries; its value 164 is the highest local number and is dispatched to
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_list_item_fb, LAYOUT_TOPLISTITEMFB);
  }

  /**
   * Creates the binding for a single root view inflated from layoutId. The resource id becomes a
   * local number; numbers 1 to 26 are handled inline; larger ones go to one of three helpers by
   * range. Every helper checks the view's tag against the expected string. For an unknown layout
   * the result is null. A known layout with a null tag raises RuntimeException, and a wrong tag
   * raises IllegalArgumentException. The component argument is passed unchanged into each
   * binding's constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table gives 0, which the next test treats as "not handled here". For
    // example, a resource id that no put call registered yields 0, skips the whole block, and ends
    // at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are dispatched. All constants are 1 or more, so this test separates
    // known layouts from the 0 default without needing a separate contains check.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by the inline switch and the helpers, so none of them
      // needs to read the view again. The tag is an Object; only an equal String passes the
      // comparisons below.
      final Object tag = view.getTag();
      if(tag == null) {
        // Checked before the switch so every later comparison can assume a non-null tag. This
        // exception type is RuntimeException, unlike the IllegalArgumentException used for a tag
        // that is present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Handles local numbers 1 through 26; each has one case here. Any other value falls out of
      // the switch without a match and continues to the range checks below it.
      switch(localizedLayoutId) {
        // Trace: getDataBinder is called with R.layout.activity_chart; the table gives 1; the tag
        // must be exactly "layout/activity_chart_0"; a ChartDataDataBindingImpl is then returned.
        // The binding class name does not follow the layout name, so the class cannot be found by
        // searching for the layout name.
        case  LAYOUT_ACTIVITYCHART: {
          // The string literal is the receiver of equals, so a non-String tag simply compares
          // false instead of failing. Matching is exact and case-sensitive; a tag from any other
          // folder or layout is rejected.
          if ("layout/activity_chart_0".equals(tag)) {
            return new ChartDataDataBindingImpl(component, view);
          }
          // Reached when the tag is non-null but is not the one string this layout accepts. The
          // message includes the received tag, which shows which layout or folder the view
          // actually came from.
          throw new IllegalArgumentException("The tag for activity_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARTIQ: {
          if ("layout/activity_chart_iq_0".equals(tag)) {
            return new ActivityChartIqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chart_iq is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERALLNEWS: {
          if ("layout/adapter_all_news_0".equals(tag)) {
            return new AdapterAllNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_all_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERBULKBLOCKDEALS: {
          if ("layout/adapter_bulk_block_deals_0".equals(tag)) {
            return new AdapterBulkBlockDealsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_bulk_block_deals is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCALLGEEKSOPTIONCHAIN: {
          if ("layout/adapter_call_geeks_option_chain_0".equals(tag)) {
            // The geeks call layout is bound by AdapterGqOptionChainCallGeekBindingImpl. Layout
            // name and class name differ, so any rename has to keep this pairing in step.
            return new AdapterGqOptionChainCallGeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_call_geeks_option_chain is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCALLIVOPTIONCHAIN: {
          if ("layout/adapter_call_iv_option_chain_0".equals(tag)) {
            // The call iv layout produces AdapterGqOptionChainCallBindingImpl, not a class named
            // after adapter_call_iv_option_chain. The put-side counterpart is case 41 in
            // internalGetViewDataBinding0.
            return new AdapterGqOptionChainCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_call_iv_option_chain is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCALLPUTRATIO: {
          if ("layout/adapter_call_put_ratio_0".equals(tag)) {
            return new AdapterCallPutRatioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_call_put_ratio is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCORPORATEACTIONS: {
          if ("layout/adapter_corporate_actions_0".equals(tag)) {
            return new AdapterCorporateActionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_corporate_actions is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDASHBOARDCAROUSEL: {
          if ("layout/adapter_dashboard_carousel_0".equals(tag)) {
            return new AdapterDashboardCarouselBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_dashboard_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDERIVATIVEHOLDER: {
          if ("layout/adapter_derivative_holder_0".equals(tag)) {
            // adapter_derivative_holder is wrapped by DerivativeIndexListDataBindingImpl, another
            // case where the binding class takes a name unrelated to its layout file.
            return new DerivativeIndexListDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_derivative_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTEREQUITYEVENT: {
          if ("layout/adapter_equity_event_0".equals(tag)) {
            return new AdapterEquityEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_equity_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTEREVENTSITEM: {
          if ("layout/adapter_events_item_0".equals(tag)) {
            return new AdapterEventsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_events_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERFIIDII: {
          if ("layout/adapter_fii_dii_0".equals(tag)) {
            return new AdapterFiiDiiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_fii_dii is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERFIIDIIDETAILSITEM: {
          if ("layout/adapter_fii_dii_details_item_0".equals(tag)) {
            return new AdapterFiiDiiDetailsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_fii_dii_details_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERGLOBALINDICESCARD: {
          if ("layout/adapter_global_indices_card_0".equals(tag)) {
            return new AdapterGlobalIndicesCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_global_indices_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERGQFUTUREDATA: {
          if ("layout/adapter_gq_futuredata_0".equals(tag)) {
            // The future data layout yields AdapterGqDataBindingImpl. Code that casts the result
            // of this mapper for adapter_gq_futuredata must cast to that class.
            return new AdapterGqDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_gq_futuredata is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERGQOPTIONDATE: {
          if ("layout/adapter_gq_optiondate_0".equals(tag)) {
            return new AdapterGqOptionDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_gq_optiondate is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHEATMAPITEM: {
          if ("layout/adapter_heat_map_item_0".equals(tag)) {
            return new AdapterHeatMapItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_heat_map_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERINDEXLISTITEM: {
          if ("layout/adapter_index_list_item_0".equals(tag)) {
            return new AdapterIndexListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_index_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERINVESTIDEAS: {
          if ("layout/adapter_invest_ideas_0".equals(tag)) {
            // adapter_invest_ideas produces InvestmentIdeasGroupDataBindingImpl.
            // fragment_invest_idea, handled in the second helper, produces InvestIdeaBindingImpl
            // instead.
            return new InvestmentIdeasGroupDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_invest_ideas is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMARKETMOVER: {
          if ("layout/adapter_market_mover_0".equals(tag)) {
            return new AdapterMarketMoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_market_mover is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERNCDACTIVE: {
          if ("layout/adapter_ncd_active_0".equals(tag)) {
            return new AdapterNcdActiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_ncd_active is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERNCDORDERBOOK: {
          if ("layout/adapter_ncd_order_book_0".equals(tag)) {
            return new AdapterNcdOrderBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_ncd_order_book is invalid. Received: " + tag);
        }
        // Case for the value 24. Its position after the case for 23 matches numeric order, even
        // though the constant was declared after the one valued 25.
        case  LAYOUT_ADAPTERNCDORDERCONFIRMSERIES: {
          if ("layout/adapter_ncd_order_confirm_series_0".equals(tag)) {
            return new AdapterNcdOrderConfirmSeriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_ncd_order_confirm_series is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERNCDORDERBOOKSERIES: {
          if ("layout/adapter_ncd_orderbook_series_0".equals(tag)) {
            return new AdapterNcdOrderbookSeriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_ncd_orderbook_series is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERNCDPLACEORDERSERIES: {
          if ("layout/adapter_ncd_place_order_series_0".equals(tag)) {
            return new AdapterNcdPlaceOrderSeriesBindingImpl(component, view);
          }
          // Last inline case (26). A value of 27 or more is not matched here and is passed on to a
          // helper by the range checks that follow.
          throw new IllegalArgumentException("The tag for adapter_ncd_place_order_series is invalid. Received: " + tag);
        }
      }
      // Remaining layouts are resolved by the range-specific helpers below
      if(localizedLayoutId <= LAYOUT_FRAGMENTEQUITY) {
        // Values 27 to 100 reach this call, since 1 to 26 returned or threw above. Example:
        // R.layout.adapter_snapshot maps to 43; 43 is at most 100; the helper's case 43 returns
        // AdapterSnapshotBindingImpl.
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      if(localizedLayoutId <= LAYOUT_LAYOUTNEWSVIEWHOLDER) {
        // Values 101 to 150 reach this line. Example: R.layout.fragment_sgb maps to 127; that is
        // above 100 but at most 150; the second helper creates SGBActiveBindingImpl when the tag
        // is "layout/fragment_sgb_0".
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      // Values 151 to 164 end up here, with no upper check. Example: layout_search_scrip_row maps
      // to 160, and the last helper returns SearchScripRecordDataBindingImpl.
      return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
    }
    // Reached only when the layout is unknown to this mapper (local number 0). Known layouts
    // either return a binding or throw inside the block above.
    return null;
  }

  /**
   * Handles local numbers 27 to 100 in the same way as the inline switch: one case per number, an
   * exact tag test, then either a new binding or an IllegalArgumentException. The caller has
   * already rejected a null tag, so the comparisons here can rely on it. Two cases in this helper
   * accept either of two tags and pick a different binding class for each.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Each number from 27 to 100 has a case here. A number outside that range that arrived by
    // mistake would match no case and fall through to the final return null.
    switch(localizedLayoutId) {
      // First case of this helper (27). The number follows 26, the last value the inline switch in
      // getDataBinder handles.
      case  LAYOUT_ADAPTERNEWSITEM: {
        if ("layout/adapter_news_item_0".equals(tag)) {
          return new AdapterNewsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_news_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTEROCCALLDATA: {
        if ("layout/adapter_oc_calldata_0".equals(tag)) {
          return new AdapterOcCalldataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_oc_calldata is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTEROCPUTDATA: {
        if ("layout/adapter_oc_putdata_0".equals(tag)) {
          return new AdapterOcPutdataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_oc_putdata is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTEROFSACTIVE: {
        if ("layout/adapter_ofs_active_0".equals(tag)) {
          return new AdapterOfsActiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_ofs_active is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTEROFSORDERBOOK: {
        if ("layout/adapter_ofs_orderbook_0".equals(tag)) {
          return new AdapterOfsOrderbookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_ofs_orderbook is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTEROPTIONCHAIN: {
        if ("layout/adapter_option_chain_0".equals(tag)) {
          return new AdapterOptionChainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_option_chain is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTEROPTIONCHAINDATA: {
        if ("layout/adapter_optionchain_data_0".equals(tag)) {
          // adapter_optionchain_data is bound by AdapterGqOptionChainBindingImpl, while
          // adapter_option_chain in the case above has its own AdapterOptionChainBindingImpl. The
          // two similarly named layouts must not be confused.
          return new AdapterGqOptionChainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_optionchain_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTEROVERVIEWHOLDER: {
        if ("layout/adapter_overview_holder_0".equals(tag)) {
          return new OverviewIndexListDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_overview_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPORTFOLIOSUMMARY: {
        if ("layout/adapter_portfolio_summary_0".equals(tag)) {
          return new PortfolioSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_portfolio_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPOSITIONSQUAREACKNOWLEDGEMENT: {
        if ("layout/adapter_position_square_acknowledgement_0".equals(tag)) {
          return new AdapterPositionSquareAcknowledgementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_position_square_acknowledgement is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPOSITIONSQUARELISTDIAITEM: {
        if ("layout/adapter_position_square_list_dia_item_0".equals(tag)) {
          return new AdapterPositionSquareDiaDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_position_square_list_dia_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPOSITIONSQUARELISTITEM: {
        if ("layout/adapter_position_square_list_item_0".equals(tag)) {
          return new AdapterPositionSquareDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_position_square_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPREMDISC: {
        if ("layout/adapter_prem_disc_0".equals(tag)) {
          return new AdapterPremDiscBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_prem_disc is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPUTGEEKSOPTIONCHAIN: {
        if ("layout/adapter_put_geeks_option_chain_0".equals(tag)) {
          return new AdapterGqOptionChainPutGeekBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_put_geeks_option_chain is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPUTIVOPTIONCHAIN: {
        if ("layout/adapter_put_iv_option_chain_0".equals(tag)) {
          return new AdapterGqOptionChainPutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_put_iv_option_chain is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSGBORDERBOOKITEM: {
        if ("layout/adapter_sgb_order_book_item_0".equals(tag)) {
          return new AdapterSgbOrderBookItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_sgb_order_book_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSNAPSHOT: {
        if ("layout/adapter_snapshot_0".equals(tag)) {
          return new AdapterSnapshotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_snapshot is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETNCDBIDCONFIRMATION: {
        if ("layout/bottom_sheet_ncd_bid_confirmation_0".equals(tag)) {
          return new BottomSheetNcdBidConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_ncd_bid_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETNCDORDERSUCCESS: {
        if ("layout/bottom_sheet_ncd_order_success_0".equals(tag)) {
          return new BottomSheetNcdOrderSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_ncd_order_success is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETOFSPLACEORDER: {
        if ("layout/bottom_sheet_ofs_place_order_0".equals(tag)) {
          return new BottomSheetOfsPlaceOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_ofs_place_order is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSQUAREPOSITION: {
        if ("layout/bottom_sheet_square_position_0".equals(tag)) {
          return new BottomSheetSquarePositionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_square_position is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSTOCKVIEW: {
        if ("layout/bottom_sheet_stock_view_0".equals(tag)) {
          return new StockViewDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_stock_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCANCELSGBORDER: {
        if ("layout/dialog_cancel_sgb_order_0".equals(tag)) {
          return new DialogCancelSgbOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cancel_sgb_order is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMARGINPLEDGESTATUS: {
        if ("layout/dialog_margin_pledge_status_0".equals(tag)) {
          return new DialogMarginPledgeStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_margin_pledge_status is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNCDCANCELORDER: {
        if ("layout/dialog_ncd_cancel_order_0".equals(tag)) {
          return new DialogNcdCancelOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ncd_cancel_order is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPLEDGETRANSACTIONDETAILS: {
        if ("layout/dialog_pledge_transaction_details_0".equals(tag)) {
          return new DialogPledgeTransactionDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pledge_transaction_details is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPOSITIONSQUARELISTITEM: {
        if ("layout/dialog_position_square_list_item_0".equals(tag)) {
          // The dialog layout for position squaring uses AdapterDialogPositionSqrDataBindingImpl,
          // a class whose prefix suggests an adapter item though the layout is a dialog item.
          // Casts must use this class name.
          return new AdapterDialogPositionSqrDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_position_square_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSGBORDERCONFIRMATION: {
        if ("layout/dialog_sgb_order_confirmation_0".equals(tag)) {
          return new DialogSgbOrderConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sgb_order_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPIADDFUNDSTATUS: {
        if ("layout/dialog_upi_addfund_status_0".equals(tag)) {
          return new DialogUpiAddfundStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_upi_addfund_status is invalid. Received: " + tag);
      }
      case  LAYOUT_FBADDMARKETROWLAYOUT: {
        if ("layout/fb_add_market_row_layout_0".equals(tag)) {
          return new AddMarketRowDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_add_market_row_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FBBRACKETORDERCHILD: {
        if ("layout/fb_bracket_order_child_0".equals(tag)) {
          return new BracketOrderChildDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_bracket_order_child is invalid. Received: " + tag);
      }
      case  LAYOUT_FBBRACKETORDERGROUP: {
        if ("layout/fb_bracket_order_group_0".equals(tag)) {
          return new BracketOrderGroupDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_bracket_order_group is invalid. Received: " + tag);
      }
      case  LAYOUT_FBFRAGMENTPREDWATCHLISTNEW: {
        if ("layout/fb_fragment_pred_watchlist_new_0".equals(tag)) {
          return new FbFragmentPredWatchlistNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_fragment_pred_watchlist_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FBFRAGMENTTRANSACTIONHISTORY: {
        if ("layout/fb_fragment_transaction_history_0".equals(tag)) {
          return new FbFragmentTransactionHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_fragment_transaction_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FBFRAGMENTWATCHLISTNEW: {
        if ("layout/fb_fragment_watchlist_new_0".equals(tag)) {
          // fb_fragment_watchlist_new yields WatchlistTopMarketsDataBindingImpl.
          // fb_watchlist_card_view, further down, is a different layout with its own
          // WatchlistGridViewDataBindingImpl.
          return new WatchlistTopMarketsDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_fragment_watchlist_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FBINDICESLISTITEM: {
        if ("layout/fb_indices_list_item_0".equals(tag)) {
          return new IndexListDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_indices_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTEDITBOOKPROFITORDER: {
        if ("layout/fb_layout_edit_book_profit_order_0".equals(tag)) {
          return new EditBookProfitOrderDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_edit_book_profit_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTEDITMARKETS: {
        if ("layout/fb_layout_edit_markets_0".equals(tag)) {
          return new EditMarketPreferencesDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_edit_markets is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTEDITSTOPLOSSORDER: {
        if ("layout/fb_layout_edit_stop_loss_order_0".equals(tag)) {
          return new EditStopLossOrderDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_edit_stop_loss_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTEQUITYINVESMENTCHILDVIEWHOLDER: {
        if ("layout/fb_layout_equity_invesment_child_view_holder_0".equals(tag)) {
          return new CgEquityInvestmentChildDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_equity_invesment_child_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTEQUITYINVESTMENTGROUPVIEWNEW: {
        if ("layout/fb_layout_equity_investment_group_view_new_0".equals(tag)) {
          return new CgEquityGroupDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_equity_investment_group_view_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTNETPOSSQUAREOFF: {
        if ("layout/fb_layout_net_pos_square_off_0".equals(tag)) {
          // fb_layout_net_pos_square_off is wrapped by BracketOrderPopUpDataBindingImpl. The class
          // name refers to a pop-up for bracket orders, not to the square-off layout name.
          return new BracketOrderPopUpDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_net_pos_square_off is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTPRICEALERTGROUP: {
        if ("layout/fb_layout_price_alert_group_0".equals(tag)) {
          return new CgNotificationCenterGroupDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_price_alert_group is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTSTOCKANDRESEARCHCHILD: {
        if ("layout/fb_layout_stock_and_research_child_0".equals(tag)) {
          return new CgNotificationCenterChildViewHolderStockAndMarketDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_stock_and_research_child is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTTRANSACTIONHISTORYRECYCLERLIST: {
        if ("layout/fb_layout_transaction_history_recycler_list_0".equals(tag)) {
          return new TransactionHistoryListDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_transaction_history_recycler_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FBNETPOSITIONBOCHILDVIEWHOLDER: {
        if ("layout/fb_net_position_bo_child_view_holder_0".equals(tag)) {
          return new NetPositionBOChildDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_net_position_bo_child_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_FBNETPOSITIONCHILDVIEWHOLDER: {
        if ("layout/fb_net_position_child_view_holder_0".equals(tag)) {
          return new NetPositionChildDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_net_position_child_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_FBNETPOSITIONGROUPVIEWHOLDER: {
        if ("layout/fb_net_position_group_view_holder_0".equals(tag)) {
          return new NetPositionGroupDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_net_position_group_view_holder is invalid. Received: " + tag);
      }
      // Case for the value 75. It sits between the cases for 74 and 76 in this switch, which puts
      // it in numeric order even though its constant was declared after 76 and 77.
      case  LAYOUT_FBORDERSTATUSDIALOG: {
        if ("layout/fb_order_status_dialog_0".equals(tag)) {
          return new FbOrderStatusDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_order_status_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FBORDERBOOKCHILDITEM: {
        if ("layout/fb_orderbook_child_item_0".equals(tag)) {
          return new OrderBookChildDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_orderbook_child_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FBORDERBOOKHEADERITEM: {
        if ("layout/fb_orderbook_header_item_0".equals(tag)) {
          return new OrderBookHeaderGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_orderbook_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FBQUICKBUYCARDVIEW: {
        if ("layout/fb_quick_buy_cardview_0".equals(tag)) {
          return new QuickBuyCardviewDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_quick_buy_cardview is invalid. Received: " + tag);
      }
      case  LAYOUT_FBQUICKSELLCARDVIEW: {
        if ("layout/fb_quick_sell_cardview_0".equals(tag)) {
          return new QuickSellCardviewDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_quick_sell_cardview is invalid. Received: " + tag);
      }
      case  LAYOUT_FBTOPGAINERLOSERLIST: {
        if ("layout/fb_top_gainer_loser_list_0".equals(tag)) {
          return new TopGainerLoserDataDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_top_gainer_loser_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FBTRADEBOOKCHILDITEM: {
        if ("layout/fb_tradebook_child_item_0".equals(tag)) {
          return new TradeBookChildDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_tradebook_child_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FBTRADEBOOKHEADERITEM: {
        if ("layout/fb_tradebook_header_item_0".equals(tag)) {
          return new TradeBookHeaderGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_tradebook_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FBTRANSACTIONHISTORYCHILD: {
        if ("layout/fb_transaction_history_child_0".equals(tag)) {
          // The transaction history child layout is wrapped by FundsWithdrawChildDataBindingImpl,
          // and the header in the next case by FundsWithdrawHeaderDataBindingImpl, so both history
          // layouts share the funds-withdraw class names.
          return new FundsWithdrawChildDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_transaction_history_child is invalid. Received: " + tag);
      }
      case  LAYOUT_FBTRANSACTIONHISTORYHEADER: {
        if ("layout/fb_transaction_history_header_0".equals(tag)) {
          return new FundsWithdrawHeaderDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_transaction_history_header is invalid. Received: " + tag);
      }
      case  LAYOUT_FBWATCHLISTCARDVIEW: {
        if ("layout/fb_watchlist_card_view_0".equals(tag)) {
          return new WatchlistGridViewDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_watchlist_card_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCGHOLDINGS: {
        if ("layout/fragment_cg_holdings_0".equals(tag)) {
          // fragment_cg_holdings produces HoldingDataBindingsImpl, whose name ends in "Bindings"
          // rather than "Binding". It is easy to mistype when referring to it elsewhere.
          return new HoldingDataBindingsImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cg_holdings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCGMARKETDEPTH: {
        if ("layout/fragment_cg_market_depth_0".equals(tag)) {
          return new GetQuoteMarketDepthDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cg_market_depth is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCGMARKETVALUE: {
        if ("layout/fragment_cg_market_value_0".equals(tag)) {
          return new FragmentCgMarketValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cg_market_value is invalid. Received: " + tag);
      }
      // One of two layouts in this mapper with a landscape variant. Both folders share one
      // resource id and so one local number; the tag decides which binding class is created.
      case  LAYOUT_FRAGMENTCGORDERCONFIRMATIONNEW: {
        // A tag starting with "layout-land/" means the root came from the landscape folder, which
        // yields the Land binding class. The portrait and landscape views therefore receive
        // different binding classes.
        if ("layout-land/fragment_cg_order_confirmation_new_0".equals(tag)) {
          return new OrderConfirmationDataBindingLandImpl(component, view);
        }
        // Portrait tag for the same resource. The two tests are exact string matches on different
        // strings, so at most one can succeed and their order has no effect.
        if ("layout/fragment_cg_order_confirmation_new_0".equals(tag)) {
          return new OrderConfirmationDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cg_order_confirmation_new is invalid. Received: " + tag);
      }
      // Same two-folder setup as the order confirmation case above. Here the portrait test comes
      // first, and either tag is accepted.
      case  LAYOUT_FRAGMENTCGORDERPLACEMENT: {
        if ("layout/fragment_cg_order_placement_0".equals(tag)) {
          return new PlaceOrderFormDataBindingImpl(component, view);
        }
        // A landscape root gets PlaceOrderFormDataBindingLandImpl. A tag from any third folder
        // matches neither test and raises the exception below.
        if ("layout-land/fragment_cg_order_placement_0".equals(tag)) {
          return new PlaceOrderFormDataBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cg_order_placement is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCGOVERVIEW: {
        if ("layout/fragment_cg_over_view_0".equals(tag)) {
          return new GetQuoteOverviewDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cg_over_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCGPORTFOLI: {
        if ("layout/fragment_cg_portfoli_0".equals(tag)) {
          return new FragmentCgPortfoliBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cg_portfoli is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCGTRADEBOOK: {
        if ("layout/fragment_cg_trade_book_0".equals(tag)) {
          return new TradeBookDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cg_trade_book is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCGUNREALIZEDGAINLOSS: {
        if ("layout/fragment_cg_unrealized_gain_loss_0".equals(tag)) {
          return new FragmentCgUnrealizedGainLossBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cg_unrealized_gain_loss is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMODITY: {
        if ("layout/fragment_commodity_0".equals(tag)) {
          return new FragmentCommodityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_commodity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCURRENCY: {
        if ("layout/fragment_currency_0".equals(tag)) {
          return new FragmentCurrencyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_currency is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDERIVATIVE: {
        if ("layout/fragment_derivative_0".equals(tag)) {
          return new FragmentDerivativeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_derivative is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDERIVATIVEINDEX: {
        if ("layout/fragment_derivative_index_0".equals(tag)) {
          return new FragmentDerivativeIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_derivative_index is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDERVFIIDII: {
        if ("layout/fragment_derv_fii_dii_0".equals(tag)) {
          return new FragmentDervFiiDiiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_derv_fii_dii is invalid. Received: " + tag);
      }
      // Last case of this helper. Its value, 100, is also the bound in getDataBinder that routes
      // numbers to this method, so the two must stay equal.
      case  LAYOUT_FRAGMENTEQUITY: {
        if ("layout/fragment_equity_0".equals(tag)) {
          return new FragmentEquityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_equity is invalid. Received: " + tag);
      }
    }
    // Reached only if the number matched no case. Every value from 27 to 100 has one, so
    // getDataBinder never sees null from this helper for a registered layout.
    return null;
  }

  /**
   * Handles local numbers 101 to 150 with the same rules as the first helper: exact tag match
   * creates the binding, a mismatched tag throws IllegalArgumentException naming the received tag.
   * All entries here accept a single portrait tag.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_FRAGMENTEQUITYINDEX: {
        if ("layout/fragment_equity_index_0".equals(tag)) {
          return new FragmentEquityIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_equity_index is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEQUITYPULLER: {
        if ("layout/fragment_equity_puller_0".equals(tag)) {
          return new FragmentEquityPullerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_equity_puller is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIIDIIDETAILSITEM: {
        if ("layout/fragment_fii_dii_details_item_0".equals(tag)) {
          return new FragmentFiiDiiDetailsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fii_dii_details_item is invalid. Received: " + tag);
      }
      // Value 104. It is listed after 103 and before 105, matching numeric order within this
      // helper even though its constant was declared after 110.
      case  LAYOUT_FRAGMENTGQOPTIONCHAINDETAILS: {
        if ("layout/fragment_g_q_option_chain_details_0".equals(tag)) {
          return new FragmentGQOptionChainDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_g_q_option_chain_details is invalid. Received: " + tag);
      }
      // Value 105, bound by FragmentGQSmallTVChartBindingImpl. Its underscored layout name and the
      // class name both use single-letter segments.
      case  LAYOUT_FRAGMENTGQSMALLTVCHART: {
        if ("layout/fragment_g_q_small_t_v_chart_0".equals(tag)) {
          return new FragmentGQSmallTVChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_g_q_small_t_v_chart is invalid. Received: " + tag);
      }
      // Value 106. This case and the next map two get-quote layouts to different classes:
      // fragment_get_quote gives FragmentGetQuoteBindingImpl, and fragment_get_quote_temp gives
      // GetQuoteDataBindingImpl.
      case  LAYOUT_FRAGMENTGETQUOTE: {
        if ("layout/fragment_get_quote_0".equals(tag)) {
          return new FragmentGetQuoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_get_quote is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGETQUOTETEMP: {
        if ("layout/fragment_get_quote_temp_0".equals(tag)) {
          return new GetQuoteDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_get_quote_temp is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGQFUTURE: {
        if ("layout/fragment_gq_future_0".equals(tag)) {
          return new FragmentGqFutureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gq_future is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGQOPTIONCHAIN: {
        if ("layout/fragment_gq_option_chain_0".equals(tag)) {
          return new FragmentGqOptionChainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gq_option_chain is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGQOVERVIEW: {
        if ("layout/fragment_gq_overview_0".equals(tag)) {
          return new FragmentGqOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gq_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGQTECHNICALANALYSIS: {
        if ("layout/fragment_gq_technicalanalysis_0".equals(tag)) {
          return new TechnicalAnalysisDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gq_technicalanalysis is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINDEXDETAIL: {
        if ("layout/fragment_index_detail_0".equals(tag)) {
          return new IndicesDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_index_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINDEXLIST: {
        if ("layout/fragment_index_list_0".equals(tag)) {
          return new FragmentIndexListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_index_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVESTIDEA: {
        if ("layout/fragment_invest_idea_0".equals(tag)) {
          return new InvestIdeaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invest_idea is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINPORTFOLIO: {
        if ("layout/fragment_main_portfolio_0".equals(tag)) {
          return new FragmentMainPortfolioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_portfolio is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMARGINPLEDGE: {
        if ("layout/fragment_margin_pledge_0".equals(tag)) {
          return new FragmentMarginPledgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_margin_pledge is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMARKETHRVDETAILEDITEM: {
        if ("layout/fragment_market_hrv_detailed_item_0".equals(tag)) {
          // fragment_market_hrv_detailed_item yields NewsBindingImpl, and the list layout in the
          // next case yields NewsListBindingImpl. A search by layout name will not find these
          // classes.
          return new NewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_market_hrv_detailed_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMARKETHRVLIST: {
        if ("layout/fragment_market_hrv_list_0".equals(tag)) {
          return new NewsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_market_hrv_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNCDPLACEORDER: {
        if ("layout/fragment_ncd_place_order_0".equals(tag)) {
          return new FragmentNcdPlaceOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ncd_place_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOPTIONCHAIN: {
        if ("layout/fragment_option_chain_0".equals(tag)) {
          return new FragmentOptionChainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_option_chain is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERBOOK: {
        if ("layout/fragment_order_book_0".equals(tag)) {
          return new OrderBookDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_book is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOVERVIEWPORTFOLIO: {
        if ("layout/fragment_overview_portfolio_0".equals(tag)) {
          return new FragmentOverviewPortfolioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_overview_portfolio is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPORTDASHBOARD: {
        if ("layout/fragment_port_dashboard_0".equals(tag)) {
          return new FragmentPortDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_port_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOSITIONS: {
        if ("layout/fragment_positions_0".equals(tag)) {
          return new PositionsDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_positions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOSITIONSSQUARE: {
        if ("layout/fragment_positions_square_0".equals(tag)) {
          return new FragmentPositionsSquareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_positions_square is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEGMENTPORTFOLIO: {
        if ("layout/fragment_segment_portfolio_0".equals(tag)) {
          return new FragmentSegmentPortfolioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_segment_portfolio is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSGB: {
        if ("layout/fragment_sgb_0".equals(tag)) {
          return new SGBActiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sgb is invalid. Received: " + tag);
      }
      case  LAYOUT_GTDORDERBOOKDETAIL: {
        if ("layout/gtd_order_book_detail_0".equals(tag)) {
          return new GtdOrderDetailDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gtd_order_book_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_GTTORDERBOOK: {
        if ("layout/gtt_order_book_0".equals(tag)) {
          return new GttOrderDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gtt_order_book is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESGBBANNER: {
        if ("layout/include_sgb_banner_0".equals(tag)) {
          return new IncludeSgbBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_sgb_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCONVERTNETPOSITION: {
        if ("layout/layout_convert_net_position_0".equals(tag)) {
          return new PositionConvertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_convert_net_position is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGAINLOSSGROUPHOLDER: {
        if ("layout/layout_gain_loss_group_holder_0".equals(tag)) {
          return new GainLossGroupDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gain_loss_group_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGAINLOSSZEROGROUPHOLDER: {
        if ("layout/layout_gain_loss_zero_group_holder_0".equals(tag)) {
          return new GainLossZeroDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gain_loss_zero_group_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGQKEYSTATS: {
        if ("layout/layout_gq_key_stats_0".equals(tag)) {
          return new LayoutGqKeyStatsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gq_key_stats is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGQMARKETDEPTH: {
        if ("layout/layout_gq_market_depth_0".equals(tag)) {
          return new LayoutGqMarketDepthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gq_market_depth is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGQRECOMMENDATION: {
        if ("layout/layout_gq_recommendation_0".equals(tag)) {
          // layout_gq_recommendation is bound by FragmentGQRecommendationImpl, a class name
          // without the word "Binding" that the other classes carry.
          return new FragmentGQRecommendationImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gq_recommendation is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEAD: {
        if ("layout/layout_head_0".equals(tag)) {
          // layout_head produces TopGainerLoserHeaderDataBindingImpl. The generic layout name
          // gives no hint of the class it maps to.
          return new TopGainerLoserHeaderDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_head is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOLDINGNONPOAITEMCHILD: {
        if ("layout/layout_holding_non_poa_item_child_0".equals(tag)) {
          return new NonPOAHoldingListItemChildDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_holding_non_poa_item_child is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOLDINGSLISTITEMCHILD: {
        if ("layout/layout_holdings_list_item_child_0".equals(tag)) {
          return new HoldingListItemChildDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_holdings_list_item_child is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOLDINGSLISTITEMGROUP: {
        if ("layout/layout_holdings_list_item_group_0".equals(tag)) {
          return new HoldingListItemGroupDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_holdings_list_item_group is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMARGINPLEDGECONFIRM: {
        if ("layout/layout_margin_pledge_confirm_0".equals(tag)) {
          return new MarginPledgeConfirmDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_margin_pledge_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMARGINPLEDGEITEMCHILD: {
        if ("layout/layout_margin_pledge_item_child_0".equals(tag)) {
          return new MarginPledgeItemChildDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_margin_pledge_item_child is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMARGINPLEDGEITEMGROUP: {
        if ("layout/layout_margin_pledge_item_group_0".equals(tag)) {
          return new MarginPledgeItemGroupDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_margin_pledge_item_group is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMARKETVALUEDATA: {
        if ("layout/layout_market_value_data_0".equals(tag)) {
          return new SummaryDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_market_value_data is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMUTUALFUNDCHILDHOLDER: {
        if ("layout/layout_mutual_fund_child_holder_0".equals(tag)) {
          return new CgMutualFundChildDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mutual_fund_child_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNETPOSITIONCHILDHOLDER: {
        if ("layout/layout_net_position_child_holder_0".equals(tag)) {
          return new NewNetPositionChildDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_net_position_child_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNETPOSITIONGROUPHOLDER: {
        if ("layout/layout_net_position_group_holder_0".equals(tag)) {
          return new NewNetPositionGroupDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_net_position_group_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEWHOLDINGSLISTITEMCHILD: {
        if ("layout/layout_new_holdings_list_item_child_0".equals(tag)) {
          return new NewHoldingListItemChildDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_holdings_list_item_child is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEWHOLDINGSLISTITEMGROUP: {
        if ("layout/layout_new_holdings_list_item_group_0".equals(tag)) {
          return new NewHoldingListItemGroupDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_holdings_list_item_group is invalid. Received: " + tag);
      }
      // Last case of this helper, value 150, which equals the bound in getDataBinder that
      // separates this method from internalGetViewDataBinding2.
      case  LAYOUT_LAYOUTNEWSVIEWHOLDER: {
        if ("layout/layout_news_view_holder_0".equals(tag)) {
          return new NewsDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_news_view_holder is invalid. Received: " + tag);
      }
    }
    // Only reached for a number with no case here. All of 101 to 150 are covered, so for
    // registered layouts this line is not hit.
    return null;
  }

  /**
   * Handles the top band, 151 to 164. getDataBinder applies no upper check before calling it, so
   * any number above 164 would also arrive here and end at return null.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_LAYOUTNONPOABLOCKQTYITEM: {
        if ("layout/layout_non_poa_block_qty_item_0".equals(tag)) {
          return new NonPOABlockQtyDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_non_poa_block_qty_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNONPOACONFIRMBLOCKQTYITEM: {
        if ("layout/layout_non_poa_confirm_block_qty_item_0".equals(tag)) {
          // layout_non_poa_confirm_block_qty_item produces ConfirmBlockQtyDataBindingImpl, while
          // the preceding non-confirm layout produces NonPOABlockQtyDataBindingImpl. The two are
          // easy to swap by mistake.
          return new ConfirmBlockQtyDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_non_poa_confirm_block_qty_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNONPOAHOLDINGGROUPITEM: {
        if ("layout/layout_non_poa_holding_group_item_0".equals(tag)) {
          return new NonPOAHoldingListItemGroupDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_non_poa_holding_group_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTOFSORDERCONFIRMATION: {
        if ("layout/layout_ofs_order_confirmation_0".equals(tag)) {
          return new LayoutOfsOrderConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ofs_order_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPOALISTITEMGROUP: {
        if ("layout/layout_poa_list_item_group_0".equals(tag)) {
          return new LayoutPoaListItemGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_poa_list_item_group is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPORTFOLIOCHILDHOLDER: {
        if ("layout/layout_portfolio_child_holder_0".equals(tag)) {
          return new PortfolioChildDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_portfolio_child_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPORTFOLIOGROUPHOLDER: {
        if ("layout/layout_portfolio_group_holder_0".equals(tag)) {
          return new PortfolioGroupDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_portfolio_group_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRVNEWPNL: {
        if ("layout/layout_rv_newpnl_0".equals(tag)) {
          return new LayoutRvNewpnlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_rv_newpnl is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRVNEWPNLDETAILS: {
        if ("layout/layout_rv_newpnldetails_0".equals(tag)) {
          return new LayoutRvNewpnldetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_rv_newpnldetails is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCHSCRIPROW: {
        if ("layout/layout_search_scrip_row_0".equals(tag)) {
          return new SearchScripRecordDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_scrip_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUNREALIZEDGAINLOSSGROUP: {
        if ("layout/layout_unrealized_gain_loss_group_0".equals(tag)) {
          return new UnrealizedGainLossGroupDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_unrealized_gain_loss_group is invalid. Received: " + tag);
      }
      case  LAYOUT_PRELOGININDICESLISTITEM: {
        if ("layout/pre_login_indices_list_item_0".equals(tag)) {
          return new PreLoginIndexListDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pre_login_indices_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPLISTDETAILITEMFB: {
        if ("layout/top_list_detail_item_fb_0".equals(tag)) {
          // top_list_detail_item_fb gives TopGainLoseDataBindingImpl, and top_list_item_fb in the
          // next case gives TopListDataBindingImpl.
          return new TopGainLoseDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_list_detail_item_fb is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPLISTITEMFB: {
        if ("layout/top_list_item_fb_0".equals(tag)) {
          return new TopListDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_list_item_fb is invalid. Received: " + tag);
      }
    }
    // Values 151 to 164 all have cases, so for registered layouts this return is reached only by a
    // number above 164.
    return null;
  }

  /**
   * Overload for layouts whose root is several views. It returns null for a null or empty array.
   * For a layout known to this mapper it requires a tag on the first view and throws
   * RuntimeException without one. In every path that does not throw, the result is null, so none
   * of the 164 layouts gets a binding from this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before any indexing so that views[0] below cannot fail on an empty or null array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table as the single-view overload; an unregistered layout gives 0 and skips the tag
    // check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Tags on the remaining views are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown layouts and for known layouts whose first view has a tag.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout resource id. A null tag or an unknown
   * string gives 0. Example: "layout/adapter_snapshot_0" returns R.layout.adapter_snapshot, and
   * "layout-land/fragment_cg_order_placement_0" returns the same id as its portrait tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so without this test a null tag would be looked up as a key
    // rather than rejected. Returning 0 keeps null tags in line with unknown ones.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here is the first use of InnerLayoutIdLookup, so its static block runs at this
    // point and not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which is turned into 0 before unboxing. Returning tmpVal directly
    // would throw NullPointerException on auto-unboxing for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a numeric variable id used by bindings into its variable name. Example: 14 returns
   * "data" and 0 returns "_all". An id with no entry returns null, since SparseArray.get has no
   * default here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call triggers InnerBrLookup's static block, which fills the table before get runs.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on. The result holds one element, a fresh instance of
   * the base adapters mapper from androidx.databinding.library.baseAdapters.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below. A new list is built on each call, so
    // callers can change it without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Uses the fully qualified name because that class is also called DataBinderMapperImpl; an
    // import would clash with this class's own simple name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id-to-name table. As a nested static class it is initialised only on first
   * access, in convertBrIdToString, so loading the outer mapper does not build this table.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 78 matches the keys 0 through 77 put below. Keys are dense and contiguous, and a
     * key outside that range returns null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(78);

    static {
      // Key 1 is inserted before key 0. SparseArray keeps its keys sorted whatever the insertion
      // order, so lookups for both work normally.
      sKeys.put(1, "SID");
      // Key 0 names the entry "_all", and it is stored like any other key. Lookups by 0 return
      // this string and not null.
      sKeys.put(0, "_all");
      sKeys.put(2, "bseFeed");
      sKeys.put(3, "cancelOrder");
      sKeys.put(4, "cgFundsWithdraw");
      sKeys.put(5, "cgHoldings");
      sKeys.put(6, "cgNotification");
      sKeys.put(7, "cgOrder");
      sKeys.put(8, "cgPortfolio");
      sKeys.put(9, "cgScrip");
      sKeys.put(10, "checkBoxVisibility");
      sKeys.put(11, "corporate");
      sKeys.put(12, "currentLTP");
      // Keys 12 and 13 map to "currentLTP" and "currentLtp". The names differ only in letter case
      // and are kept as separate entries, so a change to one does not affect the other.
      sKeys.put(13, "currentLtp");
      sKeys.put(14, "data");
      sKeys.put(15, "deals");
      sKeys.put(16, "dematData");
      sKeys.put(17, "depthData");
      sKeys.put(18, "detail");
      sKeys.put(19, "equityObj");
      sKeys.put(20, "events");
      sKeys.put(21, "eventsItem");
      sKeys.put(22, "fiiDiiData");
      sKeys.put(23, "fundsWithdrawData");
      sKeys.put(24, "futureData");
      sKeys.put(25, "gainerLoser");
      sKeys.put(26, "header");
      sKeys.put(27, "holdingData");
      sKeys.put(28, "index");
      sKeys.put(29, "indexData");
      sKeys.put(30, "indexSpot");
      sKeys.put(31, "indices");
      // "indices", "indices1" and "indices2" sit on keys 31 to 33 as three distinct names; each
      // key returns exactly its own string.
      sKeys.put(32, "indices1");
      sKeys.put(33, "indices2");
      sKeys.put(34, "indicesData");
      sKeys.put(35, "isChecked");
      sKeys.put(36, "isWatchList");
      sKeys.put(37, "longDate");
      sKeys.put(38, "marginPledgeData");
      sKeys.put(39, "maturityDate");
      sKeys.put(40, "maxOICall");
      sKeys.put(41, "maxOIPut");
      sKeys.put(42, "ncdData");
      sKeys.put(43, "ncdDataSeries");
      sKeys.put(44, "ncdOrderBookSeries");
      sKeys.put(45, "ncdOrderData");
      sKeys.put(46, "ncdPlaceData");
      sKeys.put(47, "netPos");
      sKeys.put(48, "netPositionSquare");
      sKeys.put(49, "news");
      sKeys.put(50, "newsItem");
      sKeys.put(51, "nseFeed");
      sKeys.put(52, "ofsData");
      sKeys.put(53, "optionChainCallData");
      sKeys.put(54, "optionChainCallGeekData");
      sKeys.put(55, "optionChainData");
      sKeys.put(56, "optionChainPutData");
      sKeys.put(57, "optionChainPutGeekData");
      sKeys.put(58, "orderData");
      sKeys.put(59, "orderHistoryData");
      sKeys.put(60, "pivotData");
      sKeys.put(61, "placeOrder");
      sKeys.put(62, "prevLtp");
      sKeys.put(63, "prevLtpLeft");
      sKeys.put(64, "prevLtpRight");
      sKeys.put(65, "putCall");
      sKeys.put(66, "quoteData");
      sKeys.put(67, "quoteDataForDetailsPage");
      sKeys.put(68, "scrip");
      sKeys.put(69, "scripData");
      sKeys.put(70, "sgbData");
      sKeys.put(71, "snapshot");
      sKeys.put(72, "statsData");
      sKeys.put(73, "strDate");
      sKeys.put(74, "summaryData");
      sKeys.put(75, "tabPosition");
      sKeys.put(76, "transactionList");
      // Highest key, 77. A lookup for 78 or more, or for a negative id, finds nothing and returns
      // null.
      sKeys.put(77, "type");
    }
  }

  /**
   * Holds the tag-string-to-resource-id table used by getLayoutId. It is initialised lazily on
   * first access, like InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 166 equals the number of entries: one per layout plus a second landscape
     * tag for two of them. HashMap rounds this capacity up to a power of two, 256, whose default
     * resize threshold of 192 lies above 166, so filling the map does not trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(166);

    static {
      // Tags follow the pattern folder, slash, layout name, then "_0"; each must match, character
      // for character, the literal that the getDataBinder switches compare against. Example: this
      // key is the same string accepted by the case for LAYOUT_ACTIVITYCHART.
      sKeys.put("layout/activity_chart_0", air.com.religare.iPhone.R.layout.activity_chart);
      sKeys.put("layout/activity_chart_iq_0", air.com.religare.iPhone.R.layout.activity_chart_iq);
      sKeys.put("layout/adapter_all_news_0", air.com.religare.iPhone.R.layout.adapter_all_news);
      sKeys.put("layout/adapter_bulk_block_deals_0", air.com.religare.iPhone.R.layout.adapter_bulk_block_deals);
      sKeys.put("layout/adapter_call_geeks_option_chain_0", air.com.religare.iPhone.R.layout.adapter_call_geeks_option_chain);
      sKeys.put("layout/adapter_call_iv_option_chain_0", air.com.religare.iPhone.R.layout.adapter_call_iv_option_chain);
      sKeys.put("layout/adapter_call_put_ratio_0", air.com.religare.iPhone.R.layout.adapter_call_put_ratio);
      sKeys.put("layout/adapter_corporate_actions_0", air.com.religare.iPhone.R.layout.adapter_corporate_actions);
      sKeys.put("layout/adapter_dashboard_carousel_0", air.com.religare.iPhone.R.layout.adapter_dashboard_carousel);
      sKeys.put("layout/adapter_derivative_holder_0", air.com.religare.iPhone.R.layout.adapter_derivative_holder);
      sKeys.put("layout/adapter_equity_event_0", air.com.religare.iPhone.R.layout.adapter_equity_event);
      sKeys.put("layout/adapter_events_item_0", air.com.religare.iPhone.R.layout.adapter_events_item);
      sKeys.put("layout/adapter_fii_dii_0", air.com.religare.iPhone.R.layout.adapter_fii_dii);
      sKeys.put("layout/adapter_fii_dii_details_item_0", air.com.religare.iPhone.R.layout.adapter_fii_dii_details_item);
      sKeys.put("layout/adapter_global_indices_card_0", air.com.religare.iPhone.R.layout.adapter_global_indices_card);
      sKeys.put("layout/adapter_gq_futuredata_0", air.com.religare.iPhone.R.layout.adapter_gq_futuredata);
      sKeys.put("layout/adapter_gq_optiondate_0", air.com.religare.iPhone.R.layout.adapter_gq_optiondate);
      sKeys.put("layout/adapter_heat_map_item_0", air.com.religare.iPhone.R.layout.adapter_heat_map_item);
      sKeys.put("layout/adapter_index_list_item_0", air.com.religare.iPhone.R.layout.adapter_index_list_item);
      sKeys.put("layout/adapter_invest_ideas_0", air.com.religare.iPhone.R.layout.adapter_invest_ideas);
      sKeys.put("layout/adapter_market_mover_0", air.com.religare.iPhone.R.layout.adapter_market_mover);
      sKeys.put("layout/adapter_ncd_active_0", air.com.religare.iPhone.R.layout.adapter_ncd_active);
      sKeys.put("layout/adapter_ncd_order_book_0", air.com.religare.iPhone.R.layout.adapter_ncd_order_book);
      sKeys.put("layout/adapter_ncd_order_confirm_series_0", air.com.religare.iPhone.R.layout.adapter_ncd_order_confirm_series);
      sKeys.put("layout/adapter_ncd_orderbook_series_0", air.com.religare.iPhone.R.layout.adapter_ncd_orderbook_series);
      sKeys.put("layout/adapter_ncd_place_order_series_0", air.com.religare.iPhone.R.layout.adapter_ncd_place_order_series);
      sKeys.put("layout/adapter_news_item_0", air.com.religare.iPhone.R.layout.adapter_news_item);
      sKeys.put("layout/adapter_oc_calldata_0", air.com.religare.iPhone.R.layout.adapter_oc_calldata);
      sKeys.put("layout/adapter_oc_putdata_0", air.com.religare.iPhone.R.layout.adapter_oc_putdata);
      sKeys.put("layout/adapter_ofs_active_0", air.com.religare.iPhone.R.layout.adapter_ofs_active);
      sKeys.put("layout/adapter_ofs_orderbook_0", air.com.religare.iPhone.R.layout.adapter_ofs_orderbook);
      sKeys.put("layout/adapter_option_chain_0", air.com.religare.iPhone.R.layout.adapter_option_chain);
      sKeys.put("layout/adapter_optionchain_data_0", air.com.religare.iPhone.R.layout.adapter_optionchain_data);
      sKeys.put("layout/adapter_overview_holder_0", air.com.religare.iPhone.R.layout.adapter_overview_holder);
      sKeys.put("layout/adapter_portfolio_summary_0", air.com.religare.iPhone.R.layout.adapter_portfolio_summary);
      sKeys.put("layout/adapter_position_square_acknowledgement_0", air.com.religare.iPhone.R.layout.adapter_position_square_acknowledgement);
      sKeys.put("layout/adapter_position_square_list_dia_item_0", air.com.religare.iPhone.R.layout.adapter_position_square_list_dia_item);
      sKeys.put("layout/adapter_position_square_list_item_0", air.com.religare.iPhone.R.layout.adapter_position_square_list_item);
      sKeys.put("layout/adapter_prem_disc_0", air.com.religare.iPhone.R.layout.adapter_prem_disc);
      sKeys.put("layout/adapter_put_geeks_option_chain_0", air.com.religare.iPhone.R.layout.adapter_put_geeks_option_chain);
      sKeys.put("layout/adapter_put_iv_option_chain_0", air.com.religare.iPhone.R.layout.adapter_put_iv_option_chain);
      sKeys.put("layout/adapter_sgb_order_book_item_0", air.com.religare.iPhone.R.layout.adapter_sgb_order_book_item);
      sKeys.put("layout/adapter_snapshot_0", air.com.religare.iPhone.R.layout.adapter_snapshot);
      sKeys.put("layout/bottom_sheet_ncd_bid_confirmation_0", air.com.religare.iPhone.R.layout.bottom_sheet_ncd_bid_confirmation);
      sKeys.put("layout/bottom_sheet_ncd_order_success_0", air.com.religare.iPhone.R.layout.bottom_sheet_ncd_order_success);
      sKeys.put("layout/bottom_sheet_ofs_place_order_0", air.com.religare.iPhone.R.layout.bottom_sheet_ofs_place_order);
      sKeys.put("layout/bottom_sheet_square_position_0", air.com.religare.iPhone.R.layout.bottom_sheet_square_position);
      sKeys.put("layout/bottom_sheet_stock_view_0", air.com.religare.iPhone.R.layout.bottom_sheet_stock_view);
      sKeys.put("layout/dialog_cancel_sgb_order_0", air.com.religare.iPhone.R.layout.dialog_cancel_sgb_order);
      sKeys.put("layout/dialog_margin_pledge_status_0", air.com.religare.iPhone.R.layout.dialog_margin_pledge_status);
      sKeys.put("layout/dialog_ncd_cancel_order_0", air.com.religare.iPhone.R.layout.dialog_ncd_cancel_order);
      sKeys.put("layout/dialog_pledge_transaction_details_0", air.com.religare.iPhone.R.layout.dialog_pledge_transaction_details);
      sKeys.put("layout/dialog_position_square_list_item_0", air.com.religare.iPhone.R.layout.dialog_position_square_list_item);
      sKeys.put("layout/dialog_sgb_order_confirmation_0", air.com.religare.iPhone.R.layout.dialog_sgb_order_confirmation);
      sKeys.put("layout/dialog_upi_addfund_status_0", air.com.religare.iPhone.R.layout.dialog_upi_addfund_status);
      sKeys.put("layout/fb_add_market_row_layout_0", air.com.religare.iPhone.R.layout.fb_add_market_row_layout);
      sKeys.put("layout/fb_bracket_order_child_0", air.com.religare.iPhone.R.layout.fb_bracket_order_child);
      sKeys.put("layout/fb_bracket_order_group_0", air.com.religare.iPhone.R.layout.fb_bracket_order_group);
      sKeys.put("layout/fb_fragment_pred_watchlist_new_0", air.com.religare.iPhone.R.layout.fb_fragment_pred_watchlist_new);
      sKeys.put("layout/fb_fragment_transaction_history_0", air.com.religare.iPhone.R.layout.fb_fragment_transaction_history);
      sKeys.put("layout/fb_fragment_watchlist_new_0", air.com.religare.iPhone.R.layout.fb_fragment_watchlist_new);
      sKeys.put("layout/fb_indices_list_item_0", air.com.religare.iPhone.R.layout.fb_indices_list_item);
      sKeys.put("layout/fb_layout_edit_book_profit_order_0", air.com.religare.iPhone.R.layout.fb_layout_edit_book_profit_order);
      sKeys.put("layout/fb_layout_edit_markets_0", air.com.religare.iPhone.R.layout.fb_layout_edit_markets);
      sKeys.put("layout/fb_layout_edit_stop_loss_order_0", air.com.religare.iPhone.R.layout.fb_layout_edit_stop_loss_order);
      sKeys.put("layout/fb_layout_equity_invesment_child_view_holder_0", air.com.religare.iPhone.R.layout.fb_layout_equity_invesment_child_view_holder);
      sKeys.put("layout/fb_layout_equity_investment_group_view_new_0", air.com.religare.iPhone.R.layout.fb_layout_equity_investment_group_view_new);
      sKeys.put("layout/fb_layout_net_pos_square_off_0", air.com.religare.iPhone.R.layout.fb_layout_net_pos_square_off);
      sKeys.put("layout/fb_layout_price_alert_group_0", air.com.religare.iPhone.R.layout.fb_layout_price_alert_group);
      sKeys.put("layout/fb_layout_stock_and_research_child_0", air.com.religare.iPhone.R.layout.fb_layout_stock_and_research_child);
      sKeys.put("layout/fb_layout_transaction_history_recycler_list_0", air.com.religare.iPhone.R.layout.fb_layout_transaction_history_recycler_list);
      sKeys.put("layout/fb_net_position_bo_child_view_holder_0", air.com.religare.iPhone.R.layout.fb_net_position_bo_child_view_holder);
      sKeys.put("layout/fb_net_position_child_view_holder_0", air.com.religare.iPhone.R.layout.fb_net_position_child_view_holder);
      sKeys.put("layout/fb_net_position_group_view_holder_0", air.com.religare.iPhone.R.layout.fb_net_position_group_view_holder);
      sKeys.put("layout/fb_order_status_dialog_0", air.com.religare.iPhone.R.layout.fb_order_status_dialog);
      sKeys.put("layout/fb_orderbook_child_item_0", air.com.religare.iPhone.R.layout.fb_orderbook_child_item);
      sKeys.put("layout/fb_orderbook_header_item_0", air.com.religare.iPhone.R.layout.fb_orderbook_header_item);
      sKeys.put("layout/fb_quick_buy_cardview_0", air.com.religare.iPhone.R.layout.fb_quick_buy_cardview);
      sKeys.put("layout/fb_quick_sell_cardview_0", air.com.religare.iPhone.R.layout.fb_quick_sell_cardview);
      sKeys.put("layout/fb_top_gainer_loser_list_0", air.com.religare.iPhone.R.layout.fb_top_gainer_loser_list);
      sKeys.put("layout/fb_tradebook_child_item_0", air.com.religare.iPhone.R.layout.fb_tradebook_child_item);
      sKeys.put("layout/fb_tradebook_header_item_0", air.com.religare.iPhone.R.layout.fb_tradebook_header_item);
      sKeys.put("layout/fb_transaction_history_child_0", air.com.religare.iPhone.R.layout.fb_transaction_history_child);
      sKeys.put("layout/fb_transaction_history_header_0", air.com.religare.iPhone.R.layout.fb_transaction_history_header);
      sKeys.put("layout/fb_watchlist_card_view_0", air.com.religare.iPhone.R.layout.fb_watchlist_card_view);
      sKeys.put("layout/fragment_cg_holdings_0", air.com.religare.iPhone.R.layout.fragment_cg_holdings);
      sKeys.put("layout/fragment_cg_market_depth_0", air.com.religare.iPhone.R.layout.fragment_cg_market_depth);
      sKeys.put("layout/fragment_cg_market_value_0", air.com.religare.iPhone.R.layout.fragment_cg_market_value);
      // The landscape and portrait tags of this layout map to one resource id. getLayoutId
      // therefore cannot tell the two folders apart; only getDataBinder distinguishes them by the
      // tag.
      sKeys.put("layout-land/fragment_cg_order_confirmation_new_0", air.com.religare.iPhone.R.layout.fragment_cg_order_confirmation_new);
      sKeys.put("layout/fragment_cg_order_confirmation_new_0", air.com.religare.iPhone.R.layout.fragment_cg_order_confirmation_new);
      sKeys.put("layout/fragment_cg_order_placement_0", air.com.religare.iPhone.R.layout.fragment_cg_order_placement);
      // Second landscape entry in the map. Together with the pair above, it accounts for the two
      // extra keys that make 166 entries for 164 layouts.
      sKeys.put("layout-land/fragment_cg_order_placement_0", air.com.religare.iPhone.R.layout.fragment_cg_order_placement);
      sKeys.put("layout/fragment_cg_over_view_0", air.com.religare.iPhone.R.layout.fragment_cg_over_view);
      sKeys.put("layout/fragment_cg_portfoli_0", air.com.religare.iPhone.R.layout.fragment_cg_portfoli);
      sKeys.put("layout/fragment_cg_trade_book_0", air.com.religare.iPhone.R.layout.fragment_cg_trade_book);
      sKeys.put("layout/fragment_cg_unrealized_gain_loss_0", air.com.religare.iPhone.R.layout.fragment_cg_unrealized_gain_loss);
      sKeys.put("layout/fragment_commodity_0", air.com.religare.iPhone.R.layout.fragment_commodity);
      sKeys.put("layout/fragment_currency_0", air.com.religare.iPhone.R.layout.fragment_currency);
      sKeys.put("layout/fragment_derivative_0", air.com.religare.iPhone.R.layout.fragment_derivative);
      sKeys.put("layout/fragment_derivative_index_0", air.com.religare.iPhone.R.layout.fragment_derivative_index);
      sKeys.put("layout/fragment_derv_fii_dii_0", air.com.religare.iPhone.R.layout.fragment_derv_fii_dii);
      sKeys.put("layout/fragment_equity_0", air.com.religare.iPhone.R.layout.fragment_equity);
      sKeys.put("layout/fragment_equity_index_0", air.com.religare.iPhone.R.layout.fragment_equity_index);
      sKeys.put("layout/fragment_equity_puller_0", air.com.religare.iPhone.R.layout.fragment_equity_puller);
      sKeys.put("layout/fragment_fii_dii_details_item_0", air.com.religare.iPhone.R.layout.fragment_fii_dii_details_item);
      sKeys.put("layout/fragment_g_q_option_chain_details_0", air.com.religare.iPhone.R.layout.fragment_g_q_option_chain_details);
      sKeys.put("layout/fragment_g_q_small_t_v_chart_0", air.com.religare.iPhone.R.layout.fragment_g_q_small_t_v_chart);
      sKeys.put("layout/fragment_get_quote_0", air.com.religare.iPhone.R.layout.fragment_get_quote);
      sKeys.put("layout/fragment_get_quote_temp_0", air.com.religare.iPhone.R.layout.fragment_get_quote_temp);
      sKeys.put("layout/fragment_gq_future_0", air.com.religare.iPhone.R.layout.fragment_gq_future);
      sKeys.put("layout/fragment_gq_option_chain_0", air.com.religare.iPhone.R.layout.fragment_gq_option_chain);
      sKeys.put("layout/fragment_gq_overview_0", air.com.religare.iPhone.R.layout.fragment_gq_overview);
      sKeys.put("layout/fragment_gq_technicalanalysis_0", air.com.religare.iPhone.R.layout.fragment_gq_technicalanalysis);
      sKeys.put("layout/fragment_index_detail_0", air.com.religare.iPhone.R.layout.fragment_index_detail);
      sKeys.put("layout/fragment_index_list_0", air.com.religare.iPhone.R.layout.fragment_index_list);
      sKeys.put("layout/fragment_invest_idea_0", air.com.religare.iPhone.R.layout.fragment_invest_idea);
      sKeys.put("layout/fragment_main_portfolio_0", air.com.religare.iPhone.R.layout.fragment_main_portfolio);
      sKeys.put("layout/fragment_margin_pledge_0", air.com.religare.iPhone.R.layout.fragment_margin_pledge);
      sKeys.put("layout/fragment_market_hrv_detailed_item_0", air.com.religare.iPhone.R.layout.fragment_market_hrv_detailed_item);
      sKeys.put("layout/fragment_market_hrv_list_0", air.com.religare.iPhone.R.layout.fragment_market_hrv_list);
      sKeys.put("layout/fragment_ncd_place_order_0", air.com.religare.iPhone.R.layout.fragment_ncd_place_order);
      sKeys.put("layout/fragment_option_chain_0", air.com.religare.iPhone.R.layout.fragment_option_chain);
      sKeys.put("layout/fragment_order_book_0", air.com.religare.iPhone.R.layout.fragment_order_book);
      sKeys.put("layout/fragment_overview_portfolio_0", air.com.religare.iPhone.R.layout.fragment_overview_portfolio);
      sKeys.put("layout/fragment_port_dashboard_0", air.com.religare.iPhone.R.layout.fragment_port_dashboard);
      sKeys.put("layout/fragment_positions_0", air.com.religare.iPhone.R.layout.fragment_positions);
      sKeys.put("layout/fragment_positions_square_0", air.com.religare.iPhone.R.layout.fragment_positions_square);
      sKeys.put("layout/fragment_segment_portfolio_0", air.com.religare.iPhone.R.layout.fragment_segment_portfolio);
      sKeys.put("layout/fragment_sgb_0", air.com.religare.iPhone.R.layout.fragment_sgb);
      sKeys.put("layout/gtd_order_book_detail_0", air.com.religare.iPhone.R.layout.gtd_order_book_detail);
      sKeys.put("layout/gtt_order_book_0", air.com.religare.iPhone.R.layout.gtt_order_book);
      sKeys.put("layout/include_sgb_banner_0", air.com.religare.iPhone.R.layout.include_sgb_banner);
      sKeys.put("layout/layout_convert_net_position_0", air.com.religare.iPhone.R.layout.layout_convert_net_position);
      sKeys.put("layout/layout_gain_loss_group_holder_0", air.com.religare.iPhone.R.layout.layout_gain_loss_group_holder);
      sKeys.put("layout/layout_gain_loss_zero_group_holder_0", air.com.religare.iPhone.R.layout.layout_gain_loss_zero_group_holder);
      sKeys.put("layout/layout_gq_key_stats_0", air.com.religare.iPhone.R.layout.layout_gq_key_stats);
      sKeys.put("layout/layout_gq_market_depth_0", air.com.religare.iPhone.R.layout.layout_gq_market_depth);
      sKeys.put("layout/layout_gq_recommendation_0", air.com.religare.iPhone.R.layout.layout_gq_recommendation);
      sKeys.put("layout/layout_head_0", air.com.religare.iPhone.R.layout.layout_head);
      sKeys.put("layout/layout_holding_non_poa_item_child_0", air.com.religare.iPhone.R.layout.layout_holding_non_poa_item_child);
      sKeys.put("layout/layout_holdings_list_item_child_0", air.com.religare.iPhone.R.layout.layout_holdings_list_item_child);
      sKeys.put("layout/layout_holdings_list_item_group_0", air.com.religare.iPhone.R.layout.layout_holdings_list_item_group);
      sKeys.put("layout/layout_margin_pledge_confirm_0", air.com.religare.iPhone.R.layout.layout_margin_pledge_confirm);
      sKeys.put("layout/layout_margin_pledge_item_child_0", air.com.religare.iPhone.R.layout.layout_margin_pledge_item_child);
      sKeys.put("layout/layout_margin_pledge_item_group_0", air.com.religare.iPhone.R.layout.layout_margin_pledge_item_group);
      sKeys.put("layout/layout_market_value_data_0", air.com.religare.iPhone.R.layout.layout_market_value_data);
      sKeys.put("layout/layout_mutual_fund_child_holder_0", air.com.religare.iPhone.R.layout.layout_mutual_fund_child_holder);
      sKeys.put("layout/layout_net_position_child_holder_0", air.com.religare.iPhone.R.layout.layout_net_position_child_holder);
      sKeys.put("layout/layout_net_position_group_holder_0", air.com.religare.iPhone.R.layout.layout_net_position_group_holder);
      sKeys.put("layout/layout_new_holdings_list_item_child_0", air.com.religare.iPhone.R.layout.layout_new_holdings_list_item_child);
      sKeys.put("layout/layout_new_holdings_list_item_group_0", air.com.religare.iPhone.R.layout.layout_new_holdings_list_item_group);
      sKeys.put("layout/layout_news_view_holder_0", air.com.religare.iPhone.R.layout.layout_news_view_holder);
      sKeys.put("layout/layout_non_poa_block_qty_item_0", air.com.religare.iPhone.R.layout.layout_non_poa_block_qty_item);
      sKeys.put("layout/layout_non_poa_confirm_block_qty_item_0", air.com.religare.iPhone.R.layout.layout_non_poa_confirm_block_qty_item);
      sKeys.put("layout/layout_non_poa_holding_group_item_0", air.com.religare.iPhone.R.layout.layout_non_poa_holding_group_item);
      sKeys.put("layout/layout_ofs_order_confirmation_0", air.com.religare.iPhone.R.layout.layout_ofs_order_confirmation);
      sKeys.put("layout/layout_poa_list_item_group_0", air.com.religare.iPhone.R.layout.layout_poa_list_item_group);
      sKeys.put("layout/layout_portfolio_child_holder_0", air.com.religare.iPhone.R.layout.layout_portfolio_child_holder);
      sKeys.put("layout/layout_portfolio_group_holder_0", air.com.religare.iPhone.R.layout.layout_portfolio_group_holder);
      sKeys.put("layout/layout_rv_newpnl_0", air.com.religare.iPhone.R.layout.layout_rv_newpnl);
      sKeys.put("layout/layout_rv_newpnldetails_0", air.com.religare.iPhone.R.layout.layout_rv_newpnldetails);
      sKeys.put("layout/layout_search_scrip_row_0", air.com.religare.iPhone.R.layout.layout_search_scrip_row);
      sKeys.put("layout/layout_unrealized_gain_loss_group_0", air.com.religare.iPhone.R.layout.layout_unrealized_gain_loss_group);
      sKeys.put("layout/pre_login_indices_list_item_0", air.com.religare.iPhone.R.layout.pre_login_indices_list_item);
      sKeys.put("layout/top_list_detail_item_fb_0", air.com.religare.iPhone.R.layout.top_list_detail_item_fb);
      // Final entry. An unlisted tag, such as one from a folder not registered here, makes
      // getLayoutId return 0.
      sKeys.put("layout/top_list_item_fb_0", air.com.religare.iPhone.R.layout.top_list_item_fb);
    }
  }
}
