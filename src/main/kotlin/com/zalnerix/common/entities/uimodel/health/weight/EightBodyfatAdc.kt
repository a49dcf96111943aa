/*
 * A plain mutable holder whose eleven readings all start at 0 and are assigned one at a time. Any
 * reading not filled in yet stays 0 rather than null.
 */
package com.zalnerix.common.entities.uimodel.health.weight

/**
 * The impedances (ADC) that the 8-electrode scale measures between each pair of electrodes, as
 * bodyscale.BodyCompositionHandler collects them one index at a time.
 */
class EightBodyfatAdc {
    var adcFoot = 0
    var adcHand = 0
    var adcLeftHand = 0
    var adcRightHand = 0
    var adcLeftFoot = 0
    var adcRightFoot = 0
    var adcLeftBody = 0
    var adcRightBody = 0
    var adcRightHandLeftFoot = 0
    var adcLeftHandRightFoot = 0
    var adcBody = 0
}
