// Stand-in for the popup library XPopup (com.lxj.xpopup), which is not served: popups are plain Dialogs.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
