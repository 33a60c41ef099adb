package air.com.religare.iPhone.utils;

/**
 * Data behind an expandable list (groups with their children), as the expandable adapters read
 * it: counts, and each group's and child's stable id and object.
 */
public abstract class AbstractExpandableDataProvider {

    public static abstract class GroupData {
        public abstract long getGroupId();

        /**
         * The item the group stands for, e.g. an alert entity.
         */
        public abstract Object getObject();
    }

    public static abstract class ChildData {
        public abstract long getChildId();
    }

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    public abstract GroupData getGroupItem(int groupPosition);

    public abstract ChildData getChildItem(int groupPosition, int childPosition);
}
