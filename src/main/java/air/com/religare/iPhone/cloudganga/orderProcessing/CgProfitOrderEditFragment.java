/*
 * Lets the user change the price of a profit order and sends the edited order on to the
 * confirmation step. onCreate reads the order and its place-order details from the arguments.
 * onCreateView binds the place-order details to the layout and, only when an order arrived, wires
 * the price box and the buttons. OK runs validatePriceInput, which also checks the tick multiple,
 * then rewrites fields of the order and hands both objects to the confirmation fragment. Cancel
 * hides the keyboard and closes the activity.
 */
package air.com.religare.iPhone.cloudganga.orderProcessing;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.placeOrder.CgPlaceOrder;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;
import air.com.religare.iPhone.databinding.EditBookProfitOrderDataBinding;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.math.BigDecimal;

public class CgProfitOrderEditFragment extends Fragment {

    private View view;
    private CgOrder cgOrder;
    private CgPlaceOrder placeOrder;
    private EditText edtxtPrice;
    private Button btnOk;
    private ImageView buttonCancel;

    private void initializeViews() {

        buttonCancel = view.findViewById(R.id.btn_cancel_edit_dialog);
        btnOk = view.findViewById(R.id.btn_ok);
        edtxtPrice = view.findViewById(R.id.edit_profit_order_price);
        // The box opens with the current profit price, and the cursor sits after its last
        // character.
        edtxtPrice.setText(String.valueOf(cgOrder.POP));
        edtxtPrice.setSelection(String.valueOf(cgOrder.POP).length());

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CgUtils.hiddenKeyboard(getActivity());
                getActivity().finish();

            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validatePriceInput(edtxtPrice, getActivity().getResources().getString(R.string.str_pop),placeOrder)) {
                    CgUtils.hiddenKeyboard(getActivity());
                    // Commas are stripped so that a grouped entry like "1,250.50" parses. The
                    // order object is changed in place before it is parcelled, with RT and OP
                    // overwritten along with POP.
                    float price = Float.valueOf(edtxtPrice.getText().toString().replace(",",""));
                    cgOrder.POP = price;
                    cgOrder.RT = 2;
                    cgOrder.OP = cgOrder.M_OP;
                    confirmOrder();
                }
            }
        });
    }

    /**
     * Both objects travel as parcelables together with two flags set to 11. Because of the cast,
     * the host activity must be an OrderProcessingActivity.
     */
    private void confirmOrder() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("CG_ORD_PARCELABLE", cgOrder);
        bundle.putParcelable("CG_PLACE_ORDER_PARCELABLE", placeOrder);
        bundle.putInt("LEG_EDIT_FROM_ORDER_BOOK", 11);
        bundle.putInt("IS_EDIT_FROM_ORDER_BOOK", 11);
        Fragment cgBuySellEquityFragment = CgOrderConfirmationFragmentNew.getInstance();
        cgBuySellEquityFragment.setArguments(bundle);
        ((OrderProcessingActivity) getActivity()).switchFragment(cgBuySellEquityFragment, CgOrderConfirmationFragmentNew.class.getSimpleName(), false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With empty arguments, cgOrder stays null and the case is logged to Crashlytics with the
        // stored user name, so onCreateView shows the layout without wiring any input. Otherwise
        // placeOrder takes the order's SID, so both objects carry the same SID.
        if (!getArguments().isEmpty()) {
            cgOrder = getArguments().getParcelable("CG_ORD_PARCELABLE");
            placeOrder = getArguments().getParcelable("CG_PLACE_ORDER_PARCELABLE");
            placeOrder.SID = cgOrder.SID;
        } else {
            String uname = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("uname", "");
            FirebaseCrashlytics.getInstance().recordException(new Exception("No Argument Found for Profit Order Edit : " + uname));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fb_layout_edit_book_profit_order, container, false);
        EditBookProfitOrderDataBinding editBookProfitOrderDataBinding = DataBindingUtil.bind(view);
        editBookProfitOrderDataBinding.setPlaceOrder(placeOrder);
        if (cgOrder != null) {
            initializeViews();
        }
        return view;

    }


    /**
     * Compares the price with the tick size from CgUtils, using BigDecimal to avoid float
     * rounding. With a tick of 0.05, 101.25 leaves remainder 0 and passes, while 101.23 leaves
     * 0.03 and fails. If the tick string or the price cannot be parsed, the exception is swallowed
     * and the price counts as a multiple.
     */
    private boolean isPriceMultipleOfTickPrice(String price) {
        try {
            price = price.replace(",","");
            String priceMultiple=CgUtils.getFormatedPriceMultiple(String.valueOf(cgOrder.SID),String.valueOf(cgOrder.PT),String.valueOf(cgOrder.DL));
            BigDecimal bigb = new BigDecimal(priceMultiple);
            BigDecimal bigp = new BigDecimal(price);
            //a zero tick size accepts any price
            if (bigb.compareTo(BigDecimal.ZERO) == 0) {
                return true;
            } else {
                return (bigp.remainder(bigb).compareTo(new BigDecimal(0)) == 0);
            }
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * The checks run in order and stop at the first failure, each showing one dialog. They reject
     * empty input, then a lone dot, then a price that CgUtils.validatePriceUptoDecimal flags (this
     * one gets the cannot-be-zero message), then a price off the tick, and last a price outside
     * the allowed range.
     */
    private boolean validatePriceInput(EditText editText, String priceType,CgPlaceOrder placeOrder) {
        String price = editText.getText().toString();
        Resources res = getActivity().getResources();

        if (TextUtils.isEmpty(price)) {
            CgUtils.showDialog(getContext(), res.getString(R.string.str_please_enter) + " " + priceType);
            return false;
        } else if (price.trim().contentEquals(".")) {
            CgUtils.showDialog(getContext(), res.getString(R.string.str_enter_valid) + " " + priceType);
            return false;
        } else if (CgUtils.validatePriceUptoDecimal(price)) {
            CgUtils.showDialog(getContext(), priceType + " " + res.getString(R.string.str_can_not_zero));
            return false;
        } else if (!isPriceMultipleOfTickPrice(price)) {
            CgUtils.showDialog(getContext(), priceType + " " + res.getString(R.string.str_not_multiple));
            return false;
        }else {
            float pop = Float.valueOf(price.replace(",",""));
            // Only the profit-price box is range-checked, and both bounds are inclusive: with P_PL
            // 100 and P_PH 110, a price of 110 passes and 110.05 fails.
            if (editText.getId() == R.id.edit_profit_order_price && !(pop <= placeOrder.P_PH && pop >= placeOrder.P_PL)) {

                CgUtils.showDialog(getContext(), priceType + " " + res.getText(R.string.str_not_in_range));

                return false;
            }
        }
        return true;
    }
}
