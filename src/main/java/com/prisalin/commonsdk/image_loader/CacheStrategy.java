/*
 * Int codes for image disk-cache choices. The source-retained Strategy annotation limits annotated
 * ints to these five values at lint time.
 */
package com.prisalin.commonsdk.image_loader;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 缓存策略类
 */
public interface CacheStrategy {

    int ALL = 0;
    int NONE = 1;
    int RESOURCE = 2;
    int DATA = 3;
    int AUTOMATIC = 4;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ALL, NONE, RESOURCE, DATA, AUTOMATIC})
    public  @interface Strategy {
    }
}
