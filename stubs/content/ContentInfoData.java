// Stand-in for androidx.core ContentInfoCompat (compile-only): just the constructor this app uses.
package content;

import compat.ContentInfoWrapper;

public class ContentInfoData {
    public ContentInfoData(ContentInfoWrapper compat) {
    }
}
