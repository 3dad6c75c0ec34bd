// Stand-in for the Caltalia SDK rule callback (compile support only): the member DeviceInfoReport overrides.
package com.caltalia.sdk;

import com.caltalia.sdk.internal.domain.model.Rule;

public interface CaltaliaRuleCallback {
    void onPurchaseCompleted(Rule rule, CaltaliaPurchaseResult result);
}
