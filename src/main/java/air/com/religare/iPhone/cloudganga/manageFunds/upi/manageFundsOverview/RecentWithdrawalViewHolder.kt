/*
 * View holder for a header row of the withdrawal history. newInstance inflates the header layout,
 * the init block binds it and looks up the edit and cancel text views, and setData pushes a
 * CgFundsWithdraw into the binding.
 */
package air.com.religare.iPhone.cloudganga.manageFunds.upi.manageFundsOverview

import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.manageFunds.fundsWithdraw.CgFundsWithdraw
import air.com.religare.iPhone.databinding.FundsWithdrawHeaderDataBinding
import air.com.religare.iPhone.offLogin.AbstractViewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil

class RecentWithdrawalViewHolder(view: View?) : AbstractViewHolder(view) {

    companion object{
        fun newInstance(parent: ViewGroup): RecentWithdrawalViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.fb_transaction_history_header, parent, false)
            return RecentWithdrawalViewHolder(view)
        }
    }

    var fundsWithdrawHeaderDataBinding: FundsWithdrawHeaderDataBinding?
    var txtEdit: TextView
    var txtCancel: TextView

    init {
        // Throws a NullPointerException when the holder is built with a null view; after this line
        // the compiler treats view as non-null.
        view!!
        fundsWithdrawHeaderDataBinding = DataBindingUtil.bind(view)
        txtEdit = view.findViewById(R.id.text_edit)
        txtCancel = view.findViewById(R.id.text_cancel)
    }
    fun setData(withdraw: CgFundsWithdraw?){
        // Does nothing when the binding is null.
        fundsWithdrawHeaderDataBinding?.setFundsWithdrawData(withdraw)
    }


}
