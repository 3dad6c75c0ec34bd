// Stand-in for Firebase Transport runtime BackendRegistry (compile support only).
package m6;

public interface e_2 {
}
