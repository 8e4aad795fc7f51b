/*
 * Drives AsyncHttpTask end to end against a real HttpServer on a free loopback port, with one
 * context per behaviour: a JSON reply, a large 404 page with a custom header, a POST that records
 * what it received, and a reply whose body is cut short. Each test builds a task, attaches
 * listeners that append tagged strings to the shared events list, calls execute, then polls with
 * waitFor until the expected number of events has arrived before asserting their content and
 * order. Listeners also record whether they ran on the main looper, so the assertions check which
 * thread callbacks land on. The server is rebuilt before and stopped after every test, so handler
 * state never carries over.
 */
package unnamed;

import static com.pelbezo.kunicam.Steps.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.android.internal.http.multipart.MultipartEntity;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** AsyncHttpTask against an HTTP server on the loopback address, callbacks read on the main looper. */
@RunWith(AsyncHttpTaskTest.HttpClientRunner.class)
public class AsyncHttpTaskTest {

    /**
     * android-all carries a partial, older org.apache.http; Robolectric would load those classes
     * first. Leaving the package to the test class path makes httpclient 4.5.14 the one that runs.
     * (Sandboxes are shared by equal configurations, and only the excluded classes count there.)
     */
    public static class HttpClientRunner extends RobolectricTestRunner {
        public HttpClientRunner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        /**
         * Starts from the default configuration for this method so Robolectric's usual
         * instrumentation stays, and only adds the two exclusions on top.
         */
        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("org.apache.http")
                    .doNotAcquireClass("org.apache.http.conn.ssl.SSLSocketFactory").build();
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every listener callback appends one tagged line here; tests wait on its size and then assert
     * its exact order.
     */
    private final List<String> events = new ArrayList<>();
    private HttpServer server;
    private String base;
    /**
     * Written by the /post handler on the server's thread and read by the test only after waitFor
     * has seen the response arrive.
     */
    private String postedBody;
    private String postedType;
    private String postedQuery;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port and backlog 0 takes the default; the chosen port
        // is read back into base once the server starts.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/json", ex -> reply(ex, 200, "{\"name\":\"kodak\"}"));
        server.createContext("/page", ex -> {
            ex.getResponseHeaders().add("Page", "yes");
            // A 10000-character body with a 404 status checks that a non-2xx response still has
            // its body streamed, counted and delivered.
            char[] big = new char[10000];
            Arrays.fill(big, 'a');
            reply(ex, 404, new String(big));
        });
        server.createContext("/post", ex -> {
            postedType = ex.getRequestHeaders().getFirst("Content-Type");
            postedQuery = ex.getRequestURI().getRawQuery();
            postedBody = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            reply(ex, 201, "{\"ok\":true}");
        });
        server.createContext("/cut", ex -> {
            // 1000 bytes declared, 10 sent, then the connection closes
            ex.sendResponseHeaders(200, 1000);
            OutputStream out = ex.getResponseBody();
            out.write(new byte[10]);
            out.flush();
            // Closing after 10 of the 1000 declared bytes makes the client reach end of stream
            // before the body is complete.
            ex.close();
        });
        server.start();
        // Built from the address actually bound rather than a fixed host and port, so requests
        // reach exactly this test's server.
        base = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // A delay of 0 closes at once, so the next test's server can start without waiting.
        server.stop(0);
    }

    @Test
    public void getDeliversTextAndJsonOnTheMainLooper() throws Exception {
        // Confirms the runner's exclusions took effect: this class must come from the httpclient
        // jar on the test class path, not from android-all.
        assertTrue(org.apache.http.conn.ssl.SSLSocketFactory.class.getProtectionDomain().getCodeSource()
                .getLocation().toString().contains("httpclient-4.5.14"));
        AsyncHttpTask task = new AsyncHttpTask(context, base + "/json", AsyncHttpTask.HttpMethod.GET, null);
        task.textListener = new TextListener();
        task.jsonListener = new JsonListener();
        task.execute();
        // Both listeners are attached to one response, so the text listener and the JSON listener
        // each fire once, in that order.
        waitFor(() -> events.size() == 2);
        assertEquals(Arrays.asList("text 200 {\"name\":\"kodak\"} main", "json 200 kodak main"), events);
    }

    @Test
    public void getWithProgressStreamsTheBodyWithItsRealStatus() throws Exception {
        // Arrays let the anonymous listener write values the test reads afterwards; progress keeps
        // the last bytesRead and contentLength reported.
        final long[] progress = new long[2];
        final byte[][] body = new byte[1][];
        AsyncHttpTask task = new AsyncHttpTask(context, base + "/page", AsyncHttpTask.HttpMethod.GET,
                new HttpProgressListener() {
                    public void onStart() {
                        events.add("start " + onMain());
                    }

                    public void onProgress(long bytesRead, long contentLength) {
                        progress[0] = bytesRead;
                        progress[1] = contentLength;
                    }

                    public void onSuccess(int status, byte[] bytes) {
                        body[0] = bytes;
                        events.add("progress " + status + " " + onMain());
                    }

                    public void onFailure(int status, String msg) {
                        events.add("progress failure " + msg);
                    }
                });
        task.jsonListener = new JsonListener();
        task.execute();
        // Three events are expected: onStart, the progress listener's onSuccess and the JSON
        // listener's failure.
        waitFor(() -> events.size() == 3);
        assertEquals("start main", events.get(0));
        assertEquals("progress 404 main", events.get(1));
        // The body is no JSON object, so the JSON listener fails with the same status.
        assertTrue(events.get(2), events.get(2).startsWith("json failure 404 "));
        // The last progress report has read the whole body, and the length comes from the server's
        // Content-Length of 10000.
        assertArrayEquals(new long[]{10000, 10000}, progress);
        assertEquals(10000, body[0].length);
        // Response headers stay on the task after completion, so the server's custom header can be
        // read here.
        assertEquals("yes", task.headers.get("Page"));
    }

