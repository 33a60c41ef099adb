package air.com.religare.iPhone.websocket.data;

import static org.junit.Assert.assertEquals;

import air.com.religare.iPhone.utils.TopAlignSuperscriptSpan;

import android.app.Application;
import android.text.Spanned;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A holding is named by its description, except a debt instrument (an NSE bond series or a BSE
 * debt code), which is named by symbol and series; a holding with DP quantity gets a raised "#".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HoldingDataTest {

    private static String name(String description, int dpQty, String symbol, String series, int segmentId, int token) {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        HoldingData.setDpQty(view, description, dpQty, symbol, series, segmentId, token);
        return view.getText().toString();
    }

    @Test
    public void debtHoldingsAreNamedBySymbolAndSeries() {
        assertEquals("Reliance Industries", name("Reliance Industries", 0, "RELIANCE", "EQ", 1, 2885));
        assertEquals("IRFC N2", name("8.5% IRFC 2031", 0, "IRFC", "N2", 1, 11560));
        assertEquals("GOI GS", name("7.26% GOI 2033", 0, "GOI", "GS", 1, 99001));
        assertEquals("NTPC F", name("NTPC BOND", 0, "NTPC", "F", 3, 955001));
        assertEquals("NTPC LTD", name("NTPC LTD", 0, "NTPC", "A", 3, 532555));
        // BE and BZ are equity series, not bonds
        assertEquals("Yes Bank", name("Yes Bank", 0, "YESBANK", "BE", 1, 11915));

        TextView view = new TextView(RuntimeEnvironment.getApplication());
        HoldingData.setDpQty(view, "Infosys", 5, "INFY", "EQ", 1, 1594);
        Spanned text = (Spanned) view.getText();
        assertEquals("Infosys#", text.toString());
        assertEquals(1, text.getSpans(7, 8, TopAlignSuperscriptSpan.class).length);
    }
}
