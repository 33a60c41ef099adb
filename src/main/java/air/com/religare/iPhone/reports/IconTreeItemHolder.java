/*
 * Builds the row view for one node of the funds tree, with a name, a value and an expand arrow.
 * The item's sizeInDP acts as a style code that picks colours, background, text size, margins and
 * padding; codes without a branch, including the default 0, keep the layout's own look. Once the
 * row is attached, two layout listeners shrink the name and value text while it wraps. The nested
 * IconTreeItem carries the text, the value and this code.
 */
package air.com.religare.iPhone.reports;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.utils.atv.model.TreeNode;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class IconTreeItemHolder extends TreeNode.BaseNodeViewHolder<IconTreeItemHolder.IconTreeItem> {
    private TextView tvNodeName;
    private TextView tvNodeValue;
    private ImageView arrowView;
    ViewTreeObserver viewTreeObserver, vto;
    RelativeLayout rlNode;

    public IconTreeItemHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(final TreeNode node, IconTreeItem value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.layout_icon_node, null, false);
        tvNodeName = view.findViewById(R.id.node_name);
        tvNodeValue = view.findViewById(R.id.node_value);
        rlNode = view.findViewById(R.id.rlNode);
        viewTreeObserver = tvNodeName.getViewTreeObserver();
        viewTreeObserver = tvNodeValue.getViewTreeObserver();


        String text = value.text;

        tvNodeName.setText(text);
        tvNodeValue.setText(value.value);


        // Code 10 gives a gray background, a colour chosen from the value's suffix and a 20 px top
        // margin. Example: "1,250.00 Dr" ends in Dr and turns maroon, "1,250.00 Cr" turns green,
        // and anything else is black.
        if (value.sizeInDP == 10) {
            if (value.value.endsWith("Dr")) {
                rlNode.setBackground(context.getResources().getDrawable(R.drawable.tree_node_bg_gray));
                tvNodeName.setTextColor(context.getResources().getColor(R.color.color_maroon));
                tvNodeValue.setTextColor(context.getResources().getColor(R.color.color_maroon));
            } else if (value.value.endsWith("Cr")) {
                rlNode.setBackground(context.getResources().getDrawable(R.drawable.tree_node_bg_gray));
                tvNodeName.setTextColor(context.getResources().getColor(R.color.app_green));
                tvNodeValue.setTextColor(context.getResources().getColor(R.color.app_green));
            } else {
                rlNode.setBackground(context.getResources().getDrawable(R.drawable.tree_node_bg_gray));
                tvNodeName.setTextColor(context.getResources().getColor(R.color.black));
                tvNodeValue.setTextColor(context.getResources().getColor(R.color.black));
            }
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // New WRAP_CONTENT params replace whatever the layout set for the row; setMargins
            // takes pixels.
            lp.setMargins(0, 20, 0, 0);
            rlNode.setLayoutParams(lp);
        }
        // Codes 1 and 2 bold the name. Code 2 also sets both texts to 14 dp, turns the value black
        // and adds 40 px of margin above and below.
        if (value.sizeInDP == 1) {
            tvNodeName.setTypeface(null, Typeface.BOLD);
        }
        if (value.sizeInDP == 2) {
            tvNodeName.setTypeface(null, Typeface.BOLD);
            tvNodeValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvNodeName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvNodeValue.setTextColor(context.getResources().getColor(R.color.black));
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 40, 0, 40);
            rlNode.setLayoutParams(lp);
        }

        // Codes 11 and 12 add 4 px of left padding and 8 px top and bottom. Code 11 also colours
        // both texts nodeBlack and bolds the value.
        if (value.sizeInDP == 11) {
            tvNodeName.setTextColor(context.getResources().getColor(R.color.nodeBlack));
            tvNodeValue.setTypeface(null, Typeface.BOLD);
            tvNodeValue.setTextColor(context.getResources().getColor(R.color.nodeBlack));
            rlNode.setPadding(4, 8, 0, 8);
        }
        if (value.sizeInDP == 12) {
            rlNode.setPadding(4, 8, 0, 8);
        }
        // Code 13 doubles as the text size: both texts become 13 dp, with a 20 px left margin and
        // 40 px vertical margins.
        if (value.sizeInDP == 13) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(20, 40, 0, 40);
            rlNode.setLayoutParams(lp);
            tvNodeName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, value.sizeInDP);
            tvNodeValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, value.sizeInDP);
        }
        // Shrink the text when it wraps onto more than one line
        final ViewTreeObserver.OnGlobalLayoutListener nameListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The name shrinks only while the item's value text is non-blank, so with a blank
                // value a wrapping name keeps its size. value must be non-null here and in the
                // code-10 suffix checks.
                if (tvNodeName != null) {
                    if (tvNodeName.getVisibility() == View.VISIBLE) {
                        if (tvNodeName.getLineCount() > 1) {
                            if (!value.value.trim().isEmpty()) {
                                // getTextSize returns pixels, so the new size is set in pixels
                                // too. Each pass takes 2 px off, and the resize requests a fresh
                                // layout, so shrinking repeats while the text still wraps.
                                // Example: 42 px text on two lines becomes 40 px, then 38 px if it
                                // still wraps.
                                float size = tvNodeName.getTextSize();
                                tvNodeName.setTextSize(TypedValue.COMPLEX_UNIT_PX, size - 2);
                            }
                        }
                    }
                }
            }
        };

        final ViewTreeObserver.OnGlobalLayoutListener valueListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (tvNodeValue != null) {
                    if (tvNodeValue.getVisibility() == View.VISIBLE) {
                        if (tvNodeValue.getLineCount() > 1) {
                            float size = tvNodeValue.getTextSize();
                            tvNodeValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, size - 2);

                        }
                    }
                }
            }
        };

        // The listeners are added to the window's observer when the row is attached and removed
        // when it is detached. They run only while the row is on screen and do not stay registered
        // afterwards.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.getViewTreeObserver().addOnGlobalLayoutListener(nameListener);
                v.getViewTreeObserver().addOnGlobalLayoutListener(valueListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnGlobalLayoutListener(nameListener);
                v.getViewTreeObserver().removeOnGlobalLayoutListener(valueListener);
            }
        });

        arrowView = view.findViewById(R.id.arrow_icon);
        arrowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arrow is the control that expands or collapses this node through the tree
                // view.
                tView.toggleNode(node);
            }
        });
        // Leaves have nothing to open, so their arrow is hidden.
        if (node.isLeaf()) {
            arrowView.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void toggle(boolean active) {

    }

    public static class IconTreeItem {
        /**
         * Defaults to 0, which matches none of the style codes; the two-argument constructor
         * leaves it at 0.
         */
        public int sizeInDP = 0;
        public String text;
        public String value;

        public IconTreeItem(String text, String value) {
            this.text = text;
            this.value = value;
        }

        public IconTreeItem(String text, String value, int sizeDP) {
            this.text = text;
            this.value = value;
            this.sizeInDP = sizeDP;
        }
    }
}
