// Stand-in for the Firebase defaults holder (run support): the instance is always present.
package config;

public final class Defaults {
    public static final Defaults instance = new Defaults();

    private Defaults() {
    }
}
