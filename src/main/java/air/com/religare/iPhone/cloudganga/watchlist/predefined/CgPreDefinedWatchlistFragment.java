/*
 * Shows a predefined list of market scrips read from a Firebase query ordered by "ORD" and keeps
 * their prices live from a socket feed. onResume either starts the Firebase query or, when rows
 * are already loaded, only resubscribes the socket tokens. Each Firebase snapshot rebuilds
 * cgScripsList, tempScripMap, scripNameMap and firebaseTokenList, refreshes the adapter and
 * subscribes the tokens. Socket messages are parsed, filtered by scripNameMap, scaled by DL and
 * posted to the UI thread, where updateTempScrip writes the figures into the shared row object and
 * refreshes that row. A sort dialog stores a sort id from 101 to 108 in preferences, and onPause
 * removes the Firebase listener and unsubscribes the tokens.
 */
package air.com.religare.iPhone.cloudganga.watchlist.predefined;

import air.com.religare.iPhone.BasePostLoginFragment;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.markets.index.MessageTokenEvent;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration;
import air.com.religare.iPhone.websocket.SocketConnection;
import air.com.religare.iPhone.websocket.WSConstants;
import air.com.religare.iPhone.websocket.adapter.WatchlistAdapter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the listener for group expand and collapse (both empty here), spinner selection and
 * the sort dialog's button clicks.
 */
