/*
 * Stand-in for the device the app pairs with, which can't be had here: a GK vibration sensor,
 * played through Robolectric's Bluetooth shadows. Test scope only.
 *
 * It advertises (ShadowBluetoothLeScanner scan result) under its name with the manufacturer data
 * the app's scan expects: 5 bytes of its clock (day, hour, minute, second, hundredths), product id
 * 3, then its 6-byte MAC id. It takes the GATT connection the app opens to its radio address
 * (ShadowBluetoothDevice / ShadowBluetoothGatt), offers the UART service (commands on TX, frames
 * notified on RX), the clock and name characteristics and the Device Information firmware revision,
 * and plays the sensor's side: once the app turns on RX notifications it announces its battery and
 * temperatures (3-byte request frames the app answers with the matching command), sends its RMS
 * velocities and streams a waveform; every command the app writes on TX is answered with the
 * notification frames of the sensor protocol (notes/jobs.md §4), built from the readings the run
 * gives it. Frames go out one by one on the main looper, 10 ms apart, as over the air.
 */
package com.ixnotra.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

public final class GkSensor {

    static final UUID UART = UUID.fromString("713D0000-503E-4C75-BA94-3148F18D941E");
    static final UUID RX = UUID.fromString("713D0002-503E-4C75-BA94-3148F18D941E");
    static final UUID TX = UUID.fromString("713D0003-503E-4C75-BA94-3148F18D941E");
    static final UUID SETTINGS = UUID.fromString("00002020-1212-EFDE-1523-785FEABCA123");
    static final UUID NAME = UUID.fromString("00002028-1212-EFDE-1523-785FEABCA123");
    static final UUID CLOCK = UUID.fromString("00002029-1212-EFDE-1523-785FEABCA123");
    static final UUID DEVICE_INFO = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    static final UUID FIRMWARE = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb");
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    static final int PRODUCT_ID = 3;
    static final int COMPANY_ID = 0x0059;

    /** The MAC id it advertises (what the server knows it by) and the radio address to connect to. */
    public final String macId;
    public final String radioAddress;
    /** Every command the app wrote on TX, as hex ("01 06"), oldest first. */
    public final List<String> commands = new ArrayList<>();

    private String name;
    private float horizontal, radial, axial, surfaceTemp, probeTemp, battery;
    private final float[][] waveform = {new float[0], new float[0], new float[0]};
    private final float[][] spectrum = {new float[0], new float[0], new float[0]};

    private final BluetoothGattCharacteristic rx, tx, nameCharacteristic, clock, firmware;
    private final List<BluetoothGattService> services = new ArrayList<>();
    private final Handler air = new Handler(Looper.getMainLooper());
    private final Object stream = new Object();
    private long nextFrameAt;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private boolean notifying;

