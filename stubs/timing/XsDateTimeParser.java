// Stand-in for media3 DashMediaSource.XsDateTimeParser (compile-only).
package timing;

import loader.ParsingLoadable;

public class XsDateTimeParser implements ParsingLoadable.Parser {
}
