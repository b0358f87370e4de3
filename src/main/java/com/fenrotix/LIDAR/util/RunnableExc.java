/*
 * Like Runnable, but run may throw any Throwable, checked ones included.
 */
package com.fenrotix.LIDAR.util;

@FunctionalInterface
public interface RunnableExc {
    void run() throws Throwable;
}
