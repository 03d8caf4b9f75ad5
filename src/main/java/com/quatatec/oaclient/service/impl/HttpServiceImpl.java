/*
 * Thin HttpService adapter that forwards each post to RestTemplate.postForObject, which serializes
 * the body, converts the response to responseType and, with the default error handler, throws on
 * 4xx or 5xx.
 */
package com.quatatec.oaclient.service.impl;

import com.quatatec.oaclient.service.HttpService;

import org.springframework.web.client.RestTemplate;

/**
 * 基于RestTemplate的http服务
 */
public class HttpServiceImpl implements HttpService {

    private RestTemplate restTemplate;

    public HttpServiceImpl(RestTemplate restTemplate) {
        this.restTemplate = restTemplate;
    }

    @Override
    public <T> T post(String url, Object body, Class<T> responseType) {
        return restTemplate.postForObject(url, body, responseType);
    }
}
