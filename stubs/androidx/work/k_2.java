// Stand-in for androidx.work ListenableWorker.Result.Retry (compile-only).
package androidx.work;

public class k_2 extends m_2 {
}
