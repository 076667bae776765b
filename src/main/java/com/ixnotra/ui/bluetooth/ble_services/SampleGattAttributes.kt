package com.ixnotra.ui.bluetooth.ble_services

import android.bluetooth.BluetoothGattCharacteristic
import com.ixnotra.utils.currentDateCommunication
import java.io.ByteArrayOutputStream
import java.util.UUID

object SampleGattAttributes {

    /**
     * The lowercase UUIDs are 16-bit assigned numbers expanded on the Bluetooth base UUID.
     */
    var HEART_RATE_MEASUREMENT: String = "00002a37-0000-1000-8000-00805f9b34fb"
    const val CHARACTERISTICS_DESCRIPER = "00002902-0000-1000-8000-00805f9b34fb"
    const val DEVICE_INFO_SERVICE = "0000180a-0000-1000-8000-00805f9b34fb"
    const val CHARACTERISTICS_SOFTWERE_REVISION = "00002a28-0000-1000-8000-00805f9b34fb"
    const val CHARACTERISTICS_MANUFACTURE_VERSION = "00002a29-0000-1000-8000-00805f9b34fb"
    const val CHARACTERISTICS_SERIAL_NUMBER = "00002a25-0000-1000-8000-00805f9b34fb"
    /**
     * Uppercase hex: matching against UUID.toString(), which is lowercase, needs a
     * case-insensitive comparison.
     */
    const val CHARACTERISTICS_BLE_NAME = "00002028-1212-EFDE-1523-785FEABCA123"
    const val CHARACTERISTICS_MODEL_NUMBER = "00002a24-0000-1000-8000-00805f9b34fb"
    const val CHARACTERISTICS_FIRMWARE_REVISION = "00002a26-0000-1000-8000-00805f9b34fb"
    const val CHARACTERISTICS_HARDWARE_REVISION = "00002a27-0000-1000-8000-00805f9b34fb"
    const val BLE_WRITE = "W"
    const val BLE_READ = "R"
    const val BLE_BYTE = "byte"
    const val BLE_INT = "int"
    /**
     * Short 16-bit form of the same number as CHARACTERISTICS_MANUFACTURE_VERSION, not a full UUID
     * string.
     */
    const val MANUFACTURER_NAME = "0x2A29"
    const val CHARACTERISTICS_TIMESTAMP = "00002029-1212-EFDE-1523-785FEABCA123"
    const val CHARACTERISTICS_MAIN_SERVICE = "713D0000-503E-4C75-BA94-3148F18D941E"
    const val Custom_CHARACTER_READ_WRITE_DEVICE_STATUS = "00002A19-0000-1000-8000-00805F9B34FB"
    const val CHARACTERISTICS_UART_RX_SERVICE = "713D0002-503E-4C75-BA94-3148F18D941E"
    const val CHARACTERISTICS_UART_TX_SERVICE = "713D0003-503E-4C75-BA94-3148F18D941E"

    const val ADVERTISEMENT_SERVICE_UUID = "00002020-1212-EFDE-1523-785FEABCA123"
    const val TRANSPARENT = "00002021-1212-EFDE-1523-785FEABCA123"

    /**
     * Starts empty, so lookup returns defaultName until entries are added.
     */
    var attributes: HashMap<String, String> = HashMap()
    var currentServiceData : HashMap<UUID, List<BluetoothGattCharacteristic>> = HashMap()


    fun lookup(uuid: String, defaultName: String): String {
        val name = attributes[uuid]
        return name ?: defaultName
    }

    /**
     * An unknown uuid gives an empty list rather than null.
     */
    fun lookupUUID(uuid: UUID, defaultName: String):List<BluetoothGattCharacteristic> {
        return currentServiceData[uuid] ?: emptyList()
    }

