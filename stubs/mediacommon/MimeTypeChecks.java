// Stand-in for media3 MimeTypes (compile-only): just the members this app uses.
package mediacommon;

public class MimeTypeChecks {
    public static boolean isImage(String mimeType) {
        return false;
    }
}
