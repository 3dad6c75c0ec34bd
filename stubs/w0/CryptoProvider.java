// Stand-in for Google Tink's EngineWrapper (compile support only): non-generic, as DeviceInfoReport implements it raw.
package w0;

import java.security.GeneralSecurityException;
import java.security.Provider;

public interface CryptoProvider {
    Object getInstance(String algorithm, Provider provider) throws GeneralSecurityException;
}
