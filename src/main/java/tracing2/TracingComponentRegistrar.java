package tracing2;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import ki0.c_2;
import ki0.i_2;

/**
 * Returns the registrar's components in their original order. Only components with a non-null
 * trace section name get wrapped; the rest are added as they are.
 */
public class TracingComponentRegistrar implements i_2 {

    @Override
    public List a(ComponentRegistrar oldRegistrar) {
        final List<c_2> newRegistrations = new ArrayList<>();

        for (final c_2 registration : oldRegistrar.getComponents()) {
            final String  traceSectionName = registration.i();

            if (traceSectionName != null) {
                // wrap the factory of a named component in a trace section
                final c_2 newRegistration  = registration
                        .r(componentRequest -> {
                            try {
                                TraceSections.beginSection(traceSectionName);
                                return registration.h().a(componentRequest);
                            } finally {
                                // This sits in finally so the section ends even if creation
                                // throws. That keeps begin and end paired on this thread.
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
