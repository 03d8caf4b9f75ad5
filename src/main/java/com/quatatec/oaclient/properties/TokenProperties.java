/*
 * Plain settings holder handed to the token service. The test shows appKey sent in every request
 * body and appSecret in token fetches, while getTokenUrl and refreshTokenUrl name the two
 * endpoints; Example builds them by appending paths to a base address.
 */
package com.quatatec.oaclient.properties;

/**
 * token配置
 */
public class TokenProperties {

    private String appKey;

    private String appSecret;

    private String getTokenUrl;

    private String refreshTokenUrl;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getGetTokenUrl() {
        return getTokenUrl;
    }

    public void setGetTokenUrl(String getTokenUrl) {
        this.getTokenUrl = getTokenUrl;
    }

    public String getRefreshTokenUrl() {
        return refreshTokenUrl;
    }

    public void setRefreshTokenUrl(String refreshTokenUrl) {
        this.refreshTokenUrl = refreshTokenUrl;
    }
}
