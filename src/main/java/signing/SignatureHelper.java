/*
 * Turns the signing certificates of an installed package into SHA-1 fingerprints, giving one
 * uppercase hex string of 40 characters per certificate. On Android P and later it reads the
 * package's signing info, and on older releases it reads the deprecated signatures field. A
 * package that isn't installed makes getPackageInfo throw NameNotFoundException, which passes to
 * the caller.
 */
package signing;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.security.MessageDigest;
import java.util.ArrayList;

/**
 * Reads the signing certificates of an installed package.
 */
public final class SignatureHelper {
    private SignatureHelper() {
    }

    /**
     * The SHA-1 fingerprint of each signing certificate of the package, as uppercase hex without
     * separators. Empty when the package has no readable signatures.
     */
    @SuppressWarnings("deprecation")
    public static ArrayList<String> getCertificates(Context context, String packageName) throws Exception {
        ArrayList<String> result = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        Signature[] signatures;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
            // With several signers the current APK signers are used; with one signer its
            // certificate history is used, which can also list rotated-out certificates.
            signatures = info.signingInfo == null ? null
                    : (info.signingInfo.hasMultipleSigners()
                    ? info.signingInfo.getApkContentsSigners()
                    : info.signingInfo.getSigningCertificateHistory());
        } else {
            signatures = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
        }
        if (signatures == null) {
            return result;
        }
        for (Signature signature : signatures) {
            // A fresh digest is made for each certificate, so no state carries over from one
            // certificate to the next.
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(signature.toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // The mask keeps negative bytes positive, and %02X pads each byte to two digits:
                // byte -1 gives "FF" and byte 10 gives "0A".
                hex.append(String.format("%02X", b & 0xff));
            }
            result.add(hex.toString());
        }
        return result;
    }
}
