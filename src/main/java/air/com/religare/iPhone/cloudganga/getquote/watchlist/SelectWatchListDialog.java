/*
 * Shows a bottom-anchored dialog that puts one scrip key into an existing watchlist or into a
 * newly created one. newInstance packs the watchlists, scrip key and scrip name into arguments,
 * onCreate reads them with the user identity, and onCreateView builds the ORD-sorted list and the
 * click handlers. Picking a list reads its Firebase node to reject duplicates. Guest or dormant
 * users then write straight to Firebase, while others send a Volley request whose success
 * refetches every watchlist, decodes it off the main thread and overwrites the user's Firebase
 * node. CgUtils.watchlistOprEnum carries whether a list or a scrip was added through to the final
 * snackbar.
 */
package air.com.religare.iPhone.cloudganga.getquote.watchlist;

import air.com.religare.iPhone.EventTracking;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.codec.CgDecoder;
import air.com.religare.iPhone.cloudganga.decodeUtils.DecodeWatchlistResponse;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.cloudganga.watchlist.myWatchlist.CgMyWatchlist;
import air.com.religare.iPhone.cloudganga.watchlist.myWatchlist.CgScripWatchlist;
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.WatchlistOprEnum;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/*
 * This dialog is used to create a new watchlist or add stock to already existing watchlists.
 */
