/*
 * Handles the Result that TaskRunner posts on the main looper and writes the file through the
 * thread's Context; it always returns true, so the Handler does nothing more.
 */
package com.ralterel.sdk;

import android.os.Message;

/** Keeps the push server's token in ralterel_token.txt, or logs why there is none. */
public final class SubscribeCallback implements MessageCallback {
    private final CampaignSubscribeThread thread;

    public SubscribeCallback(CampaignSubscribeThread thread) {
        this.thread = thread;
    }

    @Override
    public boolean handleMessage(Message message) {
        Result result = (Result) message.obj;
        // An empty answer gives a null token with a null error, which takes the log branch and
        // leaves the stored token as it was.
        if (result.token != null) {
            FileStore.writeFile(thread.context, "ralterel_token.txt", result.token);
        } else {
            Logger.log("CampaignControllerImpl", "addSubscriberToCampaign: failed: " + result.error);
        }
        return true;
    }
}
