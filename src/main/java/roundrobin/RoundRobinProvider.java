/*
 * Registers the round-robin balancer with gRPC under a fixed policy name, creating one balancer
 * for each channel helper.
 */
package roundrobin;

import java.util.Map;

import io.grpc.LoadBalancer;
import io.grpc.LoadBalancerProvider;
import io.grpc.NameResolver;

public final class RoundRobinProvider extends LoadBalancerProvider {
    public static final int INITIAL_INDEX = 0;

    @Override
    public LoadBalancer newLoadBalancer(LoadBalancer.Helper helper) {
        return new RoundRobinLoadBalancer(helper);
    }

    @Override
    public String getPolicyName() {
        // The name that a service config or channel setting uses to select this policy.
        return "round_robin";
    }

    @Override
    public int getPriority() {
        // When several providers register the same policy name, gRPC uses the one with the highest
        // priority; 5 is the usual default.
        return 5;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public NameResolver.ConfigOrError parseLoadBalancingPolicyConfig(Map rawServiceConfig) {
        // The policy takes no settings: any config parses to the same placeholder.
        return NameResolver.ConfigOrError.fromConfig("no service config");
    }

}
