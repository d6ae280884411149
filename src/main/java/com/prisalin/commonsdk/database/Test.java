/*
 * Declares an empty public class with no fields or methods.
 */
package com.prisalin.commonsdk.database;

public class Test {
}
