// Stand-in for Firebase Transport Priority (compile support only).
package app.transport;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
