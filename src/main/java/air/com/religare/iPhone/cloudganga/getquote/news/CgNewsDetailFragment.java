/*
 * Shows one news or announcement item. onCreate rebuilds a NewsEntity from the arguments the list
 * adapter packs, and onCreateView renders it at once while switching the main toolbar into
 * back-button mode. The Volley listener methods pass a response through DecodeNewsResponse, whose
 * callback replaces the shown entity with the first decoded item and renders again; failures
 * render whatever is already held. updateView switches between the content views and the no-data
 * text, depending on whether an entity exists.
 */
package air.com.religare.iPhone.cloudganga.getquote.news;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.decodeUtils.DecodeNewsResponse;
import air.com.religare.iPhone.database.NewsEntity;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

public class CgNewsDetailFragment extends Fragment implements Response.Listener<String>,
        Response.ErrorListener,DecodeNewsResponse.DecodeNewsResponseTask<Object> {


    View view;
    public static String TAG = CgNewsDetailFragment.class.getSimpleName();
    private ProgressBar progressBar;
    /**
     * This field is static, so it outlives this fragment's view; onDestroyView clears it.
     */
    public static TextView textNodata;
    public TextView textDate, textHeading, textDetailNews;

    /**
     * newsType picks the toolbar title in onResume. SID is parsed from the segment id string
     * argument.
     */
    int newsId, newsType, typeNews = 1,SID;
    String coCode, heading, newsDetail, newsDate;
    NewsEntity newsEntity;
    List<NewsEntity> newsEntities = new ArrayList<>();

    public CgNewsDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            final Bundle args = getArguments();
            // Integer.parseInt throws if the segment id argument is missing or not numeric, so
            // callers must always supply it.
            SID=Integer.parseInt(args.getString(CgUtils.SEGMENT_ID));
            newsId = args.getInt("newsId");
            newsType = args.getInt("newsType");
            coCode = args.getString("coCode");
            heading = args.getString("newsHead");
            newsDetail = args.getString("newsDetail");
            newsDate = args.getString("newsDate");

            // The entity exists only when arguments were supplied; without them, updateView shows
            // the no-data text.
            newsEntity = new NewsEntity();
            newsEntity.setNewsId(newsId);
            newsEntity.setTypeNews(newsType);
            newsEntity.setCoCode(coCode);
            newsEntity.setStrHead(heading);
            newsEntity.setSummary(newsDetail);
            newsEntity.setCloseDate(newsDate);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_cg_news_detail, container, false);

        // MainActivity's static toolbar views are switched to back-button mode, and the drawer
        // stays locked closed while this screen is shown.
        MainActivity.imgHamburger.setVisibility(View.INVISIBLE);
        MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button);
        ((MainActivity) getActivity()).drawer
                .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        CgUtils.isDrawerOpen = false;

        initializeControls();
        updateView();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the static reference only if it still points at this view's widget, so a newer
        // detail screen's reference is left intact.
        if (view != null && textNodata == view.findViewById(R.id.text_no_data)) {
            textNodata = null;
        }
    }

    private void initializeControls() {

        textHeading = (TextView) view.findViewById(R.id.text_newsHeadings);
        textDate = (TextView) view.findViewById(R.id.text_dateTime);
        textDetailNews = (TextView) view.findViewById(R.id.text_newsDetails);

        progressBar = (ProgressBar) view.findViewById(R.id.progressBarTrade);
        textNodata = (TextView) view.findViewById(R.id.text_no_data);

    }

    /**
     * The text is set before the views are null-checked. The heading and summary go through
     * Html.fromHtml, so any markup in them is rendered.
     */
    private void updateView() {


        if (newsEntity != null) {

            textHeading.setText(Html.fromHtml(newsEntity.getStrHead()));
            textDetailNews.setText(Html.fromHtml(newsEntity.getSummary()));
            textDate.setText(newsEntity.getCloseDate());

            if (progressBar != null && textNodata != null && textHeading != null &&
                    textDate != null && textDetailNews != null) {
                progressBar.setVisibility(View.GONE);
                textNodata.setVisibility(View.GONE);
                textHeading.setVisibility(View.VISIBLE);
                textDate.setVisibility(View.VISIBLE);
                textDetailNews.setVisibility(View.VISIBLE);
            }
        } else {

            if (progressBar != null && textNodata != null && textHeading != null &&
                    textDate != null && textDetailNews != null) {
                progressBar.setVisibility(View.GONE);
                textNodata.setVisibility(View.VISIBLE);
                textHeading.setVisibility(View.GONE);
                textDate.setVisibility(View.GONE);
                textDetailNews.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public void onResume() {
        super.onResume();

        // Type 1 gives the title NEWS; any other value gives ANNOUNCEMENT.
        if (newsType == 1)
            MainActivity.mainTitleTextView.setText("NEWS");
        else
            MainActivity.mainTitleTextView.setText("ANNOUNCEMENT");

        ((MainActivity) getActivity()).imgSearch.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).setBellIconVisibility(View.VISIBLE);

    }

    @Override
    public void onResponse(final String response) {
        CgUtils.showLog(TAG, "News Response "+response);
        // Decodes the raw body off the main thread; the result arrives in
        // onDecodeNewsResponseTaskComplete.
        new DecodeNewsResponse(getActivity(), 0, CgNewsDetailFragment.this).executeOnExecutor(CgUtils.getExecutorType(), response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CgUtils.showLog(TAG, "News error "+error);
        updateView();
    }

    /**
     * A failure or blank status shows a snackbar and renders the current entity again, and session
     * expiry goes to login. A list replaces the entity with its first item, while an empty list
     * keeps the old one.
     */
    @Override
    public void onDecodeNewsResponseTaskComplete(Object obj) {

        if (obj != null) {
            if (obj instanceof Integer) {

                Integer value = (Integer) obj;
                if (value == CgConstants.SERVER_CONNECTION_FAILURE || value == CgConstants.BLANK_RESPONSE) {

                    CgUtils.showSnackBar(getActivity(),
                            getActivity().getResources().getString(R.string.stringServerConnFailure));
                    updateView();
                } else if (value == CgConstants.SESSION_EXPIRED) {
                    CgUtils.switchToLoginIfSessionExpires(getActivity());
                }
            } else {
                newsEntities = (List<NewsEntity>) obj;
                if(newsEntities != null && newsEntities.size()>0)
                    newsEntity = newsEntities.get(0);

                updateView();
            }
        }
    }
}
