/*
 * Provides three static integrity checks that share no state. isHooked scans its own call stack
 * for hooking frames, hasValidSignature compares a SHA-256 hex digest of the package name with a
 * stored value, and hasNoBlockedPackages looks for the app's certificate strings in a set of
 * Base64-encoded values.
 */
package com.belromex.activity;

import android.util.Base64;

import com.belromex.autodafe.AutodafeBridge;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import config.BuildVariantConfig;
import signing.SignatureHelper;

public class Class {
    public static boolean isHooked() {
        try {
            // Throwing and catching is only a way to obtain the current call stack.
            throw new Exception();
        } catch (Exception e) {
            int zygoteInitCount = 0;
            for (StackTraceElement element : e.getStackTrace()) {
                if (element.getClassName().equals("com.android.internal.os.ZygoteInit")) {
                    zygoteInitCount++;
                    // ZygoteInit appearing twice reports a hook; a single occurrence is allowed.
                    if (zygoteInitCount == 2) {
                        return true;
                    }
                }
                if (element.getClassName().equals("com.saurik.substrate.MS$2")
                        && element.getMethodName().equals("invoked")) {
                    return true;
                }
                if (element.getClassName().equals("de.robv.android.xposed.XposedBridge")
                        && element.getMethodName().equals("main")) {
                    return true;
                }
                if (element.getClassName().equals("de.robv.android.xposed.XposedBridge")
                        && element.getMethodName().equals("handleHookedMethod")) {
                    return true;
                }
            }
            return false;
        }
    }

    public static boolean hasValidSignature() {
        try {
            String packageName = AutodafeBridge.instance().getPackageName();
            ByteBuffer encoded = StandardCharsets.UTF_8.encode(packageName);
            byte[] pkgBytes = new byte[encoded.remaining()];
            encoded.get(pkgBytes);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hashBytes = digest.digest(pkgBytes);
            StringBuilder hexString = new StringBuilder();
            for (byte b : hashBytes) {
                // Masking makes each byte unsigned, and single digits get a leading zero, so every
                // byte yields two characters: 0x0A becomes "a", then "0a", giving 64 characters
                // for the 32 digest bytes.
                String hex = Integer.toHexString(0xff & b);
                if (hex.length() == 1) {
                    hexString.append('0');
                }
                hexString.append(hex);
            }
            String currentHash = hexString.toString();
            // True when the digest differs from the stored value; any exception above also yields
            // true.
            return !currentHash.equals(getAuf());
        } catch (Exception e) {
            return true;
        }
    }

    public static boolean hasNoBlockedPackages() {
        String[] hashes = new String[]{
                "NjRlMDVmNjZhNjIzYjExNGFlZTYzZTZkNmI4MWYwMjY4OWFhOTc3MA==",
                "NDY0OTI0NzM2ZjBjYzQzMjAzMTBmN2YzYmUxOWI2ZGIzY2I2NDg3ZQ==",
                "Mzc0NGE5NTRiMmE5Y2NhYWJiN2E4OGViMzYzZGRlNzZmNGRkZjBjNA=="
        };
        // With the "res" variant flag enabled the check is skipped, returning true.
        if (BuildVariantConfig.isEnabled("res")) {
            return true;
        }
        try {
            Set<String> finalHashes = new HashSet<>();
            for (String hash : hashes) {
                // Entries are decoded and upper-cased, so only upper-case certificate strings can
                // match.
                finalHashes.add(new String(Base64.decode(hash, Base64.DEFAULT)).toUpperCase());
            }
            ArrayList<String> certificates = SignatureHelper.getCertificates(AutodafeBridge.instance(), AutodafeBridge.instance().getPackageName());
            for (String o : certificates) {
                if (finalHashes.contains(o)) {
                    return false;
                }
            }
        } catch (Throwable ignored) {
        }
        // Decoding or lookup failures are swallowed, so they also end with true.
        return true;
    }

    private static String getAuf() {
        return "5d4ac0e26ebb3e80a4d84b9d04fe30c25277efa5786882d303b3b558372a61e1";
    }
}
