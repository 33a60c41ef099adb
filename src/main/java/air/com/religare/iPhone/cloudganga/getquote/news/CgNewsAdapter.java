/*
 * Binds the merged news and announcement rows to view holders and opens a detail screen when a row
 * is tapped. The adapter keeps a reference to the list it is given; updateNewsList swaps that
 * reference and redraws everything.
 */
package air.com.religare.iPhone.cloudganga.getquote.news;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.database.NewsEntity;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CgNewsAdapter extends RecyclerView.Adapter<CgNewsViewHolder> {

	String TAG = CgNewsAdapter.class.getSimpleName();
	List<NewsEntity> newsEntities = new ArrayList<>();
	Context context;
	String SID;

	public CgNewsAdapter(Context mContext, List<NewsEntity> newsEntities, String SID) {
		this.context = mContext;
		this.newsEntities = newsEntities;
		this.SID = SID;
	}

	@Override
	public int getItemCount() {
		return newsEntities.size();
	}

	@Override
	public CgNewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return CgNewsViewHolder.getInstance(parent);
	}

	@Override
	public void onBindViewHolder(CgNewsViewHolder holder, int position) {

		CgUtils.showLog(TAG, "newsEntities " + newsEntities.get(position).strHead);
		final NewsEntity newsEntity = newsEntities.get(position);

		if (position < newsEntities.size() && newsEntities.get(position) != null)
			holder.bindData(newsEntities.get(position));


		// Each bind replaces the row's click listener with one that captures the entity at this
		// position.
		holder.layoutHolder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callNewsDetails(newsEntity);

			}
		});
	}

	/**
	 * Copies the entity's fields into the argument keys that CgNewsDetailFragment.onCreate reads
	 * back. The cast requires the context to be a MainActivity, whose switchContent shows the
	 * detail fragment.
	 */
	private void callNewsDetails(NewsEntity newsEntity) {

		Bundle args = new Bundle();

		args.putString(CgUtils.SEGMENT_ID, SID);
		args.putInt("newsId", newsEntity.getNewsId());
		args.putInt("newsType", newsEntity.getTypeNews());
		args.putString("coCode", newsEntity.getCoCode());
		args.putString("newsHead", newsEntity.getStrHead());
		args.putString("newsDetail", newsEntity.getSummary());
		args.putString("newsDate", newsEntity.getCloseDate());

		CgNewsDetailFragment fragment = new CgNewsDetailFragment();
		fragment.setArguments(args);

		MainActivity activity = (MainActivity) this.context;
		String backStateName = CgNewsDetailFragment.class.getSimpleName();
		activity.switchContent(fragment, backStateName, true);

	}

	/**
	 * Swaps in the new list and redraws every row; no item-level diff is done.
	 */
	public void updateNewsList(List<NewsEntity> entities) {

		newsEntities = entities;
		notifyDataSetChanged();
	}
}
