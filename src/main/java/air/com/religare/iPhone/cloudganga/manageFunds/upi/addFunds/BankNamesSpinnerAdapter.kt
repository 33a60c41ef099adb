/*
 * Shows a list of trading-account bank records in a spinner, each row giving the bank name and a
 * masked account number. The closed view and the dropdown rows both inflate the layoutId row fresh
 * on every call and ignore convertView. The closed view puts a down-arrow drawable in the arrow
 * slot, and the dropdown rows hide that slot. The constructor force-unwraps both the context and
 * the list, so a null for either throws when the adapter is built.
 */
package air.com.religare.iPhone.cloudganga.manageFunds.upi.addFunds

import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccBankInfoEntity
import air.com.religare.iPhone.utils.CgUtils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

class BankNamesSpinnerAdapter(context: Context?, val layoutId: Int, bankAccounts: List<CgTradingAccBankInfoEntity>?) :
    ArrayAdapter<CgTradingAccBankInfoEntity>(context!!, layoutId, bankAccounts!!) {

    /**
     * The adapter keeps its own reference to the list it was given, and getCount and both row
     * builders read from this reference.
     */
    val bankAccounts:List<CgTradingAccBankInfoEntity>?
    init {
        this.bankAccounts = bankAccounts
    }

    override fun getCount(): Int {
        // The row count follows the given list, so three accounts give three rows.
        return if (bankAccounts != null) bankAccounts!!.size else super.getCount()
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rowView = inflater.inflate(layoutId, parent, false)
        // When the position is past the end of the list, the freshly inflated row is returned
        // without any data in it.
        if (bankAccounts != null && position < bankAccounts!!.size) {
            rowView.findViewById<TextView>(R.id.txt_bank_name).text = bankAccounts!!.get(position).bankName
            rowView.findViewById<TextView>(R.id.txt_account_no).text = CgUtils.maskBankAccount(bankAccounts!!.get(position).bankAccNumber)
            val imageArray = rowView.findViewById<ImageView>(R.id.iv_arrow_right)
            // INVISIBLE still takes up layout space, so the dropdown text stays lined up with the
            // closed view that shows the arrow.
            imageArray.visibility = View.INVISIBLE
        }
        return rowView
    }
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rowView = inflater.inflate(layoutId, parent, false)
        if (bankAccounts != null && position < bankAccounts!!.size) {
            rowView.findViewById<TextView>(R.id.txt_bank_name).text = bankAccounts!!.get(position).bankName
            rowView.findViewById<TextView>(R.id.txt_account_no).text = CgUtils.maskBankAccount(bankAccounts!!.get(position).bankAccNumber)
            val imageArray = rowView.findViewById<ImageView>(R.id.iv_arrow_right)
            // Only the closed spinner shows the down arrow, which marks the spinner as one that
            // can be opened.
            imageArray.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.down_arrow_profile, null))
        }
        return rowView
    }
}
