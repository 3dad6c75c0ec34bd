package text;

/** Small StringBuilder helpers. */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** prefix + value + suffix, e.g. concat(3700, "Min/Max: ", " mV / ") gives "Min/Max: 3700 mV / ". */
    public static StringBuilder concat(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
