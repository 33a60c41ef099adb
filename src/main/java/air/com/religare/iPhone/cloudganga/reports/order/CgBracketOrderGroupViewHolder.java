/*
 * Holds the group row for a bracket-style order. newInstance inflates fb_bracket_order_group
 * without attaching it to the parent. The constructor binds the generated data binding and finds
 * the edit text. bindBracketOrderGroupData hands the CgOrder to the layout. The adapter, not this
 * holder, decides txtEdit's visibility and click action, which is why the field is public.
 */
package air.com.religare.iPhone.cloudganga.reports.order;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.databinding.BracketOrderGroupDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

public class CgBracketOrderGroupViewHolder extends CgAbstractOrderBookGroupViewHolder {

    private BracketOrderGroupDataBinding bracketOrderGroupDataBinding;
    public TextView txtEdit;
    public CgBracketOrderGroupViewHolder(View itemView) {
        super(itemView);

        bracketOrderGroupDataBinding = DataBindingUtil.bind(itemView);
        txtEdit = itemView.findViewById(R.id.txt_edit);

    }

    public static CgBracketOrderGroupViewHolder newInstance(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.fb_bracket_order_group, parent, false);
        return new CgBracketOrderGroupViewHolder(view);
    }

    public void bindBracketOrderGroupData(CgOrder cgOrder) {
        bracketOrderGroupDataBinding.setOrderData(cgOrder);
    }
}
