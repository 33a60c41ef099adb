/*
 * Shows and saves a user's default exchange and product type for four trading segments: equity,
 * derivatives, commodity and currency. onCreateView runs initialisControls to bind views and
 * create the repository, then initialiseDefaultValues loads the saved preference entities and
 * option arrays and fills the rows. Tapping a row opens a radio dialog through DialogUtil, and
 * onDialogClose maps the chosen position to a segment id, rebuilds that segment's product list and
 * recomputes the matching index field. The TextViews hold the current selections. The int fields
 * hold their positions in the option arrays, and the save menu item copies the TextView texts back
 * into the entities before closing the screen.
 */
package air.com.religare.iPhone.MyProfile;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccPersonalEntity;
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingPreferenceEntity;
import air.com.religare.iPhone.cloudganga.room.repositories.CgTradingAccPersonalRepository;
import air.com.religare.iPhone.cloudganga.room.repositories.CgTradingPreferenceRepository;
import air.com.religare.iPhone.dialog.DialogUtil;
import air.com.religare.iPhone.dialog.OnDialogCloseListener;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Acts as its own click, dialog-close and focus listener, so every row and dialog in the layout
 * reports back to this one instance.
 */
public class TradingPreferencesFragmentNew extends Fragment implements View.OnClickListener, OnDialogCloseListener, View.OnFocusChangeListener {
    /**
     * Root view inflated in onCreateView; initialisControls looks up every child through it, so it
     * must be assigned before that call.
     */
    View view;
    RelativeLayout rrExchangeTypeEqi, rrProductTypEqi, rrExchangeDerv, rrproductTypeDer, rrExchangeCommodity;
    RelativeLayout rrProductTypeCommodity, rrCurrencyExchange, rrProductTypeCurrency ;
    TextView tvEquityExchange, tvEquityProductType, tvDerivativesExchange, tvDerivativesProductType;
    TextView tvCommodityExchange, tvCommodityProductType, tvCurrencyExchange, tvCurrencyProductTYpe;
    LinearLayout llMarketOrder, llStopLoss, llNotificationType;
    LinearLayout layoutProfile;
    TextView userName, userId;

    /**
     * Saved preference rows for the four segments, looked up by segment name and user name in
     * initialiseDefaultValues. Any of them may be null; a null entity is skipped both when
     * restoring and when saving.
     */
    CgTradingPreferenceEntity tradingPreferenceEntityEquity, tradingPreferenceEntityDerv, tradingPreferenceEntityComm,
            tradingPreferenceEntityCurr;
    CgTradingAccPersonalEntity tradingAccPersonalEntity;
    CgTradingPreferenceRepository cgTradingPreferenceRepository;
    /**
     * Static, so it is shared by all instances of this fragment; onCreateView sets it before
     * initialiseDefaultValues and onOptionsItemSelected read string and array resources through
     * it.
     */
    public static Resources resources;
    Switch swMarketOrder, swStopLoss, swNotificationType;
    /**
     * Positions into the exchange and product-type arrays, passed to the dialogs as the
     * preselected item. They start at 0, so each row first shows the first array entry, and the
     * update*Index methods change them by matching the TextView text.
     */
    int equityexchangePreference = 0, equityProductTypePreference = 0, derivativeExchangePreference = 0, derivativeProductTypePreference = 0;
    int currencyExchangePreference = 0, currencyProductTypePreference = 0, commodityExchangePreference = 0, commodityProductTypePreference = 0;
    SharedPreferences sharedPreferences;
    DialogUtil dialogUtil = new DialogUtil();
    public static final String TAG = "TradingPreferencesFragmentNew";
    /**
     * Exchange choices per segment, filled from resource arrays in initialiseDefaultValues and
     * searched by the update*ListIndex methods.
     */
    String[] exchangeForEquityList;
    String[] exchangederivativeList;
    String[] exchangecommodityList;
    String[] exchangecurrencyList;
    /**
     * Segment id of the most recent exchange chosen in onDialogClose. Being static, it keeps its
     * last value across instances, and it is not reset when a new fragment is created.
     */
    public static int segmentId = 1;
    /**
     * Scratch result of listBySegmentId; that method returns this same field, so every caller
     * receives the array last loaded here.
     */
    String[] orderForList;
    String[] orderForListNew;
    /**
     * Product types allowed for the login, read from SharedPreferences on the first filter call
     * and then reused for the rest of the fragment's life.
     */
    String[] arrLoginEquity, arrLoginDerivative;

