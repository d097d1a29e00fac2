package shared.base.resources;

import reg.jaldavex.sport.R;

/**
 * Resource ids (integer) that the legacy sport module views in this package's importers read.
 */
public abstract class IntegerIds {
}
