/*
 * Manages one USB link to a multi-port serial chip. init opens and claims the device, checks its
 * port count, configures the chip, and then starts two ReadTask loops on a thread pool, one on the
 * control IN endpoint and one on the bulk IN endpoint. Bulk data goes through onData to
 * ReceiveDataAssist, which has this object registered as its serial callback, and control IN data
 * updates WriteDataAssist's per-port ready state. Writes split data into packets with headers and
 * wait on that state before each bulk transfer. GPIO, flow and port settings go to
 * ChipParameterUtil, so everything beyond the constructor and getters needs a successful init.
 */
package cn.zenmerel.ch934xlib.connet;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbManager;
import android.util.Log;

import androidx.annotation.NonNull;

import cn.zenmerel.ch934xlib.CH934XManager;
import cn.zenmerel.ch934xlib.assist.GPIOAssist;
import cn.zenmerel.ch934xlib.assist.ModeAssist;
import cn.zenmerel.ch934xlib.assist.ReceiveDataAssist;
import cn.zenmerel.ch934xlib.assist.WriteDataAssist;
import cn.zenmerel.ch934xlib.chip.ChipEntity;
import cn.zenmerel.ch934xlib.chip.ChipFeature;
import cn.zenmerel.ch934xlib.chip.ChipInitUtil;
import cn.zenmerel.ch934xlib.chip.ChipParameterUtil;
import cn.zenmerel.ch934xlib.exception.ChipException;
import cn.zenmerel.ch934xlib.exception.UartLibException;
import cn.zenmerel.ch934xlib.gpio.GPIO_DIR;
import cn.zenmerel.ch934xlib.gpio.GPIO_VALUE;
import cn.zenmerel.ch934xlib.utils.FormatUtil;
import cn.zenmerel.ch934xlib.utils.LogUtil;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 1、读数据<br/>
 * 2、写数据<br/>
 * 3、尝试解析串口数据<br/>
 * 4、解析GPIO数据
 */
public final class Connection implements ReadTask.DataCallback, ReceiveDataAssist.ISerialDataCallback {
    private UsbDevice usbDevice;
    private ChipEntity chipEntity;
    private ChipFeature feature;
    private UsbManager usbManager;
    /**
     * Stays null until init opens the device.
     */
    private UsbDeviceConnection usbDeviceConnection;
    private ThreadPoolExecutor threadPoolExecutor;
    private ReceiveDataAssist receiveDataAssist;
    private WriteDataAssist writeDataAssist;
    // key:端点,value:端点对应的读取任务
    private HashMap<UsbEndpoint, ReadTask> readMap;
    // 设备的运行状态
    private boolean isAlive = false;
    // 设备串口个数
    private int serialCount;
    // 设备GPIO个数
    private int gpioCount;
    //缓存区大小
    private final int BUFFER_SIZE = 70 * 1024;
    // key:串口index,value:串口对应的缓冲区
    private HashMap<Integer, ByteBuffer> bufferMap;
    // key:串口index,value:串口对应的缓冲区
    private HashMap<Integer, byte[]> mSerialBufferMap;

    /**
     * A fair lock that guards the per-port ByteBuffers between putDataIntoBuffer and both
     * readDataFromBuffer methods.
     */
    private final Lock lock = new ReentrantLock(true);

    /**
     * @param usbManager:  管理USB
     * @param usbDevice:   USB设备
     * @param chipEntity:芯片实体
     */
    public Connection(@NonNull UsbManager usbManager, @NonNull UsbDevice usbDevice, @NonNull ChipEntity chipEntity) {
        // 记录相关数据
        this.usbDevice = usbDevice;
        this.chipEntity = chipEntity;
        this.usbManager = usbManager;
        // 初始化相关数据
        readMap = new HashMap<>();
        // serialCount stays 0 until init reads it from the chip, so setSerialParameter rejects
        // every index before then.
        serialCount = 0;
        gpioCount = 12;
        bufferMap = new HashMap<>();
        mSerialBufferMap = new HashMap<>();
        // 创建各个模块
        receiveDataAssist = new ReceiveDataAssist();
        writeDataAssist = new WriteDataAssist();
    }

