/*
 * Wraps the views of the fragment_other_reports layout in one object, so callers get typed
 * references instead of looking each view up by id. Either inflate overload creates the view tree,
 * optionally adds it to a parent, and passes the root to bind. bind looks up each required view
 * below the root in a fixed order and stops at the first one not found. If every lookup succeeds,
 * the private constructor stores them all in final fields; otherwise bind throws, naming the id
 * that was missing. Instances hold no other state, and every field refers to the same single
 * inflated tree.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Implements ViewBinding, so getRoot gives the view to return from a fragment or to use as a
 * content view. Instances come only from bind, because the constructor is private. Each field is
 * final and set once, so a binding always points at the tree it was built from. To bind a new
 * tree, call bind or inflate again.
 */
public final class FragmentOtherReportsBinding implements ViewBinding {
    /**
     * The private root. getRoot exposes it, and it is the same object as the public content field,
     * since bind builds both from the one rootView argument.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below holds the view that bind found for the matching R.id, under the same
     * name written in camel case. They are never null on a built binding, because bind throws
     * before calling the constructor if any lookup returns null. The field's declared type is the
     * type the view must have. A view of an incompatible class fails inside bind with a
     * ClassCastException, not later in the caller.
     */
    @NonNull
    public final TextView ClosingRateDateEquity;

    @NonNull
    public final TextView ClosingRateDateMF;

    @NonNull
    public final ChipGroup cgLedgerType;

    /**
     * A Chip. bind looks it up on its own, so code can use it without searching cgLedgerType's
     * children.
     */
    @NonNull
    public final Chip combined;

    @NonNull
    public final LinearLayout container;

    /**
     * Unlike the other public fields, this one is not looked up by id. bind sets it by casting the
     * root itself, so it always equals getRoot() and is never checked for null.
     */
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView dematAc;

    @NonNull
    public final LinearLayout dematSummary;

    @NonNull
    public final TextView dpid;

    /**
     * Declared as a plain Button. Callers get only Button and TextView methods through this
     * reference.
     */
    @NonNull
    public final Button fabAdd;

    @NonNull
    public final LinearLayout groupDerivativeTotal;

    @NonNull
    public final LinearLayout groupLedgerTotal;

    @NonNull
    public final TextView holdingDate;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final LinearLayout layoutDematRowData;

    @NonNull
    public final LinearLayout layoutToDate;

    @NonNull
    public final LinearLayout linearLayout12;

    /**
     * Typed as RelativeLayout, whatever its name suggests. Code that casts it to LinearLayout
     * would fail at run time.
     */
    @NonNull
    public final RelativeLayout llDetailedLedgerReport;

    @NonNull
    public final LinearLayout llNetPremium;

    @NonNull
    public final LinearLayout llNetTotal;

    @NonNull
    public final LinearLayout llPremiumPaid;

    @NonNull
    public final LinearLayout llPremiumTotal;

    @NonNull
    public final LinearLayout llTotalCredit;

    @NonNull
    public final LinearLayout llTotalDebit;

    @NonNull
    public final TextView poaDdpi;

    @NonNull
    public final ProgressBar progressBarOtherReport;

    /**
     * Typed as ConstraintLayout. Layout params for its children must be ConstraintLayout params.
     */
    @NonNull
    public final ConstraintLayout rlvSummary;

    @NonNull
    public final LinearLayout rrFromDate;

    /**
     * One of two RecyclerViews in this binding, with rvProfitNloss. Each needs its own adapter and
     * layout manager, set by the caller, before it shows rows.
     */
    @NonNull
    public final RecyclerView rvDematHolding;

    @NonNull
    public final RecyclerView rvProfitNloss;

    /**
     * Despite the name, this and spinnerToDate are TextViews, so callers set their text directly
     * rather than giving them an adapter.
     */
    @NonNull
    public final TextView spinnerFromDate;

    @NonNull
    public final TextView spinnerToDate;

    @NonNull
    public final TextView textNoDataOtherReport;

    @NonNull
    public final TextView textView22;

    @NonNull
    public final TextView tvExchangeYear;

    @NonNull
    public final TextView tvFromDate;

    @NonNull
    public final TextView tvLongGl;

    @NonNull
    public final TextView tvLongGlVal;

    @NonNull
    public final TextView tvNetPremium;

    @NonNull
    public final TextView tvNetTotal;

    @NonNull
    public final TextView tvOgl;

    @NonNull
    public final TextView tvPremiumPaid;

    @NonNull
    public final TextView tvPremiumRec;

