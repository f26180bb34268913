/*
 * Stand-in for the upload platform's server, which can't be had here: a small TCP server on
 * 127.0.0.1 that does the upload exchange of the TCP test screen. Requests are text lines in
 * UTF-8, each answered with one line:
 *   LOGIN user        -> OK LOGIN user
 *   DATA record       -> OK DATA and the number of characters of the record
 *   IMAGE n, n bytes  -> OK IMAGE and the number of bytes received
 *   END               -> OK END, then the connection closes
 * Start it with: java stubs/uploadserver/UploadServer.java PORT
 */
package uploadserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class UploadServer {
    private final ServerSocket serverSocket;

    /** Listens on the port (0 for a free one) and serves each connection on its own thread. */
    public UploadServer(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(() -> {
            try {
                while (true) {
                    Socket client = serverSocket.accept();
                    Thread worker = new Thread(() -> serve(client));
                    worker.setDaemon(true);
                    worker.start();
                }
            } catch (IOException closed) {
                // the server socket was closed
            }
        });
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void close() throws IOException {
        serverSocket.close();
    }

    private static void serve(Socket client) {
        try (Socket socket = client) {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            for (String line; (line = readLine(in)) != null; ) {
                String answer;
                if (line.startsWith("LOGIN ")) {
                    answer = "OK LOGIN " + line.substring(6);
                } else if (line.startsWith("DATA ")) {
                    answer = "OK DATA " + line.substring(5).length();
                } else if (line.startsWith("IMAGE ")) {
                    answer = "OK IMAGE " + in.readNBytes(Integer.parseInt(line.substring(6).trim())).length;
                } else if (line.equals("END")) {
                    answer = "OK END";
                } else {
                    answer = "ERROR " + line;
                }
                out.write((answer + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
                if (line.equals("END")) {
                    return;
                }
            }
        } catch (IOException | RuntimeException e) {
            // the client went away or sent a bad byte count
        }
    }

    /** One line without its "\n", or null at the end of the stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != '\n'; ) {
            if (b < 0) {
                return null;
            }
            line.write(b);
        }
        return line.toString(StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws Exception {
        UploadServer server = new UploadServer(Integer.parseInt(args[0]));
        System.out.println("upload stand-in server on 127.0.0.1:" + server.getPort());
        Thread.currentThread().join();
    }
}
