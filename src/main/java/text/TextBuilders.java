package text;

/** Starts StringBuilders for text assembled line by line. */
public final class TextBuilders {
    private TextBuilders() {
    }

    /** A builder that already holds text. */
    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }

    /** A builder holding first followed by second. */
    public static StringBuilder join(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
