package air.com.religare.iPhone.host;

import org.junit.rules.ExternalResource;

/**
 * For a test class's screens: spinners report a selection when laid out, as on a device (not at
 * once, with an empty list, as Robolectric's spinners do by default).
 */
public class RealSpinners extends ExternalResource {

    @Override
    protected void before() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @Override
    protected void after() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }
}
