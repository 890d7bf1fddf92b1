/*
 * Tests open it in try-with-resources, so close stops the server when the block ends. Replies may
 * change while it runs: the test thread writes the reply map and the handler thread reads it, and
 * for the request list it is the other way round, so both are concurrent collections.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Test helper: the game's servers (the *.example hosts the code names, which
 * src/test/resources/hosts points at this machine) as a small HTTP server on port 80. It records
 * each request as "METHOD host/path?query" (plus " body" when there is one) and answers with the
 * reply set for the longest matching "host/path" prefix, or 404.
 */
final class TestServer implements Closeable {
    /**
     * Appended by the handler thread and read by the test thread, hence the copy-on-write list.
     */
    final List<String> requests = new CopyOnWriteArrayList<String>();
    private final Map<String, String> replies = new ConcurrentHashMap<String, String>();
    private final HttpServer server;

    TestServer() throws IOException {
        // Binds port 80 on the address ingameads.example resolves to; create throws IOException if
        // that port cannot be bound, and a backlog of 0 leaves the queue size to the system.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("ingameads.example"), 80), 0);
        // A single context at the root sends every path to answer.
        server.createContext("/", this::answer);
        server.start();
    }

    TestServer reply(String hostAndPath, String body) {
        // A second reply for the same key replaces the first.
        replies.put(hostAndPath, body);
        return this;
    }

    private void answer(HttpExchange exchange) throws IOException {
        // The Host header without ":80", followed by the raw path and query, for example
        // "adserver.example/ws/deal.png".
        String target = exchange.getRequestHeaders().getFirst("Host").replace(":80", "") + exchange.getRequestURI();
        String body = read(exchange.getRequestBody());
        requests.add(exchange.getRequestMethod() + " " + target + (body.isEmpty() ? "" : " " + body));
        String reply = null;
        int matched = -1;
        // The longest matching key wins: with keys "a.example/x" and "a.example/x/y", the target
        // "a.example/x/y?z" matches both and gets the second key's reply.
        for (Map.Entry<String, String> entry : replies.entrySet()) {
            if (target.startsWith(entry.getKey()) && entry.getKey().length() > matched) {
                reply = entry.getValue();
                matched = entry.getKey().length();
            }
        }
        byte[] bytes = (reply == null ? "" : reply).getBytes(StandardCharsets.UTF_8);
        // A length of -1 tells HttpServer that no body follows, which covers both a 404 and an
        // empty 200 reply; writing the empty array then sends nothing.
        exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads until the end of the stream, where read returns -1.
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toString("UTF-8");
    }

    @Override
    public void close() {
        // Stops at once, without waiting for exchanges still in progress.
        server.stop(0);
    }
}
