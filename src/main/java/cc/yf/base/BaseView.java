package cc.yf.base;

import android.content.Context;
import android.view.View;

import cc.yf.bean.MessageEvent;

/**
 * A page's content: initView() inflates it, then initData() fills it.
 */
public abstract class BaseView {
    protected Context context;

    public BaseView(Context context) {
        this.context = context;
    }

    public abstract View initView();

    public abstract void initData();

    protected abstract void getActivityMsgEvent(MessageEvent event);
}
