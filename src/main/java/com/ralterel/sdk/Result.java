package com.ralterel.sdk;

/** What a Provider hands back: the server's token, or the error that stopped it. */
public final class Result {
    public final String token;
    public final Exception error;

    public Result(String token, Exception error) {
        this.token = token;
        this.error = error;
    }
}
