package di;

import dagger.internal.Provider;

/**
 * A factory which is also a {@code Provider}.
 */
public interface Factory extends Provider {}
