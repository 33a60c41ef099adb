/*
 * Shows a list of strings as text rows in a RecyclerView, one row per entry. It declares a header
 * row type and a data row type, but getItemViewType reports every position as a data row. Each row
 * therefore inflates the data layout and shows the string at its position.
 */
package air.com.religare.iPhone.helpSupport;

import air.com.religare.iPhone.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class HelpSupportRecyclerViewAdapter extends RecyclerView.Adapter<HelpSupportRecyclerViewAdapter.HelpSupportViewHolder> {

    List<String> mHelpSupportList;
    Context context;
    public static final int rowHeader = 0;
    public static final int rowData = 1;
    /**
     * List size at construction; later changes to the list are not reflected here.
     */
    int listSize;

    public class HelpSupportViewHolder extends RecyclerView.ViewHolder {
        TextView textViewValues;

        public HelpSupportViewHolder(View itemView) {
            super(itemView);

            textViewValues = itemView.findViewById(R.id.tv_help_support);

        }
    }

    @Override
    public void onBindViewHolder(HelpSupportViewHolder holder, int position) {
        // Only data rows get text; a header holder would be bound with nothing.
        switch (holder.getItemViewType()){
            case rowData:
                holder.textViewValues.setText(mHelpSupportList.get(position));
                break;

        }


    }


    @Override
    public HelpSupportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Default layout for any view type other than the two cases below.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_help_support_adapter, parent, false);
        switch (viewType) {
            case rowHeader:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_header, parent, false);
                break;
            case rowData:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_help_support_adapter, parent, false);
                break;
        }

        return new HelpSupportViewHolder(view);

    }

    HelpSupportRecyclerViewAdapter(Context context, List<String> mHelpSupportList) {
        this.context = context;
        this.mHelpSupportList = mHelpSupportList;
        listSize = this.mHelpSupportList.size();
    }


    @Override
    public int getItemCount() {
        // Reads the live list size, unlike listSize.
        return mHelpSupportList.size();
    }


    @Override
    public int getItemViewType(int position) {
        return rowData;
    }

}
