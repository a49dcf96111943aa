/*
 * Immutable holder pairing a Clock with a map of per-key scheduler values. The constructor rejects
 * a null for either field with a NullPointerException naming that field. Equality accepts any
 * SchedulerConfigBase and compares through its getters, and the hash mixes both fields.
 */
package app.dispatch2;

import java.util.Map;

import timing.Clock;
import transport.ValueKey;

public final class SchedulerConfig extends SchedulerConfigBase {
    public final Clock clock;
    public final Map<ValueKey, SchedulerConfigBase.SchedulerValue> values;

    public SchedulerConfig(Clock clock, Map<ValueKey, SchedulerConfigBase.SchedulerValue> values) {
        if (clock != null) {
            this.clock = clock;
            if (values != null) {
                this.values = values;
                return;
            }
            throw new NullPointerException("Null values");
        }
        throw new NullPointerException("Null clock");
    }

    @Override
    public final Clock getClock() {
        return this.clock;
    }

    @Override
    public final Map<ValueKey, SchedulerConfigBase.SchedulerValue> getValues() {
        return this.values;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SchedulerConfigBase)) {
            return false;
        }
        SchedulerConfigBase other = (SchedulerConfigBase) o;
        // Comparing through the getters lets an instance equal another SchedulerConfigBase
        // implementation that holds the same clock and map.
        return this.clock.equals(other.getClock()) && this.values.equals(other.getValues());
    }

    @Override
    public final int hashCode() {
        // The clock's hash is XORed with 1000003 and multiplied by it before the map's hash is
        // XORed in, so the two fields contribute asymmetrically to the result.
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
