// Stand-in for Firebase Transport runtime Uploader (compile support only): just the fields this app sets and reads.
package g5;

public class j {
    public android.content.Context a;
    public m6.e_2 b;
    public s6.d_2 c;
    /** the WorkScheduler (androidx.appcompat.app.x0) */
    public Object d;
    public java.util.concurrent.Executor e;
    public t6.c_2 f;
    /** wall-clock source */
    public Object g;
    /** uptime source */
    public Object h;
    public s6.c_2 i;

    public j() {
    }
}
