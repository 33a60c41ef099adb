/*
 * Shows a form for editing the stop-loss leg of an existing order and forwards the edited order
 * for confirmation. onCreate reads the order and place-order parcelables from the arguments.
 * onCreateView then inflates and binds the layout, wires the views, prefills the limit price and
 * starts a Firebase read that fills `detail`. The Done button runs confirmOrder, which parses the
 * fields and checks them through validatePriceInput and the cross-field rules. It then writes the
 * values into cgOrder and hands it to CgOrderConfirmationFragmentNew through
 * OrderProcessingActivity, while Close finishes the host activity.
 */
package air.com.religare.iPhone.cloudganga.orderProcessing;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.placeOrder.CgPlaceOrder;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.databinding.EditStopLossOrderDataBinding;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.math.BigDecimal;

public class CgStopLossEditFragment extends Fragment implements View.OnClickListener {
    public static String TAG = "CgStopLossEditFragment";
    SharedPreferences.Editor editor;
    boolean isModifyOrder = true;
    Resources resources;
    SharedPreferences sharedPreferences;
    String sessionId, userId;
    private View view;
    private ImageView imgClose;
    private Button btnDone;
    private EditText edtxtSLTriggerPrice, edtxtSLLimitPrice, edtxtMKTPriceMovedBy, edtxtTrailSLBy;
    private Switch switchView;
    private LinearLayout layoutMKTMovedBy, layoutTrailSLBy, layoutTrailSLLable;
    /**
     * Filled asynchronously by fetchCgScrip's callback, so it stays null until the Firebase read
     * returns a node.
     */
    private CgScripDetail detail;

    private final long DEBOUNCED_DELAY = 800;
    /**
     * The order being edited; confirmOrder mutates it in place before passing it on.
     */
    private CgOrder cgOrder;
    /**
     * Supplies the inclusive trigger and limit ranges used by validatePriceInput and the SID used
     * to format the prefilled limit price.
     */
    private CgPlaceOrder placeOrder;
    String bracketError = "";

    /**
     * Blank fields are read as 0 so the comparisons below still run, and commas are dropped before
     * parsing. The trigger and limit fields go through validatePriceInput here, against
     * placeOrder's trigger and limit ranges.
     */
    private void confirmOrder() {
        Resources res = getActivity().getResources();
        float TP = 0;
        float LP = 0;
        float LTPJMP = 0;
        float SLJMP = 0;
        try {
            if (!TextUtils.isEmpty(edtxtSLTriggerPrice.getText().toString().trim()))
                TP = Float.parseFloat(edtxtSLTriggerPrice.getText().toString().trim().replace(",", ""));
            if (!TextUtils.isEmpty(edtxtSLLimitPrice.getText().toString().trim()))
                LP = Float.parseFloat(edtxtSLLimitPrice.getText().toString().trim().replace(",", ""));
            if (!TextUtils.isEmpty(edtxtMKTPriceMovedBy.getText().toString().trim()))
                LTPJMP = Float.parseFloat(edtxtMKTPriceMovedBy.getText().toString().trim().replace(",", ""));
            if (!TextUtils.isEmpty(edtxtTrailSLBy.getText().toString().trim()))
                SLJMP = Float.parseFloat(edtxtTrailSLBy.getText().toString().trim().replace(",", ""));
        } catch (NumberFormatException e) {
            CgUtils.showDialog(getContext(), res.getString(R.string.str_enter_valid));
            return;
        }
        // The && short-circuits, so only the first failing field's dialog is shown; each failing
        // call has already shown its own dialog.
        if (validatePriceInput(edtxtSLTriggerPrice, res.getString(R.string.str_sl_trig_price), placeOrder) && validatePriceInput(edtxtSLLimitPrice, res.getString(R.string.str_sl_limit_price), placeOrder)) {
            // The side rule is strict: when BS is not 1, TP 100 with LP 99.5 passes but TP 100
            // with LP 100 fails, and when BS is 1 the limit must exceed the trigger.
            if (cgOrder.BS != 1) {
                if (!(TP > LP)) {
                    CgUtils.showDialog(getContext(), res.getString(R.string.str_sltp_g_sllp));
                    return;
                }
            } else {
                if (!(LP > TP)) {
                    CgUtils.showDialog(getContext(), res.getString(R.string.str_sllp_greater_sltp));
                    return;
                }
            }
            if (switchView.isChecked()) {
                // Passing null is fine here because validatePriceInput reads placeOrder only for
                // the trigger and limit field ids.
                if (validatePriceInput(edtxtMKTPriceMovedBy, res.getString(R.string.str_ltp_jump_price), null) && validatePriceInput(edtxtTrailSLBy, res.getString(R.string.str_sl_jump_price), null)) {
                    // The trail step may equal the market move but not exceed it: LTPJMP 0.05 with
                    // SLJMP 0.10 is rejected, and 0.05 with 0.05 passes.
                    if (SLJMP > LTPJMP) {
                        CgUtils.showDialog(getContext(), res.getString(R.string.str_sl_greater_ltp));
                        return;
                    }
                } else {
                    return;
                }
            }
            CgUtils.hiddenKeyboard(getActivity());
            Bundle bundle = new Bundle();
            cgOrder.SL_TP = TP;
            // the modify sends the order's TP as the leg's trigger
            cgOrder.TP = TP;
            cgOrder.SL_LP = LP;
            // When the trailing header is hidden, LTP_JP and SL_JP keep whatever values the order
            // arrived with; when it is shown but the switch is off, both are cleared to 0.
            if (layoutTrailSLLable.getVisibility() == View.VISIBLE) {
                if (switchView.isChecked()) {
                    cgOrder.LTP_JP = LTPJMP;
                    cgOrder.SL_JP = SLJMP;
                } else {
                    cgOrder.LTP_JP = 0;
                    cgOrder.SL_JP = 0;
                }
                bundle.putBoolean("IS_LTP_MODI_ENABLE", true);
            }
            cgOrder.OP = cgOrder.M_OP;
            Fragment fragment = CgOrderConfirmationFragmentNew.getInstance();
            cgOrder.RT = 2;
            bundle.putParcelable("CG_ORD_PARCELABLE", cgOrder);
            bundle.putParcelable("CG_PLACE_ORDER_PARCELABLE", placeOrder);
            bundle.putInt("LEG_EDIT_FROM_ORDER_BOOK", 10);
            bundle.putInt("IS_EDIT_FROM_ORDER_BOOK", 10);
            fragment.setArguments(bundle);
            ((OrderProcessingActivity) getActivity()).switchFragment(fragment, CgOrderConfirmationFragmentNew.class.getSimpleName(), false);
        }
    }

