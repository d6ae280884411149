/*
 * Builds IAppLife instances from the application's manifest meta-data. parse reads every meta-data
 * entry and keeps the keys whose value is the string "IAppLife". It passes each kept key to
 * parseModule as a fully qualified class name, which loads the class, creates it reflectively and
 * checks its type. Any failure aborts the whole parse with an unchecked exception instead of
 * skipping that entry.
 */
package com.prisalin.commonsdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.prisalin.commonsdk.app.IAppLife;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析AndroidManifest中 application 的 meta-data：值为 {@link #MODULE_VALUE} 的项，
 * 其name是一个IAppLife实现类的全名，按声明顺序创建
 */
public final class ManifestParser {

    public static final String MODULE_VALUE = "IAppLife";

    private final Context context;

    public ManifestParser(Context context) {
        this.context = context;
    }

    public List<IAppLife> parse() {
        List<IAppLife> appLifes = new ArrayList<>();
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // An application with no meta-data gets an empty list.
            if (appInfo.metaData != null) {
                for (String key : appInfo.metaData.keySet()) {
                    // Calling equals on the constant handles missing or non-string values, which
                    // simply do not match.
                    if (MODULE_VALUE.equals(appInfo.metaData.get(key))) {
                        appLifes.add(parseModule(key));
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The package queried is this app's own, so the failure is rethrown as an unchecked
            // error rather than returning an empty list.
            throw new RuntimeException("Unable to find metadata to parse IAppLife", e);
        }
        return appLifes;
    }

    private static IAppLife parseModule(String className) {
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find IAppLife implementation", e);
        }
        Object module;
        try {
            // The class must have an accessible no-argument constructor.
            module = clazz.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Unable to instantiate IAppLife implementation for " + clazz, e);
        }
        // A class that loads and instantiates but does not implement IAppLife is rejected here.
        if (!(module instanceof IAppLife)) {
            throw new RuntimeException("Expected instanceof IAppLife, but found: " + module);
        }
        return (IAppLife) module;
    }
}
