/*
 * Click callback for a net position row: group, child position, untyped payload.
 */
package air.com.religare.iPhone.reports.netPosition;

public interface NetPosListButtonListener {

    void onNetPosListItemButtonClick(int groupPosition, int childPosition, Object object);
}
