/*
 * Fixes BaseObjectResponse's data type to Long and adds no behavior.
 */
package me.goldze.mvvmhabit.http;

public class BaseLongResponse extends BaseObjectResponse<Long>{
}
