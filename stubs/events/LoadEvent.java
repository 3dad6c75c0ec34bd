// Stand-in for media3 LoadEventInfo (compile-only): just the members this app uses.
package events;

import java.util.concurrent.atomic.AtomicLong;

public class LoadEvent {
    public static final AtomicLong idSource = new AtomicLong();
}
