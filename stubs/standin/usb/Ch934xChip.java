/*
 * Stand-in for the CH934x USB multi-serial chip (a device, so not rebuilt; see README "Stand-ins"):
 * the chip as cn.zenmerel.ch934xlib reads it, with 4 serial ports and one board a port. It is a USB
 * device with the vendor and product ids the library looks for (ChipType.CH934X), a command pair
 * on endpoint 1 and a data pair on endpoint 2. It answers the vendor request 0x96 with its port
 * count, keeps the register writes on EP1 OUT and each port's line settings made from them, hands
 * the payload of each EP2 OUT packet [port+4, length, payload] to the board on that port and then
 * reports the port's send buffer empty on EP1 IN ([port+4, 0x02]), and returns what a board sends
 * as 32-byte frames [port+4, length, payload] on EP2 IN. The host's USB stack (Robolectric's
 * UsbManager, with the host's shadows among the tests) hands it the app's transfers.
 */
package standin.usb;

import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import cn.zenmerel.ch934xlib.chip.ChipType;

import com.meltalix.bajiepowersdk.BaJiePowerInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.Commands;
import standin.board.Board;

public final class Ch934xChip {

    public static final int PORTS = 4;
    private static final int EP_COMMAND_IN = 0x81, EP_COMMAND_OUT = 0x01, EP_DATA_IN = 0x82, EP_DATA_OUT = 0x02;
    private static final int FRAME = 32;
    private static final Map<String, Ch934xChip> CHIPS = new ConcurrentHashMap<>();

    public final UsbDevice device;
    private final Port[] ports = new Port[PORTS];
    /** Registers written with 0xC0, bits set with 0x80 (such as the clock prescaler), divisors set with 0x20. */
    private final int[] registers = new int[256];
    private final int[] bits = new int[256];
    private final byte[][] divisors = new byte[PORTS][];
    private final ArrayDeque<byte[]> commandIn = new ArrayDeque<>();
    /** Powered while plugged in; unpowered it keeps nothing and drops what the boards send. */
    private volatile boolean powered = true;

    /** A chip at [deviceName] (such as /dev/bus/usb/001/002); the host lists it with its UsbManager. */
    public Ch934xChip(String deviceName) {
        UsbEndpoint[] endpoints = {
            new UsbEndpoint(EP_COMMAND_IN, 2, 64, 0), new UsbEndpoint(EP_COMMAND_OUT, 2, 64, 0),
            new UsbEndpoint(EP_DATA_IN, 2, 64, 0), new UsbEndpoint(EP_DATA_OUT, 2, 64, 0)
        };
        UsbInterface usbInterface = new UsbInterface(0, 0, "CH9344", 0xFF, 0, 0);
        usbInterface.setEndpoints(endpoints);
        UsbConfiguration configuration = new UsbConfiguration(1, "", 0x80, 50);
        configuration.setInterfaces(new UsbInterface[] {usbInterface});
        device = new UsbDevice.Builder(deviceName, ChipType.CH934X.getVid(), ChipType.CH934X.getPid(), 0, 0, 0,
                "wch.cn", "USB Quad Serial", "1.0", new UsbConfiguration[] {configuration}, "", false, false, false,
                false, false).build(new IUsbSerialReader.Default());
        for (int i = 0; i < PORTS; i++) {
            ports[i] = new Port(i);
        }
        CHIPS.put(deviceName, this);
    }

    /**
     * The start's chip: the board for [transfer] (Board.forTransfer) on each of its first [count]
     * ports, stored in the app's port setting (serialPortJson) as board n on port index n-1, as the
     * Settings screen stores them for bju. The command "return:N" pushes a power bank into the
     * station's slot N (board (N-1)/slots+1).
     */
    public static Ch934xChip withBoards(String transfer, int count) throws JSONException {
        Ch934xChip chip = new Ch934xChip("/dev/bus/usb/001/002");
        Board[] boards = new Board[Math.max(1, Math.min(count, PORTS))];
        JSONObject ports = new JSONObject();
        for (int i = 0; i < boards.length; i++) {
            boards[i] = Board.forTransfer(transfer);
            boards[i].attach(chip.port(i).toBoard, chip.port(i).fromBoard);
            ports.put(String.valueOf(i + 1), String.valueOf(i));
        }
        BaJiePowerInfo.get().setSerialPortJson(ports.toString());
        Commands.register("return", arg -> {
            int slot = Integer.parseInt(arg.trim()) - 1, perBoard = boards[0].slots.count();
            boards[Math.min(slot / perBoard, boards.length - 1)].returned(slot % perBoard + 1);
        });
        return chip;
    }

    /** The stand-in behind [device], or null for another device. */
    public static Ch934xChip of(UsbDevice device) {
        return device == null ? null : CHIPS.get(device.getDeviceName());
    }

    public Port port(int index) {
        return ports[index];
    }

    /** Plugged in ([on]: powered up with its registers and buffers cleared) or unplugged. */
    public synchronized void power(boolean on) {
        powered = on;
        Arrays.fill(registers, 0);
        Arrays.fill(bits, 0);
        Arrays.fill(divisors, null);
        commandIn.clear();
        for (Port port : ports) {
            port.toApp.reset();
        }
    }

