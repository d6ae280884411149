/*
 * Declares an empty interface with no methods or constants.
 */
package me.goldze.mvvmhabit.data.service;

public interface BaseService {
}
