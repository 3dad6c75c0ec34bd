// Stand-in for an R8-merged library Runnable posted by the screens with a delay (kinds 3, 4, 6, 8); compile and run support only.
package androidx.emoji2.text;

public final class o_2 implements Runnable {
    public final int kind;

    public o_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
