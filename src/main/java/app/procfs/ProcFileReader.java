package app.procfs;

/** The /proc reader of {@link readers.ProcFileReader}, under the name StatsTask uses. */
public class ProcFileReader extends readers.ProcFileReader {
    public ProcFileReader(String path) {
        super(path);
    }
}
