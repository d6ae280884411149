/*
 * Handles push clicks that arrive through this activity. It reads a "custom" JSON string either
 * from the intent extras after a short delay or from the JSON "body" given to onMessage. It copies
 * the string's top-level keys into a string map, opens the launcher main activity with that map,
 * and finishes. Parse errors open the launcher without data instead.
 */
package com.prisalin.ruyigou;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.message.UmengNotifyClickActivity;
import com.prisalin.commonservice.route.RouterUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class YdPushActivity extends UmengNotifyClickActivity {
    private static String TAG = "YdPushActivity";
    private static String CUSTOM = "custom";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.prisalin.commonsdk.R.layout.activity_mipush);
        // Runs 20 ms after posting to the layout view.
        findViewById(com.prisalin.commonsdk.R.id.ll).postDelayed(() -> handlerHuaWeiPushMessage(),20);

    }

    /**
     * 三方推送消息处理
     */
    private void handlerHuaWeiPushMessage(){
        Intent intent = getIntent();
        if (intent != null) {
            try {
                Bundle bundle = getIntent().getExtras();
                // Without a non-empty custom extra, nothing is launched here and this method does
                // not call finish.
                if (bundle != null && !TextUtils.isEmpty(bundle.getString(CUSTOM))) {
                    String custom = bundle.getString(CUSTOM);
                    Log.d(TAG, "onCreate: .custom msg" + custom);
                    initAction(custom);
                }
            } catch (Exception e) {
                e.printStackTrace();
                RouterUtils.startActivity("/launcher/launcher_main_activity");
                finish();
            }
        }

    }

    /**
     * Throws JSONException when custom is not a JSON object, and the caller handles it.
     */
    private void initAction(String custom) throws JSONException {
        HashMap<String, String> extra = new HashMap<>();
        JSONObject jasonObject = new JSONObject(custom);
        if (jasonObject.keys() != null) {
            for (Iterator iter = jasonObject.keys(); iter.hasNext(); ) {
                String key = (String) iter.next();
                String value = jasonObject.getString(key);
                extra.put(key, value);
            }
        }
        Bundle bundle = new Bundle();
        // The launcher reads the map under this key, and the click handler in PrisaLinApplicationLike
        // uses the same literal.
        bundle.putSerializable(PUSH_CUSTOM_DATA, extra);
        RouterUtils.startActivity("/launcher/launcher_main_activity", bundle);
        finish();
    }

    public String PUSH_CUSTOM_DATA = "push_custom_data";

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        if (intent == null) return;
        // Expects {"body":{"custom":"{...}"}}. For example, custom "{\"a\":1}" gives the map
        // a→"1".
        final String msg_body = intent.getStringExtra("body");
        if (!TextUtils.isEmpty(msg_body)) {
            // Runs on the UI thread, where it starts the launcher and finishes.
            runOnUiThread(() -> {
                try {
                    JSONObject root = new JSONObject(msg_body);
                    JSONObject body = root.getJSONObject("body");
                    // optString returns "" when the key is missing, and parsing "" throws, which
                    // leads to the fallback launch below.
                    String custom = body.optString(CUSTOM);
                    HashMap<String, String> extra = new HashMap<>();
                    JSONObject jasonObject = new JSONObject(custom);
                    if (jasonObject.keys() != null) {
                        for (Iterator iter = jasonObject.keys(); iter.hasNext(); ) {
                            String key = (String) iter.next();
                            String value = jasonObject.getString(key);
                            extra.put(key, value);
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(PUSH_CUSTOM_DATA, extra);


                    RouterUtils.startActivity("/launcher/launcher_main_activity", bundle);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    RouterUtils.startActivity("/launcher/launcher_main_activity");
                    finish();
                }

            });
        }

    }

}
