/*
 * Row holder for the news list. getInstance inflates the row layout and the constructor binds it
 * through data binding, so bindData only has to hand the entity to the generated binding.
 * layoutHolder is the tappable container that the adapter attaches its click listener to.
 */
package air.com.religare.iPhone.cloudganga.getquote.news;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.database.NewsEntity;
import air.com.religare.iPhone.databinding.NewsDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

public class CgNewsViewHolder extends RecyclerView.ViewHolder {
	NewsDataBinding newsDataBinding;
	LinearLayout layoutHolder;
	public CgNewsViewHolder(View itemView) {
		super(itemView);
		this.newsDataBinding = DataBindingUtil.bind(itemView);
		layoutHolder = (LinearLayout) itemView.findViewById(R.id.layout_holder);
	}

	public static CgNewsViewHolder getInstance(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext()).
				inflate(R.layout.layout_news_view_holder, parent, false);
		return new CgNewsViewHolder(view);
	}

	void bindData(NewsEntity newsEntity) {
		newsDataBinding.setNews(newsEntity);
	}
}
