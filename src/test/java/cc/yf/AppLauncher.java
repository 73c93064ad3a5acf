/*
 * A JUnit test used as a launcher. It builds MainActivity, waits until the rank list has rows, and
 * prints the visible text of the home ad list and of each rank row.
 */
package cc.yf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.yf.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * Starts the app under Robolectric with the stub CMS server and prints what the home screen shows.
 * Run it with: mvn test -Dtest=AppLauncher
 */
@Config(qualifiers = "h1000dp")
public class AppLauncher extends ServerTestBase {

    /**
     * Collects a view's text depth-first. Hidden subtrees give nothing, a TextView gives its text
     * plus two spaces, and a ViewGroup joins its children's text. A group holding TextViews A and
     * B gives "A  B  ".
     */
    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "  ";
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    @Test
    public void launch() throws Exception {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rank = home.findViewById(R.id.rv_rank);
        // RecyclerView has children only for rows it has laid out, so printing waits for the first
        // one.
        await(() -> rank.getChildCount() > 0);
        System.out.println("Home ad slot: " + texts(home.findViewById(R.id.rv_home)));
        for (int i = 0; i < rank.getChildCount(); i++) {
            System.out.println("Rank row: " + texts(rank.getChildAt(i)));
        }
    }
}
