// Stand-in for a merged library lambda class (compile-only): just the members this app uses.
package io.appmetrica.analytics.impl;

import java.util.concurrent.Callable;

public class ep implements Callable<Object> {
    public ep(Object target, int kind) {
    }

    @Override
    public Object call() {
        return null;
    }
}
