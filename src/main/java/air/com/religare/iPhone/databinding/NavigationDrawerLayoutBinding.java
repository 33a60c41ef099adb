/*
 * Bundles the views of the inflated navigation_drawer_layout tree into one object, with a typed,
 * non-null reference to each view that bind finds by id beneath the root. Callers get an instance
 * either from inflate, which inflates the layout and may add it to a parent, or from bind, which
 * works on a tree that is already inflated; both paths end in bind. bind looks up every view in a
 * fixed order and throws on the first id it cannot find, so no partly filled instance is ever
 * built. The constructor is private and is called only by bind after every lookup has succeeded.
 * As a result, each public final field of any instance points at a real view and never changes
 * after construction.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NavigationDrawerLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; its type comes from the
   * cast at the end of bind, so the layout root must be a ConstraintLayout or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id dividerMF; it is typed as plain View, so any view class carrying that id
   * satisfies bind.
   */
  @NonNull
  public final View dividerMF;

  /**
   * Found under the id dividerMS; like dividerMF it is a plain View, so bind accepts any view
   * class there.
   */
  @NonNull
  public final View dividerMS;

  /**
   * Found under the id drawerList, spelled the same as the field; the view there must be a
   * LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout drawerList;

  /**
   * Found under the id img_profile and typed TextView whatever its name suggests, so the layout
   * must put a TextView there, or bind fails with ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final TextView imgProfile;

  /**
   * Found under the id iv_alert; the layout must give that id to an ImageView or a subclass.
   */
  @NonNull
  public final ImageView ivAlert;

  /**
   * Found under iv_alerts, which is a separate id from iv_alert even though the two differ by one
   * letter; it must also be an ImageView.
   */
  @NonNull
  public final ImageView ivAlerts;

  /**
   * Found under the id iv_connect; it must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView ivConnect;

  /**
   * Found under the id iv_current_ipo; bind requires an ImageView there.
   */
  @NonNull
  public final ImageView ivCurrentIpo;

  /**
   * Found under the id iv_dashboard; any ImageView subclass is accepted.
   */
  @NonNull
  public final ImageView ivDashboard;

  /**
   * Found under the id iv_eq_investment; it must be an ImageView.
   */
  @NonNull
  public final ImageView ivEqInvestment;

  /**
   * Found under the id iv_etf; this is separate from ll_etf, which binds to a RelativeLayout.
   */
  @NonNull
  public final ImageView ivEtf;

  /**
   * Found under the id iv_explore; it must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView ivExplore;

  /**
   * Found under the id iv_favorites; it must be an ImageView.
   */
  @NonNull
  public final ImageView ivFavorites;

  /**
   * Found under the id iv_hp; renaming that id in the layout renames this field as well.
   */
  @NonNull
  public final ImageView ivHp;

  /**
   * Found under the id iv_insta_opt; this is distinct from rl_insta_opt and tvInstaOpt, which bind
   * to other view classes.
   */
  @NonNull
  public final ImageView ivInstaOpt;

  /**
   * Found under the id iv_ipo; it must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView ivIpo;

  /**
   * Found under the id iv_listed_ipo; it must be an ImageView.
   */
  @NonNull
  public final ImageView ivListedIpo;

  /**
   * Found under the id iv_manage_stock; this is separate from ll_manage_stock, which binds to a
   * LinearLayout.
   */
  @NonNull
  public final ImageView ivManageStock;

  /**
   * Found under the id iv_margin_calculator; it must be an ImageView.
   */
  @NonNull
  public final ImageView ivMarginCalculator;

  /**
   * Found under the id iv_margin_matrix; it must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView ivMarginMatrix;

  /**
   * Found under the id iv_margin_support; it must be an ImageView.
   */
  @NonNull
  public final ImageView ivMarginSupport;

  /**
   * Found under the id iv_mf; this is separate from iv_nav_mf, which fills ivNavMf.
   */
  @NonNull
  public final ImageView ivMf;

  /**
   * Found under the id iv_mf_cart; it must be an ImageView.
   */
  @NonNull
  public final ImageView ivMfCart;

  /**
   * Found under the id iv_mf_report; it must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView ivMfReport;

  @NonNull
  public final ImageView ivNarnolia;

  /**
   * Found under the id iv_nav_alert; it must be an ImageView.
   */
  @NonNull
  public final ImageView ivNavAlert;

  /**
   * Found under the id iv_nav_bank_holding; it must be an ImageView.
   */
  @NonNull
  public final ImageView ivNavBankHolding;

  /**
   * Found under the id iv_nav_bank_holding_report; it must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView ivNavBankHoldingReport;

  /**
   * Found under the camel-case id ivNavBanner rather than a snake-case id like its neighbours, so
   * a layout that renames it to iv_nav_banner would break bind.
   */
  @NonNull
  public final ImageView ivNavBanner;

  /**
   * Found under the id iv_nav_create_alert; it must be an ImageView.
   */
  @NonNull
  public final ImageView ivNavCreateAlert;

  /**
   * Found under the id iv_nav_hold_pos; it must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView ivNavHoldPos;

  /**
   * Found under the id iv_nav_ipo; this is separate from iv_ipo and tv_nav_ipo.
   */
  @NonNull
  public final ImageView ivNavIpo;

  /**
   * Found under the camel-case id ivNavLogo; the id is spelled exactly like the field.
   */
  @NonNull
  public final ImageView ivNavLogo;

  /**
   * Found under iv_nav_margin_pledge; this is a different id from iv_nav_margin_pledges, which
   * fills the next field.
   */
  @NonNull
  public final ImageView ivNavMarginPledge;

  /**
   * Found under iv_nav_margin_pledges, whose plural ending is the only thing that distinguishes it
   * from iv_nav_margin_pledge.
   */
  @NonNull
  public final ImageView ivNavMarginPledges;

  /**
   * Found under the id iv_nav_mf; it must be an ImageView.
   */
  @NonNull
  public final ImageView ivNavMf;

  /**
   * Found under the id iv_nav_my_alerts; it must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView ivNavMyAlerts;

  /**
   * Found under the id iv_nav_my_watchlist; it must be an ImageView.
   */
  @NonNull
  public final ImageView ivNavMyWatchlist;

  /**
   * Found under the id iv_nav_net_position; it must be an ImageView.
   */
  @NonNull
  public final ImageView ivNavNetPosition;

  /**
   * Found under the id iv_nav_net_position_watchlist; it must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView ivNavNetPositionWatchlist;

  /**
   * Found under iv_nav_non_poa_holding_2; the trailing 2 in the field name comes from the _2
   * suffix of that id.
   */
  @NonNull
  public final ImageView ivNavNonPoaHolding2;

  /**
   * Found under the id iv_nav_order; it must be an ImageView.
   */
  @NonNull
  public final ImageView ivNavOrder;

  /**
   * Found under the id iv_nav_predefined_watchlist; it must be an ImageView.
   */
  @NonNull
  public final ImageView ivNavPredefinedWatchlist;

  /**
   * Found under the id iv_nav_recently_viewed_watchlist; it must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView ivNavRecentlyViewedWatchlist;

  /**
   * Found under the id iv_nav_report_funds; it must be an ImageView.
   */
  @NonNull
  public final ImageView ivNavReportFunds;

  /**
   * Found under the id iv_nav_report_other; it must be an ImageView.
   */
  @NonNull
  public final ImageView ivNavReportOther;

  /**
   * Found under the id iv_nav_research; this is separate from iv_research, which fills ivResearch.
   */
  @NonNull
  public final ImageView ivNavResearch;

  /**
   * Found under the id iv_nav_smartinvest; this is separate from iv_smartinvest, which fills
   * ivSmartinvest.
   */
  @NonNull
  public final ImageView ivNavSmartinvest;

  /**
   * Found under the id iv_nav_stock; it must be an ImageView.
   */
  @NonNull
  public final ImageView ivNavStock;

  /**
   * Found under the id iv_nav_stock_view; it must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView ivNavStockView;

  /**
   * Found under the id iv_nav_support; this is separate from both iv_Support and iv_support.
   */
  @NonNull
  public final ImageView ivNavSupport;

  /**
   * Found under the id iv_nav_tools; this is separate from iv_tools, which fills ivTools.
   */
  @NonNull
  public final ImageView ivNavTools;

  /**
   * Found under the id iv_nav_trade; this is separate from iv_trade, which fills ivTrade.
   */
  @NonNull
  public final ImageView ivNavTrade;

  /**
   * Found under the id iv_nav_trade_book; it must be an ImageView.
   */
  @NonNull
  public final ImageView ivNavTradeBook;

  /**
   * Found under the id iv_nav_watchlist; it must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView ivNavWatchlist;

  /**
   * Found under the id iv_ncd_old, whose word order differs from the field name.
   */
  @NonNull
  public final ImageView ivNcdOld;

  /**
   * Found under the id iv_old_ipo; it must be an ImageView.
   */
  @NonNull
  public final ImageView ivOldIpo;

  /**
   * Found under the camel-case id ivOverseasInvestment; it must be an ImageView.
   */
  @NonNull
  public final ImageView ivOverseasInvestment;

  /**
   * Found under the id iv_profile; this is a separate view from imgProfile, which is a TextView.
   */
  @NonNull
  public final ImageView ivProfile;

  /**
   * Found under the id iv_rep; it must be an ImageView.
   */
  @NonNull
  public final ImageView ivRep;

  /**
   * Found under the id iv_research; it must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView ivResearch;

  /**
   * Found under the id iv_sgb; it must be an ImageView.
   */
  @NonNull
  public final ImageView ivSgb;

  /**
   * Found under the id iv_smartinvest; it must be an ImageView.
   */
  @NonNull
  public final ImageView ivSmartinvest;

  /**
   * Found under iv_Support with a capital S; resource ids are case-sensitive, so this is a
   * different view from the one in ivSupport1.
   */
  @NonNull
  public final ImageView ivSupport;

  /**
   * Found under the lower-case id iv_support; the suffix 1 keeps its field name apart from
   * ivSupport, which comes from iv_Support.
   */
  @NonNull
  public final ImageView ivSupport1;

  /**
   * Found under the id iv_tools; it must be an ImageView.
   */
  @NonNull
  public final ImageView ivTools;

  /**
   * Found under the id iv_trade; it must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView ivTrade;

  /**
   * Found under the id iv_trading_calls; this is separate from rl_trading_calls, which binds to a
   * RelativeLayout.
   */
  @NonNull
  public final ImageView ivTradingCalls;

  /**
   * Found under the id iv_trans; it must be an ImageView.
   */
  @NonNull
  public final ImageView ivTrans;

  /**
   * Found under the id iv_upcoming_ipo; it must be an ImageView.
   */
  @NonNull
  public final ImageView ivUpcomingIpo;

  /**
   * Found under the id iv_watch; it must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView ivWatch;

  @NonNull
  public final ImageView ivWealthdesk;

  /**
   * Found under the id ll_alert_hidden_layout; it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llAlertHiddenLayout;

  /**
   * Found under the mixed-case id ll_appInbox; this is separate from tv_appInbox and from the
   * plain View under viewAppInbox.
   */
  @NonNull
  public final LinearLayout llAppInbox;

  /**
   * Found under the id ll_bank_invest_hidden_layout; it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llBankInvestHiddenLayout;

  /**
   * Found under ll_etf but typed RelativeLayout, so the layout must declare a RelativeLayout with
   * that id even though the prefix matches the LinearLayout fields.
   */
  @NonNull
  public final RelativeLayout llEtf;

  @NonNull
  public final LinearLayout llFacebook;

  /**
   * Found under ll_feedback and typed TextView, so the view with that id must be a TextView or a
   * subclass.
   */
  @NonNull
  public final TextView llFeedback;

  /**
   * Found under the id ll_get_quote; it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llGetQuote;

  /**
   * Found under the camel-case id llGuestLogin; it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llGuestLogin;

  /**
   * Found under the id ll_help_support; it must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout llHelpSupport;

  /**
   * Found under the camel-case id llHidden; it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llHidden;

  /**
   * Found under the id ll_holding_position_layout; it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llHoldingPositionLayout;

  /**
   * Found under the id ll_hp_hidden_layout; it must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout llHpHiddenLayout;

  /**
   * Found under the mixed-case id ll_importantLink; it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llImportantLink;

  @NonNull
  public final LinearLayout llInstagram;

  /**
   * Found under the id ll_ipo_hidden_layout; it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llIpoHiddenLayout;

  @NonNull
  public final LinearLayout llLinkdine;

  /**
   * Found under the id ll_logout; it must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout llLogout;

  /**
   * Found under ll_manage_funds but typed RelativeLayout, so the layout must declare a
   * RelativeLayout under that id.
   */
  @NonNull
  public final RelativeLayout llManageFunds;

  /**
   * Found under the id ll_manage_stock; unlike ll_manage_funds, this one must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llManageStock;

  /**
   * Found under the id ll_margin_pledge_hidden_layout; it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llMarginPledgeHiddenLayout;

  /**
   * Found under the id ll_market; it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llMarket;

  /**
   * Found under the id ll_mf_hidden_layout; it must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout llMfHiddenLayout;

  /**
   * Found under the id ll_mf_layout; it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llMfLayout;

  /**
   * Found under the id ll_my_profile_navigation; it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llMyProfileNavigation;

  /**
   * Found under the id ll_notification_center; it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llNotificationCenter;

  /**
   * Found under the id ll_notification_pref; it must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout llNotificationPref;

  /**
   * Found under ll_open_mf and typed RelativeLayout, so a LinearLayout under that id would make
   * bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout llOpenMf;

  /**
   * Found under the id ll_po_layout; it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llPoLayout;

  /**
   * Found under the id ll_portfolio; it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llPortfolio;

  /**
   * Found under ll_rate_us and typed TextView; this is separate from ll_rate_us_feedback, which is
   * a LinearLayout.
   */
  @NonNull
  public final TextView llRateUs;

  /**
   * Found under the id ll_rate_us_feedback; it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llRateUsFeedback;

  /**
   * Found under ll_refer and typed TextView, so that id must belong to a TextView or a subclass.
   */
  @NonNull
  public final TextView llRefer;

  /**
   * Found under the id ll_report_hidden_layout; it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llReportHiddenLayout;

  /**
   * Found under the id ll_report_layout; it must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout llReportLayout;

  /**
   * Found under the id ll_research_hidden_layout; it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llResearchHiddenLayout;

  /**
   * Found under the id ll_research_layout; it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llResearchLayout;

  /**
   * Found under the id ll_review_app; it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llReviewApp;

  /**
   * Found under the id ll_set_alerts_layout; it must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout llSetAlertsLayout;

  /**
   * Found under the id ll_settings; it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llSettings;

  /**
   * Found under the id ll_smartinvest_hidden_layout; it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llSmartinvestHiddenLayout;

  /**
   * Found under the id ll_smartinvest_layout; it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llSmartinvestLayout;

  /**
   * Found under the id ll_support_hidden_layout; it must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout llSupportHiddenLayout;

  @NonNull
  public final LinearLayout llTelegram;

  /**
   * Found under the id ll_tools_hidden_layout; it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llToolsHiddenLayout;

  /**
   * Found under the id ll_tools_layout; it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llToolsLayout;

  /**
   * Found under the id ll_trade_hidden_layout; it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llTradeHiddenLayout;

  /**
   * Found under the id ll_trading_layout; it must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout llTradingLayout;

  @NonNull
  public final LinearLayout llTwitter;

  /**
   * Found under the id ll_watchlist; it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llWatchlist;

  /**
   * Found under the id ll_watchlist_hidden_layout; it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llWatchlistHiddenLayout;

  @NonNull
  public final LinearLayout llYoutube;

  /**
   * Found under the id relative_bank_holding; it must be a RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout relativeBankHolding;

  /**
   * Found under the id relative_bank_holding_report; it must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relativeBankHoldingReport;

  /**
   * Found under the id relative_create_alert; it must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relativeCreateAlert;

  /**
   * Found under the id relative_favorites; it must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relativeFavorites;

  /**
   * Found under the id relative_link_support; it must be a RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout relativeLinkSupport;

  /**
   * Found under the id relative_margin_matrix; it must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relativeMarginMatrix;

  /**
   * Found under the id relative_margin_pledge; it must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relativeMarginPledge;

  /**
   * Found under the id relative_margin_span; it must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relativeMarginSpan;

  /**
   * Found under the id relative_mf_cart; it must be a RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout relativeMfCart;

  /**
   * Found under the id relative_mf_dashboard; it must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relativeMfDashboard;

  /**
   * Found under the id relative_mf_explore; it must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relativeMfExplore;

  /**
   * Found under the id relative_mf_report; it must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relativeMfReport;

  /**
   * Found under the id relative_mf_transaction; it must be a RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout relativeMfTransaction;

  /**
   * Found under the id relative_my_alert; it must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relativeMyAlert;

  /**
   * Found under the id relative_my_watchlists; it must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relativeMyWatchlists;

  /**
   * Found under the id relative_net_position; it must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relativeNetPosition;

  /**
   * Found under the id relative_net_position_watchlist; it must be a RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout relativeNetPositionWatchlist;

  /**
   * Found under the id relative_non_poa_holding_2; the trailing 2 in the field name comes from the
   * _2 suffix of that id.
   */
  @NonNull
  public final RelativeLayout relativeNonPoaHolding2;

  /**
   * Found under the id relative_order_book; it must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relativeOrderBook;

  /**
   * Found under the id relative_other_report; it must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relativeOtherReport;

  /**
   * Found under the id relative_predefined_watchlist; it must be a RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout relativePredefinedWatchlist;

  /**
   * Found under the plural id relative_recently_viewed_watchlists, whereas the matching image id
   * iv_nav_recently_viewed_watchlist is singular.
   */
  @NonNull
  public final RelativeLayout relativeRecentlyViewedWatchlists;

  /**
   * Found under the id relative_report_funds; it must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relativeReportFunds;

  /**
   * Found under the id relative_stock_view; it must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relativeStockView;

  /**
   * Found under the id relative_support_contact; it must be a RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout relativeSupportContact;

  /**
   * Found under the id relative_trade_book; it must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relativeTradeBook;

  /**
   * Found under the all-caps id rlDDPI, spelled exactly like the field; it must be a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlDDPI;

  /**
   * Found under the id rl_equity_investment_ideas; it must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlEquityInvestmentIdeas;

  /**
   * Found under the id rl_insta_opt; it must be a RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout rlInstaOpt;

  /**
   * Found under the id rl_ipo; it must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlIpo;

  @NonNull
  public final RelativeLayout rlNarnolia;

  /**
   * Found under the id rl_ncd; this is separate from rl_old_ncd, which fills rlOldNcd.
   */
  @NonNull
  public final RelativeLayout rlNcd;

  /**
   * Found under the id rl_ofs; it must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlOfs;

  /**
   * Found under the id rl_old_ipo; it must be a RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout rlOldIpo;

  /**
   * Found under the id rl_old_ncd; it must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlOldNcd;

  /**
   * Found under the camel-case id rlOverseasInvestment; it must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlOverseasInvestment;

  /**
   * Found under the id rl_portfolio_investment; it must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlPortfolioInvestment;

  /**
   * Found under the id rl_sgb; it must be a RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout rlSgb;

  /**
   * Found under the id rl_trading_calls; it must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlTradingCalls;

  @NonNull
  public final RelativeLayout rlWealthdesk;

  /**
   * Found under the id scrollView; it must be a ScrollView or a subclass, not some other scrolling
   * container.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Found under the id text_value; it must be a TextView.
   */
  @NonNull
  public final TextView textValue;

  /**
   * Found under the mixed-case id tv_appInbox; it must be a TextView.
   */
  @NonNull
  public final TextView tvAppInbox;

  /**
   * Found under the camel-case id tvBuildNum; it must be a TextView or a subclass.
   */
  @NonNull
  public final TextView tvBuildNum;

  /**
   * Found under tvDormant but typed ImageView, unlike the other tv-prefixed fields, so the layout
   * must declare an ImageView there.
   */
  @NonNull
  public final ImageView tvDormant;

  /**
   * Found under the id tvEqIPO, with the same capitals as the field; it must be a TextView.
   */
  @NonNull
  public final TextView tvEqIPO;

  /**
   * Found under the camel-case id tvInstaOpt; it must be a TextView.
   */
  @NonNull
  public final TextView tvInstaOpt;

  /**
   * Found under the camel-case id tvLogin; it must be a TextView or a subclass.
   */
  @NonNull
  public final TextView tvLogin;

  /**
   * Found under the id tvNCD; this is separate from tvOldNCD.
   */
  @NonNull
  public final TextView tvNCD;

  /**
   * Found under tv_nav_Connect with a capital C; the layout id must keep that exact case for bind
   * to find it.
   */
  @NonNull
  public final TextView tvNavConnect;

  /**
   * Found under the id tv_nav_contact; it must be a TextView.
   */
  @NonNull
  public final TextView tvNavContact;

  /**
   * Found under the id tv_nav_get_quote; it must be a TextView.
   */
  @NonNull
  public final TextView tvNavGetQuote;

  /**
   * Found under the id tv_nav_help_support; it must be a TextView or a subclass.
   */
  @NonNull
  public final TextView tvNavHelpSupport;

  /**
   * Found under the id tv_nav_ipo; it must be a TextView.
   */
  @NonNull
  public final TextView tvNavIpo;

  /**
   * Found under the id tv_nav_links; it must be a TextView.
   */
  @NonNull
  public final TextView tvNavLinks;

  /**
   * Found under the mixed-case id tv_nav_logOut; the capital O is part of the id.
   */
  @NonNull
  public final TextView tvNavLogOut;

  /**
   * Found under the id tv_nav_manage_funds; it must be a TextView.
   */
  @NonNull
  public final TextView tvNavManageFunds;

  /**
   * Found under the id tv_nav_market; it must be a TextView or a subclass.
   */
  @NonNull
  public final TextView tvNavMarket;

  /**
   * Found under the id tv_nav_matrixs, spelled as it stands; it must be a TextView.
   */
  @NonNull
  public final TextView tvNavMatrixs;

  /**
   * Found under the id tv_nav_notification_center; it must be a TextView.
   */
  @NonNull
  public final TextView tvNavNotificationCenter;

  /**
   * Found under the id tv_nav_open_mf; it must be a TextView.
   */
  @NonNull
  public final TextView tvNavOpenMf;

  /**
   * Found under the id tv_nav_open_sgb; it must be a TextView or a subclass.
   */
  @NonNull
  public final TextView tvNavOpenSgb;

  /**
   * Found under the id tv_nav_report; it must be a TextView.
   */
  @NonNull
  public final TextView tvNavReport;

  /**
   * Found under the id tv_nav_research; it must be a TextView.
   */
  @NonNull
  public final TextView tvNavResearch;

  /**
   * Found under the id tv_nav_review_app; it must be a TextView.
   */
  @NonNull
  public final TextView tvNavReviewApp;

  /**
   * Found under tv_nav_set_alert; this is a different id from tv_nav_set_alerts, which fills the
   * next field.
   */
  @NonNull
  public final TextView tvNavSetAlert;

  /**
   * Found under tv_nav_set_alerts, which is set apart from tv_nav_set_alert only by its plural
   * ending.
   */
  @NonNull
  public final TextView tvNavSetAlerts;

  /**
   * Found under the id tv_nav_set_tools; it must be a TextView.
   */
  @NonNull
  public final TextView tvNavSetTools;

  /**
   * Found under the id tv_nav_settings; it must be a TextView or a subclass.
   */
  @NonNull
  public final TextView tvNavSettings;

  /**
   * Found under the id tv_nav_smartinvest; it must be a TextView.
   */
  @NonNull
  public final TextView tvNavSmartinvest;

  /**
   * Found under the id tv_nav_span; it must be a TextView.
   */
  @NonNull
  public final TextView tvNavSpan;

  /**
   * Found under the id tv_nav_stock; it must be a TextView.
   */
  @NonNull
  public final TextView tvNavStock;

  /**
   * Found under the id tv_nav_user_name; it must be a TextView or a subclass.
   */
  @NonNull
  public final TextView tvNavUserName;

  /**
   * Found under the id tv_nav_version_title; this is separate from txt_AppVersion, which fills
   * txtAppVersion.
   */
  @NonNull
  public final TextView tvNavVersionTitle;

  /**
   * Found under the id tv_nav_watchlist; it must be a TextView.
   */
  @NonNull
  public final TextView tvNavWatchlist;

  /**
   * Found under the all-caps id tvOFS; it must be a TextView.
   */
  @NonNull
  public final TextView tvOFS;

  /**
   * Found under the id tvOldNCD; it must be a TextView or a subclass.
   */
  @NonNull
  public final TextView tvOldNCD;

  /**
   * Found under the id tv_open_account; it must be a TextView.
   */
  @NonNull
  public final TextView tvOpenAccount;

  /**
   * Found under the camel-case id tvOverseasInvestment; it must be a TextView.
   */
  @NonNull
  public final TextView tvOverseasInvestment;

  @NonNull
  public final TextView tvReligareDynami;

  /**
   * Found under the camel-case id tvShare; it must be a TextView.
   */
  @NonNull
  public final TextView tvShare;

  /**
   * Found under the mixed-case id txt_AppVersion; it must be a TextView or a subclass.
   */
  @NonNull
  public final TextView txtAppVersion;

  /**
   * Found under the id viewAppInbox; it is a plain View, so any view class with that id is
   * accepted.
   */
  @NonNull
  public final View viewAppInbox;

  /**
   * Found under the id viewFixedBottom; it is a plain View, so bind checks only that the id is
   * present.
   */
  @NonNull
  public final View viewFixedBottom;

  /**
   * Only stores its arguments and runs no checks of its own, relying on bind, its only caller, to
   * have rejected every null first. The argument order must match the call in bind exactly: many
   * neighbouring parameters share a type, so a swapped pair would still compile but put the wrong
   * view into a field.
   */
  private NavigationDrawerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerMF, @NonNull View dividerMS, @NonNull LinearLayout drawerList,
      @NonNull TextView imgProfile, @NonNull ImageView ivAlert, @NonNull ImageView ivAlerts,
      @NonNull ImageView ivConnect, @NonNull ImageView ivCurrentIpo,
      @NonNull ImageView ivDashboard, @NonNull ImageView ivEqInvestment, @NonNull ImageView ivEtf,
      @NonNull ImageView ivExplore, @NonNull ImageView ivFavorites, @NonNull ImageView ivHp,
      @NonNull ImageView ivInstaOpt, @NonNull ImageView ivIpo, @NonNull ImageView ivListedIpo,
      @NonNull ImageView ivManageStock, @NonNull ImageView ivMarginCalculator,
      @NonNull ImageView ivMarginMatrix, @NonNull ImageView ivMarginSupport, @NonNull ImageView ivMf,
      @NonNull ImageView ivMfCart, @NonNull ImageView ivMfReport, @NonNull ImageView ivNarnolia,
      @NonNull ImageView ivNavAlert, @NonNull ImageView ivNavBankHolding,
      @NonNull ImageView ivNavBankHoldingReport, @NonNull ImageView ivNavBanner,
      @NonNull ImageView ivNavCreateAlert, @NonNull ImageView ivNavHoldPos,
      @NonNull ImageView ivNavIpo, @NonNull ImageView ivNavLogo,
      @NonNull ImageView ivNavMarginPledge, @NonNull ImageView ivNavMarginPledges,
      @NonNull ImageView ivNavMf, @NonNull ImageView ivNavMyAlerts,
      @NonNull ImageView ivNavMyWatchlist, @NonNull ImageView ivNavNetPosition,
      @NonNull ImageView ivNavNetPositionWatchlist, @NonNull ImageView ivNavNonPoaHolding2,
      @NonNull ImageView ivNavOrder, @NonNull ImageView ivNavPredefinedWatchlist,
      @NonNull ImageView ivNavRecentlyViewedWatchlist, @NonNull ImageView ivNavReportFunds,
      @NonNull ImageView ivNavReportOther, @NonNull ImageView ivNavResearch,
      @NonNull ImageView ivNavSmartinvest, @NonNull ImageView ivNavStock,
      @NonNull ImageView ivNavStockView, @NonNull ImageView ivNavSupport,
      @NonNull ImageView ivNavTools, @NonNull ImageView ivNavTrade,
      @NonNull ImageView ivNavTradeBook, @NonNull ImageView ivNavWatchlist,
      @NonNull ImageView ivNcdOld, @NonNull ImageView ivOldIpo,
      @NonNull ImageView ivOverseasInvestment, @NonNull ImageView ivProfile,
      @NonNull ImageView ivRep, @NonNull ImageView ivResearch, @NonNull ImageView ivSgb,
      @NonNull ImageView ivSmartinvest, @NonNull ImageView ivSupport,
      @NonNull ImageView ivSupport1, @NonNull ImageView ivTools, @NonNull ImageView ivTrade,
      @NonNull ImageView ivTradingCalls, @NonNull ImageView ivTrans,
      @NonNull ImageView ivUpcomingIpo, @NonNull ImageView ivWatch, @NonNull ImageView ivWealthdesk,
      @NonNull LinearLayout llAlertHiddenLayout, @NonNull LinearLayout llAppInbox,
      @NonNull LinearLayout llBankInvestHiddenLayout, @NonNull RelativeLayout llEtf,
      @NonNull LinearLayout llFacebook, @NonNull TextView llFeedback,
      @NonNull LinearLayout llGetQuote, @NonNull LinearLayout llGuestLogin,
      @NonNull LinearLayout llHelpSupport, @NonNull LinearLayout llHidden,
      @NonNull LinearLayout llHoldingPositionLayout, @NonNull LinearLayout llHpHiddenLayout,
      @NonNull LinearLayout llImportantLink, @NonNull LinearLayout llInstagram,
      @NonNull LinearLayout llIpoHiddenLayout, @NonNull LinearLayout llLinkdine,
      @NonNull LinearLayout llLogout, @NonNull RelativeLayout llManageFunds,
      @NonNull LinearLayout llManageStock, @NonNull LinearLayout llMarginPledgeHiddenLayout,
      @NonNull LinearLayout llMarket, @NonNull LinearLayout llMfHiddenLayout,
      @NonNull LinearLayout llMfLayout, @NonNull LinearLayout llMyProfileNavigation,
      @NonNull LinearLayout llNotificationCenter, @NonNull LinearLayout llNotificationPref,
      @NonNull RelativeLayout llOpenMf, @NonNull LinearLayout llPoLayout,
      @NonNull LinearLayout llPortfolio, @NonNull TextView llRateUs,
      @NonNull LinearLayout llRateUsFeedback, @NonNull TextView llRefer,
      @NonNull LinearLayout llReportHiddenLayout, @NonNull LinearLayout llReportLayout,
      @NonNull LinearLayout llResearchHiddenLayout, @NonNull LinearLayout llResearchLayout,
      @NonNull LinearLayout llReviewApp, @NonNull LinearLayout llSetAlertsLayout,
      @NonNull LinearLayout llSettings, @NonNull LinearLayout llSmartinvestHiddenLayout,
      @NonNull LinearLayout llSmartinvestLayout, @NonNull LinearLayout llSupportHiddenLayout,
      @NonNull LinearLayout llTelegram, @NonNull LinearLayout llToolsHiddenLayout,
      @NonNull LinearLayout llToolsLayout, @NonNull LinearLayout llTradeHiddenLayout,
      @NonNull LinearLayout llTradingLayout, @NonNull LinearLayout llTwitter,
      @NonNull LinearLayout llWatchlist, @NonNull LinearLayout llWatchlistHiddenLayout,
      @NonNull LinearLayout llYoutube, @NonNull RelativeLayout relativeBankHolding,
      @NonNull RelativeLayout relativeBankHoldingReport, @NonNull RelativeLayout relativeCreateAlert,
      @NonNull RelativeLayout relativeFavorites, @NonNull RelativeLayout relativeLinkSupport,
      @NonNull RelativeLayout relativeMarginMatrix, @NonNull RelativeLayout relativeMarginPledge,
      @NonNull RelativeLayout relativeMarginSpan, @NonNull RelativeLayout relativeMfCart,
      @NonNull RelativeLayout relativeMfDashboard, @NonNull RelativeLayout relativeMfExplore,
      @NonNull RelativeLayout relativeMfReport, @NonNull RelativeLayout relativeMfTransaction,
      @NonNull RelativeLayout relativeMyAlert, @NonNull RelativeLayout relativeMyWatchlists,
      @NonNull RelativeLayout relativeNetPosition,
      @NonNull RelativeLayout relativeNetPositionWatchlist,
      @NonNull RelativeLayout relativeNonPoaHolding2, @NonNull RelativeLayout relativeOrderBook,
      @NonNull RelativeLayout relativeOtherReport,
      @NonNull RelativeLayout relativePredefinedWatchlist,
      @NonNull RelativeLayout relativeRecentlyViewedWatchlists,
      @NonNull RelativeLayout relativeReportFunds, @NonNull RelativeLayout relativeStockView,
      @NonNull RelativeLayout relativeSupportContact, @NonNull RelativeLayout relativeTradeBook,
      @NonNull RelativeLayout rlDDPI, @NonNull RelativeLayout rlEquityInvestmentIdeas,
      @NonNull RelativeLayout rlInstaOpt, @NonNull RelativeLayout rlIpo,
      @NonNull RelativeLayout rlNarnolia, @NonNull RelativeLayout rlNcd,
      @NonNull RelativeLayout rlOfs, @NonNull RelativeLayout rlOldIpo,
      @NonNull RelativeLayout rlOldNcd, @NonNull RelativeLayout rlOverseasInvestment,
      @NonNull RelativeLayout rlPortfolioInvestment, @NonNull RelativeLayout rlSgb,
      @NonNull RelativeLayout rlTradingCalls, @NonNull RelativeLayout rlWealthdesk,
      @NonNull ScrollView scrollView, @NonNull TextView textValue, @NonNull TextView tvAppInbox,
      @NonNull TextView tvBuildNum, @NonNull ImageView tvDormant, @NonNull TextView tvEqIPO,
      @NonNull TextView tvInstaOpt, @NonNull TextView tvLogin, @NonNull TextView tvNCD,
      @NonNull TextView tvNavConnect, @NonNull TextView tvNavContact,
      @NonNull TextView tvNavGetQuote, @NonNull TextView tvNavHelpSupport,
      @NonNull TextView tvNavIpo, @NonNull TextView tvNavLinks, @NonNull TextView tvNavLogOut,
      @NonNull TextView tvNavManageFunds, @NonNull TextView tvNavMarket,
      @NonNull TextView tvNavMatrixs, @NonNull TextView tvNavNotificationCenter,
      @NonNull TextView tvNavOpenMf, @NonNull TextView tvNavOpenSgb, @NonNull TextView tvNavReport,
      @NonNull TextView tvNavResearch, @NonNull TextView tvNavReviewApp,
      @NonNull TextView tvNavSetAlert, @NonNull TextView tvNavSetAlerts,
      @NonNull TextView tvNavSetTools, @NonNull TextView tvNavSettings,
      @NonNull TextView tvNavSmartinvest, @NonNull TextView tvNavSpan, @NonNull TextView tvNavStock,
      @NonNull TextView tvNavUserName, @NonNull TextView tvNavVersionTitle,
      @NonNull TextView tvNavWatchlist, @NonNull TextView tvOFS, @NonNull TextView tvOldNCD,
      @NonNull TextView tvOpenAccount, @NonNull TextView tvOverseasInvestment,
      @NonNull TextView tvReligareDynami, @NonNull TextView tvShare,
      @NonNull TextView txtAppVersion, @NonNull View viewAppInbox, @NonNull View viewFixedBottom) {
    // Every field is final, so this is the only place each reference is set; to point at a
    // different tree, a caller has to get a new instance from bind.
    this.rootView = rootView;
    this.dividerMF = dividerMF;
    this.dividerMS = dividerMS;
    this.drawerList = drawerList;
    this.imgProfile = imgProfile;
    this.ivAlert = ivAlert;
    this.ivAlerts = ivAlerts;
    this.ivConnect = ivConnect;
    this.ivCurrentIpo = ivCurrentIpo;
    this.ivDashboard = ivDashboard;
    this.ivEqInvestment = ivEqInvestment;
    this.ivEtf = ivEtf;
    this.ivExplore = ivExplore;
    this.ivFavorites = ivFavorites;
    this.ivHp = ivHp;
    this.ivInstaOpt = ivInstaOpt;
    this.ivIpo = ivIpo;
    this.ivListedIpo = ivListedIpo;
    this.ivManageStock = ivManageStock;
    this.ivMarginCalculator = ivMarginCalculator;
    this.ivMarginMatrix = ivMarginMatrix;
    this.ivMarginSupport = ivMarginSupport;
    this.ivMf = ivMf;
    this.ivMfCart = ivMfCart;
    this.ivMfReport = ivMfReport;
    this.ivNarnolia = ivNarnolia;
    this.ivNavAlert = ivNavAlert;
    this.ivNavBankHolding = ivNavBankHolding;
    this.ivNavBankHoldingReport = ivNavBankHoldingReport;
    this.ivNavBanner = ivNavBanner;
    this.ivNavCreateAlert = ivNavCreateAlert;
    this.ivNavHoldPos = ivNavHoldPos;
    this.ivNavIpo = ivNavIpo;
    this.ivNavLogo = ivNavLogo;
    this.ivNavMarginPledge = ivNavMarginPledge;
    this.ivNavMarginPledges = ivNavMarginPledges;
    this.ivNavMf = ivNavMf;
    this.ivNavMyAlerts = ivNavMyAlerts;
    this.ivNavMyWatchlist = ivNavMyWatchlist;
    this.ivNavNetPosition = ivNavNetPosition;
    this.ivNavNetPositionWatchlist = ivNavNetPositionWatchlist;
    this.ivNavNonPoaHolding2 = ivNavNonPoaHolding2;
    this.ivNavOrder = ivNavOrder;
    this.ivNavPredefinedWatchlist = ivNavPredefinedWatchlist;
    this.ivNavRecentlyViewedWatchlist = ivNavRecentlyViewedWatchlist;
    this.ivNavReportFunds = ivNavReportFunds;
    this.ivNavReportOther = ivNavReportOther;
    this.ivNavResearch = ivNavResearch;
    this.ivNavSmartinvest = ivNavSmartinvest;
    this.ivNavStock = ivNavStock;
    this.ivNavStockView = ivNavStockView;
    this.ivNavSupport = ivNavSupport;
    this.ivNavTools = ivNavTools;
    this.ivNavTrade = ivNavTrade;
    this.ivNavTradeBook = ivNavTradeBook;
    this.ivNavWatchlist = ivNavWatchlist;
    this.ivNcdOld = ivNcdOld;
    this.ivOldIpo = ivOldIpo;
    this.ivOverseasInvestment = ivOverseasInvestment;
    this.ivProfile = ivProfile;
    this.ivRep = ivRep;
    this.ivResearch = ivResearch;
    this.ivSgb = ivSgb;
    this.ivSmartinvest = ivSmartinvest;
    this.ivSupport = ivSupport;
    this.ivSupport1 = ivSupport1;
    this.ivTools = ivTools;
    this.ivTrade = ivTrade;
    this.ivTradingCalls = ivTradingCalls;
    this.ivTrans = ivTrans;
    this.ivUpcomingIpo = ivUpcomingIpo;
    this.ivWatch = ivWatch;
    this.ivWealthdesk = ivWealthdesk;
    this.llAlertHiddenLayout = llAlertHiddenLayout;
    this.llAppInbox = llAppInbox;
    this.llBankInvestHiddenLayout = llBankInvestHiddenLayout;
    this.llEtf = llEtf;
    this.llFacebook = llFacebook;
    this.llFeedback = llFeedback;
    this.llGetQuote = llGetQuote;
    this.llGuestLogin = llGuestLogin;
    this.llHelpSupport = llHelpSupport;
    this.llHidden = llHidden;
    this.llHoldingPositionLayout = llHoldingPositionLayout;
    this.llHpHiddenLayout = llHpHiddenLayout;
    this.llImportantLink = llImportantLink;
    this.llInstagram = llInstagram;
    this.llIpoHiddenLayout = llIpoHiddenLayout;
    this.llLinkdine = llLinkdine;
    this.llLogout = llLogout;
    this.llManageFunds = llManageFunds;
    this.llManageStock = llManageStock;
    this.llMarginPledgeHiddenLayout = llMarginPledgeHiddenLayout;
    this.llMarket = llMarket;
    this.llMfHiddenLayout = llMfHiddenLayout;
    this.llMfLayout = llMfLayout;
    this.llMyProfileNavigation = llMyProfileNavigation;
    this.llNotificationCenter = llNotificationCenter;
    this.llNotificationPref = llNotificationPref;
    this.llOpenMf = llOpenMf;
    this.llPoLayout = llPoLayout;
    this.llPortfolio = llPortfolio;
    this.llRateUs = llRateUs;
    this.llRateUsFeedback = llRateUsFeedback;
    this.llRefer = llRefer;
    this.llReportHiddenLayout = llReportHiddenLayout;
    this.llReportLayout = llReportLayout;
    this.llResearchHiddenLayout = llResearchHiddenLayout;
    this.llResearchLayout = llResearchLayout;
    this.llReviewApp = llReviewApp;
    this.llSetAlertsLayout = llSetAlertsLayout;
    this.llSettings = llSettings;
    this.llSmartinvestHiddenLayout = llSmartinvestHiddenLayout;
    this.llSmartinvestLayout = llSmartinvestLayout;
    this.llSupportHiddenLayout = llSupportHiddenLayout;
    this.llTelegram = llTelegram;
    this.llToolsHiddenLayout = llToolsHiddenLayout;
    this.llToolsLayout = llToolsLayout;
    this.llTradeHiddenLayout = llTradeHiddenLayout;
    this.llTradingLayout = llTradingLayout;
    this.llTwitter = llTwitter;
    this.llWatchlist = llWatchlist;
    this.llWatchlistHiddenLayout = llWatchlistHiddenLayout;
    this.llYoutube = llYoutube;
    this.relativeBankHolding = relativeBankHolding;
    this.relativeBankHoldingReport = relativeBankHoldingReport;
    this.relativeCreateAlert = relativeCreateAlert;
    this.relativeFavorites = relativeFavorites;
    this.relativeLinkSupport = relativeLinkSupport;
    this.relativeMarginMatrix = relativeMarginMatrix;
    this.relativeMarginPledge = relativeMarginPledge;
    this.relativeMarginSpan = relativeMarginSpan;
    this.relativeMfCart = relativeMfCart;
    this.relativeMfDashboard = relativeMfDashboard;
    this.relativeMfExplore = relativeMfExplore;
    this.relativeMfReport = relativeMfReport;
    this.relativeMfTransaction = relativeMfTransaction;
    this.relativeMyAlert = relativeMyAlert;
    this.relativeMyWatchlists = relativeMyWatchlists;
    this.relativeNetPosition = relativeNetPosition;
    this.relativeNetPositionWatchlist = relativeNetPositionWatchlist;
    this.relativeNonPoaHolding2 = relativeNonPoaHolding2;
    this.relativeOrderBook = relativeOrderBook;
    this.relativeOtherReport = relativeOtherReport;
    this.relativePredefinedWatchlist = relativePredefinedWatchlist;
    this.relativeRecentlyViewedWatchlists = relativeRecentlyViewedWatchlists;
    this.relativeReportFunds = relativeReportFunds;
    this.relativeStockView = relativeStockView;
    this.relativeSupportContact = relativeSupportContact;
    this.relativeTradeBook = relativeTradeBook;
    this.rlDDPI = rlDDPI;
    this.rlEquityInvestmentIdeas = rlEquityInvestmentIdeas;
    this.rlInstaOpt = rlInstaOpt;
    this.rlIpo = rlIpo;
    this.rlNarnolia = rlNarnolia;
    this.rlNcd = rlNcd;
    this.rlOfs = rlOfs;
    this.rlOldIpo = rlOldIpo;
    this.rlOldNcd = rlOldNcd;
    this.rlOverseasInvestment = rlOverseasInvestment;
    this.rlPortfolioInvestment = rlPortfolioInvestment;
    this.rlSgb = rlSgb;
    this.rlTradingCalls = rlTradingCalls;
    this.rlWealthdesk = rlWealthdesk;
    this.scrollView = scrollView;
    this.textValue = textValue;
    this.tvAppInbox = tvAppInbox;
    this.tvBuildNum = tvBuildNum;
    this.tvDormant = tvDormant;
    this.tvEqIPO = tvEqIPO;
    this.tvInstaOpt = tvInstaOpt;
    this.tvLogin = tvLogin;
    this.tvNCD = tvNCD;
    this.tvNavConnect = tvNavConnect;
    this.tvNavContact = tvNavContact;
    this.tvNavGetQuote = tvNavGetQuote;
    this.tvNavHelpSupport = tvNavHelpSupport;
    this.tvNavIpo = tvNavIpo;
    this.tvNavLinks = tvNavLinks;
    this.tvNavLogOut = tvNavLogOut;
    this.tvNavManageFunds = tvNavManageFunds;
    this.tvNavMarket = tvNavMarket;
    this.tvNavMatrixs = tvNavMatrixs;
    this.tvNavNotificationCenter = tvNavNotificationCenter;
    this.tvNavOpenMf = tvNavOpenMf;
    this.tvNavOpenSgb = tvNavOpenSgb;
    this.tvNavReport = tvNavReport;
    this.tvNavResearch = tvNavResearch;
    this.tvNavReviewApp = tvNavReviewApp;
    this.tvNavSetAlert = tvNavSetAlert;
    this.tvNavSetAlerts = tvNavSetAlerts;
    this.tvNavSetTools = tvNavSetTools;
    this.tvNavSettings = tvNavSettings;
    this.tvNavSmartinvest = tvNavSmartinvest;
    this.tvNavSpan = tvNavSpan;
    this.tvNavStock = tvNavStock;
    this.tvNavUserName = tvNavUserName;
    this.tvNavVersionTitle = tvNavVersionTitle;
    this.tvNavWatchlist = tvNavWatchlist;
    this.tvOFS = tvOFS;
    this.tvOldNCD = tvOldNCD;
    this.tvOpenAccount = tvOpenAccount;
    this.tvOverseasInvestment = tvOverseasInvestment;
    this.tvReligareDynami = tvReligareDynami;
    this.tvShare = tvShare;
    this.txtAppVersion = txtAppVersion;
    this.viewAppInbox = viewAppInbox;
    this.viewFixedBottom = viewFixedBottom;
  }

  /**
   * Returns the same root that bind was given, typed as ConstraintLayout because of the cast bind
   * performs before it builds the instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Never null, because bind passes a non-null root, and the same object is returned on every
    // call.
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params declared on the root element are not applied and
   * the root is left unattached; the caller has to add getRoot to a container itself.
   */
  @NonNull
  public static NavigationDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the parent.addView branch in the
    // overload is never reached from this path.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the attach branch calls
   * parent.addView without a null check.
   */
  @NonNull
  public static NavigationDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, even when attaching is requested,
    // because with true the inflater returns the parent rather than the new root, and bind would
    // then be handed the wrong view. Passing a non-null parent still lets the inflater build
    // layout params for the root that fit that parent.
    View root = inflater.inflate(R.layout.navigation_drawer_layout, parent, false);
    // Attaching is done here by hand after inflation, so the root is added once, as the last
    // child, and keeps the layout params made during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step, so if a required view is missing the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated anywhere, not only by inflate, as long as it came from this layout.
   * Returns a fully filled instance or throws: a NullPointerException for the first id that has no
   * view, a ClassCastException for a view of the wrong class or a root that is not a
   * ConstraintLayout.
   */
  @NonNull
  public static NavigationDrawerLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id, so the error below can name it.
    int id;
    // The block ends in a return, so the only way out of it to the code below is a break. The
    // lookups run in field order and stop at the first failure, so when several views are missing,
    // the error reports only the earliest of them.
    missingId: {
      // Writing the id before each lookup keeps id in step with the view being checked; if the
      // lookup that follows fails, the break leaves exactly this value behind for the error.
      id = R.id.dividerMF;
      // ViewBindings.findChildViewById searches beneath the root and returns null when no view
      // there has the id; each null check below turns that into a break.
      View dividerMF = ViewBindings.findChildViewById(rootView, id);
      if (dividerMF == null) {
        break missingId;
      }

      id = R.id.dividerMS;
      View dividerMS = ViewBindings.findChildViewById(rootView, id);
      if (dividerMS == null) {
        break missingId;
      }

      id = R.id.drawerList;
      LinearLayout drawerList = ViewBindings.findChildViewById(rootView, id);
      if (drawerList == null) {
        break missingId;
      }

      // The result is assigned to a TextView variable, so a view of another class under
      // img_profile throws ClassCastException at this assignment, before the null check runs.
      id = R.id.img_profile;
      TextView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.iv_alert;
      ImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.iv_alerts;
      ImageView ivAlerts = ViewBindings.findChildViewById(rootView, id);
      if (ivAlerts == null) {
        break missingId;
      }

      id = R.id.iv_connect;
      ImageView ivConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivConnect == null) {
        break missingId;
      }

      id = R.id.iv_current_ipo;
      ImageView ivCurrentIpo = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentIpo == null) {
        break missingId;
      }

      id = R.id.iv_dashboard;
      ImageView ivDashboard = ViewBindings.findChildViewById(rootView, id);
      if (ivDashboard == null) {
        break missingId;
      }

      id = R.id.iv_eq_investment;
      ImageView ivEqInvestment = ViewBindings.findChildViewById(rootView, id);
      if (ivEqInvestment == null) {
        break missingId;
      }

      id = R.id.iv_etf;
      ImageView ivEtf = ViewBindings.findChildViewById(rootView, id);
      if (ivEtf == null) {
        break missingId;
      }

      id = R.id.iv_explore;
      ImageView ivExplore = ViewBindings.findChildViewById(rootView, id);
      if (ivExplore == null) {
        break missingId;
      }

      id = R.id.iv_favorites;
      ImageView ivFavorites = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorites == null) {
        break missingId;
      }

      id = R.id.iv_hp;
      ImageView ivHp = ViewBindings.findChildViewById(rootView, id);
      if (ivHp == null) {
        break missingId;
      }

      id = R.id.iv_insta_opt;
      ImageView ivInstaOpt = ViewBindings.findChildViewById(rootView, id);
      if (ivInstaOpt == null) {
        break missingId;
      }

      id = R.id.iv_ipo;
      ImageView ivIpo = ViewBindings.findChildViewById(rootView, id);
      if (ivIpo == null) {
        break missingId;
      }

      id = R.id.iv_listed_ipo;
      ImageView ivListedIpo = ViewBindings.findChildViewById(rootView, id);
      if (ivListedIpo == null) {
        break missingId;
      }

      id = R.id.iv_manage_stock;
      ImageView ivManageStock = ViewBindings.findChildViewById(rootView, id);
      if (ivManageStock == null) {
        break missingId;
      }

      id = R.id.iv_margin_calculator;
      ImageView ivMarginCalculator = ViewBindings.findChildViewById(rootView, id);
      if (ivMarginCalculator == null) {
        break missingId;
      }

      id = R.id.iv_margin_matrix;
      ImageView ivMarginMatrix = ViewBindings.findChildViewById(rootView, id);
      if (ivMarginMatrix == null) {
        break missingId;
      }

      id = R.id.iv_margin_support;
      ImageView ivMarginSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivMarginSupport == null) {
        break missingId;
      }

      id = R.id.iv_mf;
      ImageView ivMf = ViewBindings.findChildViewById(rootView, id);
      if (ivMf == null) {
        break missingId;
      }

      id = R.id.iv_mf_cart;
      ImageView ivMfCart = ViewBindings.findChildViewById(rootView, id);
      if (ivMfCart == null) {
        break missingId;
      }

      id = R.id.iv_mf_report;
      ImageView ivMfReport = ViewBindings.findChildViewById(rootView, id);
      if (ivMfReport == null) {
        break missingId;
      }

      id = R.id.iv_narnolia;
      ImageView ivNarnolia = ViewBindings.findChildViewById(rootView, id);
      if (ivNarnolia == null) {
        break missingId;
      }

      id = R.id.iv_nav_alert;
      ImageView ivNavAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivNavAlert == null) {
        break missingId;
      }

      id = R.id.iv_nav_bank_holding;
      ImageView ivNavBankHolding = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBankHolding == null) {
        break missingId;
      }

      id = R.id.iv_nav_bank_holding_report;
      ImageView ivNavBankHoldingReport = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBankHoldingReport == null) {
        break missingId;
      }

      // This id is camel-case while most image ids here are snake-case; the lookup uses the name
      // exactly as the layout declares it.
      id = R.id.ivNavBanner;
      ImageView ivNavBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBanner == null) {
        break missingId;
      }

      id = R.id.iv_nav_create_alert;
      ImageView ivNavCreateAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivNavCreateAlert == null) {
        break missingId;
      }

      id = R.id.iv_nav_hold_pos;
      ImageView ivNavHoldPos = ViewBindings.findChildViewById(rootView, id);
      if (ivNavHoldPos == null) {
        break missingId;
      }

      id = R.id.iv_nav_ipo;
      ImageView ivNavIpo = ViewBindings.findChildViewById(rootView, id);
      if (ivNavIpo == null) {
        break missingId;
      }

      id = R.id.ivNavLogo;
      ImageView ivNavLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivNavLogo == null) {
        break missingId;
      }

      id = R.id.iv_nav_margin_pledge;
      ImageView ivNavMarginPledge = ViewBindings.findChildViewById(rootView, id);
      if (ivNavMarginPledge == null) {
        break missingId;
      }

      id = R.id.iv_nav_margin_pledges;
      ImageView ivNavMarginPledges = ViewBindings.findChildViewById(rootView, id);
      if (ivNavMarginPledges == null) {
        break missingId;
      }

      id = R.id.iv_nav_mf;
      ImageView ivNavMf = ViewBindings.findChildViewById(rootView, id);
      if (ivNavMf == null) {
        break missingId;
      }

      id = R.id.iv_nav_my_alerts;
      ImageView ivNavMyAlerts = ViewBindings.findChildViewById(rootView, id);
      if (ivNavMyAlerts == null) {
        break missingId;
      }

      id = R.id.iv_nav_my_watchlist;
      ImageView ivNavMyWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (ivNavMyWatchlist == null) {
        break missingId;
      }

      id = R.id.iv_nav_net_position;
      ImageView ivNavNetPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivNavNetPosition == null) {
        break missingId;
      }

      id = R.id.iv_nav_net_position_watchlist;
      ImageView ivNavNetPositionWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (ivNavNetPositionWatchlist == null) {
        break missingId;
      }

      id = R.id.iv_nav_non_poa_holding_2;
      ImageView ivNavNonPoaHolding2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNavNonPoaHolding2 == null) {
        break missingId;
      }

      id = R.id.iv_nav_order;
      ImageView ivNavOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivNavOrder == null) {
        break missingId;
      }

      id = R.id.iv_nav_predefined_watchlist;
      ImageView ivNavPredefinedWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (ivNavPredefinedWatchlist == null) {
        break missingId;
      }

      id = R.id.iv_nav_recently_viewed_watchlist;
      ImageView ivNavRecentlyViewedWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (ivNavRecentlyViewedWatchlist == null) {
        break missingId;
      }

      id = R.id.iv_nav_report_funds;
      ImageView ivNavReportFunds = ViewBindings.findChildViewById(rootView, id);
      if (ivNavReportFunds == null) {
        break missingId;
      }

      id = R.id.iv_nav_report_other;
      ImageView ivNavReportOther = ViewBindings.findChildViewById(rootView, id);
      if (ivNavReportOther == null) {
        break missingId;
      }

      id = R.id.iv_nav_research;
      ImageView ivNavResearch = ViewBindings.findChildViewById(rootView, id);
      if (ivNavResearch == null) {
        break missingId;
      }

      id = R.id.iv_nav_smartinvest;
      ImageView ivNavSmartinvest = ViewBindings.findChildViewById(rootView, id);
      if (ivNavSmartinvest == null) {
        break missingId;
      }

      id = R.id.iv_nav_stock;
      ImageView ivNavStock = ViewBindings.findChildViewById(rootView, id);
      if (ivNavStock == null) {
        break missingId;
      }

      id = R.id.iv_nav_stock_view;
      ImageView ivNavStockView = ViewBindings.findChildViewById(rootView, id);
      if (ivNavStockView == null) {
        break missingId;
      }

      id = R.id.iv_nav_support;
      ImageView ivNavSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivNavSupport == null) {
        break missingId;
      }

      id = R.id.iv_nav_tools;
      ImageView ivNavTools = ViewBindings.findChildViewById(rootView, id);
      if (ivNavTools == null) {
        break missingId;
      }

      id = R.id.iv_nav_trade;
      ImageView ivNavTrade = ViewBindings.findChildViewById(rootView, id);
      if (ivNavTrade == null) {
        break missingId;
      }

      id = R.id.iv_nav_trade_book;
      ImageView ivNavTradeBook = ViewBindings.findChildViewById(rootView, id);
      if (ivNavTradeBook == null) {
        break missingId;
      }

      id = R.id.iv_nav_watchlist;
      ImageView ivNavWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (ivNavWatchlist == null) {
        break missingId;
      }

      id = R.id.iv_ncd_old;
      ImageView ivNcdOld = ViewBindings.findChildViewById(rootView, id);
      if (ivNcdOld == null) {
        break missingId;
      }

      id = R.id.iv_old_ipo;
      ImageView ivOldIpo = ViewBindings.findChildViewById(rootView, id);
      if (ivOldIpo == null) {
        break missingId;
      }

      id = R.id.ivOverseasInvestment;
      ImageView ivOverseasInvestment = ViewBindings.findChildViewById(rootView, id);
      if (ivOverseasInvestment == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_rep;
      ImageView ivRep = ViewBindings.findChildViewById(rootView, id);
      if (ivRep == null) {
        break missingId;
      }

      id = R.id.iv_research;
      ImageView ivResearch = ViewBindings.findChildViewById(rootView, id);
      if (ivResearch == null) {
        break missingId;
      }

      id = R.id.iv_sgb;
      ImageView ivSgb = ViewBindings.findChildViewById(rootView, id);
      if (ivSgb == null) {
        break missingId;
      }

      id = R.id.iv_smartinvest;
      ImageView ivSmartinvest = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartinvest == null) {
        break missingId;
      }

      // iv_Support and the iv_support looked up next are two distinct ids, because resource names
      // are case-sensitive; this one goes into ivSupport.
      id = R.id.iv_Support;
      ImageView ivSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivSupport == null) {
        break missingId;
      }

      // The lower-case iv_support goes into ivSupport1, so both views need their own ids in the
      // layout for bind to succeed.
      id = R.id.iv_support;
      ImageView ivSupport1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSupport1 == null) {
        break missingId;
      }

      id = R.id.iv_tools;
      ImageView ivTools = ViewBindings.findChildViewById(rootView, id);
      if (ivTools == null) {
        break missingId;
      }

      id = R.id.iv_trade;
      ImageView ivTrade = ViewBindings.findChildViewById(rootView, id);
      if (ivTrade == null) {
        break missingId;
      }

      id = R.id.iv_trading_calls;
      ImageView ivTradingCalls = ViewBindings.findChildViewById(rootView, id);
      if (ivTradingCalls == null) {
        break missingId;
      }

      id = R.id.iv_trans;
      ImageView ivTrans = ViewBindings.findChildViewById(rootView, id);
      if (ivTrans == null) {
        break missingId;
      }

      id = R.id.iv_upcoming_ipo;
      ImageView ivUpcomingIpo = ViewBindings.findChildViewById(rootView, id);
      if (ivUpcomingIpo == null) {
        break missingId;
      }

      id = R.id.iv_watch;
      ImageView ivWatch = ViewBindings.findChildViewById(rootView, id);
      if (ivWatch == null) {
        break missingId;
      }

      id = R.id.iv_wealthdesk;
      ImageView ivWealthdesk = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthdesk == null) {
        break missingId;
      }

      id = R.id.ll_alert_hidden_layout;
      LinearLayout llAlertHiddenLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAlertHiddenLayout == null) {
        break missingId;
      }

      id = R.id.ll_appInbox;
      LinearLayout llAppInbox = ViewBindings.findChildViewById(rootView, id);
      if (llAppInbox == null) {
        break missingId;
      }

      id = R.id.ll_bank_invest_hidden_layout;
      LinearLayout llBankInvestHiddenLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBankInvestHiddenLayout == null) {
        break missingId;
      }

      // ll_etf is read into a RelativeLayout variable; if the layout puts a LinearLayout there,
      // this assignment throws ClassCastException.
      id = R.id.ll_etf;
      RelativeLayout llEtf = ViewBindings.findChildViewById(rootView, id);
      if (llEtf == null) {
        break missingId;
      }

      id = R.id.ll_facebook;
      LinearLayout llFacebook = ViewBindings.findChildViewById(rootView, id);
      if (llFacebook == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      TextView llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_get_quote;
      LinearLayout llGetQuote = ViewBindings.findChildViewById(rootView, id);
      if (llGetQuote == null) {
        break missingId;
      }

      id = R.id.llGuestLogin;
      LinearLayout llGuestLogin = ViewBindings.findChildViewById(rootView, id);
      if (llGuestLogin == null) {
        break missingId;
      }

      id = R.id.ll_help_support;
      LinearLayout llHelpSupport = ViewBindings.findChildViewById(rootView, id);
      if (llHelpSupport == null) {
        break missingId;
      }

      id = R.id.llHidden;
      LinearLayout llHidden = ViewBindings.findChildViewById(rootView, id);
      if (llHidden == null) {
        break missingId;
      }

      id = R.id.ll_holding_position_layout;
      LinearLayout llHoldingPositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHoldingPositionLayout == null) {
        break missingId;
      }

      id = R.id.ll_hp_hidden_layout;
      LinearLayout llHpHiddenLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHpHiddenLayout == null) {
        break missingId;
      }

      id = R.id.ll_importantLink;
      LinearLayout llImportantLink = ViewBindings.findChildViewById(rootView, id);
      if (llImportantLink == null) {
        break missingId;
      }

      id = R.id.ll_instagram;
      LinearLayout llInstagram = ViewBindings.findChildViewById(rootView, id);
      if (llInstagram == null) {
        break missingId;
      }

      id = R.id.ll_ipo_hidden_layout;
      LinearLayout llIpoHiddenLayout = ViewBindings.findChildViewById(rootView, id);
      if (llIpoHiddenLayout == null) {
        break missingId;
      }

      id = R.id.ll_linkdine;
      LinearLayout llLinkdine = ViewBindings.findChildViewById(rootView, id);
      if (llLinkdine == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.ll_manage_funds;
      RelativeLayout llManageFunds = ViewBindings.findChildViewById(rootView, id);
      if (llManageFunds == null) {
        break missingId;
      }

      id = R.id.ll_manage_stock;
      LinearLayout llManageStock = ViewBindings.findChildViewById(rootView, id);
      if (llManageStock == null) {
        break missingId;
      }

      id = R.id.ll_margin_pledge_hidden_layout;
      LinearLayout llMarginPledgeHiddenLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMarginPledgeHiddenLayout == null) {
        break missingId;
      }

      id = R.id.ll_market;
      LinearLayout llMarket = ViewBindings.findChildViewById(rootView, id);
      if (llMarket == null) {
        break missingId;
      }

      id = R.id.ll_mf_hidden_layout;
      LinearLayout llMfHiddenLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMfHiddenLayout == null) {
        break missingId;
      }

      id = R.id.ll_mf_layout;
      LinearLayout llMfLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMfLayout == null) {
        break missingId;
      }

      id = R.id.ll_my_profile_navigation;
      LinearLayout llMyProfileNavigation = ViewBindings.findChildViewById(rootView, id);
      if (llMyProfileNavigation == null) {
        break missingId;
      }

      id = R.id.ll_notification_center;
      LinearLayout llNotificationCenter = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationCenter == null) {
        break missingId;
      }

      id = R.id.ll_notification_pref;
      LinearLayout llNotificationPref = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationPref == null) {
        break missingId;
      }

      id = R.id.ll_open_mf;
      RelativeLayout llOpenMf = ViewBindings.findChildViewById(rootView, id);
      if (llOpenMf == null) {
        break missingId;
      }

      id = R.id.ll_po_layout;
      LinearLayout llPoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPoLayout == null) {
        break missingId;
      }

      id = R.id.ll_portfolio;
      LinearLayout llPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (llPortfolio == null) {
        break missingId;
      }

      id = R.id.ll_rate_us;
      TextView llRateUs = ViewBindings.findChildViewById(rootView, id);
      if (llRateUs == null) {
        break missingId;
      }

      id = R.id.ll_rate_us_feedback;
      LinearLayout llRateUsFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llRateUsFeedback == null) {
        break missingId;
      }

      id = R.id.ll_refer;
      TextView llRefer = ViewBindings.findChildViewById(rootView, id);
      if (llRefer == null) {
        break missingId;
      }

      id = R.id.ll_report_hidden_layout;
      LinearLayout llReportHiddenLayout = ViewBindings.findChildViewById(rootView, id);
      if (llReportHiddenLayout == null) {
        break missingId;
      }

      id = R.id.ll_report_layout;
      LinearLayout llReportLayout = ViewBindings.findChildViewById(rootView, id);
      if (llReportLayout == null) {
        break missingId;
      }

      id = R.id.ll_research_hidden_layout;
      LinearLayout llResearchHiddenLayout = ViewBindings.findChildViewById(rootView, id);
      if (llResearchHiddenLayout == null) {
        break missingId;
      }

      id = R.id.ll_research_layout;
      LinearLayout llResearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (llResearchLayout == null) {
        break missingId;
      }

      id = R.id.ll_review_app;
      LinearLayout llReviewApp = ViewBindings.findChildViewById(rootView, id);
      if (llReviewApp == null) {
        break missingId;
      }

      id = R.id.ll_set_alerts_layout;
      LinearLayout llSetAlertsLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSetAlertsLayout == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.ll_smartinvest_hidden_layout;
      LinearLayout llSmartinvestHiddenLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSmartinvestHiddenLayout == null) {
        break missingId;
      }

      id = R.id.ll_smartinvest_layout;
      LinearLayout llSmartinvestLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSmartinvestLayout == null) {
        break missingId;
      }

      id = R.id.ll_support_hidden_layout;
      LinearLayout llSupportHiddenLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSupportHiddenLayout == null) {
        break missingId;
      }

      id = R.id.ll_telegram;
      LinearLayout llTelegram = ViewBindings.findChildViewById(rootView, id);
      if (llTelegram == null) {
        break missingId;
      }

      id = R.id.ll_tools_hidden_layout;
      LinearLayout llToolsHiddenLayout = ViewBindings.findChildViewById(rootView, id);
      if (llToolsHiddenLayout == null) {
        break missingId;
      }

      id = R.id.ll_tools_layout;
      LinearLayout llToolsLayout = ViewBindings.findChildViewById(rootView, id);
      if (llToolsLayout == null) {
        break missingId;
      }

      id = R.id.ll_trade_hidden_layout;
      LinearLayout llTradeHiddenLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTradeHiddenLayout == null) {
        break missingId;
      }

      id = R.id.ll_trading_layout;
      LinearLayout llTradingLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTradingLayout == null) {
        break missingId;
      }

      id = R.id.ll_twitter;
      LinearLayout llTwitter = ViewBindings.findChildViewById(rootView, id);
      if (llTwitter == null) {
        break missingId;
      }

      id = R.id.ll_watchlist;
      LinearLayout llWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (llWatchlist == null) {
        break missingId;
      }

      id = R.id.ll_watchlist_hidden_layout;
      LinearLayout llWatchlistHiddenLayout = ViewBindings.findChildViewById(rootView, id);
      if (llWatchlistHiddenLayout == null) {
        break missingId;
      }

      id = R.id.ll_youtube;
      LinearLayout llYoutube = ViewBindings.findChildViewById(rootView, id);
      if (llYoutube == null) {
        break missingId;
      }

      id = R.id.relative_bank_holding;
      RelativeLayout relativeBankHolding = ViewBindings.findChildViewById(rootView, id);
      if (relativeBankHolding == null) {
        break missingId;
      }

      id = R.id.relative_bank_holding_report;
      RelativeLayout relativeBankHoldingReport = ViewBindings.findChildViewById(rootView, id);
      if (relativeBankHoldingReport == null) {
        break missingId;
      }

      id = R.id.relative_create_alert;
      RelativeLayout relativeCreateAlert = ViewBindings.findChildViewById(rootView, id);
      if (relativeCreateAlert == null) {
        break missingId;
      }

      id = R.id.relative_favorites;
      RelativeLayout relativeFavorites = ViewBindings.findChildViewById(rootView, id);
      if (relativeFavorites == null) {
        break missingId;
      }

      id = R.id.relative_link_support;
      RelativeLayout relativeLinkSupport = ViewBindings.findChildViewById(rootView, id);
      if (relativeLinkSupport == null) {
        break missingId;
      }

      id = R.id.relative_margin_matrix;
      RelativeLayout relativeMarginMatrix = ViewBindings.findChildViewById(rootView, id);
      if (relativeMarginMatrix == null) {
        break missingId;
      }

      id = R.id.relative_margin_pledge;
      RelativeLayout relativeMarginPledge = ViewBindings.findChildViewById(rootView, id);
      if (relativeMarginPledge == null) {
        break missingId;
      }

      id = R.id.relative_margin_span;
      RelativeLayout relativeMarginSpan = ViewBindings.findChildViewById(rootView, id);
      if (relativeMarginSpan == null) {
        break missingId;
      }

      id = R.id.relative_mf_cart;
      RelativeLayout relativeMfCart = ViewBindings.findChildViewById(rootView, id);
      if (relativeMfCart == null) {
        break missingId;
      }

      id = R.id.relative_mf_dashboard;
      RelativeLayout relativeMfDashboard = ViewBindings.findChildViewById(rootView, id);
      if (relativeMfDashboard == null) {
        break missingId;
      }

      id = R.id.relative_mf_explore;
      RelativeLayout relativeMfExplore = ViewBindings.findChildViewById(rootView, id);
      if (relativeMfExplore == null) {
        break missingId;
      }

      id = R.id.relative_mf_report;
      RelativeLayout relativeMfReport = ViewBindings.findChildViewById(rootView, id);
      if (relativeMfReport == null) {
        break missingId;
      }

      id = R.id.relative_mf_transaction;
      RelativeLayout relativeMfTransaction = ViewBindings.findChildViewById(rootView, id);
      if (relativeMfTransaction == null) {
        break missingId;
      }

      id = R.id.relative_my_alert;
      RelativeLayout relativeMyAlert = ViewBindings.findChildViewById(rootView, id);
      if (relativeMyAlert == null) {
        break missingId;
      }

      id = R.id.relative_my_watchlists;
      RelativeLayout relativeMyWatchlists = ViewBindings.findChildViewById(rootView, id);
      if (relativeMyWatchlists == null) {
        break missingId;
      }

      id = R.id.relative_net_position;
      RelativeLayout relativeNetPosition = ViewBindings.findChildViewById(rootView, id);
      if (relativeNetPosition == null) {
        break missingId;
      }

      id = R.id.relative_net_position_watchlist;
      RelativeLayout relativeNetPositionWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (relativeNetPositionWatchlist == null) {
        break missingId;
      }

      id = R.id.relative_non_poa_holding_2;
      RelativeLayout relativeNonPoaHolding2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeNonPoaHolding2 == null) {
        break missingId;
      }

      id = R.id.relative_order_book;
      RelativeLayout relativeOrderBook = ViewBindings.findChildViewById(rootView, id);
      if (relativeOrderBook == null) {
        break missingId;
      }

      id = R.id.relative_other_report;
      RelativeLayout relativeOtherReport = ViewBindings.findChildViewById(rootView, id);
      if (relativeOtherReport == null) {
        break missingId;
      }

      id = R.id.relative_predefined_watchlist;
      RelativeLayout relativePredefinedWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (relativePredefinedWatchlist == null) {
        break missingId;
      }

      id = R.id.relative_recently_viewed_watchlists;
      RelativeLayout relativeRecentlyViewedWatchlists = ViewBindings.findChildViewById(rootView, id);
      if (relativeRecentlyViewedWatchlists == null) {
        break missingId;
      }

      id = R.id.relative_report_funds;
      RelativeLayout relativeReportFunds = ViewBindings.findChildViewById(rootView, id);
      if (relativeReportFunds == null) {
        break missingId;
      }

      id = R.id.relative_stock_view;
      RelativeLayout relativeStockView = ViewBindings.findChildViewById(rootView, id);
      if (relativeStockView == null) {
        break missingId;
      }

      id = R.id.relative_support_contact;
      RelativeLayout relativeSupportContact = ViewBindings.findChildViewById(rootView, id);
      if (relativeSupportContact == null) {
        break missingId;
      }

      id = R.id.relative_trade_book;
      RelativeLayout relativeTradeBook = ViewBindings.findChildViewById(rootView, id);
      if (relativeTradeBook == null) {
        break missingId;
      }

      id = R.id.rlDDPI;
      RelativeLayout rlDDPI = ViewBindings.findChildViewById(rootView, id);
      if (rlDDPI == null) {
        break missingId;
      }

      id = R.id.rl_equity_investment_ideas;
      RelativeLayout rlEquityInvestmentIdeas = ViewBindings.findChildViewById(rootView, id);
      if (rlEquityInvestmentIdeas == null) {
        break missingId;
      }

      id = R.id.rl_insta_opt;
      RelativeLayout rlInstaOpt = ViewBindings.findChildViewById(rootView, id);
      if (rlInstaOpt == null) {
        break missingId;
      }

      id = R.id.rl_ipo;
      RelativeLayout rlIpo = ViewBindings.findChildViewById(rootView, id);
      if (rlIpo == null) {
        break missingId;
      }

      id = R.id.rl_narnolia;
      RelativeLayout rlNarnolia = ViewBindings.findChildViewById(rootView, id);
      if (rlNarnolia == null) {
        break missingId;
      }

      id = R.id.rl_ncd;
      RelativeLayout rlNcd = ViewBindings.findChildViewById(rootView, id);
      if (rlNcd == null) {
        break missingId;
      }

      id = R.id.rl_ofs;
      RelativeLayout rlOfs = ViewBindings.findChildViewById(rootView, id);
      if (rlOfs == null) {
        break missingId;
      }

      id = R.id.rl_old_ipo;
      RelativeLayout rlOldIpo = ViewBindings.findChildViewById(rootView, id);
      if (rlOldIpo == null) {
        break missingId;
      }

      id = R.id.rl_old_ncd;
      RelativeLayout rlOldNcd = ViewBindings.findChildViewById(rootView, id);
      if (rlOldNcd == null) {
        break missingId;
      }

      id = R.id.rlOverseasInvestment;
      RelativeLayout rlOverseasInvestment = ViewBindings.findChildViewById(rootView, id);
      if (rlOverseasInvestment == null) {
        break missingId;
      }

      id = R.id.rl_portfolio_investment;
      RelativeLayout rlPortfolioInvestment = ViewBindings.findChildViewById(rootView, id);
      if (rlPortfolioInvestment == null) {
        break missingId;
      }

      id = R.id.rl_sgb;
      RelativeLayout rlSgb = ViewBindings.findChildViewById(rootView, id);
      if (rlSgb == null) {
        break missingId;
      }

      id = R.id.rl_trading_calls;
      RelativeLayout rlTradingCalls = ViewBindings.findChildViewById(rootView, id);
      if (rlTradingCalls == null) {
        break missingId;
      }

      id = R.id.rl_wealthdesk;
      RelativeLayout rlWealthdesk = ViewBindings.findChildViewById(rootView, id);
      if (rlWealthdesk == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_value;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.tv_appInbox;
      TextView tvAppInbox = ViewBindings.findChildViewById(rootView, id);
      if (tvAppInbox == null) {
        break missingId;
      }

      id = R.id.tvBuildNum;
      TextView tvBuildNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildNum == null) {
        break missingId;
      }

      // tvDormant is read into an ImageView variable, so a TextView under that id fails here with
      // ClassCastException rather than with the missing-view error.
      id = R.id.tvDormant;
      ImageView tvDormant = ViewBindings.findChildViewById(rootView, id);
      if (tvDormant == null) {
        break missingId;
      }

      id = R.id.tvEqIPO;
      TextView tvEqIPO = ViewBindings.findChildViewById(rootView, id);
      if (tvEqIPO == null) {
        break missingId;
      }

      id = R.id.tvInstaOpt;
      TextView tvInstaOpt = ViewBindings.findChildViewById(rootView, id);
      if (tvInstaOpt == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvNCD;
      TextView tvNCD = ViewBindings.findChildViewById(rootView, id);
      if (tvNCD == null) {
        break missingId;
      }

      // The capital C in tv_nav_Connect is part of the id; a layout that writes tv_nav_connect
      // would leave this lookup null and end bind with the error for this id.
      id = R.id.tv_nav_Connect;
      TextView tvNavConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvNavConnect == null) {
        break missingId;
      }

      id = R.id.tv_nav_contact;
      TextView tvNavContact = ViewBindings.findChildViewById(rootView, id);
      if (tvNavContact == null) {
        break missingId;
      }

      id = R.id.tv_nav_get_quote;
      TextView tvNavGetQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvNavGetQuote == null) {
        break missingId;
      }

      id = R.id.tv_nav_help_support;
      TextView tvNavHelpSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvNavHelpSupport == null) {
        break missingId;
      }

      id = R.id.tv_nav_ipo;
      TextView tvNavIpo = ViewBindings.findChildViewById(rootView, id);
      if (tvNavIpo == null) {
        break missingId;
      }

      id = R.id.tv_nav_links;
      TextView tvNavLinks = ViewBindings.findChildViewById(rootView, id);
      if (tvNavLinks == null) {
        break missingId;
      }

      id = R.id.tv_nav_logOut;
      TextView tvNavLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvNavLogOut == null) {
        break missingId;
      }

      id = R.id.tv_nav_manage_funds;
      TextView tvNavManageFunds = ViewBindings.findChildViewById(rootView, id);
      if (tvNavManageFunds == null) {
        break missingId;
      }

      id = R.id.tv_nav_market;
      TextView tvNavMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvNavMarket == null) {
        break missingId;
      }

      id = R.id.tv_nav_matrixs;
      TextView tvNavMatrixs = ViewBindings.findChildViewById(rootView, id);
      if (tvNavMatrixs == null) {
        break missingId;
      }

      id = R.id.tv_nav_notification_center;
      TextView tvNavNotificationCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvNavNotificationCenter == null) {
        break missingId;
      }

      id = R.id.tv_nav_open_mf;
      TextView tvNavOpenMf = ViewBindings.findChildViewById(rootView, id);
      if (tvNavOpenMf == null) {
        break missingId;
      }

      id = R.id.tv_nav_open_sgb;
      TextView tvNavOpenSgb = ViewBindings.findChildViewById(rootView, id);
      if (tvNavOpenSgb == null) {
        break missingId;
      }

      id = R.id.tv_nav_report;
      TextView tvNavReport = ViewBindings.findChildViewById(rootView, id);
      if (tvNavReport == null) {
        break missingId;
      }

      id = R.id.tv_nav_research;
      TextView tvNavResearch = ViewBindings.findChildViewById(rootView, id);
      if (tvNavResearch == null) {
        break missingId;
      }

      id = R.id.tv_nav_review_app;
      TextView tvNavReviewApp = ViewBindings.findChildViewById(rootView, id);
      if (tvNavReviewApp == null) {
        break missingId;
      }

      id = R.id.tv_nav_set_alert;
      TextView tvNavSetAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvNavSetAlert == null) {
        break missingId;
      }

      id = R.id.tv_nav_set_alerts;
      TextView tvNavSetAlerts = ViewBindings.findChildViewById(rootView, id);
      if (tvNavSetAlerts == null) {
        break missingId;
      }

      id = R.id.tv_nav_set_tools;
      TextView tvNavSetTools = ViewBindings.findChildViewById(rootView, id);
      if (tvNavSetTools == null) {
        break missingId;
      }

      id = R.id.tv_nav_settings;
      TextView tvNavSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvNavSettings == null) {
        break missingId;
      }

      id = R.id.tv_nav_smartinvest;
      TextView tvNavSmartinvest = ViewBindings.findChildViewById(rootView, id);
      if (tvNavSmartinvest == null) {
        break missingId;
      }

      id = R.id.tv_nav_span;
      TextView tvNavSpan = ViewBindings.findChildViewById(rootView, id);
      if (tvNavSpan == null) {
        break missingId;
      }

      id = R.id.tv_nav_stock;
      TextView tvNavStock = ViewBindings.findChildViewById(rootView, id);
      if (tvNavStock == null) {
        break missingId;
      }

      id = R.id.tv_nav_user_name;
      TextView tvNavUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvNavUserName == null) {
        break missingId;
      }

      id = R.id.tv_nav_version_title;
      TextView tvNavVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavVersionTitle == null) {
        break missingId;
      }

      id = R.id.tv_nav_watchlist;
      TextView tvNavWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (tvNavWatchlist == null) {
        break missingId;
      }

      id = R.id.tvOFS;
      TextView tvOFS = ViewBindings.findChildViewById(rootView, id);
      if (tvOFS == null) {
        break missingId;
      }

      id = R.id.tvOldNCD;
      TextView tvOldNCD = ViewBindings.findChildViewById(rootView, id);
      if (tvOldNCD == null) {
        break missingId;
      }

      id = R.id.tv_open_account;
      TextView tvOpenAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAccount == null) {
        break missingId;
      }

      id = R.id.tvOverseasInvestment;
      TextView tvOverseasInvestment = ViewBindings.findChildViewById(rootView, id);
      if (tvOverseasInvestment == null) {
        break missingId;
      }

      id = R.id.tvReligareDynami;
      TextView tvReligareDynami = ViewBindings.findChildViewById(rootView, id);
      if (tvReligareDynami == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.txt_AppVersion;
      TextView txtAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtAppVersion == null) {
        break missingId;
      }

      id = R.id.viewAppInbox;
      View viewAppInbox = ViewBindings.findChildViewById(rootView, id);
      if (viewAppInbox == null) {
        break missingId;
      }

      id = R.id.viewFixedBottom;
      View viewFixedBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewFixedBottom == null) {
        break missingId;
      }

      // This point is reached only after every lookup has returned non-null. The root is cast only
      // here, after all the children were found, so a root of the wrong class is reported only
      // when the layout otherwise matches.
      return new NavigationDrawerLayoutBinding((ConstraintLayout) rootView, dividerMF, dividerMS,
          drawerList, imgProfile, ivAlert, ivAlerts, ivConnect, ivCurrentIpo, ivDashboard,
          ivEqInvestment, ivEtf, ivExplore, ivFavorites, ivHp, ivInstaOpt, ivIpo, ivListedIpo,
          ivManageStock, ivMarginCalculator, ivMarginMatrix, ivMarginSupport, ivMf, ivMfCart,
          ivMfReport, ivNarnolia, ivNavAlert, ivNavBankHolding, ivNavBankHoldingReport, ivNavBanner,
          ivNavCreateAlert, ivNavHoldPos, ivNavIpo, ivNavLogo, ivNavMarginPledge,
          ivNavMarginPledges, ivNavMf, ivNavMyAlerts, ivNavMyWatchlist, ivNavNetPosition,
          ivNavNetPositionWatchlist, ivNavNonPoaHolding2, ivNavOrder, ivNavPredefinedWatchlist,
          ivNavRecentlyViewedWatchlist, ivNavReportFunds, ivNavReportOther, ivNavResearch,
          ivNavSmartinvest, ivNavStock, ivNavStockView, ivNavSupport, ivNavTools, ivNavTrade,
          ivNavTradeBook, ivNavWatchlist, ivNcdOld, ivOldIpo, ivOverseasInvestment, ivProfile,
          ivRep, ivResearch, ivSgb, ivSmartinvest, ivSupport, ivSupport1, ivTools, ivTrade,
          ivTradingCalls, ivTrans, ivUpcomingIpo, ivWatch, ivWealthdesk, llAlertHiddenLayout,
          llAppInbox, llBankInvestHiddenLayout, llEtf, llFacebook, llFeedback, llGetQuote,
          llGuestLogin, llHelpSupport, llHidden, llHoldingPositionLayout, llHpHiddenLayout,
          llImportantLink, llInstagram, llIpoHiddenLayout, llLinkdine, llLogout, llManageFunds,
          llManageStock, llMarginPledgeHiddenLayout, llMarket, llMfHiddenLayout, llMfLayout,
          llMyProfileNavigation, llNotificationCenter, llNotificationPref, llOpenMf, llPoLayout,
          llPortfolio, llRateUs, llRateUsFeedback, llRefer, llReportHiddenLayout, llReportLayout,
          llResearchHiddenLayout, llResearchLayout, llReviewApp, llSetAlertsLayout, llSettings,
          llSmartinvestHiddenLayout, llSmartinvestLayout, llSupportHiddenLayout, llTelegram,
          llToolsHiddenLayout, llToolsLayout, llTradeHiddenLayout, llTradingLayout, llTwitter,
          llWatchlist, llWatchlistHiddenLayout, llYoutube, relativeBankHolding,
          relativeBankHoldingReport, relativeCreateAlert, relativeFavorites, relativeLinkSupport,
          relativeMarginMatrix, relativeMarginPledge, relativeMarginSpan, relativeMfCart,
          relativeMfDashboard, relativeMfExplore, relativeMfReport, relativeMfTransaction,
          relativeMyAlert, relativeMyWatchlists, relativeNetPosition, relativeNetPositionWatchlist,
          relativeNonPoaHolding2, relativeOrderBook, relativeOtherReport,
          relativePredefinedWatchlist, relativeRecentlyViewedWatchlists, relativeReportFunds,
          relativeStockView, relativeSupportContact, relativeTradeBook, rlDDPI,
          rlEquityInvestmentIdeas, rlInstaOpt, rlIpo, rlNarnolia, rlNcd, rlOfs, rlOldIpo, rlOldNcd,
          rlOverseasInvestment, rlPortfolioInvestment, rlSgb, rlTradingCalls, rlWealthdesk,
          scrollView, textValue, tvAppInbox, tvBuildNum, tvDormant, tvEqIPO, tvInstaOpt, tvLogin,
          tvNCD, tvNavConnect, tvNavContact, tvNavGetQuote, tvNavHelpSupport, tvNavIpo, tvNavLinks,
          tvNavLogOut, tvNavManageFunds, tvNavMarket, tvNavMatrixs, tvNavNotificationCenter,
          tvNavOpenMf, tvNavOpenSgb, tvNavReport, tvNavResearch, tvNavReviewApp, tvNavSetAlert,
          tvNavSetAlerts, tvNavSetTools, tvNavSettings, tvNavSmartinvest, tvNavSpan, tvNavStock,
          tvNavUserName, tvNavVersionTitle, tvNavWatchlist, tvOFS, tvOldNCD, tvOpenAccount,
          tvOverseasInvestment, tvReligareDynami, tvShare, txtAppVersion, viewAppInbox,
          viewFixedBottom);
    }
    // Turns the numeric id left by the break into its full resource name, of the form
    // package:id/entry; for example, a missing dividerMF gives a name that ends in id/dividerMF.
    // getResourceName throws Resources.NotFoundException if the number is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message is the fixed prefix
    // joined to the resource name, such as one ending in id/iv_alert when that view is missing;
    // callers that want to handle a layout mismatch must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