    /**
     * Reads CG-SCRIPS/DETAIL/<key> once. A missing node leaves detail unchanged, and a cancelled
     * read is only logged, so callers cannot count on detail being set.
     */
    private void fetchCgScrip(String SID) {
        DatabaseReference mCgScripDetailRef = FirebaseUtils.getFirebaseDatabase(getContext()).getReference().child("CG-SCRIPS").child("DETAIL");

        mCgScripDetailRef.child(SID).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    CgScripDetail scripDetail = snapshot.getValue(CgScripDetail.class);
                    detail = scripDetail;

                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                CgUtils.showLog(TAG, "fetchCgScrip: " + error.getMessage());
            }
        });
    }

    /**
     * Needs `view` inflated and cgOrder non-null, which onCreateView ensures before calling. The
     * preferences and editor are created only on the first call.
     */
    private void initializeViews() {
        if (getActivity() != null) {
            resources = getActivity().getResources();
        }

        if (sharedPreferences == null || editor == null) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
            editor = sharedPreferences.edit();
        }

        // Absent keys come back as empty strings rather than null.
        userId = sharedPreferences.getString("uname", "");
        sessionId = sharedPreferences.getString("sessionId", "");


        imgClose = view.findViewById(R.id.btn_cancel_edit_dialog);
        btnDone = view.findViewById(R.id.btn_ok);
        layoutMKTMovedBy = view.findViewById(R.id.layout_mkt_price_moved_by);
        layoutTrailSLBy = view.findViewById(R.id.layout_trail_sl_by);
        layoutTrailSLLable = view.findViewById(R.id.layout_trail_my_sl_header);
        edtxtSLTriggerPrice = view.findViewById(R.id.edtxt_sl_trigger_price);
        edtxtSLLimitPrice = view.findViewById(R.id.edtxt_sl_limit_price);
        edtxtMKTPriceMovedBy = view.findViewById(R.id.edtxt_mkt_price_moved_by);
        edtxtTrailSLBy = view.findViewById(R.id.edtxt_trail_sl_by);
        switchView = view.findViewById(R.id.switch_sl_trail);
        // The layout has three states. With an existing SL_JP everything is shown and the switch
        // is on. With the IS_LTP_MODI_ENABLE argument only the header, and so the switch, is
        // shown. Otherwise all three are hidden and confirmOrder skips the trailing values.
        if (cgOrder.SL_JP > 0) {
            // This runs before the change listener is attached below, so the listener does not
            // fire here, which is why the two layouts are made visible by hand.
            switchView.setChecked(true);
            layoutTrailSLLable.setVisibility(View.VISIBLE);
            layoutMKTMovedBy.setVisibility(View.VISIBLE);
            layoutTrailSLBy.setVisibility(View.VISIBLE);
        } else if (getArguments().containsKey("IS_LTP_MODI_ENABLE")) {
            layoutTrailSLLable.setVisibility(View.VISIBLE);
        } else {
            layoutTrailSLLable.setVisibility(View.GONE);
            layoutMKTMovedBy.setVisibility(View.GONE);
            layoutTrailSLBy.setVisibility(View.GONE);
        }

        imgClose.setOnClickListener(this);
        btnDone.setOnClickListener(this);
        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    layoutMKTMovedBy.setVisibility(View.VISIBLE);
                    layoutTrailSLBy.setVisibility(View.VISIBLE);
                    // The 0.05 defaults are filled in only when the order has no market-move value
                    // of its own; otherwise the fields keep their current text.
                    if (cgOrder.LTP_JP == 0) {
                        edtxtMKTPriceMovedBy.setText("0.05");
                        edtxtTrailSLBy.setText("0.05");
                    }

                } else {
                    layoutMKTMovedBy.setVisibility(View.GONE);
                    layoutTrailSLBy.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Gets the tick size from CgUtils using SID, PT and DL and checks the price with exact
     * BigDecimal arithmetic rather than float. A zero tick or any exception counts as a multiple,
     * so this check then lets the value through to the later ones.
     */
    private boolean isPriceMultipleOfTickPrice(String price) {
        boolean x = true;
        try {
            String newprice = price.replace(",", "");
            String s = CgUtils.getFormatedPriceMultiple(String.valueOf(cgOrder.SID), String.valueOf(cgOrder.PT), String.valueOf(cgOrder.DL));
            BigDecimal decimalDivisor = new BigDecimal(s);
            BigDecimal valueDecimal = new BigDecimal(newprice);
            BigDecimal zero = BigDecimal.ZERO;

            if (decimalDivisor.compareTo(zero) == 0) {  //divisor is 0
                x = true;
            } else {
                // compareTo ignores scale, so a remainder of 0.00 counts as zero. With a tick of
                // 0.05, 101.35 leaves 0.00 and passes, while 101.33 leaves 0.03 and fails.
                x = valueDecimal.remainder(decimalDivisor).compareTo(zero) == 0;
            }
        } catch (Exception e) {
            x = true;
        }
        return x;
    }

    /**
     * Runs the checks in order (blank, lone ".", the CgUtils zero check, tick multiple, range) and
     * returns false after the first failure's dialog. The range applied is chosen by the
     * EditText's id.
     */
    private boolean validatePriceInput(EditText editText, String errTypeStr, CgPlaceOrder placeOrder) {
        boolean isValid = true;
        String price = editText.getText().toString();
        int id = editText.getId();
        Resources res = getActivity().getResources();
        if (TextUtils.isEmpty(price)) {
            CgUtils.showDialog(getContext(), res.getString(R.string.str_please_enter) + " " + errTypeStr);
            return false;
        } else if (price.trim().contentEquals(".")) {
            CgUtils.showDialog(getContext(), res.getString(R.string.str_enter_valid) + " " + errTypeStr);
            return false;
        } else if (CgUtils.validatePriceUptoDecimal(price)) {
            CgUtils.showDialog(getContext(), errTypeStr + " " + res.getString(R.string.str_can_not_zero));
            return false;
        } else if (!isPriceMultipleOfTickPrice(price)) {
            CgUtils.showDialog(getContext(), errTypeStr + " " + res.getString(R.string.str_not_multiple));
            return false;
        } else {
            float newPrice = Float.valueOf(price.replace(",", ""));
            if (id == R.id.edtxt_sl_limit_price) {
                // Both bounds are inclusive: with SL_LPL 90 and SL_LPH 110, a price of 110 passes
                // and 110.05 fails.
                if (!(newPrice >= placeOrder.SL_LPL && newPrice <= placeOrder.SL_LPH)) {
                    CgUtils.showDialog(getContext(), errTypeStr + " " + res.getText(R.string.str_not_in_range));
                    return false;
                }
            } else if (id == R.id.edtxt_sl_trigger_price) {
                if (!(newPrice >= placeOrder.SL_TPL && newPrice <= placeOrder.SL_TPH)) {
                    CgUtils.showDialog(getContext(), errTypeStr + " " + res.getText(R.string.str_not_in_range));
                    return false;
                }
            }
        }
        return isValid;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel_edit_dialog: {
                CgUtils.hiddenKeyboard(getActivity());
                // Close finishes the whole host activity rather than popping this fragment, so any
                // edits are discarded.
                getActivity().finish();
                break;
            }

            case R.id.btn_ok: {
                confirmOrder();
                break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the arguments bundle is empty the fragment backs out and cgOrder stays null.
        // onCreateView then returns the bare view without wiring it.
        if (!getArguments().isEmpty()) {
            cgOrder = getArguments().getParcelable("CG_ORD_PARCELABLE");
            placeOrder = getArguments().getParcelable("CG_PLACE_ORDER_PARCELABLE");
        } else {
            getActivity().onBackPressed();
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is stored in the `view` field inside the bind call. Both binding
        // setters run before the null check, so the binding can receive a null order.
        EditStopLossOrderDataBinding dataBinding = DataBindingUtil.bind(view = inflater.inflate(R.layout.fb_layout_edit_stop_loss_order, container, false));
        dataBinding.setPlaceOrder(placeOrder);
        dataBinding.setCgOrder(cgOrder);
        if (cgOrder == null) return view;
        initializeViews();
        // The limit field is prefilled from placeOrder's SL_LP, formatted for the scrip, and
        // overrides whatever the binding put there.
        edtxtSLLimitPrice.setText(CgScrip.getFormattedValue(placeOrder.SID, placeOrder.SL_LP));
        // The Firebase key is the order's SID and TN joined by a hyphen.
        fetchCgScrip(cgOrder.SID + "-" + cgOrder.TN);
        return view;
    }
}
