// Stand-in for androidx.collection SimpleArrayMap (compile support only): just the constructor this app calls.
package app.collection;

public class SimpleMap {
    public SimpleMap(int capacity) {
    }
}
