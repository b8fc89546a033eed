package com.ralterel.sdk;

import android.os.Handler;

/** Gets a task's Result as a message's obj. */
public interface MessageCallback extends Handler.Callback {
}
