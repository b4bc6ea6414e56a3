/*
 * Stand-in for Google Play services: the result of a call, here ready at once.
 */
package com.google.android.gms.common.api;

public final class PendingResult<R> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    /**
     * Returns at once on any thread, whereas Google Play services forbids await on the main
     * thread.
     */
    public R await() {
        return result;
    }
}
