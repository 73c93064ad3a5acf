package cc.yf.ui.dialog;

import android.content.Context;

import cc.yf.app.App;

import com.lxj.xpopup.XPopup;

public final class DialogUtils {

    /**
     * Asks the user to sign in; the login button does the guest sign-in.
     */
    public static void showLoginDialog(Context context, String title, String msg) {
        new XPopup.Builder(context)
                .asConfirm(title, msg, "取消", "登录", () -> App.getInstance().login(), null, false)
                .show();
    }
}