    @Test
    public void postSendsTheEntityAndReadsTheResponse() throws Exception {
        MultipartEntity entity = new MultipartEntity().addPart("title", "sunset");
        AsyncHttpTask task = new AsyncHttpTask(context, base + "/post", AsyncHttpTask.HttpMethod.POST, null);
        task.requestEntity = entity;
        // The parameters go into the query string, not the entity: the space in "sun set" is
        // form-encoded as +, as postedQuery shows below.
        task.addParams(java.util.Collections.singletonMap("album", "sun set"));
        task.textListener = new TextListener();
        task.execute();
        waitFor(() -> events.size() == 1);
        assertEquals("text 201 {\"ok\":true} main", events.get(0));
        assertEquals("album=sun+set", postedQuery);
        // The entity's multipart content type, boundary included, must reach the server unchanged
        // for the parts to be readable.
        assertEquals(entity.getContentType().getValue(), postedType);
        assertTrue(postedBody, postedBody.contains("sunset"));
    }

    @Test
    public void refusedConnectionGoesToOnFailure() throws Exception {
        int port;
        // Binding then closing a socket yields a port that was free a moment ago and now has no
        // listener, so the connect is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        AsyncHttpTask task = new AsyncHttpTask(context, "http://" + InetAddress.getLoopbackAddress().getHostAddress()
                + ":" + port + "/json", AsyncHttpTask.HttpMethod.GET, null);
        task.textListener = new TextListener();
        task.execute();
        waitFor(() -> events.size() == 1);
        // With no response there is no HTTP status, so the failure reports 0 and a message
        // starting with the listener's throwable prefix.
        assertTrue(events.get(0), events.get(0).startsWith("text failure 0 throwable : "));
    }

    @Test
    public void aBodyCutShortGoesToOnFailure() throws Exception {
        AsyncHttpTask task = new AsyncHttpTask(context, base + "/cut", AsyncHttpTask.HttpMethod.GET,
                new HttpProgressListener() {
                    public void onStart() {
                    }

                    public void onProgress(long bytesRead, long contentLength) {
                    }

                    public void onSuccess(int status, byte[] bytes) {
                        events.add("progress " + status + " " + bytes.length);
                    }

                    public void onFailure(int status, String msg) {
                        events.add("progress failure " + status);
                    }
                });
        task.execute();
        waitFor(() -> events.size() == 1);
        // The failure keeps status 200 because the headers arrived before the body broke off;
        // onSuccess must not fire with the 10 partial bytes.
        assertEquals("progress failure 200", events.get(0));
    }

    @Test
    public void aSilentServerFailsAfterTheSocketTimeout() throws Exception {
        // The listening socket accepts the connection (backlog) and never answers.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            AsyncHttpTask task = new AsyncHttpTask(context, "http://" + InetAddress.getLoopbackAddress().getHostAddress()
                    + ":" + silent.getLocalPort() + "/json", AsyncHttpTask.HttpMethod.GET, null);
            // The system completes the connection into the backlog, so a long connect timeout
            // leaves the 300 ms read timeout as the only one that can fire.
            task.setConnectTimeout(60 * 1000);
            task.setSocketTimeout(300);
            task.textListener = new TextListener();
            task.execute();
            waitFor(() -> events.size() == 1);
            // Status 0 again, since no response line was ever read before the timeout.
            assertTrue(events.get(0), events.get(0).startsWith("text failure 0 "));
        }
    }

    private class TextListener implements TextResponseListener {
        public void onSuccess(int status, String text) {
            events.add("text " + status + " " + text + " " + onMain());
        }

        public void onFailure(int status, String msg) {
            events.add("text failure " + status + " " + msg);
        }
    }

    private class JsonListener implements JsonResponseListener {
        public void onSuccess(int status, JSONObject json) {
            events.add("json " + status + " " + json.optString("name") + " " + onMain());
        }

        public void onFailure(int status, String msg) {
            events.add("json failure " + status + " " + msg);
        }
    }

    /**
     * Compares looper identities; a thread with no looper gives null, which counts as other.
     */
    private static String onMain() {
        return Looper.myLooper() == Looper.getMainLooper() ? "main" : "other";
    }

    /**
     * Sends the exact byte length as Content-Length so the client knows where the body ends;
     * closing the stream finishes the exchange.
     */
    private static void reply(com.sun.net.httpserver.HttpExchange ex, int status, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Copies until read returns -1, so the whole request body is consumed before the reply is
        // sent.
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
