/*
 * Handler that dispatches messages on the given Looper's thread; the second constructor also
 * passes a callback that sees each message first.
 */
package com.ralterel.sdk;

import android.os.Handler;
import android.os.Looper;

public class CallbackHandler extends Handler {
    public CallbackHandler(Looper looper) {
        super(looper);
    }

    public CallbackHandler(
            Looper looper, MessageCallback callback
    ) {
        super(looper, callback);
    }

}
