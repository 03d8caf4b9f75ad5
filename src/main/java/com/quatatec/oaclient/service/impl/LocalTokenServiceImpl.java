/*
 * Keeps an access token for an open API in a repository service and fetches new ones over HTTP.
 * getToken reads the stored token and requests a fresh one with the app key and secret when none
 * is stored. Once the stored expiry time has passed, it tries the refresh call first and falls
 * back to a full request if that call throws a client error. Every token obtained this way is
 * saved back to the repository, which refreshToken also reads.
 */
package com.quatatec.oaclient.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.quatatec.oaclient.model.PostTokenResponseBody;
import com.quatatec.oaclient.model.Token;
import com.quatatec.oaclient.properties.TokenProperties;
import com.quatatec.oaclient.service.HttpService;
import com.quatatec.oaclient.service.TokenRepositoryService;
import com.quatatec.oaclient.service.TokenService;
import com.quatatec.oaclient.util.OpenApiHeaderUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.client.HttpClientErrorException;

/**
 * 本地token服务
 */
public class LocalTokenServiceImpl implements TokenService {

    private Logger log = LoggerFactory.getLogger(LocalTokenServiceImpl.class);

    private TokenProperties tokenProperties;

    private HttpService httpService;

    private TokenRepositoryService tokenRepositoryService;

    public LocalTokenServiceImpl(TokenProperties tokenProperties, HttpService httpService, TokenRepositoryService tokenRepositoryService) {
        this.tokenProperties = tokenProperties;
        this.httpService = httpService;
        this.tokenRepositoryService = tokenRepositoryService;
    }

    @Override
    public Token init() {
        // Unlike getToken, this returns a stored token without checking whether it has expired.
        Token token = getTokenFromRepository();
        if (token == null) {
            token = initToken();
            saveTokenToRepository(token);
        }
        return token;
    }

    /**
     * 获取token
     * 1. 本地仓库中获取
     * 2. 本地仓库中没有：
     * 2.1 通过openapi获取，并保存到仓库
     * 3. 本地仓库中有：
     * 3.1 token没过期，直接返回
     * 3.2 token已过期
     * 3.2.1 用refreshToken获取，并保存
     * 3.2.1.1 失败：重新initToken获取，并保存
     */
    @Override
    public String getToken() {
        Token token = getTokenFromRepository();
        if (token == null) {//没有，直接获取
            token = initToken();
            saveTokenToRepository(token);
            return token.getContext();
        } else if (token.getInvalidTimestamp() <= System.currentTimeMillis()) {//有，但是过期了，先用refreshToken获取
            try {
                token = refreshToken();
                saveTokenToRepository(token);
            } catch (HttpClientErrorException e) {
                OpenApiHeaderUtil.print(e.getResponseHeaders());
                //如果refreshToken已过期，使用appKey和appSecret重新获取
                token = initToken();
                saveTokenToRepository(token);
            }
        }
        return token.getContext();
    }

    @Override
    public Token initToken() {
        JSONObject params = new JSONObject();
        params.put("appKey", tokenProperties.getAppKey());
        params.put("appSecret", tokenProperties.getAppSecret());
        return postToken(params, tokenProperties.getGetTokenUrl());
    }

    @Override
    public Token refreshToken() {
        JSONObject params = new JSONObject();
        params.put("appKey", tokenProperties.getAppKey());
        // The token is read from the repository and dereferenced, so a stored token must exist;
        // getToken only calls this after finding one.
        Token token = getTokenFromRepository();
        params.put("refreshToken", token.getRefreshToken());
        log.info("refreshToken : appKey={}", tokenProperties.getAppKey());
        return postToken(params, tokenProperties.getRefreshTokenUrl());
    }

    @Override
    public String getAppSecret() {
        return tokenProperties.getAppSecret();
    }

    @Override
    public Token getTokenFromRepository() {
        return tokenRepositoryService.get();
    }

    @Override
    public void saveTokenToRepository(Token token) {
        tokenRepositoryService.save(token);
    }

    @Override
    public void destory() {
        // Clearing the repository makes the next getToken or init request a new token.
        tokenRepositoryService.clear();
    }

    private Token postToken(JSONObject params, String url) {
        return build(httpService.post(url, params, PostTokenResponseBody.class));
    }

    private Token build(PostTokenResponseBody body) {
        // Subtracting 180 seconds makes the token count as expired three minutes early; for
        // example, expiresIn 7200 gives an expiry 7,020,000 ms after now.
        Token token = new Token(body.getAccessToken(), (body.getExpiresIn() - 180L) * 1000L + System.currentTimeMillis(), body.getRefreshToken());
        log.info("build token success : {}", token);
        return token;
    }

}
