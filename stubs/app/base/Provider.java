// Stand-in for Guava Supplier (compile support only).
package app.base;

public interface Provider {
    Object get();
}
