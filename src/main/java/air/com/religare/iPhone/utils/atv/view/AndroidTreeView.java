/*
 * Turns a TreeNode tree into nested views. getView puts a vertical LinearLayout in a ScrollView
 * and gives the root a holder whose items view is that layout. expandNode then fills a node's
 * items view with its children's rows, and it recurses into children already marked expanded.
 * getViewHolderForNode makes each node's holder when it is first needed, from the default holder
 * class, and keeps it on the node, so a row view is reused on every expand and only moved between
 * parents. collapseNode hides a node's items view but keeps its rows in it. addNode gives each row
 * its tap and long-tap handlers.
 */
package air.com.religare.iPhone.utils.atv.view;

import air.com.religare.iPhone.utils.atv.model.TreeNode;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.lang.reflect.Constructor;

/**
 * Lays a TreeNode tree out as nested vertical lists inside a ScrollView. The root's children are
 * shown at once; a node with children opens and closes on a tap (or through toggleNode), and
 * every tap is also passed to the node's click listener, or else to the default one.
 */
public class AndroidTreeView {

    private static final String TAG = AndroidTreeView.class.getSimpleName();

    protected TreeNode mRoot;
    private final Context mContext;
    /**
     * Only decides whether getView's ScrollView and list get the themed context; node holders get
     * it whenever containerStyle is set, whatever this flag says.
     */
    private boolean applyForRoot;
    /**
     * 0 means no style: no ContextThemeWrapper is made, and holders with no style of their own are
     * given 0.
     */
    private int containerStyle = 0;
    /**
     * Must have a public constructor taking a single Context, because getViewHolderForNode creates
     * holders through reflection.
     */
    private Class<? extends TreeNode.BaseNodeViewHolder> defaultViewHolderClass = SimpleViewHolder.class;
    private TreeNode.TreeNodeClickListener nodeClickListener;
    private TreeNode.TreeNodeLongClickListener nodeLongClickListener;
    private boolean mUseDefaultAnimation = false;
    /**
     * On by default: each tap on a row opens or closes its node after the listeners have run.
     */
    private boolean enableAutoToggle = true;

    /**
     * setRoot must be called before getView, expandAll or collapseAll, because all of them read
     * mRoot.
     */
    public AndroidTreeView(Context context) {
        mContext = context;
    }

    public AndroidTreeView(Context context, TreeNode root) {
        mRoot = root;
        mContext = context;
    }

    public void setRoot(TreeNode mRoot) {
        this.mRoot = mRoot;
    }

    public void setDefaultAnimation(boolean defaultAnimation) {
        this.mUseDefaultAnimation = defaultAnimation;
    }

    public void setDefaultContainerStyle(int style) {
        setDefaultContainerStyle(style, false);
    }

    public void setDefaultContainerStyle(int style, boolean applyForRoot) {
        containerStyle = style;
        this.applyForRoot = applyForRoot;
    }

    public void setUseAutoToggle(boolean enableAutoToggle) {
        this.enableAutoToggle = enableAutoToggle;
    }

    public void setDefaultViewHolder(Class<? extends TreeNode.BaseNodeViewHolder> viewHolder) {
        defaultViewHolderClass = viewHolder;
    }

    public void setDefaultNodeClickListener(TreeNode.TreeNodeClickListener listener) {
        nodeClickListener = listener;
    }

    public void setDefaultNodeLongClickListener(TreeNode.TreeNodeLongClickListener listener) {
        nodeLongClickListener = listener;
    }

