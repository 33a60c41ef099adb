/*
 * Binds a portfolio holding (CgPortfolio) and its live quote (CgScrip) onto a frame layout of text
 * views. Each setter stores its object, sets a dirty bit (0x1 portfolio, 0x2 scrip, 0x4
 * everything) and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock, derives display strings only for the inputs that changed, and pushes them to the views.
 * The portfolio drives the G/L label, the average price value and the layout listener. The scrip
 * drives the change text, its colour, the animations and the average price label. The LTP, G/L
 * value and name need both objects.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio;
import air.com.religare.iPhone.utils.BindingUtils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class PortfolioGroupDataBindingImpl extends PortfolioGroupDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the two views that carry ids but no bound expressions, the container and the
        // quantity text, to slots 8 and 9 of the bindings array so mapBindings can place them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.framelayout_portfolio_group_container, 8);
        sViewsWithIds.put(R.id.txt_portfolio_group_qty, 9);
    }
    // views
    @NonNull
    private final FrameLayout rootFrameLayout;
    @NonNull
    private final TextView glTextView;
    @NonNull
    private final TextView averagePriceView;
    @NonNull
    private final TextView todaysGlLabelView;
    @NonNull
    private final TextView avgPriceValueView;
    @NonNull
    private final TextView glValueView;
    // variables
    private PortfolioGroupDataBindingImpl.OnLayoutChangeListenerImpl layoutChangeListenerImpl;
    /**
     * The listener last handed to textScripName, passed back to the adapter on the next swap so it
     * can be removed before the new one is added.
     */
    private android.view.View.OnLayoutChangeListener oldLayoutChangeListener;

    public PortfolioGroupDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, slots 0 to 9, filled from the inflated root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PortfolioGroupDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the container (slot 8), the LTP text (2), the scrip name text
        // (1) and the quantity text (9); the local field count is 0 because no observable fields
        // are watched.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag each bound view carried in the layout, after it has been used to find the
        // view.
        this.rootFrameLayout.setTag(null);
        this.glTextView = (android.widget.TextView) bindings[3];
        this.glTextView.setTag(null);
        this.averagePriceView = (android.widget.TextView) bindings[4];
        this.averagePriceView.setTag(null);
        this.todaysGlLabelView = (android.widget.TextView) bindings[5];
        this.todaysGlLabelView.setTag(null);
        this.avgPriceValueView = (android.widget.TextView) bindings[6];
        this.avgPriceValueView.setTag(null);
        this.glValueView = (android.widget.TextView) bindings[7];
        this.glValueView.setTag(null);
        this.textLtp.setTag(null);
        this.textScripName.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so every view is filled even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them, which also drops the all-ones start
                // value; 0x4 makes every group in executeBindings run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids tested are the same ones the setters pass to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (8 == variableId) {
            setCgPortfolio((CgPortfolio) variable);
        }
        else if (69 == variableId) {
            setScripData((CgScrip) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCgPortfolio(@Nullable CgPortfolio CgPortfolio) {
        // The bit is set even when the same object is passed again, so each call forces the
        // portfolio-dependent views to be rewritten.
        this.mCgPortfolio = CgPortfolio;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setScripData(@Nullable CgScrip ScripData) {
        // Same pattern as the portfolio setter, using bit 0x2 for the scrip-dependent views.
        this.mScripData = ScripData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding registers no observable fields whose changes could
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a setter call that arrives during the
        // bind sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CgPortfolio cgPortfolio = mCgPortfolio;
        CgScrip scripData = mScripData;
        boolean showSymbol = false;
        String averagePriceValue;
        String glTypeLabel;
        float scripDataLTPFloat;
        boolean cgPortfolioSIDIs1;
        boolean scripDataLTPNonZero;
        String averagePriceLabel;
        float scripDataCPFloat;
        String textGLTextView;
        int cgPortfolioSIDInt;
        int scripDataSIDInt;
        OnLayoutChangeListenerImpl layoutChangeListener;

        // 0x7 means any input changed, 0x5 the portfolio or a full rebind, and 0x6 the scrip or a
        // full rebind. Bits OR-ed into the local copy below record which branch applies: 0x10/0x8
        // for portfolio SID equal to 1 or not, 0x400/0x200 for scrip LTP non-zero or zero,
        // 0x100/0x80 for portfolio SID in {1, 3} or not, and 0x40/0x20 for taking the name from SY
        // or DE.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                int cgPortfolioSelectedGLType;
                double cgPortfolioABPDouble;
                if (cgPortfolio != null) {
                    // read CgPortfolio.selectedGLType
                    cgPortfolioSelectedGLType = cgPortfolio.selectedGLType;
                    // read CgPortfolio.ABP
                    cgPortfolioABPDouble = cgPortfolio.ABP;
                    if(layoutChangeListenerImpl == null) {
                        layoutChangeListenerImpl = new PortfolioGroupDataBindingImpl.OnLayoutChangeListenerImpl();
                    }
                    // For a non-null portfolio, setValue returns the shared listener. The
                    // null-portfolio branch yields null, so the swap only detaches the old
                    // listener.
                    layoutChangeListener = layoutChangeListenerImpl.setValue(cgPortfolio);
                }
                else {
                    cgPortfolioABPDouble = 0.0;
                    cgPortfolioSelectedGLType = 0;
                    layoutChangeListener = null;
                }

                // read CgPortfolio.selectedGLType == 101 (unrealized G/L)
                boolean isUnrealizedGL = cgPortfolioSelectedGLType == 101;
                // read String.valueOf(CgPortfolio.ABP)
                averagePriceValue = String.valueOf(cgPortfolioABPDouble);
                if((dirtyFlags & 0x5L) != 0) {
                    if(isUnrealizedGL) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // read selectedGLType == 101 ? @string/str_unrealized : @string/str_todays_gl
                glTypeLabel = todaysGlLabelView.getResources().getString(isUnrealizedGL ? R.string.str_unrealized : R.string.str_todays_gl);
            }
            else {
                glTypeLabel = null;
                averagePriceValue = null;
                layoutChangeListener = null;
            }

            // read CgPortfolio.SID
            cgPortfolioSIDInt = (cgPortfolio != null) ? cgPortfolio.SID : 0;
            // read ScripData.LTP
            scripDataLTPFloat = (scripData != null) ? scripData.LTP : 0f;
            // read CgPortfolio.SID == 1
            cgPortfolioSIDIs1 = cgPortfolioSIDInt == 1;
            // read ScripData.LTP != 0.0f
            scripDataLTPNonZero = scripDataLTPFloat != 0.0f;
            if((dirtyFlags & 0x7L) != 0) {
                if(cgPortfolioSIDIs1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(scripDataLTPNonZero) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            // Scrip-only values. When only the portfolio changed they stay at 0 or null, and the
            // views they feed are not touched.
            if((dirtyFlags & 0x6L) != 0) {
                float scripDataCVFloat;
                if (scripData != null) {
                    scripDataSIDInt = scripData.SID;
                    scripDataCVFloat = scripData.CV;
                    scripDataCPFloat = scripData.CP;
                }
                else {
                    scripDataCPFloat = 0f;
                    scripDataCVFloat = 0f;
                    scripDataSIDInt = 0;
                }

                // read CgPortfolio.setAveragePriceLabel(ScripData.SID)
                averagePriceLabel = CgPortfolio.setAveragePriceLabel(scripDataSIDInt);
                // read CgScrip.getFormattedValue(ScripData.SID, ScripData.CV)
                String formattedChange = CgScrip.getFormattedValue(scripDataSIDInt, scripDataCVFloat);
                // read CgScrip.getFormattedValue(ScripData.SID, ScripData.CP, true)
                String formattedChangePercent = CgScrip.getFormattedValue(scripDataSIDInt, scripDataCPFloat, true);

                String changeWithOpenBracket = formattedChange + " (";
                String changeWithPercent = changeWithOpenBracket + formattedChangePercent;
                // read (CV + " (") + CP + "%)"
                textGLTextView = changeWithPercent + "%)";
            }
            else {
                scripDataCPFloat = 0f;
                scripDataSIDInt = 0;
                textGLTextView = null;
                averagePriceLabel = null;
            }
        }
        else {
            scripDataCPFloat = 0f;
            scripDataLTPFloat = 0f;
            scripDataSIDInt = 0;
            cgPortfolioSIDInt = 0;
            cgPortfolioSIDIs1 = false;
            scripDataLTPNonZero = false;
            textGLTextView = null;
            averagePriceLabel = null;
            glTypeLabel = null;
            averagePriceValue = null;
            layoutChangeListener = null;
        }

        // 0x200 is set only when the scrip LTP is zero or the scrip is null, so the portfolio's
        // LTP is read only as the fallback.
        long ltpFromPortfolioFlag = dirtyFlags & 0x200L;
        // read CgPortfolio.LTP
        double cgPortfolioLTPDouble = (ltpFromPortfolioFlag != 0 && cgPortfolio != null) ? cgPortfolio.LTP : 0.0;
        // read CgPortfolio.SID == 3
        boolean portfolioSIDIs1Or3 = (dirtyFlags & 0x8L) != 0 && cgPortfolioSIDInt == 3;

        String scripLtpText;
        String ltpText;
        if ((dirtyFlags & 0x600L) != 0) {
            if (scripData != null) {
                // Re-read because a portfolio-only change left scripDataSIDInt at 0 in the scrip
                // block, yet either LTP must still be formatted with the scrip's SID.
                scripDataSIDInt = scripData.SID;
            }
            scripLtpText = (dirtyFlags & 0x400L) != 0 ? CgScrip.getFormattedValue(scripDataSIDInt, scripDataLTPFloat) : null;
            // The portfolio's LTP is formatted with the scrip's SID, which is 0 when the scrip is
            // null.
            ltpText = ltpFromPortfolioFlag != 0 ? CgScrip.getFormattedValue(scripDataSIDInt, cgPortfolioLTPDouble) : null;
        }
        else {
            ltpText = null;
            scripLtpText = null;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            if (cgPortfolioSIDIs1) {
                portfolioSIDIs1Or3 = true;
            }
            // LTP of the scrip when available, otherwise LTP of the portfolio
            if (scripDataLTPNonZero) {
                // For example, a scrip LTP of 0 or a null scrip shows the portfolio's LTP, while a
                // scrip LTP of 512.3 shows the scrip's own formatted value.
                ltpText = scripLtpText;
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(portfolioSIDIs1Or3) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        else {
            portfolioSIDIs1Or3 = false;
            ltpText = null;
        }

        boolean scripDataSIDIs17;
        // Scrip SID 17 is consulted only when the portfolio SID is neither 1 nor 3.
        if ((dirtyFlags & 0x80L) != 0) {
            if (scripData != null) {
                scripDataSIDInt = scripData.SID;
            }
            // read ScripData.SID == 17
            scripDataSIDIs17 = scripDataSIDInt == 17;
        }
        else {
            scripDataSIDIs17 = false;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            if (portfolioSIDIs1Or3) {
                scripDataSIDIs17 = true;
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(scripDataSIDIs17) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // The symbol is shown when the portfolio SID is 1 or 3, or the scrip SID is 17. For
            // example, portfolio SID 2 with scrip SID 17 shows SY, and portfolio SID 2 with scrip
            // SID 5 shows DE.
            showSymbol = scripDataSIDIs17;
        }

        // read CgPortfolio.DE
        String cgPortfolioDE = ((dirtyFlags & 0x20L) != 0 && cgPortfolio != null) ? cgPortfolio.DE : null;
        // read CgPortfolio.SY
        String scripNameText = ((dirtyFlags & 0x40L) != 0 && cgPortfolio != null) ? cgPortfolio.SY : null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (!showSymbol) {
                scripNameText = cgPortfolioDE;
            }
        }
        else {
            scripNameText = null;
        }

        // Apply phase: each block writes only the views whose inputs are marked dirty, using the
        // values derived above.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.glTextView, textGLTextView);
            CgScripDetail.setTextColor(this.glTextView, scripDataCPFloat);
            // The same scrip SID drives the animation on the G/L text, the G/L value and the LTP
            // text.
            BindingUtils.setAnimation(this.glTextView, scripDataSIDInt);
            TextViewBindingAdapter.setText(this.averagePriceView, averagePriceLabel);
            BindingUtils.setAnimation(this.glValueView, scripDataSIDInt);
            BindingUtils.setAnimation(this.textLtp, scripDataSIDInt);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.todaysGlLabelView, glTypeLabel);
            TextViewBindingAdapter.setText(this.avgPriceValueView, averagePriceValue);
            // The previous listener is passed along so the adapter can remove it before adding the
            // new one, or only remove it when the new one is null.
            ViewBindingAdapter.setOnLayoutChangeListener(this.textScripName, oldLayoutChangeListener, layoutChangeListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Receives both raw objects, either of which may be null, and computes the G/L value
            // itself.
            CgPortfolio.setGLValue(this.glValueView, cgPortfolio, scripData);
            TextViewBindingAdapter.setText(this.textLtp, ltpText);
            TextViewBindingAdapter.setText(this.textScripName, scripNameText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Updated after the swap, so the swap call still sees the previous listener.
            oldLayoutChangeListener = layoutChangeListener;
        }

    }
    // Listener Stub Implementations
    public static class OnLayoutChangeListenerImpl implements android.view.View.OnLayoutChangeListener{
        private CgPortfolio value;
        public OnLayoutChangeListenerImpl setValue(CgPortfolio value) {
            this.value = value;
            // A null portfolio returns null, so the caller never attaches a listener that would
            // forward to nothing.
            return value == null ? null : this;
        }
        @Override
        public void onLayoutChange(android.view.View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            this.value.onLayoutChange(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
