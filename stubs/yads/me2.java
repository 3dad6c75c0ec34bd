// Stand-in for a Yandex Mobile Ads internal listener type (compile support only).
package yads;

public interface me2 {
}
