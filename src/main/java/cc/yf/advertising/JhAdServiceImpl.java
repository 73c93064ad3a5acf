package cc.yf.advertising;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import npdcc0.DtcLoader;
import npdcc0.hidden.Hidden0;

public class JhAdServiceImpl implements AdService {
    public static String TAG = "JHAdvService";
    public static boolean sdkInitialized;
    /**
     * RewardAdListener reads and sets this through access$7600 and access$7700.
     */
    private boolean initialized;

    static {
        // Native methods are registered in the static initializer, so they are bound before any
        // instance method is called.
        DtcLoader.registerNativesForClass(1, JhAdServiceImpl.class);
        Hidden0.special_clinit_1_00(JhAdServiceImpl.class);
    }

    // 读取 initialized
    static native boolean access$7600(JhAdServiceImpl service);

    // 写入 initialized
    static native boolean access$7700(JhAdServiceImpl service, boolean value);

    @Override
    public native boolean init(Context context);

    @Override
    public native void a(Context context, AdListener listener);

    @Override
    public native void d(Activity activity, ViewGroup container, AdListener listener);

    @Override
    public native void b(Context context, ViewGroup container, AdListener listener);

    @Override
    public native void e(Context context, ViewGroup container, AdListener listener);

    @Override
    public native void c(Context context, ViewGroup container, AdListener listener);

}
