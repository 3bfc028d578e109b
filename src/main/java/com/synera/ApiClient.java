/*
 * Sends a JSON object by POST to one fixed server endpoint through Volley, creating a shared
 * request queue on first use; replies and failures are only logged.
 */
package com.synera;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

public class ApiClient {
    /**
     * Read once at class load from the system property, falling back to the build constant; it
     * must end with a slash, since the endpoint is appended directly.
     */
    private static final String BASE_URL = System.getProperty("synera.base.url", BuildConfig.HOST_ADDRESS);
    private static final String ENDPOINT = BuildConfig.MIDLE_URL+"update-app-log/";
    private static RequestQueue queue;

    public static void sendDataToServer(Context context, JSONObject juser) {
        // One queue serves all calls.
        if (queue == null) queue = Volley.newRequestQueue(context);

        String url = BASE_URL + ENDPOINT;

        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.POST,
                url,
                juser,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Volley", "Response: " + response.toString());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("Volley", "Error: " + error.toString());
                    }
                });

        // Volley runs the request asynchronously, so this returns before any reply; callers get no
        // result or error back.
        queue.add(request);
    }
}
