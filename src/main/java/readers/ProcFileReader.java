package readers;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Reads a text file such as /proc/stat or /proc/loadavg. Lines keep their leading blanks and are
 * joined with "\n", with no newline after the last one, so the parsers can split the text as it is.
 */
public class ProcFileReader {
    public final String path;

    public ProcFileReader(String path) {
        this.path = path;
    }

    /** Throws when the file is missing or can't be read. */
    public String read() throws IOException {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(line);
            }
        }
        return text.toString();
    }
}
