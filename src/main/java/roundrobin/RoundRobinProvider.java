package roundrobin;

import java.util.Map;

import sp0.LoadBalancer;
import sp0.LoadBalancerProvider;
import sp0.NameResolver;

/**
 * Gives each helper its own RoundRobinLoadBalancer. The policy is named "round_robin" with
 * priority 5.
 */
public final class RoundRobinProvider extends LoadBalancerProvider {
    public static final int INITIAL_INDEX = 0;

    @Override
    public LoadBalancer newLoadBalancer(LoadBalancer.Helper helper) {
        return new RoundRobinLoadBalancer(helper);
    }

    @Override
    public String getPolicyName() {
        return "round_robin";
    }

    @Override
    public int getPriority() {
        return 5;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public NameResolver.ConfigOrError parseServiceConfig(Map rawServiceConfig) {
        // Always returns an error, so this policy accepts no parsed service config.
        return NameResolver.ConfigOrError.fromError("no service config");
    }

}
