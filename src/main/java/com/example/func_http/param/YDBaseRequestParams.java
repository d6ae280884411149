/*
 * Request parameters as a mutable map, plus their serialized string and content type.
 */
package com.example.func_http.param;

import java.util.Map;

public interface YDBaseRequestParams {
    Map<String, Object> getParams();

    String getParamsString();

    void put(String paramName, Object paramValue);

    String getContentType();
}
