/*
 * Reports either an error message or a list of GfPoly results.
 */
package ui.listeners;

import java.util.List;

import poly.GfPoly;

public interface ResultCallback {

    void onError(String message);

    void onResults(List<GfPoly> results);

}
