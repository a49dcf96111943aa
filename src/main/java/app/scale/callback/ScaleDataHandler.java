/*
 * Rebuilds body-composition results from pairs of scale notification packets and hands them to a
 * ScaleEventListener on the main thread. Each parse method takes a 19-byte first packet, whose
 * payload fills the start of a shared 23-byte static buffer, then a 12-byte second packet, which
 * fills the rest and triggers decoding of timestamp, weight, fat, impedance and score. Derived
 * values come from CSBiasAPI.cs_bis_v23x242, whose response is also stored in
 * ScaleMath.lastResponse and read back there. The first form feeds the SDK the user profile from
 * ScaleConfig and posts a ScaleMeasurement; the second feeds it fixed defaults and posts a
 * BodyCompositionRecord. Packets must arrive first then second, because the buffer is shared by
 * both methods and by every instance.
 */
package app.scale.callback;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import bodydata.BodyCompositionRecord;
import bodydata.ScaleConfig;
import bodydata.ScaleMath;
import bodydata.ScaleMeasurement;

import chipsea.bis.v23x242.CSBiasAPI;

import listener.ScaleEventListener;

import logging.LogHelper;

import timeutil.TimeUtils;

import util.ModifierExtensions;

import web.UrlBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 专项业务类：处理秤设备发过来的数据。
 */
