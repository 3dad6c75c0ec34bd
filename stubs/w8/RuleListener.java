// Stand-in for a Caltalia SDK rule listener (compile support only): the members DeviceInfoReport overrides.
package w8;

import com.caltalia.sdk.internal.domain.model.Rule;

public interface RuleListener {
    boolean shouldPerformRule(Rule rule);

    boolean shouldShowScreen(Rule rule);
}
