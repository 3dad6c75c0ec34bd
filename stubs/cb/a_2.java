// Stand-in for a merged library class (compile-only): holds the request source.
package cb;

import q8.g0_2;

public class a_2 {
    public g0_2 e;
}
