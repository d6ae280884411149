/*
 * An empty public class with no fields or methods.
 */
package com.prisalin.ruyigou;

public class DataBindingInfo {
}
