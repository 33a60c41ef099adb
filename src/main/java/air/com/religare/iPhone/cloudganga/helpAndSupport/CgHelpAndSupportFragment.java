/*
 * Shows one list in two modes, chosen by a static flag. In help mode the rows come from a help
 * string array, with its first 8 entries dropped; in links mode they come from an important-links
 * array. A touch listener maps each tapped row position to an action for the current mode: a
 * web-view page, the contact screen, an external browser, or a switch into links mode. New screens
 * go through switchFragment to whichever host activity is present. onResume resets the toolbar
 * title to match the host and mode.
 */
package air.com.religare.iPhone.cloudganga.helpAndSupport;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.login.CgWebViewFragment;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgPreLoginMarketActivity;
import air.com.religare.iPhone.helpSupport.HelpSlideFragment;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.RecyclerItemClickListener;
import air.com.religare.iPhone.utils.SpaceItemDecoration;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

public class CgHelpAndSupportFragment extends Fragment {
	/**
	 * Static, so every instance shares it and it outlives this fragment. True means help mode and
	 * false means links mode; this class only ever sets it to false, on the row that opens the
	 * links list.
	 */
	public static boolean IS_HELP_AND_SUPPORT_FRAGMENT=true;
	List<String> adapterList;
	RecyclerView.LayoutManager layoutManager;
	RecyclerView recyclerViewHelpAndSupport;
	CgHelpAndSupportRecyclerViewAdapter adapter;
	Toolbar toolbar;
	/**
	 * Row positions in links mode: a tap at position n opens the link for the constant equal to n,
	 * so the order here must match the order of array_imp_links.
	 */
	public final int NSE=0;
	public final int BSE=1;
	public final int SEBI=2;
	public final int MCX=3;
	public final int NCDEX=4;
	public final int FMC=5;
	public final int NMCE=6;
	public final int MSEI=7;
	public final int NSEL=8;
	public final int ReligareWeb=9;
	public final int OptionCalculator=10;
	static String TAG = "CgHelpAndSupportFragment";

