// Stand-in for the popup library XPopup (com.lxj.xpopup), which is not served: popups are plain Dialogs.
package com.lxj.xpopup;

import android.content.Context;
import android.content.DialogInterface;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean dismissOnTouchOutside = true;
        private boolean dismissOnBackPressed = true;

        public Builder(Context context) {
            this.context = context;
        }

        /** Whether a touch outside dismisses the popup. */
        public Builder i(boolean value) {
            dismissOnTouchOutside = value;
            return this;
        }

        /** Whether the back key dismisses the popup. */
        public Builder m(boolean value) {
            dismissOnBackPressed = value;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.setCancelable(dismissOnBackPressed);
            popup.setCanceledOnTouchOutside(dismissOnTouchOutside);
            return popup;
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                       CharSequence confirmText, OnConfirmListener confirmListener,
                                       OnCancelListener cancelListener, boolean isHideCancel) {
            // The confirm popup is a plain AlertDialog with system buttons here, unlike XPopup,
            // whose confirm popup is its own view with its own layout.
            BasePopupView popup = asCustom(new BasePopupView(context));
            popup.setTitle(title);
            popup.setMessage(content);
            if (!isHideCancel) {
                popup.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, (d, w) -> {
                    if (cancelListener != null) cancelListener.onCancel();
                });
            }
            popup.setButton(DialogInterface.BUTTON_POSITIVE, confirmText, (d, w) -> {
                if (confirmListener != null) confirmListener.onConfirm();
            });
            return popup;
        }
    }
}