    /** A sensor named so, with this MAC id; its radio address differs from it in the first byte. */
    public GkSensor(String name, String macId) {
        this.name = name;
        this.macId = macId;
        this.radioAddress = "C0" + macId.substring(2);
        rx = characteristic(RX, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        rx.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        tx = characteristic(TX, BluetoothGattCharacteristic.PROPERTY_WRITE);
        nameCharacteristic = characteristic(NAME, BluetoothGattCharacteristic.PROPERTY_WRITE);
        clock = characteristic(CLOCK, BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE);
        firmware = characteristic(FIRMWARE, BluetoothGattCharacteristic.PROPERTY_READ);
        services.add(service(UART, rx, tx));
        services.add(service(SETTINGS, nameCharacteristic, clock));
        services.add(service(DEVICE_INFO, firmware));
        clock.setValue(new byte[]{14, 9, 30, 5, 0});
        firmware.setValue("0.9.2".getBytes(StandardCharsets.UTF_8));
    }

    /* The readings it reports. */

    /** RMS velocities per direction. */
    public GkSensor rms(float horizontal, float radial, float axial) {
        this.horizontal = horizontal;
        this.radial = radial;
        this.axial = axial;
        return this;
    }

    /** Surface (chip) and probe temperature. */
    public GkSensor temperatures(float surface, float probe) {
        this.surfaceTemp = surface;
        this.probeTemp = probe;
        return this;
    }

    /** Battery voltage (up to 3.27 V). */
    public GkSensor battery(float volts) {
        this.battery = volts;
        return this;
    }

    /** Acceleration samples per axis X, Y, Z (in g, 8 to a frame; a short last frame is padded with 0). */
    public GkSensor waveform(float[] x, float[] y, float[] z) {
        waveform[0] = x;
        waveform[1] = y;
        waveform[2] = z;
        return this;
    }

    /** Spectrum amplitudes per axis X, Y, Z (4 to a frame, 0.390625 Hz apart). */
    public GkSensor spectrum(float[] x, float[] y, float[] z) {
        spectrum[0] = x;
        spectrum[1] = y;
        spectrum[2] = z;
        return this;
    }

    /** Its clock: day, hour, minute, second, hundredths (what it advertises and answers on reads). */
    public GkSensor clock(int day, int hour, int minute, int second) {
        clock.setValue(new byte[]{(byte) day, (byte) hour, (byte) minute, (byte) second, 0});
        return this;
    }

    public GkSensor firmware(String version) {
        firmware.setValue(version.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    /** Its name, as last written by the app. */
    public String name() {
        return name;
    }

    /** Its clock as last set (by the app's timestamp write or by clock()). */
    public byte[] clockBytes() {
        return clock.getValue().clone();
    }

    public boolean connected() {
        return gatt != null && shadowOf(gatt).isConnected();
    }

    /** Comes in range: the phone's LE scans (Bluetooth on) find it from now on. */
    public GkSensor advertise() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(radioAddress);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        payload.write(clock.getValue(), 0, 5);
        payload.write(PRODUCT_ID);
        for (String part : macId.split(":")) payload.write(Integer.parseInt(part, 16));
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        record.write(payload.size() + 3);
        record.write(0xFF);
        record.write(COMPANY_ID & 0xFF);
        record.write(COMPANY_ID >> 8);
        record.write(payload.toByteArray(), 0, payload.size());
        ScanRecord scanRecord = ScanRecord.parseFromBytes(record.toByteArray());
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(
                new ScanResult(device, scanRecord, -58, SystemClock.elapsedRealtimeNanos()));
        return this;
    }

    /** The app opened a GATT client to it: it offers its services and accepts the connection. */
    private void accept(BluetoothGatt gatt) {
        this.gatt = gatt;
        app = shadowOf(gatt).getGattCallback();
        shadowOf(gatt).setGattCallback(new Link());
        for (BluetoothGattService service : services) shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(rx);
        air.postDelayed(() -> shadowOf(gatt).notifyConnection(radioAddress), 50);
    }

    /** The sensor's end of the link: it passes everything on to the app and acts on what is written. */
    private final class Link extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                notifying = false;
                air.removeCallbacksAndMessages(stream);
            }
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
            app.onCharacteristicRead(g, c, value, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            app.onDescriptorWrite(g, d, status);
            boolean on = Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            if (d.getUuid().equals(CCCD) && d.getCharacteristic() == rx && on && !notifying) {
                notifying = true;
                session();
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] value = c.getValue().clone();
            app.onCharacteristicWrite(g, c, status);
            if (c == nameCharacteristic) {
                name = new String(value, StandardCharsets.UTF_8);
                shadowOf(g.getDevice()).setName(name);
            } else if (c == tx) {
                command(value);
            }
        }
    }

    /**
     * What it sends once the app listens: battery and temperature requests, then, after half a
     * second of measuring, its RMS velocities and a waveform.
     */
    private void session() {
        send(1, 4, 0);
        send(1, 2, 0);
        send(1, 3, 0);
        air.postAtTime(() -> {
            sendRms();
            sendWaveform();
        }, stream, SystemClock.uptimeMillis() + 500);
    }

