// Stand-in for the popup library XPopup (com.lxj.xpopup), which is not served: popups are plain Dialogs.
package com.lxj.xpopup.core;

import android.app.AlertDialog;
import android.content.Context;

/** A popup: show() and dismiss() come from the dialog. */
public class BasePopupView extends AlertDialog {
    public BasePopupView(Context context) {
        super(context);
    }
}
