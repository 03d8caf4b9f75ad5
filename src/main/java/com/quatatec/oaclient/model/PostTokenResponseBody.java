/*
 * Mirrors the JSON body returned by the token and refresh endpoints; it has getters only, and
 * expiresIn is null when the field is absent.
 */
package com.quatatec.oaclient.model;

/**
 * 获取或刷新token的响应体
 */
public class PostTokenResponseBody {

    private String accessToken;

    private Long expiresIn;

    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public Long getExpiresIn() {
        return expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