    /**
     * 根据chip，为每个串口设备生成一个ByteBuffer，用于存放数据
     *
     * @param serialCount
     */
    private void initByteBuffers(int serialCount) {
        // Creates one buffer per port, keyed 0 to serialCount - 1, each 70 * 1024 = 71680 bytes. A
        // second call replaces the buffers under the same keys.
        for (int i = 0; i < serialCount; i++) {
            ByteBuffer byteBuffer = ByteBuffer.allocate(BUFFER_SIZE);
            bufferMap.put(i, byteBuffer);
        }
    }

    /**
     * Appends bytes for one port while its buffer is in write mode. A port with no buffer is
     * logged and its data dropped.
     */
    private void putDataIntoBuffer(int index, byte[] rawData, int dataLen) {
        ByteBuffer byteBuffer = bufferMap.get(index);
        if (byteBuffer == null) {
            LogUtil.e("未找到对应的设备缓冲区");
            return;
        }
        try {
            lock.lock();
            // A completely full buffer is emptied, discarding all unread bytes, before the new
            // data goes in.
            if (byteBuffer.remaining() == 0) {
                byteBuffer.clear();
                LogUtil.e("缓冲区没有足够空间，清除缓冲区");
            }

            // If only part of the data fits, the tail is dropped. For example, with 100 bytes free
            // and dataLen 150, the first 100 bytes are stored and 50 are lost.
            if (byteBuffer.remaining() >= dataLen) {
                byteBuffer.put(rawData, 0, dataLen);
            } else {
                byteBuffer.put(rawData, 0, byteBuffer.remaining());
                LogUtil.e("缓冲区没有足够空间，超出的部分放弃存入");
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 关闭设备连接
     */
    public void close() {
        // Read loops are stopped first, while the connection they wait on is still open.
        for (ReadTask readTask : readMap.values()) {
            if (readTask != null) {
                readTask.stop();
            }
        }
        // threadPoolExecutor and usbDeviceConnection are set only in init, so close must follow a
        // successful init.
        threadPoolExecutor.shutdown();
        usbDeviceConnection.close();
        isAlive = false;
        writeDataAssist.close();
    }

    /**
     * 使能和失能GPIO
     *
     * @param gpioIndex
     * @param enable
     * @return
     */
    public boolean enableGPIO(int gpioIndex, boolean enable) throws UartLibException {
        // Sends through the control OUT endpoint and passes serialCount, where the other GPIO
        // calls pass gpioCount.
        return ChipParameterUtil.setGPIOEnabled(usbDevice, usbDeviceConnection, chipEntity.getCtrlEpOut(), gpioIndex, enable, serialCount);
    }

    /**
     * 获取芯片实体
     *
     * @return
     */
    public ChipEntity getChipEntity() {
        return chipEntity;
    }

    /**
     * 获取GPIO的值
     */
    public boolean getGPIOValue() throws UartLibException {
        // Reads GPIO state from the chip with a 2000 ms timeout.
        return ChipParameterUtil.getGPIOValue(usbDevice, usbDeviceConnection, chipEntity.getCtrlEpOut(), gpioCount, 2000L);
    }

    /**
     * 获取芯片的串口个数
     *
     * @return int
     */
    public int getSerialCount() {
        return serialCount;
    }

    public UsbDevice getUsbDevice() {
        return usbDevice;
    }

    public UsbDeviceConnection getUsbDeviceConnection() {
        return usbDeviceConnection;
    }

    public UsbManager getUsbManager() {
        return usbManager;
    }

    /**
     * 初始化芯片
     *
     * @throws ChipException
     */
    public void init() throws ChipException {
        // 连接usb
        usbDeviceConnection = usbManager.openDevice(usbDevice);
        // openDevice returns null on failure. Nothing is held yet, so there is nothing to close.
        if (usbDeviceConnection == null) {
            throw new ChipException("open device fail");
        }
        // 申请接口
        boolean claimed = usbDeviceConnection.claimInterface(chipEntity.getUsbInterface(), true);
        // The interface is claimed with force true, which detaches any kernel driver. On refusal
        // the connection is closed before throwing, as in every failure branch below.
        if (!claimed) {
            usbDeviceConnection.close();
            throw new ChipException("claimInterface fail");
        }
        // 获取芯片特征
        feature = ChipInitUtil.getChipFeature(usbDeviceConnection);
        if (feature == null) {
            usbDeviceConnection.close();
            throw new ChipException("get chip feature fail");
        }
        // 设置芯片串口个数
        serialCount = feature.getSerialCount();
        // Only 2-port and 4-port chips are accepted; any other count closes the connection and
        // fails init.
        if (serialCount == 2 || serialCount == 4) {
            LogUtil.d(String.format(Locale.getDefault(), "当前芯片串口数目：%d", serialCount));
        } else {
            usbDeviceConnection.close();
            throw new ChipException(String.format(Locale.getDefault(), "get incorrect chip serial count：%d", serialCount));
        }

        // 模式助手初始化
        ModeAssist.getInstance().init(usbDevice, serialCount);
        // 设置GPIO引脚个数（否则保持默认值）
        if (serialCount == 4) {
            gpioCount = 12;
        }
        // 初始化GPIO的助手
        GPIOAssist.getInstance().init(usbDevice, serialCount, gpioCount);
        // 初始化芯片
        boolean init = ChipInitUtil.initChip(chipEntity, usbDeviceConnection, serialCount, feature.isSupportMode9Line());
        // initChip receives the port count and the feature's isSupportMode9Line flag, and failure
        // closes the connection.
        if (!init) {
            usbDeviceConnection.close();
            throw new ChipException("init chip fail");
        } else {
            LogUtil.d("初始化芯片成功");
        }
        // 为串口缓冲区设置内存
        initByteBuffers(serialCount);
        // 设置芯片数据接收回调
        receiveDataAssist.setSerialDataCallback(this);
        // WriteDataAssist is set up with the port count before the read tasks start feeding it
        // control IN status.
        writeDataAssist.init(serialCount);
        // The pool has 4 core threads and at most 9, extra idle threads end after 5 s, and the
        // queue holds 8 tasks. A rejected task is only logged and never runs.
        threadPoolExecutor = new ThreadPoolExecutor(4, 9, 5, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(8)
                , Executors.defaultThreadFactory(), new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                LogUtil.d("线程池拒绝了");
            }
        });
        // 初始化读取任务
        // 创建管理控制指令EP
        ReadTask readTask = new ReadTask(chipEntity.getChipType(), usbDeviceConnection, chipEntity.getCtrlEpIn());
        readTask.setDataCallback(this);
        readTask.setConnection(this);
        readMap.put(chipEntity.getCtrlEpIn(), readTask);

        threadPoolExecutor.execute(readTask);
        // 创建管理数据EP
        readTask = new ReadTask(chipEntity.getChipType(), usbDeviceConnection, chipEntity.getBulkEpIn());
        readTask.setDataCallback(this);
        readTask.setConnection(this);
        readMap.put(chipEntity.getBulkEpIn(), readTask);
        threadPoolExecutor.execute(readTask);
        // isAlive becomes true only after both tasks are submitted; any earlier failure throws
        // while it is still false.
        isAlive = true;
    }

    /**
     * 设备是否运行中
     *
     * @return
     */
    public boolean isAlive() {
        return this.isAlive;
    }

    /**
     * 负责维护串口数据，以及GPIO数据
     *
     * @param endpoint
     * @param rawData
     * @param dataLen
     */
    @Override
    public void onData(UsbEndpoint endpoint, byte[] rawData, int dataLen) {

        // Runs on the ReadTask threads and logs every packet in hex.
        LogUtil.d(String.format(Locale.getDefault(), "端点%d收到(%d)：%s", endpoint.getEndpointNumber(), dataLen, FormatUtil.bytesToHexString(rawData, dataLen)));

        // Routing compares the endpoint with chipEntity's endpoints. Data from any other endpoint
        // is only logged.
        if (endpoint.equals(chipEntity.getBulkEpIn())) {
            receiveDataAssist.put(rawData, dataLen);//放进缓冲区
        } else if (endpoint.equals(chipEntity.getCtrlEpIn())) {
            // Control IN data updates the per-port state that the single-packet write checks in
            // waitReady.
            writeDataAssist.setState(rawData, dataLen);
        }

    }

    /**
     * 整包回调的串口数据
     *
     * @param index
     * @param rawData
     * @param dataLen
     */
    @Override
    public synchronized void onSerialData(int index, byte[] rawData, int dataLen) {
        // synchronized, so packets reach the manager's listener one at a time; nothing is
        // delivered while that listener is null.
        if (CH934XManager.getInstance().getSerialDataReceiveCallback() != null) {
            CH934XManager.getInstance().getSerialDataReceiveCallback().serialPortData(usbDevice, index, rawData);
        }
    }

    /**
     * 通过缓存查询GPIO的值
     *
     * @param gpioIndex
     * @return
     */
    public GPIO_VALUE queryGPIOValueFromCache(int gpioIndex) throws UartLibException {
        // Takes no connection, so the answer comes from cached GPIO state bounded by gpioCount.
        return ChipParameterUtil.queryGPIOValueFromCache(usbDevice, gpioIndex, gpioCount);
    }

    /**
     * 从缓冲区获取产生的数据，该方法不保证获取到的数据完整
     *
     * @param index：串口索引，0开始
     * @return
     */
    public byte[] readDataFromBuffer(int index) {
        // 获取可用的缓冲区
        ByteBuffer buffer = bufferMap.get(index);
        // Both an unknown port index and an empty buffer return null, so callers must handle null
        // rather than an empty array.
        if (buffer == null) {
            LogUtil.d("未找到对应的设备缓冲区");
            return null;
        }
        if (buffer.position() == 0) {
            return null;
        }
        try {
            lock.lock();
            // flip exposes the written bytes, get drains all of them, and compact, with nothing
            // left, resets position to 0. For example, 40 buffered bytes come back as a 40-byte
            // array and the buffer is empty again.
            byte[] data = new byte[buffer.position()];
            buffer.flip();
            buffer.get(data);
            buffer.compact();
            return data;
        } finally {
            lock.unlock();
        }
    }

    /**
     * 设置端点开启或关闭流控
     *
     * @param index
     * @param isEnable
     * @return
     */
    public boolean setFlow(int index, boolean isEnable) {
        return ChipParameterUtil.setFlowEnabled(usbDevice, usbDeviceConnection, chipEntity.getCtrlEpOut(), index, isEnable, serialCount);
    }

    /**
     * 设置GPIO方向
     *
     * @param index
     * @param dir
     * @return
     */
    public boolean setGPIODir(int index, @NonNull GPIO_DIR dir) throws UartLibException {
        return ChipParameterUtil.setGPIODir(usbDevice, usbDeviceConnection, chipEntity.getCtrlEpOut(), index, dir, gpioCount);
    }

    /**
     * 设置GPIO输出的值
     *
     * @param gpioIndex
     * @param value
     * @return
     */
    public boolean setGPIOValue(int gpioIndex, @NonNull GPIO_VALUE value) throws UartLibException {
        return ChipParameterUtil.setGPIOValue(usbDevice, usbDeviceConnection, chipEntity.getCtrlEpOut(), gpioIndex, value, gpioCount);
    }

    /**
     * 设置串口参数
     *
     * @param index：串口索引，从0开始
     * @param baudRate       ：波特率
     * @param dataBits：数据位
     * @param stopBits：停止位
     * @param parityTypeType：校验
     * @param isEnable：流控
     * @return
     */
    public boolean setSerialParameter(int index, int baudRate, int dataBits, int stopBits, int parityTypeType, boolean isEnable) throws ChipException {
        // Valid indices run from 0 to serialCount - 1, for example 0 to 3 on a 4-port chip.
        if (index < 0 || index >= serialCount) {
            throw new ChipException(String.format("this chip only has %d serial", serialCount));
        }

        return ChipParameterUtil.setGeneralBaudRate(usbDevice, usbDeviceConnection, index, baudRate, dataBits, stopBits, parityTypeType, isEnable, chipEntity, serialCount);
    }

    /**
     * 发送大量数据
     *
     * @param index
     * @param data
     * @param length
     * @param eoiTimeout     单包发送超时时间(等待缓冲区空)
     * @param sendTimeout    单包发送超时时间
     * @return :返回发送成功字节数
     */
    public int write(int index, byte[] data, int length, int eoiTimeout, int sendTimeout) throws ChipException {
        if (usbDeviceConnection == null) {
            throw new ChipException("device isn't opened");
        }

        // length may not exceed data.length, so minlength below equals length.
        if (data == null || data.length < length) {
            throw new ChipException("the function parameter data and length are invalid");
        }
        // Each packet is at most the bulk OUT endpoint's max packet size: 3 header bytes followed
        // by payload.
        int epMaxSize = chipEntity.getBulkEpOut().getMaxPacketSize();
        //除去3个头字节
        int packetLength = epMaxSize - 3;
        // 获取数据长度
        int minlength = Math.min(data.length, length);
        // 获取包数
        int packetNumber = minlength / packetLength;
        //发送成功的字节数
        int successLen = 0;
        // data包
        byte[] packet;

        for (int i = 0; i < packetNumber; i++) {
            packet = new byte[epMaxSize];
            // Header layout: byte 0 is index + 4, and bytes 1 and 2 hold a little-endian length.
            // Full packets carry epMaxSize there, for example 0x40 0x00 for 64.
            packet[0] = (byte) (index + 4);
            packet[1] = (byte) (epMaxSize & 0xFF);
            packet[2] = (byte) ((epMaxSize >> 8) & 0xFF);
            System.arraycopy(data, i * packetLength, packet, 3, packetLength);
            // The first packet that fails returns the payload bytes sent so far, with headers not
            // counted.
            boolean result = write(index, packet, eoiTimeout, sendTimeout);
            if (!result) {
                return successLen;
            } else {
                successLen += packetLength;
            }
            if (i == packetNumber - 1 && data.length % packetLength == 0) {
                break;
            }
        }
        //发送剩余数据
        int lastPacketLength = minlength % packetLength;
        // The remainder packet is lastPacketLength + 3 bytes, for example 31 bytes with 0x1C 0x00
        // for 28. When length is an exact multiple of packetLength, a 3-byte packet with length 0
        // is still sent.
        packet = new byte[lastPacketLength + 3];
        if (packet.length != 0) {
            packet[0] = (byte) (index + 4);
            packet[1] = (byte) (lastPacketLength & 0xFF);
            packet[2] = (byte) ((lastPacketLength >> 8) & 0xFF);
            System.arraycopy(data, packetNumber * packetLength, packet, 3, lastPacketLength);
            boolean result = write(index, packet, eoiTimeout, sendTimeout);
            if (!result) {
                return successLen;
            } else {
                successLen += lastPacketLength;
            }
        }
        // Counts payload only, so 150 bytes fully sent returns 150.
        return successLen;
    }

    /**
     * Polls until the port's buffer holds at least needLength bytes.
     */
    public byte[] readDataFromBuffer(int index, int needLength, int timeOutMs) {
        // 获取可用的缓冲区
        ByteBuffer buffer = bufferMap.get(index);
        if (buffer == null) {
            LogUtil.d("未找到对应的设备缓冲区");
            return null;
        }
        // 等待缓冲区数据达到所需长度，超时返回null
        while (true) {
            // timeOutMs counts loop passes of about 1 ms each. A value of 0 or less returns null
            // at once, without looking at the buffer.
            if (timeOutMs-- <= 0) {
                return null;
            }
            if (buffer.position() >= needLength) {
                break;
            }
            try {
                // An interruption is printed and polling continues.
                Thread.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        try {
            lock.lock();
            // Returns every buffered byte, which may be more than needLength, and leaves the
            // buffer empty.
            byte[] data = new byte[buffer.position()];
            buffer.flip();
            buffer.get(data);
            buffer.compact();
            return data;
        } finally {
            lock.unlock();
        }
    }

    /**
     * 发送一包数据
     *
     * @param index      ：串口索引
     * @param packet     :包
     * @param eoiTimeout：单包发送超时时间(等待缓冲区空)
     * @param sendTimeout：单包发送超时时间
     * @return :是否发送成功
     */
    public boolean write(int index, byte[] packet, int eoiTimeout, int sendTimeout) {
        //判断芯片是否繁忙
        Log.d("尝试发送：", FormatUtil.bytesToHexString(packet, packet.length));
        // Waits up to eoiTimeout for writeDataAssist to report this port ready; on timeout nothing
        // is sent.
        boolean result = writeDataAssist.waitReady(index, eoiTimeout);
        if (!result) {
            LogUtil.d("等待缓冲区空标志失败");
            return false;
        } else {
            LogUtil.d("等待缓冲区空标志成功");
            // The port's ready state is cleared before sending, so the next packet waits until
            // control IN data sets it again through onData.
            writeDataAssist.setState(index, false);
        }
        // sendTimeout is the bulkTransfer timeout in ms. Any result other than the full packet
        // length, including a negative one, counts as failure.
        int lengthResult = usbDeviceConnection.bulkTransfer(chipEntity.getBulkEpOut(), packet, packet.length, sendTimeout);
        if (lengthResult == packet.length) {
            LogUtil.d("发送成功");
            return true;
        } else {
            LogUtil.d("发送失败");
            return false;
        }
    }
}
