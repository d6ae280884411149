/*
 * Fixes BaseObjectResponse's data type to Double and adds no behavior.
 */
package me.goldze.mvvmhabit.http;

public class BaseDoubleResponse extends BaseObjectResponse<Double>{
}
