/*
 * Deprecated final subclass of LegacyStatusBase that adds no members.
 */
package legacy;

import vb.LegacyStatusBase;

@Deprecated
public final class LegacyStatusAlias extends LegacyStatusBase {}
