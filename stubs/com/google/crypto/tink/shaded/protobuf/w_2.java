// Stand-in for Tink's shaded protobuf GeneratedMessageLite (compile support only): just the members this app calls.
package com.google.crypto.tink.shaded.protobuf;

public abstract class w_2 {
    protected w_2() {
    }

    /** registerDefaultInstance */
    public static void v(Class<?> type, w_2 defaultInstance) {
    }

    /** parseFrom(defaultInstance, data, extensionRegistry) */
    public static w_2 s(w_2 defaultInstance, i data, o_2 extensionRegistry) throws c0_2 {
        return null;
    }

    /** dynamicMethod(MethodToInvoke) */
    public abstract Object i(int method);

    /** createBuilder */
    public final u_2 h() {
        return null;
    }

    /** getParserForType */
    public final u0_2 l() {
        return null;
    }
}
