package com.meltalix.bajiepowersdk.serial;

import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.UsbRequest;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowUsbManager;
import org.robolectric.util.ReflectionHelpers;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import standin.Commands;
import standin.usb.Ch934xChip;

/**
 * The host's USB side for the CH934x chip stand-in (standin.usb.Ch934xChip) under Robolectric.
 * Robolectric's own UsbDeviceConnection answers no control transfer and its UsbRequest keeps one
 * request a connection without its endpoint, so these shadows (robolectric.properties) hand the
 * app's transfers to the chip and complete the queued requests from what it returns, as usbfs does.
 * The chip is listed through UsbManager and its attach is Android's broadcast; a permission the
 * app asks for is given as Android's UsbService gives it (granted, then the app's PendingIntent).
 */
public final class UsbChipHost {

    private UsbChipHost() {
    }

    /**
     * Plugs [chip] in: UsbManager lists it ([granted]: the user allowed it for this app before) and
     * ATTACHED is broadcast. The start's command "usb-unplug[:S]" unplugs it (DETACHED) and, when
     * S is given, plugs it in again S seconds later.
     */
    public static void attach(Context context, Ch934xChip chip, boolean granted) {
        chip.power(true);
        usbManager(context).addOrUpdateUsbDevice(chip.device, granted);
        System.out.println("USB plugged in " + chip.device.getDeviceName() + (granted ? ", allowed" : ""));
        context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, chip.device));
        Commands.register("usb-unplug", arg -> {
            chip.power(false);
            usbManager(context).removeUsbDevice(chip.device);
            System.out.println("USB unplugged " + chip.device.getDeviceName());
            context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, chip.device));
            if (!arg.isEmpty()) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> attach(context, chip, granted), Long.parseLong(arg.trim()) * 1000);
            }
        });
    }

    private static ShadowUsbManager usbManager(Context context) {
        return shadowOf((UsbManager) context.getSystemService(Context.USB_SERVICE));
    }

    /** UsbManager with the user's answer to a permission request: allowed. */
    @Implements(UsbManager.class)
    public static class ChipUsbManager extends ShadowUsbManager {
        @Implementation
        protected void requestPermission(UsbDevice device, PendingIntent intent) throws PendingIntent.CanceledException {
            System.out.println("USB permission asked for " + device.getDeviceName() + ": allowed");
            grantPermission(device);
            intent.send(RuntimeEnvironment.getApplication(), 0, new Intent().putExtra(UsbManager.EXTRA_DEVICE, device)
                    .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
        }
    }

    /** A connection to a chip stand-in: control and bulk transfers, and the wait for queued requests. */
    @Implements(UsbDeviceConnection.class)
    public static class ChipConnection {
        @RealObject
        private UsbDeviceConnection real;
        private final List<UsbRequest> queued = new ArrayList<>();
        private boolean closed;

        private Ch934xChip chip() {
            return Ch934xChip.of(ReflectionHelpers.<UsbDevice>getField(real, "mDevice"));
        }

        @Implementation
        protected boolean claimInterface(UsbInterface usbInterface, boolean force) {
            return chip() != null;
        }

        @Implementation
        protected int controlTransfer(int requestType, int request, int value, int index, byte[] buffer, int length, int timeout) {
            return chip().control(requestType, request, buffer, length);
        }

        @Implementation
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int offset, int length, int timeout) {
            return chip().transferOut(endpoint.getAddress(), buffer, offset, length);
        }

        /** The first queued request that the chip completes or that was cancelled; null once closed. */
        @Implementation
        protected UsbRequest requestWait() {
            Ch934xChip chip = chip();
            synchronized (chip) {
                while (!closed) {
                    for (Iterator<UsbRequest> it = queued.iterator(); it.hasNext(); ) {
                        UsbRequest request = it.next();
                        ChipRequest shadow = Shadow.extract(request);
                        byte[] data = shadow.cancelled ? null : chip.transferIn(shadow.endpoint.getAddress(), shadow.buffer.remaining());
                        if (shadow.cancelled || data != null) {
                            if (data != null) {
                                shadow.buffer.put(data);
                            }
                            it.remove();
                            return request;
                        }
                    }
                    try {
                        chip.wait(100);
                    } catch (InterruptedException e) {
                        return null;
                    }
                }
                return null;
            }
        }

        @Implementation
        protected void close() {
            Ch934xChip chip = chip();
            synchronized (chip) {
                closed = true;
                chip.notifyAll();
            }
        }
    }

    /** A request on one endpoint of a chip connection, completed by ChipConnection.requestWait. */
    @Implements(UsbRequest.class)
    public static class ChipRequest {
        @RealObject
        private UsbRequest real;
        private UsbDeviceConnection connection;
        private UsbEndpoint endpoint;
        private ByteBuffer buffer;
        private boolean cancelled;

        @Implementation
        protected boolean initialize(UsbDeviceConnection connection, UsbEndpoint endpoint) {
            this.connection = connection;
            this.endpoint = endpoint;
            return true;
        }

        @Implementation
        protected UsbEndpoint getEndpoint() {
            return endpoint;
        }

        @Implementation
        protected boolean queue(ByteBuffer buffer) {
            ChipConnection shadow = Shadow.extract(connection);
            synchronized (shadow.chip()) {
                this.buffer = buffer;
                cancelled = false;
                shadow.queued.add(real);
                shadow.chip().notifyAll();
            }
            return true;
        }

        @Implementation
        protected boolean cancel() {
            if (connection == null) {
                return false;
            }
            ChipConnection shadow = Shadow.extract(connection);
            synchronized (shadow.chip()) {
                cancelled = true;
                shadow.chip().notifyAll();
            }
            return true;
        }

        @Implementation
        protected void close() {
            if (connection != null) {
                ChipConnection shadow = Shadow.extract(connection);
                synchronized (shadow.chip()) {
                    shadow.queued.remove(real);
                }
                connection = null;
            }
        }
    }
}
