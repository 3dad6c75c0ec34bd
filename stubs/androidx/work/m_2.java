// Stand-in for androidx.work ListenableWorker.Result (compile-only).
package androidx.work;

public abstract class m_2 {
}