public class SelectWatchListDialog extends DialogFragment implements Response.ErrorListener, Response.Listener<String>,
  DecodeWatchlistResponse.DecodeWatchlistTaskComplete {

  public static final String TAG = "SelectWatchListDialog";
  /**
   * Watchlists passed in through the arguments; onCreateView sorts them in place and calls isEmpty
   * on them without a null check, so newInstance must have been used to supply them.
   */
  List<CgMyWatchlist> cgMyWatchlistAll;
  ListView lvWatchList;
  private EditText editWatchListName;
  private TextView tvNoWatchlist;
  private Button btnCreateWatchList;
  private Button btnAddWatchlist;
  private ImageView ivCloseAddWAtchlist;
  private ImageView ivClosePopUp;
  private RelativeLayout rlSelectWatchlist;
  private RelativeLayout rlAddWatchlist;
  String scripName;
  /**
   * Expected as "segmentId-token", for example "1-22", which addScripToWatchList splits into
   * segment 1 and token 22.
   */
  String scripKeyToSave = "";
  SelectWatchListItemAdapter watchListItemAdapter;
  private TextView tvError;
  private TextView etError;
  /**
   * True when no watchlists exist or once the create flow runs; it decides whether ADD_WATCHLIST
   * or ADD_SCRIPT_WATCHLIST is reported after a successful request.
   */
  private boolean isNewWatchList = false;
  /**
   * Set when the GUEST_USER preference is non-empty; together with isDormantClient it routes
   * writes to Firebase instead of the Volley requests.
   */
  boolean isGuestLogin = false;
  String userId;
  SharedPreferences sharedPreferences;
  ProgressDialog progressDialog;
  /**
   * Stays empty when there are no watchlists, so any non-blank name then passes the duplicate
   * check.
   */
  ArrayList<String> watchListNamesOnly = new ArrayList<>();
  boolean isDormantClient;

  /**
   * The cast needs the caller to pass an ArrayList; any other List type throws ClassCastException
   * here.
   */
  public static SelectWatchListDialog newInstance(List<CgMyWatchlist> cgMyWatchlists, String scripKeyToSave, String scripName) {
    SelectWatchListDialog selectWatchListFragment = new SelectWatchListDialog();
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("watchlistNames", (ArrayList<? extends Parcelable>) cgMyWatchlists);
    bundle.putString("scripKey", scripKeyToSave);
    bundle.putString("scripName", scripName);
    selectWatchListFragment.setArguments(bundle);
    return selectWatchListFragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
    String guestUser = sharedPreferences.getString("GUEST_USER", "");
    isGuestLogin = !TextUtils.isEmpty(guestUser);
    //check account is dormant or active
    isDormantClient = CgConstants.Dormant.equalsIgnoreCase(CgConstants.CMC_ACCOUNT_CSTATUS);
    if (isGuestLogin) {
      //guest user id is the part before "##"
      userId = guestUser.split("##")[0];
    } else {
      // A missing "uname" yields an empty id, which later becomes a Firebase child key in
      // checkIfScripAlreadyAdded.
      userId = sharedPreferences.getString("uname", "");
    }

    //Setting arguments
    if (getArguments() != null) {
      // Without arguments these fields keep their defaults: null list and name, and an empty scrip
      // key.
      cgMyWatchlistAll = getArguments().getParcelableArrayList("watchlistNames");
      scripKeyToSave = getArguments().getString("scripKey");
      scripName = getArguments().getString("scripName");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_select_watchlist, null);
    rlSelectWatchlist = view.findViewById(R.id.rl_select_watchlist);
    rlAddWatchlist = view.findViewById(R.id.rl_add_watchlist);
    editWatchListName = view.findViewById(R.id.ed_tx_watchlist_search);
    lvWatchList = view.findViewById(R.id.lvWatchList);
    ivClosePopUp = view.findViewById(R.id.iv_close);
    ivCloseAddWAtchlist = view.findViewById(R.id.iv_close_add);
    tvNoWatchlist = view.findViewById(R.id.tv_no_watchlist);
    btnCreateWatchList = view.findViewById(R.id.btn_create);
    btnAddWatchlist = view.findViewById(R.id.btn_add_name);
    tvError = view.findViewById(R.id.tvError);
    etError = view.findViewById(R.id.etError);

    // With no watchlists no adapter is set, so only the create panel can do anything.
    if (cgMyWatchlistAll.isEmpty()) {
      lvWatchList.setVisibility(View.INVISIBLE);
      tvNoWatchlist.setVisibility(View.VISIBLE);
      isNewWatchList = true;
    } else {
      isNewWatchList = false;
      lvWatchList.setVisibility(View.VISIBLE);
      tvNoWatchlist.setVisibility(View.GONE);
      if (getActivity() != null) {
        //sorting the list by watchlist order
        cgMyWatchlistAll.sort(Comparator.comparingInt(cgMyWatchlist -> cgMyWatchlist.ORD));

        // The callback gets the row index, which matches cgMyWatchlistAll because the adapter
        // holds the same sorted list. A list with CNT 19 goes on to the duplicate check; CNT 20
        // only shows the limit error, matching the "/20" cap the adapter displays.
        watchListItemAdapter = new SelectWatchListItemAdapter(getActivity(), R.layout.item_select_watchlist, cgMyWatchlistAll, position -> {
          CgMyWatchlist selectedWatchlist = cgMyWatchlistAll.get(position);

          if (selectedWatchlist.CNT < 20) {
            //user can add scrip.
            tvError.setVisibility(View.GONE);
            //check if scrip is present or not.
            checkIfScripAlreadyAdded(selectedWatchlist);
          } else {
            if (getActivity() != null) {
              tvError.setVisibility(View.VISIBLE);
              tvError.setText(getActivity().getResources().getString(R.string.str_cannot_add_watchlist));
            }
          }

        });
        lvWatchList.setAdapter(watchListItemAdapter);
      }
      for (CgMyWatchlist cgMyWatchlist : cgMyWatchlistAll) {
        // Names are kept as stored. isValidWatchListName compares the trimmed input against
        // them ignoring case.
        watchListNamesOnly.add(cgMyWatchlist.W_N);
      }
    }

    // Only swaps panels; no request is made until the add button passes validation.
    btnCreateWatchList.setOnClickListener(view1 -> {
      //Make Layout of Create Watchlist visible.
      rlSelectWatchlist.setVisibility(View.GONE);
      rlAddWatchlist.setVisibility(View.VISIBLE);
    });

    // On failed validation isValidWatchListName has already shown the error text, so nothing else
    // happens.
    btnAddWatchlist.setOnClickListener(view12 -> {
      if (isValidWatchListName(editWatchListName)) {
        callCreateNewWatchList();
      } else {
        //validation failed
        return;
      }

    });
    ivClosePopUp.setOnClickListener(view13 -> {
      dismissAllowingStateLoss();
    });
    // Returns to the selection panel without dismissing the dialog or clearing the typed name.
    ivCloseAddWAtchlist.setOnClickListener(view14 -> {
      rlSelectWatchlist.setVisibility(View.VISIBLE);
      rlAddWatchlist.setVisibility(View.GONE);
    });

    // Built after the views and made non-cancelable; it is shown in checkIfScripAlreadyAdded and
    // addScripToWatchList and closed by dismissDialogActions, onErrorResponse, onCancelled, the
    // duplicate case or onDestroy.
    progressDialog = new ProgressDialog(getActivity());
    progressDialog.setMessage(getString(R.string.stringPleasewait));
    progressDialog.setCancelable(false);


    return view;
  }

  /*
   * This method is used to check if stock is already present in the watchlist
   * if not then call addScripToWatchlist()
   */
  private void checkIfScripAlreadyAdded(CgMyWatchlist cgMyWatchlist) {
    if (progressDialog != null) {
      //setProgress
      progressDialog.show();

    }
    // The node path is CG-WATCHLIST/USER/userId/watchlist name, the same user node that
    // onDecodeWatchlistTaskComplete overwrites.
    DatabaseReference mWatchlistFirebaseReference = FirebaseUtils.getWatchlistDatabase(getActivity()).getReference();
    // Reads the watchlist node once. Its child keys are the scrip keys already saved. A node that
    // is absent or holds no map is treated as a watchlist with no scrips.
    mWatchlistFirebaseReference.child("CG-WATCHLIST").child("USER").child(userId).child(cgMyWatchlist.W_N).orderByChild("ORD").addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        Object o = dataSnapshot.getValue();
        // Only a map value counts as saved scrips; its keys are copied so they can be compared and
        // sent on.
        if (dataSnapshot.exists() && o != null && o instanceof HashMap) {

          HashMap hashMap = (HashMap) o;
          Set keySet = hashMap.keySet();
          ArrayList<String> scripKeyList = new ArrayList<>(keySet);

          // On a duplicate the dialog stays open with the watchlist name in the error, so the user
          // can pick another list.
          if (scripKeyList.contains(scripKeyToSave)) {
            //scrip already present
            if (progressDialog != null) {
              progressDialog.cancel();
            }
            if (getActivity() != null) {
              tvError.setVisibility(View.VISIBLE);
              tvError.setText(getActivity().getResources().getString(R.string.str_already_exist, cgMyWatchlist.W_N));
            }
          } else {
            tvError.setVisibility(View.GONE);
            addScripToWatchList(scripKeyList, cgMyWatchlist);
          }
        } else {
          tvError.setVisibility(View.GONE);
          // A new or empty list passes zero existing keys, so the new scrip is the only entry
          // sent.
          addScripToWatchList(new ArrayList<>(), cgMyWatchlist);
        }


      }

      @Override
      public void onCancelled(@NonNull DatabaseError databaseError) {
        // A failed read closes the progress dialog and reports a connection failure; the dialog
        // itself stays open.
        if (progressDialog != null && progressDialog.isShowing()) {
          progressDialog.dismiss();
        }
        if (getActivity() != null) {
          CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.stringServerConnFailure));
        }
      }
    });
  }

  /**
   * scripKeyList holds the keys already saved in the chosen list. Guest and dormant users get a
   * direct Firebase write with the upper-cased name and the current key count, and the dialog
   * closes at once. Others get a request carrying every existing key plus the new one, and closing
   * waits for onDecodeWatchlistTaskComplete.
   */
  private void addScripToWatchList(ArrayList<String> scripKeyList, CgMyWatchlist cgMyWatchlist) {


    if (isGuestLogin || isDormantClient) {
      CgDecoder.saveStockToExistingWatchlistInFirebase(getActivity(), cgMyWatchlist.W_N.toUpperCase(), scripKeyList.size(), scripKeyToSave, userId);
      //Dismiss dialog and show snackBar
      dismissDialogActions();
      CgUtils.showSnackBar(getActivity(), getString(R.string.script_added_successfully));

    } else {
      List<CgScripWatchlist> cgScripWatchlistList = new ArrayList<>();

      for (String scripKey : scripKeyList) {
        CgScripWatchlist cgScripWatchlist = new CgScripWatchlist(scripKey);
        cgScripWatchlistList.add(cgScripWatchlist);
      }
      CgScripWatchlist cgScripWatchlist = new CgScripWatchlist();
      // A key without "-" or with non-numeric parts throws here, before any request is queued.
      String[] scripSegmentToken = scripKeyToSave.split("-");
      cgScripWatchlist.segmentId = Integer.parseInt(scripSegmentToken[0]);
      cgScripWatchlist.token = Integer.parseInt(scripSegmentToken[1]);

      cgScripWatchlistList.add(cgScripWatchlist);

      if (progressDialog != null && getActivity() != null && !getActivity().isFinishing()) {
        //setProgress
        progressDialog.show();
      }

      // Set before queuing so the operation type is already stored; onResponse sets it again from
      // the same flag.
      if (isNewWatchList) {
        CgUtils.watchlistOprEnum = WatchlistOprEnum.ADD_WATCHLIST;
      } else {
        CgUtils.watchlistOprEnum = WatchlistOprEnum.ADD_SCRIPT_WATCHLIST;
      }
      // Passes 2 when the chosen list is the default one and 0 otherwise; this dialog handles both
      // the success and the error callback.
      VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(CgWebRequestGenerator.getAddScripToWatchlistRequest(sharedPreferences.getString("sessionId", ""),
        sharedPreferences.getString("userCode", ""), userId, String.valueOf(cgMyWatchlist.W_ID), cgMyWatchlist.W_N,
        cgMyWatchlist.IS_D ? 2 : 0, cgScripWatchlistList, this, this));
      // The tracking event is sent when the request is queued, not when it succeeds.
      EventTracking.INSTANCE.sendAddToWatchlistClick("GET QUOTE", scripName, String.valueOf(cgScripWatchlist.segmentId),
          String.valueOf(cgScripWatchlist.token));
    }
  }

  /*
   * This method is used to validate the newWatchlist name before making API call.
   */
  private boolean isValidWatchListName(EditText editTextWatchListName) {

    // Both checks use the trimmed text and the duplicate check ignores case, so " tech " is
    // rejected when "TECH" already exists.
    if (getActivity() != null && TextUtils.isEmpty(editTextWatchListName.getText().toString().trim())) {
      etError.setVisibility(View.VISIBLE);
      etError.setText(getActivity().getResources().getString(R.string.enter_watchlist_name));
      return false;
    } else if (getActivity() != null && watchListNamesOnly != null && watchListNamesOnly.stream().anyMatch(name -> name != null && name.equalsIgnoreCase(editWatchListName.getText().toString().trim()))) {
      etError.setVisibility(View.VISIBLE);
      etError.setText(getActivity().getResources().getString(R.string.watchlist_name_present));
      return false;
    } else {
      etError.setVisibility(View.GONE);
      return true;
    }
  }

  /*
   * This method is used to call API to create new watchlist.
   */
  private void callCreateNewWatchList() {
    // Set so the success path reports a new watchlist rather than an added scrip.
    isNewWatchList = true;
    String watchListName = editWatchListName.getText().toString().trim();
    if (isGuestLogin || isDormantClient) {//Guest
      // The Firebase path stores the name upper-cased and closes the dialog without waiting for
      // the write.
      CgDecoder.createNewWatchlistAndPushToFirebase(getActivity(), watchListName.toUpperCase(), scripKeyToSave, userId, cgMyWatchlistAll);

      //Dismiss dialog and show snackBar
      dismissDialogActions();
      CgUtils.showSnackBar(getActivity(), getString(R.string.watchlist_added_successfully));
    } else {
      // The request sends the trimmed name as typed, not upper-cased, with segment and token as
      // the two strings around the first "-".
      VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(CgWebRequestGenerator.getAddWatchlistRequest(sharedPreferences.getString("sessionId", ""),
        sharedPreferences.getString("userCode", ""), userId, watchListName, scripKeyToSave.split("-")[0],
        scripKeyToSave.split("-")[1], this, this));
    }

  }

  @Override
  public void onStart() {
    super.onStart();
    if (getDialog() != null) {
      Window window = getDialog().getWindow();
      if (window != null) {
        // Full-width, content-height window pinned to the bottom, with a transparent background so
        // the layout's own shape shows.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      }


    }


  }


  @Override
  public void onResponse(String response) {
    // Any body containing "-100", including one with "64=-100", is treated as an expired session
    // and sends the user to login.
    if (response.equalsIgnoreCase("Session expired") || response.trim().contains("64=-100") || response.trim().contains("-100")) {
      //switch to login
      CgUtils.switchToLoginIfSessionExpires(getActivity());
    } else {//response is success

      if (isNewWatchList) {
        CgUtils.watchlistOprEnum = WatchlistOprEnum.ADD_WATCHLIST;
      } else {
        CgUtils.watchlistOprEnum = WatchlistOprEnum.ADD_SCRIPT_WATCHLIST;
      }
      // Success refetches the full watchlist set; a fetch error goes to onErrorResponse, and the
      // TAG argument tags the request in the queue.
      VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(CgWebRequestGenerator.getWatchlistRequest(userId,
        sharedPreferences.getString("groupId", ""), sharedPreferences.getString("userCode", ""),
        sharedPreferences.getString("sessionId", ""), sharedPreferences.getString("access_token", ""), new Response.Listener() {
          @Override
          public void onResponse(Object response) {
            CgUtils.showLog(TAG, "calling decodeWatchlistResponse now" + response.toString());
            // Decoding runs on an executor and reports back through onDecodeWatchlistTaskComplete.
            new DecodeWatchlistResponse(getActivity(), userId, SelectWatchListDialog.this).executeOnExecutor(CgUtils.getExecutorType(), new String[]{response.toString()});

          }
        }, this), TAG);
    }
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    // Closes a still-showing progress dialog so it isn't left attached to the activity's window
    // after the fragment is destroyed.
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }

  }

  /**
   * Shared closing step for every success path: stop the spinner, hide the keyboard, then dismiss.
   * dismissAllowingStateLoss lets this run even after the activity state is saved.
   */
  private void dismissDialogActions() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.cancel();
    }

    CgUtils.hiddenKeyboard(getActivity(), btnAddWatchlist);
    dismissAllowingStateLoss();
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    // Handles errors from both the add or create request and the refetch; the dialog stays open so
    // the user can retry.
    CgUtils.showLog(TAG, "VolleyError " + error.toString());
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
    if (getActivity() != null) {
      CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.stringServerConnFailure));
    }
  }

  @Override
  public void onDecodeWatchlistTaskComplete(Object output_result) {
    // Decoding finishes asynchronously, so the fragment may be detached by then; it then returns
    // with nothing done.
    if (getActivity() == null) {
      return;
    }

    dismissDialogActions();

    // A blank, session-expired or connection-failure result closes the dialog with no snackbar and
    // no Firebase write.
    if (output_result.equals(CgConstants.BLANK_RESPONSE) || output_result.equals(CgConstants.SESSION_EXPIRED) || output_result.equals(CgConstants.SERVER_CONNECTION_FAILURE)) {
      /** no op. **/
    } else {

      if (getActivity() == null) {
        return;
      }

      if (CgUtils.watchlistOprEnum == WatchlistOprEnum.ADD_WATCHLIST) {
        CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.watchlist_added_successfully));
      } else if (CgUtils.watchlistOprEnum == WatchlistOprEnum.ADD_SCRIPT_WATCHLIST) {
        CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.script_added_successfully));
      }
      // The decoded result replaces the whole user node, but only for a non-empty id without
      // invalid key characters, so a bad id never becomes a path.
      if (userId != null && !FirebaseUtils.hasInvalidKeyChars(userId) && !TextUtils.isEmpty(userId)) {
        FirebaseUtils.getWatchlistDatabase(getActivity()).getReference().child("CG-WATCHLIST").child("USER").child(userId).setValue(output_result);
      }
    }
  }


}
