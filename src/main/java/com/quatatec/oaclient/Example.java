/*
 * Command-line demo that wires LocalTokenServiceImpl to a RestTemplate-backed HTTP client and an
 * in-memory token store, then prints the access token twice.
 */
package com.quatatec.oaclient;

import com.quatatec.oaclient.properties.TokenProperties;
import com.quatatec.oaclient.service.TokenService;
import com.quatatec.oaclient.service.impl.HttpServiceImpl;
import com.quatatec.oaclient.service.impl.LocalTokenRepositoryServiceImpl;
import com.quatatec.oaclient.service.impl.LocalTokenServiceImpl;

import org.springframework.web.client.RestTemplate;

/**
 * 示例：获取两次token
 */
public class Example {

    public static void main(String[] args) {
        TokenProperties properties = new TokenProperties();
        // Both endpoints hang off the base URL in args[0], and args[1] and args[2] supply key and
        // secret, so fewer than three arguments throw.
        properties.setGetTokenUrl(args[0] + "/token");
        properties.setRefreshTokenUrl(args[0] + "/refreshToken");
        properties.setAppKey(args[1]);
        properties.setAppSecret(args[2]);
        TokenService tokenService = new LocalTokenServiceImpl(properties, new HttpServiceImpl(new RestTemplate()), new LocalTokenRepositoryServiceImpl());
        System.out.println(tokenService.getToken());
        System.out.println(tokenService.getToken());
    }
}
