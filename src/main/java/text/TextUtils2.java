package text;

/** Text helpers for the device information page: shown values and range checks. */
public final class TextUtils2 {
    /** Shown in place of a value that could not be read. */
    public static final String NOT_FOUND = "N/A";

    private TextUtils2() {
    }

    /** Returns the value, or "N/A" when it is null or empty. */
    public static String displayValue(String value) {
        if (value == null || value.length() == 0) {
            return NOT_FOUND;
        }
        return value;
    }

    /** Turns blanks into '_' so a name reads as one word: "Pixel 7" becomes "Pixel_7". Keeps null. */
    public static String formatName(String value) {
        if (value != null && value.contains(" ")) {
            return value.replace(' ', '_');
        }
        return value;
    }

    /** Throws ArrayIndexOutOfBoundsException unless offset..offset+count lies within 0..size. */
    public static void checkOffsetAndCount(int size, int offset, int count) {
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + count);
        }
    }
}
