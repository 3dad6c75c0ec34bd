// Stand-in for an R8-merged library Runnable (kind 19 = dynamicanimation frame runnable) (compile support only).
package androidx.emoji2.text;

public final class t_2 implements Runnable {
    public t_2(Object target, int kind) {
    }

    @Override
    public void run() {
    }
}
