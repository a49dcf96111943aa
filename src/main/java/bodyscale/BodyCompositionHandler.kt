/*
 * Runs one body-scale measurement over BLE and reports it to a WeightResultListener. connect binds
 * the scale service, and ScaleServiceConnection then stores the server in bleServer, registers
 * this object as callback and scan filter, and starts a scan. onFilter keeps matching records,
 * onScanResult connects to one, and onDeviceReady makes this object the ScaleDevice's callback.
 * onWeight and onAdc fill weightKg and adcData. onStatus turns them into either a full
 * body-composition WeightDataPro or, through submitWeight, a weight-only one. disconnect releases
 * the server and the binding.
 */
package bodyscale

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import com.zenretor.bhBodyComposition120.BhBodyComposition
import com.zenretor.bhBodyComposition120.BhErrorType
import com.zenretor.bhBodyComposition120.BhSex
import com.pingwang.bluetoothlib.server.ELinkBleServer
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.health.weight.EightBodyfatAdc
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro
import device.BleDevice
import scale.ScaleDevice
import scan.ScanRecord
import app.options.SyncPhase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * age, heightCm, sex and peopleType feed both the composition calculation and every WeightDataPro
 * sent, and the listener receives each result.
 */
class BodyCompositionHandler(
    private val age: Int,
    private val heightCm: Int,
    private val sex: BhSex,
    private val peopleType: Int,
    private val elinkBasculeListener: WeightResultListener
) : ELinkBleServer.OnCallback, ELinkBleServer.OnScanFilter, ScaleDevice.BluetoothCallback {
    /**
     * Non-null only between connect and disconnect, and disconnect relies on it to tell whether a
     * binding exists to undo.
     */
    var intent: Intent? = null
    /**
     * Set by ScaleServiceConnection once bound and cleared on service loss or disconnect. The
     * callbacks dereference it with !!, so they must only run while it is set.
     */
    var bleServer: ELinkBleServer? = null
    /**
     * Stays null until onWeight accepts a reading.
     */
    var weightKg: Float? = null
    val iconRes = R.drawable.ic_launcher
    /**
     * Only scan records whose deviceType equals this value pass onFilter.
     */
    private val deviceType = 19
    /**
     * Shown, with an appended ellipsis, in the service's foreground notification.
     */
    var statusText = "Realizando pesaje"

    /**
     * Filled by onAdc across calls. Each index overwrites only its own field, so earlier values
     * remain until replaced.
     */
    private var adcData: EightBodyfatAdc? = null

    /**
     * connect and disconnect must pass this same instance to bindService and unbindService.
     */
    val serviceConnection = ScaleServiceConnection(this)

    /**
     * Created lazily on the first reading, and indices outside 0 to 10 are ignored. Only the five
     * fields read in onStatus's flag-15 branch affect the calculation.
     */
    override fun onAdc(adcValue: Int, index: Int) {
        if (adcData == null) adcData = EightBodyfatAdc()

        when (index) {
            0 -> adcData!!.adcFoot = adcValue                  // 0x00，未用
            1 -> adcData!!.adcHand = adcValue                  // 0x01，未用
            2 -> adcData!!.adcLeftHand = adcValue              // 0x02 left hand ADC
            3 -> adcData!!.adcRightHand = adcValue             // 0x03 right hand ADC
            4 -> adcData!!.adcLeftFoot = adcValue              // 0x04 left foot ADC
            5 -> adcData!!.adcRightFoot = adcValue             // 0x05 right foot ADC
            6 -> adcData!!.adcLeftBody = adcValue              // 0x06
            7 -> adcData!!.adcRightBody = adcValue             // 0x07
            8 -> adcData!!.adcRightHandLeftFoot = adcValue     // 0x08 right hand to left foot ADC
            9 -> adcData!!.adcLeftHandRightFoot = adcValue     // 0x09 left hand to right foot ADC
            10 -> adcData!!.adcBody = adcValue                 // 0x0A
        }
    }

    /**
     * Readings whose unitEnum is not 2, or whose precision is not 0, 4 or 6, leave weightKg
     * unchanged.
     */
    override fun onWeight(unitEnum: Int, precision: Int, weightValue: Float) {
        if (unitEnum != 2) return

        when (precision) {
            0 -> {
                // kg
                weightKg = weightValue
            }
            // The division happens in Double and goes through toString to become a Float, so for
            // example 154.32 becomes about 70.0.
            4, 6 -> {
                // lb, converted to kg
                weightKg = (weightValue / 2.20462).toString().toFloat()
            }
        }
    }

    /**
     * Reached for records that passed onFilter. It stops the scan before connecting to the
     * record's MAC, and it throws if bleServer is null.
     */
    override fun onScanResult(data: ScanRecord) {
        bleServer!!.stopScan()
        val server = bleServer!!
        val androidVersion = Build.VERSION.SDK_INT
        val address = data.mac
        if (androidVersion >= Build.VERSION_CODES.M) {
            server.connectDevice(address)
        } else {
            server.connectDevice(address)
        }
    }

    override fun onScanStarted() {}
    override fun onScanStopped() {}
    override fun onScanTimeout() {}
    override fun onConnecting() {}
    override fun onDisconnected() {}
    override fun onBluetoothOpened() {}
    override fun onBluetoothClosed() {}
    override fun onNotifyReady() {}
    override fun onUnitReceived() {}
    override fun onBatteryReceived() {}
    override fun onVersionReceived() {}
    override fun onTimeReceived() {}
    override fun onErrorReceived() {}
    override fun onMeasureStarted() {}
    override fun onMeasureStopped() {}

    /**
     * The MAC is upper-cased before the lookup. An empty MAC or an unknown device means no
     * ScaleDevice gets this callback.
     */
    override fun onDeviceReady(mac: String) {
        val server = bleServer!!
        val bleDevice: BleDevice? = if (mac.isNotEmpty()) {
            server.getBleDevice(mac.uppercase(Locale.getDefault()))
        } else {
            null
        }
        if (bleDevice != null) {
            ScaleDevice(bleDevice).callback = this
        }
    }

    override fun onFilter(scanRecord: ScanRecord): Boolean {
        return scanRecord.deviceType == deviceType
    }

    /**
     * Only flags 255 and 15 act, and other flags are ignored. 255 reports the weight alone, while
     * 15 attempts the full calculation.
     */
    override fun onStatus(flag: Int) {
        when (flag) {
            255 -> {
                submitWeight()
            }

            15 -> {
                // Local copies let the compiler smart-cast the mutable fields to non-null for the
                // rest of the branch.
                val adcData = adcData
                val weightKg = weightKg
                // Without ADC data or a weight the composition cannot be computed, so the
                // weight-only path runs. That path ends with FINISH and null if the weight is
                // missing too.
                if (adcData == null) {
                    submitWeight()
                    return
                }
                if (weightKg == null) {
                    submitWeight()
                    return
                }

                // The inputs are the profile values, the weight and five impedance values, with
                // sex passed as its enum ordinal.
                val bhBodyComposition = BhBodyComposition()
                bhBodyComposition.bhAge = age
                bhBodyComposition.bhHeightCm = heightCm.toFloat()
                bhBodyComposition.bhPeopleType = peopleType
                bhBodyComposition.bhSex = sex.ordinal
                bhBodyComposition.bhWeightKg = weightKg
                bhBodyComposition.bhZLeftBodyEnCode = adcData.adcRightBody.toFloat()
                bhBodyComposition.bhZLeftArmEnCode = adcData.adcLeftHand.toFloat()
                bhBodyComposition.bhZRightArmEnCode = adcData.adcRightHand.toFloat()
                bhBodyComposition.bhZLeftLegEnCode = adcData.adcLeftFoot.toFloat()
                bhBodyComposition.bhZRightLegEnCode = adcData.adcRightFoot.toFloat()

                // The int from bodyComposition indexes BhErrorType's values. NONE means the bh
                // output fields hold results.
                when (BhErrorType.values()[bhBodyComposition.bodyComposition]) {
                    BhErrorType.NONE -> {
                        // The timezone is set to UTC so that the literal 'Z' suffix matches the
                        // time written. With the default timezone, local time would carry a UTC
                        // marker.
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                        val formattedDate = dateFormat.format(Date())

                        // The when is exhaustive over the two BhSex values, storing MALE as 0 and
                        // FEMALE as 1.
                        val sexMapped = when (sex) {
                            BhSex.MALE -> 0
                            BhSex.FEMALE -> 1
                        }

                        val weightData = WeightDataPro(
                            weight = weightKg,
                            date = formattedDate,
                            bodyFatPercentage = bhBodyComposition.bhBodyFatRate,
                            muscleMass = bhBodyComposition.bhMuscleKg,
                            imc = bhBodyComposition.bhBMI,
                            visceralFat = bhBodyComposition.bhVFAL.toFloat(),
                            basalMetabolism = bhBodyComposition.bhBMR.toFloat(),
                            boneMass = bhBodyComposition.bhBoneKg,
                            percentageWater = bhBodyComposition.bhWaterRate,
                            muscleKgTrunk = bhBodyComposition.bhMuscleKgTrunk,
                            muscleKgLeftLeg = bhBodyComposition.bhMuscleKgLeftLeg,
                            muscleKgRightLeg = bhBodyComposition.bhMuscleKgRightLeg,
                            muscleKgLeftArm = bhBodyComposition.bhMuscleKgLeftArm,
                            muscleKgRightArm = bhBodyComposition.bhMuscleKgRightArm,
                            bodyFatRateTrunk = bhBodyComposition.bhBodyFatRateTrunk,
                            bodyFatKgTrunk = bhBodyComposition.bhBodyFatKgTrunk,
                            bodyFatKgLeftLeg = bhBodyComposition.bhBodyFatKgLeftLeg,
                            bodyFatKgRightLeg = bhBodyComposition.bhBodyFatKgRightLeg,
                            bodyFatKgLeftArm = bhBodyComposition.bhBodyFatKgLeftArm,
                            bodyFatKgRightArm = bhBodyComposition.bhBodyFatKgRightArm,
                            gender = sexMapped,
                            age = age,
                            height = heightCm
                        )

                        elinkBasculeListener.onWeightResult(SyncPhase.DATA, weightData)
                    }
                    else -> {
                        // Any error type other than NONE falls back to the weight-only result.
                        submitWeight()
                    }
                }
            }

        }
    }

    /**
     * Emits either FINISH with null, or DATA with a weight-only record.
     */
    fun submitWeight() {
        val currentWeight = weightKg
        // The negated comparison also rejects NaN, so null, zero, negative and NaN weights end
        // with FINISH and no data. For example, 0.0f gives FINISH.
        if (currentWeight == null || !(currentWeight > 0.0f)) {
            elinkBasculeListener.onWeightResult(SyncPhase.FINISH, null)
            return
        }

        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)

        dateFormat.timeZone = TimeZone.getTimeZone("UTC")

        val formattedDate = dateFormat.format(Date())
        val sexMapped = when (sex) {
            BhSex.MALE -> 0
            BhSex.FEMALE -> 1
        }

        // The composition fields are 0 because no impedance result is used here. Only weight,
        // timestamp and profile are real.
        val weightData = WeightDataPro(
            weight = currentWeight,
            date = formattedDate,
            bodyFatPercentage = 0.0f,
            muscleMass = 0.0f,
            imc = 0.0f,
            visceralFat = 0.0f,
            basalMetabolism = 0.0f,
            boneMass = 0.0f,
            percentageWater = 0.0f,
            muscleKgTrunk = 0.0f,
            muscleKgLeftLeg = 0.0f,
            muscleKgRightLeg = 0.0f,
            muscleKgLeftArm = 0.0f,
            muscleKgRightArm = 0.0f,
            bodyFatRateTrunk = 0.0f,
            bodyFatKgTrunk = 0.0f,
            bodyFatKgLeftLeg = 0.0f,
            bodyFatKgRightLeg = 0.0f,
            bodyFatKgLeftArm = 0.0f,
            bodyFatKgRightArm = 0.0f,
            gender = sexMapped,
            age = age,
            height = heightCm
        )
        elinkBasculeListener.onWeightResult(SyncPhase.DATA, weightData)
    }

    /** Binds the scale SDK's service; ScaleServiceConnection then starts the scan. */
    fun connect(application: Application) {
        // The intent is stored so that disconnect knows a binding exists. BIND_AUTO_CREATE creates
        // the service if it is not running.
        val serviceIntent = Intent(application, ELinkBleServer::class.java)
        intent = serviceIntent
        application.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    /**
     * Can be called repeatedly. The intent check skips unbindService when nothing is bound,
     * because unbinding an unbound connection throws IllegalArgumentException.
     */
    fun disconnect(application: Application) {
        // Devices are disconnected first, while the server reference is still available.
        bleServer?.disconnectAll()
        if (intent != null) application.unbindService(serviceConnection)
        intent = null
        bleServer = null
    }
}
