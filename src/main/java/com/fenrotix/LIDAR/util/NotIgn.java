package com.fenrotix.LIDAR.util;

/**
 * Runs a call that may throw anything; a Throwable is not ignored but rethrown, unchecked.
 */
public class NotIgn {

    public static <T> T it(RunnableExcP<T> call) {
        try {
            return call.run();
        } catch (Throwable t) {
            throw NotIgn.<RuntimeException>sneaky(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneaky(Throwable t) throws E {
        throw (E) t;
    }
}
