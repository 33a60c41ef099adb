/*
 * Shows a search bar that stays hidden until display() and passes the query to an
 * onSearchListener. The flag searchViewVisible ties its parts together: typed changes are reported
 * only while the flag is set, the back key is taken only while it is set, and display() and hide()
 * do nothing when the flag already has the value they would give it. When a listener is set,
 * closing goes through the listener's onCancelSearch; without one, the view calls hide() itself.
 * getSearchViewLayoutParams supplies the window placement used when the bar is added over an
 * activity.
 */
package air.com.religare.iPhone.widgets;

import air.com.religare.iPhone.databinding.ToolbarSearchviewBinding;
import air.com.religare.iPhone.interfaces.onSearchListener;
import air.com.religare.iPhone.interfaces.onSimpleSearchActionsListener;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

/**
 * A search bar laid over the toolbar (added to the window by its screen). Each change of the
 * text is passed on as a search; the back arrow or the back key closes it, the clear icon empties
 * it. It starts hidden.
 */
public class MaterialSearchView extends FrameLayout {

    private final ToolbarSearchviewBinding binding;
    private onSearchListener searchListener;
    private onSimpleSearchActionsListener searchResultsListener;
    /**
     * True between display() and hide(). The View's visibility is set at the same time, but the
     * listeners and the back key go by this flag, not by the visibility.
     */
    private boolean searchViewVisible;

    public MaterialSearchView(Context context) {
        super(context);
        // With attachToParent true, the layout's views are added straight into this FrameLayout.
        binding = ToolbarSearchviewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while there is text, so every emptying of the
                // field, whether by clear, display or hide, also hides the icon.
                binding.clearSearch.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // While the bar is hidden, changes are not searched. hide() clears the flag before
                // emptying the text, so its own single empty search is the only one the listener
                // gets.
                if (searchListener != null && searchViewVisible) {
                    searchListener.onSearch(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.editTextSearch.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard's search or done key sends the whole text again, even though each
            // change already did, and hides the keyboard; returning true stops the key's default
            // action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard();
                if (searchListener != null) {
                    searchListener.onSearch(binding.editTextSearch.getText().toString());
                }
                return true;
            }
            return false;
        });
        binding.editTextSearch.setOnKeyListener((v, keyCode, event) -> {
            // Only the key's release is taken, so one press does not close the bar twice; while
            // the bar is hidden the key is not consumed here.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && searchViewVisible) {
                if (searchListener != null) {
                    // With a listener set, the view does not hide itself; it stays shown unless
                    // the listener hides it.
                    searchListener.onCancelSearch();
                } else {
                    hide();
                }
                return true;
            }
            return false;
        });
        binding.imageSearchBack.setOnClickListener(v -> {
            if (searchListener != null) {
                searchListener.onCancelSearch();
            } else {
                hide();
            }
        });
        // Emptying the text fires onTextChanged, which hides the icon and, while the bar is shown,
        // searches with the empty query.
        binding.clearSearch.setOnClickListener(v -> binding.editTextSearch.setText(""));
        binding.clearSearch.setVisibility(View.GONE);
        setVisibility(View.GONE);
    }

    /**
     * Window placement for the bar: full width, at the top, over the toolbar, taking focus so the
     * keyboard can type into it.
     */
    public static WindowManager.LayoutParams getSearchViewLayoutParams(Activity activity) {
        // FLAG_NOT_TOUCH_MODAL lets touches outside the bar reach the windows behind it.
        // TYPE_APPLICATION_PANEL places the bar above the activity's window, which is why it needs
        // that window's token.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP;
        // The token is read at this moment, so it is non-null only if the activity's decor view is
        // already attached; a null activity leaves the token unset.
        if (activity != null) {
            params.token = activity.getWindow().getDecorView().getWindowToken();
        }
        return params;
    }

    public void setOnSearchListener(onSearchListener listener) {
        searchListener = listener;
    }

    public void setSearchResultsListener(onSimpleSearchActionsListener listener) {
        searchResultsListener = listener;
    }

    public void setHintText(String hint) {
        binding.editTextSearch.setHint(hint);
    }

    public boolean isSearchViewVisible() {
        return searchViewVisible;
    }

    /**
     * Shows the bar with an empty query and opens the keyboard on it.
     */
    public void display() {
        // A second display() while the bar is shown neither clears the query nor calls
        // searchViewOpened again.
        if (searchViewVisible) {
            return;
        }
        // The flag is set before the text is emptied, so onTextChanged already treats the bar as
        // shown.
        searchViewVisible = true;
        binding.editTextSearch.setText("");
        setVisibility(View.VISIBLE);
        // Focus is requested before showSoftInput, because the keyboard is shown for the focused
        // field.
        binding.editTextSearch.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(binding.editTextSearch, InputMethodManager.SHOW_IMPLICIT);
        }
        if (searchListener != null) {
            searchListener.searchViewOpened();
        }
    }

    /**
     * Hides the bar and the keyboard, and clears the query (which shows the full list again).
     */
    public void hide() {
        if (!searchViewVisible) {
            return;
        }
        // The flag is cleared before the text is emptied, so onTextChanged stays quiet and the
        // single empty search below is the only one the listener gets.
        searchViewVisible = false;
        hideKeyboard();
        binding.editTextSearch.setText("");
        setVisibility(View.GONE);
        if (searchListener != null) {
            searchListener.onSearch("");
            searchListener.searchViewClosed();
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the edit field's window token, which is null while the bar is not attached to a
            // window.
            imm.hideSoftInputFromWindow(binding.editTextSearch.getWindowToken(), 0);
        }
    }
}
