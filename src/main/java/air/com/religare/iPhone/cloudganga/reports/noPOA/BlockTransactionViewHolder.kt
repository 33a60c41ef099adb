/*
 * Holds the text views of one block transaction row, looking each up once by id when the holder is
 * built so BlockTransactionAdapter can set them on every bind without searching the view tree
 * again. The adapter creates rows through newInstance.
 */
package air.com.religare.iPhone.cloudganga.reports.noPOA

import air.com.religare.iPhone.R
import air.com.religare.iPhone.offLogin.AbstractViewHolder
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class BlockTransactionViewHolder  (itemView: View) : AbstractViewHolder(itemView) {
    val tvIsinName = itemView.findViewById<TextView>(R.id.tvIsinName)
    val tvIsin = itemView.findViewById<TextView>(R.id.tvIsin)
    val tvStatus = itemView.findViewById<TextView>(R.id.tvStatus)
    val tvTransactionTime = itemView.findViewById<TextView>(R.id.tvTransactionTime)
    val tvQty= itemView.findViewById<TextView>(R.id.tvQty)
    val tvRemarks= itemView.findViewById<TextView>(R.id.tvRemarks)
    val tvTransactionId= itemView.findViewById<TextView>(R.id.tvTransactionId)
    val tvDpId= itemView.findViewById<TextView>(R.id.tvDpId)


    companion object{
        fun newInstance(parent: ViewGroup): BlockTransactionViewHolder {
            val context: Context = parent.context
            val inflater = LayoutInflater.from(context)
            // attachToRoot is false because RecyclerView adds the row to the parent itself; the
            // parent is still passed so the layout's own size parameters apply.
            val view = inflater.inflate(R.layout.adapter_block_transaction, parent, false)
            return BlockTransactionViewHolder(view)
        }
    }
}
