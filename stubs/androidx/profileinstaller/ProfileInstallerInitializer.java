// Stand-in for androidx.profileinstaller ProfileInstallerInitializer (compile support only).
package androidx.profileinstaller;

public class ProfileInstallerInitializer {
}
