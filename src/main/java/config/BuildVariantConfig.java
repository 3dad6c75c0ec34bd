package config;

/**
 * The build variant this app was built as. This build is the plain one, not any named variant, so
 * every variant name asked about reads false.
 */
public final class BuildVariantConfig {
    /** Name of this build's variant; empty for the plain build. */
    public static final String VARIANT = "";

    private BuildVariantConfig() {
    }

    public static boolean isEnabled(String variant) {
        return !VARIANT.isEmpty() && VARIANT.equals(variant);
    }
}
