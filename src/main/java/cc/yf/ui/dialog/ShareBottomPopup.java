/*
 * Inflates popup_share and wires it all in the constructor; the picture appears later, once
 * ImageLoader's background download finishes.
 */
package cc.yf.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cc.yf.R;
import cc.yf.util.ImageLoader;

import com.lxj.xpopup.core.BasePopupView;

/**
 * The video's name and picture, and a button that shares the name through the system share sheet.
 */
public class ShareBottomPopup extends BasePopupView {

    public ShareBottomPopup(Context context, String name, String pic) {
        super(context);
        View view = View.inflate(context, R.layout.popup_share, null);
        ((TextView) view.findViewById(R.id.tv_name)).setText(name);
        ImageLoader.load(context, pic, view.findViewById(R.id.iv_pic));
        view.findViewById(R.id.btn_share).setOnClickListener(v -> {
            // Only the name goes into EXTRA_TEXT; the picture is not shared.
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, name);
            context.startActivity(Intent.createChooser(send, "分享"));
            // The popup is dismissed right after the chooser starts, so it is gone when the user
            // comes back.
            dismiss();
        });
        setView(view);
    }
}
