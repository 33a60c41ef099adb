/*
 * Supplies the pages of a ViewPager onboarding walkthrough. Each page inflates the same layout and
 * switches its views between an image-and-text page and a banner page with an open-account
 * section. The page count comes from the image array, which has four entries, and the two text
 * arrays are read with the same position. instantiateItem adds the new view to the container and
 * returns that view as the page key. isViewFromObject compares that key by identity, and
 * destroyItem removes it.
 */
package air.com.religare.iPhone.cloudganga.guestLogin

import air.com.religare.iPhone.R
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide

@StabilityInferred(parameters = 0)
class WalkThroughPagerAdapter(val context: Context, private val requireArguments: Bundle) : PagerAdapter() {

    /**
     * Reassigned on every instantiateItem call. Because it is lateinit, reading it before the
     * first page is built would throw.
     */
    private lateinit var layoutInflater : LayoutInflater
    /**
     * Drawables indexed by page position. The array size sets the page count, and index 3 is the
     * banner shown on the last page.
     */
    val walkThroughImages = arrayOf(
        R.drawable.banner_onboarding_1,
        R.drawable.banner_onboarding_2,
        R.drawable.banner_onboarding_3,
        R.drawable.banner_image
    )
    /**
     * Read only for positions 0 to 2, so each string array needs at least three entries.
     */
    val walkThroughText = context.resources.getStringArray(R.array.array_walkthrough_text)
    val walkThroughSubText = context.resources.getStringArray(R.array.array_walkthrough_subtext)

    override fun getCount(): Int {
        return walkThroughImages.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The identity check works because instantiateItem returns the page view itself as its
        // key.
        return view === `object`
    }

    @SuppressLint("InflateParams")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent, hence the lint suppression, so the view is attached only by
        // the addView call below.
        val itemView: View =
            layoutInflater.inflate(R.layout.layout_walkthrough_pager, null)


        val imageView: ImageView = itemView.findViewById(R.id.iv_walkthorugh)
        val banerimageView: ImageView = itemView.findViewById(R.id.iv_walkthorugh_2)
        val walkthroughText: TextView = itemView.findViewById(R.id.tv_walkthorugh)
        val walkthroughSubText: TextView = itemView.findViewById(R.id.tv_walkthorugh_subtext)
        val layoutOpenAccount: ConstraintLayout = itemView.findViewById(R.id.layoutOpenAccountBanner)

        // The last page shows the open-account banner instead of the text walkthrough
        if(position == 3){
            // Both branches set all five views, so a page's appearance depends only on its
            // position.
            imageView.visibility = View.GONE
            banerimageView.visibility = View.VISIBLE
            walkthroughText.visibility = View.GONE
            walkthroughSubText.visibility = View.GONE
            layoutOpenAccount.visibility = View.VISIBLE
            Glide.with(context).load(walkThroughImages[position]).into(banerimageView)
        }else{
            imageView.visibility = View.VISIBLE
            banerimageView.visibility = View.GONE
            walkthroughText.visibility = View.VISIBLE
            walkthroughSubText.visibility = View.VISIBLE
            layoutOpenAccount.visibility = View.GONE
            Glide.with(context).load(walkThroughImages[position]).into(imageView)
            walkthroughText.text = walkThroughText[position]
            walkthroughSubText.text = walkThroughSubText[position]
        }


        (container as ViewPager).addView(itemView, 0)
        return itemView
    }

    /**
     * The cast to View holds because instantiateItem always returns the inflated view as the key.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }
}
