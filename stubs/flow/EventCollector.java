// Stand-in for kotlinx.coroutines FlowCollector (compile-only): type only.
package flow;

public interface EventCollector {
}
