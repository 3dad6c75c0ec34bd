// Stand-in for a Yandex Mobile Ads internal listener-event interface (compile support only).
package yads;

public interface mf1 {
    void invoke(Object listener);
}
