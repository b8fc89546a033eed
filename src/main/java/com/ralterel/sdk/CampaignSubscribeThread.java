/*
 * Checks on a separate thread whether the push token in params must be registered, and if so
 * starts a background subscribe task. It reads two saved files: the Ralterel token shows an
 * earlier registration, and the saved Firebase token is compared with params' token_id. When both
 * match, nothing is sent. Otherwise the new token_id is saved first, and then SubscribeTask runs
 * through TaskRunner with a SubscribeCallback that refers back to this thread.
 */
package com.ralterel.sdk;

import android.content.Context;

import java.util.HashMap;

public final class CampaignSubscribeThread extends Thread {
    /**
     * Passed to every SubscribeTask this class creates, as its second argument.
     */
    public static final int DEFAULT_STATE = 0;
    public final Context context;
    public final HashMap<String, String> params;
    public final CampaignSettings settings;

    public CampaignSubscribeThread(
            Context context,
            CampaignSettingsImpl settings,
            HashMap<String, String> params
    ) {
        this.context = context;
        this.settings = settings;
        this.params = params;
    }

    public final void addSubscriberToCampaign() {

        Logger.log("CampaignControllerImpl", "addSubscriberToCampaign: starting initialization");

        String token = FileStore.readFile(context, "ralterel_token.txt");
        // An empty file counts the same as a missing one, so registration happens again.
        boolean isRalterelTokenSaved = token != null && !token.isEmpty();
        boolean isNeedToRegister = true;

        // Registration is skipped only when a Ralterel token exists and the saved Firebase token
        // equals token_id, ignoring surrounding whitespace.
        if (isRalterelTokenSaved) {
            // When a Ralterel token is saved, params must contain token_id, or the trim below
            // throws NullPointerException.
            String tokenId = params.get("token_id");

            token = FileStore.readFile(context, "firebase_token.txt");
            isNeedToRegister = token == null || !token.trim().equals(tokenId.trim());
        }

        if (!isNeedToRegister) {
            Logger.log("CampaignControllerImpl", "addSubscriberToCampaign: " +
                    "already subscribed!");
            return;
        }

        // The token is stored before the task's outcome is known, so a later run with the same
        // token_id returns early even if this subscription fails.
        FileStore.writeFile(context, "firebase_token.txt",
                params.get("token_id"));

        SubscribeTask task = new SubscribeTask(params, DEFAULT_STATE, context);
        TaskRunner.execute(task).addCallback(new SubscribeCallback(this));
    }

    @Override
    public final void run() {
        this.addSubscriberToCampaign();
    }
}
