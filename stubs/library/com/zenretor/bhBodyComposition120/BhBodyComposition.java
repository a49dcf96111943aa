// STAND-IN for the Pro scale's body composition library (com.zenretor.bhBodyComposition120: the JNI class and its
// native libbhBodyComposition120, which no registry holds, so the JNI class cannot load). Same contract: the caller sets the bh input fields, getBodyComposition() checks them, writes the output
// fields and returns a BhErrorType ordinal. Only the members that bodyscale.BodyCompositionHandler uses.
// The figures come from plain published formulas, not from the vendor's algorithm:
// - the stand-in scale (com.pingwang.bluetoothlib.server.ELinkBleServer) sends each impedance in ohms, so the
//   "encoded" impedances are taken as they come; the ranges checked are the vendor demo's (left body 200-1200 ohm,
//   each limb 100-600 ohm; age 6-99, height 90-220 cm, weight 10-200 kg);
// - fat-free mass: Sun et al. 2003 (NHANES III), from height, weight and the whole-body resistance R:
//   men -10.68 + 0.65 H^2/R + 0.26 W + 0.02 R, women -9.53 + 0.69 H^2/R + 0.17 W + 0.02 R; fat = weight - FFM;
// - water: 73.2 % of the FFM (Pace and Rathbun 1945); bone: the FFM's mineral, 6.8 % (the four-compartment
//   reference body); muscle: the FFM less bone; BMI: W / H^2; basal metabolism: Katch-McArdle 370 + 21.6 FFM;
// - visceral fat level (no published impedance formula): 1, plus one step per 1.5 points of body fat above the sex's
//   lower healthy bound (10 % men, 20 % women);
// - segments: the reference shares of a body's muscle (arms 11 %, legs 35 %) and fat (arms 11 %, legs 33 %), each
//   pair's share split between its two limbs by their impedance (the lower impedance holds more muscle and less fat);
//   the trunk holds the rest. The people type is checked, not used.
package com.zenretor.bhBodyComposition120;

public class BhBodyComposition {
    public int bhAge;
    public float bhHeightCm;
    public float bhWeightKg;
    public int bhSex;
    public int bhPeopleType;
    public float bhZLeftBodyEnCode;
    public float bhZLeftArmEnCode;
    public float bhZRightArmEnCode;
    public float bhZLeftLegEnCode;
    public float bhZRightLegEnCode;

    public float bhBMI;
    public float bhBodyFatRate;
    public float bhBodyFatRateTrunk;
    public float bhBodyFatKgTrunk;
    public float bhBodyFatKgLeftArm;
    public float bhBodyFatKgRightArm;
    public float bhBodyFatKgLeftLeg;
    public float bhBodyFatKgRightLeg;
    public float bhMuscleKg;
    public float bhMuscleKgTrunk;
    public float bhMuscleKgLeftArm;
    public float bhMuscleKgRightArm;
    public float bhMuscleKgLeftLeg;
    public float bhMuscleKgRightLeg;
    public float bhBoneKg;
    public float bhWaterRate;
    public int bhBMR;
    public int bhVFAL;

    public int getBodyComposition() {
        if (bhAge < 6 || bhAge > 99) return BhErrorType.AGE.ordinal();
        if (bhHeightCm < 90f || bhHeightCm > 220f) return BhErrorType.HEIGHT.ordinal();
        if (bhWeightKg < 10f || bhWeightKg > 200f) return BhErrorType.WEIGHT.ordinal();
        if (bhSex < 0 || bhSex >= BhSex.values().length) return BhErrorType.SEX.ordinal();
        if (bhPeopleType < 0 || bhPeopleType >= BhPeopleType.values().length) return BhErrorType.PEOPLE_TYPE.ordinal();
        if (bhZLeftBodyEnCode < 200f || bhZLeftBodyEnCode > 1200f) return BhErrorType.IMPEDANCE_LEFT_BODY.ordinal();
        if (outOfLimbRange(bhZLeftArmEnCode)) return BhErrorType.IMPEDANCE_LEFT_ARM.ordinal();
        if (outOfLimbRange(bhZRightArmEnCode)) return BhErrorType.IMPEDANCE_RIGHT_ARM.ordinal();
        if (outOfLimbRange(bhZLeftLegEnCode)) return BhErrorType.IMPEDANCE_LEFT_LEG.ordinal();
        if (outOfLimbRange(bhZRightLegEnCode)) return BhErrorType.IMPEDANCE_RIGHT_LEG.ordinal();

        boolean male = bhSex == BhSex.MALE.ordinal();
        double h = bhHeightCm, w = bhWeightKg, r = bhZLeftBodyEnCode;
        double ffm = male
                ? -10.68 + 0.65 * h * h / r + 0.26 * w + 0.02 * r
                : -9.53 + 0.69 * h * h / r + 0.17 * w + 0.02 * r;
        ffm = Math.min(ffm, w);
        double fat = w - ffm;
        double fatRate = fat / w * 100;
        double bone = ffm * 0.068;
        double muscle = ffm - bone;

        bhBMI = (float) (w / (h / 100 * h / 100));
        bhBodyFatRate = (float) fatRate;
        bhMuscleKg = (float) muscle;
        bhBoneKg = (float) bone;
        bhWaterRate = (float) (ffm * 0.732 / w * 100);
        bhBMR = (int) Math.round(370 + 21.6 * ffm);
        bhVFAL = (int) Math.max(1, Math.round((fatRate - (male ? 10 : 20)) / 1.5) + 1);

        double[] arms = split(muscle * 0.11, bhZLeftArmEnCode, bhZRightArmEnCode, true);
        double[] legs = split(muscle * 0.35, bhZLeftLegEnCode, bhZRightLegEnCode, true);
        bhMuscleKgLeftArm = (float) arms[0];
        bhMuscleKgRightArm = (float) arms[1];
        bhMuscleKgLeftLeg = (float) legs[0];
        bhMuscleKgRightLeg = (float) legs[1];
        double trunkMuscle = muscle * (1 - 0.11 - 0.35);
        bhMuscleKgTrunk = (float) trunkMuscle;

        double[] armsFat = split(fat * 0.11, bhZLeftArmEnCode, bhZRightArmEnCode, false);
        double[] legsFat = split(fat * 0.33, bhZLeftLegEnCode, bhZRightLegEnCode, false);
        bhBodyFatKgLeftArm = (float) armsFat[0];
        bhBodyFatKgRightArm = (float) armsFat[1];
        bhBodyFatKgLeftLeg = (float) legsFat[0];
        bhBodyFatKgRightLeg = (float) legsFat[1];
        double trunkFat = fat * (1 - 0.11 - 0.33);
        bhBodyFatKgTrunk = (float) trunkFat;
        bhBodyFatRateTrunk = (float) (trunkFat / (trunkFat + trunkMuscle) * 100);
        return BhErrorType.NONE.ordinal();
    }

    private static boolean outOfLimbRange(float z) {
        return z < 100f || z > 600f;
    }

    /** A pair's mass split between its left and right limb: by conductance (lean) or by impedance (fat). */
    private static double[] split(double pair, double left, double right, boolean lean) {
        double l = lean ? 1 / left : left;
        double r = lean ? 1 / right : right;
        return new double[] { pair * l / (l + r), pair * r / (l + r) };
    }
}
