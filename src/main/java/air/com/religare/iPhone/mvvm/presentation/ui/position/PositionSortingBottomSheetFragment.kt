/*
 * Shows a bottom sheet where the user picks one net-position sort order from ten toggle buttons,
 * each tied to an integer id kept in default shared preferences under "netPositionSortId".
 * onCreate sets the dialog style and opens the preferences. onCreateView inflates the binding.
 * onViewCreated wires Cancel and OK, looks up the toggles, checks the one matching the saved id,
 * and only then attaches the change listener. OK stores the checked id, passes it to the parent
 * when that is a PositionsFragment, and dismisses the sheet; with nothing checked it shows a
 * prompt instead and still dismisses.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.position

import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.FbSortingNetPositionBinding
import air.com.religare.iPhone.utils.CgUtils
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ToggleButton
import androidx.compose.runtime.internal.StabilityInferred
import androidx.preference.PreferenceManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

@StabilityInferred(parameters = 0)
class PositionSortingBottomSheetFragment : BottomSheetDialogFragment(),
    CompoundButton.OnCheckedChangeListener {

    /**
     * Both are lateinit and assigned in onCreate, so reading them earlier throws. The single
     * editor is reused for every OK click.
     */
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor

    /**
     * The toggles stay null until initializeDialogControls runs in onViewCreated. Every access
     * uses null-safe calls, so a missing view is skipped rather than crashing.
     */
    private var tglBtnAlphabeticalUp: ToggleButton? = null
    private var tglBtnAlphabeticalDown: ToggleButton? = null
    private var tglBtnAbsoluteChangeUp: ToggleButton? = null
    private var tglBtnAbsoluteChangeDown: ToggleButton? = null
    private var tglBtnPercChangeUp: ToggleButton? = null
    private var tglBtnPercChangeDown: ToggleButton? = null
    private var tglBtnRealUnrealUp: ToggleButton? = null
    private var tglBtnRealUnrealDown: ToggleButton? = null
    private var tglBtnLTPBasedUp: ToggleButton? = null
    private var tglBtnLTPBasedDown: ToggleButton? = null

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FbSortingNetPositionBinding? = null


    /**
     * Elvis binds tighter than `||`, so each term reads as `(toggle?.isChecked ?: false)`, and a
     * null toggle counts as unchecked.
     */
    private fun anythingChecked(): Boolean {

        return tglBtnAlphabeticalUp?.isChecked ?: false ||
                tglBtnAlphabeticalDown?.isChecked ?: false ||
                tglBtnAbsoluteChangeUp?.isChecked ?: false ||
                tglBtnAbsoluteChangeDown?.isChecked ?: false ||
                tglBtnPercChangeUp?.isChecked ?: false ||
                tglBtnPercChangeDown?.isChecked ?: false ||
                tglBtnRealUnrealUp?.isChecked ?: false ||
                tglBtnRealUnrealDown?.isChecked ?: false ||
                tglBtnLTPBasedUp?.isChecked ?: false ||
                tglBtnLTPBasedDown?.isChecked ?: false

    }


    private fun initializeDialogControls(v: View) {
        tglBtnAlphabeticalUp = v.findViewById(R.id.toggle_btn_alphabetical_up)
        tglBtnAlphabeticalDown = v.findViewById(R.id.toggle_btn_alphabetical_down)
        tglBtnAbsoluteChangeUp = v.findViewById(R.id.toggle_btn_absolute_change_up)
        tglBtnAbsoluteChangeDown = v.findViewById(R.id.toggle_btn_absolute_change_down)
        tglBtnPercChangeUp = v.findViewById(R.id.toggle_btn_perc_change_up)
        tglBtnPercChangeDown = v.findViewById(R.id.toggle_btn_perc_change_down)
        tglBtnRealUnrealUp = v.findViewById(R.id.toggle_btn_real_unreal_up)
        tglBtnRealUnrealDown = v.findViewById(R.id.toggle_btn_real_unreal_down)
        tglBtnLTPBasedUp = v.findViewById(R.id.toggle_btn_ltp_based_up)
        tglBtnLTPBasedDown = v.findViewById(R.id.toggle_btn_ltp_based_down)
    }

    private fun setInitialToggleSelection() {
        // With no saved value this returns 101, so alphabetical up is checked by default. An id
        // matching none of the ten leaves every toggle unchecked.
        val sortingId: Int = sharedPreferences.getInt("netPositionSortId", 101)

        tglBtnAlphabeticalUp?.isChecked = sortingId == 101
        tglBtnAlphabeticalDown?.isChecked = sortingId == 102
        tglBtnAbsoluteChangeUp?.isChecked = sortingId == 103
        tglBtnAbsoluteChangeDown?.isChecked = sortingId == 104
        tglBtnPercChangeUp?.isChecked = sortingId == 105
        tglBtnPercChangeDown?.isChecked = sortingId == 106
        tglBtnRealUnrealUp?.isChecked = sortingId == 111
        tglBtnRealUnrealDown?.isChecked = sortingId == 112
        tglBtnLTPBasedUp?.isChecked = sortingId == 107
        tglBtnLTPBasedDown?.isChecked = sortingId == 108
    }

    /**
     * This runs after setInitialToggleSelection, so restoring the saved state does not fire
     * onCheckedChanged.
     */
    private fun setOnCheckedChangeListenerToToggleButtons() {
        tglBtnAlphabeticalUp?.setOnCheckedChangeListener(this)
        tglBtnAlphabeticalDown?.setOnCheckedChangeListener(this)
        tglBtnAbsoluteChangeUp?.setOnCheckedChangeListener(this)
        tglBtnAbsoluteChangeDown?.setOnCheckedChangeListener(this)
        tglBtnPercChangeUp?.setOnCheckedChangeListener(this)
        tglBtnPercChangeDown?.setOnCheckedChangeListener(this)
        tglBtnRealUnrealUp?.setOnCheckedChangeListener(this)
        tglBtnRealUnrealDown?.setOnCheckedChangeListener(this)
        tglBtnLTPBasedUp?.setOnCheckedChangeListener(this)
        tglBtnLTPBasedDown?.setOnCheckedChangeListener(this)
    }


    // Keeps the toggles mutually exclusive: checking one clears all the others
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        // Uncheck events are ignored, so the user can clear the only checked toggle and leave
        // nothing selected, which the OK handler then reports. Each `isChecked = false` below
        // re-enters this method with false and returns at once. For example, checking
        // percent-change down while alphabetical up is on clears alphabetical up, and that nested
        // call does nothing.
        if (isChecked) {
            if (compoundButton.id != R.id.toggle_btn_alphabetical_up) {
                tglBtnAlphabeticalUp?.isChecked = false
            }
            if (compoundButton.id != R.id.toggle_btn_alphabetical_down) {
                tglBtnAlphabeticalDown?.isChecked = false
            }
            if (compoundButton.id != R.id.toggle_btn_absolute_change_up) {
                tglBtnAbsoluteChangeUp?.isChecked = false
            }
            if (compoundButton.id != R.id.toggle_btn_absolute_change_down) {
                tglBtnAbsoluteChangeDown?.isChecked = false
            }
            if (compoundButton.id != R.id.toggle_btn_perc_change_up) {
                tglBtnPercChangeUp?.isChecked = false
            }
            if (compoundButton.id != R.id.toggle_btn_perc_change_down) {
                tglBtnPercChangeDown?.isChecked = false
            }
            if (compoundButton.id != R.id.toggle_btn_ltp_based_up) {
                tglBtnLTPBasedUp?.isChecked = false
            }
            if (compoundButton.id != R.id.toggle_btn_ltp_based_down) {
                tglBtnLTPBasedDown?.isChecked = false
            }
            if (compoundButton.id != R.id.toggle_btn_real_unreal_up) {
                tglBtnRealUnrealUp?.isChecked = false
            }
            if (compoundButton.id != R.id.toggle_btn_real_unreal_down) {
                tglBtnRealUnrealDown?.isChecked = false
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must be called before the dialog is created, which is why it happens in
        // onCreate.
        setStyle(
            STYLE_NORMAL,
            R.style.AppBottomSheetDialogTheme
        )
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        editor = sharedPreferences.edit()
    }



    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // onCreateView has already set the binding by now, so these safe calls do find the
        // buttons.
        binding?.btnSortCancel?.setOnClickListener { dismiss() }



        binding?.btnSortOk?.setOnClickListener {
            // If nothing is checked, the else branch shows the dialog and nothing is written to
            // preferences.
            if (anythingChecked()) {
                var selectedSortId: Int

                // Exclusivity leaves at most one toggle checked, so this order only matters if
                // several are checked at once; in that case the first match in this list wins. The
                // ids mirror the mapping in setInitialToggleSelection.
                if (tglBtnAlphabeticalUp?.isChecked == true) selectedSortId = 101
                else if (tglBtnAlphabeticalDown?.isChecked == true) selectedSortId = 102
                else if (tglBtnAbsoluteChangeUp?.isChecked == true) selectedSortId = 103
                else if (tglBtnAbsoluteChangeDown?.isChecked == true) selectedSortId = 104
                else if (tglBtnPercChangeUp?.isChecked == true) selectedSortId = 105
                else if (tglBtnPercChangeDown?.isChecked == true) selectedSortId = 106
                else if (tglBtnRealUnrealUp?.isChecked == true) selectedSortId = 111
                else if (tglBtnRealUnrealDown?.isChecked == true) selectedSortId = 112
                else if (tglBtnLTPBasedUp?.isChecked == true) selectedSortId = 107
                else if (tglBtnLTPBasedDown?.isChecked == true) selectedSortId = 108
                else selectedSortId = 101

                // apply updates the in-memory preferences immediately and writes to disk in the
                // background.
                editor.putInt("netPositionSortId", selectedSortId).apply()

                (parentFragment as? PositionsFragment)?.updateSelectedSorting(selectedSortId)
                CgUtils.showSnackBarNormal(context, "Sorting done successfully")
            } else CgUtils.showDialog(activity, "Please select any one option")
            // Runs on both branches, so the sheet closes even after the "select any one option"
            // dialog is shown.
            dismiss()
        }

        // The OK handler reads the toggle fields only when clicked, so assigning them after
        // setting that listener is fine.
        initializeDialogControls(v)
        setInitialToggleSelection()
        setOnCheckedChangeListenerToToggleButtons()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view tree through it.
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment framework adds the returned root itself.
        binding = FbSortingNetPositionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    companion object {
        /**
         * No arguments are passed; the sheet reads its initial state from preferences.
         */
        fun newInstance(): PositionSortingBottomSheetFragment {
            return PositionSortingBottomSheetFragment()
        }
    }
}
