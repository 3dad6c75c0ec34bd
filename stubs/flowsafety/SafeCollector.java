// Stand-in for kotlinx.coroutines SafeCollector (compile-only): just the members this app uses.
package flowsafety;

import flow.EventCollector;
import kotlin.coroutines.CoroutineContext;

public class SafeCollector implements EventCollector {
    public SafeCollector(EventCollector collector, CoroutineContext collectContext) {
    }

    public void releaseIntercepted() {
    }
}
