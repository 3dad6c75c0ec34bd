// Stand-in for Guava ListenableFuture as returned by ListenableWorker.startWork (compile-only).
package g8;

import app.tasks.ResultFuture;

public interface d_2 extends ResultFuture {
}
