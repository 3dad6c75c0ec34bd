// Stand-in for Okio's ByteString (compile support only): the constructor and cached utf8 text DeviceInfoReport uses.
package tf;

public class ByteString {
    public final byte[] data;
    public String utf8;

    public ByteString(byte[] data) {
        this.data = data;
    }
}
