/*
 * Holds the views of a section header row. newInstance inflates layout_funds_rv_headers against
 * the parent without attaching it, and the constructor looks up the header text, a view-all link
 * and an info view once so each bind can reuse them.
 */
package air.com.religare.iPhone.cloudganga.manageFunds.upi.manageFundsOverview

import air.com.religare.iPhone.R
import air.com.religare.iPhone.offLogin.AbstractViewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class ListTitleViewHolder(itemView: View?) : AbstractViewHolder(itemView) {
    internal var txtHeader: TextView
    lateinit var txtViewAll: TextView
    lateinit var imageViewPayWithInfo: TextView

    init {
        // Throws at once on a null view, so the lookups below can treat itemView as non-null.
        itemView!!
        txtHeader = itemView.findViewById(R.id.txt_header_Left)
        txtViewAll = itemView.findViewById(R.id.txt_view_all)
        imageViewPayWithInfo = itemView.findViewById(R.id.iv_pay_with_info)
    }


    companion object {
        fun newInstance(parent: ViewGroup): ListTitleViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_funds_rv_headers, parent, false);
            return ListTitleViewHolder(view)
        }
    }
}
