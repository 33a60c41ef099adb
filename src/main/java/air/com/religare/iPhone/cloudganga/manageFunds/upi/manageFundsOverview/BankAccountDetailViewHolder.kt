/*
 * Holds the bank-name, account-number and arrow views of one bank-account row, looking each one up
 * once at construction so binding code can set them directly. newInstance inflates
 * layout_bank_account_info against the parent without attaching it, which is how RecyclerView
 * expects holders to be built.
 */
package air.com.religare.iPhone.cloudganga.manageFunds.upi.manageFundsOverview

import air.com.religare.iPhone.R
import air.com.religare.iPhone.offLogin.AbstractViewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

class BankAccountDetailViewHolder(view: View?) : AbstractViewHolder(view) {

    var txtBankName: TextView
    var txtAccountNumber: TextView
    var imageArray: ImageView

    init {
        // Construction throws if the view is null, because of the force-unwrap.
        txtBankName = view!!.findViewById(R.id.txt_bank_name)
        txtAccountNumber = view.findViewById(R.id.txt_account_no)
        imageArray = view.findViewById(R.id.iv_arrow_right)
    }

    companion object {
        /**
         * Creates a new [BankAccountDetailViewHolder] instance.
         *
         * @param parent A parent [ViewGroup]
         * @return [BankAccountDetailViewHolder] object
         */
        fun newInstance(parent: ViewGroup): BankAccountDetailViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_bank_account_info, parent, false)
            return view.run {
                BankAccountDetailViewHolder(this)
            }
        }
    }
}
