/*
 * A Handler callback that TaskRunner hands each Result to.
 */
package com.ralterel.sdk;

import android.os.Handler;

public interface MessageCallback extends Handler.Callback {
}
