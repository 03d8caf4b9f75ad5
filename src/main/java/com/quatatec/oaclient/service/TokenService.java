/*
 * getToken yields the access token text; the remaining methods expose fetching, refreshing,
 * storage and teardown steps.
 */
package com.quatatec.oaclient.service;

import com.quatatec.oaclient.model.Token;

/**
 * token服务
 */
public interface TokenService {

    Token init();

    String getToken();

    Token initToken();

    Token refreshToken();

    String getAppSecret();

    Token getTokenFromRepository();

    void saveTokenToRepository(Token token);

    void destory();
}
