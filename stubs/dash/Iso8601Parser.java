// Stand-in for media3 DashMediaSource.Iso8601Parser (compile-only).
package dash;

import loader.ParsingLoadable;

public class Iso8601Parser implements ParsingLoadable.Parser {
}
