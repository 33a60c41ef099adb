/*
 * Draws a fixed number of PIN slots in place of the normal text. Each slot gets an underline or a
 * rounded-box drawable, and each typed character is centred in its slot, either as itself or as an
 * asterisk. init reads the slot count from android:maxLength and from two custom attributes, and
 * scales the spacing to pixels. It also installs an action-mode callback that blocks the
 * copy/paste menu, and an internal click listener that forwards to whatever listener callers set.
 * onDraw recomputes the slot width from the current view width on every pass, so the layout
 * follows size changes.
 */
package air.com.religare.iPhone.cloudganga.login.mpin;

import air.com.religare.iPhone.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.common.base.Strings;

public class PinEntryEditText extends AppCompatEditText {
    /**
     * Namespace used to read android:maxLength straight from the raw AttributeSet.
     */
    public static final String XML_NAMESPACE_ANDROID = "http://schemas.android.com/apk/res/android";
    /**
     * init multiplies this by display density, so 16 becomes 32px at density 2; a negative value
     * makes onDraw use gaps as wide as a slot.
     */
    float mSpace = 16f; //16 dp by default, space between the lines

    float mCharSize = 0; //Char size, will be set depending on the size of the view

    /**
     * init overwrites this from android:maxLength, and onDraw loops this many times whatever the
     * text length.
     */
    float mNumChars = 4f; //Max number of chars

    /**
     * Distance from the slot's bottom edge up to the text baseline, scaled to pixels by init like
     * mSpace.
     */
    float mLineSpacing = 8f;
    private int mMaxLength = 4;
    private View.OnClickListener mClickListener;
    int mLeft = 0;
    int mTop = 0;
    int mRight = 0;
    int mBottom = 0;

    /**
     * Loaded only when showRectBg is true; otherwise setRectDrawable draws nothing.
     */
    private Drawable mBoxImage;

    Rect imageBounds = new Rect(mLeft, mTop, mRight, mBottom);

    /**
     * mShowRectBg picks boxes over underlines, and mUnmask draws the real characters instead of
     * asterisks; both default to false.
     */
    private boolean mShowRectBg, mUnmask;

    /**
     * One colour set on the paint for both the slot lines and the characters.
     */
    int bgColor;

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * This constructor does not run init, so spacing stays unscaled, no attributes are read, and
     * neither the click forwarding nor the copy/paste block is installed.
     */
    public PinEntryEditText(Context context) {
        super(context);
    }

    public PinEntryEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /*setting Edit text background value*/
    private void init(Context context, AttributeSet attrs) {
        // Removes the default EditText background so only the slots drawn in onDraw appear.
        setBackgroundResource(0);
        float multi = context.getResources().getDisplayMetrics().density;
        mSpace = mSpace * multi; //convert to pixels for a density-independent value
        mLineSpacing = mLineSpacing * multi; //convert to pixels for a density-independent value
        // Falls back to 4 when the XML sets no maxLength, so the slot count follows the field's
        // length limit.
        mNumChars = mMaxLength = attrs.getAttributeIntValue(XML_NAMESPACE_ANDROID, "maxLength", 4);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.PinEntryEditText, 0, 0);

        try {
            mShowRectBg = a.getBoolean(R.styleable.PinEntryEditText_showRectBg, false);
            mUnmask = a.getBoolean(R.styleable.PinEntryEditText_unmask, false);
        } finally {
            // Recycling in finally releases the TypedArray even if a lookup throws.
            a.recycle();
        }
        if (mShowRectBg) {
            mBoxImage = context.getResources().getDrawable(R.drawable.round_rect_green);
        }

        bgColor = context.getResources().getColor(R.color.app_green);


        // Disable copy paste
        super.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {
            }

