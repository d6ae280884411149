/*
 * Looks up module actions and versions in a raw properties resource. The resource is loaded lazily
 * on the first lookup and cached in a static field. Both getters return an empty string for a null
 * or empty id or a failed load. Otherwise they return the property value, which is null for an
 * unknown key.
 */
package com.prisalin.commonsdk.config;

import android.content.Context;

import com.prisalin.commonsdk.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ComConfigReader {
    /**
     * Assigned before loading, so it stays non-null even when loading throws, and later lookups
     * then never retry the load.
     */
    private static Properties p_moduleList =null;

    private ComConfigReader(){}

    private static boolean loadModuleList(Context c){
        InputStream in = c.getResources().openRawResource(R.raw.com_module_list);
        p_moduleList = new Properties();
        try {
            p_moduleList.load(in);
            return true;
        }catch (IOException e){
            e.printStackTrace();
            return false;
        }finally {
            try {
                in.close();
            }catch (IOException ignored){
            }
        }
    }

    public static String getModuleAction(Context c,String module_id){
        if(module_id==null || "".equals(module_id)) return "";
        if(p_moduleList ==null){
            if(!loadModuleList(c)) return "";
        }
        return p_moduleList.getProperty(module_id);
    }

    public static String getModuleVersion(Context c,String module_id){
        if(module_id==null || "".equals(module_id)) return "";
        if(p_moduleList ==null){
            if(!loadModuleList(c)) return "";
        }
        // The version is stored under the id plus "_v"; for example, module "pay" reads key
        // "pay_v".
        return p_moduleList.getProperty(module_id+"_v");
    }

}
