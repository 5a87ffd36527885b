/*
 * Launches the app once at a 960 by 540 landscape mdpi size with native graphics, then reports
 * what the first screen shows. The device id is written first, then the screen is polled until the
 * splash layout reaches one of its end states, and only then is the decor view read for its texts
 * and drawn into a PNG.
 */
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;

import com.cz.SanatanDarshanOTT.Activity.SplashActivity;
import com.cz.SanatanDarshanOTT.R;
import com.cz.SanatanDarshanOTT.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app the way its host does: the stand-in back-end from stubs/, then the launcher
 * activity under Robolectric. When the splash screen has its answers, it prints the texts on the
 * screen and writes a screenshot (start.png in the build folder, or -Dstart.png=...).
 * Run: mvn -q test -Dtest=Start (see README.md).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class Start {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in back-end at " + TestSupport.server().url());
        // This is set before the activity is built, so any read of ANDROID_ID during setup already
        // sees it. -Dstart.device replaces the fixed default.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, System.getProperty("start.device", "5e1f0a2b3c4d5e6f"));
        // setup() runs create, start, postCreate, resume and visible, so the window has a decor
        // view by the time it is read.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View screen = splash.getWindow().getDecorView();
        // The wait ends once the no-data layout or the login layout is showing, or once the
        // activity is finishing.
        TestSupport.waitUntil("the splash screen's answers", () ->
                splash.findViewById(R.id.lay_no_data_ui).isShown() || splash.findViewById(R.id.lay_login).isShown()
                        || splash.isFinishing());
        TestSupport.waitUntil("the dialogs", () -> true);
        System.out.println("---- texts on screen ----\n" + TestSupport.texts(screen) + "-------------------------");
        // The bitmap takes the decor view's laid-out size, which at 960dp by 540dp and mdpi is 960
        // by 540 pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // -Dstart.png wins. Otherwise the file is start.png under -DbuildDir, or under target when
        // that is unset too.
        String file = System.getProperty("start.png", System.getProperty("buildDir", "target") + "/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 has no effect here, because PNG is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }
}
