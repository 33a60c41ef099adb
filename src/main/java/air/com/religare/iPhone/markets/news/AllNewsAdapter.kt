/*
 * Shows a list of news items, binding each row through data binding to a NewsItemModel.NewsData
 * that is stamped with the adapter's listType. Tapping a row copies that item's heading, date,
 * text and source name into a Bundle and asks MainActivity to show HrvDetailedItemFragment. Items
 * are held as List<Any> and cast to NewsData on every bind and click, so each element must be of
 * that type.
 */
package air.com.religare.iPhone.markets.news

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.databinding.AdapterAllNewsBinding
import air.com.religare.iPhone.markets.base.BaseViewHolder
import air.com.religare.iPhone.markets.data.apiData.NewsItemModel
import air.com.religare.iPhone.markets.hrv.HrvDetailedItemFragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * The context is cast to MainActivity when a row is tapped, so a click fails unless the adapter
 * was created with that activity.
 */
@StabilityInferred(parameters = 0)
class AllNewsAdapter(var newsList: List<Any>, var context: Context?,var listType:Int) : RecyclerView.Adapter<AllNewsAdapter.NewsViewHolder>() {


    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NewsViewHolder {
        val adapterLayoutBinding: AdapterAllNewsBinding = AdapterAllNewsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return NewsViewHolder(adapterLayoutBinding)
    }

    override fun getItemCount(): Int {
        return newsList.size
    }

    fun updateList(list: List<Any>){
        newsList=list
        // Every visible row is rebound because the whole list is replaced without any diffing.
        notifyDataSetChanged()
    }
    inner class NewsViewHolder(internal var binding: AdapterAllNewsBinding) :
        BaseViewHolder(binding.root) {

        init {
            // Opens the tapped news item in the detail screen
            binding.root.setOnClickListener {
                // The position is NO_POSITION while a row is being removed or laid out, and
                // indexing with it would throw.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val data = newsList[adapterPosition] as NewsItemModel.NewsData

                var fragment: Fragment = HrvDetailedItemFragment()
                val bundle = Bundle()
                bundle.putString("title", data.heading)
                bundle.putString("date", data.newsDate)
                bundle.putString("text", data.news)
                bundle.putString("toolbar_text", data.sourceName)
                // A fixed -1 is sent here instead of the adapter's listType.
                bundle.putInt("hrvListType", -1)
                fragment.arguments = bundle
                (context as MainActivity).handleMarketSwitchContent(
                    fragment,
                    "HrvDetailedItemFragment", true
                )


            }
        }

        override fun onBind(position: Int) {

            if (newsList.isNotEmpty()) {
                val data = newsList[position] as NewsItemModel.NewsData
                // This writes into the shared model object, so the type stays on the item inside
                // the list, not only on the row.
                data.newsType=listType
                binding.newsItem = data
                // The binding is applied right away so that a recycled row does not show the
                // previous item's data for a frame.
                binding.executePendingBindings()
            }
        }
    }

}
