package com.calrirex.network;

public interface SessionTokenProvider {
    /**
     * Fetches the session token directly from the account
     */
    String getSessionToken();
}
