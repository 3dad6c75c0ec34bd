package settings;

/** Same settings store as {@link app.prefs.Prefs}, under the name MainActivity uses. */
public class Prefs extends app.prefs.Prefs {
}
