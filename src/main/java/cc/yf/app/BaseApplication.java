/*
 * Records the Application in a static field on creation, so showToast needs no Context passed in.
 */
package cc.yf.app;

import android.app.Application;
import android.widget.Toast;

public class BaseApplication extends Application {
    protected static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static void showToast(String msg) {
        Toast.makeText(instance, msg, Toast.LENGTH_SHORT).show();
    }
}
