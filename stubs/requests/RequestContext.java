// Stand-in for an unidentified library helper (compile support only): just the constructor this app calls.
package requests;

public class RequestContext {
    public RequestContext() {
    }
}
