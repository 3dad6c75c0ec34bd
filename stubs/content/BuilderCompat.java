// Stand-in for androidx.core ContentInfoCompat.BuilderCompat (compile-only): just the members this app overrides.
package content;

import android.net.Uri;
import android.os.Bundle;

public interface BuilderCompat {
    ContentInfoData build();

    void setLinkUri(Uri uri);

    void setFlags(int flags);

    void setExtras(Bundle extras);
}
