/*
 * Builds an order-book tree row with one text label and an arrow that expands or collapses the
 * node. The arrow image follows the node's open state.
 */
package air.com.religare.iPhone.reports;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.utils.atv.model.TreeNode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class IconTreeOrderBookHolder extends TreeNode.BaseNodeViewHolder<IconTreeOrderBookHolder.IconTreeItem> {
    private TextView tvNodeName;
    private ImageView arrowView;

    public IconTreeOrderBookHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(final TreeNode node, IconTreeItem value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final  View view = inflater.inflate(R.layout.layout_icon_node_order_book, null, false);
        tvNodeName = view.findViewById(R.id.node_name);
        tvNodeName.setText(value.text);
        arrowView = view.findViewById(R.id.arrow_icon);
        // The row starts with the down arrow, and toggle swaps it to up when the node opens.
        arrowView.setImageResource(R.drawable.down_arrow_profile);
        arrowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tView.toggleNode(node);
            }
        });
        // Leaves hide the arrow because they have no children to show.
        if (node.isLeaf()) {
            arrowView.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Uses the arrowView saved by createNodeView, so it must run after that method. An active node
     * shows the up arrow and an inactive one the down arrow.
     */
    @Override
    public void toggle(boolean active) {
        if(active){
            arrowView.setImageResource(R.drawable.up_arrow_profile);
        }else{
            arrowView.setImageResource(R.drawable.down_arrow_profile);
        }
    }

    public static class IconTreeItem {
        public String text;
        public IconTreeItem(String text) {
            this.text = text;
        }
    }
}
