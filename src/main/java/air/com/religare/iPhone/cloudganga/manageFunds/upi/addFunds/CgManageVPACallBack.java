/*
 * Callback for deleting a VPA, given its list position and a non-null VPA string.
 */
package air.com.religare.iPhone.cloudganga.manageFunds.upi.addFunds;

import org.jetbrains.annotations.NotNull;

public interface CgManageVPACallBack {

    void onVPADelete(int mPosition, @NotNull String vpa);
}
