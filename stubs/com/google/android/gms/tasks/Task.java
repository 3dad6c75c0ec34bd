// Stand-in for Google Play services Task (compile-only): type only.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
}
