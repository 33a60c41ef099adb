/*
 * Binds a list of strings to rows whose layout holds both a section header and a titled row. An
 * entry equal to "CONNECT", ignoring case, shows the header and hides the row; every other entry
 * shows the row with the string as its title.
 */
package air.com.religare.iPhone.cloudganga.helpAndSupport;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CgHelpAndSupportRecyclerViewAdapter extends RecyclerView.Adapter<CgHelpAndSupportRecyclerViewAdapter.CgHelpAndSupportViewHolder> {
	/**
	 * The list is held as given, not copied; the fragment swaps in a new adapter whenever its list
	 * changes.
	 */
	List<String> listHelpAndSupport;
	@Override
	public void onBindViewHolder(CgHelpAndSupportViewHolder holder, int position) {
		// Both views are reset first because holders are recycled; without this, a holder that
		// last showed the header would keep it for an ordinary row.
		holder.relativeLayoutRow.setVisibility(View.VISIBLE);
		holder.relativeLayoutHead.setVisibility(View.GONE);

		// Uppercasing lets "Connect" or "connect" also match. The header branch never sets the row
		// title, so the header relies on its layout for its text.
		if (listHelpAndSupport.get(position).toUpperCase().equals("CONNECT")) {
			holder.relativeLayoutHead.setVisibility(View.VISIBLE);
			holder.relativeLayoutRow.setVisibility(View.GONE);
		} else {
			holder.textViewRowTitle.setText(listHelpAndSupport.get(position));
		}
	}

	@Override
	public CgHelpAndSupportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fb_layout_help_and_support_adapter, parent, false);
		return new CgHelpAndSupportViewHolder(view);
	}


	public CgHelpAndSupportRecyclerViewAdapter(List<String> listHelpAndSupport) {
		this.listHelpAndSupport = listHelpAndSupport;
	}

	@Override
	public int getItemCount() {
		// The count is the size of the list passed in.
		return listHelpAndSupport.size();
	}

	public class CgHelpAndSupportViewHolder extends RecyclerView.ViewHolder {
		RelativeLayout relativeLayoutHead, relativeLayoutRow;
		TextView textViewRowTitle;

		public CgHelpAndSupportViewHolder(View view) {
			super(view);
			relativeLayoutHead = view.findViewById(R.id.layout_help_and_support_head);
			relativeLayoutRow = view.findViewById(R.id.layout_help_and_support_row);
			textViewRowTitle = view.findViewById(R.id.txt_help_and_support_row_title);
		}
	}
}
