package app.compat;

/** The colour lookup of {@link compat.Colors}, under the name MainActivityInitTask uses. */
public class Colors extends compat.Colors {
}
