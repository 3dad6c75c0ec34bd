// Stand-in for androidx.webkit WebMessagePortImpl (compile-only): just the members this app uses.
package app.media;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

public class MessagePort {
    public WebMessagePortBoundaryInterface boundary;
}
