// Stand-in for Guava FutureCallback (compile-only).
package app.tasks;

public interface ResultCallback {
    void onSuccess(Object value);

    void onFailure(Throwable t);
}
