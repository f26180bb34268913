/*
 * Runs the TCP test screen under Robolectric against an in-process upload server on a loopback
 * port. setUp starts the server, stores its host and port in the default preferences and builds
 * the launcher activity. Each test taps buttons through tap and checks the reply line that the
 * activity appends to its message view, and tearDown closes the server. setPort can be called
 * again partway through a test, as the refused-connection test does, so that the next connect goes
 * to another port.
 */
package com.my.jingtanyun.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.my.jingtanyun.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

import uploadserver.UploadServer;

@RunWith(RobolectricTestRunner.class)
public class TcpTestActivityTest {
    private UploadServer server;
    private TcpTestActivity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which getPort reads back, so repeated or
        // parallel runs don't clash over a fixed number.
        server = new UploadServer(0);
        setPort(server.getPort());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        // Fails early if the manifest's launcher entry is not this activity, before any button is
        // tapped.
        assertEquals(TcpTestActivity.class.getName(), info.activityInfo.name);
        activity = Robolectric.buildActivity(TcpTestActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    private static void setPort(int port) {
        // commit writes synchronously, so both values are stored before this method returns and
        // before the next tap.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("tcp_host", "127.0.0.1").putInt("tcp_port", port).commit();
    }

    /** Taps a button and waits, up to 5 s, for the message view to end with the answer line. */
    private void tap(int id, String answer) throws InterruptedException {
        activity.findViewById(id).performClick();
        // The loop runs at most 500 passes of 10 ms, about 5 s. Each pass idles the main looper so
        // that posted UI updates run. The answer plus a newline must end the text, so it has to be
        // the latest line.
        for (int i = 0; i < 500 && !activity.showMessage.getText().toString().endsWith(answer + "\n"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.showMessage.getText().toString(), activity.showMessage.getText().toString().endsWith(answer + "\n"));
    }

    @Test
    public void exchangesWithTheUploadServer() throws Exception {
        // The server answers IMAGE with the count of bytes it read, so the expected reply is built
        // from the raw resource's size.
        int imageSize = activity.getResources().openRawResource(R.raw.test_image).readAllBytes().length;
        tap(R.id.tcp_user1_connect, "已连接 127.0.0.1:" + server.getPort());
        tap(R.id.tcp_user1_login, "OK LOGIN user1");
        tap(R.id.send_data, "OK DATA 52");
        tap(R.id.send_image, "OK IMAGE " + imageSize);
        tap(R.id.send_end, "OK END");
        // After END the server closes the connection, so a further send shows the not-connected
        // line.
        tap(R.id.send_data, "未连接");
    }

    @Test
    public void showsWhyNothingIsSent() throws Exception {
        tap(R.id.tcp_user1_login, "未连接");
        ServerSocket closed = new ServerSocket(0);
        // Binding and then closing a socket gives a port with no listener, so the connect below is
        // refused.
        closed.close();
        setPort(closed.getLocalPort());
        tap(R.id.tcp_user1_connect, "Connection refused");
        tap(R.id.send_image, "未连接");
    }
}
