package air.com.religare.iPhone.cloudganga.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import air.com.religare.iPhone.database.FundsWithdrawClientDetail;

import android.app.Application;

import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * What the funds screens receive for each kind of answer of the pay-out details call.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CloudGangaUtilsTest {

    private static final String FAILURE = "Server Connection Failure";

    @Test
    public void fundsDetailAnswersBecomeTheOutcomesTheWithdrawScreenHandles() {
        Object detail = CloudGangaUtils.decodeFundsDetail(
                "1^^AB123|Client One|1000|900|800^^x|AB123|HDFC|HDFC Bank|NEFT|12345|HDFC0001$x|AB123|ICIC|ICICI Bank|NEFT|999|ICIC0002",
                FAILURE);
        assertTrue(detail instanceof FundsWithdrawClientDetail);
        FundsWithdrawClientDetail client = (FundsWithdrawClientDetail) detail;
        assertEquals("800", client.getClientEligibleAmt());
        assertEquals(2, client.getFundsWithdrawBankEntities().size());
        assertEquals("ICIC0002", client.getFundsWithdrawBankEntities().get(1).getBankCifsCode());

        assertEquals(CloudGangaUtils.RESULT_NO_DATA, CloudGangaUtils.decodeFundsDetail("  ", FAILURE));
        assertEquals(CloudGangaUtils.RESULT_NO_DATA, CloudGangaUtils.decodeFundsDetail("0^^", FAILURE));
        assertEquals(CloudGangaUtils.RESULT_SESSION_EXPIRED, CloudGangaUtils.decodeFundsDetail("19=Session expired", FAILURE));
        assertEquals(CloudGangaUtils.RESULT_SERVER_FAILURE, CloudGangaUtils.decodeFundsDetail(FAILURE, FAILURE));
        // any other text is the server's own message, which the screen shows
        assertEquals("Previous request is pending", CloudGangaUtils.decodeFundsDetail("Previous request is pending", FAILURE));
    }

    @Test
    public void networkFailuresAreToldApartForTheCallers() {
        assertEquals(CloudGangaUtils.RESULT_NO_CONNECTION, CloudGangaUtils.statusOf(new NoConnectionError()));
        assertEquals(CloudGangaUtils.RESULT_TIMEOUT, CloudGangaUtils.statusOf(new TimeoutError()));
        assertEquals(CloudGangaUtils.RESULT_NETWORK_ERROR, CloudGangaUtils.statusOf(new ServerError()));
    }
}
