package cc.yf.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public final class ImageLoader {

    /**
     * Downloads and decodes the picture off the main thread, then sets it on the main thread.
     */
    public static void load(Context context, String url, ImageView view) {
        if (url == null || url.isEmpty()) return;
        ApiClient.EXECUTOR.execute(() -> {
            try (InputStream in = ApiClient.url(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                ApiClient.MAIN.post(() -> view.setImageBitmap(bitmap));
            } catch (IOException e) {
                Log.e("ImageLoader", url, e);
            }
        });
    }
}
