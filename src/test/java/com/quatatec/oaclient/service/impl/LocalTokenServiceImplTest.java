/*
 * Runs LocalTokenServiceImpl over a real HttpServiceImpl whose RestTemplate is bound to
 * MockRestServiceServer, so each HTTP call must match the next queued expectation and gets canned
 * JSON; verify then fails if any queued request went unused.
 */
package com.quatatec.oaclient.service.impl;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.content;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withStatus;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import com.quatatec.oaclient.model.Token;
import com.quatatec.oaclient.properties.TokenProperties;

import org.junit.Test;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.web.client.RestTemplate;

public class LocalTokenServiceImplTest {

    private RestTemplate restTemplate = new RestTemplate();

    /**
     * Built from the same restTemplate given to HttpServiceImpl, so requests reach the mock, not
     * the network.
     */
    private MockRestServiceServer server = MockRestServiceServer.createServer(restTemplate);

    private LocalTokenServiceImpl service;

    public LocalTokenServiceImplTest() {
        TokenProperties properties = new TokenProperties();
        properties.setAppKey("key");
        properties.setAppSecret("secret");
        properties.setGetTokenUrl("/token");
        properties.setRefreshTokenUrl("/refresh");
        service = new LocalTokenServiceImpl(properties, new HttpServiceImpl(restTemplate), new LocalTokenRepositoryServiceImpl());
    }

    /**
     * Queues one request to url whose body holds the app key and param, answered with the given
     * token and expiresIn and refresh token r.
     */
    private void expect(String url, String param, String accessToken, int expiresIn) {
        server.expect(requestTo(url)).andExpect(content().string(containsString("\"appKey\":\"key\"")))
                .andExpect(content().string(containsString(param)))
                .andRespond(withSuccess("{\"accessToken\":\"" + accessToken + "\",\"expiresIn\":" + expiresIn
                        + ",\"refreshToken\":\"r\"}", MediaType.APPLICATION_JSON));
    }

    @Test
    public void fetchesKeepsAndFetchesAnewAfterDestory() {
        expect("/token", "\"appSecret\":\"secret\"", "a1", 7200);
        expect("/token", "\"appSecret\":\"secret\"", "a2", 7200);
        assertEquals("a1", service.getToken());
        assertEquals("a1", service.getToken());
        // init must return the stored token without a request; fetching would consume the a2
        // response.
        assertEquals("a1", service.init().getContext());
        service.destory();
        assertEquals("a2", service.getToken());
        server.verify();
    }

    @Test
    public void refreshesExpiredTokenAndFetchesAnewWhenRefused() {
        // Timestamp 0 leaves the stored token expired, so getToken must call /refresh with r-old.
        service.saveTokenToRepository(new Token("old", 0, "r-old"));
        expect("/refresh", "\"refreshToken\":\"r-old\"", "a1", 100);
        // The refreshed a1 token, with expiresIn 100, is renewed again on the next call; this
        // refusal must make the service fall back to /token.
        server.expect(requestTo("/refresh")).andRespond(withStatus(HttpStatus.UNAUTHORIZED));
        expect("/token", "\"appSecret\":\"secret\"", "a2", 7200);
        assertEquals("a1", service.getToken());
        assertEquals("a2", service.getToken());
        server.verify();
    }
}
