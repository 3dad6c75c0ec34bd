// Stand-in for a dagger Provider (compile-only): just the members this app uses.
package inject;

public interface ProviderSource {
    Object get();
}
