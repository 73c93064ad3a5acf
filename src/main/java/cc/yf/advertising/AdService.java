package cc.yf.advertising;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Callers reach this through AdServiceProvider. b and c take a container, d takes an Activity, and
 * a takes none.
 */
public interface AdService {

    boolean init(Context context);

    void a(Context context, AdListener listener);

    void d(
            Activity activity,
            ViewGroup container,
            AdListener listener
    );

    // 展示横幅广告
    void b(
            Context context,
            ViewGroup container,
            AdListener listener
    );

    void e(
            Context context,
            ViewGroup container,
            AdListener listener
    );

    // 展示原生广告
    void c(
            Context context,
            ViewGroup container,
            AdListener listener
    );

}
