package air.com.religare.iPhone.host;

import air.com.religare.iPhone.cloudganga.DynamiApplication;

/**
 * The app's Application with everything of its onCreate but Hilt's injection of MyApplication
 * (which has no injected member: the step only builds the singleton component). The component
 * compiles only once every screen with an @AndroidEntryPoint does; until then the tests of what
 * DynamiApplication itself does run on this.
 */
public class AppWithoutHiltComponent extends DynamiApplication {

    @Override
    protected void hiltInternalInject() {
    }
}
