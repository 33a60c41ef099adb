/*
 * Shows a list of expiry-date strings in a RecyclerView, one text row each, and marks one row as
 * selected. The selected position is fixed when the adapter is constructed, and a negative value
 * means that no row is highlighted.
 */
package air.com.religare.iPhone.cloudganga.getquote.searchScript;

import air.com.religare.iPhone.R;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CgExpiryDatesAdapter extends RecyclerView.Adapter<CgExpiryDatesAdapter.ViewHolder> {
    Activity mActivity;
    List<String> listDates;
    /**
     * Adapter position of the highlighted date, or a negative value for none; for example, 2
     * highlights the third row.
     */
    int selectedDate;

    public CgExpiryDatesAdapter(Activity context, List<String> listDates,int selectedDate) {
        mActivity = context;
        this.selectedDate = selectedDate;
        this.listDates = listDates;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.fb_simple_recycler_row, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.txtView.setText(listDates.get(position));

        // Each branch sets both colour and typeface because a recycled holder may still carry the
        // bold green styling from the previously selected row.
        if (selectedDate>=0) {
            if (selectedDate == position) {
                holder.txtView.setTextColor(mActivity.getResources().getColor(R.color.app_green));
                holder.txtView.setTypeface(null, Typeface.BOLD);
            } else {
                holder.txtView.setTextColor(mActivity.getResources().getColor(R.color.text_gray));
                holder.txtView.setTypeface(null, Typeface.NORMAL);
            }
        } else {
            holder.txtView.setTextColor(mActivity.getResources().getColor(R.color.text_gray));
            holder.txtView.setTypeface(null, Typeface.NORMAL);
        }

    }

    @Override
    public int getItemCount() {
        return listDates.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtView;

        public ViewHolder(final View v) {
            super(v);
            // The row layout must contain txt_row, since onBindViewHolder writes every date into
            // it.
            txtView = (TextView) v.findViewById(R.id.txt_row);
        }
    }
}
