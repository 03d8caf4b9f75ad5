/*
 * Logs each HTTP response header at warn level, or one warning when the headers object is null.
 */
package com.quatatec.oaclient.util;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpHeaders;

public class OpenApiHeaderUtil{
    private static Logger log= LoggerFactory.getLogger(OpenApiHeaderUtil.class);
    /**
     * 打印全部响应头
     */
    public static void print(HttpHeaders httpHeaders){
        if (httpHeaders == null) {
            log.warn("openapi reponse headers is null");
        } else {
            Set<Map.Entry<String, List<String>>> entrySet = httpHeaders.entrySet();
            // Each entry holds one header name with all its values, so repeated headers share a
            // single log line.
            entrySet.forEach(k->{
                log.warn("openapi response headers : {}",k);
            });
        }
    }
}
