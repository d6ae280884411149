package com.umeng.biz_res_com.params;

import com.example.func_http.JsonUtils;
import com.example.func_http.param.YDBaseRequestParams;

import java.util.HashMap;
import java.util.Map;

/**
 * Request parameters posted as one flat JSON object (application/json). The int passed to the
 * constructors only tags the request for the caller (requestWhat / methodType); it is not sent.
 * Headers (token, platform, appVersion, innerVersion) are set on the client, not here.
 */
public class BaseParams implements YDBaseRequestParams {

    protected int mRequestWhat;

    protected Map<String, Object> mParams;

    public BaseParams(int requestWhat) {
        this(requestWhat, new HashMap<String, Object>());
    }

    /**
     * Keeps the given map itself, so later puts go into the caller's map.
     */
    public BaseParams(int requestWhat, Map<String, Object> params) {
        mRequestWhat = requestWhat;
        mParams = params;
    }

    @Override
    public Map<String, Object> getParams() {
        return mParams;
    }

    @Override
    public String getParamsString() {
        return JsonUtils.objectToJson(mParams);
    }

    @Override
    public void put(String paramName, Object paramValue) {
        mParams.put(paramName, paramValue);
    }

    @Override
    public String getContentType() {
        return "application/json";
    }
}
