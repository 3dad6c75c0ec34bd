// Stand-in for kotlinx.coroutines.android HandlerContext (compile-only).
package dispatchers;

import coroutines.Dispatcher;

public class HandlerDispatcher extends Dispatcher {
}
