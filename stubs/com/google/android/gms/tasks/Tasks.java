// Stand-in for Google Play services Tasks (compile-only): just the members this app uses.
package com.google.android.gms.tasks;

public final class Tasks {
    public static <TResult> Task<TResult> forResult(TResult result) {
        return null;
    }

    public static Task<Void> whenAll(Task<?>... tasks) {
        return null;
    }
}
