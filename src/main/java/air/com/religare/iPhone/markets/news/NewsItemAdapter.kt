/*
 * Lists news items in a RecyclerView and opens a HrvDetailedItemFragment with the tapped item's
 * heading, date and body. The list is typed as List<Any>, but both binding and clicks cast each
 * element to NewsItemModel.NewsData. Every element must therefore be that type, or the cast throws
 * ClassCastException. The listType given to the constructor travels unchanged into each detail
 * fragment's arguments, and the context must be a MainActivity.
 */
package air.com.religare.iPhone.markets.news

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.databinding.AdapterNewsItemBinding
import air.com.religare.iPhone.markets.base.BaseViewHolder
import air.com.religare.iPhone.markets.data.apiData.NewsItemModel
import air.com.religare.iPhone.markets.hrv.HrvDetailedItemFragment
import air.com.religare.iPhone.markets.overview.MarketOverViewFragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

class NewsItemAdapter(
    var newsList: List<Any>,
    var context: Context?,
    var listType: Int
) : RecyclerView.Adapter<NewsItemAdapter.NewsViewHolder>() {
    var TAG = MarketOverViewFragment::class.java.simpleName
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        val binding = AdapterNewsItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return NewsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return newsList.size
    }

    /**
     * Swaps the reference without copying it and redraws every row.
     */
    fun updateList(list: List<Any>) {
        newsList = list
        notifyDataSetChanged()
    }


    inner class NewsViewHolder(binding: AdapterNewsItemBinding) :
        BaseViewHolder(binding.root) {
        internal var binding: AdapterNewsItemBinding = binding

        init {
            binding.root.setOnClickListener {
                // NO_POSITION (-1) comes up during layout changes, and using it as an index would
                // throw.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The cast happens per tap, so a list holding other types fails only when that row
                // is clicked.
                val data = newsList[adapterPosition] as NewsItemModel.NewsData

                val fragment: Fragment = HrvDetailedItemFragment()
                val bundle=Bundle()
                bundle.putString("title", data.heading)
                // The events adapter stores "date" as a Long, so the same key carries a different
                // type depending on which adapter opened the detail fragment.
                bundle.putString("date", data.newsDate)
                bundle.putString("text", data.news)
                // Copies the adapter-wide listType, so every row in one adapter sends the same
                // value.
                bundle.putInt("hrvListType", listType)
                fragment.arguments = bundle
                (context as MainActivity).handleMarketSwitchContent(fragment, TAG, true)
            }
        }

        override fun onBind(position: Int) {
            // An empty list skips binding, leaving the recycled row's old content.
            if (newsList!=null && newsList.isNotEmpty()) {
                binding.newsItem = newsList[position] as NewsItemModel.NewsData
                binding.executePendingBindings()
            }
        }

    }
}
