/*
 * Drives an expandable, swipeable RecyclerView of portfolio holdings, where each row shows either
 * unrealized gain/loss or today's gain/loss. update() builds a CgFirebaseIndexArray that joins a
 * key query of portfolio entries with a data reference of scrip quotes, and the adapter reads both
 * snapshot lists from it. Each change event from the array computes per-key gain values, passes
 * them to CgOverviewGainLossListener and stores them for sort(); once the expected count of
 * entries has arrived, the rows are re-sorted instead of inserted one by one. Rows only appear
 * after setCount supplies the group count. Each group has exactly one child, whose view type
 * follows the swipe and tap flags, and the child's buttons open order, quote, alert or
 * transaction-history screens.
 */
package air.com.religare.iPhone.cloudganga.portfolio.overview.unrealizedGainLoss;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.firebase.CgFirebaseIndexArray;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgAbstractExpandableChildViewHolder;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgAbstractExpandableSwipeableGroupViewHolder;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgPlaceOrderBuyChildViewHolder;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgPlaceOrderSellChildViewHolder;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgQuickBuyChildViewHolder;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgQuickSellChildViewHolder;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity;
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio;
import air.com.religare.iPhone.cloudganga.portfolio.overview.gainLoss.CgGainLossChildViewHolder;
import air.com.religare.iPhone.cloudganga.portfolio.transactionHistory.CgTransactionHistoryFragment;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.GetQuoteParentFragment;
import air.com.religare.iPhone.setAlert.SetAlertFragmentNew;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.DecimalDigitsInputFilter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.common.BaseChangeEventListener;
import com.firebase.ui.common.ChangeEventType;
import com.firebase.ui.database.SnapshotParser;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableSwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CgUnrealizedGainLossAdapter extends AbstractExpandableItemAdapter<CgAbstractExpandableSwipeableGroupViewHolder, CgAbstractExpandableChildViewHolder> implements ExpandableSwipeableItemAdapter<CgAbstractExpandableSwipeableGroupViewHolder, CgAbstractExpandableChildViewHolder>, BaseChangeEventListener {
	/**
	 * Used as the log tag, in Crashlytics messages and as the fragment tag when switching to the
	 * alert or transaction-history screens.
	 */
	public static String TAG = "CgUnrealizedGainLossAdapter";

	public String selectedYear;
	public String selectedSegment;
	/**
	 * True while a group is open. Firebase events still refresh the value maps, but they skip
	 * every notify call while this is set, so the open row is not rebound under the user.
	 */
	boolean isGroupExpanded = false;

	/**
	 * The only group view type; every group uses CgUnrealizedGainLossGroupViewHolder.
	 */
	int OTHER = 1;
	public Snackbar pleaseWaitSnackbar;
	SharedPreferences sharedPreferences;
	/**
	 * Child view type codes. getChildItemViewType returns one of them and onCreateChildViewHolder
	 * switches on the same values, so each code must stay distinct.
	 */
	final int EXPAND = 1;
	final int QUICKBUY = 2;
	final int QUICKSELL = 3;
	final int PLACEORDERBUY = 4;
	final int PLACEORDERSELL = 5;
	final int MUTUALFUND = 6;

	/**
	 * Set by onSwipeGroupItem and cleared when a group is opened by tap. getChildItemViewType
	 * reads them to choose the child layout.
	 */
	boolean isSwipedRight = false;
	boolean isSwipedLeft = false;
	/**
	 * Scratch flag that each bind call recomputes for its own row; it only holds for the row
	 * currently being bound.
	 */
	boolean isMutualFundScrip = false;

	/**
	 * Expected number of portfolio entries. onChildChanged compares it with the portfolio map size
	 * to decide how to find a portfolio, and with the array size to decide when to sort.
	 */
	int totalScripCount = 0;

	// expand/collapse/swipe manager
	RecyclerViewExpandableItemManager recyclerViewExpandableItemManager;
	/**
	 * Group count reported to the RecyclerView. Only setCount changes it, so it can differ from
	 * the list sizes, which is why the bind methods check groupPosition against both.
	 */
	public int CNT = 0;
	/**
	 * Joined key/data snapshot array. update() replaces it and cleanup() stops it.
	 */
	CgFirebaseIndexArray mSnapshots;
	boolean isGainers;
	boolean isOverviewUnrealizeGainLossSelected;
	/**
	 * Data-side snapshots taken from mSnapshots and indexed by group position. sort() rewrites its
	 * contents in place and hands the result back to mSnapshots.
	 */
	List<DataSnapshot> dataSnapShotList;
	Query keyRef;
	/**
	 * Key-side snapshots, each parsed as a CgPortfolio. They are used to fill keyPortfolioHash and
	 * to supply LTP and CV for scrips without a DE.
	 */
	List<DataSnapshot> keyRefSnapShotList;
	/**
	 * Latest data snapshot for each key, filled on ADDED and CHANGED events. sort() rebuilds the
	 * row order from it, so a key missing here is left out of a sort.
	 */
	Map<String, DataSnapshot> snapShotHash;
	/**
	 * Portfolio object for each key. onChildChanged fills it lazily, and both bind methods read
	 * it; objects stored here are updated in place with live LTP and CV.
	 */
	HashMap<String, CgPortfolio> keyPortfolioHash;
	DatabaseReference dataRef;
	Activity context;
	CgOverviewGainLossListener cgOverviewGainLossListener;
	/**
	 * Scratch holders that sort() uses for the entry set of the chosen value map and its sorted
	 * copy.
	 */
	Set<Map.Entry<String, Double>> keyValueSet;
	List<Map.Entry<String, Double>> listStringFloat;
	/**
	 * Unrealized and today's gain value for each key, written on every ADDED or CHANGED event.
	 * sort() orders rows by one of these maps, depending on the selected mode.
	 */
	Map<String, Double> stringUnRealValueHash;
	Map<String, Double> stringTodayValueHash;
	/**
	 * Observer of the last quantity label that needed lot-label shrinking.
	 */
	ViewTreeObserver viewTreeObserver;
	/**
	 * Select the PLACEORDERBUY or PLACEORDERSELL child type when no swipe flag is set. Swiping or
	 * tapping a group open clears both.
	 */
	boolean quickBuyClicked = false;
	boolean quickSellClicked = false;

	/**
	 * Stores the collaborators, reads default preferences, then calls update() to start the
	 * Firebase array. Because of setHasStableIds(true), the ids from getGroupId and getChildId,
	 * which are plain positions, are treated as stable.
	 */
	public CgUnrealizedGainLossAdapter(Activity context, RecyclerViewExpandableItemManager recyclerViewExpandableItemManager, Query query, DatabaseReference databaseReference, boolean isGainers, boolean isOverviewUnrealizeGainLossSelected,

									   CgOverviewGainLossListener mcgOverviewGainLossListener) {
		this.context = context;
		this.recyclerViewExpandableItemManager = recyclerViewExpandableItemManager;
		this.isGainers = isGainers;
		this.isOverviewUnrealizeGainLossSelected = isOverviewUnrealizeGainLossSelected;
		this.cgOverviewGainLossListener = mcgOverviewGainLossListener;
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		update(query, databaseReference);
		setHasStableIds(true);
	}

	/**
	 * Static entry point used from the group tap listener to scroll the newly opened group into
	 * view.
	 */
	static void adjustScrollForGroup(CgUnrealizedGainLossAdapter adapter, int groupPosition) {
		adapter.adjustScrollPositionOnGroupExpanded(groupPosition);
	}

	/**
	 * Scrolls so the group and its single child fit, with 16dp of spacing above and below. For
	 * example, at a display density of 2.0 the margins come to 32 px each.
	 */
	private void adjustScrollPositionOnGroupExpanded(int groupPosition) {
		int childItemHeight = context.getResources().getDimensionPixelSize(R.dimen.list_item_height);
		int topMargin = (int) (context.getResources().getDisplayMetrics().density * 16); // top-spacing: 16dp
		int bottomMargin = topMargin; // bottom-spacing: 16dp

		recyclerViewExpandableItemManager.scrollToGroup(groupPosition, childItemHeight, topMargin, bottomMargin);
	}

	// Mutual fund entries carry no scrip description; build a scrip from the portfolio values
	private CgScrip createCgScript(CgPortfolio cgPortfolio) {
		// A null portfolio yields an empty scrip whose DE is still null. SID 17 is outside every
		// case in doesScripHaveLotSize, setQuantityLabel and the 4-decimal branch of
		// getInputFilter, so such a scrip gets no lot size, no label change and a 2-decimal price
		// filter. Setting DE to SY makes the symbol the displayed name.
		CgScrip cgScrip = new CgScrip();
		if (cgPortfolio != null) {
			cgScrip.SID = 17;
			cgScrip.SY = cgPortfolio.SY;
			cgScrip.LTP = (float) cgPortfolio.LTP;
			cgScrip.CV = (float) cgPortfolio.CV;
			cgScrip.CP = (float) cgPortfolio.CP;
			cgScrip.DE = cgPortfolio.SY;
		}
		return cgScrip;
	}

	/**
	 * Builds the holder for one of the child type codes. Any other value leaves the holder null.
	 */
	@Override
	public CgAbstractExpandableChildViewHolder onCreateChildViewHolder(ViewGroup parent, @IntRange(from = -8388608, to = 8388607) int viewType) {
		CgAbstractExpandableChildViewHolder holder = null;

		switch (viewType) {
			case EXPAND:
				holder = CgGainLossChildViewHolder.newInstance(parent);
				break;
			case QUICKBUY:
				holder = CgQuickBuyChildViewHolder.newInstance(parent);
				break;
			case QUICKSELL:
				holder = CgQuickSellChildViewHolder.newInstance(parent);
				break;
			case PLACEORDERBUY:
				holder = CgPlaceOrderBuyChildViewHolder.newInstance(parent);
				break;
			case PLACEORDERSELL:
				holder = CgPlaceOrderSellChildViewHolder.newInstance(parent);
				break;
			case MUTUALFUND:
				holder = CgPortfolioMFChildViewHolder.newInstance(parent);
		}
		return holder;
	}

	/**
	 * Every group uses the same holder regardless of viewType.
	 */
	@Override
	public CgAbstractExpandableSwipeableGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, @IntRange(from = -8388608, to = 8388607) int viewType) {
		return CgUnrealizedGainLossGroupViewHolder.newInstance(parent);
	}

	/**
	 * Reads the quote snapshot at groupPosition and the portfolio with the same key, then wires
	 * buttons according to the child holder type. The click listeners re-read dataSnapShotList at
	 * click time, because sort() can reorder it after binding; cgScrip, however, stays as it was
	 * captured at bind time.
	 */
	@Override
	public void onBindChildViewHolder(CgAbstractExpandableChildViewHolder holder, int groupPosition, int childPosition, @IntRange(from = -8388608, to = 8388607) int viewType) {
		// No row can be resolved for NO_POSITION, so the case is reported to Crashlytics and the
		// bind is skipped.
		if (groupPosition == RecyclerView.NO_POSITION) {
			FirebaseCrashlytics.getInstance().recordException(new Exception("groupPosition == RecyclerView.NO_POSITION" + TAG));
			return;
		}
		// Protects against binding before the data list is filled or after it shrinks below the
		// position.
		if (dataSnapShotList != null && dataSnapShotList.size() != 0 && dataSnapShotList.size() > groupPosition) {
			CgScrip value = dataSnapShotList.get(groupPosition).getValue(CgScrip.class);
			final CgPortfolio cgPortfolio = keyPortfolioHash.get(dataSnapShotList.get(groupPosition).getKey());
			isMutualFundScrip = false;
			// A snapshot without DE is treated as a mutual fund entry, and its scrip is rebuilt
			// from the portfolio values. If the portfolio is missing, the rebuilt scrip is empty.
			if (value.DE == null) {
				isMutualFundScrip = true;
				value = createCgScript(cgPortfolio);
			}
			final CgScrip cgScrip = value;
			// Default expanded view. Mutual fund rows hide the option buttons, and the inline
			// place-order form always starts hidden.
			if (holder instanceof CgGainLossChildViewHolder) {
				((CgGainLossChildViewHolder) holder).bindData(cgPortfolio, cgScrip);
				if (isMutualFundScrip) {
					((CgGainLossChildViewHolder) holder).layoutOptions.setVisibility(View.GONE);
				} else {
					((CgGainLossChildViewHolder) holder).layoutOptions.setVisibility(View.VISIBLE);
					((CgGainLossChildViewHolder) holder).buttonTransactionHistory.setVisibility(View.VISIBLE);
				}
				((CgGainLossChildViewHolder) holder).layoutPlaceOrder.setVisibility(View.GONE);
				((CgGainLossChildViewHolder) holder).textBuy.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A non-empty dormant PAN in preferences shows the dormant dialog instead
						// of opening the order screen. This cast requires the adapter's Activity
						// to be a MainActivity.
						if (!(CgUtils.getDormantUserPAN(sharedPreferences).isEmpty())) {
							CgUtils.showDormantDialog((MainActivity) context, CgUtils.getDormantUserPAN(sharedPreferences), sharedPreferences.getString("uname", ""), sharedPreferences.getString("sessionId", ""));
						} else if (dataSnapShotList != null && dataSnapShotList.size() > groupPosition) {
							if (dataSnapShotList.get(groupPosition) != null) {
								// Keys have the form "segment-token"; advanceOrderClicked splits
								// them to fill the order intent.
								String keyValue = dataSnapShotList.get(groupPosition).getKey();
								if (keyValue != null)
									advanceOrderClicked(keyValue, true, cgScrip.DE);
							}
						}
					}
				});
				((CgGainLossChildViewHolder) holder).textsell.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (!(CgUtils.getDormantUserPAN(sharedPreferences).isEmpty())) {
							CgUtils.showDormantDialog((MainActivity) context, CgUtils.getDormantUserPAN(sharedPreferences), sharedPreferences.getString("uname", ""), sharedPreferences.getString("sessionId", ""));
						} else if (dataSnapShotList != null && dataSnapShotList.size() > groupPosition) {
							if (dataSnapShotList.get(groupPosition) != null) {
								// The same dormant check as for buy; false marks this order as a
								// sell.
								String keyValue = dataSnapShotList.get(groupPosition).getKey();
								if (keyValue != null)
									advanceOrderClicked(keyValue, false, cgScrip.DE);
							}
						}
					}
				});
				((CgGainLossChildViewHolder) holder).textQuote.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (dataSnapShotList != null && dataSnapShotList.size() > groupPosition) {
							if (dataSnapShotList.get(groupPosition) != null) {
								// The quote screen is opened by key, using the name captured when
								// the row was bound.
								String keyValue = dataSnapShotList.get(groupPosition).getKey();
								if (keyValue != null)
									callGetQuote(keyValue, cgScrip.DE);
							}
						}
					}
				});
				((CgGainLossChildViewHolder) holder).textAlert.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (dataSnapShotList != null && dataSnapShotList.size() > groupPosition) {
							if (dataSnapShotList.get(groupPosition) != null) {
								String keyValue = dataSnapShotList.get(groupPosition).getKey();
								if (keyValue != null)
									setAlertClicked(keyValue);
							}
						}
					}
				});
				((CgGainLossChildViewHolder) holder).buttonTransactionHistory.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (dataSnapShotList != null && dataSnapShotList.size() > groupPosition) {
							if (dataSnapShotList.get(groupPosition) != null) {
								// The portfolio captured at bind time supplies the scrip name,
								// quantity and ISIN passed to the history screen.
								String keyValue = dataSnapShotList.get(groupPosition).getKey();
								if (keyValue != null)
									callTransactionHistoryFragment(keyValue, cgPortfolio);
							}
						}
					}
				});
			}
			// Quick-buy child shown after a left swipe, which sets isSwipedLeft. The remove option
			// is hidden and the layout's weight sum is fixed at 3.0.
			if (holder instanceof CgQuickBuyChildViewHolder) {
				((CgQuickBuyChildViewHolder) holder).textViewQuickBuy.setText("BUY");
				((CgQuickBuyChildViewHolder) holder).layoutQuickBuy.setWeightSum(3.0f);
				((CgQuickBuyChildViewHolder) holder).textViewRemoveScrip.setVisibility(View.GONE);
				((CgQuickBuyChildViewHolder) holder).textViewGetQuote.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (dataSnapShotList != null && dataSnapShotList.size() > groupPosition) {
							if (dataSnapShotList.get(groupPosition) != null) {
								String keyValue = dataSnapShotList.get(groupPosition).getKey();
								if (keyValue != null)
									callGetQuote(keyValue, cgScrip.DE);
							}
						}
					}
				});
				((CgQuickBuyChildViewHolder) holder).textViewAdvanceOrder.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (!(CgUtils.getDormantUserPAN(sharedPreferences).isEmpty())) {
							CgUtils.showDormantDialog((MainActivity) context, CgUtils.getDormantUserPAN(sharedPreferences), sharedPreferences.getString("uname", ""), sharedPreferences.getString("sessionId", ""));
						} else if (dataSnapShotList != null && dataSnapShotList.size() > groupPosition) {
							if (dataSnapShotList.get(groupPosition) != null) {
								String keyValue = dataSnapShotList.get(groupPosition).getKey();
								if (keyValue != null)
									advanceOrderClicked(keyValue, true, cgScrip.DE);
							}
						}
					}
				});
				((CgQuickBuyChildViewHolder) holder).textViewSetAlert.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (dataSnapShotList != null && dataSnapShotList.size() > groupPosition) {
							if (dataSnapShotList.get(groupPosition) != null) {
								String keyValue = dataSnapShotList.get(groupPosition).getKey();
								if (keyValue != null)
									setAlertClicked(keyValue);
							}
						}
					}
				});
				((CgQuickBuyChildViewHolder) holder).textViewQuickBuy.setOnClickListener(view -> {
					// Quick buy also opens the full order screen as a buy, after the same dormant
					// check.
					if (!(CgUtils.getDormantUserPAN(sharedPreferences).isEmpty())) {
						CgUtils.showDormantDialog(context, CgUtils.getDormantUserPAN(sharedPreferences), sharedPreferences.getString("uname", ""), sharedPreferences.getString("sessionId", ""));
					} else if (dataSnapShotList != null && dataSnapShotList.size() > groupPosition) {
						if (dataSnapShotList.get(groupPosition) != null) {
							String keyValue = dataSnapShotList.get(groupPosition).getKey();
							if (keyValue != null)
								advanceOrderClicked(keyValue, true, cgScrip.DE);
						}
					}
				});
			} else if (holder instanceof CgQuickSellChildViewHolder) {
				((CgQuickSellChildViewHolder) holder).textViewQuickSell.setText("SELL");
				((CgQuickSellChildViewHolder) holder).mainLayout.setWeightSum(3.0f);
				((CgQuickSellChildViewHolder) holder).textViewRemoveScrip.setVisibility(View.GONE);
				((CgQuickSellChildViewHolder) holder).textViewGetQuote.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (dataSnapShotList != null && dataSnapShotList.size() > groupPosition) {
							if (dataSnapShotList.get(groupPosition) != null) {
								String keyValue = dataSnapShotList.get(groupPosition).getKey();
								if (keyValue != null)
									callGetQuote(keyValue, cgScrip.DE);
							}
						}
					}
				});
				((CgQuickSellChildViewHolder) holder).textAdvanceOrder.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (!(CgUtils.getDormantUserPAN(sharedPreferences).isEmpty())) {
							CgUtils.showDormantDialog((MainActivity) context, CgUtils.getDormantUserPAN(sharedPreferences), sharedPreferences.getString("uname", ""), sharedPreferences.getString("sessionId", ""));
						} else if (dataSnapShotList != null && dataSnapShotList.size() > groupPosition) {
							if (dataSnapShotList.get(groupPosition) != null) {
								String keyValue = dataSnapShotList.get(groupPosition).getKey();
								if (keyValue != null)
									advanceOrderClicked(keyValue, false, cgScrip.DE);
							}
						}
					}
				});
				((CgQuickSellChildViewHolder) holder).textViewQuickSell.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (!(CgUtils.getDormantUserPAN(sharedPreferences).isEmpty())) {
							CgUtils.showDormantDialog((MainActivity) context, CgUtils.getDormantUserPAN(sharedPreferences), sharedPreferences.getString("uname", ""), sharedPreferences.getString("sessionId", ""));
						} else if (dataSnapShotList != null && dataSnapShotList.size() > groupPosition) {
							if (dataSnapShotList.get(groupPosition) != null) {
								String keyValue = dataSnapShotList.get(groupPosition).getKey();
								if (keyValue != null)
									advanceOrderClicked(keyValue, false, cgScrip.DE);
							}
						}
					}
				});
				((CgQuickSellChildViewHolder) holder).textViewSetAlert.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (dataSnapShotList != null && dataSnapShotList.size() > groupPosition) {
							if (dataSnapShotList.get(groupPosition) != null) {
								String keyValue = dataSnapShotList.get(groupPosition).getKey();
								if (keyValue != null)
									setAlertClicked(keyValue);
							}
						}
					}
				});
			} else if (holder instanceof CgPlaceOrderBuyChildViewHolder) {
				// Inline buy form. The quantity is cleared and focused with the keyboard shown,
				// the price starts at LTP, and the price filter depends on the segment.
				setupInitialQuantityEditText(context, ((CgPlaceOrderBuyChildViewHolder) holder).editTextQuantity);
				((CgPlaceOrderBuyChildViewHolder) holder).editTextPrice.setText(String.valueOf(cgScrip.LTP));
				((CgPlaceOrderBuyChildViewHolder) holder).editTextPrice.setFilters(getInputFilter(cgScrip.SID));
				// Computed once per bind and captured, so the plus and minus buttons keep stepping
				// by whole lots for SIDs 2, 4 and 16.
				final boolean doesHaveLotSize = doesScripHaveLotSize(cgScrip);
				setQuantityLabel(cgScrip.SID, ((CgPlaceOrderBuyChildViewHolder) holder).textViewQuantity);
				// This field is reassigned on every bind. Each holder's buttons still keep the
				// listener instance they were given at their own bind.
				plusMinusClickListener = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						switch (v.getId()) {
							case R.id.layout_plus_btn:
								incrementQuantity(CgUnrealizedGainLossAdapter.this, (((CgPlaceOrderBuyChildViewHolder) holder).editTextQuantity), cgScrip.RL, doesHaveLotSize);
								break;
							case R.id.layout_minus_btn:
								decrementQuantity(CgUnrealizedGainLossAdapter.this, (((CgPlaceOrderBuyChildViewHolder) holder).editTextQuantity), cgScrip.RL, doesHaveLotSize);
								break;
						}
					}
				};
				((CgPlaceOrderBuyChildViewHolder) holder).layoutMinusButton.setOnClickListener(plusMinusClickListener);
				((CgPlaceOrderBuyChildViewHolder) holder).layoutPlusButton.setOnClickListener(plusMinusClickListener);
				((CgPlaceOrderBuyChildViewHolder) holder).marketOrderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						// A market order takes no price, so the price field is disabled and
						// dimmed, and the quantity keyboard shows Done. Unchecking re-enables the
						// price.
						if (isChecked) {
							// Set quantity EditTextView's "Done" keyboard
							((CgPlaceOrderBuyChildViewHolder) holder).editTextQuantity.setImeOptions(EditorInfo.IME_ACTION_DONE);

							// Disable editing price, make EditTextView's alpha 0.5
							((CgPlaceOrderBuyChildViewHolder) holder).editTextPrice.setEnabled(false);
							((CgPlaceOrderBuyChildViewHolder) holder).layoutPrice.setAlpha(0.5f);
						} else {
							// Enable editing price, make EditTextView's alpha 1.0
							((CgPlaceOrderBuyChildViewHolder) holder).editTextPrice.setEnabled(true);
							((CgPlaceOrderBuyChildViewHolder) holder).layoutPrice.setAlpha(1.0f);
						}
					}
				});
				((CgPlaceOrderBuyChildViewHolder) holder).textViewPlaceOrder.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (dataSnapShotList != null && dataSnapShotList.size() > groupPosition) {
							if (dataSnapShotList.get(groupPosition) != null) {
								String keyValue = dataSnapShotList.get(groupPosition).getKey();
								if (keyValue != null)
									placeOrderClicked(holder, keyValue.split("-"), cgScrip);
							}
						}
					}
				});
			} else if (holder instanceof CgPlaceOrderSellChildViewHolder) {
				// Inline sell form, set up the same way as the buy form above.
				setupInitialQuantityEditText(context, ((CgPlaceOrderSellChildViewHolder) holder).editTextQuantity);
				((CgPlaceOrderSellChildViewHolder) holder).editTextPrice.setText(String.valueOf(cgScrip.LTP));
				((CgPlaceOrderSellChildViewHolder) holder).editTextPrice.setFilters(getInputFilter(cgScrip.SID));
				final boolean doesHaveLotSize = doesScripHaveLotSize(cgScrip);
				setQuantityLabel(cgScrip.SID, ((CgPlaceOrderSellChildViewHolder) holder).textViewQuantity);
				plusMinusClickListener = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						switch (v.getId()) {
							case R.id.layout_plus_btn:
								incrementQuantity(CgUnrealizedGainLossAdapter.this, ((CgPlaceOrderSellChildViewHolder) holder).editTextQuantity, cgScrip.RL, doesHaveLotSize);
								break;
							case R.id.layout_minus_btn:
								decrementQuantity(CgUnrealizedGainLossAdapter.this, ((CgPlaceOrderSellChildViewHolder) holder).editTextQuantity, cgScrip.RL, doesHaveLotSize);
								break;
						}
					}
				};
				((CgPlaceOrderSellChildViewHolder) holder).layoutPlusButton.setOnClickListener(plusMinusClickListener);
				((CgPlaceOrderSellChildViewHolder) holder).layoutMinusButton.setOnClickListener(plusMinusClickListener);
				((CgPlaceOrderSellChildViewHolder) holder).switchMarketOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if (isChecked) {
							// Set quantity EditTextView's "Done" keyboard
							((CgPlaceOrderSellChildViewHolder) holder).editTextQuantity.setImeOptions(EditorInfo.IME_ACTION_DONE);

							// Disable editing price, make EditTextView's alpha 0.5
							((CgPlaceOrderSellChildViewHolder) holder).editTextPrice.setEnabled(false);
							((CgPlaceOrderSellChildViewHolder) holder).layoutPrice.setAlpha(0.5f);
						} else {
							// Enable editing price, make EditTextView's alpha 1.0
							((CgPlaceOrderSellChildViewHolder) holder).editTextPrice.setEnabled(true);
							((CgPlaceOrderSellChildViewHolder) holder).layoutPrice.setAlpha(1.0f);
						}
					}
				});
				((CgPlaceOrderSellChildViewHolder) holder).textViewPlaceOrder.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (dataSnapShotList != null && dataSnapShotList.size() > groupPosition) {
							if (dataSnapShotList.get(groupPosition) != null) {
								String keyValue = dataSnapShotList.get(groupPosition).getKey();
								if (keyValue != null)
									placeOrderClicked(holder, keyValue.split("-"), cgScrip);
							}
						}
					}
				});
			}
		}
	}

	/**
	 * Fills a group row once CNT covers the position and both snapshot lists have entries, so rows
	 * stay blank until data and count have both arrived.
	 */
	@Override
	public void onBindGroupViewHolder(CgAbstractExpandableSwipeableGroupViewHolder holder, int groupPosition, @IntRange(from = -8388608, to = 8388607) int viewType) {
		if (dataSnapShotList != null && CNT > 0 && CNT > groupPosition) {
			if (keyRefSnapShotList.size() <= 0 || dataSnapShotList.size() <= 0) {
				return;
			}
			if (dataSnapShotList != null && groupPosition < dataSnapShotList.size() && dataSnapShotList.get(groupPosition) != null) {
				CgScrip cgScrip = dataSnapShotList.get(groupPosition).getValue(CgScrip.class);
				final CgPortfolio cgPortfolio = keyPortfolioHash.get(dataSnapShotList.get(groupPosition).getKey());
				isMutualFundScrip = false;
				// Unlike the child bind, this only builds a mutual fund scrip when a portfolio
				// exists; without one, the row keeps the raw snapshot values and skips the gain
				// fields.
				if (cgScrip.DE == null && cgPortfolio != null) {
					isMutualFundScrip = true;
					cgScrip = createCgScript(cgPortfolio);
				}
				if (holder instanceof CgUnrealizedGainLossGroupViewHolder) {
					if (cgPortfolio != null) {
						// The mode flag is written into the shared portfolio object before
						// binding, so the holder receives a portfolio already marked 101 for
						// unrealized or 102 for today's mode.
						if (isOverviewUnrealizeGainLossSelected) {
							cgPortfolio.selectedGLType = 101;
						} else {
							cgPortfolio.selectedGLType = 102;

						}
						((CgUnrealizedGainLossGroupViewHolder) holder).bindUnrealizedGainLossGroupData(cgPortfolio, cgScrip);

						// Mutual fund quantities can be fractional, so they are shown unrounded
						// with LTP at 3 decimals. Other quantities are rounded to whole units.
						if (isMutualFundScrip) {
							((CgUnrealizedGainLossGroupViewHolder) holder).textViewQty.setText("QTY : " + cgPortfolio.QTY);
							((CgUnrealizedGainLossGroupViewHolder) holder).textViewLTP.setText(CgScrip.setCurrencyFormat(cgPortfolio.LTP, 3));
						} else {
							((CgUnrealizedGainLossGroupViewHolder) holder).textViewQty.setText("QTY : " + Math.round(cgPortfolio.QTY));
						}

						if (isOverviewUnrealizeGainLossSelected) {
							// The unrealized change is computed from quantity, live LTP and
							// invested amount. The same double that is formatted for display also
							// picks the text color.
							double absoluteChangeInDouble = CgPortfolio.getUnrealisedAbsoluteChangeInDouble(cgPortfolio.QTY, cgScrip.LTP, cgPortfolio.INV);
							String absoluteChange = CgScrip.getFormattedValue(cgPortfolio.SID, absoluteChangeInDouble);
							String absoluteChangePercetage = CgPortfolio.getUnrealisedAbsolutePercentageChange(cgPortfolio.SID, cgPortfolio.QTY, cgScrip.LTP, cgPortfolio.INV);
							((CgUnrealizedGainLossGroupViewHolder) holder).textViewGainLossLabel.setText(context.getString(R.string.str_unrealized));
							((CgUnrealizedGainLossGroupViewHolder) holder).textViewGainLossValue.setText(absoluteChange + " (" + absoluteChangePercetage + "%)");
							setTextViewColor(absoluteChangeInDouble, ((CgUnrealizedGainLossGroupViewHolder) holder).textViewGainLossValue);
						} else {
							// Today's change is computed from quantity and the scrip's change
							// value. The percentage shown is the scrip's CP, not a ratio worked
							// out here.
							double absoluteChangeInDouble = CgPortfolio.getTodaysAbsoluteChangeInDouble(cgPortfolio.QTY, cgScrip.CV);
							String absoluteChange = CgPortfolio.getTodaysAbsoluteChange(cgPortfolio.SID, cgPortfolio.QTY, cgScrip.CV);
							String absoluteChangePercentage = CgScrip.getFormattedValue(cgScrip.SID, cgScrip.CP);
							((CgUnrealizedGainLossGroupViewHolder) holder).textViewGainLossLabel.setText(context.getString(R.string.str_todays_gl));
							((CgUnrealizedGainLossGroupViewHolder) holder).textViewGainLossValue.setText(absoluteChange + " (" + absoluteChangePercentage + "%)");
							setTextViewColor(absoluteChangeInDouble, ((CgUnrealizedGainLossGroupViewHolder) holder).textViewGainLossValue);
						}
					}

					((CgUnrealizedGainLossGroupViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							FirebaseCrashlytics.getInstance().log("Inside onclickListener of " + TAG + " in onBindGroupViewHolder");
							if (groupPosition >= 0) {
								if (recyclerViewExpandableItemManager.isGroupExpanded(groupPosition)) {
									recyclerViewExpandableItemManager.collapseAll();
									isGroupExpanded = false;
								} else {
									isSwipedRight = false;
									isSwipedLeft = false;
									quickBuyClicked = false;
									quickSellClicked = false;
									isGroupExpanded = true;
									recyclerViewExpandableItemManager.collapseAll();
									recyclerViewExpandableItemManager.expandGroup(groupPosition);
									adjustScrollForGroup(CgUnrealizedGainLossAdapter.this, groupPosition);
								}
							}
						}
					});
				}
			}
		}
	}

	/**
	 * Every group returns the same fixed reaction code to the swipe manager, and every child
	 * returns 0.
	 */
	@Override
	public int onGetGroupItemSwipeReactionType(CgAbstractExpandableSwipeableGroupViewHolder holder, int groupPosition, int x, int y) {
		return 8194;
	}

	@Override
	public int onGetChildItemSwipeReactionType(CgAbstractExpandableChildViewHolder holder, int groupPosition, int childPosition, int x, int y) {
		return 0;
	}

	@Override
	public void onSwipeGroupItemStarted(CgAbstractExpandableSwipeableGroupViewHolder holder, int groupPosition) {
	}

	@Override
	public void onSetGroupItemSwipeBackground(CgAbstractExpandableSwipeableGroupViewHolder holder, int groupPosition, int type) {
	}

	@Override
	public void onSetChildItemSwipeBackground(CgAbstractExpandableChildViewHolder holder, int groupPosition, int childPosition, int type) {
	}

	/**
	 * Result 4 sets isSwipedRight, which gives the quick-sell child, and result 2 sets
	 * isSwipedLeft, which gives the quick-buy child. Either one hides the keyboard, clears the tap
	 * flags and makes this the only open group. Other results change nothing, and returning null
	 * means no after-swipe action runs.
	 */
	@Override
	public SwipeResultAction onSwipeGroupItem(CgAbstractExpandableSwipeableGroupViewHolder holder, int groupPosition, int result) {
		if (result == 4) {
			CgUtils.showLog(TAG, "Swiped right");
			CgUtils.hiddenKeyboard(context);
			isSwipedRight = true;
			isSwipedLeft = false;
			quickBuyClicked = false;
			quickSellClicked = false;
			recyclerViewExpandableItemManager.collapseAll();
			recyclerViewExpandableItemManager.expandGroup(groupPosition);
		} else if (result == 2) {
			CgUtils.showLog(TAG, "Swiped right");
			CgUtils.hiddenKeyboard(context);
			isSwipedLeft = true;
			isSwipedRight = false;
			quickBuyClicked = false;
			quickSellClicked = false;

			recyclerViewExpandableItemManager.collapseAll();
			recyclerViewExpandableItemManager.expandGroup(groupPosition);
		}
		CgUtils.showLog(TAG, "outside switch");
		return null;
	}

	@Override
	public void onSwipeChildItemStarted(CgAbstractExpandableChildViewHolder holder, int groupPosition, int childPosition) {
	}

	@Override
	public SwipeResultAction onSwipeChildItem(CgAbstractExpandableChildViewHolder holder, int groupPosition, int childPosition, int result) {
		return null;
	}

	/**
	 * Stops the current array and refreshes the list. mSnapshots must have been created by
	 * update() before this is called.
	 */
	public void cleanup() {
		CgUtils.showLog(TAG, "Cleanup Called");
		FirebaseCrashlytics.getInstance().log("Calling cleanup in " + TAG);
		mSnapshots.cleanup();
		notifyDataSetChanged();
	}

	/**
	 * Handles each event from the index array. It resolves the key, quote and portfolio at the
	 * event's index, records gain values for sorting, reports them to the listener, and then
	 * notifies the RecyclerView unless a group is open.
	 */
	@Override
	public void onChildChanged(ChangeEventType type, Object snapshot, int index, int oldIndex) {
		String key;
		CgScrip cgScrip;
		CgPortfolio cgPortfolio;
		// When the lists are empty or the index is past them, the key is empty and the scrip and
		// portfolio are null. The switch then does nothing, and only the notification below runs.
		if (dataSnapShotList != null && dataSnapShotList.size() > 0 && dataSnapShotList.size() > index && mSnapshots != null && mSnapshots.size() > 0) {
			// The key comes from the array and the quote from dataSnapShotList at the same index,
			// so both must share one order.
			key = ((DataSnapshot) mSnapshots.getSnapshot(index)).getKey();
			cgScrip = dataSnapShotList.get(index).getValue(CgScrip.class);
			// Once the map holds every expected entry, the portfolio is found by the event
			// snapshot's key. If totalScripCount is still 0 and the map is empty, the sizes also
			// match, the lookup finds nothing, and this event records no values.
			if (keyPortfolioHash.size() == totalScripCount) {
				cgPortfolio = keyPortfolioHash.get(((DataSnapshot) snapshot).getKey());
			} else {
				// Fill the portfolio map from the key snapshots until it holds every entry
				if (keyRefSnapShotList != null && keyPortfolioHash != null && keyPortfolioHash.size() != keyRefSnapShotList.size()) {
					for (int i = 0; i < keyRefSnapShotList.size(); i++) {
						keyPortfolioHash.put(keyRefSnapShotList.get(i).getKey(), keyRefSnapShotList.get(i).getValue(CgPortfolio.class));
					}
				}
				cgPortfolio = keyPortfolioHash.get(key);
			}
			// Mutual fund snapshots carry no live prices of their own, so LTP and CV are taken
			// from the key snapshot at the same index.
			if (cgScrip.DE == null) {
				if (keyRefSnapShotList != null && keyRefSnapShotList.size() > 0 && keyRefSnapShotList.size() > index) {
					cgScrip.LTP = (float) keyRefSnapShotList.get(index).getValue(CgPortfolio.class).LTP;
					cgScrip.CV = (float) keyRefSnapShotList.get(index).getValue(CgPortfolio.class).CV;
				}
			}
		} else {
			key = "";
			cgScrip = null;
			cgPortfolio = null;
		}
		switch (type) {
			case ADDED:
				// Each new key is registered with FirebaseUtils once; an empty key is skipped.
				if (!TextUtils.isEmpty(key) && !FirebaseUtils.containsKey(key)) {
					FirebaseUtils.addKey(context, key);
				}
				// Stores both gain values for sort(), then reports the one that matches the mode
				// with market value and investment. LTP and CV are copied into the stored
				// portfolio object, which the group bind reads, before the overview listener gets
				// it.
				if (cgPortfolio != null && cgScrip != null) {
					snapShotHash.put(key, dataSnapShotList.get(index));
					double unrealisedChange = CgPortfolio.getUnrealisedAbsoluteChangeInDouble(cgPortfolio.QTY, cgScrip.LTP, cgPortfolio.INV);
					stringUnRealValueHash.put(key, unrealisedChange);
					double todaysChange = CgPortfolio.getTodaysAbsoluteChangeInDouble(cgPortfolio.QTY, cgScrip.CV);
					stringTodayValueHash.put(key, todaysChange);
					double cmv = CgPortfolio.getCMVInDouble(cgPortfolio.QTY, cgScrip.LTP);
					if (isOverviewUnrealizeGainLossSelected) {
						cgOverviewGainLossListener.onGainerLosersValueChange(key, unrealisedChange, cmv, cgPortfolio.INV);
					} else {
						cgOverviewGainLossListener.onGainerLosersValueChange(key, todaysChange, cmv, cgPortfolio.INV);
					}
					cgPortfolio.LTP = cgScrip.LTP;
					cgPortfolio.CV = cgScrip.CV;
					cgOverviewGainLossListener.onOverviewValuesChange(key, cgPortfolio);
				}
				break;
			// Same bookkeeping as ADDED, without registering the key.
			case CHANGED:
				if (cgPortfolio != null && cgScrip != null) {
					snapShotHash.put(key, dataSnapShotList.get(index));
					double unrealisedChange = CgPortfolio.getUnrealisedAbsoluteChangeInDouble(cgPortfolio.QTY, cgScrip.LTP, cgPortfolio.INV);
					stringUnRealValueHash.put(key, unrealisedChange);
					double todaysChange = CgPortfolio.getTodaysAbsoluteChangeInDouble(cgPortfolio.QTY, cgScrip.CV);
					stringTodayValueHash.put(key, todaysChange);
					double cmv = CgPortfolio.getCMVInDouble(cgPortfolio.QTY, cgScrip.LTP);
					if (isOverviewUnrealizeGainLossSelected) {
						cgOverviewGainLossListener.onGainerLosersValueChange(key, unrealisedChange, cmv, cgPortfolio.INV);
					} else {
						cgOverviewGainLossListener.onGainerLosersValueChange(key, todaysChange, cmv, cgPortfolio.INV);
					}
					cgPortfolio.LTP = cgScrip.LTP;
					cgPortfolio.CV = cgScrip.CV;
					cgOverviewGainLossListener.onOverviewValuesChange(key, cgPortfolio);
				}
				break;
			default:
				break;
		}
		// Row notifications are skipped while a group is open, which keeps the open child in
		// place; the value maps above are already updated.
		if (!isGroupExpanded) {
			onChildChanged(type, index, oldIndex);
		}
	}

	/**
	 * Full refresh after a batch of changes, skipped while a group is open.
	 */
	@Override
	public void onDataChanged() {
		if (!isGroupExpanded)
			notifyDataSetChanged();
	}

	/**
	 * An ADDED event that brings the array to totalScripCount triggers a full sort, descending for
	 * gainers (104) and ascending otherwise (103); earlier additions are inserted one by one. For
	 * example, with totalScripCount 5, the fifth addition sorts all rows. Any other event type
	 * throws.
	 */
	protected void onChildChanged(ChangeEventType type, int index, int oldIndex) {
		switch (type) {
			case ADDED:
				if (totalScripCount != 0 && mSnapshots.size() == totalScripCount) {
					if (isGainers) {
						sort(104);
					} else {
						sort(103);
					}
				} else {
					notifyItemInserted(index);
				}
				break;
			case CHANGED:
				notifyItemChanged(index);
				break;
			case REMOVED:
				notifyDataSetChanged();
				break;
			case MOVED:
				notifyItemMoved(oldIndex, index);
				break;
			default:
				throw new IllegalStateException("Incomplete case statement");
		}
	}

	/**
	 * Database errors reported through this listener are ignored.
	 */
	@Override
	public void onError(Object error) {

	}

	/**
	 * Logs the cancellation cause only.
	 */
	protected void onCancelled(DatabaseError error) {
		CgUtils.showLog(TAG, error.toException().toString());
	}

	/**
	 * Points the adapter at a new key query and data reference. It shows the wait snackbar,
	 * replaces the joined array, resets all per-key state, and attaches this adapter as the
	 * array's listener last, so that events only arrive once the maps and lists are ready.
	 */
	public void update(Query keyRef, DatabaseReference dataRef) {
		this.keyRef = keyRef;
		this.dataRef = dataRef;

		// The wait snackbar is built once per adapter; later calls reuse it. A Snackbar action
		// click dismisses it, so the empty CLOSE handler just closes it.
		if (pleaseWaitSnackbar == null && context != null) {
			pleaseWaitSnackbar = Snackbar.make(((MainActivity) context).findViewById(android.R.id.content), context.getResources().getString(R.string.str_fetching_data), Snackbar.LENGTH_SHORT).setActionTextColor(Color.WHITE);
			// change snackbar background color
			View snackbarView = pleaseWaitSnackbar.getView();
			snackbarView.setBackgroundColor(context.getResources().getColor(R.color.app_green));
			pleaseWaitSnackbar.setAction("CLOSE", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		}

		// The snackbar is not shown when the stored PORTFOLIO_CLICKED_ITEM preference equals 100.
		if (pleaseWaitSnackbar != null && !pleaseWaitSnackbar.isShown() && PreferenceManager.getDefaultSharedPreferences(context).getInt("PORTFOLIO_CLICKED_ITEM", 0) != 100) {
			pleaseWaitSnackbar.show();
		}

		// The previous array is cleaned up first, so its listener stops calling back into this
		// adapter with stale data.
		if (mSnapshots != null) {
			FirebaseCrashlytics.getInstance().log("Clearing up FIArray before creating new one in " + TAG);
			mSnapshots.cleanup();
		}
		// Create the observable array from Firebase
		mSnapshots = new CgFirebaseIndexArray(
				keyRef,
				dataRef,
				new SnapshotParser<CgScrip>() {
					@Override
					public CgScrip parseSnapshot(DataSnapshot snapshot) {
						return snapshot.getValue(CgScrip.class);
					}
				});

		// Clearing the old objects also empties any list a caller got earlier from
		// getDataRefSnapshotList.
		if (dataSnapShotList == null)
			dataSnapShotList = new ArrayList<DataSnapshot>();
		else
			dataSnapShotList.clear();
		if (keyRefSnapShotList == null)
			keyRefSnapShotList = new ArrayList<DataSnapshot>();
		else
			keyRefSnapShotList.clear();

		// All key-based maps are cleared, so values from the previous query cannot enter sort() or
		// the lookups.
		if (keyPortfolioHash == null) {
			keyPortfolioHash = new HashMap<>();
		} else {
			keyPortfolioHash.clear();
		}
		if (snapShotHash == null) {
			snapShotHash = new HashMap<>();
		} else {
			snapShotHash.clear();
		}

		if (stringTodayValueHash == null) {
			stringTodayValueHash = new HashMap<>();
		} else {
			stringTodayValueHash.clear();
		}

		if (stringUnRealValueHash == null) {
			stringUnRealValueHash = new HashMap<>();
		} else {
			stringUnRealValueHash.clear();
		}

		// From here on, the adapter reads the array's own snapshot lists rather than the cleared
		// ones.
		dataSnapShotList = mSnapshots.getDataRefDataSnapshot();
		keyRefSnapShotList = mSnapshots.getKeyRefDataSnapshots();

		mSnapshots.addChangeEventListener(this);
	}

	/**
	 * Changes the direction and re-sorts immediately: gainers descending with 104, losers
	 * ascending with 103.
	 */
	public void updateGainerLooser(boolean isGainers) {
		this.isGainers = isGainers;
		if (this.isGainers) {
			sort(104);
		} else {
			sort(103);
		}
	}

	/**
	 * Must be set before all entries arrive, or the sort on the final ADDED event never fires.
	 */
	public void setTotalScripCount(int totalScripCount) {
		this.totalScripCount = totalScripCount;
	}

	/**
	 * The group count is CNT from setCount, not the size of the data list.
	 */
	@Override
	public int getGroupCount() {
		return CNT;
	}

	/**
	 * Every group has exactly one child, whose layout getChildItemViewType chooses.
	 */
	@Override
	public int getChildCount(int groupPosition) {
		return 1;
	}

	/**
	 * Ids equal positions, so after a sort an id belongs to whatever row now sits at that
	 * position.
	 */
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public int getGroupItemViewType(int groupPosition) {
		return OTHER;
	}

	@Override
	public int getChildItemViewType(int groupPosition, int childPosition) {
		// For an entry in range whose DE is null, the child is MUTUALFUND when a swipe flag is
		// set, and EXPAND otherwise. All other rows pick their type from the swipe and click flags.
		if (dataSnapShotList != null && dataSnapShotList.size() > 0 && groupPosition < dataSnapShotList.size()) {
			final CgScrip cgScrip = dataSnapShotList.get(groupPosition).getValue(CgScrip.class);
			if (cgScrip != null && cgScrip.DE == null) {
				if (!isSwipedRight && !isSwipedLeft) {
					return EXPAND;
				} else {
					return MUTUALFUND;
				}
			}
		}
		// Precedence is left swipe, then right swipe, then buy tap, then sell tap. For example,
		// with both isSwipedRight and quickBuyClicked set, the child is QUICKSELL.
		if (isSwipedLeft) {
			return QUICKBUY;
		} else if (isSwipedRight) {
			return QUICKSELL;
		} else if (quickBuyClicked) {
			return PLACEORDERBUY;
		} else if (quickSellClicked) {
			return PLACEORDERSELL;
		}
		return EXPAND;
	}

	/**
	 * Returning false keeps the manager's own touch handling from toggling groups; only the group
	 * tap listener and the swipe handler open or close them.
	 */
	@Override
	public boolean onCheckCanExpandOrCollapseGroup(CgAbstractExpandableSwipeableGroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
		return false;
	}

	/**
	 * Tracks collapse so that Firebase notifications resume.
	 */
	@Override
	public boolean onHookGroupCollapse(int groupPosition, boolean fromUser) {
		isGroupExpanded = false;
		return super.onHookGroupCollapse(groupPosition, fromUser);
	}

	/**
	 * Tracks expansion so that Firebase notifications pause while a group is open.
	 */
	@Override
	public boolean onHookGroupExpand(int groupPosition, boolean fromUser) {
		isGroupExpanded = true;
		return super.onHookGroupExpand(groupPosition, fromUser);
	}


	public Snackbar getPleaseWaitSnackbar() {
		return pleaseWaitSnackbar;
	}

	/**
	 * Sets the group count, refreshes every row and dismisses the wait snackbar.
	 */
	public void setCount(int count) {
		CNT = count;
		notifyDataSetChanged();
		if (pleaseWaitSnackbar != null)
			pleaseWaitSnackbar.dismiss();
	}

	/**
	 * Listener fields, reassigned whenever a form is bound or shown; views keep the instance they
	 * were given.
	 */
	View.OnClickListener placeOrderOptionsClickListener;
	View.OnClickListener plusMinusClickListener;

	/**
	 * Only SIDs 2, 4 and 16 trade in lots; every other SID steps quantity by one.
	 */
	private boolean doesScripHaveLotSize(CgScrip cgScrip) {
		boolean doesScripHaveLotSize = false;
		switch (cgScrip.SID) {
			case 2:
				doesScripHaveLotSize = true;
				break;
			case 4:
				doesScripHaveLotSize = true;
				break;
			case 16:
				doesScripHaveLotSize = true;
				break;
		}
		return doesScripHaveLotSize;
	}

	/**
	 * SIDs 5 to 14 get the lots label and shrink it until it fits on one line; SIDs 1 to 4, 15 and
	 * 16 get the plain quantity label. Any other SID leaves the label text unchanged.
	 */
	private void setQuantityLabel(int sID, TextView textViewQuantity) {
		switch (sID) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 15:
			case 16:
				textViewQuantity.setText(context.getResources().getString(R.string.str_quantity));
				break;
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
				textViewQuantity.setText(context.getResources().getString(R.string.str_qty_in_lots));
				viewTreeObserver = textViewQuantity.getViewTreeObserver();
				// The listener stays until the label fits, so every later layout pass that still
				// finds more than one line shrinks the text another 2 px. Example: a 14 px label
				// that wraps twice ends at 10 px.
				viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						if (textViewQuantity != null && textViewQuantity.getVisibility() == View.VISIBLE && textViewQuantity.getLineCount() > 1) {
							// Set new text size
							float newTextSize = textViewQuantity.getTextSize() - 2;
							textViewQuantity.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);
						} else if (textViewQuantity != null) {
							textViewQuantity.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						}
					}
				});
				break;
		}
	}

	/**
	 * Zero counts as a gain and uses the green color; only negative values use the loss color.
	 */
	private void setTextViewColor(double realised, TextView textViewGainLossValue) {
		if (realised >= 0) {
			textViewGainLossValue.setTextColor(context.getResources().getColor(R.color.app_green));
		} else {
			textViewGainLossValue.setTextColor(context.getResources().getColor(R.color.net_pos_real_unreal_value));
		}
	}

	/**
	 * Shows the inline order form inside the expanded child, with either the buy or the sell
	 * button according to plus. If groupPosition is past the data list, it returns before touching
	 * the views.
	 */
	private void placeOrder(final CgGainLossChildViewHolder holder, boolean plus, int groupPosition) {
		if (groupPosition >= dataSnapShotList.size()) {
			return;
		}
		final CgScrip cgScrip = dataSnapShotList.get(groupPosition).getValue(CgScrip.class);
		final boolean doesHaveLotSize = doesScripHaveLotSize(cgScrip);
		holder.layoutPlaceOrder.setVisibility(View.VISIBLE);
		holder.buttonBuyPlaceOrder.setVisibility(View.GONE);
		holder.buttonSellPlaceOrder.setVisibility(View.GONE);
		holder.switchMarketOrder.setChecked(false);
		holder.editTextPrice.setText(String.valueOf(cgScrip.LTP));
		setupInitialQuantityEditText(context, holder.editTextQuantity);
		holder.switchMarketOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Turning on market order disables the price and resets it to the scrip's current
				// LTP, re-read from the list at toggle time.
				holder.editTextPrice.setEnabled(!isChecked);
				if (isChecked) {
					holder.editTextQuantity.setImeOptions(EditorInfo.IME_ACTION_DONE);
					holder.layoutPrice.setAlpha(0.5f);
					if (dataSnapShotList != null && dataSnapShotList.size() > groupPosition) {
						if (dataSnapShotList.get(groupPosition) != null) {
							CgScrip cgScrip = dataSnapShotList.get(groupPosition).getValue(CgScrip.class);
							if (cgScrip != null) {
								holder.editTextPrice.setText(String.valueOf(cgScrip.LTP));
							}
						}
					}
				} else {
					holder.layoutPrice.setAlpha(1.0f);
				}
			}
		});

		// One listener serves plus, minus and whichever order button is visible, dispatching on
		// the clicked view's id.
		placeOrderOptionsClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
					case R.id.layout_portfolio_plus_btn:
						incrementQuantity(CgUnrealizedGainLossAdapter.this, holder.editTextQuantity, cgScrip.RL, doesHaveLotSize);
						break;
					case R.id.layout_portfolio_minus_btn:
						decrementQuantity(CgUnrealizedGainLossAdapter.this, holder.editTextQuantity, cgScrip.RL, doesHaveLotSize);
						break;
					case R.id.btn_portfolio_place_buy_order:
						placeOrderFromHolder(CgUnrealizedGainLossAdapter.this, holder, cgScrip, true);
						break;
					case R.id.btn_portfolio_place_sell_order:
						placeOrderFromHolder(CgUnrealizedGainLossAdapter.this, holder, cgScrip, false);
						break;
				}
			}
		};
		holder.layoutMinus.setOnClickListener(placeOrderOptionsClickListener);
		holder.layoutPlus.setOnClickListener(placeOrderOptionsClickListener);
		if (plus) {
			holder.buttonBuyPlaceOrder.setVisibility(View.VISIBLE);
			holder.buttonBuyPlaceOrder.setOnClickListener(placeOrderOptionsClickListener);
		} else {
			holder.buttonSellPlaceOrder.setVisibility(View.VISIBLE);
			holder.buttonSellPlaceOrder.setOnClickListener(placeOrderOptionsClickListener);
		}

	}

	/**
	 * Static wrappers called from anonymous listeners to reach the private quantity helpers.
	 */
	static void incrementQuantity(CgUnrealizedGainLossAdapter adapter, EditText editTextQuantity, int RL, boolean doesHasLotSize) {
		adapter.performAdditionOperation(editTextQuantity, RL, doesHasLotSize);
	}

	static void decrementQuantity(CgUnrealizedGainLossAdapter adapter, EditText editTextQuantity, int RL, boolean doesHasLotSize) {
		adapter.performSubtractionOperation(editTextQuantity, RL, doesHasLotSize);
	}

	/**
	 * Steps the quantity up. A lot size below 1 is treated as 1. With lots, the result rounds up
	 * to the next whole lot: for lot 50, 120 becomes 120 + (50 - 20) = 150, and 100 becomes 150.
	 * Empty text becomes one lot or 1. Text that is not an integer makes parseInt throw.
	 */
	private void performAdditionOperation(EditText quantityEditText, int lotSize, boolean doesScripHaveLotSize) {
		if (lotSize < 1) {
			lotSize = 1;
		}
		if (doesScripHaveLotSize) {
			// Scrip has lot size
			if (TextUtils.isEmpty(quantityEditText.getText().toString())) {
				// EditText empty; add one lot size
				quantityEditText.setText(String.valueOf(lotSize));
			} else {
				// EditText has quantity; add one lot size to for quantity to be multiple of lot size
				int oldQuantity = Integer.parseInt(quantityEditText.getText().toString());
				// The remainder term lifts a partial lot to the lot boundary, and an exact
				// multiple gains a full lot.
				int newQuantity = oldQuantity + (lotSize - (oldQuantity % lotSize));
				quantityEditText.setText(String.valueOf(newQuantity));
			}
		} else {
			// Scrip in segment which doesn't have lot size
			if (TextUtils.isEmpty(quantityEditText.getText().toString())) {
				// EditText empty; add one quantity
				quantityEditText.setText("1");
			} else {
				int oldQuantity = Integer.parseInt(quantityEditText.getText().toString());
				int newQuantity = oldQuantity + 1;
				quantityEditText.setText(String.valueOf(newQuantity));
			}
		}
		// Move cursor to end of EditText value
		quantityEditText.setSelection(quantityEditText.getText().length());
	}

	/**
	 * Steps the quantity down; empty text or 0 is left as it is. With lots, it drops to the
	 * previous lot boundary: for lot 50, 120 becomes 100 and 100 becomes 50. Without lots, it
	 * subtracts 1.
	 */
	private void performSubtractionOperation(EditText quantityEditText, int lotSize, boolean doesScripHaveLotSize) {
		String quantityText = quantityEditText.getText().toString();
		if (lotSize < 1) {
			lotSize = 1;
		}
		if (!TextUtils.isEmpty(quantityText) && Integer.parseInt(quantityText) != 0) {
			if (doesScripHaveLotSize) {
				// If quantity subtracted by lot size equals zero, subtract remainder to make 0 quantity
				int quantity = Integer.parseInt(quantityText);
				// A zero remainder means the quantity is already a whole number of lots, so a full
				// lot is removed instead of nothing.
				int remainder = quantity % lotSize;
				if (remainder == 0) {
					remainder = lotSize;
				}
				int newQuantity = Integer.parseInt(quantityText) - remainder;
				quantityEditText.setText(String.valueOf(newQuantity));
			} else {
				int newQuantity = Integer.parseInt(quantityText) - 1;
				quantityEditText.setText(String.valueOf(newQuantity));
			}
		}
		// Move cursor to end of EditText value
		quantityEditText.setSelection(quantityEditText.getText().length());
	}

	/**
	 * Static bridge from the inline form listener to the private placeOrderClicked overload.
	 */
	static void placeOrderFromHolder(CgUnrealizedGainLossAdapter adapter, CgGainLossChildViewHolder holder, CgScrip cgScrip, boolean isBuy) {
		adapter.placeOrderClicked(holder, cgScrip, isBuy);
	}

	/**
	 * Shown when opening transaction history fails; casts the context to MainActivity to find the
	 * content view.
	 */
	private void showNoDataSnackBar() {
		Snackbar snackbar;
		snackbar = Snackbar.make(((MainActivity) context).findViewById(android.R.id.content), context.getResources().getString(R.string.str_no_data_found), Snackbar.LENGTH_SHORT)
				.setActionTextColor(Color.WHITE);

		// change snackbar background color
		View snackbarView = snackbar.getView();
		snackbarView.setBackgroundColor(context.getResources().getColor(R.color.app_green));

		snackbar.show();
	}

	/**
	 * SIDs 11 to 14 accept 4 decimal places in the price, all others 2, and every price is capped
	 * at 10 characters.
	 */
	private InputFilter[] getInputFilter(int SID) {
		switch (SID) {
			case 11:
			case 12:
			case 13:
			case 14:
				return new InputFilter[]{new DecimalDigitsInputFilter(4), new InputFilter.LengthFilter(10)};
			default:
				return new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(10)};
		}
	}

	/**
	 * The field is cleared and focused first, and showing the keyboard is posted so it runs after
	 * the view has processed the focus request.
	 */
	void setupInitialQuantityEditText(Context context, EditText editTextQuantity) {
		editTextQuantity.requestFocus();
		editTextQuantity.setText("");
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		editTextQuantity.post(() -> imm.showSoftInput(editTextQuantity, InputMethodManager.SHOW_FORCED));
	}

	//***************************************** quick buy holder method
	void advanceOrderClicked(final String s, boolean isBuy, String deName) {
		try {
			String[] index = s.split("-");
			String segmentID = index[0];
			String token = index[1];
			Intent i = new Intent(context, OrderProcessingActivity.class);
			i.putExtra(CgUtils.SEGMENT_ID, segmentID);
			i.putExtra(CgUtils.TOKEN_NO, token);
			i.putExtra("SCRIP_NAME", deName);
			i.putExtra("from", "PORTFOLIO - OVERVIEW GAIN/LOSS");
			if (isBuy) {
				i.putExtra(CgUtils.IS_ORDER_BUY, 1);
			} else {
				i.putExtra(CgUtils.IS_ORDER_BUY, 2);
			}
			context.startActivityForResult(i, 101);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A key without a "-" part is ignored. The static navigation flag is set before the quote
	 * screen replaces the current content.
	 */
	void callGetQuote(final String s, String deName) {
		// Split the key into segment id and token number
		String[] index = s.split("-");
		if (index.length < 2) {
			return;
		}
		String segmentID = index[0];
		String token = index[1];

		// Go to GetQuote
		Bundle bundle = new Bundle();
		bundle.putString(CgUtils.SEGMENT_ID, segmentID);
		bundle.putString(CgUtils.TOKEN_NO, token);
		bundle.putString("SCRIP_NAME", deName);
		bundle.putString("from", "PORTFOLIO - OVERVIEW GAIN/LOSS");
		CgUtils.isNavigationPlaceOrderCall = true;
		GetQuoteParentFragment getQuoteParentFragment = GetQuoteParentFragment.Companion.newInstance(bundle);
		((MainActivity) context).switchContent(getQuoteParentFragment, "GetQuoteParentFragment", true);
	}

	/**
	 * Opens the alert screen for the key's segment and token; a key without "-" makes index[1]
	 * throw.
	 */
	void setAlertClicked(final String s) {
		// Split the key into segment id and token number
		String[] index = s.split("-");
		String segmentID = index[0];
		String token = index[1];

		Bundle bundle = new Bundle();
		bundle.putString(CgUtils.SEGMENT_ID, segmentID);
		bundle.putString(CgUtils.TOKEN_NO, token);
		bundle.putString("from", "PORTFOLIO - OVERVIEW GAIN/LOSS");

		Fragment fragment = new SetAlertFragmentNew();
		fragment.setArguments(bundle);
		((MainActivity) context).switchContent(fragment, TAG, true);
	}

	/**
	 * Builds the arguments for the history screen from the key's segment. EQ and MF rows send SY
	 * as the name and others send DE. MF rows send a float quantity with LTP and change at 3
	 * decimals, while others send a rounded int quantity. Any exception, such as a null portfolio
	 * or a non-numeric segment, shows the no-data snackbar instead.
	 */
	void callTransactionHistoryFragment(String string, CgPortfolio cgPortfolio) {
		try {
			Bundle data = new Bundle();
			data.putString("SCRIP ID", string);
			data.putString("DC", cgPortfolio.DC);
			if (getSegmentBySegmentId(string).equals("EQ") || getSegmentBySegmentId(string).equals("MF")) {
				data.putString("SCRIP_NAME", cgPortfolio.SY);
			} else {
				data.putString("SCRIP_NAME", cgPortfolio.DE);
			}

			data.putString("SELECTED SEGMENT", getSegmentBySegmentId(string));
			data.putString("SELECTED_YEAR", String.valueOf(cgPortfolio.YR));
			if (getSegmentBySegmentId(string).equals("MF")) {
				String ltp = CgScrip.setCurrencyFormat(cgPortfolio.LTP, 3);
				String cv = CgScrip.setCurrencyFormat(cgPortfolio.CV, 3);
				data.putFloat(CgUtils.QUANTITY, (float) cgPortfolio.QTY);
				data.putString("LTP", ltp);
				data.putString("CHANGE VALUES", cv + " (" + String.valueOf(cgPortfolio.CP) + "%)");
			} else {
				data.putInt(CgUtils.QUANTITY, Math.round((float) cgPortfolio.QTY));
				data.putString("DE", cgPortfolio.DE);
			}
			data.putString(CgUtils.ISIN, cgPortfolio.ISIN);
			Fragment fragment = new CgTransactionHistoryFragment();
			fragment.setArguments(data);
			((MainActivity) context).switchContent(fragment, TAG, true);
		} catch (Exception e) {
			showNoDataSnackBar();
		}
	}

	/**
	 * Maps the numeric segment before "-" to a code. For example, "11-500" gives "CU", 0 gives an
	 * empty string, and any unlisted id such as 20 gives "MF". A non-numeric segment makes
	 * parseInt throw.
	 */
	private String getSegmentBySegmentId(String icode) {
		String segmentName = "";
		int id = Integer.parseInt(icode.split("-")[0]);
		switch (id) {
			case 0:
				segmentName = "";
				break;
			case 1:
			case 3:
			case 15:
				segmentName = "EQ";
				break;
			case 2:
			case 4:
			case 16:
				segmentName = "DE";
				break;
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
				segmentName = "CO";
				break;
			case 11:
			case 12:
			case 13:
			case 14:
				segmentName = "CU";
				break;
			default:
				segmentName = "MF";
		}
		return segmentName;
	}

	//***************************************** quick buy holder method END

	//***************************************** place order holder method

	private void placeOrderClicked(CgGainLossChildViewHolder gainLossHolder, CgScrip s, boolean isBuy) {
		CgUtils.hiddenKeyboard(context);
		final int segID = s.SID;
		// Tick size is PT divided by DL; for example, PT 5 and DL 100 give a tick of 0.05 that the
		// price must be a multiple of.
		float tickPrice = ((float) s.PT / (float) s.DL);
		String lotSize = String.valueOf(s.RL);
		CgUtils.showLog(TAG, "cgScrip.SID " + s.SID + " tickPrice" + tickPrice + " lotSize" + lotSize + "cgScrip.PT" + s.PT + " cgScrip.DL" + s.DL);

		String quantity = gainLossHolder.editTextQuantity.getText().toString().trim();
		String price = gainLossHolder.editTextPrice.getText().toString().trim();

		if (quantity.isEmpty()) {
			CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_empty));
		} else if (Integer.parseInt(quantity) == 0) {
			CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_zero));
		} else if (price.isEmpty() && !(gainLossHolder.switchMarketOrder.isChecked())) {
			CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_price));
		} else if (price.trim().contentEquals(".")) {
			CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_valid_price));
		} else if ((segID == 2 || segID == 4 || segID == 16) && !CgUtils.isQuantityMultiple(lotSize, quantity)) {
			CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_quantity_multiple_of_lot) + " which is " + lotSize);
		} else if (CgUtils.validatePriceUptoDecimal(price) && !(gainLossHolder.switchMarketOrder.isChecked())) {
			CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_zero));
		} else if (!(gainLossHolder.switchMarketOrder.isChecked()) && !CgUtils.isQuantityMultiple(String.valueOf(tickPrice), price)) {
			CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_multiple) + " which is " + tickPrice);
		} else {
			recyclerViewExpandableItemManager.collapseAll();
			quantity = gainLossHolder.editTextQuantity.getText().toString().trim();
			price = gainLossHolder.editTextPrice.getText().toString().trim();
			boolean isMarketOrder = gainLossHolder.switchMarketOrder.isChecked();
			int BS = isBuy ? 1 : 2;
			CgOrder cgOrder = new CgOrder();
			cgOrder.SID = s.SID;
			cgOrder.TN = s.TN;
			cgOrder.QTY = Integer.parseInt(quantity);
			// Market orders send price 0 with OT 2, and limit orders send the typed price with OT
			// 1.
			cgOrder.OP = isMarketOrder ? 0 : Float.valueOf(price);
			cgOrder.OT = isMarketOrder ? 2 : 1;
			cgOrder.BS = BS;
			cgOrder.RT = 1;
			Intent i = new Intent(context, OrderProcessingActivity.class);
			i.putExtra("CG_ORD_PARCELABLE", cgOrder);
			i.putExtra(CgUtils.ORDER_PLACE_ORDER, 5);
			i.putExtra("from", "PORTFOLIO - OVERVIEW GAIN/LOSS");
			context.startActivityForResult(i, 101);
		}
	}

	/**
	 * Validates the quick buy or sell form and starts the order screen. Unlike the other overload,
	 * it collapses the groups before validating, and takes SID and token from the key parts rather
	 * than from the scrip. For a mutual fund scrip built with SID 17, the key's segment is what is
	 * sent.
	 */
	void placeOrderClicked(CgAbstractExpandableChildViewHolder holder, String[] segIdAndToken, CgScrip s) {
		if (recyclerViewExpandableItemManager != null) {
			recyclerViewExpandableItemManager.collapseAll();
		}
		String segID = segIdAndToken[0];
		String token = segIdAndToken[1];
		CgUtils.hiddenKeyboard(context);
		final int segmentId = s.SID;
		float tickPrice = ((float) s.PT / (float) s.DL);
		String lotSize = String.valueOf(s.RL);
		CgUtils.showLog(TAG, "cgScrip.SID " + s.SID + " tickPrice" + tickPrice + " lotSize" + lotSize + "cgScrip.PT" + s.PT + " cgScrip.DL" + s.DL);
		if (holder instanceof CgPlaceOrderBuyChildViewHolder) {
			String quantity = ((CgPlaceOrderBuyChildViewHolder) holder).editTextQuantity.getText().toString().trim();
			String price = ((CgPlaceOrderBuyChildViewHolder) holder).editTextPrice.getText().toString().trim();

			if (quantity.isEmpty()) {
				CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_empty));
			} else if (Integer.parseInt(quantity) == 0) {
				CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_zero));
			} else if (price.isEmpty() && !(((CgPlaceOrderBuyChildViewHolder) holder).marketOrderSwitch.isChecked())) {
				CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_price));
			} else if (price.trim().contentEquals(".")) {
				CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_valid_price));
			} else if ((segmentId == 2 || segmentId == 4 || segmentId == 16) && !CgUtils.isQuantityMultiple(lotSize, quantity)) {
				CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_quantity_multiple_of_lot) + " which is " + lotSize);
			} else if (CgUtils.validatePriceUptoDecimal(price) && !(((CgPlaceOrderBuyChildViewHolder) holder).marketOrderSwitch.isChecked())) {
				CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_zero));
			} else if (!(((CgPlaceOrderBuyChildViewHolder) holder).marketOrderSwitch.isChecked()) && !CgUtils.isQuantityMultiple(String.valueOf(tickPrice), price)) {
				CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_multiple) + " which is " + tickPrice);
			} else {
				quantity = ((CgPlaceOrderBuyChildViewHolder) holder).editTextQuantity.getText().toString().trim();
				price = ((CgPlaceOrderBuyChildViewHolder) holder).editTextPrice.getText().toString().trim();
				boolean isMarketOrder = ((CgPlaceOrderBuyChildViewHolder) holder).marketOrderSwitch.isChecked();
				int BS = 1;
				CgOrder cgOrder = new CgOrder();
				// The key strings must be numeric, or parseInt throws here.
				cgOrder.SID = Integer.parseInt(segID);
				cgOrder.TN = Integer.parseInt(token);
				cgOrder.QTY = Integer.parseInt(quantity);
				cgOrder.OP = isMarketOrder ? 0 : Float.valueOf(price);
				cgOrder.OT = isMarketOrder ? 2 : 1;
				cgOrder.BS = BS;
				cgOrder.RT = 1;
				Intent i = new Intent(context, OrderProcessingActivity.class);
				i.putExtra("CG_ORD_PARCELABLE", cgOrder);
				i.putExtra(CgUtils.ORDER_PLACE_ORDER, 5);
				i.putExtra("SCRIP_NAME", s.DE);
				i.putExtra("from", "PORTFOLIO - OVERVIEW GAIN/LOSS");
				context.startActivityForResult(i, 101);
			}
		} else if (holder instanceof CgPlaceOrderSellChildViewHolder) {
			String quantity = ((CgPlaceOrderSellChildViewHolder) holder).editTextQuantity.getText().toString().trim();
			String price = ((CgPlaceOrderSellChildViewHolder) holder).editTextPrice.getText().toString().trim();

			if (quantity.isEmpty()) {
				CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_empty));
			} else if (Integer.parseInt(quantity) == 0) {
				CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_zero));
			} else if ((segmentId == 2 || segmentId == 4 || segmentId == 16) && !CgUtils.isQuantityMultiple(lotSize, quantity)) {
				CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_quantity_multiple_of_lot) + " which is " + lotSize);
			} else if (price.isEmpty() && !(((CgPlaceOrderSellChildViewHolder) holder).switchMarketOrder.isChecked())) {
				CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_price));
			} else if (price.trim().contentEquals(".")) {
				CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_valid_price));
			} else if (CgUtils.validatePriceUptoDecimal(price) && !(((CgPlaceOrderSellChildViewHolder) holder).switchMarketOrder.isChecked())) {
				CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_zero));
			} else if (!(((CgPlaceOrderSellChildViewHolder) holder).switchMarketOrder.isChecked()) && !CgUtils.isQuantityMultiple(String.valueOf(tickPrice), price)) {
				CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_multiple) + " which is " + tickPrice);
			} else {
				quantity = ((CgPlaceOrderSellChildViewHolder) holder).editTextQuantity.getText().toString().trim();
				price = ((CgPlaceOrderSellChildViewHolder) holder).editTextPrice.getText().toString().trim();
				boolean isMarketOrder = ((CgPlaceOrderSellChildViewHolder) holder).switchMarketOrder.isChecked();
				// BS is fixed to 2 on this branch, just as it is fixed to 1 on the buy branch.
				int BS = 2;
				CgOrder cgOrder = new CgOrder();
				cgOrder.SID = Integer.parseInt(segID);
				cgOrder.TN = Integer.parseInt(token);
				cgOrder.QTY = Integer.parseInt(quantity);
				cgOrder.OP = isMarketOrder ? 0 : Float.valueOf(price);
				cgOrder.OT = isMarketOrder ? 2 : 1;
				cgOrder.BS = BS;
				cgOrder.RT = 1;
				Intent i = new Intent(context, OrderProcessingActivity.class);
				i.putExtra("CG_ORD_PARCELABLE", cgOrder);
				i.putExtra("SCRIP_NAME", s.DE);
				i.putExtra(CgUtils.ORDER_PLACE_ORDER, 5);
				i.putExtra("from", "PORTFOLIO - OVERVIEW GAIN/LOSS");
				context.startActivityForResult(i, 101);
			}

		}

	}

	//***************************************** place order holder method END

	public List<DataSnapshot> getDataRefSnapshotList() {
		// Returns the adapter's live list, not a copy, so sort() and update() change what the
		// caller sees.
		return dataSnapShotList;
	}

	/**
	 * Reorders rows by the gain values of the current mode: 104 or 108 sort descending, 103 or 107
	 * ascending, and any other code does nothing. For example, with values A = 50, B = -20 and C =
	 * 10, descending gives A, C, B and ascending gives B, C, A.
	 */
	public void sort(int sortingOrder) {
		if (dataSnapShotList != null) {
			List<DataSnapshot> tempData = new ArrayList<>();
			switch (sortingOrder) {
				case 104:
				case 108: {
					if (stringUnRealValueHash != null || stringTodayValueHash != null) {
						if (isOverviewUnrealizeGainLossSelected) {
							keyValueSet = stringUnRealValueHash.entrySet();
						} else {
							keyValueSet = stringTodayValueHash.entrySet();
						}
						listStringFloat = new ArrayList<>(keyValueSet);
						// Sorts copies of the map entries, so the value maps themselves stay
						// unchanged.
						Collections.sort(listStringFloat, CgPortfolio.doubleComparatorDescending);

						int i = 0;
						for (Map.Entry<String, Double> entry : listStringFloat) {
							// Check if this dataSnapshot contains this key
							if (snapShotHash.containsKey(entry.getKey())) {
								tempData.add(i, snapShotHash.get(entry.getKey()));
								i++;
							}
						}
						// The list is replaced only when at least one row was placed, so an empty
						// map leaves the current order unchanged. The array receives the same list
						// so its indexes match the rows.
						if (tempData.size() > 0) {
							dataSnapShotList.clear();
							dataSnapShotList.addAll(tempData);
							mSnapshots.setSortedSnapshots(dataSnapShotList);
							notifyDataSetChanged();
						}
					}
					break;
				}
				case 103:
				case 107: {
					if (stringUnRealValueHash != null || stringTodayValueHash != null) {
						if (isOverviewUnrealizeGainLossSelected) {
							keyValueSet = stringUnRealValueHash.entrySet();
						} else {
							keyValueSet = stringTodayValueHash.entrySet();
						}
						listStringFloat = new ArrayList<>(keyValueSet);
						// Same rebuild as the descending case, with the smallest value first.
						Collections.sort(listStringFloat, CgPortfolio.doubleComparatorAscending);

						int i = 0;
						for (Map.Entry<String, Double> entry : listStringFloat) {
							// Check if this dataSnapshot contains this key
							if (snapShotHash.containsKey(entry.getKey())) {

								tempData.add(i, snapShotHash.get(entry.getKey()));
								i++;
							}
						}
						if (tempData.size() > 0) {
							dataSnapShotList.clear();
							dataSnapShotList.addAll(tempData);
							mSnapshots.setSortedSnapshots(dataSnapShotList);
							notifyDataSetChanged();
						}
					}
					break;
				}
			}
		}
	}
}
