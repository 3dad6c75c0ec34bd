// Stand-in for OkHttp Headers (compile-only): just the constructor this app uses.
package http;

public class HeaderList {
    public HeaderList(String[] namesAndValues) {
    }
}