	/**
	 * Builds the list and its click handling. The toolbar field is only assigned under a
	 * CgPreLoginMarketActivity host, and every later use of it sits behind the same host check.
	 */
	private void initializeComponents(View view) {
		recyclerViewHelpAndSupport = (RecyclerView) view.findViewById(R.id.recyclerview_help_and_support);
		if (getActivity() instanceof MainActivity) {
			((MainActivity) getActivity()).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
			MainActivity.imgHamburger.setVisibility(View.VISIBLE);
			MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);
		}
		else if(getActivity() instanceof CgPreLoginMarketActivity)
		{
			toolbar=(Toolbar) getActivity().findViewById(R.id.toolbar_prelogin_market_activity);
		}
		layoutManager = new LinearLayoutManager(getActivity());
		recyclerViewHelpAndSupport.setLayoutManager(layoutManager);
		// Must run before the adapter is built, because the adapter reads adapterList for its size
		// and rows.
		setRecylerViewAdapter();
		adapter = new CgHelpAndSupportRecyclerViewAdapter(adapterList);
		recyclerViewHelpAndSupport.setAdapter(adapter);
		recyclerViewHelpAndSupport.addItemDecoration(new SpaceItemDecoration(5, false));
		// Row taps come from a touch listener on the RecyclerView, not from the adapter, so the
		// handler only sees a position and has to map it to an action itself.
		recyclerViewHelpAndSupport.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {

			@Override
			public void onItemClick(View view, int position) {
                if(IS_HELP_AND_SUPPORT_FRAGMENT) {
                    // the list skips the first 8 entries of the string array, so positions are offset by 8
                    switch (position + 8) {
						case 2:
							switchFragment(getActivity(), new HelpSlideFragment(CgUtils.helpMarket), "HelpSlideFragment", true);
							break;
						case 3:
							switchFragment(getActivity(), new HelpSlideFragment(CgUtils.helpWatchlistList), "HelpSlideFragment", true);
							break;
						case 4:
							switchFragment(getActivity(), new HelpSlideFragment(CgUtils.helpSearchTrade), "HelpSlideFragment", true);
							break;
                        case 5:
                                switchFragment(getActivity(), new HelpSlideFragment(CgUtils.helpOrderBook), "HelpSlideFragment", true);
							break;
                        case 6:
							switchFragment(getActivity(), new HelpSlideFragment(CgUtils.helpNetPos), "HelpSlideFragment", true);
							break;
                        case 7:
							switchFragment(getActivity(), new HelpSlideFragment(CgUtils.helpGesture), "HelpSlideFragment", true);
							break;
                        case 8:
                        	// The title is set before the switch, so the contact screen opens with
                        	// its own heading; onResume puts the help title back when this
                        	// fragment returns.
                        	if(getActivity() instanceof MainActivity)
							{
								MainActivity.mainTitleTextView.setText(getActivity().getResources().getString(R.string.contact_us_title));
							}
							else if(getActivity() instanceof CgPreLoginMarketActivity)
							{
								toolbar.setTitle(getActivity().getResources().getString(R.string.contact_us_title));
							}
							switchFragment(getActivity(), new CgContactUsFragment(), "ContactUsFragment", true);
							break;
                        case 9:
                            // Flips the shared flag, refills adapterList from the links array and
                            // sets a new adapter, so the same RecyclerView now shows links, and
                            // later taps take the else branch.
                            IS_HELP_AND_SUPPORT_FRAGMENT = false;
                            setRecylerViewAdapter();
                            adapter = new CgHelpAndSupportRecyclerViewAdapter(adapterList);
                            recyclerViewHelpAndSupport.setAdapter(adapter);
							recyclerViewHelpAndSupport.getAdapter().notifyDataSetChanged();
							if(getActivity() instanceof CgPreLoginMarketActivity)
							{
								toolbar.setTitle(getResources().getString(R.string.str_imp_links));
							}
                            break;
                        case 11:
                            switchFragment(getActivity(), CgWebViewFragment.newInstance(CgConstants.URL_FACEBOOK, "FACEBOOK"), "ConnetLinks", true);
                            break;
                        case 12:
                            switchFragment(getActivity(), CgWebViewFragment.newInstance(CgConstants.URL_TWITTER, "TWITTER"), "ConnetLinks", true);
                            break;
                        case 13:
                            switchFragment(getActivity(), CgWebViewFragment.newInstance(CgConstants.URL_LINKEDIN, "LINKEDIN"), "ConnetLinks", true);
                            break;
                        case 14:
                            switchFragment(getActivity(), CgWebViewFragment.newInstance(CgConstants.URL_YOUTUBE, "YOUTUBE"), "ConnetLinks", true);
                            break;
                        case 15:
                            switchFragment(getActivity(), CgWebViewFragment.newInstance(CgConstants.URL_BLOG, "BLOG"), "ConnetLinks", true);
                            break;
                        default:
                            break;
                    }
                } else {
                    // In links mode the position is used directly, with no offset.
                    switch (position) {
						case NSE:
							switchFragment(getActivity(), CgWebViewFragment.newInstance(CgConstants.LINK_NSE, "NSE"), "ImportantLinks", true);
							break;
						case BSE:
							switchFragment(getActivity(), CgWebViewFragment.newInstance(CgConstants.LINK_BSE, "BSE"), "ImportantLinks", true);
							break;
						case SEBI:
							switchFragment(getActivity(), CgWebViewFragment.newInstance(CgConstants.LINK_SEBI, "SEBI"), "ImportantLinks", true);
							break;
						case MCX:
							switchFragment(getActivity(), CgWebViewFragment.newInstance(CgConstants.LINK_MCX, "MCX"), "ImportantLinks", true);
							break;
						case NCDEX: {
							// NCDEX is the only link opened in an external browser through
							// ACTION_VIEW; every other link opens in the in-app web view.
							Intent browserIntent = new Intent(Intent.ACTION_VIEW);
							browserIntent.setData(Uri.parse(CgConstants.LINK_NCDEX));
							startActivity(browserIntent);
						}
						break;
						case FMC:
							switchFragment(getActivity(), CgWebViewFragment.newInstance(CgConstants.LINK_FMC, "FMC"), "ImportantLinks", true);
							break;
						case NMCE:
							switchFragment(getActivity(), CgWebViewFragment.newInstance(CgConstants.LINK_NMCE, "NMCE"), "ImportantLinks", true);
							break;
						case MSEI:
							switchFragment(getActivity(), CgWebViewFragment.newInstance(CgConstants.LINK_MSEI, "MSEI"), "ImportantLinks", true);
							break;
						case NSEL:
							switchFragment(getActivity(), CgWebViewFragment.newInstance(CgConstants.LINK_NSEL, "NSEL"), "ImportantLinks", true);
							break;
						case ReligareWeb:
							switchFragment(getActivity(), CgWebViewFragment.newInstance(CgConstants.LINK_RELIGARE_WEB, "ReligareWeb"), "ImportantLinks", true);
							break;
						case OptionCalculator:
							switchFragment(getActivity(), CgWebViewFragment.newInstance(CgConstants.LINK_OPTION_CAL, "OptionCalculator"), "ImportantLinks", true);
							break;
						// Positions above OptionCalculator (10) do nothing.
						default:
							break;
                    }
                }
			}
		}));
	}
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fb_fragment_help_and_support, container, false);
		initializeComponents(view);
		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The title is reset on each resume because child screens such as contact us change it.
		if (getActivity()instanceof MainActivity) {
			MainActivity.mainTitleTextView.setText(getActivity().getResources().getString(R.string.help_support_title));
			MainActivity.toolbar.setVisibility(View.VISIBLE);
		}
		else if (getActivity()instanceof CgPreLoginMarketActivity) {
			CgUtils.showLog("*Fragment Name-help", String.valueOf(IS_HELP_AND_SUPPORT_FRAGMENT));
			// Under the pre-login host the title follows the shared flag, so coming back from a
			// link page keeps the important-links title, and adapterList is refilled from the
			// links array.
			if(!IS_HELP_AND_SUPPORT_FRAGMENT) {
				toolbar.setTitle(getActivity().getResources().getString(R.string.str_imp_links));
				setRecylerViewAdapter();
			}
			else
			{
				toolbar.setTitle("Help & Support");
			}
		}
	}

	/**
	 * Only assigns adapterList; callers build and set the adapter themselves. It needs an attached
	 * activity, because it reads resources through getActivity().
	 */
	void setRecylerViewAdapter() {
			if(IS_HELP_AND_SUPPORT_FRAGMENT) {
				adapterList = Arrays.asList(getActivity().getResources().getStringArray(R.array.array_help_support_new_));
				// Drops the first 8 entries: a 16-entry array gives 8 rows built from entries 8 to
				// 15, which is why clicks add 8 to the position. An array with fewer than 8
				// entries makes subList throw IndexOutOfBoundsException.
				adapterList=adapterList.subList(8,adapterList.size());
			}
			else
			{
				adapterList = Arrays.asList(getActivity().getResources().getStringArray(R.array.array_imp_links));
			}

	}


	/**
	 * A CgPreLoginMarketActivity or MainActivity host gets the switch. A null context or any other
	 * host leaves the screen as it is.
	 */
	public void switchFragment(Context context, Fragment fragment, String tag, boolean isAddToBackStack) {
		// Callers pass getActivity(), which is null once the fragment is detached; in that case
		// nothing happens.
		if (context == null) {
			return;
		}

		if (context instanceof CgPreLoginMarketActivity) {
			CgPreLoginMarketActivity cgPreLoginMarketActivity = (CgPreLoginMarketActivity) context;
			if(!IS_HELP_AND_SUPPORT_FRAGMENT) {
				cgPreLoginMarketActivity.switchContent(fragment, tag, isAddToBackStack);
			}
			else
			{
				cgPreLoginMarketActivity.switchContent(fragment, tag, isAddToBackStack);
			}
		} else if (context instanceof MainActivity) {
			((MainActivity) context).switchContent(fragment, tag, isAddToBackStack);
		}
	}
}