    /**
    <item>FFT Characteristics</item>
    <item>Acceleration Characteristics</item>
    <item>Surface Temp Characteristics</item>
    <item>Probe Temp  Characteristics</item>
    <item>Battery Characteristic</item>
    <item>RMS  Characteristics</item>
    <item>Time Stamp Characteristics</item>
    <item>Stop Streaming Characteristics</item>
     */
    fun writeGetDashBoardRefresh(): ByteArray {
        // Each digit is parsed as hex and write keeps its low 8 bits, giving [0x00, 0x01]. The
        // first byte selects a group and the second an item within it.
        val bytes = ByteArrayOutputStream()
        bytes.write("0".toInt(16))
        bytes.write("1".toInt(16))
        return bytes.toByteArray()
    }

    /**
     * Gives [0x01, 0x01]; the following streaming commands only change the second byte, up to 0x06
     * for RMS.
     */
    fun writeAccelarometer(): ByteArray {
        val bytes = ByteArrayOutputStream()
        bytes.write("1".toInt(16))
        bytes.write("1".toInt(16))
        return bytes.toByteArray()
    }

    fun writeSurfaceTemp(): ByteArray {
        val bytes = ByteArrayOutputStream()
        bytes.write("1".toInt(16))
        bytes.write("2".toInt(16))
        return bytes.toByteArray()
    }

    fun writeProbeTemp(): ByteArray {
        val bytes = ByteArrayOutputStream()
        bytes.write("1".toInt(16))
        bytes.write("3".toInt(16))
        return bytes.toByteArray()
    }

    fun writeBattery(): ByteArray {
        val bytes = ByteArrayOutputStream()
        bytes.write("1".toInt(16))
        bytes.write("4".toInt(16))
        return bytes.toByteArray()
    }

    fun writeFFT(): ByteArray {
        val bytes = ByteArrayOutputStream()
        bytes.write("1".toInt(16))
        bytes.write("5".toInt(16))
        return bytes.toByteArray()
    }

    fun writeRMS(): ByteArray {
        val bytes = ByteArrayOutputStream()
        bytes.write("1".toInt(16))
        bytes.write("6".toInt(16))
        return bytes.toByteArray()
    }

    /**
     * Gives [0x04, 0x00].
     */
    fun writeStopStreaming(): ByteArray {
        val bytes = ByteArrayOutputStream()
        bytes.write("4".toInt(16))
        bytes.write("0".toInt(16))
        return bytes.toByteArray()
    }


     /**
      * toByteArray uses UTF-8, so a non-ASCII character takes several bytes; an empty name gives
      * an empty array.
      */
     fun convertName(name: String): ByteArray {
         val bytes = ByteArrayOutputStream()
         bytes.write(name.toByteArray())
         return bytes.toByteArray()
     }

    /**
     * currentDateCommunication needs at least five space-separated hex fields, or split indexing
     * or toInt(16) throws; extra fields are ignored.
     */
    fun writeDateTime(): ByteArray {
        val delims = " "
        val time = currentDateCommunication.split(delims)
        val day = time[0]
        val hrs = time[1]
        val min = time[2]
        val sec = time[3]
        val milSec = time[4]

        val bytes = ByteArrayOutputStream()
        // Each field becomes one byte, e.g. "1E" is 30; values above 0xFF keep only their low 8
        // bits.
        bytes.write(day.toInt(16))
        bytes.write(hrs.toInt(16))
        bytes.write(min.toInt(16))
        bytes.write(sec.toInt(16))
        bytes.write(milSec.toInt(16))

        return bytes.toByteArray()
    }



    /******************************************************************************************************/
    /**
     * Battery
    0 for write, 1 for read
    0 for setting device, 1 for setting microcontroller
    -1 for ACK, 1 ~ 40 for notify
    -1~100 for a percentage value
    ex: write battery value to device ==== 0,4 => 0,4,0, retrieve battery value from device ==== 1,4
    ex: write battery value to microcontroller ==== 0,4,1 => 0,4,1,100
    ex: retrieve battery value from microcontroller ==== 1,4,1 => 1,4,1,100 where battery is somewhere 50%~100%
     */
    fun batteryByteArray(): ByteArray {
        // Layout from the comment above: byte 0 is 0 write / 1 read, byte 1 picks the value (4
        // battery, 3 probe, 2 chip). This gives [0, 4].
        val write = 0
        val battery = 4
        return byteArrayOf(write.toByte(), battery.toByte())
    }

