// Stand-in for a dagger Factory (compile support only).
package n6;

public interface b_2 extends kd.a_2 {
}
