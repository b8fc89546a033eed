package com.ralterel.sdk;

/**
 * Single-method interface for anything that supplies a Result on request.
 */
public interface Provider {
    Result getResult();
}
