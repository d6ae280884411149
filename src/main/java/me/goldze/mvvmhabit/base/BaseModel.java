package me.goldze.mvvmhabit.base;

/**
 * Base of the data sources a BaseViewModel is given; subclasses hold the requests.
 */
public class BaseModel {
}
