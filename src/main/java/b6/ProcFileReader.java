package b6;

/** The /proc reader of {@link readers.ProcFileReader}, under the name DeviceInfoReport uses. */
public class ProcFileReader extends readers.ProcFileReader {
    public ProcFileReader(String path) {
        super(path);
    }
}
