// Stand-in for a merged library class (AndroidProcesses' /proc/<pid>/status reader, also Room's SimpleSQLiteQuery shape): only the members this app calls.
package androidx.emoji2.text;

/** Holds one text: the content of /proc/[pid]/status, or a query string. */
public class r_2 {
    public final String a;
    public final boolean b;

    public r_2(String text, boolean flag) {
        this.a = text;
        this.b = flag;
    }

    /**
     * Status value of a field: the text after "field:" on its line, trimmed; null when the field
     * is missing. For example c("Uid") on "Uid:\t10123\t10123\t10123\t10123" gives
     * "10123\t10123\t10123\t10123".
     */
    public String c(String field) {
        if (a == null) {
            return null;
        }
        for (String line : a.split("\n")) {
            if (line.startsWith(field + ":")) {
                return line.substring(field.length() + 1).trim();
            }
        }
        return null;
    }
}
