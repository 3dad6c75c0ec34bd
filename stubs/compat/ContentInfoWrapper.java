// Stand-in for androidx.core ContentInfoCompat.Compat31Impl (compile-only): just the constructor this app uses.
package compat;

import android.view.ContentInfo;

public class ContentInfoWrapper {
    public ContentInfoWrapper(ContentInfo wrapped) {
    }
}
