/*
 * Holds one row of the edit-markets list. It binds the row view through data binding and keeps
 * direct references to the remove button and the market name text. A binding adapter for the
 * bind:src attribute turns an exchange code into a logo drawable. bindData hands a CgUserIndices
 * to the binding so the layout's expressions fill the row.
 */
package air.com.religare.iPhone.cloudganga.market.postlogin;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.login.CgUserIndices;
import air.com.religare.iPhone.databinding.EditMarketPreferencesDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

public class CgEditMarketViewHolder extends RecyclerView.ViewHolder
{
    EditMarketPreferencesDataBinding dataBinding;
    TextView txtMarketName;
    TextView deleteButton;

    public CgEditMarketViewHolder(View v)
    {
        super(v);
        // DataBindingUtil.bind attaches the generated binding to the already inflated view, and
        // bindData relies on it, so the row layout must be a data-binding layout.
        dataBinding = DataBindingUtil.bind(v);
        deleteButton = v.findViewById(R.id.imageview_remove_market);
        txtMarketName = v.findViewById(R.id.textview_marketname);

    }

    /**
     * Defining the bind adapter for the image resource
     * @param view
     * @param marketName exchange code that selects the logo
     */
    @BindingAdapter("bind:src")
    public static void setImageResource(ImageView view, int marketName)
    {
        // For example, a code of 3 sets bse_logo, and both 1 and 15 set nse_logo. Any code not
        // listed here changes nothing, so the view keeps whatever image it already shows.
        switch (marketName)
        {
            case 3:
                view.setImageResource(R.drawable.bse_logo);
                break;

            case 1:
                view.setImageResource(R.drawable.nse_logo);
                break;

            case 6:
                view.setImageResource(R.drawable.mcx_logo);
                break;

            case 8:
                view.setImageResource(R.drawable.ncdex_logo);
                break;

            case 15:
                view.setImageResource(R.drawable.nse_logo);
                break;

            case 12:
                view.setImageResource(R.drawable.msei_logo);
                break;

            case 20:
                view.setImageResource(R.drawable.add_index);
                break;
        }
    }

    public void bindData(CgUserIndices cgUserIndices)
    {
        // Only the indices variable is set; the layout's expressions read the market's fields from
        // it.
        dataBinding.setIndices(cgUserIndices);
    }
}
