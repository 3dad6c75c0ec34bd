package app.processes;

import java.io.IOException;

/** The process entry of {@link app.process.ProcessEntry}, under the name StatsTask uses. */
public class ProcessEntry extends app.process.ProcessEntry {
    public ProcessEntry(int pid) throws IOException {
        super(pid);
    }
}
