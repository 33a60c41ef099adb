/*
 * Holds a tree of values and builds the views that draw it. addChild links a child to its parent
 * and numbers it. Level, root and last-child questions are answered by walking parent links or
 * reading the parent's list. Each node may have a BaseNodeViewHolder that builds the node's row
 * once and wraps it with a hidden container for the children's views. setViewHolder must run
 * before the holder's getView, because the row is created from the holder's node and that node's
 * value.
 */
package air.com.religare.iPhone.utils.atv.model;

import air.com.religare.iPhone.utils.atv.view.AndroidTreeView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One node of the expandable report trees (funds view, other reports, the order book filter).
 * A node holds a value, its children and the view holder that draws it. Children get ids in the
 * order they are added, starting at 1 under each parent, and a node's level is its depth below
 * the root (the root is level 0, its children level 1).
 */
public class TreeNode {

    /**
     * Set by the parent in addChild. Nodes never added to a parent keep 0.
     */
    private int mId;
    /**
     * Highest id handed to a child so far. It only grows, so ids of deleted children are not
     * reused.
     */
    private int mLastId;
    private TreeNode mParent;
    private boolean mExpanded;
    private boolean mSelectable = true;
    private final List<TreeNode> children;
    private BaseNodeViewHolder mViewHolder;
    private TreeNodeClickListener mClickListener;
    private TreeNodeLongClickListener mLongClickListener;
    private final Object mValue;

    public static TreeNode root() {
        return new TreeNode(null);
    }

    public TreeNode(Object value) {
        children = new ArrayList<>();
        mValue = value;
    }

    public TreeNode addChild(TreeNode childNode) {
        childNode.mParent = this;
        // Ids are unique only among siblings, e.g. the first child of every parent has id 1.
        childNode.mId = ++mLastId;
        children.add(childNode);
        return this;
    }

    public TreeNode addChildren(TreeNode... nodes) {
        for (TreeNode n : nodes) {
            addChild(n);
        }
        return this;
    }

    public TreeNode addChildren(List<TreeNode> nodes) {
        for (TreeNode n : nodes) {
            addChild(n);
        }
        return this;
    }

    /**
     * Matches by id rather than by reference and returns the removed child's former index, or -1
     * when no child has that id. The removed node keeps its parent link.
     */
    public int deleteChild(TreeNode child) {
        for (int i = 0; i < children.size(); i++) {
            if (child.mId == children.get(i).mId) {
                children.remove(i);
                return i;
            }
        }
        return -1;
    }

    public List<TreeNode> getChildren() {
        // A read-only view over the live list, so callers see later additions but cannot add
        // without going through addChild.
        return Collections.unmodifiableList(children);
    }

    public int size() {
        return children.size();
    }

    public TreeNode getParent() {
        return mParent;
    }

    public int getId() {
        return mId;
    }

    public boolean isLeaf() {
        return size() == 0;
    }

    public Object getValue() {
        return mValue;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public TreeNode setExpanded(boolean expanded) {
        mExpanded = expanded;
        return this;
    }

    public boolean isSelectable() {
        return mSelectable;
    }

    public void setSelectable(boolean selectable) {
        mSelectable = selectable;
    }

    public boolean isRoot() {
        return mParent == null;
    }

    /**
     * The root is level 0 and every step down adds one.
     */
    public int getLevel() {
        int level = 0;
        TreeNode root = this;
        // Counts parent links up to the root, e.g. a grandchild of the root returns 2.
        while (root.mParent != null) {
            root = root.mParent;
            level++;
        }
        return level;
    }

    /**
     * The root has no parent and is never a last child. For others the id is compared with the
     * parent's last entry.
     */
    public boolean isLastChild() {
        if (!isRoot()) {
            int parentSize = mParent.children.size();
            if (parentSize > 0) {
                final List<TreeNode> parentChildren = mParent.children;
                return parentChildren.get(parentSize - 1).mId == mId;
            }
        }
        return false;
    }

    /**
     * Links both ways so the holder can later read this node and its value when building the row.
     */
    public TreeNode setViewHolder(BaseNodeViewHolder viewHolder) {
        mViewHolder = viewHolder;
        if (viewHolder != null) {
            viewHolder.mNode = this;
        }
        return this;
    }

    public BaseNodeViewHolder getViewHolder() {
        return mViewHolder;
    }

    public TreeNode setClickListener(TreeNodeClickListener listener) {
        mClickListener = listener;
        return this;
    }

    public TreeNodeClickListener getClickListener() {
        return mClickListener;
    }

    public TreeNode setLongClickListener(TreeNodeLongClickListener listener) {
        mLongClickListener = listener;
        return this;
    }

    public TreeNodeLongClickListener getLongClickListener() {
        return mLongClickListener;
    }

    public interface TreeNodeClickListener {
        void onClick(TreeNode node, Object value);
    }

    public interface TreeNodeLongClickListener {
        boolean onLongClick(TreeNode node, Object value);
    }

    /**
     * Draws one node. Subclasses build the row in createNodeView; getView wraps that row in a
     * vertical container whose second part holds the children's views.
     */
    public static abstract class BaseNodeViewHolder<E> {
        protected AndroidTreeView tView;
        protected TreeNode mNode;
        private View mView;
        private ViewGroup mNodeItemsView;
        protected int containerStyle;
        protected Context context;

        public BaseNodeViewHolder(Context context) {
            this.context = context;
        }

        /**
         * Built once and cached. Later calls return the same wrapper, so the row is never
         * recreated for this holder.
         */
        public View getView() {
            if (mView != null) {
                return mView;
            }
            final View nodeView = getNodeView();
            LinearLayout wrapper = new LinearLayout(nodeView.getContext());
            wrapper.setOrientation(LinearLayout.VERTICAL);
            wrapper.addView(nodeView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout items = new LinearLayout(nodeView.getContext());
            items.setOrientation(LinearLayout.VERTICAL);
            // Children's views go in this container, which starts hidden; showing it is left to
            // the code that expands the node.
            items.setVisibility(View.GONE);
            wrapper.addView(items, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mNodeItemsView = items;
            mView = wrapper;
            return mView;
        }

        public void setTreeViev(AndroidTreeView treeViev) {
            this.tView = treeViev;
        }

        public AndroidTreeView getTreeView() {
            return tView;
        }

        public void setContainerStyle(int style) {
            containerStyle = style;
        }

        public int getContainerStyle() {
            return containerStyle;
        }

        @SuppressWarnings("unchecked")
        public View getNodeView() {
            // The value is cast to the holder's type unchecked. A value of another type fails only
            // where createNodeView uses it.
            return createNodeView(mNode, (E) mNode.getValue());
        }

        public ViewGroup getNodeItemsView() {
            // Building the view is what creates the container, so asking for it first builds the
            // whole node view.
            if (mNodeItemsView == null) {
                getView();
            }
            return mNodeItemsView;
        }

        /**
         * True once getView has built the row.
         */
        public boolean isInitialized() {
            return mView != null;
        }

        public abstract View createNodeView(TreeNode node, E value);

        /**
         * Both hooks do nothing here; a holder that must react to expanding or selection mode
         * overrides them.
         */
        public void toggle(boolean active) {
        }

        public void toggleSelectionMode(boolean editModeEnabled) {
        }
    }
}
