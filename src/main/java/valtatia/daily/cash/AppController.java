/*
 * getContext dereferences the instance that onCreate stores, so it must not be called before the
 * application is created. FBADMOBWORK starts at 0 in every new process.
 */
package valtatia.daily.cash;

import android.app.Application;
import android.content.Context;

/**
 * The application. It keeps its context for the static helpers and counts SpinWheel launches in
 * FBADMOBWORK, whose parity picks the interstitial network.
 */
public class AppController extends Application {

    public static int FBADMOBWORK = 0;
    private static AppController instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }
}
