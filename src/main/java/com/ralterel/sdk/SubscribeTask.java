/*
 * Makes the blocking subscribe request and wraps its outcome in a Result. The first line of the
 * answer is the token. Any IOException becomes the error, including the one an HTTP error status
 * raises when the answer is read.
 */
package com.ralterel.sdk;

import android.content.Context;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/** POSTs the params as JSON to the push server's subscribe address, which answers the device's token. */
public final class SubscribeTask implements Provider {
    private final HashMap<String, String> params;
    private final Context context;

    public SubscribeTask(HashMap<String, String> params, int state, Context context) {
        this.params = params;
        this.context = context;
    }

    @Override
    public Result getResult() {
        try {
            URL url = new URL(new CampaignSettingsImpl(context).getSubscribeUrl());
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // With output enabled, writing the body turns the default GET into a POST.
            connection.setDoOutput(true);
            // The body is the params as one JSON object, such as {"token_id":"a"}, in the default
            // charset.
            connection.getOutputStream().write(new JSONObject(params).toString().getBytes());
            try (BufferedReader answer = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                return new Result(answer.readLine(), null);
            }
        } catch (IOException e) {
            return new Result(null, e);
        }
    }
}
