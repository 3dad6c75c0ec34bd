// Stand-in for a Yandex Mobile Ads internal type (compile support only).
package yads;

public class af_2 {
}
