/*
 * Static int arrays of attribute identifiers, one array per widget kind, each listed in ascending
 * order; the abstract class declares nothing but these constants.
 */
package app.attrs;

public abstract class StyleableAttrs {

    /**
     * The first identifier here also opens imageAttrs, so those two arrays overlap.
     */
    public static final int[] viewAttrs =
            new int[] { 16843173, 16843551, 16844359, 2130968626, 2130969276 };

    public static final int[] chipAttrs =
            new int[] {
                2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165,
                2130969166
            };

    public static final int[] buttonAttrs =
            new int[] {
                16844082, 16844083, 16844095, 16844143, 16844144, 2130969157, 2130969167, 2130969168,
                2130969169, 2130969971
            };
    /**
     * Its first two values are also the last two of chipAttrs.
     */
    public static final int[] toolbarAttrs = new int[] { 2130969165, 2130969166, 2130969168 };

    public static final int[] textAttrs =
            new int[] {
                16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051
            };
    public static final int[] imageAttrs = new int[] { 16843173, 16844052 };
}
