/*
 * Deprecated final subclass of LegacyTargetBase that adds no members.
 */
package legacy;

import wb.LegacyTargetBase;

@Deprecated
public final class LegacyTargetAlias extends LegacyTargetBase {}
