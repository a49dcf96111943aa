/*
 * Stand-in for the classic Bluetooth scale SDK (no registry serves it): a stored body-composition
 * record of the scale's memory; the app ignores it.
 */
package scaledata

class BodyCompositionRecord
