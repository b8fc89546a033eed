/*
 * Reads the subscribe address from the app's string resources through the Context it was given.
 */
package com.ralterel.sdk;

import android.content.Context;

public final class CampaignSettingsImpl implements CampaignSettings {
    private final Context context;

    public CampaignSettingsImpl(Context context) {
        this.context = context;
    }

    @Override
    public String getSubscribeUrl() {
        return context.getString(R.string.ralterel_subscribe_url);
    }
}
