// Stand-in for Umeng's SDK (written for this project): the served com.umeng.umsdk builds fail the JVM's
// bytecode verifier under Robolectric, and analytics and push services are not rebuilt here.
package com.umeng.message.entity;

import java.util.Map;

/** A push message. */
public class UMessage {
    public String title;
    public String text;
    public String custom;
    public Map<String, String> extra;
    public int builder_id;
}
