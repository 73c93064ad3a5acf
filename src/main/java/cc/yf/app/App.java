/*
 * An Application that loads assets/config.json into an AppConfig at start-up, initialises the ad
 * service and keeps the signed-in user. The static getters reach both through the instance that
 * BaseApplication records, so they work only after onCreate has run.
 */
package cc.yf.app;

import cc.yf.advertising.AdServiceProvider;
import cc.yf.bean.UserInfo;
import cc.yf.bean.qiji.http.config.AppConfig;
import cc.yf.util.ApiClient;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class App extends BaseApplication {
    private AppConfig appConfig;
    private UserInfo userInfo;

    public static App getInstance() {
        return (App) instance;
    }

    public static AppConfig getAppConfig() {
        return getInstance().appConfig;
    }

    /**
     * The signed-in user, or null while signed out.
     */
    public static UserInfo getUserInfo() {
        return getInstance().userInfo;
    }

    @Override
    public void onCreate() {
        // super.onCreate must come first: it stores the instance that getAppConfig, and through it
        // ApiClient, reads.
        super.onCreate();
        try (Reader reader = new InputStreamReader(getAssets().open("config.json"), StandardCharsets.UTF_8)) {
            appConfig = new Gson().fromJson(reader, AppConfig.class);
        } catch (IOException e) {
            // Without the config no request URL can be built, so start-up fails here rather than
            // at the first request.
            throw new IllegalStateException("assets/config.json", e);
        }
        AdServiceProvider.getService().init(this);
    }

    /**
     * Guest sign-in; the user is kept from then on.
     */
    public void login() {
        ApiClient.post("user/login", UserInfo.class, (UserInfo user) -> {
            userInfo = user;
            showToast("登录成功");
        });
    }
}