    fun batteryACKByteArray(): ByteArray {
        val write = 0
        val battery = 4
        // Gives [0, 4, 0], the device form in the example above.
        val ACK = 0
        return byteArrayOf(write.toByte(), battery.toByte(), ACK.toByte())
    }


    fun batteryACK2ByteArray(): ByteArray {
        val write = 0
        val battery = 4
        // Gives [0, 4, 1]; a third byte of 1 targets the microcontroller.
        val ACK = 1

        return byteArrayOf(write.toByte(), battery.toByte(), ACK.toByte())
    }


    fun retrieveBatteryByteArray(): ByteArray {
        // Gives [1, 4], the read request.
        val read = 1
        val battery = 4
        return byteArrayOf(read.toByte(), battery.toByte())
    }

    /*
    Temperature probe
    0 for write, 1 for read
    0 for setting device, 1 for setting microcontroller
    -1 for ACK, 1 ~ 40 for notify
    -1~100 for a temperature value
    ex: write temperature probe value to device ==== 0,3 => 0,3,0, retrieve temperature probe value from device ==== 1,3
    ex: write temperature probe value to microcontroller ==== 0,3,1 => 0,3,1,-1
    ex: retrieve temperature probe value from microcontroller ==== 1,3,1 => 1,3,1,-1
     */

    fun temperatureProbeByteArray(): ByteArray {
        // Same layout as battery with code 3, giving [0, 3].
        val write = 0
        val temperatureProbe = 3
        return byteArrayOf(write.toByte(), temperatureProbe.toByte())
    }

    fun temperatureProbeACKByteArray(): ByteArray {
        val write = 0
        val temperatureProbe = 3
        val ACK = 0
        return byteArrayOf(write.toByte(), temperatureProbe.toByte(), ACK.toByte())
    }

    fun temperatureProbeACK2ByteArray(): ByteArray {
        val write = 0
        val temperatureProbe = 3
        val ACK = 1
        return byteArrayOf(write.toByte(), temperatureProbe.toByte(), ACK.toByte())

    }

    fun retrieveTemperatureProbeByteArray(): ByteArray {
        val read = 1
        val temperatureProbe = 3
        return byteArrayOf(read.toByte(), temperatureProbe.toByte())
    }

    /*
    Temperature chip
    0 for write, 1 for read
    0 for setting device, 1 for setting microcontroller
    -1 for ACK, 1 ~ 40 for notify
    -1~40 for a temperature value
    ex: write temperature chip value to device ==== 0,2 => 0,2,0, retrieve temperature chip value from device ==== 1,2
    ex: write temperature chip value to microcontroller ==== 0,2,1 => 0,2,1,-1
    ex: retrieve temperature chip value from microcontroller ==== 1,2,1 => 1,2,1,-1
     */

    fun temperatureChipByteArray(): ByteArray {
        // Same layout with code 2, giving [0, 2]; the ACK forms append 0 or 1 as for battery.
        val write = 0
        val temperatureChip = 2
        return byteArrayOf(write.toByte(), temperatureChip.toByte())
    }

    fun temperatureChipACKByteArray(): ByteArray {
        val write = 0
        val temperatureChip = 2
        val ACK = 0
        return byteArrayOf(write.toByte(), temperatureChip.toByte(), ACK.toByte())
    }

    fun temperatureChipACK2ByteArray(): ByteArray {
        val write = 0
        val temperatureChip = 2
        val ACK = 1
        return byteArrayOf(write.toByte(), temperatureChip.toByte(), ACK.toByte())
    }

    fun retrieveTemperatureChipByteArray(): ByteArray {
        val read = 1
        val temperatureChip = 2
        return byteArrayOf(read.toByte(), temperatureChip.toByte())
    }
}
