// Stand-in for a merged library request type (compile-only).
package db;

import q8.g0_2;

public class b_2 extends a_2 {
    public b_2(g0_2 source) {
    }
}