    /**
     * Builds the whole view: a ScrollView holding the root's container with its children in it.
     */
    public View getView() {
        // applyForRoot only matters here; with style 0 the plain context is used even when
        // applyForRoot is true.
        Context themed = containerStyle != 0 && applyForRoot ? new ContextThemeWrapper(mContext, containerStyle) : mContext;
        ScrollView scrollView = new ScrollView(themed);
        LinearLayout viewTreeItems = new LinearLayout(themed);
        viewTreeItems.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(viewTreeItems, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Each call to getView gives the root a new holder and replaces any earlier one. Its row
        // view is null, but expandNode only adds a node's children, so the root's own row is never
        // placed; its items view is the list inside the ScrollView.
        mRoot.setViewHolder(new TreeNode.BaseNodeViewHolder<Object>(mContext) {
            @Override
            public View createNodeView(TreeNode node, Object value) {
                return null;
            }

            @Override
            public ViewGroup getNodeItemsView() {
                return viewTreeItems;
            }
        });
        // Fills the list with the root's children and reopens any child already marked expanded,
        // so a tree built with expanded nodes shows them open.
        expandNode(mRoot, false);
        return scrollView;
    }

    public void expandAll() {
        expandNode(mRoot, true);
    }

    public void collapseAll() {
        // Starts at the root's children, so the root stays expanded and its top-level rows stay on
        // screen; every node below them is marked collapsed.
        for (TreeNode n : mRoot.getChildren()) {
            collapseNode(n, true);
        }
    }

    public void expandNode(TreeNode node) {
        expandNode(node, false);
    }

    public void collapseNode(TreeNode node) {
        collapseNode(node, false);
    }

    public void toggleNode(TreeNode node) {
        if (node.isExpanded()) {
            collapseNode(node, false);
        } else {
            expandNode(node, false);
        }
    }

    private void collapseNode(TreeNode node, final boolean includeSubnodes) {
        // The node is marked collapsed first, so toggleNode and a parent's later expandNode see it
        // as shut. The rows in items are left in place and rebuilt on the next expand.
        node.setExpanded(false);
        TreeNode.BaseNodeViewHolder nodeViewHolder = getViewHolderForNode(node);
        final ViewGroup items = nodeViewHolder.getNodeItemsView();
        if (mUseDefaultAnimation) {
            // After the 150 ms fade the alpha is reset to 1; otherwise a later expand without
            // animation would show a list that is fully transparent.
            items.animate().alpha(0f).setDuration(150).withEndAction(() -> {
                items.setVisibility(View.GONE);
                items.setAlpha(1f);
            });
        } else {
            items.setVisibility(View.GONE);
        }
        nodeViewHolder.toggle(false);
        // The recursion clears every descendant's expanded flag, so reopening this node later
        // shows only its direct children and not the branches that were open before.
        if (includeSubnodes) {
            for (TreeNode n : node.getChildren()) {
                collapseNode(n, true);
            }
        }
    }

    private void expandNode(final TreeNode node, boolean includeSubnodes) {
        node.setExpanded(true);
        final TreeNode.BaseNodeViewHolder parentViewHolder = getViewHolderForNode(node);
        final ViewGroup items = parentViewHolder.getNodeItemsView();
        // Rows are cleared and added again on every expand, so the list picks up any change to
        // getChildren made since the last expand.
        items.removeAllViews();
        parentViewHolder.toggle(true);

        for (final TreeNode n : node.getChildren()) {
            addNode(items, n);
            // A child opens here either because it was left expanded or because expandAll asked
            // for the whole subtree; its own row is already in place when its rows are built.
            if (n.isExpanded() || includeSubnodes) {
                expandNode(n, includeSubnodes);
            }
        }
        // The root's list is never faded in, so getView shows the top level at once.
        if (mUseDefaultAnimation && !node.isRoot()) {
            items.setAlpha(0f);
            items.setVisibility(View.VISIBLE);
            items.animate().alpha(1f).setDuration(150);
        } else {
            items.setVisibility(View.VISIBLE);
        }
    }

    private void addNode(ViewGroup container, final TreeNode n) {
        final TreeNode.BaseNodeViewHolder viewHolder = getViewHolderForNode(n);
        final View nodeView = viewHolder.getView();
        // A row view kept by its holder may still sit in the list from an earlier expand. Android
        // allows a view only one parent, so the row is detached before addView.
        if (nodeView.getParent() != null) {
            ((ViewGroup) nodeView.getParent()).removeView(nodeView);
        }
        container.addView(nodeView);
        // The row itself is the first child of the wrapper built by the holder.
        View row = nodeView instanceof ViewGroup && ((ViewGroup) nodeView).getChildCount() > 0
                ? ((ViewGroup) nodeView).getChildAt(0) : nodeView;
        // A node's own click listener replaces the default one rather than running alongside it.
        // The toggle runs after either listener, or on its own when neither is set.
        row.setOnClickListener(v -> {
            if (n.getClickListener() != null) {
                n.getClickListener().onClick(n, n.getValue());
            } else if (nodeClickListener != null) {
                nodeClickListener.onClick(n, n.getValue());
            }
            if (enableAutoToggle) {
                toggleNode(n);
            }
        });
        // Unlike a tap, a long tap toggles the node only when neither listener is set. Otherwise
        // the listener's result is returned unchanged and the node does not toggle.
        row.setOnLongClickListener(v -> {
            if (n.getLongClickListener() != null) {
                return n.getLongClickListener().onLongClick(n, n.getValue());
            } else if (nodeLongClickListener != null) {
                return nodeLongClickListener.onLongClick(n, n.getValue());
            }
            if (enableAutoToggle) {
                toggleNode(n);
                return true;
            }
            return false;
        });
    }

    private TreeNode.BaseNodeViewHolder getViewHolderForNode(TreeNode node) {
        TreeNode.BaseNodeViewHolder viewHolder = node.getViewHolder();
        // A holder is created on first need and stored on the node, so later calls reuse the same
        // holder and its views.
        if (viewHolder == null) {
            try {
                // getConstructor finds only a public constructor. A missing one, or one that
                // throws, ends in the RuntimeException below, which names the class.
                Constructor<? extends TreeNode.BaseNodeViewHolder> constructor = defaultViewHolderClass.getConstructor(Context.class);
                // Here the style applies whenever it is set, unlike getView, which also needs
                // applyForRoot.
                Context holderContext = containerStyle != 0 ? new ContextThemeWrapper(mContext, containerStyle) : mContext;
                viewHolder = constructor.newInstance(holderContext);
                node.setViewHolder(viewHolder);
            } catch (Exception e) {
                throw new RuntimeException("Could not instantiate class " + defaultViewHolderClass, e);
            }
        }
        // A style the holder already has (above 0) is kept; otherwise the holder gets the tree's
        // default, which may be 0.
        if (viewHolder.getContainerStyle() <= 0) {
            viewHolder.setContainerStyle(containerStyle);
        }
        // The tree view is attached only once; a holder already tied to a tree view keeps that
        // one.
        if (viewHolder.getTreeView() == null) {
            viewHolder.setTreeViev(this);
        }
        return viewHolder;
    }

    /**
     * Used when no view holder class is set: shows the value's text.
     */
    public static class SimpleViewHolder extends TreeNode.BaseNodeViewHolder<Object> {

        public SimpleViewHolder(Context context) {
            super(context);
        }

        @Override
        public View createNodeView(TreeNode node, Object value) {
            final TextView tv = new TextView(context);
            // String.valueOf shows a null value as the text null.
            tv.setText(String.valueOf(value));
            return tv;
        }
    }
}