public final class ScaleDataHandler {
    /**
     * Indices 0-14 come from the first packet and 15-22 from the second. Being static, the buffer
     * is shared by all instances and both parse methods, so a second packet is decoded against
     * whichever first packet was stored last.
     */
    public static final byte[] packetBuffer = new byte[23];
    /**
     * Each posted Runnable reads this when it runs, not when posted, and skips delivery if it is
     * null.
     */
    public ScaleEventListener listener;
    public String deviceAddress;
    /**
     * Copied, with deviceAddress, onto each result; in parseBodyFatV2Packet it also picks the
     * weight conversion and whether impedance is transformed.
     */
    public String modelName;
    /**
     * Epoch milliseconds of the last first-form measurement, taken from the scale's own timestamp,
     * or the current time if that text fails to parse.
     */
    public long measureTime;
    public boolean enabled = true;
    public byte[] rawBytes;
    /**
     * Bound to the main looper, so listener callbacks run on the main thread whichever thread
     * parses the packets.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * Handles one packet of the first result form. A 0x9D packet only stores its payload; a 0x9E
     * packet completes the buffer, decodes it and posts a ScaleMeasurement. Other flags are
     * ignored, and a packet of the wrong length is logged and dropped without touching the buffer.
     */
    public final void parseBodyFatPacket(int flag, byte[] data) {
        byte[] resultBuffer = packetBuffer;
        if (flag == 0x9D) {
            LogHelper.log("ScaleBytesAnalysis", "ScaleBytesAnalysisFatory-脂肪测量结果(第1包)" + ModifierExtensions.toHexString(data));
            if (data.length == 19) {
                // Skips the 3-byte header: packet bytes 3..17 land in buffer 0..14.
                System.arraycopy(data, 3, resultBuffer, 0, 15);
            } else {
                LogHelper.log("ScaleBytesAnalysis", "第1包长度不等于19 是错误的包");
                return;
            }
        } else if (flag == 0x9E) {
            LogHelper.log("ScaleBytesAnalysis", "ScaleBytesAnalysisFatory-脂肪测量结果(第2包)" + ModifierExtensions.toHexString(data));
            if (data.length == 12) {
                // Packet bytes 3..10 land in buffer 15..22. Nothing records whether a first packet
                // arrived, so the buffer's first 15 bytes are used as they stand.
                System.arraycopy(data, 3, resultBuffer, 15, 8);
                LogHelper.log("ScaleBytesAnalysis", "----解析B16的体脂数据");
                ScaleMath scaleMath = ScaleMath.instance;

                // Two-byte fields are passed to combineBytes with the higher index first; the year
                // sits at 7..8, then month, day, hour, minute and second at 9..13, one unsigned
                // byte each.
                int year = ScaleMath.combineBytes(resultBuffer[8], resultBuffer[7]);
                int month = 0xff & resultBuffer[9];
                int day = 0xff & resultBuffer[10];
                int hour = 0xff & resultBuffer[11];
                int minute = 0xff & resultBuffer[12];
                int second = 0xff & resultBuffer[13];
                // Builds yyyy-MM-dd HH:mm:ss text, which the SimpleDateFormat at the end of this
                // method parses back into measureTime.
                String timeText = new StringBuffer("" + year).append("-").append(ScaleMath.padTwo("" + month)).append("-").append(ScaleMath.padTwo("" + day)).append(" ").append(ScaleMath.padTwo("" + hour)).append(":").append(ScaleMath.padTwo("" + minute)).append(":").append(ScaleMath.padTwo("" + second)).toString();

                // Weight and fat arrive in tenths: a combined value of 655 gives 65.5.
                float weight = ScaleMath.combineBytes(resultBuffer[16], resultBuffer[15]) / 10.0f;
                float bodyFatF = ScaleMath.combineBytes(resultBuffer[18], resultBuffer[17]) / 10.0f;
                int impedance = ScaleMath.combineBytes(resultBuffer[20], resultBuffer[19]);
                int bodyScore = 0xff & resultBuffer[21];
                // Mapped to a unit label further down; codes other than 0, 1, 2 and 4 leave the
                // measurement's unit unset.
                byte unitCode = resultBuffer[22];

                ScaleConfig config = ScaleConfig.getInstance();
                // Integer arithmetic: a raw impedance of 500 gives (50000 - 10000) / 103 = 388.
                int impedanceX10 = ((impedance * 100) - 10000) / 103;
                int height = config.height;
                // Continuing the example with weight 65.5 and height 170: (2620 + (388 - 170) * 60
                // + 10000) / 100 = (2620 + 13080 + 10000) / 100 = 257.
                int resistance = (int) ((((weight * 40.0f) + ((impedanceX10 - height) * 60)) + 10000.0f) * 1.0d / 100.0d);
                int genderFlag = config.sexCode;
                int age = config.age;
                // Clamped to 18..80 only for the SDK and the metabolic-age rule; the measurement
                // later stores the unclamped config.age.
                if (age < 18) age = 18; else if (age > 80) age = 80;
                // Inverts the sex code for the SDK, so a sexCode of 0 becomes 1 and 1 becomes 0.
                int ageGroup = 1 - genderFlag;

                float bmi = 0;
                float bodyWaterRate = 0;
                float bmr = 0;
                float visceralFat = 0;
                float skeletalLeanMass = 0;
                float boneMass = 0;
                float skeletalMuscleMass = 0;
                int metabolicAge = 0;
                int subcutaneousFat = 0;
                float proteinMass = 0;

                try {
                    // Height, weight and resistance are each sent multiplied by 10, with the
                    // profile's age group, clamped age and activity level. The response is also
                    // stored in ScaleMath.lastResponse, which is read back below for protein and
                    // subcutaneous fat.
                    CSBiasAPI.CSBisV23x242Resp resp = scaleMath.lastResponse = CSBiasAPI.cs_bis_v23x242(2, height * 10, (int) (10.0f * weight), resistance * 10, ageGroup, age, config.activityLevel);
                    // After clamping, age is at least 18, so the reported fat alone decides. With
                    // fat of zero or less, most derived fields become -1, while metabolic age and
                    // subcutaneous fat stay 0.
                    if (bodyFatF > 0 && age >= 18) {
                        bodyWaterRate = (float) resp.data.bwp;
                        bmr = (float) resp.data.bmr;
                        visceralFat = (float) resp.data.vfr;
                        skeletalMuscleMass = (float) resp.data.smm;
                        skeletalLeanMass = (float) resp.data.slm;
                        boneMass = (float) resp.data.bmc;
                        metabolicAge = (int) resp.data.ma;
                        // Metabolic age is kept within ten years of the user's age
                        if (Math.abs(metabolicAge - age) > 10) {
                            // For a user aged 30, an SDK value of 45 becomes 40 and a value of 12
                            // becomes 20.
                            metabolicAge = metabolicAge > age ? age + 10 : age - 10;
                        }
                        if (metabolicAge < 0) metabolicAge = 0;
                        CSBiasAPI.CSBisDataV23x242 latest = scaleMath.lastResponse.data;
                        proteinMass = (float) latest.pm;
                        subcutaneousFat = (int) latest.sbc;
                        proteinMass = ScaleMath.correctPm(proteinMass, weight);
                    } else {
                        bodyWaterRate = -1.0f;
                        bmr = -1.0f;
                        visceralFat = -1.0f;

                        skeletalLeanMass = -1.0f;
                        boneMass = -1.0f;
                        skeletalMuscleMass = -1.0f;

                        proteinMass = -1.0f;
                    }

                } catch (Exception e2) {
                    // An SDK exception is only printed. The derived values keep whatever was set
                    // before it, which is zero if the call itself threw, and a measurement is
                    // still built and posted.
                    e2.printStackTrace();
                }

                ScaleMeasurement measurement = new ScaleMeasurement();
                measurement.gender = config.gender;
                measurement.age = config.age;
                measurement.sexCode = config.sexCode;
                measurement.height = config.height;
                measurement.activityLevel = config.activityLevel;
                measurement.valid = false;
                measurement.timeText = timeText;
                measurement.impedance = impedance;
                // BMI is computed here from weight and profile height, not taken from the SDK
                // response.
                bmi = ScaleMath.computeBmi(weight, measurement.height);
                LogHelper.log("ScaleAnalyzer", "---------BMI的值 weight =" + weight + "---height=" + measurement.height + "----BMI=" + bmi);
                // Every value goes through roundValue, including the -1 placeholders and the
                // integer score and metabolic age.
                measurement.weight = ScaleMath.roundValue(weight);
                measurement.bodyFat = ScaleMath.roundValue(bodyFatF);
                measurement.bodyWaterRate = ScaleMath.roundValue(bodyWaterRate);
                measurement.bmr = ScaleMath.roundValue(bmr);
                measurement.visceralFat = ScaleMath.roundValue(visceralFat);
                measurement.skeletalLeanMass = ScaleMath.roundValue(skeletalLeanMass);
                measurement.boneMass = ScaleMath.roundValue(boneMass);
                measurement.skeletalMuscleMass = ScaleMath.roundValue(skeletalMuscleMass);
                measurement.proteinMass = ScaleMath.roundValue(proteinMass);
                measurement.bmi = ScaleMath.roundValue(bmi);
                measurement.subcutaneousFat = ScaleMath.roundValue(subcutaneousFat);
                measurement.bodyScore = (int) ScaleMath.roundValue(bodyScore);
                measurement.metabolicAge = ScaleMath.roundValue(metabolicAge);
                if (unitCode == 0) {
                    measurement.unit = "kg";
                } else if (unitCode == 1) {
                    measurement.unit = "lb";
                } else if (unitCode == 2) {
                    measurement.unit = "st";
                } else if (unitCode == 4) {
                    measurement.unit = "斤";
                }
                measurement.deviceAddress = this.deviceAddress;
                measurement.modelName = this.modelName;
                String timeStr = measurement.timeText;
                Date parsedDate = TimeUtils.defaultDate;
                Date resultDate = null;
                try {
                    // Parses the text built from the packet; if parsing throws, the current time
                    // is used instead. SimpleDateFormat is lenient by default, so out-of-range
                    // parts such as month 13 roll over rather than throw.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    resultDate = formatter.parse(timeStr);
                } catch (ParseException pe) {
                    pe.printStackTrace();
                    resultDate = new Date();
                }
                // Set before posting, so it is already updated when the listener runs.
                this.measureTime = resultDate.getTime();
                // The measurement reaches the listener on the main thread via
                // BodyFatDataPostRunnable, which logs it first.
                mainHandler.post(new BodyFatDataPostRunnable(this, measurement));
            } else {
                LogHelper.log("ScaleBytesAnalysis", "第2包长度不等于12 是错误的包");
            }
        }
    }


