// Stand-in for Firebase Transport Priority (compile support only).
package i6;

public enum c_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
