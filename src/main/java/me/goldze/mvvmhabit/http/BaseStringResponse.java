/*
 * Fixes BaseObjectResponse's data type to String and adds no behavior.
 */
package me.goldze.mvvmhabit.http;

public class BaseStringResponse extends BaseObjectResponse<String>{
}
