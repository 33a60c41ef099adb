/*
 * Callbacks from an indices list to its host: data arrival, a tapped index with its sid, token,
 * name and exchange flag, and a long press.
 */
package air.com.religare.iPhone.cloudganga.market.prelogin;

import air.com.religare.iPhone.cloudganga.login.CgIndices;

public interface CgIndexClickInterface {

    void onDataReceived(CgIndices indices);

    void onIndexClicked(int index, int sid, String tokenNo, String indicesName, int isExchangeNSE_CM_IND);

    void onIndexLongClicked();
}
