package com.prisalin.commonsdk.entitiy;

import java.io.Serializable;

/**
 * <pre>
 *     desc   :  实体基类
 * </pre>
 */
public class YdBaseEntity implements Serializable {

}
