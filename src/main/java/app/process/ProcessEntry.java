package app.process;

import androidx.emoji2.text.r_2;

import java.io.IOException;

import readers.ProcFileReader;

/**
 * One running process, read from /proc/[pid]: its name (from cmdline, or from the stat line when
 * cmdline is empty), the package part of that name and the parsed status file. The constructor
 * throws IOException when the entry can't be read, e.g. when the process has ended.
 */
public class ProcessEntry {
    public final int pid;
    public final String name;
    /** The name up to the first ':', e.g. "com.android.chrome" for "com.android.chrome:sandboxed". Never null. */
    public final String packageName;
    public final r_2 status;

    public ProcessEntry(int pid) throws IOException {
        this.pid = pid;
        String cmdline = new ProcFileReader("/proc/" + pid + "/cmdline").read();
        int end = cmdline.indexOf('\0');
        String processName = (end >= 0 ? cmdline.substring(0, end) : cmdline).trim();
        if (processName.isEmpty()) {
            // The stat line is "pid (comm) state ...": comm is the text between the brackets.
            String stat = new ProcFileReader("/proc/" + pid + "/stat").read();
            int open = stat.indexOf('(');
            int close = stat.lastIndexOf(')');
            if (open < 0 || close <= open) {
                throw new IOException("Unreadable stat of process " + pid);
            }
            processName = stat.substring(open + 1, close);
        }
        this.name = processName;
        this.packageName = processName.split(":")[0];
        this.status = new r_2(new ProcFileReader("/proc/" + pid + "/status").read(), false);
    }
}
