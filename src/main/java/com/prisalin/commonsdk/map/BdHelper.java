/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.prisalin.commonsdk.map;

public class BdHelper {

}
