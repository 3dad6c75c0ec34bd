// Stand-in for media3 ListenerSet.Event (compile support only).
package r1;

public interface i {
    void invoke(Object listener);
}
