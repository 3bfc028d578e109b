/*
 * Checks that ApiClient.sendDataToServer posts a JSON user to a local mock server and logs the
 * reply under the Volley tag. The mock server's URL is set as a system property before the call,
 * and the reply is awaited by polling the log while draining the main looper.
 */
package com.synera;

import static org.junit.Assert.assertEquals;

import com.android.volley.NetworkDispatcher;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    @Test
    public void postsUserAndLogsReply() throws Exception {
        MockWebServer site = new MockWebServer();
        site.enqueue(new MockResponse().setBody("{\"ok\":true}"));
        site.start();
        // Set before the send so the request reaches this mock server.
        System.setProperty("synera.base.url", site.url("/").toString());
        JSONObject juser = new JSONObject().put("user", "ann");

        ApiClient.sendDataToServer(RuntimeEnvironment.getApplication(), juser);

        RecordedRequest request = site.takeRequest();
        assertEquals("POST /wp-json/appsite/v1/update-app-log/ HTTP/1.1", request.getRequestLine());
        assertEquals(juser.toString(), request.getBody().readUtf8());
        // Polls up to 100 times, 50 ms apart, idling the main looper each time so a reply callback
        // posted there can run and log.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("Volley").isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Response: {\"ok\":true}", ShadowLog.getLogsForTag("Volley").get(0).msg);
        site.shutdown();
        ApiClient.sendDataToServer(RuntimeEnvironment.getApplication(), juser);
        // The second send targets a shut-down server; only live NetworkDispatcher threads across
        // the JVM are counted.
        assertEquals(4, Thread.getAllStackTraces().keySet().stream().filter(NetworkDispatcher.class::isInstance).count());
    }
}
