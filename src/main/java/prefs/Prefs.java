package prefs;

/** Same settings store as {@link app.prefs.Prefs}, under the name the premium and permission screens use. */
public class Prefs extends app.prefs.Prefs {
}
