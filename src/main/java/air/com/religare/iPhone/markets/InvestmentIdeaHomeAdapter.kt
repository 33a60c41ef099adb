/*
 * Binds a list of equity investment ideas into recycler rows and turns taps into navigation. Each
 * row can open an order screen through its Buy button or a quote screen through its card. The
 * guest and dormant flags passed to the constructor control row display and Buy handling, while
 * both click handlers also check the guest status again at tap time. update swaps in a new list
 * and redraws every row.
 */
package air.com.religare.iPhone.markets

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity
import air.com.religare.iPhone.cloudganga.research.equityInvestment.CgEquityInvestment
import air.com.religare.iPhone.markets.hrv.InvestIdeasViewHolder
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.GetQuoteParentFragment
import air.com.religare.iPhone.utils.CgUtils
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class InvestmentIdeaHomeAdapter(equityInvestmentList: List<CgEquityInvestment>, isGuestLogin: Boolean, isDormantAccount: Boolean) : RecyclerView.Adapter<InvestIdeasViewHolder>() {
    /**
     * Replaced by update, and getItemCount always reads the current list.
     */
    var equityInvestmentList: List<CgEquityInvestment>
    var isGuestLogin = false
    var isDormantAccount = false

    init {
        this.equityInvestmentList = equityInvestmentList
        this.isGuestLogin = isGuestLogin
        this.isDormantAccount=isDormantAccount
    }

    override fun onBindViewHolder(holder: InvestIdeasViewHolder, position: Int) {
        // Throws for a position outside the list, so positions must match the current list size.
        val investment = equityInvestmentList[position]
        holder.bindEquityInvestmentData(investment)
        try {
            // Only the first two rows can show the category tag, and only when the item's TS falls
            // on today; every other row hides it.
            if (position == 0 || position == 1) {
                if (CgUtils.isTimestampToday(investment.TS)) {
                    // show text
                    holder.categoryType.visibility = View.VISIBLE
                } else {
                    // Hide text
                    holder.categoryType.visibility = View.GONE
                }
            } else {
                holder.categoryType.visibility = View.GONE
            }

            if (isGuestLogin) {
                // INVISIBLE keeps the price area's space, so guest rows keep the same height as
                // rows with prices.
                holder.ltpLayout.visibility = View.INVISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Both click handlers cast this context to MainActivity, and a failed cast is caught and
        // printed.
        val context = holder.txtBuy.context
        holder.txtBuy.setOnClickListener {
            try {
                // Guests are checked from the context at tap time, not from the isGuestLogin
                // field.
                if (CgUtils.isGuestLogin(context)) {
                    CgUtils.showOpenAccountBottomDialogFragment((context as MainActivity).supportFragmentManager, "Research")
                } else {
                    // Dormant accounts see a dialog instead of an order screen; the card click
                    // below has no dormant check.
                    if (isDormantAccount) {
                        CgUtils.showDormantDialog(context as MainActivity, "", "", "")
                    } else {
                        val sSegId = investment.SID.toString() + ""
                        val sToken = investment.TN.toString() + ""
                        // The segment and token must be all digits, or the tap does nothing; for
                        // example, SID 1 and TN 22 give "1" and "22", which pass.
                        if (TextUtils.isDigitsOnly(sSegId) && TextUtils.isDigitsOnly(sToken)) {
                            // The order screen is started with request code 101 on MainActivity.
                            val i = Intent(context, OrderProcessingActivity::class.java)
                            i.putExtra(CgUtils.SEGMENT_ID, sSegId)
                            i.putExtra(CgUtils.TOKEN_NO, sToken)
                            i.putExtra("from", "RESEARCH")
                            // AU equal to "SELL" opens a sell order (2), and any other value opens
                            // a buy order (1).
                            if (investment.AU == "SELL") {
                                i.putExtra(CgUtils.IS_ORDER_BUY, 2)
                            } else {
                                i.putExtra(CgUtils.IS_ORDER_BUY, 1)
                            }

                            if (!TextUtils.isEmpty(investment.NM)) {
                                i.putExtra("SCRIP_NAME", investment.NM)
                            }
                            (context as MainActivity).startActivityForResult(i, 101)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        holder.cardView.setOnClickListener {
            try {
                if (CgUtils.isGuestLogin(context)) {
                    CgUtils.showOpenAccountBottomDialogFragment((context as MainActivity).supportFragmentManager, "Research")
                } else {
                    val sSegId = investment.SID.toString() + ""
                    val sToken = investment.TN.toString() + ""
                    // Uses the same digit check as Buy; SYMBOL is always set, while SCRIP_NAME is
                    // added only when NM is non-empty.
                    if (TextUtils.isDigitsOnly(sSegId) && TextUtils.isDigitsOnly(sToken)) {
                        val bundle = Bundle()
                        bundle.putString(CgUtils.SEGMENT_ID, sSegId)
                        bundle.putString(CgUtils.TOKEN_NO, sToken)
                        bundle.putString("from", "RESEARCH")
                        bundle.putString(CgUtils.SYMBOL, investment.NM)
                        if (!TextUtils.isEmpty(investment.NM)) {
                            bundle.putString("SCRIP_NAME", investment.NM)
                        }
                        val getQuoteFragment = GetQuoteParentFragment.newInstance(bundle)
                        (context as MainActivity).switchContent(getQuoteFragment, "GetQuoteParentFragment", true)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvestIdeasViewHolder {
        return InvestIdeasViewHolder.newInstance(parent)
    }

    override fun getItemCount(): Int {
        return equityInvestmentList.size
    }


    /**
     * notifyDataSetChanged rebinds every row, so per-item animations are lost.
     */
    fun update(list: List<CgEquityInvestment>) {
        this.equityInvestmentList = list
        notifyDataSetChanged()
    }
}
