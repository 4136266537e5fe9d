package com.calrirex.network;

public interface RefreshTokenProvider {
    /**
     * fetches the refresh token directly from the account
     */
    String getRefreshToken();
}
