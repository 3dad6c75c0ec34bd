// Stand-in for the Caltalia SDK purchase result (compile and run support): outcome and message.
package com.caltalia.sdk;

public class CaltaliaPurchaseResult {
    private final boolean success;
    private final String message;

    public CaltaliaPurchaseResult() {
        this(false, null);
    }

    public CaltaliaPurchaseResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
