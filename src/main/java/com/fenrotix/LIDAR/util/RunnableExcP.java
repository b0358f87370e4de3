/*
 * Value-returning counterpart of RunnableExc; run may throw any Throwable.
 */
package com.fenrotix.LIDAR.util;

@FunctionalInterface
public interface RunnableExcP<T> {
    T run() throws Throwable;
}
