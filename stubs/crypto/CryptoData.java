// Stand-in for media3 CryptoInfo (compile-only): just the members this app uses.
package crypto;

import android.media.MediaCodec;

public class CryptoData {
    public MediaCodec.CryptoInfo platformInfo;
}
