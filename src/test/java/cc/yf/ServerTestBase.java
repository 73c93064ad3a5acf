package cc.yf;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cc.yf.app.App;
import cc.yf.stub.CmsServer;

import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs each test against a fresh stub CMS server on the configured port. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected CmsServer server;

    @Before
    public void startServer() throws Exception {
        server = new CmsServer(URI.create(App.getAppConfig().getApi_url()).getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs what the main looper has due within the given seconds. */
    protected static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Runs the main looper until the condition holds, while background requests finish. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        fail("timed out");
    }
}
