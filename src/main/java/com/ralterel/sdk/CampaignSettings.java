/*
 * Gives the address that subscribe requests are posted to.
 */
package com.ralterel.sdk;

public interface CampaignSettings {
    String getSubscribeUrl();
}
