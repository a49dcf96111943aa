// STAND-IN for the enums of the Pro scale's body composition library (com.zenretor.bhBodyComposition120), which the
// tree holds only in part and no registry serves (BhBodyComposition.java beside this file stands in for its computation):
// the values that bodyscale and app.weight use.
package com.zenretor.bhBodyComposition120

enum class BhSex { FEMALE, MALE }

enum class BhPeopleType { NORMAL, ATHLETE }

/** What BhBodyComposition.getBodyComposition returns, by ordinal: NONE when the figures were computed. */
enum class BhErrorType {
    NONE, AGE, HEIGHT, WEIGHT, SEX, PEOPLE_TYPE,
    IMPEDANCE_LEFT_BODY, IMPEDANCE_LEFT_ARM, IMPEDANCE_RIGHT_ARM, IMPEDANCE_LEFT_LEG, IMPEDANCE_RIGHT_LEG
}
