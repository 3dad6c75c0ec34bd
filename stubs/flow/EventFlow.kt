// Stand-in for kotlinx.coroutines Flow (compile-only); Kotlin because collect is a suspend function.
package flow

interface EventFlow {
    suspend fun collect(collector: EventCollector)
}