    @NonNull
    public final TextView tvReportType;

    @NonNull
    public final TextView tvSegmentname;

    @NonNull
    public final TextView tvShortGl;

    @NonNull
    public final TextView tvShortGlVal;

    @NonNull
    public final TextView tvSpeculative;

    @NonNull
    public final TextView tvSpeculativeVal;

    @NonNull
    public final TextView tvTotalCredit;

    @NonNull
    public final TextView tvTotalDebit;

    @NonNull
    public final TextView tvTotalGainLoss;

    @NonNull
    public final TextView tvTransVal;

    @NonNull
    public final TextView tvTransaction;

    @NonNull
    public final TextView txtClosingRateDateEquity;

    @NonNull
    public final TextView txtClosingRateDateMF;

    @NonNull
    public final TextView txtDematAc;

    @NonNull
    public final TextView txtDpId;

    @NonNull
    public final TextView txtHoldingDate;

    @NonNull
    public final TextView txtPoaDdpi;

    @NonNull
    public final TextView txtSummaryDpcode;

    /**
     * Takes every view in the same order as the fields. The only call is in bind, and it matches
     * by position alone. Many neighbouring parameters share the TextView type, so swapping two
     * arguments there would still compile but would bind the wrong views. Keep the list and the
     * call in step when adding or removing a view.
     */
    private FragmentOtherReportsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView ClosingRateDateEquity, @NonNull TextView ClosingRateDateMF,
            @NonNull ChipGroup cgLedgerType, @NonNull Chip combined,
            @NonNull LinearLayout container, @NonNull LinearLayout content,
            @NonNull TextView dematAc, @NonNull LinearLayout dematSummary,
            @NonNull TextView dpid, @NonNull Button fabAdd,
            @NonNull LinearLayout groupDerivativeTotal, @NonNull LinearLayout groupLedgerTotal,
            @NonNull TextView holdingDate, @NonNull ImageView ivFilter,
            @NonNull LinearLayout layoutDematRowData, @NonNull LinearLayout layoutToDate,
            @NonNull LinearLayout linearLayout12, @NonNull RelativeLayout llDetailedLedgerReport,
            @NonNull LinearLayout llNetPremium, @NonNull LinearLayout llNetTotal,
            @NonNull LinearLayout llPremiumPaid, @NonNull LinearLayout llPremiumTotal,
            @NonNull LinearLayout llTotalCredit, @NonNull LinearLayout llTotalDebit,
            @NonNull TextView poaDdpi, @NonNull ProgressBar progressBarOtherReport,
            @NonNull ConstraintLayout rlvSummary, @NonNull LinearLayout rrFromDate,
            @NonNull RecyclerView rvDematHolding, @NonNull RecyclerView rvProfitNloss,
            @NonNull TextView spinnerFromDate, @NonNull TextView spinnerToDate,
            @NonNull TextView textNoDataOtherReport, @NonNull TextView textView22,
            @NonNull TextView tvExchangeYear, @NonNull TextView tvFromDate,
            @NonNull TextView tvLongGl, @NonNull TextView tvLongGlVal,
            @NonNull TextView tvNetPremium, @NonNull TextView tvNetTotal,
            @NonNull TextView tvOgl, @NonNull TextView tvPremiumPaid,
            @NonNull TextView tvPremiumRec, @NonNull TextView tvReportType,
            @NonNull TextView tvSegmentname, @NonNull TextView tvShortGl,
            @NonNull TextView tvShortGlVal, @NonNull TextView tvSpeculative,
            @NonNull TextView tvSpeculativeVal, @NonNull TextView tvTotalCredit,
            @NonNull TextView tvTotalDebit, @NonNull TextView tvTotalGainLoss,
            @NonNull TextView tvTransVal, @NonNull TextView tvTransaction,
            @NonNull TextView txtClosingRateDateEquity, @NonNull TextView txtClosingRateDateMF,
            @NonNull TextView txtDematAc, @NonNull TextView txtDpId,
            @NonNull TextView txtHoldingDate, @NonNull TextView txtPoaDdpi,
            @NonNull TextView txtSummaryDpcode) {
        // Plain assignments with no checks. Non-null values are guaranteed only because bind
        // returns early on any missing view before it gets here.
        this.rootView = rootView;
        this.ClosingRateDateEquity = ClosingRateDateEquity;
        this.ClosingRateDateMF = ClosingRateDateMF;
        this.cgLedgerType = cgLedgerType;
        this.combined = combined;
        this.container = container;
        this.content = content;
        this.dematAc = dematAc;
        this.dematSummary = dematSummary;
        this.dpid = dpid;
        this.fabAdd = fabAdd;
        this.groupDerivativeTotal = groupDerivativeTotal;
        this.groupLedgerTotal = groupLedgerTotal;
        this.holdingDate = holdingDate;
        this.ivFilter = ivFilter;
        this.layoutDematRowData = layoutDematRowData;
        this.layoutToDate = layoutToDate;
        this.linearLayout12 = linearLayout12;
        this.llDetailedLedgerReport = llDetailedLedgerReport;
        this.llNetPremium = llNetPremium;
        this.llNetTotal = llNetTotal;
        this.llPremiumPaid = llPremiumPaid;
        this.llPremiumTotal = llPremiumTotal;
        this.llTotalCredit = llTotalCredit;
        this.llTotalDebit = llTotalDebit;
        this.poaDdpi = poaDdpi;
        this.progressBarOtherReport = progressBarOtherReport;
        this.rlvSummary = rlvSummary;
        this.rrFromDate = rrFromDate;
        this.rvDematHolding = rvDematHolding;
        this.rvProfitNloss = rvProfitNloss;
        this.spinnerFromDate = spinnerFromDate;
        this.spinnerToDate = spinnerToDate;
        this.textNoDataOtherReport = textNoDataOtherReport;
        this.textView22 = textView22;
        this.tvExchangeYear = tvExchangeYear;
        this.tvFromDate = tvFromDate;
        this.tvLongGl = tvLongGl;
        this.tvLongGlVal = tvLongGlVal;
        this.tvNetPremium = tvNetPremium;
        this.tvNetTotal = tvNetTotal;
        this.tvOgl = tvOgl;
        this.tvPremiumPaid = tvPremiumPaid;
        this.tvPremiumRec = tvPremiumRec;
        this.tvReportType = tvReportType;
        this.tvSegmentname = tvSegmentname;
        this.tvShortGl = tvShortGl;
        this.tvShortGlVal = tvShortGlVal;
        this.tvSpeculative = tvSpeculative;
        this.tvSpeculativeVal = tvSpeculativeVal;
        this.tvTotalCredit = tvTotalCredit;
        this.tvTotalDebit = tvTotalDebit;
        this.tvTotalGainLoss = tvTotalGainLoss;
        this.tvTransVal = tvTransVal;
        this.tvTransaction = tvTransaction;
        this.txtClosingRateDateEquity = txtClosingRateDateEquity;
        this.txtClosingRateDateMF = txtClosingRateDateMF;
        this.txtDematAc = txtDematAc;
        this.txtDpId = txtDpId;
        this.txtHoldingDate = txtHoldingDate;
        this.txtPoaDdpi = txtPoaDdpi;
        // Assignment order does not matter, since nothing reads the fields until the constructor
        // returns.
        this.txtSummaryDpcode = txtSummaryDpcode;
    }

    /**
     * Required by ViewBinding. It returns the stored root, which has the layout's LinearLayout
     * type, not the general View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. The root therefore gets no layout params from
     * a parent, and the caller must add it to a hierarchy or set it as a content view.
     */
    @NonNull
    public static FragmentOtherReportsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a non-null parent, the inflater uses it only to build fitting layout params for the
     * root. Attaching, when asked, happens here by an explicit addView instead. If attachToParent
     * is true, parent must be non-null, since addView is called on it directly.
     */
    @NonNull
    public static FragmentOtherReportsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attaching, so inflate returns the layout's own root rather than the
        // parent. bind needs the layout root, and casts it to LinearLayout.
        View root = inflater.inflate(R.layout.fragment_other_reports, parent, false);
        // Adds the root to the parent only after inflation. If attachToParent is false, the view
        // stays detached even though the parent shaped its layout params.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing child view makes bind throw here, after a requested addView has already run.
        // The parent may then hold a view that has no binding.
        return bind(root);
    }

    /**
     * Works on any already inflated tree whose root is a LinearLayout containing all the ids
     * below, for example a fragment's existing view. The returned binding holds references only
     * and does not keep the tree alive beyond what the views already do.
     */
    @NonNull
    public static FragmentOtherReportsBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, the code below can still
        // read the last id tried and report it.
        int id;
        // Every lookup that fails uses break missingId to jump past the return to the error path.
        // This avoids one nested if per view, and the block is left only by returning a binding or
        // by breaking.
        missingId: {
            // Before each lookup, id is set to the resource being searched. A failure therefore
            // leaves id naming exactly that view, and the error message is built from it.
            id = R.id.ClosingRateDateEquity;
            // ViewBindings.findChildViewById searches the views under rootView and returns null
            // when no descendant has the id. The generic result is cast to the variable's type on
            // assignment.
            TextView ClosingRateDateEquity = ViewBindings.findChildViewById(rootView, id);
            // Lookups run in this fixed order and stop at the first null. If two views are
            // missing, only the earlier one in this sequence is reported, and the later ones are
            // never looked up.
            if (ClosingRateDateEquity == null) {
                break missingId;
            }

            id = R.id.ClosingRateDateMF;
            TextView ClosingRateDateMF = ViewBindings.findChildViewById(rootView, id);
            if (ClosingRateDateMF == null) {
                break missingId;
            }

            id = R.id.cgLedgerType;
            ChipGroup cgLedgerType = ViewBindings.findChildViewById(rootView, id);
            if (cgLedgerType == null) {
                break missingId;
            }

            id = R.id.combined;
            Chip combined = ViewBindings.findChildViewById(rootView, id);
            if (combined == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // No id lookup here. The root itself serves as content, so a root that is not a
            // LinearLayout throws a ClassCastException at this line, before any later view is
            // checked.
            LinearLayout content = (LinearLayout) rootView;

            id = R.id.dematAc;
            TextView dematAc = ViewBindings.findChildViewById(rootView, id);
            if (dematAc == null) {
                break missingId;
            }

            // Resource ids are written in snake case, but the local variables and fields use camel
            // case. For example, R.id.demat_summary becomes dematSummary. Renaming an id in the
            // layout changes the generated R constant, not the string in any message.
            id = R.id.demat_summary;
            LinearLayout dematSummary = ViewBindings.findChildViewById(rootView, id);
            if (dematSummary == null) {
                break missingId;
            }

            id = R.id.dpid;
            TextView dpid = ViewBindings.findChildViewById(rootView, id);
            if (dpid == null) {
                break missingId;
            }

            id = R.id.fab_add;
            Button fabAdd = ViewBindings.findChildViewById(rootView, id);
            if (fabAdd == null) {
                break missingId;
            }

            id = R.id.groupDerivativeTotal;
            LinearLayout groupDerivativeTotal = ViewBindings.findChildViewById(rootView, id);
            if (groupDerivativeTotal == null) {
                break missingId;
            }

            id = R.id.groupLedgerTotal;
            LinearLayout groupLedgerTotal = ViewBindings.findChildViewById(rootView, id);
            if (groupLedgerTotal == null) {
                break missingId;
            }

            id = R.id.holdingDate;
            TextView holdingDate = ViewBindings.findChildViewById(rootView, id);
            if (holdingDate == null) {
                break missingId;
            }

            id = R.id.ivFilter;
            ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
            if (ivFilter == null) {
                break missingId;
            }

            id = R.id.layout_demat_row_data;
            LinearLayout layoutDematRowData = ViewBindings.findChildViewById(rootView, id);
            if (layoutDematRowData == null) {
                break missingId;
            }

            id = R.id.layout_to_date;
            LinearLayout layoutToDate = ViewBindings.findChildViewById(rootView, id);
            if (layoutToDate == null) {
                break missingId;
            }

            id = R.id.linearLayout12;
            LinearLayout linearLayout12 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout12 == null) {
                break missingId;
            }

            id = R.id.llDetailedLedgerReport;
            RelativeLayout llDetailedLedgerReport = ViewBindings.findChildViewById(rootView, id);
            if (llDetailedLedgerReport == null) {
                break missingId;
            }

            id = R.id.llNetPremium;
            LinearLayout llNetPremium = ViewBindings.findChildViewById(rootView, id);
            if (llNetPremium == null) {
                break missingId;
            }

            id = R.id.llNetTotal;
            LinearLayout llNetTotal = ViewBindings.findChildViewById(rootView, id);
            if (llNetTotal == null) {
                break missingId;
            }

            id = R.id.llPremiumPaid;
            LinearLayout llPremiumPaid = ViewBindings.findChildViewById(rootView, id);
            if (llPremiumPaid == null) {
                break missingId;
            }

            id = R.id.llPremiumTotal;
            LinearLayout llPremiumTotal = ViewBindings.findChildViewById(rootView, id);
            if (llPremiumTotal == null) {
                break missingId;
            }

            id = R.id.llTotalCredit;
            LinearLayout llTotalCredit = ViewBindings.findChildViewById(rootView, id);
            if (llTotalCredit == null) {
                break missingId;
            }

            id = R.id.llTotalDebit;
            LinearLayout llTotalDebit = ViewBindings.findChildViewById(rootView, id);
            if (llTotalDebit == null) {
                break missingId;
            }

            id = R.id.poa_ddpi;
            TextView poaDdpi = ViewBindings.findChildViewById(rootView, id);
            if (poaDdpi == null) {
                break missingId;
            }

            // The progress bar is required like every other view. A layout variant without it
            // fails here, even if the caller never shows progress.
            id = R.id.progress_bar_other_report;
            ProgressBar progressBarOtherReport = ViewBindings.findChildViewById(rootView, id);
            if (progressBarOtherReport == null) {
                break missingId;
            }

            id = R.id.rlv_summary;
            ConstraintLayout rlvSummary = ViewBindings.findChildViewById(rootView, id);
            if (rlvSummary == null) {
                break missingId;
            }

            id = R.id.rr_from_date;
            LinearLayout rrFromDate = ViewBindings.findChildViewById(rootView, id);
            if (rrFromDate == null) {
                break missingId;
            }

            // Mixed-case ids such as rv_dematHolding keep their inner capitals in the field name,
            // giving rvDematHolding.
            id = R.id.rv_dematHolding;
            RecyclerView rvDematHolding = ViewBindings.findChildViewById(rootView, id);
            if (rvDematHolding == null) {
                break missingId;
            }

            id = R.id.rv_profitNloss;
            RecyclerView rvProfitNloss = ViewBindings.findChildViewById(rootView, id);
            if (rvProfitNloss == null) {
                break missingId;
            }

            id = R.id.spinner_from_date;
            TextView spinnerFromDate = ViewBindings.findChildViewById(rootView, id);
            if (spinnerFromDate == null) {
                break missingId;
            }

            id = R.id.spinner_to_date;
            TextView spinnerToDate = ViewBindings.findChildViewById(rootView, id);
            if (spinnerToDate == null) {
                break missingId;
            }

            id = R.id.text_no_data_other_report;
            TextView textNoDataOtherReport = ViewBindings.findChildViewById(rootView, id);
            if (textNoDataOtherReport == null) {
                break missingId;
            }

            id = R.id.textView22;
            TextView textView22 = ViewBindings.findChildViewById(rootView, id);
            if (textView22 == null) {
                break missingId;
            }

            id = R.id.tvExchangeYear;
            TextView tvExchangeYear = ViewBindings.findChildViewById(rootView, id);
            if (tvExchangeYear == null) {
                break missingId;
            }

            id = R.id.tv_from_date;
            TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
            if (tvFromDate == null) {
                break missingId;
            }

            id = R.id.tv_long_gl;
            TextView tvLongGl = ViewBindings.findChildViewById(rootView, id);
            if (tvLongGl == null) {
                break missingId;
            }

            id = R.id.tv_long_gl_val;
            TextView tvLongGlVal = ViewBindings.findChildViewById(rootView, id);
            if (tvLongGlVal == null) {
                break missingId;
            }

            id = R.id.tvNetPremium;
            TextView tvNetPremium = ViewBindings.findChildViewById(rootView, id);
            if (tvNetPremium == null) {
                break missingId;
            }

            id = R.id.tvNetTotal;
            TextView tvNetTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvNetTotal == null) {
                break missingId;
            }

            id = R.id.tv_ogl;
            TextView tvOgl = ViewBindings.findChildViewById(rootView, id);
            if (tvOgl == null) {
                break missingId;
            }

            id = R.id.tvPremiumPaid;
            TextView tvPremiumPaid = ViewBindings.findChildViewById(rootView, id);
            if (tvPremiumPaid == null) {
                break missingId;
            }

            id = R.id.tvPremiumRec;
            TextView tvPremiumRec = ViewBindings.findChildViewById(rootView, id);
            if (tvPremiumRec == null) {
                break missingId;
            }

            id = R.id.tvReportType;
            TextView tvReportType = ViewBindings.findChildViewById(rootView, id);
            if (tvReportType == null) {
                break missingId;
            }

            id = R.id.tv_segmentname;
            TextView tvSegmentname = ViewBindings.findChildViewById(rootView, id);
            if (tvSegmentname == null) {
                break missingId;
            }

            id = R.id.tv_short_gl;
            TextView tvShortGl = ViewBindings.findChildViewById(rootView, id);
            if (tvShortGl == null) {
                break missingId;
            }

            id = R.id.tv_short_gl_val;
            TextView tvShortGlVal = ViewBindings.findChildViewById(rootView, id);
            if (tvShortGlVal == null) {
                break missingId;
            }

            id = R.id.tv_speculative;
            TextView tvSpeculative = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeculative == null) {
                break missingId;
            }

            id = R.id.tv_speculative_val;
            TextView tvSpeculativeVal = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeculativeVal == null) {
                break missingId;
            }

            id = R.id.tvTotalCredit;
            TextView tvTotalCredit = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalCredit == null) {
                break missingId;
            }

            id = R.id.tvTotalDebit;
            TextView tvTotalDebit = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalDebit == null) {
                break missingId;
            }

            id = R.id.tv_totalGainLoss;
            TextView tvTotalGainLoss = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalGainLoss == null) {
                break missingId;
            }

            id = R.id.tv_trans_val;
            TextView tvTransVal = ViewBindings.findChildViewById(rootView, id);
            if (tvTransVal == null) {
                break missingId;
            }

            id = R.id.tv_transaction;
            TextView tvTransaction = ViewBindings.findChildViewById(rootView, id);
            if (tvTransaction == null) {
                break missingId;
            }

            id = R.id.txt_ClosingRateDateEquity;
            TextView txtClosingRateDateEquity = ViewBindings.findChildViewById(rootView, id);
            if (txtClosingRateDateEquity == null) {
                break missingId;
            }

            id = R.id.txt_ClosingRateDateMF;
            TextView txtClosingRateDateMF = ViewBindings.findChildViewById(rootView, id);
            if (txtClosingRateDateMF == null) {
                break missingId;
            }

            id = R.id.txt_dematAc;
            TextView txtDematAc = ViewBindings.findChildViewById(rootView, id);
            if (txtDematAc == null) {
                break missingId;
            }

            id = R.id.txt_dpId;
            TextView txtDpId = ViewBindings.findChildViewById(rootView, id);
            if (txtDpId == null) {
                break missingId;
            }

            id = R.id.txt_holdingDate;
            TextView txtHoldingDate = ViewBindings.findChildViewById(rootView, id);
            if (txtHoldingDate == null) {
                break missingId;
            }

            id = R.id.txt_poa_ddpi;
            TextView txtPoaDdpi = ViewBindings.findChildViewById(rootView, id);
            if (txtPoaDdpi == null) {
                break missingId;
            }

            // The last required lookup. Reaching the return means every id above resolved to a
            // non-null view of a compatible type.
            id = R.id.txt_summary_dpcode;
            TextView txtSummaryDpcode = ViewBindings.findChildViewById(rootView, id);
            if (txtSummaryDpcode == null) {
                break missingId;
            }

            // Casts the root again for the private rootView field. It cannot fail here, because
            // the same cast already succeeded when content was set.
            return new FragmentOtherReportsBinding((LinearLayout) rootView, ClosingRateDateEquity,
                    ClosingRateDateMF, cgLedgerType, combined, container, content, dematAc, dematSummary, dpid,
                    fabAdd, groupDerivativeTotal, groupLedgerTotal, holdingDate, ivFilter, layoutDematRowData,
                    layoutToDate, linearLayout12, llDetailedLedgerReport, llNetPremium, llNetTotal, llPremiumPaid,
                    llPremiumTotal, llTotalCredit, llTotalDebit, poaDdpi, progressBarOtherReport, rlvSummary,
                    rrFromDate, rvDematHolding, rvProfitNloss, spinnerFromDate, spinnerToDate, textNoDataOtherReport,
                    textView22, tvExchangeYear, tvFromDate, tvLongGl, tvLongGlVal, tvNetPremium, tvNetTotal, tvOgl,
                    tvPremiumPaid, tvPremiumRec, tvReportType, tvSegmentname, tvShortGl, tvShortGlVal, tvSpeculative,
                    tvSpeculativeVal, tvTotalCredit, tvTotalDebit, tvTotalGainLoss, tvTransVal, tvTransaction,
                    txtClosingRateDateEquity, txtClosingRateDateMF, txtDematAc, txtDpId, txtHoldingDate, txtPoaDdpi,
                    txtSummaryDpcode);
        }
        // Reached only through a break, with id holding the view that was not found.
        // getResourceName turns it into the full name, for example package:id/dpid when the dpid
        // lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException instead of returning a partial binding. Callers therefore
        // never see a binding with null fields, and a layout that lacks a required view fails at
        // the first bind, not at some later use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
