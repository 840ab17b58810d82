/*
 * Runs the app's screens one after another. Each intent is turned into its activity class by name,
 * built through setup and visible, and pictured. The main looper is then idled in 100 ms steps
 * until that screen starts another one. The chain ends when a screen starts nothing within four
 * seconds, or after ten screens.
 */
package valtatia.daily.cash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start of the app (README): does the launcher's part under Robolectric. It starts the
 * launcher activity, follows every activity that is started and prints each screen it reaches,
 * with a picture of it in target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (int screen = 0; intent != null && screen < 10; screen++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().visible().get();
            String name = activity.getClass().getSimpleName();
            System.out.println("Screen: " + name);
            picture(activity.getWindow().getDecorView(), "target/screen-" + screen + "-" + name + ".png");
            // Cleared so the wait loop below runs. It stays null if nothing starts, which ends the
            // outer loop.
            intent = null;
            // The splash opens the next screen from its own thread after about 2 seconds.
            for (int wait = 0; intent == null && wait < 40; wait++) {
                shadowOf(Looper.getMainLooper()).idle();
                intent = shadowOf(activity).getNextStartedActivity();
                if (intent == null) {
                    Thread.sleep(100);
                }
            }
        }
    }

    private static void picture(View view, String file) throws Exception {
        // Idling first lets pending layout run so the decor view has a size; createBitmap rejects
        // a zero width or height.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // The class runs with NATIVE graphics, so drawing puts real pixels into the bitmap.
        view.draw(new Canvas(bitmap));
        // The target/ directory must already exist or the stream cannot be opened. Quality 100 is
        // ignored for lossless PNG.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
