package draronia;

/**
 * Generic type bound that refers back to the implementing type.
 */
public interface DraroNia<T extends DraroNia<T>> {
}
