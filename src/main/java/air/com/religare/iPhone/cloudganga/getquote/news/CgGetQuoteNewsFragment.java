/*
 * Shows one combined, sorted list of news and announcements for a single instrument. onCreateView
 * first asks the server for a company code keyed by segment and token, then requests news. When
 * the news decode finishes, or the news request fails, equity segments also request announcements.
 * Each decoded result is stored in newsEntities or announceEntities. updateNewsAnnouncementList
 * then merges both into a new list and hands it to the adapter, or shows the no-data text when
 * both are empty. The progress bar stays visible until the first merge happens.
 */
package air.com.religare.iPhone.cloudganga.getquote.news;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.decodeUtils.DecodeAnnouncementResponse;
import air.com.religare.iPhone.cloudganga.decodeUtils.DecodeNewsResponse;
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.database.NewsEntity;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CgGetQuoteNewsFragment extends Fragment implements
		DecodeNewsResponse.DecodeNewsResponseTask<Object>, DecodeAnnouncementResponse.DecodeAnnouncementResponseTask<Object> {

	View view;
	private ProgressBar progressBar;
	public TextView textNodata;
	public RecyclerView mRecyclerNewsList;
	String TAG = CgGetQuoteNewsFragment.class.getSimpleName();
	Bundle reBundle;
	/**
	 * SID is the segment id kept as a string and parsed to an int wherever a request is built.
	 * segTokenKey has the form "SID-TOKEN_NO" and is set only when the arguments contain the
	 * segment id.
	 */
	String SID, TOKEN_NO, CO_CODE, segTokenKey;
	int scripId = 0;
	CgNewsAdapter cgNewsAdapter;
	LinearLayoutManager linearLayoutManager;
	/**
	 * These hold the last decoded news and announcement lists. Each decode callback replaces one
	 * of them and every merge reads both, so a refresh always shows the latest of each.
	 */
	List<NewsEntity> newsEntities = new ArrayList<>();
	List<NewsEntity> announceEntities = new ArrayList<>();

	/**
	 * Fetches the company code, then goes on to callNewsApi whether the request succeeds, fails,
	 * or returns a body that can't be parsed. In the failure cases CO_CODE keeps the value from
	 * the arguments, if there was one.
	 */
	private void callGetCoCodeAPI(String SEGTOKEN_KEY) {
		VolleyRequestQueue.getInstance(getActivity())
				.addToRequestQueue(CgWebRequestGenerator.getCoCodeRequest(SEGTOKEN_KEY,
						response -> {
							try {
								ResponseCoCode responseCoCode = new Gson().fromJson(response, ResponseCoCode.class);
								// The integer data field becomes the string code; for example,
								// data 1234 gives "1234".
								CO_CODE = String.valueOf(responseCoCode.getData());
							} catch (Exception e) {
								e.printStackTrace();
							}
							callNewsApi();
						}, error -> callNewsApi())
				, TAG);
	}


	/**
	 * Requests announcements for the same company code. An error response, or an exception while
	 * building the request (such as a non-numeric SID), falls back to showing whatever news is
	 * already held.
	 */
	private void callAnnouncementApi() {
		try {
			VolleyRequestQueue.getInstance(getActivity())
					.addToRequestQueue(CgWebRequestGenerator.getAnnoucementRequest(Integer.parseInt(SID),
							CO_CODE, "1",
							response -> {
								CgUtils.showLog(TAG, "Announcement " + response);
								// Decoding runs on an executor and reports back through
								// onDecodeAnnouncementResponseTaskComplete.
								new DecodeAnnouncementResponse(CgGetQuoteNewsFragment.this).executeOnExecutor(CgUtils.getExecutorType(), response);
							}, error -> updateNewsAnnouncementList())
							, TAG);
		} catch (Exception e) {
			CgUtils.showLog(TAG, "Something went wrong. " + e.getMessage());
			updateNewsAnnouncementList();
		}


	}

	private void initializeControls() {

		// initialize progress bar
		progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
		textNodata = (TextView) view.findViewById(R.id.text_no_data);
		mRecyclerNewsList = (RecyclerView) view.findViewById(R.id.recycler_news);
		// set visibility of progress bar to primary state
		progressBar.setVisibility(View.VISIBLE);
		textNodata.setVisibility(View.GONE);
		mRecyclerNewsList.setVisibility(View.GONE);
	}

	/**
	 * Reuses the adapter when one exists. After onPause has nulled it, a new layout manager and
	 * adapter are attached instead, and the decoration count check keeps that rebuild from adding
	 * a second divider.
	 */
	private void setUpRecyclerView(List<NewsEntity> newsEntities) {


		if (progressBar != null && mRecyclerNewsList != null && textNodata != null) {

			progressBar.setVisibility(View.GONE);
			mRecyclerNewsList.setVisibility(View.VISIBLE);
			textNodata.setVisibility(View.GONE);
		}

		if (cgNewsAdapter != null) {
			cgNewsAdapter.updateNewsList(newsEntities);
		} else {
			linearLayoutManager = new LinearLayoutManager(getActivity());
			mRecyclerNewsList.setLayoutManager(linearLayoutManager);
			if (mRecyclerNewsList.getItemDecorationCount() == 0)
				mRecyclerNewsList.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
			cgNewsAdapter = new CgNewsAdapter(getActivity(), newsEntities, SID);
			mRecyclerNewsList.setAdapter(cgNewsAdapter);
			cgNewsAdapter.notifyDataSetChanged();
		}

		CgUtils.showLog(TAG, " " + mRecyclerNewsList.getVisibility());
		CgUtils.showLog(TAG, " " + textNodata.getVisibility());
		CgUtils.showLog(TAG, " " + progressBar.getVisibility());
	}

	/**
	 * Builds a fresh list of news followed by announcements, sorts it with
	 * NewsEntity.timeComparatorDes and shows it. For example, 3 news and 2 announcements give 5
	 * rows, while two empty lists switch the screen to the no-data text.
	 */
	private void updateNewsAnnouncementList() {

		List<NewsEntity> newsEntitiesLocal = new ArrayList<>();
		if (newsEntities != null && newsEntities.size() > 0)
			newsEntitiesLocal.addAll(newsEntities);

		if (announceEntities != null && announceEntities.size() > 0)
			newsEntitiesLocal.addAll(announceEntities);

		if (newsEntitiesLocal.size() != 0) {
			Collections.sort(newsEntitiesLocal, NewsEntity.timeComparatorDes);
			setUpRecyclerView(newsEntitiesLocal);
		} else {

			if (progressBar != null && mRecyclerNewsList != null && textNodata != null) {

				progressBar.setVisibility(View.GONE);
				mRecyclerNewsList.setVisibility(View.GONE);
				textNodata.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Requests news for the segment and company code. A response is decoded off the main thread.
	 * An error goes straight to announcements for equity segments, or to a refresh of what is
	 * already held for other segments.
	 */
	public void callNewsApi() {
		VolleyRequestQueue.getInstance(getActivity())
				.addToRequestQueue(CgWebRequestGenerator.getNewsRequest(Integer.parseInt(SID), 0, CO_CODE,
						response -> {
							CgUtils.showLog(TAG, "News Response " + response);
							new DecodeNewsResponse(getActivity(), 0, this).executeOnExecutor(CgUtils.getExecutorType(), response);
						}, error -> {

							if (CgUtils.getAssetNameBySegmentId(Integer.parseInt(SID)).contentEquals("EQUITY"))
								callAnnouncementApi();
							else
								updateNewsAnnouncementList();
						})
				, TAG);
	}



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The arguments supply the segment id, the token and, optionally, a company code that is
		// used if the code lookup fails.
		reBundle = this.getArguments();

		if (reBundle != null) {

			if (reBundle.containsKey(CgUtils.SEGMENT_ID)) {
				SID = reBundle.getString(CgUtils.SEGMENT_ID);
				TOKEN_NO = reBundle.getString(CgUtils.TOKEN_NO);
				segTokenKey = SID + "-" + TOKEN_NO;
			}
			if (reBundle.containsKey("coCode")) {
				CO_CODE = reBundle.getString("coCode");
			}
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_news_announcement, container, false);
		initializeControls();
		// Without a segment-token key no request is sent, and the progress bar keeps showing.
		if (segTokenKey != null && !segTokenKey.isEmpty()) {
			callGetCoCodeAPI(segTokenKey);
		}
		return view;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Dropping the adapter makes the next list update build and attach a fresh adapter and
		// layout manager.
		cgNewsAdapter = null;
		linearLayoutManager = null;
	}

	/**
	 * Integer results are status codes: connection failure or blank response refreshes with the
	 * news already held, session expiry switches to login, and any other code does nothing. A list
	 * result replaces the announcements and refreshes the screen.
	 */
	@Override
	public void onDecodeAnnouncementResponseTaskComplete(Object obj) {

		if (obj != null) {
			if (obj instanceof Integer) {

				Integer value = (Integer) obj;
				if (value == CgConstants.SERVER_CONNECTION_FAILURE || value == CgConstants.BLANK_RESPONSE) {
					updateNewsAnnouncementList();
				} else if (value == CgConstants.SESSION_EXPIRED) {
					CgUtils.switchToLoginIfSessionExpires(getActivity());
				}
			} else {
				announceEntities = (List<NewsEntity>) obj;
				updateNewsAnnouncementList();
			}
		}
	}

	@Override
	public void onDecodeNewsResponseTaskComplete(Object obj) {
		if (obj != null) {
			if (obj instanceof Integer) {

				Integer value = (Integer) obj;
				if (value == CgConstants.SERVER_CONNECTION_FAILURE || value == CgConstants.BLANK_RESPONSE) {
					updateNewsAnnouncementList();
				} else if (value == CgConstants.SESSION_EXPIRED) {
					CgUtils.switchToLoginIfSessionExpires(getActivity());
				}
			} else {
				newsEntities = (List<NewsEntity>) obj;
				updateNewsAnnouncementList();
			}
		}

		// This runs after every news decode, whatever its result, so equity segments request
		// announcements even when the news failed or came back empty.
		if (CgUtils.getAssetNameBySegmentId(Integer.parseInt(SID)).contentEquals("EQUITY"))
			callAnnouncementApi();


	}
}
