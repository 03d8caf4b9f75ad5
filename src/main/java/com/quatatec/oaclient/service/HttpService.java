package com.quatatec.oaclient.service;

/**
 * http服务
 */
public interface HttpService {

    <T> T post(String url, Object body, Class<T> responseType);
}
