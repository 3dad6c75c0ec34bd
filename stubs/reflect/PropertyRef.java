// Stand-in for kotlin.reflect.KProperty (compile support only).
package reflect;

public interface PropertyRef {
}
