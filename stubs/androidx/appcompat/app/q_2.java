// Stand-in for an R8-merged library Runnable (kind 1 = profileinstaller writeInBackground) (compile support only).
package androidx.appcompat.app;

public final class q_2 implements Runnable {
    public q_2(Object target, int kind) {
    }

    @Override
    public void run() {
    }
}
