/*
 * Gathers the static helpers the Robolectric tests share: a loop that drives the main looper until
 * a condition holds, a call that wipes the backend database before each test, a small HTTP server
 * that serves fixed pages by path, and a quick channel factory.
 */
package com.ellarix.canlitv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ellarix.canlitv.common.Channel;
import com.ellarix.canlitv.repository.FirebaseHelper;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Helpers shared by the tests: waiting for the app, an empty database, pages served locally.
 */
public class TestSupport {

    /**
     * Runs the main looper until done holds, for at most 30 s, while background tasks finish.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 300 rounds of 100 ms give the 30 s limit; each round first runs the main looper's due
        // work, then sleeps so background threads can progress.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // One last idle delivers work posted during the final sleep before the condition is
        // checked for the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    public static void clearDatabase() {
        FirebaseHelper.setValue("", null);
    }

    /**
     * Serves each path's page on this machine; other paths answer 404.
     */
    public static HttpServer serve(final Map<String, String> pages) throws IOException {
        // Port 0 lets the system pick a free port; url reads the chosen port back from the
        // server's address.
        HttpServer server = HttpServer.create(new InetSocketAddress(0), 0);
        server.createContext("/", exchange -> {
            // Only the path is looked up, so a query string does not change which page is served.
            String page = pages.get(exchange.getRequestURI().getPath());
            byte[] body = page == null ? new byte[0] : page.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            // A 404 gets length -1, meaning no body; a 200 declares the exact byte count of the
            // UTF-8 page.
            exchange.sendResponseHeaders(page == null ? 404 : 200, page == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static String url(HttpServer server, String path) {
        return "http://localhost:" + server.getAddress().getPort() + path;
    }

    public static Channel channel(String name, String liveUrl) {
        return new Channel.Builder().setName(name).setPicture("").setProgramUrl("")
                .setLiveStreamUrl(liveUrl).build();
    }
}