public class CgPreDefinedWatchlistFragment extends BasePostLoginFragment implements
		RecyclerViewExpandableItemManager.OnGroupExpandListener,
		RecyclerViewExpandableItemManager.OnGroupCollapseListener,
		AdapterView.OnItemSelectedListener,View.OnClickListener{

	private static final String TAG = CgPreDefinedWatchlistFragment.class.getSimpleName();

	SharedPreferences sharedPreferences;
	/**
	 * Shared editor used to write "predefinedSelected" and "sortId"; both writes go through
	 * commit, which is synchronous.
	 */
	SharedPreferences.Editor editor;

	/**
	 * Bundle key under which the expandable item manager's state is read back in onCreateView.
	 */
	private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";

	SimpleDividerItemDecoration simpleDividerItemDecoration;

	RecyclerView watchlistESRecyclerView;

	private RecyclerView.LayoutManager mLayoutManager;
	WatchlistAdapter watchlistAdapter;
	/**
	 * The wrapper built by the expandable manager; this, not watchlistAdapter, is what the
	 * RecyclerView holds, so it is released through WrapperAdapterUtils.
	 */
	RecyclerView.Adapter wrappedAdapter;
	private RecyclerViewTouchActionGuardManager mRecyclerViewTouchActionGuardManager;
	private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;

	// Firebase variable
	Query predefinedQuery;
	ValueEventListener predefinedValueListener;
	/**
	 * firebaseTokenList holds the row keys in Firebase order and drives socket subscribe and
	 * unsubscribe; tempTokenList holds the keys in current display order and is used to turn a key
	 * into a row index.
	 */
	ArrayList<String> firebaseTokenList = new ArrayList<>(), tempTokenList = new ArrayList<>();

	AlertDialog alertDialog;

	ToggleButton tglBtnAlphabeticalUp, tglBtnAlphabeticalDown, tglBtnAbsoluteChangeUp,
			tglBtnAbsoluteChangeDown, tglBtnPercChangeUp, tglBtnPercChangeDown,
			tglBtnLTPBasedUp, tglBtnLTPBasedDown,tglBtnSwitchListCardView;

	/**
	 * Expansion state restored from the saved bundle, or null on a fresh view; handed to the new
	 * expandable manager.
	 */
	Parcelable eimSavedState;

	View view;

	/**
	 * Spinner position persisted under "predefinedSelected", defaulting to 1 when nothing is
	 * stored.
	 */
	int preDefinedWatchlistIndicesSpinner;
	/**
	 * The same list instance is given to the adapter, sorted and refilled in place, so it is final
	 * and only ever cleared and re-added.
	 */
	private final ArrayList<CgScrip> cgScripsList = new ArrayList<>();
	/**
	 * Maps each key to the same CgScrip object held in cgScripsList, so writing prices through the
	 * map also changes the displayed row.
	 */
	LinkedHashMap<String, CgScrip> tempScripMap = new LinkedHashMap<>();
	/**
	 * Key to display name; socket messages whose key is absent are dropped. Entries are added or
	 * overwritten on each snapshot but never removed.
	 */
	private final Map<String, String> scripNameMap = new HashMap<>();


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(getContext());
		editor = sharedPreferences.edit();
		preDefinedWatchlistIndicesSpinner = sharedPreferences.getInt("predefinedSelected", 1);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		FirebaseCrashlytics.getInstance()
				.log("Inside onCreateView of " + TAG);

		view = inflater.inflate(R.layout.fb_fragment_pred_watchlist_new, container, false);
		// initializeControls must run before setUpAdapter, which uses the RecyclerView and divider
		// it creates.
		eimSavedState = savedInstanceState != null ? savedInstanceState
				.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null;
		initializeControls();
		setUpAdapter();
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		onDestroyViewActions();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		socketListener = null;
	}

	/**
	 * Releases the touch guard, the expandable manager and the wrapped adapter, then drops the
	 * adapter references; unlike clearExpandableSwipableAdapter it leaves the RecyclerView's
	 * adapter and layout manager set.
	 */
	public void onDestroyViewActions() {
		CgUtils.showLog(TAG,"Inside onDestroyViewActions");
		if (mRecyclerViewTouchActionGuardManager != null) {
			mRecyclerViewTouchActionGuardManager.release();
			mRecyclerViewTouchActionGuardManager = null;
		}

		if (mRecyclerViewExpandableItemManager != null) {
			mRecyclerViewExpandableItemManager.release();
			mRecyclerViewExpandableItemManager = null;
		}

		if (wrappedAdapter != null) {
			WrapperAdapterUtils.releaseAll(wrappedAdapter);
			wrappedAdapter = null;
		}

		mLayoutManager = null;
		watchlistAdapter = null;
	}

	/**
	 * Detaches animator, adapter and layout manager from the RecyclerView before releasing the
	 * wrapper, then clears the same references as onDestroyViewActions.
	 */
	private void clearExpandableSwipableAdapter()
	{
		if (mRecyclerViewTouchActionGuardManager != null) {
			mRecyclerViewTouchActionGuardManager.release();
			mRecyclerViewTouchActionGuardManager = null;
		}

		if (mRecyclerViewExpandableItemManager != null) {
			mRecyclerViewExpandableItemManager.release();
			mRecyclerViewExpandableItemManager = null;
		}
		if (watchlistESRecyclerView != null) {
			watchlistESRecyclerView.setItemAnimator(null);
			watchlistESRecyclerView.setAdapter(null);
			watchlistESRecyclerView.setLayoutManager(null);
		}

		if (wrappedAdapter != null) {
			WrapperAdapterUtils.releaseAll(wrappedAdapter);
			wrappedAdapter = null;
		}

		mLayoutManager = null;
		watchlistAdapter = null;
	}


	@Override
	public void onGroupCollapse(int groupPosition, boolean fromUser,
			Object payload) {
	}

	@Override
	public void onGroupExpand(int groupPosition, boolean fromUser,
			Object payload) {
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Stores the chosen position; when the "watchlistViewListCard" preference is anything
		// other than 1 the list/card toggle is set checked.
		preDefinedWatchlistIndicesSpinner = position;
		if(sharedPreferences.getInt("watchlistViewListCard", 1) != 1)
			tglBtnSwitchListCardView.setChecked(true);
		editor.putInt("predefinedSelected",preDefinedWatchlistIndicesSpinner);
		editor.commit();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public void onPause() {
		CgUtils.showLog(TAG,"Inside onPause");
		super.onPause();
		if (mLayoutManager != null) {
			mLayoutManager.removeAllViews();
		}
		// Once the listener is removed, no more snapshots arrive; onResume re-adds one only when
		// the token or row list is empty.
		if (predefinedQuery != null && predefinedValueListener != null) {
			predefinedQuery.removeEventListener(predefinedValueListener);
		}
		if (!firebaseTokenList.isEmpty()) {
			// Uses the same two codes as subscribeToWatchlistScripFeeds so the same subscription
			// is undone.
			unSubscribeFeed(firebaseTokenList.toArray(new String[firebaseTokenList.size()]),206,6);
		}
	}

	/**
	 * Delivered on the main thread while registered between onStart and onStop; it only logs the
	 * screen code.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onReSubscribeCall(MessageTokenEvent.SubscribeScreenEvent event) {
		CgUtils.showLog(TAG,"onReSubscribeCall "+event.screenCode);
	}

	@Override
	public void onResume() {
		super.onResume();
		// An empty token or row list means nothing has loaded yet or the view was recreated, so the
		// list is fetched. Otherwise only the socket feed is resubscribed and the Firebase listener
		// removed in onPause is not re-added.
		if (firebaseTokenList.isEmpty() || cgScripsList.isEmpty()) {
			getListOfMarkets();
		} else {
			subscribeToWatchlistScripFeeds();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Registration here is paired with unregister in onStop so events arrive only while the
		// fragment is started.
		EventBus.getDefault().register(this);
	}


	@Override
	public void onStop(){
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Checks exactly the toggle whose id matches the stored "sortId" (default 101) and unchecks
	 * the rest; for example a stored 105 leaves only the percent-change-up toggle checked, and an
	 * id outside 101 to 108 leaves all unchecked.
	 */
	private void setInitialToggleSelection() {
		int sortedId = sharedPreferences.getInt("sortId",101);
		if(sortedId!=101)
			tglBtnAlphabeticalUp.setChecked(false);
		else
			tglBtnAlphabeticalUp.setChecked(true);

		if(sortedId!=102)
			tglBtnAlphabeticalDown.setChecked(false);
		else
			tglBtnAlphabeticalDown.setChecked(true);

		if(sortedId!=103)
			tglBtnAbsoluteChangeUp.setChecked(false);
		else
			tglBtnAbsoluteChangeUp.setChecked(true);

		if(sortedId!=104)
			tglBtnAbsoluteChangeDown.setChecked(false);
		else
			tglBtnAbsoluteChangeDown.setChecked(true);

		if(sortedId!=105)
			tglBtnPercChangeUp.setChecked(false);
		else
			tglBtnPercChangeUp.setChecked(true);

		if(sortedId!=106)
			tglBtnPercChangeDown.setChecked(false);
		else
			tglBtnPercChangeDown.setChecked(true);

		if(sortedId!=107)
			tglBtnLTPBasedUp.setChecked(false);
		else
			tglBtnLTPBasedUp.setChecked(true);

		if(sortedId!=108)
			tglBtnLTPBasedDown.setChecked(false);
		else
			tglBtnLTPBasedDown.setChecked(true);
	}

	/**
	 * Does nothing when detached from an activity. The manager is built from eimSavedState before
	 * wrapping, the wrapped adapter is set before both managers attach to the RecyclerView, and
	 * change animations are turned off.
	 */
	private void setUpAdapter() {
		FirebaseCrashlytics.getInstance().log("Inside setupWatchlistRecyclerview of " + TAG);

		if (getActivity() != null) {
			mLayoutManager = new LinearLayoutManager(getActivity());

			mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);
			mRecyclerViewExpandableItemManager.setOnGroupExpandListener(this);
			mRecyclerViewExpandableItemManager.setOnGroupCollapseListener(this);

			// touch guard manager (this class is required to suppress scrolling while swipe-dismiss animation is running)
			mRecyclerViewTouchActionGuardManager = new RecyclerViewTouchActionGuardManager();
			mRecyclerViewTouchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
			mRecyclerViewTouchActionGuardManager.setEnabled(true);

			watchlistAdapter = new WatchlistAdapter(getActivity(),
					cgScripsList, "PREDEFINED", null,
					mRecyclerViewExpandableItemManager);

			wrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(watchlistAdapter);       // wrap for expanding
			final SimpleItemAnimator animator = new SwipeDismissItemAnimator();

			// Change animations are disabled here
			animator.setSupportsChangeAnimations(false);

			// A new RecyclerView is inflated with each view, so the divider is added once per
			// view.
			watchlistESRecyclerView.addItemDecoration(simpleDividerItemDecoration);
			watchlistESRecyclerView.setLayoutManager(mLayoutManager);
			watchlistESRecyclerView.setAdapter(wrappedAdapter);
			watchlistESRecyclerView.setItemAnimator(animator);
			watchlistESRecyclerView.setHasFixedSize(false);

			mRecyclerViewTouchActionGuardManager.attachRecyclerView(watchlistESRecyclerView);
			mRecyclerViewExpandableItemManager.attachRecyclerView(watchlistESRecyclerView);
			// Leaves the row list empty so the check in onResume starts a fresh Firebase fetch for
			// the new view.
			cgScripsList.clear();
		}
	}

	/**
	 * Each call builds a new query and listener and overwrites both fields; only the latest
	 * listener is removed in onPause.
	 */
	void getListOfMarkets() {
		predefinedQuery = FirebaseUtils.getWatchlistDatabase(getActivity())
				.getReference().child("CG-WATCHLIST").child("PREDEFINED")
				.child("LIST").orderByChild("ORD");
		predefinedValueListener = predefinedQuery
				.addValueEventListener(new ValueEventListener() {
					@Override
					public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
						// A snapshot is processed only if it exists, the fragment is attached and
						// the fragment in frame_parent_watchlist is of this class.
						if (dataSnapshot.exists() && getActivity() != null
								&& getFragmentManager()
								.findFragmentById(R.id.frame_parent_watchlist) instanceof CgPreDefinedWatchlistFragment) {
							CgUtils.showLog(TAG, "onDataChange "
									+ dataSnapshot.getChildrenCount());
							// The three collections are emptied first so each snapshot replaces
							// the list instead of appending to it.
							cgScripsList.clear();
							tempScripMap.clear();
							firebaseTokenList.clear();
							String name = "";
							for (DataSnapshot postSnapshot : dataSnapshot
									.getChildren()) {
								// Children missing "IN" or "CNT" are skipped; "CNT" is only tested
								// for presence, never read.
								if (postSnapshot.hasChild("IN")
										&& postSnapshot.hasChild("CNT")) {
									name = postSnapshot.child("IN").getValue()
											.toString();
									// Underscores become spaces, so a value "A_B" is shown as "A
									// B".
									if (name.contains("_")) {
										name = name.replaceAll("_", " ");
									}

									String key = postSnapshot.getKey();
									CgScrip cgWatchlist = new CgScrip();
									// Keys starting with "26" get the prefix "1-", all others
									// "3-": "26000" becomes "1-26000" and "500" becomes "3-500".
									if (key.startsWith("26"))
										cgWatchlist.KEY = "1-" + key;
									else
										cgWatchlist.KEY = "3-" + key;
									cgWatchlist.SY = name;
									cgWatchlist.DE = name;
									scripNameMap.put(cgWatchlist.KEY, name);
									cgScripsList.add(cgWatchlist);
									tempScripMap.put(cgWatchlist.KEY, cgWatchlist);
									firebaseTokenList.add(cgWatchlist.KEY);
								}
							}
							// While a group is expanded the adapter is not given the new list; the
							// feed is still subscribed below.
							if (watchlistAdapter != null && !watchlistAdapter.isGroupExpanded) {
								updateSortedWatchlistAdapter();
							}
							subscribeToWatchlistScripFeeds();
						} else
							CgUtils.showLog(TAG, "Fragment not instance");
					}

					// Errors are ignored, so the list stays as last loaded.
					@Override
					public void onCancelled(@NonNull DatabaseError databaseError) {

					}
				});
	}

	void initializeControls() {
		watchlistESRecyclerView = view.findViewById(R.id.recyclerview_watchlist);
		simpleDividerItemDecoration = new SimpleDividerItemDecoration(getActivity());

	}

	//sort dialog
	void initializeDialogControls(View view)	{
		// Binds the eight sort toggles from the dialog view; must run before
		// setInitialToggleSelection, anythingChecked and the OK handling in onClick.
		tglBtnAlphabeticalUp = (ToggleButton)view.findViewById(R.id.toggle_btn_alphabetical_up);
		tglBtnAlphabeticalDown = (ToggleButton)view.findViewById(R.id.toggle_btn_alphabetical_down);
		tglBtnAbsoluteChangeUp = (ToggleButton)view.findViewById(R.id.toggle_btn_absolute_change_up);
		tglBtnAbsoluteChangeDown = (ToggleButton)view.findViewById(R.id.toggle_btn_absolute_change_down);
		tglBtnPercChangeUp = (ToggleButton)view.findViewById(R.id.toggle_btn_perc_change_up);
		tglBtnPercChangeDown = (ToggleButton)view.findViewById(R.id.toggle_btn_perc_change_down);
		tglBtnLTPBasedUp = (ToggleButton)view.findViewById(R.id.toggle_btn_ltp_based_up);
		tglBtnLTPBasedDown = (ToggleButton)view.findViewById(R.id.toggle_btn_ltp_based_down);
	}

	@Override
	public void onClick(View view) {
		// One handler serves the dialog's OK and Cancel buttons and the sort image button.
		switch (view.getId()) {
			case R.id.btn_ok :
				// If several toggles are checked, the first in this order wins; 101 is the
				// fallback.
				int sortedId = 101;
				if(anythingChecked()) {
					if (tglBtnAlphabeticalUp.isChecked())
						sortedId = 101;
					else if (tglBtnAlphabeticalDown.isChecked())
						sortedId = 102;
					else if (tglBtnAbsoluteChangeUp.isChecked())
						sortedId = 103;
					else if (tglBtnAbsoluteChangeDown.isChecked())
						sortedId = 104;
					else if (tglBtnPercChangeUp.isChecked())
						sortedId = 105;
					else if (tglBtnPercChangeDown.isChecked())
						sortedId = 106;
					else if (tglBtnLTPBasedUp.isChecked())
						sortedId = 107;
					else if (tglBtnLTPBasedDown.isChecked())
						sortedId = 108;

					// The rows are sorted and the adapter refreshed before the new id is committed
					// to preferences.
					if(watchlistAdapter != null) {
						watchlistAdapter.sort(sortedId, cgScripsList);
						updateSortedWatchlistAdapter();
					}
					editor.putInt("sortId",sortedId);
					editor.commit();

					CgUtils.showSnackBarNormal(getContext(), "Sorting done successfully");

					// Returns to the top so the first row of the new order is visible.
					watchlistESRecyclerView.scrollToPosition(0);
				}
				else {
					CgUtils.showDialog(getActivity(),"Please select any one option");
				}
				// The dialog closes in both branches, including after the "select any one option"
				// prompt.
				alertDialog.dismiss();
				break;
			case R.id.btn_cancel :
				alertDialog.dismiss();
				break;
			case R.id.imgbtn_watchlist_sort:
				showSortByDialog();
				break;
		}
	}

	/**
	 * Rebuilds tempTokenList from the current order of cgScripsList so updateTempScrip finds the
	 * right row; after a sort to [B, A], an update for A resolves to index 1. It must follow every
	 * sort or reload.
	 */
	private void updateSortedWatchlistAdapter() {
		List<String> cgScripsTokenList = new ArrayList<>();
		for (CgScrip s : cgScripsList) {
			cgScripsTokenList.add(s.KEY);
		}
		tempTokenList.clear();
		tempTokenList.addAll(cgScripsTokenList);
		watchlistAdapter.updateScrip(cgScripsList);
	}

	/**
	 * True when at least one of the eight sort toggles is checked.
	 */
	boolean anythingChecked() {
		if(tglBtnAlphabeticalUp.isChecked() || tglBtnAlphabeticalDown.isChecked() || tglBtnAbsoluteChangeUp.isChecked() || tglBtnAbsoluteChangeDown.isChecked() || tglBtnPercChangeUp.isChecked() || tglBtnPercChangeDown.isChecked() || tglBtnLTPBasedUp.isChecked() || tglBtnLTPBasedDown.isChecked())
			return true;
		else
			return false;
	}

	//sort dialog
	private void showSortByDialog() {
		// Builds a new dialog each time and stores it in alertDialog, the one onClick dismisses;
		// getActivity must not be null here.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View dialogView = inflater.inflate(R.layout.fb_sorting_watchlist, null, false);
		builder.setView(dialogView);

		alertDialog = builder.create();
		alertDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;

		Button btnCancel = (Button) dialogView.findViewById(R.id.btn_cancel);
		Button btnOk = (Button) dialogView.findViewById(R.id.btn_ok);

		initializeDialogControls(dialogView);
		setInitialToggleSelection();

		btnCancel.setOnClickListener(this);
		btnOk.setOnClickListener(this);
		alertDialog.show();
	}

	private void subscribeToWatchlistScripFeeds() {
		// Skipped when no tokens are loaded; uses socketListener and the same codes onPause
		// unsubscribes with.
		if (!firebaseTokenList.isEmpty()) {
			subscribeToWSFeeds(socketListener, firebaseTokenList.toArray(new String[firebaseTokenList.size()]), TAG,206,6);
		}
	}

	/**
	 * Socket callbacks; onNewMessage prepares the row off the UI thread and posts only the view
	 * update to it.
	 */
	private SocketConnection.ServerListener socketListener = new SocketConnection.ServerListener() {

		@Override
		public void onNewMessage(String message) {
			try {
				CgScrip cgScrip = WSConstants.parseCompactFeedData(message);

				// Messages for keys not loaded from Firebase are discarded.
				if (!scripNameMap.containsKey(cgScrip.KEY)) {
					return;
				}

				// SY and DE are replaced with the Firebase name; a null or empty name drops the
				// message.
				cgScrip.SY = cgScrip.DE = scripNameMap.get(cgScrip.KEY);

				if (cgScrip.DE == null || cgScrip.DE.isEmpty())
					return;

				// Prices are divided by DL. With LTP 250050, PC 245000 and DL 100: LTP 2500.5, PC
				// 2450, CV 50.5 and CP 50.5/2450*100 ≈ 2.061.
				cgScrip.LTP = cgScrip.LTP / (float) cgScrip.DL;
				// A zero previous close sets CV and CP to zero instead of dividing by it.
				if (cgScrip.PC != 0) {
					cgScrip.PC = cgScrip.PC / cgScrip.DL;
					cgScrip.CV = cgScrip.LTP - cgScrip.PC;
					cgScrip.CP = (cgScrip.CV / cgScrip.PC) * 100;
				} else {
					cgScrip.CP = 0;
					cgScrip.CV = 0;
				}

				// When detached, the update is dropped.
				if (getActivity() != null)
					getActivity().runOnUiThread(() -> updateTempScrip(cgScrip));
			} catch (Exception e) {
				e.printStackTrace();
				FirebaseCrashlytics.getInstance()
						.recordException(new Exception(TAG + "Current Thread: "+Thread.currentThread().getName() + e.getMessage()));
			}
		}

		@Override
		public void onStatusChange(SocketConnection.ConnectionStatus status) {
			// Connection status changes are passed to callWSReSubscription.
			callWSReSubscription(status);
		}
	};

	/**
	 * Runs on the UI thread. Copies the new figures into the existing object from tempScripMap, so
	 * the row already in cgScripsList changes; LUT takes the LTT value. Nothing happens until
	 * tempTokenList has been filled.
	 */
	private void updateTempScrip(CgScrip cgScrip) {
		if (tempScripMap.get(cgScrip.KEY) != null) {
			if (!tempTokenList.isEmpty()) {
				int index = tempTokenList.indexOf(cgScrip.KEY);
				CgScrip tempScrip = tempScripMap.get(cgScrip.KEY);

				if (tempScrip != null) {
					tempScrip.LTP = cgScrip.LTP;
					tempScrip.PC = cgScrip.PC;
					tempScrip.CV = cgScrip.CV;
					tempScrip.CP = cgScrip.CP;
					tempScrip.LTT = cgScrip.LTT;
					tempScrip.LUT = cgScrip.LTT;
				}

				// Out-of-range indices are skipped; set only puts the same object back at its
				// position.
				if (index > -1 && index < cgScripsList.size()) {
					cgScripsList.set(index, tempScrip);
				}

				// The row is refreshed only while no group is expanded.
				if (watchlistAdapter != null && !watchlistAdapter.isGroupExpanded) {
					watchlistAdapter.notifyItemChanged(index);
				}
			}


		}
	}

}
