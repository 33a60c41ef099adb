/*
 * Shows a bottom-sheet dialog where the user picks one of ten holdings sort orders, laid out as
 * up/down toggle pairs. The current choice is read from default shared preferences under
 * "holdingsSortId" and preselected. The checked-change callback keeps at most one toggle on. On OK
 * the chosen id is committed back to that key, passed to the parent HoldingFragment, and a
 * snackbar is shown. Preferences and the editor are set up in onCreate. onViewCreated then finds
 * the toggles, applies the stored choice and only afterwards attaches the listeners.
 */
package air.com.religare.iPhone.mvvm.presentation.ui

import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.FbSortingHoldingsBinding
import air.com.religare.iPhone.mvvm.presentation.ui.holdinglist.HoldingFragment
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.websocket.adapter.HoldingItemAdapter
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ToggleButton
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The fragment is its own OnCheckedChangeListener and registers itself on all ten toggles, so one
 * callback handles every sort button.
 */
class HoldingSortingBottomSheet : BottomSheetDialogFragment(),
    CompoundButton.OnCheckedChangeListener {
    companion object {
        /**
         * Takes no arguments because the dialog gets its starting state from shared preferences
         * rather than from fragment arguments.
         */
        fun newInstance(): HoldingSortingBottomSheet {
            return HoldingSortingBottomSheet()
        }
    }

    /**
     * These stay null until onViewCreated runs initializeDialogControls; the !! reads in
     * anythingChecked and the OK handler rely on that having happened first.
     */
    var tglBtnAlphabeticalUp: ToggleButton? = null
    var tglBtnAlphabeticalDown: ToggleButton? = null
    var tglBtnAbsoluteChangeUp: ToggleButton? = null
    var tglBtnAbsoluteChangeDown: ToggleButton? = null
    var tglBtnPercChangeUp: ToggleButton? = null
    var tglBtnPercChangeDown: ToggleButton? = null
    var tglBtnCMVBasedUp: ToggleButton? = null
    var tglBtnCMVBasedDown: ToggleButton? = null
    var tglBtnLTPBasedUp: ToggleButton? = null
    var tglBtnLTPBasedDown: ToggleButton? = null

    /**
     * Holds a value only between onCreateView and onDestroyView; the button listeners reach the
     * views through it with ?. calls.
     */
    private var binding: FbSortingHoldingsBinding? = null

    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Created once in onCreate and reused for every OK tap, so each save goes through the same
     * editor instance.
     */
    private lateinit var editor: SharedPreferences.Editor

    /**
     * Returns false only when all ten toggles are off. That happens when the user taps the
     * preselected toggle again, because onCheckedChanged turns nothing back on after an uncheck.
     */
    private fun anythingChecked(): Boolean {
        if (!tglBtnAlphabeticalUp!!.isChecked &&
            !tglBtnAlphabeticalDown!!.isChecked &&
            !tglBtnAbsoluteChangeUp!!.isChecked &&
            !tglBtnAbsoluteChangeDown!!.isChecked &&
            !tglBtnPercChangeUp!!.isChecked &&
            !tglBtnPercChangeDown!!.isChecked &&
            !tglBtnCMVBasedUp!!.isChecked &&
            !tglBtnCMVBasedDown!!.isChecked &&
            !tglBtnLTPBasedUp!!.isChecked &&
            !tglBtnLTPBasedDown!!.isChecked
        ) {
            return false
        }
        return true
    }

    /**
     * Looks views up by id on the root view instead of through binding. Each cast throws if an id
     * is missing from the layout or is not a ToggleButton.
     */
    private fun initializeDialogControls(v: View) {
        tglBtnAlphabeticalUp = v.findViewById<View>(R.id.toggle_btn_alphabetical_up) as ToggleButton
        tglBtnAlphabeticalDown = v.findViewById<View>(R.id.toggle_btn_alphabetical_down) as ToggleButton
        tglBtnAbsoluteChangeUp = v.findViewById<View>(R.id.toggle_btn_absolute_change_up) as ToggleButton
        tglBtnAbsoluteChangeDown = v.findViewById<View>(R.id.toggle_btn_absolute_change_down) as ToggleButton
        tglBtnPercChangeUp = v.findViewById<View>(R.id.toggle_btn_perc_change_up) as ToggleButton
        tglBtnPercChangeDown = v.findViewById<View>(R.id.toggle_btn_perc_change_down) as ToggleButton
        tglBtnCMVBasedUp = v.findViewById<View>(R.id.toggle_btn_cmv_based_up) as ToggleButton
        tglBtnCMVBasedDown = v.findViewById<View>(R.id.toggle_btn_cmv_based_down) as ToggleButton
        tglBtnLTPBasedUp = v.findViewById<View>(R.id.toggle_btn_ltp_based_up) as ToggleButton
        tglBtnLTPBasedDown = v.findViewById<View>(R.id.toggle_btn_ltp_based_down) as ToggleButton
    }

    /**
     * Clears every toggle and then turns on the one whose constant equals the stored id. With no
     * stored key it falls back to alphabetical ascending; an id matching none of the ten constants
     * leaves all toggles off. Listeners are not attached yet, so these calls do not trigger
     * onCheckedChanged.
     */
    private fun setInitialToggleSelection() {
        val sortId = sharedPreferences.getInt("holdingsSortId", HoldingItemAdapter.ALPHABETICAL_ASCENDING)
        tglBtnAlphabeticalUp?.isChecked = false
        tglBtnAlphabeticalDown?.isChecked = false
        tglBtnAbsoluteChangeUp?.isChecked = false
        tglBtnAbsoluteChangeDown?.isChecked = false
        tglBtnPercChangeUp?.isChecked = false
        tglBtnPercChangeDown?.isChecked = false
        tglBtnCMVBasedUp?.isChecked = false
        tglBtnCMVBasedDown?.isChecked = false
        tglBtnLTPBasedUp?.isChecked = false
        tglBtnLTPBasedDown?.isChecked = false

        if (sortId == HoldingItemAdapter.ALPHABETICAL_ASCENDING) {
            tglBtnAlphabeticalUp?.isChecked = true
        }
        if (sortId == HoldingItemAdapter.ALPHABETICAL_DESCENDING) {
            tglBtnAlphabeticalDown?.isChecked = true
        }
        if (sortId == HoldingItemAdapter.ABSOLUTE_CHANGE_ASCENDING) {
            tglBtnAbsoluteChangeUp?.isChecked = true
        }
        if (sortId == HoldingItemAdapter.ABSOLUTE_CHANGE_DESCENDING) {
            tglBtnAbsoluteChangeDown?.isChecked = true
        }
        if (sortId == HoldingItemAdapter.PERCENTAGE_CHANGE_ASCENDING) {
            tglBtnPercChangeUp?.isChecked = true
        }
        if (sortId == HoldingItemAdapter.PERCENTAGE_CHANGE_DESCENDING) {
            tglBtnPercChangeDown?.isChecked = true
        }
        if (sortId == HoldingItemAdapter.CMV_CHANGE_ASCENDING) {
            tglBtnCMVBasedUp?.isChecked = true
        }
        if (sortId == HoldingItemAdapter.CMV_CHANGE_DESCENDING) {
            tglBtnCMVBasedDown?.isChecked = true
        }
        if (sortId == HoldingItemAdapter.LTP_CHANGE_ASCENDING) {
            tglBtnLTPBasedUp?.isChecked = true
        }
        if (sortId == HoldingItemAdapter.LTP_CHANGE_DESCENDING) {
            tglBtnLTPBasedDown?.isChecked = true
        }
    }

    private fun setOnCheckedChangeListenerToToggleButtons() {
        tglBtnAlphabeticalUp?.setOnCheckedChangeListener(this)
        tglBtnAlphabeticalDown?.setOnCheckedChangeListener(this)
        tglBtnAbsoluteChangeUp?.setOnCheckedChangeListener(this)
        tglBtnAbsoluteChangeDown?.setOnCheckedChangeListener(this)
        tglBtnPercChangeUp?.setOnCheckedChangeListener(this)
        tglBtnPercChangeDown?.setOnCheckedChangeListener(this)
        tglBtnCMVBasedUp?.setOnCheckedChangeListener(this)
        tglBtnCMVBasedDown?.setOnCheckedChangeListener(this)
        tglBtnLTPBasedUp?.setOnCheckedChangeListener(this)
        tglBtnLTPBasedDown?.setOnCheckedChangeListener(this)
    }

    // Keeps a single sort option selected at a time
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        // Only a check does anything; an uncheck falls through. When setChecked(false) turns
        // another toggle off, it re-enters this method with isChecked false, so the calls do not
        // loop. For example, turning on LTP up while alphabetical up is on switches alphabetical
        // up off, and the eight toggles already off send no callback.
        if (isChecked) {
            if (compoundButton.id != R.id.toggle_btn_alphabetical_up) {
                tglBtnAlphabeticalUp?.setChecked(false)
            }
            if (compoundButton.id != R.id.toggle_btn_alphabetical_down) {
                tglBtnAlphabeticalDown?.setChecked(false)
            }
            if (compoundButton.id != R.id.toggle_btn_absolute_change_up) {
                tglBtnAbsoluteChangeUp?.setChecked(false)
            }
            if (compoundButton.id != R.id.toggle_btn_absolute_change_down) {
                tglBtnAbsoluteChangeDown?.setChecked(false)
            }
            if (compoundButton.id != R.id.toggle_btn_perc_change_up) {
                tglBtnPercChangeUp?.setChecked(false)
            }
            if (compoundButton.id != R.id.toggle_btn_perc_change_down) {
                tglBtnPercChangeDown?.setChecked(false)
            }
            if (compoundButton.id != R.id.toggle_btn_ltp_based_up) {
                tglBtnLTPBasedUp?.setChecked(false)
            }
            if (compoundButton.id != R.id.toggle_btn_ltp_based_down) {
                tglBtnLTPBasedDown?.setChecked(false)
            }
            if (compoundButton.id != R.id.toggle_btn_cmv_based_up) {
                tglBtnCMVBasedUp?.setChecked(false)
            }
            if (compoundButton.id != R.id.toggle_btn_cmv_based_down) {
                tglBtnCMVBasedDown?.setChecked(false)
            }
        }
    }

    /**
     * setStyle has to run here, before the dialog is built, for the bottom-sheet theme to apply.
     * requireContext is valid because the fragment is attached by onCreate.
     */
    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        val pref = PreferenceManager.getDefaultSharedPreferences(requireContext())
        sharedPreferences = pref
        editor = sharedPreferences.edit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false; the dialog window adds the returned root view itself.
        binding = FbSortingHoldingsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing binding turns later binding?. calls into no-ops. The toggle fields are not
        // cleared here.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cancel dismisses without touching preferences or the parent.
        binding?.btnHoldingSortCancel?.setOnClickListener {
            dismiss()
        }

        binding?.btnHoldingSortOk?.setOnClickListener {
            // With nothing checked, the save is skipped but the dialog still dismisses below, so
            // the stored sort stays as it was.
            if (anythingChecked()) {
                // This default is always overwritten, since anythingChecked guarantees one branch
                // matches. If more than one toggle were on, the earliest branch in this chain
                // would win.
                var selectedSortId = HoldingItemAdapter.ALPHABETICAL_ASCENDING
                if (tglBtnAlphabeticalUp!!.isChecked) {
                    selectedSortId = HoldingItemAdapter.ALPHABETICAL_ASCENDING
                } else if (tglBtnAlphabeticalDown!!.isChecked) {
                    selectedSortId = HoldingItemAdapter.ALPHABETICAL_DESCENDING
                } else if (tglBtnAbsoluteChangeUp!!.isChecked) {
                    selectedSortId = HoldingItemAdapter.ABSOLUTE_CHANGE_ASCENDING
                } else if (tglBtnAbsoluteChangeDown!!.isChecked) {
                    selectedSortId = HoldingItemAdapter.ABSOLUTE_CHANGE_DESCENDING
                } else if (tglBtnPercChangeUp!!.isChecked) {
                    selectedSortId = HoldingItemAdapter.PERCENTAGE_CHANGE_ASCENDING
                } else if (tglBtnPercChangeDown!!.isChecked) {
                    selectedSortId = HoldingItemAdapter.PERCENTAGE_CHANGE_DESCENDING
                } else if (tglBtnCMVBasedUp!!.isChecked) {
                    selectedSortId = HoldingItemAdapter.CMV_CHANGE_ASCENDING
                } else if (tglBtnCMVBasedDown!!.isChecked) {
                    selectedSortId = HoldingItemAdapter.CMV_CHANGE_DESCENDING
                } else if (tglBtnLTPBasedUp!!.isChecked) {
                    selectedSortId = HoldingItemAdapter.LTP_CHANGE_ASCENDING
                } else if (tglBtnLTPBasedDown!!.isChecked) {
                    selectedSortId = HoldingItemAdapter.LTP_CHANGE_DESCENDING
                }
                // commit writes synchronously, so the new id is stored before the parent fragment
                // is told about it.
                editor.putInt("holdingsSortId", selectedSortId)
                editor.commit()

                // The as? cast gives null when the dialog is not hosted by a HoldingFragment; the
                // preference is still saved but no list is re-sorted.
                val holdingFragment = parentFragment as? HoldingFragment
                holdingFragment?.upDateSelectedHoldingSort(selectedSortId)

                // Shown whenever a sort was saved, whether or not a parent was found to apply it.
                CgUtils.showSnackBarNormal(context, "Sorting done successfully")
            }
            // Runs on both paths, so OK always closes the sheet.
            dismiss()
        }

        // Order matters: the toggles must be found before they are preset, and they are preset
        // before listeners attach so the preset does not run the exclusion callback.
        initializeDialogControls(view)
        setInitialToggleSelection()
        setOnCheckedChangeListenerToToggleButtons()
    }
}
