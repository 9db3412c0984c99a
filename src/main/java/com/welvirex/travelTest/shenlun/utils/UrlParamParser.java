/*
 * Turns the parameters of a URL into a key-to-value map. splitUrl cuts the URL at the first '?',
 * and parseQuery splits the pieces on '&' and each pair at its first '='; a URL without '?' gives
 * an empty map.
 */
package com.welvirex.travelTest.shenlun.utils;

import java.util.HashMap;
import java.util.Map;

public class UrlParamParser {
    private static String[] splitUrl(String url) {
        String[] results = new String[2];
        url = url.trim();
        int pos = url.indexOf("?");
        // 没有参数部分时无法拆分
        if (pos == -1) {
            return null;
        }
        // 得到URL
        results[0] = url.substring(0, pos);
        // 得到参数
        results[1] = url.substring(pos + 1, url.length());
        return results;
    }

    public static Map<String, String> parseQuery(String url) {
        Map<String, String> params = new HashMap<String, String>();
        String[] urlPart = splitUrl(url);
        if (urlPart == null) {
            return params;
        }
        // Both halves are scanned, the base as well as the query. For example "p?id=3&n=a=b&x"
        // gives id→"3" and n→"a=b"; x is skipped, values are not decoded, and a repeated key keeps
        // its last value.
        for (int i = 0, len = urlPart.length; i < len; i++) {
            String[] queryParams = urlPart[i].split("[&]");

            for (int j = 0, lenj = queryParams.length; j < lenj; j++) {
                int kSplitIndex = queryParams[j].indexOf("=");
                if (kSplitIndex != -1) {
                    String[] param = new String[2];
                    param[0] = queryParams[j].substring(0, kSplitIndex);
                    param[1] = queryParams[j].substring(kSplitIndex + 1, queryParams[j].length());
                    params.put(param[0], param[1]);
                }
            }

        }
        return params;
    }
}
