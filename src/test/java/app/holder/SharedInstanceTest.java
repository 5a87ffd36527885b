/*
 * Checks that SharedInstance builds its helper once, from the application context behind whatever
 * context is passed.
 */
package app.holder;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.ContextHelper;

@RunWith(RobolectricTestRunner.class)
public class SharedInstanceTest {
    @Test
    public void firstCallMakesTheHelperForTheApplication() {
        Application app = RuntimeEnvironment.getApplication();
        // Clears the cache so this call builds a new helper.
        SharedInstance.INSTANCE.cachedInstance = null;
        ContextHelper helper = SharedInstance.getInstance(new ContextWrapper(app));
        assertSame(app, helper.context);
        assertEquals("7,0", helper.first + "," + helper.second);
        // A later call with another context returns the cached helper.
        assertSame(helper, SharedInstance.getInstance(app));
    }
}
