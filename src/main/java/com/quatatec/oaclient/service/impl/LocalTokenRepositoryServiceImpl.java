/*
 * In-memory TokenRepositoryService backed by one field of this instance: get returns null before
 * any save or after clear, and nothing persists beyond the object.
 */
package com.quatatec.oaclient.service.impl;

import com.quatatec.oaclient.model.Token;
import com.quatatec.oaclient.service.TokenRepositoryService;

/**
 * 本地token仓库
 */
public class LocalTokenRepositoryServiceImpl implements TokenRepositoryService {

    private Token token;

    @Override
    public Token get() {
        return token;
    }

    @Override
    public void save(Token token) {
        this.token = token;
    }

    @Override
    public void clear() {
        token = null;
    }
}
