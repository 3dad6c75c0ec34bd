// Stand-in for a dagger/javax Provider interface (compile-only): just the members this app overrides.
package inject;

public interface ValueProvider {
    Object get();
}
