package unnamed;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each test gets the AppSettings that its own AppContext made at start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @After
    public void dropSettings() {
        AppSettings.instance = null;
    }
}
