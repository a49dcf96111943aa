/*
 * Lets callers reach the one shared GaloisField instance instead of building new tables.
 */
package app.galois;

public final class GaloisFieldHolder {

    public final GaloisField field;

    public GaloisFieldHolder() {
        this.field = GaloisField.instance;
    }
}
