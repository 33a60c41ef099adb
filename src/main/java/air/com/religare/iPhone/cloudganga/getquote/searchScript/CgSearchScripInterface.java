/*
 * Callbacks that the decode tasks call on the main thread with decoded search results and expiry
 * dates.
 */
package air.com.religare.iPhone.cloudganga.getquote.searchScript;

import java.util.List;

public interface CgSearchScripInterface {
    void onElasticSearchDecodeResponse(List<CgSearchScripRecord> cgSearchScripRecords);
    void onSearchScripExpiryDatesDecodeResponse(List<String> listExpiryDates);
    void onSegmentsResponseCode(int responseCode);
}