    /**
     * Product-type options for each segment; they are reassigned by listBySegmentId and
     * setupViewForOrderType, and the equity and derivative lists are further replaced by the
     * setOrderForList methods.
     */
    String[] productTypeEqiList;
    String[] productTypeDervList;
    String[] productTypeCurrList;
    String[] productTypeCommList;

    public TradingPreferencesFragmentNew() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_trading_preferences_new, container, false);
        ((MainActivity) getActivity()).drawer
                .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED); // lock Drawer
        CgUtils.isDrawerOpen = false;
        MainActivity.mainTitleTextView
                .setText(getActivity().getResources().getString(R.string.str_preference_exchange_title));
        MainActivity.imgHamburger.setVisibility(View.INVISIBLE);
        MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button);
        // Stored before the two init calls because initialiseDefaultValues reads the static
        // resources field.
        resources = getActivity().getResources();
        // Order matters: initialisControls creates cgTradingPreferenceRepository and binds the
        // TextViews that initialiseDefaultValues then uses.
        initialisControls();
        initialiseDefaultValues();

        // Without this the fragment would not receive onCreateOptionsMenu, and the save item would
        // never appear.
        setHasOptionsMenu(true);
        return view;
    }

    /**
     * Maps a segment id to its product-type resource array. Ids 1, 3 and 15 give the equity array;
     * 4 and 16 give the extra array; 2 and 5 through 14 give the NSE derivative array. For
     * example, listBySegmentId(11) loads the derivative array, which is then used for currency.
     * For an id with no case, the earlier orderForList is returned unchanged, or null if none was
     * loaded yet.
     */
    private String[] listBySegmentId(int segmentId) {
        switch (segmentId) {
            case 1:
                orderForList = getResources().getStringArray(R.array.array_orderFor_equity);
                break;
            case 2:
                orderForList = getResources().getStringArray(R.array.array_orderFor_nse_derivative);
                break;
            case 3:
                orderForList = getResources().getStringArray(R.array.array_orderFor_equity);
                break;
            case 4:
                orderForList = getResources().getStringArray(R.array.array_orderFor_extra);
                break;
            case 5:
            case 6:
                orderForList = getResources().getStringArray(R.array.array_orderFor_nse_derivative);
                break;
            case 7:
            case 8:
                orderForList = getResources().getStringArray(R.array.array_orderFor_nse_derivative);
                break;
            case 9:
            case 10:
                orderForList = getResources().getStringArray(R.array.array_orderFor_nse_derivative);
                break;
            case 11:
            case 12:
                orderForList = getResources().getStringArray(R.array.array_orderFor_nse_derivative);
                break;
            case 13:
            case 14:
                orderForList = getResources().getStringArray(R.array.array_orderFor_nse_derivative);
                break;
            case 15:
                orderForList = getResources().getStringArray(R.array.array_orderFor_equity);
                break;
            case 16:
                orderForList = getResources().getStringArray(R.array.array_orderFor_extra);
                break;
        }

        return orderForList;
    }

    /**
     * Rebuilds the product list for the segment whose exchange changed. Equity ids 1, 3 and 15
     * load the equity array and filter it through setOrderForListEq. Ids 2, 4 and 16 load the
     * derivative array and pass it through setOrderForListDeri; here id 4 gets the derivative
     * array, unlike listBySegmentId. Commodity ids 5 through 10 and currency ids 11 through 14
     * load the derivative array without any login filtering.
     */
    private void setupViewForOrderType(int segId) {
        switch (segId) {
            case 1:
                productTypeEqiList = getResources().getStringArray(R.array.array_orderFor_equity);
                setOrderForListEq();
                break;
            case 2:
                productTypeDervList = getResources().getStringArray(R.array.array_orderFor_nse_derivative);
                setOrderForListDeri();
                break;
            case 3:
                productTypeEqiList = getResources().getStringArray(R.array.array_orderFor_equity);
                setOrderForListEq();
                break;
            case 4:
                productTypeDervList = getResources().getStringArray(R.array.array_orderFor_nse_derivative);
                setOrderForListDeri();
                break;
            case 5:
            case 6:
                productTypeCommList = getResources().getStringArray(R.array.array_orderFor_nse_derivative);
                break;
            case 7:
            case 8:
                productTypeCommList = getResources().getStringArray(R.array.array_orderFor_nse_derivative);
                break;
            case 9:
            case 10:
                productTypeCommList = getResources().getStringArray(R.array.array_orderFor_nse_derivative);
                break;
            case 11:
            case 12:
                productTypeCurrList = getResources().getStringArray(R.array.array_orderFor_nse_derivative);
                break;
            case 13:
            case 14:
                productTypeCurrList = getResources().getStringArray(R.array.array_orderFor_nse_derivative);
                break;
            case 15:
                productTypeEqiList = getResources().getStringArray(R.array.array_orderFor_equity);
                setOrderForListEq();
                break;
            case 16:
                productTypeDervList = getResources().getStringArray(R.array.array_orderFor_nse_derivative);
                setOrderForListDeri();
                break;
        }
    }


    /**
     * Linear scan for the entry equal to the TextView text, comparing exactly and
     * case-sensitively. The last match wins. If nothing matches, the index keeps its previous
     * value, so a stale position may be preselected in the next dialog.
     */
    private void updateEquityListIndex() {
        for (int i = 0; i < exchangeForEquityList.length; i++) {

            if ((exchangeForEquityList[i].equals(tvEquityExchange.getText().toString()))) {
                equityexchangePreference = i;
            }

        }
    }

    /**
     * Same exact-text scan, applied to the derivatives exchange row.
     */
    private void updateDerivativeListIndex() {

        for (int i = 0; i < exchangederivativeList.length; i++) {

            if ((exchangederivativeList[i].equals(tvDerivativesExchange.getText().toString()))) {
                derivativeExchangePreference = i;
            }

        }
    }

    /**
     * Same exact-text scan, applied to the commodity exchange row.
     */
    private void updateCommodityListIndex() {

        for (int i = 0; i < exchangecommodityList.length; i++) {

            if ((exchangecommodityList[i].equals(tvCommodityExchange.getText().toString()))) {
                commodityExchangePreference = i;
            }

        }
    }

    /**
     * Same exact-text scan, applied to the currency exchange row.
     */
    private void updateCurrencyListIndex() {

        for (int i = 0; i < exchangecurrencyList.length; i++) {

            if ((exchangecurrencyList[i].equals(tvCurrencyExchange.getText().toString()))) {
                currencyExchangePreference = i;
            }

        }
    }

    /**
     * Searches the current equity product list, so its result depends on whether that list was
     * last filtered by login or reset to the full array. A saved product type missing from the
     * list leaves the index unchanged.
     */
    private void updateProductTypeEquityIndex() {
        for (int i = 0; i < productTypeEqiList.length; i++) {
            if ((productTypeEqiList[i].equals(tvEquityProductType.getText().toString()))) {
                equityProductTypePreference = i;
            }

        }
    }

    /**
     * Same exact-text scan over the current derivatives product list.
     */
    private void updateProductTypeDervIndex() {
        for (int i = 0; i < productTypeDervList.length; i++) {

            if ((productTypeDervList[i].equals(tvDerivativesProductType.getText().toString()))) {
                derivativeProductTypePreference = i;
            }

        }
    }

    /**
     * Same exact-text scan over the current currency product list.
     */
    private void updateProductTypeCurrIndex() {
        for (int i = 0; i < productTypeCurrList.length; i++) {

            if ((productTypeCurrList[i].equals(tvCurrencyProductTYpe.getText().toString()))) {
                currencyProductTypePreference = i;
            }

        }
    }

    /**
     * Same exact-text scan over the current commodity product list.
     */
    private void updateProductTypeCommIndex() {
        for (int i = 0; i < productTypeCommList.length; i++) {

            if ((productTypeCommList[i].equals(tvCommodityProductType.getText().toString()))) {
                commodityProductTypePreference = i;
            }

        }
    }

    /**
     * Binds the row layouts and TextViews, fills the profile header and registers this fragment as
     * the click listener for every selectable row.
     */
    public void initialisControls() {

        rrExchangeTypeEqi = (RelativeLayout) view.findViewById(R.id.rr_exchange_type_eqi);
        rrProductTypEqi = (RelativeLayout) view.findViewById(R.id.rr_product_type_eqi);
        rrExchangeDerv = (RelativeLayout) view.findViewById(R.id.rr_exchange_derv);
        rrproductTypeDer = (RelativeLayout) view.findViewById(R.id.rr_product_type_der);
        rrExchangeCommodity = (RelativeLayout) view.findViewById(R.id.rr_exchange_commodity);
        rrProductTypeCommodity = (RelativeLayout) view.findViewById(R.id.rr_product_type_commodity);
        rrCurrencyExchange = (RelativeLayout) view.findViewById(R.id.rr_curr_exchange);
        rrProductTypeCurrency = (RelativeLayout) view.findViewById(R.id.rr_product_type_currency);

        tvEquityExchange = (TextView) view.findViewById(R.id.tv_exchange_eui);
        tvEquityProductType = (TextView) view.findViewById(R.id.tv_product_qui);

        tvDerivativesExchange = (TextView) view.findViewById(R.id.exchange_derivatives_derv);
        tvDerivativesProductType = (TextView) view.findViewById(R.id.product_type_derv);

        tvCommodityExchange = (TextView) view.findViewById(R.id.exchange_commodity);
        tvCommodityProductType = (TextView) view.findViewById(R.id.product_type_commodity);

        tvCurrencyExchange = (TextView) view.findViewById(R.id.exchange_currency);
        tvCurrencyProductTYpe = (TextView) view.findViewById(R.id.product_type_currency);

        swNotificationType = (Switch) view.findViewById(R.id.sw_notification);
        layoutProfile = (LinearLayout) view.findViewById(R.id.include_profile);
        userName = (TextView) layoutProfile.findViewById(R.id.tv_profile_user_name);
        userId = (TextView) layoutProfile.findViewById(R.id.tv_profile_user_id);

        // The client name is shown only when a personal entity exists; otherwise the name view
        // keeps its layout text.
        tradingAccPersonalEntity = new CgTradingAccPersonalRepository(getActivity().getApplication()).getTradingAccPersonalEntity();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        if (tradingAccPersonalEntity != null) {
            userName.setText(tradingAccPersonalEntity.getClientName());
        }
        // The same "uname" key later selects which user's preferences are loaded; when it is
        // missing, an empty string is used.
        userId.setText(sharedPreferences.getString("uname", ""));

        llNotificationType = (LinearLayout) view.findViewById(R.id.ll_notification_type);

        // Created here rather than in initialiseDefaultValues, which depends on it already being
        // set.
        cgTradingPreferenceRepository = new CgTradingPreferenceRepository(getActivity().getApplication());
        llNotificationType.setOnClickListener(this);
        rrExchangeTypeEqi.setOnClickListener(this);
        rrProductTypEqi.setOnClickListener(this);
        rrExchangeDerv.setOnClickListener(this);
        rrproductTypeDer.setOnClickListener(this);
        rrExchangeCommodity.setOnClickListener(this);
        rrProductTypeCommodity.setOnClickListener(this);
        rrCurrencyExchange.setOnClickListener(this);
        rrProductTypeCurrency.setOnClickListener(this);

        llNotificationType.setOnClickListener(this);
        swNotificationType.setOnFocusChangeListener(this);
    }

    /**
     * Loads the saved entities and option arrays, puts default text into each row and then
     * overlays the saved values.
     */
    public void initialiseDefaultValues() {

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // Each entity is looked up by the localized segment name together with the user name, so a
        // user with no saved row for a segment gets null for it.
        tradingPreferenceEntityEquity = cgTradingPreferenceRepository.getTradingPreferenceEntityByExchange(getActivity(), resources.getString(R.string.str_equity), sharedPreferences.getString("uname", ""));
        tradingPreferenceEntityDerv = cgTradingPreferenceRepository.getTradingPreferenceEntityByExchange(getActivity(), resources.getString(R.string.str_derivatives), sharedPreferences.getString("uname", ""));
        tradingPreferenceEntityComm = cgTradingPreferenceRepository.getTradingPreferenceEntityByExchange(getActivity(), resources.getString(R.string.str_commodity), sharedPreferences.getString("uname", ""));
        tradingPreferenceEntityCurr = cgTradingPreferenceRepository.getTradingPreferenceEntityByExchange(getActivity(), resources.getString(R.string.str_currency), sharedPreferences.getString("uname", ""));

        //        for Equity initialise
        exchangeForEquityList = resources.getStringArray(R.array.array_pref_equity);

        //        for derivative initialise
        exchangederivativeList = resources.getStringArray(R.array.array_pref_derivatives);

        //        for commodity initialise
        exchangecommodityList = resources.getStringArray(R.array.array_pref_commodity);

        //        for currency initialise
        exchangecurrencyList = resources.getStringArray(R.array.array_pref_currency);
        // Ids 3, 2, 11 and 5 choose the unfiltered starting arrays for equity, derivatives,
        // currency and commodity respectively.
        productTypeEqiList = listBySegmentId(3);
        productTypeDervList = listBySegmentId(2);
        productTypeCurrList = listBySegmentId(11);
        productTypeCommList = listBySegmentId(5);

        //        set default values
        tvEquityExchange.setText(exchangeForEquityList[equityexchangePreference]);
        tvDerivativesExchange.setText(exchangederivativeList[derivativeExchangePreference]);
        tvCommodityExchange.setText(exchangecommodityList[commodityExchangePreference]);
        tvCurrencyExchange.setText(exchangecurrencyList[currencyExchangePreference]);

        // The index fields must lie within the array bounds. They are 0 on first creation, but
        // when the same instance recreates its view, the indexes left from the last session are
        // reused.
        tvEquityProductType.setText(productTypeEqiList[equityProductTypePreference]);
        tvDerivativesProductType.setText(productTypeDervList[derivativeProductTypePreference]);
        tvCurrencyProductTYpe.setText(productTypeCurrList[currencyProductTypePreference]);
        tvCommodityProductType.setText(productTypeCommList[commodityProductTypePreference]);

        // Runs last so that saved values replace the defaults written just above.
        setPreviousValues();

    }

    /**
     * Dispatches on the tapped view's id. Each dialog receives the target TextView, its options,
     * the current index as the preselection and this fragment as the close listener.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // Tapping anywhere on the row inverts the switch, so the whole row acts as its toggle.
            case R.id.ll_notification_type:
                CgUtils.showLog(TAG, "notification is checked");
                if (swNotificationType.isChecked()) {
                    swNotificationType.setChecked(false);
                } else {
                    swNotificationType.setChecked(true);
                }
                break;
            // The exchange dialogs use the array loaded once in initialiseDefaultValues;
            // onDialogClose then derives the segment and index from the same TextView.
            case R.id.rr_exchange_type_eqi:
                dialogUtil.showDialogWithRadioGrp(getActivity(), tvEquityExchange,
                        getResources().getString(R.string.prompt_spinner_nse), exchangeForEquityList, equityexchangePreference, this);
                break;
            case R.id.rr_exchange_derv:
                dialogUtil.showDialogWithRadioGrp(getActivity(), tvDerivativesExchange,
                        getResources().getString(R.string.prompt_spinner_nse), exchangederivativeList, derivativeExchangePreference, this);
                break;
            case R.id.rr_curr_exchange:
                dialogUtil.showDialogWithRadioGrp(getActivity(), tvCurrencyExchange,
                        getResources().getString(R.string.prompt_spinner_nse), exchangecurrencyList, currencyExchangePreference, this);
                break;
            case R.id.rr_exchange_commodity:
                dialogUtil.showDialogWithRadioGrp(getActivity(), tvCommodityExchange,
                        getResources().getString(R.string.prompt_spinner_nse), exchangecommodityList, commodityExchangePreference, this);
                break;
            case R.id.rr_product_type_eqi:
                // The equity list is reset to the full equity array before the dialog opens, so
                // any login filtering from setOrderForListEq does not apply to this dialog. The
                // index is recomputed against the full list.
                productTypeEqiList = listBySegmentId(3);
                updateProductTypeEquityIndex();
                dialogUtil.showDialogWithRadioGrp(getActivity(), tvEquityProductType,
                        getResources().getString(R.string.str_order_for), productTypeEqiList, equityProductTypePreference, this);
                break;
            // Like the equity product row, the derivative list is reset to the full array and the
            // index is recomputed against it before the dialog opens.
            case R.id.rr_product_type_der:
                productTypeDervList = listBySegmentId(2);
                updateProductTypeDervIndex();
                dialogUtil.showDialogWithRadioGrp(getActivity(), tvDerivativesProductType,
                        getResources().getString(R.string.str_order_for), productTypeDervList, derivativeProductTypePreference, this);
                break;
            // The commodity and currency lists are reset too, but their index is not recomputed
            // first, so the preselection is whatever onDialogClose or setPreviousValues last
            // stored.
            case R.id.rr_product_type_commodity:
                productTypeCommList = listBySegmentId(5);
                dialogUtil.showDialogWithRadioGrp(getActivity(), tvCommodityProductType,
                        getResources().getString(R.string.str_order_for), productTypeCommList, commodityProductTypePreference, this);
                break;
            case R.id.rr_product_type_currency:
                productTypeCurrList = listBySegmentId(11);
                dialogUtil.showDialogWithRadioGrp(getActivity(), tvCurrencyProductTYpe,
                        getResources().getString(R.string.str_order_for), productTypeCurrList, currencyProductTypePreference, this);

                break;
        }

    }


    @Override
    public void onFocusChange(View view, boolean b) {


    }

    /**
     * viewRefs must hold at least one view, or reading element 0 throws. The first view is
     * compared by identity to find which row closed. For an exchange row the position picks the
     * segment id: equity 0 to 1, 1 to 3, otherwise 15; derivatives 0 to 2, 1 to 4, otherwise 16;
     * commodity 0 to 5, 1 to 7, otherwise 10. For example, picking the second equity exchange sets
     * segmentId to 3, rebuilds the filtered equity product list and sets equityexchangePreference
     * to 1.
     */
    @Override
    public void onDialogClose(boolean refreshView, int position, TextView... viewRefs) {
        CgUtils.showLog(TAG, "onDialogClose ");
        TextView chosenTextView = viewRefs[0];
        if (chosenTextView == tvEquityExchange) {
            if (position == 0) {
                segmentId = 1;
            } else if (position == 1) {
                segmentId = 3;
            } else {
                segmentId = 15;
            }
            setupViewForOrderType(segmentId);
            updateEquityListIndex();
        } else if (chosenTextView == tvDerivativesExchange) {
            if (position == 0) {
                segmentId = 2;
            } else if (position == 1) {
                segmentId = 4;
            } else {
                segmentId = 16;
            }
            setupViewForOrderType(segmentId);
            updateDerivativeListIndex();
        } else if (chosenTextView == tvCommodityExchange) {
            if (position == 0) {
                segmentId = 5;
            } else if (position == 1) {
                segmentId = 7;
            } else {
                segmentId = 10;
            }
            setupViewForOrderType(segmentId);
            updateCommodityListIndex();
        } else if (chosenTextView == tvCurrencyExchange) {
            // Currency has only two mapped positions; any other position leaves segmentId at its
            // previous value, and that value is passed to setupViewForOrderType.
            if (position == 0) {
                segmentId = 11;
            } else if (position == 1) {
                segmentId = 13;
            }
            setupViewForOrderType(segmentId);
            updateCurrencyListIndex();
        } else if (chosenTextView == tvEquityProductType) {
            updateProductTypeEquityIndex();
        } else if (chosenTextView == tvDerivativesProductType) {
            updateProductTypeDervIndex();
        } else if (chosenTextView == tvCurrencyProductTYpe) {
            updateProductTypeCurrIndex();
        } else if (chosenTextView == tvCommodityProductType) {
            updateProductTypeCommIndex();
        }

    }

    /**
     * Adds the menu whose place_order item serves as this screen's save action.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.order_confirmation_menu, menu);
    }

    /**
     * On place_order, each non-null entity receives a segment id from CgUtils.getMarketId,
     * computed from the segment name and exchange text, plus the exchange and product text, and is
     * then written back. Every item, including place_order, also goes on to the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.place_order) {

            if (tradingPreferenceEntityEquity != null) {
                tradingPreferenceEntityEquity.setSegmentId(CgUtils.getMarketId(resources.getString(R.string.str_equity), tvEquityExchange.getText().toString()));
                tradingPreferenceEntityEquity.setExchangeName(tvEquityExchange.getText().toString());
                tradingPreferenceEntityEquity.setProductType(tvEquityProductType.getText().toString());
                cgTradingPreferenceRepository.updateTradingPreference(tradingPreferenceEntityEquity);
            }

            if (tradingPreferenceEntityDerv != null) {
                tradingPreferenceEntityDerv.setSegmentId(CgUtils.getMarketId(resources.getString(R.string.str_derivatives), tvDerivativesExchange.getText().toString()));
                tradingPreferenceEntityDerv.setExchangeName(tvDerivativesExchange.getText().toString());
                tradingPreferenceEntityDerv.setProductType(tvDerivativesProductType.getText().toString());
                cgTradingPreferenceRepository.updateTradingPreference(tradingPreferenceEntityDerv);
            }

            if (tradingPreferenceEntityComm != null) {
                tradingPreferenceEntityComm.setSegmentId(CgUtils.getMarketId(resources.getString(R.string.str_commodity), tvCommodityExchange.getText().toString()));
                tradingPreferenceEntityComm.setExchangeName(tvCommodityExchange.getText().toString());
                tradingPreferenceEntityComm.setProductType(tvCommodityProductType.getText().toString());
                cgTradingPreferenceRepository.updateTradingPreference(tradingPreferenceEntityComm);
            }

            if (tradingPreferenceEntityCurr != null) {
                tradingPreferenceEntityCurr.setSegmentId(CgUtils.getMarketId(resources.getString(R.string.str_currency), tvCurrencyExchange.getText().toString()));
                tradingPreferenceEntityCurr.setExchangeName(tvCurrencyExchange.getText().toString());
                tradingPreferenceEntityCurr.setProductType(tvCurrencyProductTYpe.getText().toString());
                cgTradingPreferenceRepository.updateTradingPreference(tradingPreferenceEntityCurr);
            }

            // The full list is read back only so its size can be logged.
            List<CgTradingPreferenceEntity> tradingPreferenceEntityList = new ArrayList<>();
            tradingPreferenceEntityList = cgTradingPreferenceRepository.getAllTradingPreferenceEntities();
            CgUtils.showLog(TAG, "tradingPreferenceEntityList  " + tradingPreferenceEntityList.size());

            CgUtils.showSnackBar(getActivity(), "User Preferences Saved ");

            // Runs after all four updates have been issued, so the user returns to the previous
            // screen once the save calls are made.
            getFragmentManager().popBackStack();

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on every resume, not only on creation, so the toolbar icons are reset each time this
     * screen comes back into view.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).imgSearch.setVisibility(View.GONE);
        ((MainActivity) getActivity()).setBellIconVisibility(View.VISIBLE);
    }


    /**
     * Replaces the derivative product list with the login's allowed types from the
     * "productTypeDeri" set, falling back to CgUtils.arrProductDefault. Unlike the equity filter,
     * the result is not intersected with the resource array; the entries appear in the string
     * set's iteration order, which HashSet does not define, and are then passed through
     * CgUtils.cleanStringArray.
     */
    public void setOrderForListDeri() {
        int loginlength = productTypeDervList.length;
        if (arrLoginDerivative == null) {
            Set<String> set = sharedPreferences.getStringSet("productTypeDeri", new HashSet<String>(Arrays.asList(CgUtils.arrProductDefault)));
            arrLoginDerivative = set.toArray(new String[set.size()]);
        }

        productTypeDervList = new String[arrLoginDerivative.length];
        int m = 0;

        for (String login : arrLoginDerivative) {
            productTypeDervList[m] = arrLoginDerivative[m];
            m++;
        }
        productTypeDervList = CgUtils.cleanStringArray(productTypeDervList);
    }

    // keeps only the equity product types allowed by the login preferences, MARGIN being shown as INTRADAY
    public void setOrderForListEq() {
        // Keeps resource order and checks every resource entry j against every login entry i. For
        // example, login set {MARGIN, DELIVERY} and entries INTRADAY, DELIVERY, MTF give INTRADAY
        // and DELIVERY.
        int orderForListlength = productTypeEqiList.length;
        if (arrLoginEquity == null){
            // Read from SharedPreferences only on the first call and cached in arrLoginEquity, so
            // later changes to the stored set are not seen by this fragment instance.
            Set<String> set = sharedPreferences.getStringSet("productTypeEq", null);
            arrLoginEquity = set.toArray(new String[set.size()]);
        }


        // The buffer is sized to the login count, so any slots without a match stay null until
        // cleanStringArray runs.
        orderForListNew = new String[arrLoginEquity.length];
        int k = 0;

        for (int j = 0; j < orderForListlength; j++) {
            String order = productTypeEqiList[j];
            for (int i = 0; i < arrLoginEquity.length; i++) {
                String login = arrLoginEquity[i]; // from login pref
                if (login.equalsIgnoreCase("MARGIN")) {
                    login = "INTRADAY";
                }
                // Whitespace is stripped only from the resource entry, and the comparison is
                // case-sensitive; only the MARGIN check above ignores case.
                if (login.contentEquals(order.replaceAll("\\s", ""))) {
                    orderForListNew[k] = productTypeEqiList[j];
                    k++;
                }
            }
        }
        productTypeEqiList = new String[orderForListNew.length];
        orderForListNew = CgUtils.cleanStringArray(orderForListNew);
        // Cloned so that productTypeEqiList and orderForListNew do not share one array.
        productTypeEqiList = orderForListNew.clone();
    }

    /**
     * For each segment with a saved entity, restores the exchange text, rebuilds the product list
     * for the saved segment id and recomputes the exchange index. The product text and its index
     * come after that, because the index search reads the newly built list.
     */
    public void setPreviousValues() {
        if (tradingPreferenceEntityEquity != null) {
            tvEquityExchange.setText(tradingPreferenceEntityEquity.getExchangeName());
            setupViewForOrderType(tradingPreferenceEntityEquity.getSegmentId());
            updateEquityListIndex();

            tvEquityProductType.setText(tradingPreferenceEntityEquity.getProductType());
            updateProductTypeEquityIndex();
        }
        if (tradingPreferenceEntityDerv != null) {
            // For derivatives the exchange, segment and product type are restored, and the
            // exchange index is recomputed against the restored exchange.
            tvDerivativesExchange.setText(tradingPreferenceEntityDerv.getExchangeName());
            setupViewForOrderType(tradingPreferenceEntityDerv.getSegmentId());
            updateDerivativeListIndex();

            tvDerivativesProductType.setText(tradingPreferenceEntityDerv.getProductType());
            updateProductTypeDervIndex();
        }
        // Commodity follows the same steps; segment ids 5 through 10 select its product array.
        if (tradingPreferenceEntityComm != null) {
            tvCommodityExchange.setText(tradingPreferenceEntityComm.getExchangeName());
            setupViewForOrderType(tradingPreferenceEntityComm.getSegmentId());
            updateCommodityListIndex();

            tvCommodityProductType.setText(tradingPreferenceEntityComm.getProductType());
            updateProductTypeCommIndex();
        }
        if (tradingPreferenceEntityCurr != null) {
            // As with derivatives, the currency exchange, segment and product type come from the
            // saved entity.
            tvCurrencyExchange.setText(tradingPreferenceEntityCurr.getExchangeName());
            setupViewForOrderType(tradingPreferenceEntityCurr.getSegmentId());
            updateCurrencyListIndex();

            tvCurrencyProductTYpe.setText(tradingPreferenceEntityCurr.getProductType());
            updateProductTypeCurrIndex();
        }
    }
}