            // Returning false here stops the selection action mode from starting, which hides
            // copy/paste. The callback is installed through super because the override below
            // throws.
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }
        });

        // When tapped, move cursor to end of text.
        super.setOnClickListener(v -> {
            // Installed through super because the overridden setOnClickListener only stores the
            // caller's listener. That listener runs after the cursor moves to the end, and only
            // when the text is non-null.
            if (getText() != null) {
                setSelection(getText().length());
                if (mClickListener != null) {
                    mClickListener.onClick(v);
                }
            }
        });
    }

    //Saving result image of each EditText as Drawable
    private void setRectDrawable(Canvas canvas, int mLeft, int mRight, int mBottom) {
        // The parameters shadow the fields, so the fields record the last slot drawn; the top is
        // always 0, so each box spans from the view's top down to the bottom padding line.
        this.mLeft = mLeft;
        this.mTop = 0;
        this.mRight = mRight;
        this.mBottom = mBottom;

        // Adjusting position of image
        imageBounds.set(mLeft, mTop, mRight, mBottom);

        if (mBoxImage != null) {
            mBoxImage.setBounds(imageBounds);

            mBoxImage.draw(canvas);
        }
    }

    /*setting Edit Text background on Canvas Draw*/
    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is never called, so only what this method draws appears on screen.
        try {
            int availableWidth = getWidth() - getPaddingRight() - getPaddingLeft();
            if (mSpace < 0) {
                // Splits the width into 2n-1 equal parts: with n=4 and width 350, the slots are
                // 50px wide with 50px gaps.
                mCharSize = (availableWidth / (mNumChars * 2 - 1));
            } else {
                // Slots share what is left after n-1 gaps: with width 400, a gap of 32 and n=4,
                // each slot is (400-96)/4 = 76px wide. The slots start 0, 108, 216 and 324px after
                // the left padding, and the last one ends exactly at 400.
                mCharSize = (availableWidth - (mSpace * (mNumChars - 1))) / mNumChars;
            }

            int startX = getPaddingLeft();
            // Lines and text sit on the bottom padding edge.
            int bottom = getHeight() - getPaddingBottom();

            //Text Width
            Editable text = getText();
            if (text != null) {
                int textLength = text.length();
                float textWidths[] = new float[textLength];
                // Per-character glyph widths, used to centre unmasked characters.
                getPaint().getTextWidths(getText(), 0, textLength, textWidths);

                getPaint().setColor(bgColor);
                // Iterates over slots rather than characters: empty slots still get a line or box,
                // and characters beyond the slot count are never drawn.
                for (int i = 0; i < mNumChars; i++) {
                    if (mShowRectBg) {
                        setRectDrawable(canvas, startX, (int) (startX + mCharSize), bottom);
                    } else {
                        canvas.drawLine(startX, bottom, startX + mCharSize, bottom, getPaint());
                    }

                    if (getText().length() > i) {
                        // Every character is centred using the width of the glyph drawn in its slot.
                        float middle = startX + mCharSize / 2;
                        if (mUnmask) {
                            canvas.drawText(text, i, i + 1, middle - textWidths[i] / 2, bottom - mLineSpacing, getPaint());
                        } else {
                            // Draws character i of an all-asterisk string as long as the text,
                            // centred by the width of one asterisk.
                            canvas.drawText(Strings.repeat("*", textLength), i, i + 1, middle - getPaint().measureText("*") / 2, bottom - mLineSpacing, getPaint());
                        }
                    }

                    // The step matches the width formula above, so the last slot ends at the right
                    // padding edge.
                    if (mSpace < 0) {
                        startX += mCharSize * 2;
                    } else {
                        startX += mCharSize + mSpace;
                    }
                }
            }
        } catch (Exception e) {
            // Any drawing exception is printed and the rest of the frame is skipped.
            e.printStackTrace();
        }
    }

    /* (non-Javadoc)
     * @see android.widget.TextView#setOnClickListener(android.view.View.OnClickListener)
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Stores the listener for the internal click handler to forward to, so that handler is
        // never replaced.
        mClickListener = l;
    }

    /* (non-Javadoc)
     * @see android.widget.TextView#setCustomSelectionActionModeCallback(android.view.ActionMode.Callback)
     */
    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
        // Always throws, so the copy/paste-blocking callback installed in init cannot be swapped
        // out.
        throw new RuntimeException("setCustomSelectionActionModeCallback() not supported.");
    }
}
