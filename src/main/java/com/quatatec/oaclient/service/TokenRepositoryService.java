/*
 * Holds one current token that callers read, replace or empty.
 */
package com.quatatec.oaclient.service;

import com.quatatec.oaclient.model.Token;

/**
 * token仓库
 */
public interface TokenRepositoryService {

    Token get();

    void save(Token token);

    void clear();
}
