/*
 * Part of the stand-in for the app's backend, written for this project: the listening socket in
 * front of the JDK HttpServer. The app's YDRestClient posts join a base URL ending in "/" with
 * paths that may start with "/", giving request lines such as "POST //homepage/get", which the
 * JDK server refuses ("Bad request URI"). The front collapses repeated slashes in the request
 * line and passes the connection on unchanged; the server answers with "Connection: close", so
 * each connection carries one request.
 */
package com.prisalin.stubbackend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;

final class Front {

    private final ServerSocket socket;
    private final int backPort;
    private final ExecutorService executor;

    Front(int port, int backPort, ExecutorService executor) throws IOException {
        this.socket = new ServerSocket();
        socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        this.backPort = backPort;
        this.executor = executor;
        executor.execute(this::accept);
    }

    int port() {
        return socket.getLocalPort();
    }

    void close() throws IOException {
        socket.close();
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                executor.execute(() -> relay(client));
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    private void relay(Socket client) {
        try (Socket c = client; Socket back = new Socket(InetAddress.getLoopbackAddress(), backPort)) {
            InputStream in = c.getInputStream();
            OutputStream toBack = back.getOutputStream();
            toBack.write(rewrite(readLine(in)).getBytes(StandardCharsets.ISO_8859_1));
            toBack.flush();
            executor.execute(() -> {
                try {
                    in.transferTo(toBack);
                    back.shutdownOutput();
                } catch (IOException e) {
                    // the other side closed
                }
            });
            back.getInputStream().transferTo(c.getOutputStream());
        } catch (IOException e) {
            // the client went away
        }
    }

    /** "POST //homepage/get?x HTTP/1.1" → "POST /homepage/get?x HTTP/1.1" (line end kept). */
    static String rewrite(String line) {
        int a = line.indexOf(' ');
        int b = line.indexOf(' ', a + 1);
        if (a < 0 || b < 0 || line.charAt(a + 1) != '/') {
            return line;
        }
        String target = line.substring(a + 1, b);
        int q = target.indexOf('?');
        String path = q < 0 ? target : target.substring(0, q);
        String rest = q < 0 ? "" : target.substring(q);
        return line.substring(0, a + 1) + path.replaceAll("/{2,}", "/") + rest + line.substring(b);
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int ch;
        while ((ch = in.read()) != -1) {
            line.write(ch);
            if (ch == '\n') {
                break;
            }
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }
}