    /**
     * Follows the same two-packet scheme as parseBodyFatPacket, with flags 0xA0 and 0xB6 and the
     * same static buffer. The SDK is called with fixed defaults instead of the user profile,
     * buffer index 22 is not read, and a BodyCompositionRecord is posted through
     * ListenerHSecondRunnable.
     */
    public final void parseBodyFatV2Packet(int flag, byte[] data) {
        byte[] resultBuffer = packetBuffer;
        if (flag == 0xA0) {
            LogHelper.log("ScaleBytesAnalysis", "ScaleBytesAnalysisFatory-脂肪测量结果(第1包)" + ModifierExtensions.toHexString(data));
            if (data.length == 19) {
                System.arraycopy(data, 3, resultBuffer, 0, 15);
            } else {
                LogHelper.log("ScaleBytesAnalysis", "第1包长度不等于19 是错误的包");
                return;
            }
        } else if (flag == 0xB6) {
            LogHelper.log("ScaleBytesAnalysis", "ScaleBytesAnalysisFatory-脂肪测量结果(第2包)" + ModifierExtensions.toHexString(data));
            if (data.length == 12) {
                System.arraycopy(data, 3, resultBuffer, 15, 8);
                ScaleMath scaleMath = ScaleMath.instance;
                String deviceModel = this.modelName;

                LogHelper.log("ScaleAnalyzer", "----getMeasureResult解析的数据=" + ModifierExtensions.toHexString(resultBuffer));
                int year = ScaleMath.combineBytes(resultBuffer[8], resultBuffer[7]);
                int month = 0xff & resultBuffer[9];
                int day = 0xff & resultBuffer[10];
                int hour = 0xff & resultBuffer[11];
                int minute = 0xff & resultBuffer[12];
                int second = 0xff & resultBuffer[13];


                // Weight & body fat & impedance extraction
                float weight = ScaleMath.convertWeightQuantity(ScaleMath.combineBytes(resultBuffer[16], resultBuffer[15]) / 10.0f, deviceModel);
                float bodyFatF = ScaleMath.combineBytes(resultBuffer[18], resultBuffer[17]) / 10.0f;
                int impedance = ScaleMath.combineBytes(resultBuffer[20], resultBuffer[19]);
                int score = 0xff & resultBuffer[21];

                float bmr = 0;
                float visceralFat = 0;
                float skeletalMuscleMass = 0;
                float skeletalLeanMass = 0;
                float boneMass = 0;
                float proteinMassF = 0;
                int metabolicAge = 0;
                float bodyWaterPct = 0;
                int subcutaneousFat = 0;
                float bmi = 0;

                String timeStr = "" + year + "-" + ScaleMath.padTwo("" + month) + "-" + ScaleMath.padTwo("" + day) + " " + ScaleMath.padTwo("" + hour) + ":" + ScaleMath.padTwo("" + minute) + ":" + ScaleMath.padTwo("" + second);
                // Models other than the two named below pass the raw impedance straight to the
                // SDK.
                int sdkImpedance = impedance;
                // The names must match exactly; the second one contains non-breaking spaces, not
                // ordinary spaces.
                if (TextUtils.equals(deviceModel, "Body Fat-B16") || TextUtils.equals(deviceModel, "Heart\u00a0Rate\u00a0Scale")) {
                    LogHelper.log("ScaleAnalyzer", "收到的阻抗=" + impedance);
                    // For a raw value of 500 and height 170: 60000 / 103 = 582, minus 170 gives
                    // 412.
                    int realImpedance = (impedance * 100 + 10000) / 103 - ScaleConfig.getInstance().height;
                    LogHelper.log("ScaleAnalyzer", "实测阻抗=" + realImpedance);
                    // Continuing the example with weight 65.5: (2620 + 24720 + 10000) / 100 = 373.
                    sdkImpedance = (int) ((((weight * 40.0f) + 60 * realImpedance) + 10000.0f) * 1.0d / 100.0d);
                    LogHelper.log("ScaleAnalyzer", "传入sdk的 加密阻抗=" + sdkImpedance);
                }

                // Creates the shared UrlBuilder on first use, locking on ScaleConfig.class.
                if (UrlBuilder.instance == null) {
                    synchronized (ScaleConfig.class) {
                        UrlBuilder.instance = new UrlBuilder();
                    }
                }

                UrlBuilder builder = UrlBuilder.instance;
                BodyCompositionRecord record = new BodyCompositionRecord();
                builder.getClass();

                record.timeText = timeStr;
                // The record keeps the raw impedance, not the value sent to the SDK.
                record.impedance = impedance;

                // The profile is not used here: height 0, age group 1, age 18 and a last argument
                // of 0 are fixed, so derived values depend only on weight and impedance, the
                // latter sent multiplied by 10.
                CSBiasAPI.CSBisV23x242Resp resp = scaleMath.lastResponse = CSBiasAPI.cs_bis_v23x242(2, 0, (int) (weight * 10.0f), sdkImpedance * 10, 1, 18, 0);
                // If fat is zero or less, the derived fields stay 0 here, not -1 as in the first
                // form.
                if (bodyFatF > 0) {

                    CSBiasAPI.CSBisDataV23x242 result = resp.data;

                    bodyWaterPct = (float) result.bwp;
                    bmr = (float) result.bmr;
                    visceralFat = (float) result.vfr;
                    skeletalMuscleMass = (float) result.smm;
                    skeletalLeanMass = (float) result.slm;
                    boneMass = (float) result.bmc;


                    metabolicAge = (int) result.ma;
                    // Metabolic age is kept within ten years of the default age 18
                    if (Math.abs(metabolicAge - 18) > 10) {
                        if (metabolicAge > 18) {
                            // Together with the branch below, this bounds metabolic age to 8..28.
                            metabolicAge = 28;
                        } else {
                            metabolicAge = 8;
                        }
                    }

                    if (metabolicAge < 0) {
                        metabolicAge = 0;
                    }


                    result = scaleMath.lastResponse.data;
                    proteinMassF = (float) result.pm;
                    subcutaneousFat = (int) result.sbc;
                    proteinMassF = ScaleMath.correctPm(proteinMassF, weight);
                }

                // Height is passed as 0 here, because no profile height is used in this form.
                bmi = ScaleMath.computeBmi(weight, 0);
                LogHelper.log("ScaleAnalyzer", "---------BMI的值 weight =" + weight + "---height=" + 0 + "----BMI=" + bmi);

                record.bodyFat = ScaleMath.roundValue(bodyFatF);
                record.weight = ScaleMath.roundValue(weight);
                record.bodyWaterRate = ScaleMath.roundValue(bodyWaterPct);
                record.bmr = ScaleMath.roundValue(bmr);
                record.visceralFat = ScaleMath.roundValue(visceralFat);
                record.skeletalLeanMass = ScaleMath.roundValue(skeletalLeanMass);
                record.skeletalMuscleMass = ScaleMath.roundValue(skeletalMuscleMass);
                record.boneMass = ScaleMath.roundValue(boneMass);
                record.metabolicAge = ScaleMath.roundValue(metabolicAge);
                record.subcutaneousFat = ScaleMath.roundValue(subcutaneousFat);
                record.proteinMass = ScaleMath.roundValue(proteinMassF);
                record.bmi = ScaleMath.roundValue(bmi);
                record.score = ScaleMath.roundValue(score);
                // The unit labels are fixed and do not depend on any unit byte from the packet.
                record.percentUnit = "%";
                record.weightUnit = "kg";
                record.flag = true;
                record.deviceAddress = this.deviceAddress;
                record.modelName = this.modelName;
                // The record is delivered to the listener on the main thread.
                this.mainHandler.post(new ListenerHSecondRunnable(this, record));
            } else {
                LogHelper.log("ScaleBytesAnalysis", "第2包长度不等于12 是错误的包");
            }
        }
    }
}
