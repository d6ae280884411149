/*
 * Declares an empty class with no fields or methods.
 */
package me.goldze.mvvmhabit.http;

public class DataValidate {
}
