/*
 * Manual test screen for a line-based TCP exchange. Each click hands its button id to a
 * single-thread executor. There exchange connects, logs in, sends the sample record, sends an
 * image or ends, and the reply or error text is appended to showMessage on the UI thread. socket,
 * out and in are touched only on that executor thread. Until a connect succeeds, every other
 * command answers "未连接".
 */
package com.my.jingtanyun.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.my.jingtanyun.R;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 测试TCP上传：连接、用户1登录、发送数据、发送图片、发送结束，每个应答显示在消息框里。
 * 服务器地址取默认设置 tcp_host、tcp_port。
 */
public class TcpTestActivity extends Activity {
    TextView showMessage;

    /**
     * One record in the comma layout that the playback screen reads: time, depth, then label and
     * value pairs.
     */
    private static final String SAMPLE_RECORD = "2026-01-01 10:00:00,1.000,#1:,1.20,#2:,0.05,#3:,0.10";
    private Unbinder unbinder;
    /**
     * One thread keeps the commands in click order, never overlapping.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();//网络操作在此线程
    private Socket socket;
    private OutputStream out;
    private BufferedReader in;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tcp_test);
        unbinder = ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        final int id = view.getId();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String message;
                try {
                    message = exchange(id);
                } catch (Exception e) {
                    // A null exception message shows as "错误: null".
                    message = "错误: " + e.getMessage();
                }
                final String text = message;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view may be gone if the task finishes after onDestroy has unbound
                        // it.
                        if (showMessage != null) {
                            showMessage.append(text + "\n");
                        }
                    }
                });
            }
        });
    }

    private String exchange(int id) throws IOException {
        if (id == R.id.tcp_user1_connect) {
            // Any earlier connection is closed first, so reconnecting never leaves two sockets
            // open.
            close();
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            String host = preferences.getString("tcp_host", "127.0.0.1");
            int port = preferences.getInt("tcp_port", 8899);
            Socket connecting = new Socket();
            // Waits at most 3000 ms to connect. The fields are set only after success, so a failed
            // connect leaves the screen unconnected.
            connecting.connect(new InetSocketAddress(host, port), 3000);
            socket = connecting;
            out = socket.getOutputStream();
            in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            return "已连接 " + host + ":" + port;
        }
        if (socket == null) {
            return "未连接";
        }
        switch (id) {
            case R.id.tcp_user1_login:
                return request("LOGIN user1\n".getBytes(StandardCharsets.UTF_8));
            case R.id.send_data:
                return request(("DATA " + SAMPLE_RECORD + "\n").getBytes(StandardCharsets.UTF_8));
            case R.id.send_image:
                // The whole raw resource is read into memory. It is then sent after a header line
                // giving its byte count, e.g. "IMAGE 4096" for a 4096-byte image. request flushes
                // header and bytes together and reads one reply line.
                ByteArrayOutputStream image = new ByteArrayOutputStream();
                try (InputStream input = getResources().openRawResource(R.raw.test_image)) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = input.read(buffer)) > 0; ) {
                        image.write(buffer, 0, n);
                    }
                }
                out.write(("IMAGE " + image.size() + "\n").getBytes(StandardCharsets.UTF_8));
                return request(image.toByteArray());
            case R.id.send_end:
                // The reply is read before closing, and the next command needs a new connect.
                String answer = request("END\n".getBytes(StandardCharsets.UTF_8));
                close();
                return answer;
        }
        // Any other id gives an empty line in the message box.
        return "";
    }

    /**
     * 发送请求，读取一行应答
     */
    private String request(byte[] bytes) throws IOException {
        // readLine blocks until a newline arrives and returns null if the server closes the
        // stream. No read timeout is set, so the executor waits as long as the server stays
        // silent.
        out.write(bytes);
        out.flush();
        return in.readLine();
    }

    private void close() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            // Clearing socket is what marks the screen unconnected. out and in stay assigned, but
            // they are reached only after the socket check.
            socket = null;
        }
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        // The close runs on the executor after any queued command; shutdown lets queued tasks
        // finish but refuses new ones.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                close();
            }
        });
        executor.shutdown();
        super.onDestroy();
    }
}
