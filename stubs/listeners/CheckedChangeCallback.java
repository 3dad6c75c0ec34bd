// Stand-in for a Yandex DivKit checked-change callback (compile support only).
package listeners;

public interface CheckedChangeCallback {
}