    private void command(byte[] value) {
        StringBuilder hex = new StringBuilder();
        for (byte b : value) hex.append(hex.length() == 0 ? "" : " ").append(String.format("%02X", b));
        commands.add(hex.toString());
        switch (hex.toString()) {
            case "00 01": // dashboard refresh: a fresh waveform
            case "01 01": // accelerometer
                sendWaveform();
                break;
            case "01 02":
                send(concat(bytes(1, 2), float32(surfaceTemp)));
                break;
            case "01 03":
                send(concat(bytes(1, 3), float32(probeTemp)));
                break;
            case "01 04":
                int tenthsOfMillivolts = Math.round(battery * 10000);
                send(1, 4, tenthsOfMillivolts & 0xFF, (tenthsOfMillivolts >> 8) & 0xFF);
                break;
            case "01 05":
                sendSpectrum();
                break;
            case "01 06":
                sendRms();
                break;
            case "04 00": // stop streaming
                air.removeCallbacksAndMessages(stream);
                nextFrameAt = 0;
                break;
            default:
                break;
        }
    }

    private void sendRms() {
        send(concat(bytes(1, 6, 0), float32(horizontal)));
        send(concat(bytes(1, 6, 1), float32(radial)));
        send(concat(bytes(1, 6, 2), float32(axial)));
    }

    /** Per axis: [1,1,axis,0] started, frames of 8 samples (int16 little-endian, g * 4096), [1,1,axis,2] finished. */
    private void sendWaveform() {
        for (int axis = 0; axis < 3; axis++) {
            send(1, 1, axis, 0);
            float[] samples = waveform[axis];
            for (int i = 0; i < samples.length; i += 8) {
                ByteBuffer frame = ByteBuffer.allocate(20).order(ByteOrder.LITTLE_ENDIAN);
                frame.put(bytes(1, 1, axis, 1));
                for (int n = i; n < i + 8; n++) frame.putShort((short) Math.round((n < samples.length ? samples[n] : 0) * 4096));
                send(frame.array());
            }
            send(1, 1, axis, 2);
        }
    }

    /** Per axis: [1,5,axis,0] started, frames of 4 float32 little-endian amplitudes, [1,5,axis,2] finished. */
    private void sendSpectrum() {
        for (int axis = 0; axis < 3; axis++) {
            send(1, 5, axis, 0);
            float[] values = spectrum[axis];
            for (int i = 0; i < values.length; i += 4) {
                ByteBuffer frame = ByteBuffer.allocate(20).order(ByteOrder.LITTLE_ENDIAN);
                frame.put(bytes(1, 5, axis, 1));
                for (int n = i; n < i + 4; n++) frame.putFloat(n < values.length ? values[n] : 0);
                send(frame.array());
            }
            send(1, 5, axis, 2);
        }
    }

    private void send(int... frame) {
        send(bytes(frame));
    }

    /** Notifies one frame on RX, after the frames already on their way. */
    private void send(byte[] frame) {
        nextFrameAt = Math.max(nextFrameAt, SystemClock.uptimeMillis()) + 10;
        air.postAtTime(() -> {
            if (!notifying) return;
            rx.setValue(frame);
            app.onCharacteristicChanged(gatt, rx, frame.clone());
        }, stream, nextFrameAt);
    }

    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) result[i] = (byte) values[i];
        return result;
    }

    private static byte[] float32(float value) {
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(value).array();
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] result = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    private static BluetoothGattCharacteristic characteristic(UUID uuid, int properties) {
        return new BluetoothGattCharacteristic(uuid, properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
    }

    private static BluetoothGattService service(UUID uuid, BluetoothGattCharacteristic... characteristics) {
        BluetoothGattService service = new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (BluetoothGattCharacteristic c : characteristics) service.addCharacteristic(c);
        return service;
    }
}
