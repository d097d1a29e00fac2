/*
 * Rewraps a Firebase component registrar. Each component with a name gets a factory that opens a
 * trace section under that name around the original factory call. Unnamed components pass through
 * as they are. The returned list keeps the registrar's order.
 */
package tracing2;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrarProcessor;

public class TracingComponentRegistrar implements ComponentRegistrarProcessor {

    @Override
    public List processRegistrar(ComponentRegistrar oldRegistrar) {
        final List<Component> newRegistrations = new ArrayList<>();

        for (final Component registration : oldRegistrar.getComponents()) {
            final String  traceSectionName = registration.getName();

            // Only named components are traced; a null name falls to the else branch and the
            // component is added unchanged.
            if (traceSectionName != null) {
                // wrap the factory of a named component in a trace section
                final Component newRegistration  = registration
                        .withFactory(componentRequest -> {
                            // finally closes the section even when the original factory throws,
                            // keeping begin and end paired.
                            try {
                                TraceSections.beginSection(traceSectionName);
                                return registration.getFactory().create(componentRequest);
                            } finally {
                                TraceSections.endSection();
                            }
                        });
                newRegistrations.add(newRegistration);
            } else {
                newRegistrations.add(registration);
            }
        }

        return newRegistrations;
    }
}
