/*
 * SubscribeTask gives a token with no error, or the exception with no token; an empty answer
 * leaves both null.
 */
package com.ralterel.sdk;

public final class Result {
    public final String token;
    public final Exception error;

    public Result(String token, Exception error) {
        this.token = token;
        this.error = error;
    }
}
