/*
 * Binds a list of banner images into pager pages and turns a tap on a page into navigation plus
 * click tracking. onCreateViewHolder inflates one image per page, onBindViewHolder loads that
 * banner's image through Glide and attaches a click listener, and update swaps the whole list and
 * rebinds every page. A tap either opens a URL (action type 1) or switches MainActivity to a
 * fragment built from the link (action type 2). After that, it reports a CleverTapManager event if
 * bannerModelData has a slide name for that page.
 */
package air.com.religare.iPhone.markets.overview

import air.com.religare.iPhone.CleverTapManager
import air.com.religare.iPhone.EventTracking
import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.markets.MarketUtils
import air.com.religare.iPhone.utils.CgUtils
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.clevertap.android.sdk.CleverTapAPI

/**
 * type picks the image sizing: "LARGE" loads without a fixed size, any other value is resized.
 * bannerModelData is read only for the click event's campaign and slide names.
 */
class MarketOverviewBannerPagerAdapter(
    var context: Activity,
    var banners: List<BannerData>,
    var clientId: String,
    var type: String,
    private var bannerModelData: MarketOverviewBannerModel
) : RecyclerView.Adapter<MarketOverviewBannerPagerAdapter.ViewHolder>() {


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // An empty list binds nothing, so no image is loaded and no click listener is set.
        if (banners.isNotEmpty()) {
            try {
                val item = banners!![position]


                if (type == "LARGE") {
                    Glide.with(context)
                        .load(banners[position]?.bannerImageUrl)
                        .placeholder(R.drawable.largebannner_placeholder)
                        .into(holder.ivBanner)

                } else {
                    // Non-LARGE banners are decoded at a fixed 826x228 instead of the view's size;
                    // the placeholder shows until the load finishes.
                    Glide.with(context)
                        .load(banners[position]?.bannerImageUrl)
                        .override(826, 228)
                        .placeholder(R.drawable.banner_placeholder)
                        .into(holder.ivBanner)
                }

            } catch (e: Exception) {
                // A failure while starting the image load is only printed; the click listener
                // below is still attached.
                e.printStackTrace()
            }
            // The listener reads the position this page was bound at, for the item lookup, the
            // tracking calls and the 1-based slide index.
            holder.ivBanner.setOnClickListener { v ->
                try {

                    val item = banners!![position]
                    // A null action type skips navigation, and so does any value other than 1 or
                    // 2; the campaign event below still runs in both cases.
                    if (item?.linkActionType != null) {
                        when (item?.linkActionType) {
                            1 -> {
                                if (item?.actionLinkUrl != null) {
                                    try {
                                        // Links containing "ePCR" go to the in-app redirect with
                                        // fixed "Profile" and "Banner" labels instead of a
                                        // browser.
                                        if (item?.actionLinkUrl!!.contains("ePCR")) {
                                            CgUtils.redirectToCelusionCMC(
                                                context,
                                                "Profile",
                                                "Banner"
                                            )
                                        } else {
                                            CgUtils.viewInBrowser(context, item?.actionLinkUrl)
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    // The direct-link click is tracked only when a URL exists, and
                                    // after the navigation attempt even if that threw.
                                    EventTracking.sendCarouselBannerClick(
                                        "Direct Link",
                                        item?.actionLinkUrl,
                                        position,
                                        context
                                    )
                                }
                                // For type 1 the display-unit click is reported whether or not a
                                // URL was present; getDefaultInstance may return null, hence the
                                // safe call.
                                val defaultInstance = CleverTapAPI.getDefaultInstance(
                                    context
                                )
                                defaultInstance?.pushDisplayUnitClickedEventForID(item?.unitID)
                            }

                            2 -> {
                                var fragment: Fragment? = null
                                // Links on the dynamic link host go through
                                // getDynamicLinkPathFragment; every other link, including a null
                                // URL, goes to getOneLinkBasedFragment.
                                if (item?.actionLinkUrl?.contains("religaredynami.page.link") == true) {
                                    val bnnrLnkURL = item?.actionLinkUrl

                                    fragment = (context as MainActivity).getDynamicLinkPathFragment(
                                        bnnrLnkURL, "Banner", "",
                                        item?.scripCode
                                    )
                                } else {
                                    fragment =
                                        (context as MainActivity).getOneLinkBasedFragment(
                                            item?.actionLinkUrl,
                                            item?.scripCode,
                                            "Banner"
                                        )
                                }

                                (context as MainActivity).switchContent(
                                    fragment,
                                    fragment.javaClass.getSimpleName(),
                                    true
                                )
                                // Tracking runs after the fragment switch, so an exception from
                                // the switch skips both calls through the outer catch.
                                EventTracking.sendCarouselBannerClick(
                                    "Deep Link", item?.actionLinkUrl, position,
                                    context
                                )
                                val defaultInstance = CleverTapAPI.getDefaultInstance(
                                    context
                                )
                                defaultInstance?.pushDisplayUnitClickedEventForID(item?.unitID)
                            }
                        }
                    }


                    val campaignName = bannerModelData.type_name
                    // Slide lookup is 1-based: the first page (position 0) asks MarketUtils for
                    // slide 1.
                    val position_ = position + 1
                    val slideName = MarketUtils.getSlideNameByIndex(bannerModelData, position_)
                    // The event is sent only for a non-empty slide name, so pages without one send
                    // nothing to CleverTapManager.
                    if (slideName?.isNotEmpty() == true) {
                        CgUtils.showLog(
                            "DashBoardBanner click",
                            "$campaignName position-$position_ slide name-$slideName"
                        )
                        // All values are strings; a null image URL or campaign name becomes the
                        // text "null" through toString.
                        val mapData: Map<String, Any> = mapOf(
                            "CampaignName" to campaignName.toString(),
                            "position" to position_.toString(),
                            "url" to item?.bannerImageUrl.toString(),
                            "slide_name" to slideName,
                            "userId" to clientId
                        )
                        val cleverTapManager: CleverTapManager =
                            CleverTapManager.getInstance(context)
                        cleverTapManager.pushEvent(
                            "NATIVE_DISPLAY_BANNERS_CLICK",
                            mapData
                        )
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.adapter_dashboard_carousel, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return banners!!.size
    }

    fun update(banners: List<BannerData>) {
        // Replaces the list reference and rebinds every page, with no diffing.
        this.banners = banners
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var ivBanner: ImageView = itemView.findViewById(R.id.ivBanner)

    }
}
