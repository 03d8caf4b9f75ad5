/*
 * Read-only access-token record kept in the repository: context holds the access token text
 * returned by getToken, invalidTimestamp marks expiry, and refreshToken is sent when renewing.
 */
package com.quatatec.oaclient.model;

/**
 * 访问令牌
 */
public class Token {

    private String context;

    private long invalidTimestamp;

    private String refreshToken;

    public Token(String context, long invalidTimestamp, String refreshToken) {
        this.context = context;
        this.invalidTimestamp = invalidTimestamp;
        this.refreshToken = refreshToken;
    }

    public String getContext() {
        return context;
    }

    public long getInvalidTimestamp() {
        return invalidTimestamp;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
