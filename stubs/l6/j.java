// Stand-in for Firebase Transport runtime TransportContext (compile support only).
package l6;

public abstract class j {
}
