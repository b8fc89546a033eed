/*
 * supplyAsync runs the provider once on the common ForkJoin pool. Each addCallback chains its own
 * delivery, so callbacks added before or after completion all get the same Result. If the provider
 * throws instead of returning, the future fails and no callback runs.
 */
package com.ralterel.sdk;

import android.os.Looper;

import java.util.concurrent.CompletableFuture;

/** Runs a Provider on a background thread; each callback gets its Result on the main looper. */
public final class TaskRunner {
    private final CompletableFuture<Result> result;

    private TaskRunner(CompletableFuture<Result> result) {
        this.result = result;
    }

    public static TaskRunner execute(Provider provider) {
        return new TaskRunner(CompletableFuture.supplyAsync(provider::getResult));
    }

    public TaskRunner addCallback(MessageCallback callback) {
        // The Result rides in Message.obj with what 0, where SubscribeCallback casts it back.
        result.thenAccept(it -> new CallbackHandler(Looper.getMainLooper(), callback).obtainMessage(0, it).sendToTarget());
        return this;
    }
}
