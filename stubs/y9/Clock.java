// Stand-in for the datatransport Clock interface (compile and run support): wall-clock or monotonic time in ms.
package y9;

public interface Clock {
    long now();
}
