// Stand-in for androidx.work ListenableWorker.Result.Failure (compile-only).
package androidx.work;

public class j extends m_2 {
}
