package com.ralterel.sdk;

import android.os.Looper;

/** Runs a Provider on a background thread and hands its Result to a callback on the main looper. */
public final class TaskRunner {
    private Result result;
    private MessageCallback callback;

    public static TaskRunner execute(Provider provider) {
        TaskRunner runner = new TaskRunner();
        new Thread(() -> runner.deliver(provider.getResult(), null)).start();
        return runner;
    }

    /** The callback gets the Result once it is ready, or at once if it already is. */
    public TaskRunner addCallback(MessageCallback callback) {
        deliver(null, callback);
        return this;
    }

    private synchronized void deliver(Result result, MessageCallback callback) {
        this.result = result != null ? result : this.result;
        this.callback = callback != null ? callback : this.callback;
        if (this.result != null && this.callback != null) {
            new CallbackHandler(Looper.getMainLooper(), this.callback).obtainMessage(0, this.result).sendToTarget();
        }
    }
}
