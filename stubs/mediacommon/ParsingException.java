// Stand-in for media3 ParserException (compile-only).
package mediacommon;

import java.io.IOException;

public class ParsingException extends IOException {
}
