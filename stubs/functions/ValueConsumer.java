// Stand-in for androidx.core Consumer (compile-only).
package functions;

public interface ValueConsumer {
    void accept(Object value);
}