    /** A vendor control transfer IN; 0x96 reads the chip's features: byte 1 holds the port count. */
    public int control(int requestType, int request, byte[] buffer, int length) {
        if (!powered || requestType != 0xC0 || request != 0x96 || length < 2) {
            return -1;
        }
        buffer[0] = 0x01;
        buffer[1] = PORTS;
        log("port count read: " + PORTS);
        return length;
    }

    /** A transfer OUT on endpoint [address]: register commands on EP1, port data on EP2. */
    public synchronized int transferOut(int address, byte[] data, int offset, int length) {
        if (!powered || length < 3) {
            return -1;
        }
        byte[] packet = Arrays.copyOfRange(data, offset, offset + length);
        int port = (packet[0] & 0xFF) - 4;
        if (address == EP_DATA_OUT && port >= 0 && port < PORTS) {
            ports[port].fromApp.put(packet, 3, length - 3);
            commandIn.add(new byte[] {packet[0], 0x02});
            notifyAll();
            return length;
        }
        if (address != EP_COMMAND_OUT) {
            return -1;
        }
        // a port's registers sit at port * 16 + 8 + reg
        int type = packet[0] & 0xFF, register = packet[1] & 0xFF;
        port = register < 8 ? PORTS : (register - 8) / 16;
        if (type == 0xC0) {
            registers[register] = packet[2] & 0xFF;
            if (port < PORTS && (register - 8) % 16 == 3 && divisors[port] != null) {
                log("port " + port + ": " + ports[port].lineSettings());
            }
        } else if (type == 0x80) {
            bits[register] = packet[2] & 1;
        } else if (type == 0x20 && length >= 5 && port < PORTS) {
            divisors[port] = Arrays.copyOfRange(packet, 2, 5);
        }
        return length;
    }

    /**
     * The next transfer IN on endpoint [address], at most [max] bytes, or null while the chip has
     * nothing for it: port statuses on EP1, the boards' bytes in 32-byte frames on EP2.
     */
    public synchronized byte[] transferIn(int address, int max) {
        if (address == EP_COMMAND_IN) {
            return commandIn.poll();
        }
        if (address != EP_DATA_IN) {
            return null;
        }
        ByteArrayOutputStream frames = new ByteArrayOutputStream();
        for (int added = -1; added != frames.size(); ) {
            added = frames.size();
            for (Port port : ports) {
                if (port.toApp.size() > 0 && frames.size() + FRAME <= max) {
                    byte[] pending = port.toApp.toByteArray();
                    int n = Math.min(pending.length, FRAME - 2);
                    byte[] frame = new byte[FRAME];
                    frame[0] = (byte) (port.index + 4);
                    frame[1] = (byte) n;
                    System.arraycopy(pending, 0, frame, 2, n);
                    frames.write(frame, 0, FRAME);
                    port.toApp.reset();
                    port.toApp.write(pending, n, pending.length - n);
                }
            }
        }
        return frames.size() == 0 ? null : frames.toByteArray();
    }

    private static void log(String line) {
        System.out.println("USB " + line);
    }

    /** One serial port of the chip; its board reads [toBoard] and writes [fromBoard]. */
    public final class Port {
        final int index;
        private final Pipe fromApp = new Pipe();
        private final ByteArrayOutputStream toApp = new ByteArrayOutputStream();

        /** What the app wrote to this port. */
        public final InputStream toBoard = fromApp;
        /** What the board sends on this port, read by the app through EP2 IN. */
        public final OutputStream fromBoard = new OutputStream() {
            @Override
            public void write(int b) {
                write(new byte[] {(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                synchronized (Ch934xChip.this) {
                    if (!powered) {
                        return;
                    }
                    toApp.write(b, off, len);
                    Ch934xChip.this.notifyAll();
                }
            }
        };

        Port(int index) {
            this.index = index;
        }

        /** The line as the app set it, such as "115200 8N1". */
        String lineSettings() {
            int base = index * 16 + 8;
            byte[] divisor = divisors[index];
            int value = divisor == null ? 0 : (divisor[0] & 0xFF) | (divisor[1] & 0xFF) << 8;
            int clock = bits[base + 1] != 0 ? 44236800 : 1843200;
            int lcr = registers[base + 3];
            char parity = (lcr & 0x08) == 0 ? 'N' : (lcr & 0x10) == 0 ? 'O' : 'E';
            return (value == 0 ? "?" : String.valueOf(clock / 16 / value)) + " " + (5 + (lcr & 3)) + parity
                    + ((lcr & 0x04) == 0 ? 1 : 2);
        }
    }

    /** A byte queue: the app's side writes, the board's side blocks reading. */
    private static final class Pipe extends InputStream {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        synchronized void put(byte[] data, int offset, int length) {
            bytes.write(data, offset, length);
            notifyAll();
        }

        @Override
        public synchronized int read(byte[] b, int off, int len) {
            while (bytes.size() == 0) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return -1;
                }
            }
            byte[] all = bytes.toByteArray();
            int n = Math.min(len, all.length);
            System.arraycopy(all, 0, b, off, n);
            bytes.reset();
            bytes.write(all, n, all.length - n);
            return n;
        }

        @Override
        public int read() {
            byte[] one = new byte[1];
            return read(one, 0, 1) < 0 ? -1 : one[0] & 0xFF;
        }
    }
}
