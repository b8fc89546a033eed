package com.ralterel.sdk;

/** Where the push server takes subscriptions. */
public interface CampaignSettings {
    String getSubscribeUrl();
}
