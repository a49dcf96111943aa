/*
 * Manages one connected GATT link. It turns on notifications for the configured write and notify
 * characteristics one at a time. It then drains a write queue on a Handler, sending one command
 * per 200 ms step and framing and checksumming the commands that ask for it. When the crypto
 * context requires it, a 16-byte random challenge is sent and the device's encrypted reply must
 * arrive within 5 s, and a random number sent by the device is answered once in the same way.
 * Validated notifications are split three ways: handshake frames are consumed here, 0xA6 packets
 * are decoded by command byte into commandDispatcher tasks, and 0xA7 pass-through packets are
 * decrypted and posted. Both handlers use the constructing thread's Looper, so their messages run
 * one at a time.
 */
package ble.protocol;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.appcompat.widget.i0_2;

import app.binding.MiscUtils;
import app.bytes.ByteFormat;
import app.commands.ActionTask;
import app.commands.TextTask;
import app.dispatch.BuilderTask;
import app.dispatch.IndexedTask;
import app.firmware.VersionTask;
import app.math.GfPoly;
import app.modifier.ModifierExtensions;
import app.relay.PacketTask;
import app.tasks.CountTask;
import app.tasks.ListTask;
import app.util2.HexFormatter;
import app.util2.Logger;
import ble.common.BleConfig;
import ble.crypto.CryptoContext;
import ui.listeners.ConnectionListener;
import ui.listeners.GattListener;
import ui.listeners.OperationListener;
import ui.listeners.ResultCallback;
import ui.listeners.TimeoutListener;

import com.eldanex.ailinkble.AiLinkPwdUtil;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * 单个 GATT 连接：负责开启通知、按队列写入指令、握手认证，以及上行数据的校验与分发。
 */
public final class GattConnection implements ResultCallback, GattListener {
    public static final int OP_HEARTBEAT = 0;
    /** 队列中相邻指令的发送间隔 ms */
    public final int retryIntervalMs = 200;
    // 当前连接是否需要进行握手认证的标志位
    public boolean handshakeRequired = true;
    /**
     * Starts true and is only ever lowered by onError, once an error message carries a number
     * after its underscore that is not above versionThreshold; nothing in this class sets it back
     * to true.
     */
    public boolean needsVersionCheck = true;
    // 是否仍在等待设备下发握手随机数
    public boolean pendingAuth = true;
    // 上一个报错信息
    public String lastMessage;
    /**
     * onError and onResults forward to this listener only when it is non-null; otherwise the
     * message or list is dropped.
     */
    public ResultCallback dataListener;
    // 版本号中 "_" 之后数字的比较阈值
    public final int versionThreshold = 20190813;
    public TimeoutListener timeoutListener;
    // 当前连接设备的MAC地址
    public String deviceAddress = null;
    // 解密 0xA7 透传数据使用的密钥
    public byte[] encryptKey = null;
    /**
     * Has only one message, what 1. It is armed for 5000 ms when the challenge is queued, and
     * cancelled when a 0x24 reply arrives or on a forced disconnect.
     */
    public final Handler timeoutHandler;
    public ConnectionListener connectionListener;
    public OperationListener operationListener;
    /**
     * Drives both queues: message 1 sends the next write-queue entry and re-arms itself, and
     * message 2 is the per-notification timeout. Packet tasks from dispatchPacket and
     * handleResponse are also posted here.
     */
    public final Handler writeHandler;
    // 是否对 0xA7 透传数据做解密处理
    public final boolean mcuEncryptEnabled = true;
    /**
     * Taken from BleConfig.connectionCache for this address when present, so a cached context
     * serves one connection only; its encryptionRequired flag decides whether the handshake runs.
     */
    public final CryptoContext crypto; //加密上下文
    /**
     * Set to null only by disconnect(false); performGattOp tests it first and, when null, only
     * advances the notify queue for op 4.
     */
    public BluetoothGatt gatt;
    // 握手时下发的随机数，等待设备回传校验
    public volatile byte[] handshakeChallenge;
    /**
     * 待写入的指令队列
     */
    public final LinkedList<RedeemItemKt> writeQueue;
    /**
     * 开启通知操作队列 (仅包含开启通知操作)
     */
    public final LinkedList<RedeemItemKt> notifyQueue;
    /**
     * 未就绪等待发送队列
     */
    public final LinkedList<RedeemItemKt> bufferedQueue;

    /**
     * 上行数据协议分发器：解析后的结果通过它回调给业务侧。
     */
    public final MainDiaryViewModel commandDispatcher;

    /**
     * Must run on a thread that has a Looper, because both handlers are built on
     * Looper.myLooper(). The order matters: the handlers exist before any queue is used, and
     * notifications are queued before the handshake and version commands. Those commands stay
     * queued until the last notification enable completes or times out and onDescriptorWritten
     * starts the writer.
     */
    public GattConnection(BluetoothGatt targetGatt,
                          String deviceAddress) {
        Logger.logCaller("连接成功:" + deviceAddress + "   " + "bluetoothGatt=" + targetGatt, true);

        gatt = targetGatt;
        this.deviceAddress = deviceAddress;
        this.encryptKey = null;
        gatt.getDevice().getName();
        // All three lists are read from the tail. addFirst followed by pollLast or getLast gives
        // first-in, first-out order, while addLast places an entry where it will be taken next.
        this.writeQueue = new LinkedList<>();
        this.notifyQueue = new LinkedList<>();
        this.bufferedQueue = new LinkedList<>();

        // 使用当前线程的 Looper
        Looper workerLooper = Looper.myLooper();
        // 初始化处理写入、开启通知的Handler
        this.writeHandler = new Handler(workerLooper) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Message 1 is the writer loop: it takes the tail entry, sends it and re-arms
                    // itself after retryIntervalMs. When the queue is empty it does nothing and
                    // the loop stops until enqueue restarts it.
                    case 1: {
                        // 取出队列中的下一条指令并执行
                        if (writeQueue.size() > 0) {
                            // pollLast returns the oldest of the entries added with addFirst,
                            // unless an entry was added with addLast, which is then taken first;
                            // this is how appendLast commands jump ahead.
                            RedeemItemKt poll = writeQueue.pollLast();
                            if (poll != null) {
                                byte[] data = poll.payload;
                                // processTag receives a clone, and the clone, not the payload held
                                // by the queued object, is what gets sent.
                                if (poll instanceof TagsSecondary) {
                                    byte[] clone = data.clone();
                                    TagsSecondary tagged = (TagsSecondary) poll;
                                    ModifierExtensions.processTag(clone);
                                    data = clone;
                                }
                                else if (poll instanceof FramedCommand) {
                                    // Only commands with framed set are wrapped here; frames
                                    // already built by buildFrame, such as the handshake frames,
                                    // set framed to false and are sent unchanged.
                                    if (((FramedCommand) poll).framed) {
                                        // Frame layout is 0xA6, payload length, payload, checksum,
                                        // 0x6A, so four bytes are added; the cast keeps only the
                                        // low 8 bits of the length.
                                        byte[] tempData = new byte[data.length + 4];
                                        tempData[0] = (byte) 0xA6;
                                        tempData[1] = (byte) data.length;
                                        System.arraycopy(data, 0, tempData, 2, data.length);

                                        // Sums every byte after the header with byte wraparound.
                                        // The two trailer slots are still zero at this point, so
                                        // the sum covers only the length byte and the payload. For
                                        // payload {0x0E}: 0x01 + 0x0E = 0x0F, giving A6 01 0E 0F
                                        // 6A.
                                        byte checkSum = 0;
                                        for (int i = 1; i < tempData.length; i++) {
                                            checkSum += tempData[i];
                                        }

                                        tempData[tempData.length - 2] = checkSum;
                                        tempData[tempData.length - 1] = 0x6a;

                                        data = tempData;
                                    }
                                }
                                UUID characteristicUuid = poll.characteristicUuid;
                                UUID serviceUuid = poll.serviceUuid;
                                // The boolean result is not checked: whether or not the write was
                                // accepted, the loop moves on to the next entry after the delay.
                                performGattOp(data, characteristicUuid, poll.opType, serviceUuid);
                                // Scheduled after the send, so consecutive commands are at least
                                // retryIntervalMs apart.
                                sendEmptyMessageDelayed(1, retryIntervalMs);
                            } else {
                                // A null entry is skipped at once, without the 200 ms gap.
                                sendEmptyMessage(1);
                            }
                        }
                    }
                    break;
                    // Fires when a descriptor write has not been acknowledged within twice
                    // retryIntervalMs (400 ms); passing null moves the notify queue on exactly as
                    // a completed write would.
                    case 2: {
                        // 开启通知超时，继续处理下一个
                        onDescriptorWritten(null);
                    }
                    break;

                }
            }
        };
        // 开启通信通道
        RedeemItemKt openNotification;

        // 握手超时处理
        Looper timeoutLooper = Looper.myLooper();
        // Shares the constructing thread's Looper with writeHandler, so the timeout runs one at a
        // time with the writer and the notification tasks.
        this.timeoutHandler = new Handler(timeoutLooper) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // On timeout the challenge is cleared, so a late 0x24 reply fails the
                    // comparison, and every buffered command is dropped.
                    case 1: {
                        handshakeChallenge = null;
                        Logger.log("握手失败,超时:" + GattConnection.this.deviceAddress);
                        flushBuffered(false);
                    }
                    break;

                }
            }
        };

        // The dispatcher is given this object as its result callback and GATT listener, so its
        // results reach onError and onResults here, which forward them to dataListener.
        this.commandDispatcher = new MainDiaryViewModel();
        this.commandDispatcher.resultCallback = this;
        this.commandDispatcher.gattListener = this;

        // The cache map is created on first use. remove both returns the cached context and drops
        // it from the map, so a later connection to the same address builds a fresh context.
        if (BleConfig.connectionCache == null) {
            BleConfig.connectionCache = new HashMap<>();
        }
        CryptoContext pairingContext = BleConfig.connectionCache.remove(deviceAddress);
        // 没有缓存的上下文时新建
        if (pairingContext == null) {
            boolean encryptionEnabled = BleConfig.encryptionEnabled;
            pairingContext = new CryptoContext(encryptionEnabled);
        }
        this.crypto = pairingContext;
        // The flag is tested again below, where it chooses between sending the challenge and
        // flushing buffered commands.
        this.handshakeRequired = this.crypto.encryptionRequired;


        UUID serviceUuid = BleConfig.serviceUuid;

        // Notifications are enabled on both the write and the notify characteristic, so replies on
        // either one are validated as protocol frames in handleNotification.
        UUID[] notifyCharacteristics = {
                BleConfig.writeCharUuid,
                BleConfig.notifyCharUuid
        };

        for (UUID notifyCharacteristic : notifyCharacteristics) {
            openNotification = new RedeemItemKt(
                    BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, notifyCharacteristic, 4, serviceUuid);
            // addFirst here, with getLast in onDescriptorWritten, processes the enables in order:
            // the write characteristic first, then the notify characteristic.
            notifyQueue.addFirst(openNotification);

            // Only an enable that finds the queue otherwise empty starts at once; a later one
            // waits until onDescriptorWritten removes the running entry.
            if (notifyQueue.size() <= 1) {
                // 队列中只有这一项时立即执行
                RedeemItemKt lastPoll = notifyQueue.getLast();
                byte[] payload = lastPoll.payload;
                UUID lastPollCharacteristicUuid = lastPoll.characteristicUuid;
                UUID lastPollServiceUuid = lastPoll.serviceUuid;
                boolean op = performGattOp(payload, lastPollCharacteristicUuid, lastPoll.opType, lastPollServiceUuid);
                // Clears any pending writer start or earlier timeout and arms message 2 for 400
                // ms, so the notify queue moves on even if no descriptor-write callback arrives.
                writeHandler.removeMessages(1);
                writeHandler.removeMessages(2);
                writeHandler.sendEmptyMessageDelayed(2, retryIntervalMs * 2);
            }
        }

        // 读取信号强度
        boolean rssiOperation = performGattOp(null, null, 3, serviceUuid);

        // 启动握手阶段
        if (this.handshakeRequired) {
            if (this.handshakeChallenge == null) {
                // 生成随机握手消息
                FramedCommand rn16 = new FramedCommand();
                rn16.characteristicUuid = BleConfig.writeCharUuid;
                rn16.serviceUuid = serviceUuid;
                // Builds a 16-byte challenge from SecureRandom; each byte comes from nextInt(255),
                // so values range from 0 to 254.
                byte[] randomChars = new byte[16];
                Random rand = new SecureRandom();
                for (int i = 0; i < 16; i++) {
                    randomChars[i] = (byte) (rand.nextInt(255));
                }
                // Stored before sending so that the 0x24 check in handleNotification and the
                // timeout handler both see it. It is set back to null after a reply is judged or
                // on timeout.
                handshakeChallenge = randomChars;

                // 随机码组帧后放入待发送队列
                byte[] frame = ModifierExtensions.buildFrame(0x23, handshakeChallenge);
                // buildFrame output is already the whole frame, so framed is false to keep the
                // writer from wrapping it a second time.
                rn16.payload = frame;
                rn16.framed = false;
                // appendLast puts the challenge at the tail, so pollLast sends it before any
                // command already queued with addFirst.
                rn16.appendLast = true;

                // Goes to the write queue, but the writer only starts after both notification
                // enables finish, so the device's reply can be received.
                enqueue(rn16, true);

                this.handshakeRequired = true;

                // 5 秒内未收到握手响应则判定超时
                timeoutHandler.removeMessages(1);
                // The 5000 ms timer starts now, not when the frame is written, so the time spent
                // enabling notifications counts against it.
                timeoutHandler.sendEmptyMessageDelayed(1, 5000);
            }
        }
        // 无需握手时直接发送缓冲的指令
        else {
            // Without a handshake, buffered commands move straight into the write queue; at this
            // point bufferedQueue has had nothing added, so there is nothing to move yet.
            flushBuffered(true);
        }

        // The version query and the follow-up command are queued only when a handshake is in use.
        // The query goes to the write queue and the follow-up waits in bufferedQueue.
        if (this.handshakeRequired) {
            // 查询版本号
            ScheduleItemClickListener.instance();
            RedeemItemKt rtcCheck = new FramedCommand(new byte[]{(byte) 0x0E});
            enqueue(rtcCheck, true);

            // 放入缓冲队列，握手完成后发送
            ScheduleItemClickListener.instance();
            // The payload comes from ScheduleItemClickListener.instance(). This command is
            // discarded if the handshake fails or times out, because both of those paths call
            // flushBuffered(false).
            RedeemItemKt wearCheck = new FramedCommand(ScheduleItemClickListener.instance().getPayload());
            enqueue(wearCheck, false);
        }
    }

    /**
     * 区分握手帧：1 为握手校验响应(0x24)，2 为设备下发的随机数(0x23)，其他为 0。
     */
    public static int classifyResponse(byte[] raw) {
        // Reads indexes 0 and 2, so callers must pass at least three bytes; handleNotification
        // calls this only for frames that passed validation, which guarantees that length.
        if (raw[0] == (byte) 0xA6 && raw[2] == 0x24) {
            return 1;
        }
        if (raw[0] == (byte) 0xA6 && raw[2] == 0x23) {
            return 2;
        }
        return 0;
    }

    // 拿到错误回调
    @Override
    public final void onError(String message) {
        this.lastMessage = message;
        // Only the text after the first underscore is parsed, and it must be a plain integer or
        // parseInt throws before dataListener is called. Example: "V_20200101" gives 20200101,
        // which is above 20190813, so needsVersionCheck stays true; "V_20190101" turns it false.
        if (message.contains("_")) {
            String[] split = message.split("_");
            int i = Integer.parseInt(split[1]);
            if (needsVersionCheck) {
                // Once false it stays false, because the comparison only runs while the flag is
                // still true.
                needsVersionCheck = i > versionThreshold;
            }
        }
        if (dataListener != null) {
            dataListener.onError(message);
        }
    }

    @Override
    public final void onResults(List<GfPoly> list) {
        if (dataListener != null) {
            dataListener.onResults(list);
        }
    }

    /**
     * 开启通知完成（或失败、超时）后，继续处理下一个通知，全部完成后开始发送指令队列。
     */
    public final void onDescriptorWritten(BluetoothGattDescriptor descriptor) {
        if (descriptor != null) {
            descriptor.getCharacteristic().getUuid();
        }
        // Removes the entry that was being enabled (the tail), then starts the next tail entry
        // with a fresh 400 ms timeout. When none remain, the writer is started. A call made while
        // notifyQueue is already empty has no effect.
        if (notifyQueue != null && notifyQueue.size() > 0) {
            notifyQueue.removeLast();
            if (notifyQueue.size() > 0) {
                RedeemItemKt lastPoll = notifyQueue.getLast();
                byte[] payload = lastPoll.payload;
                UUID lastPollCharacteristicUuid = lastPoll.characteristicUuid;
                UUID lastPollServiceUuid = lastPoll.serviceUuid;
                performGattOp(payload, lastPollCharacteristicUuid, lastPoll.opType, lastPollServiceUuid);
                writeHandler.removeMessages(1);
                writeHandler.removeMessages(2);
                writeHandler.sendEmptyMessageDelayed(2, retryIntervalMs * 2);
            } else {
                // Message 1 is removed before it is sent again, so only one writer loop is ever
                // scheduled from here.
                writeHandler.removeMessages(1);
                writeHandler.sendEmptyMessageDelayed(1, retryIntervalMs);
            }
        }
    }

    public final void dispatchPacket(final int eventMode, final String characteristicUuid, final byte[] payload) {
        // eventMode -1 marks raw, unparsed data; any other value is the 16-bit data type of a 0xA7
        // packet. Either way the task is posted to writeHandler, so it runs on that Looper thread
        // after this call returns.
        if (eventMode == -1) {
            writeHandler.post(new PacketTask(2, this, payload, characteristicUuid));
        } else {
            writeHandler.post(new NotifyTask(this,  payload, eventMode, characteristicUuid));
        }
    }

    /**
     * 处理特征通知：协议通道的数据先校验帧格式与校验和，
     * 通过后处理握手或交给业务解析，其余数据直接分发。
     */
    public final void handleNotification(BluetoothGattCharacteristic characteristic) {
        // A null value is only logged; nothing is dispatched for it.
        byte[] bytes = characteristic.getValue();
        UUID characteristicUuid = characteristic.getUuid();
        if (bytes == null) {
            Logger.logCaller("接收到的数据:null", true);
        } else {
            // UUIDs are compared as case-insensitive strings with the configured write and notify
            // characteristics. Data from any other characteristic skips validation and is posted
            // raw.
            String characteristicUUIDInProtocol = characteristicUuid.toString();
            String writeUuidStr = BleConfig.writeCharUuid.toString();
            String notifyUuidStr = BleConfig.notifyCharUuid.toString();
            if (characteristicUUIDInProtocol.equalsIgnoreCase(writeUuidStr) || characteristicUUIDInProtocol.equalsIgnoreCase(notifyUuidStr)) {
                // Stays false for frames shorter than three bytes, for unknown headers and for
                // checksum mismatches, which sends them to dispatchPacket(-1).
                boolean validFrame = false;

                // 帧格式与校验和检查
                if (bytes.length >= 3) {
                    int head = bytes[0];
                    // Only the length is masked to 0..255; head, type and flagNumber keep Java's
                    // signed byte values, which is why head is compared with (byte) 0xA6 and
                    // (byte) 0xA7.
                    int length = bytes[1] & 0xFF;
                    int type = bytes[2];

                    int flagNumber = bytes[bytes.length - 1];

                    // 校验和距帧尾的位置，0 表示帧格式不符
                    int checksumOffset = 0;
                    if (head == (byte) 0xA6) {

                        // A handshake frame is recognised by length byte 17 with type 0x23 or
                        // 0x24, whatever its total size or trailer. Its checksum is the final
                        // byte, so checksumOffset is 1.
                        if ((17 == length) && ((0x24 == type) || (0x23 == type))) {
                            // 握手帧：校验和位于最后一个字节
                            checksumOffset = 1;
                        } else if ((0x6A == flagNumber) && (bytes.length - 4 == length)) {
                            // A command frame needs the 0x6A trailer and a total size of payload
                            // length + 4, matching what the writer builds: for A6 01 0E 0F 6A, 5 -
                            // 4 = 1.
                            checksumOffset = 2;
                        }

                    } else if (head == (byte) 0xA7 && 0x7A == flagNumber && bytes.length > 6) {
                        // Pass-through layout is 0xA7, two data-type bytes, a length byte,
                        // payload, checksum and 0x7A. That gives length + 6 bytes in total, and
                        // the earlier test needs more than 6 bytes.
                        int length2 = bytes[3] & 0xFF;

                        if (bytes.length - 6 == length2) {
                            checksumOffset = 2;
                        }
                    }

                    // The checksum is the wrapping byte sum from index 1 up to the byte before the
                    // checksum. For A6 01 0E 0F 6A with offset 2 it sums 0x01 + 0x0E = 0x0F and
                    // compares that with bytes[3].
                    if (checksumOffset != 0) {
                        byte byte2int = 0;
                        for (int i = 1; i < bytes.length - checksumOffset; i++) {
                            byte2int += bytes[i];
                        }
                        validFrame = byte2int == bytes[bytes.length - checksumOffset];
                    }
                }

                if (validFrame) {
                    // While a handshake is in use, a 0x24 reply is always checked against the
                    // challenge, whatever the state of pendingAuth.
                    if (handshakeRequired) {
                        if (classifyResponse(bytes) == 1) {
                            // Cancelling the timeout first means a reply judged here never also
                            // triggers the timeout cleanup.
                            timeoutHandler.removeMessages(1);
                            boolean result;

                            // A null challenge means the timeout already fired or a reply was
                            // already judged, so this reply is rejected.
                            if (handshakeChallenge == null) {
                                result = false;
                            } else {
                                // extractPayload gives the device's bytes. The expected value is
                                // the challenge passed through encrypt(challenge, false), and the
                                // two must match byte for byte; Arrays.equals returns false when
                                // the expected value is null.
                                byte[] recChars = ModifierExtensions.extractPayload(bytes);
                                byte[] hs_result;
                                if (crypto != null) {
                                    byte[] challenge = handshakeChallenge;
                                    if (challenge != null) {
                                        hs_result = AiLinkPwdUtil.encrypt(challenge, false);
                                    } else {
                                        hs_result = null;
                                    }
                                } else {
                                    byte[] challenge = handshakeChallenge;
                                    if (challenge != null) {
                                        hs_result = AiLinkPwdUtil.encrypt(challenge, false);
                                    } else {
                                        hs_result = null;
                                    }
                                }
                                result = Arrays.equals(hs_result, recChars);
                            }
                            // 认证通过
                            if (result) {
                                Logger.logCaller("握手成功:" + deviceAddress, true);
                                // On success, a task for this connection is posted to writeHandler
                                // after a 400 ms delay; the buffer is not flushed inline here.
                                writeHandler.postDelayed(new androidx.compose.ui.platform.v_2(8, this), 400L);
                            } else {
                                Logger.logCaller("握手失败:" + deviceAddress, true);
                                // A wrong reply drops every buffered command, the same outcome as
                                // the 5 s timeout.
                                flushBuffered(false);
                            }
                            // Cleared on both outcomes, so a repeated 0x24 frame is rejected at
                            // the null check above.
                            handshakeChallenge = null;
                        } else if (pendingAuth && classifyResponse(bytes) == 2) {
                            // 设备下发随机数，加密后回传
                            byte[] recChars = ModifierExtensions.extractPayload(bytes);
                            // The device's 0x23 random number is encrypted and answered with a
                            // 0x24 frame. pendingAuth then turns false, so only the first such
                            // frame per connection is answered and later ones go to
                            // handleResponse.
                            sendHandshakeCipher(recChars);
                            pendingAuth = false;
                        } else {
                            handleResponse(characteristicUUIDInProtocol, bytes);
                        }

                    } else {
                        // Even when no handshake is required, a device-initiated exchange is still
                        // answered; every other valid frame goes to handleResponse.
                        if (pendingAuth && classifyResponse(bytes) == 2) {
                            byte[] recChars = ModifierExtensions.extractPayload(bytes);
                            sendHandshakeCipher(recChars);
                            pendingAuth = false;
                        } else {
                            handleResponse(characteristicUUIDInProtocol, bytes);
                        }
                    }
                } else {
                    // Frames on the protocol characteristics that fail validation are not dropped;
                    // they are posted raw with eventMode -1.
                    dispatchPacket(-1, characteristicUUIDInProtocol, bytes);
                }
            } else {
                // 非协议通道的数据
                dispatchPacket(-1, characteristicUUIDInProtocol, bytes);

            }
        }
    }

    /**
     * 业务响应分发
     */
    public final void handleResponse(String sourceUuid, byte[] data) {
        // mcuEncryptEnabled is final and true, so every 0xA7 packet with a non-zero data type goes
        // through the decrypt step below.
        final boolean isEncryptionEnabled = mcuEncryptEnabled;
        final String writeUuid = BleConfig.writeCharUuid.toString();
        final String notifyUuid = BleConfig.notifyCharUuid.toString();
        // An empty array skips every branch and is neither logged nor dispatched.
        if (data.length > 0) {
            byte[] packetContent = null;
            if (data[0] == ((byte) 0xA6)) {
                // 控制指令协议：帧头 + 长度 + 数据包
                int len = data[1] & 0xFF;
                // The packet is the len bytes after the length byte, without checksum or trailer.
                // This test only needs len + 2 bytes. A length of 0 gives an empty packet, which
                // falls through to the unrecognised-data path.
                if (data.length >= len + 2) {
                    packetContent = new byte[len];
                    System.arraycopy(data, 2, packetContent, 0, len);
                }
                if (packetContent != null && packetContent.length >= 1) {
                    MainDiaryViewModel dispatcher = commandDispatcher;
                    ByteFormat.format(packetContent);
                    // cmd is the first packet byte masked to 0..255, which is why cases of 128 and
                    // above can match.
                    int cmd = packetContent[0] & 0xFF;
                    // Each case checks a minimum packet length, counting the command byte, before
                    // decoding. When the packet is too short, most cases dispatch the whole packet
                    // in another task, while a few dispatch nothing.
                    switch (cmd) {
                        case 1:
                        case 5:
                        case 7:
                        case 9:
                        case 11:
                        case 17:
                        case 19:
                        case 21:
                        case 23:
                        case 25:
                        case 26:
                        case 27:
                        case 29:
                        case 31:
                        case 33:
                        case 34:
                        case 55:
                        case 66:
                            // 通用应答：命令字 + 状态
                            if (packetContent.length >= 2) {
                                int status = packetContent[1] & 0xFF;
                                dispatcher.dispatch(new CommandStatusTask(dispatcher, cmd, status));
                            }
                            break;
                        // All bytes after the command become a string in the platform default
                        // charset; a bare command byte gives an empty string.
                        case 2: {
                            int size = packetContent.length - 1;
                            byte[] textBytes = new byte[size];
                            System.arraycopy(packetContent, 1, textBytes, 0, size);
                            HexFormatter.getInstance();
                            String text = new String(textBytes);
                            dispatcher.dispatch(new TextTask(3, dispatcher, text));
                            break;
                        }
                        case 38:
                            if (packetContent.length >= 3) {
                                byte flags = packetContent[1];
                                int value = packetContent[2] & 0xFF;
                                // One flag byte holds two 4-bit fields: for flags 0x32, the low
                                // nibble 2 and the high nibble 3 are passed, followed by the next
                                // byte as 0..255.
                                dispatcher.dispatch(new NibbleTask(dispatcher, packetContent, flags & 0xF, (flags & 0xF0) >> 4, value));
                                break;
                            }
                            dispatcher.dispatch(new PayloadTask(1, dispatcher, packetContent));
                            break;
                        case 40:
                            if (packetContent.length >= 3) {
                                int first = packetContent[1] & 0xFF;
                                int second = packetContent[2] & 0xFF;
                                dispatcher.dispatch(new TwoValueTask(dispatcher, first, second, 0));
                                break;
                            }
                            dispatcher.dispatch(new PayloadTask(0, dispatcher, packetContent));
                            break;
                        case 44:
                            if (packetContent.length >= 3) {
                                ArrayList<GfPoly> list = new ArrayList<>();
                                // 每 3 字节一组：编号 + 16 位标志
                                for (int i = 1; i + 2 < packetContent.length; i += 3) {
                                    ArrayList<Integer> bits = new ArrayList<>();
                                    // Each group is an index byte plus a big-endian 16-bit mask,
                                    // and set bits are listed from 0 to 15. For 07 00 05 the mask
                                    // is 5, giving index "7" with bits [0, 2]. Groups with no set
                                    // bits are left out, and trailing bytes short of a full group
                                    // are ignored.
                                    int index = packetContent[i] & 0xFF;
                                    int mask = ((packetContent[i + 1] & 0xFF) << 8) + (packetContent[i + 2] & 0xFF);
                                    for (int bit = 0; bit <= 15; bit++) {
                                        if ((mask >> bit & 1) == 1) {
                                            bits.add(Integer.valueOf(bit));
                                        }
                                    }
                                    if (bits.size() > 0) {
                                        list.add(new GfPoly(9, String.valueOf(index), bits));
                                    }
                                }
                                // The list may be empty when every mask is zero, and it is still
                                // dispatched.
                                dispatcher.dispatch(new ListTask(4, dispatcher, list));
                                break;
                            }
                            dispatcher.dispatch(new PayloadTask(4, dispatcher, packetContent));
                            break;
                        case 49:
                            if (packetContent.length >= 2) {
                                // The flag passed on is true when the second byte is zero.
                                dispatcher.dispatch(new FlagTask(dispatcher, (packetContent[1] & 0xFF) == 0));
                            }
                            break;
                        case 56:
                            if (packetContent.length >= 2) {
                                dispatcher.dispatch(new ActionTask(4, dispatcher));
                            }
                            break;
                        case 147:
                            if (packetContent.length >= 9) {
                                dispatcher.dispatch(new BytePayloadTask(0, dispatcher, packetContent));
                                break;
                            }
                            dispatcher.dispatch(new PayloadRunnable(1, dispatcher, packetContent));
                            break;
                        case 148:
                            // More than two bytes: the command byte is stripped and the rest is
                            // dispatched. Two bytes or fewer fall back to dispatching the whole
                            // packet.
                            if (packetContent.length > 2) {
                                int size = packetContent.length - 1;
                                byte[] body = new byte[size];
                                System.arraycopy(packetContent, 1, body, 0, size);
                                dispatcher.dispatch(new BytePayloadTask(1, dispatcher, body));
                                break;
                            }
                            dispatcher.dispatch(new PayloadRunnable(4, dispatcher, packetContent));
                            break;
                        case 6:
                            if (packetContent.length >= 3) {
                                // Big-endian 16-bit value: bytes 0x01 0x2C give 300.
                                int value = ((packetContent[1] & 0xFF) << 8) + (packetContent[2] & 0xFF);
                                dispatcher.dispatch(new IntValueTask(value, 2, dispatcher));
                                break;
                            }
                            dispatcher.dispatch(new PayloadRunnable(3, dispatcher, packetContent));
                            break;
                        case 8:
                            if (packetContent.length >= 6) {
                                int first = packetContent[1] & 0xFF;
                                int second = packetContent[2] & 0xFF;
                                // Trace: with bytes 1 to 4 equal to 2, 3, 4, 5, the task receives
                                // 5, 3 and 9. Byte 5 must be present for this branch but is not
                                // read.
                                int third = (packetContent[3] & 0xFF) + (packetContent[4] & 0xFF);
                                dispatcher.dispatch(new ThreeValueTask(dispatcher, first + second, second, third));
                                break;
                            }
                            dispatcher.dispatch(new PayloadTask(6, dispatcher, packetContent));
                            break;
                        case 10:
                            if (packetContent.length >= 2) {
                                int value = packetContent[1] & 0xFF;
                                dispatcher.dispatch(new IndexedTask(value, 1, dispatcher));
                                break;
                            }
                            dispatcher.dispatch(new BytePayloadTask(0, dispatcher, packetContent));
                            break;
                        case 12:
                            if (packetContent.length >= 2) {
                                int value = packetContent[1] & 0xFF;
                                dispatcher.dispatch(new IntValueTask(value, 0, dispatcher));
                                break;
                            }
                            dispatcher.dispatch(new PayloadRunnable(0, dispatcher, packetContent));
                            break;
                        case 13:
                            if (packetContent.length >= 7) {
                                int size = packetContent.length - 1;
                                byte[] body = new byte[size];
                                System.arraycopy(packetContent, 1, body, 0, size);
                                StringBuilder builder = new StringBuilder();
                                for (int i = 0; i < size; i++) {
                                    builder.append(body[i] & 0xFF);
                                    builder.append(":");
                                }
                                // Each byte after the command is written as an unsigned decimal
                                // followed by a colon, and the last colon is removed. With the
                                // 7-byte minimum there are at least six values, e.g. 1:2:3:4:5:6.
                                builder.deleteCharAt(builder.length() - 1);
                                dispatcher.dispatch(new BuilderTask(7, dispatcher, builder));
                                break;
                            }
                            dispatcher.dispatch(new PayloadRunnable(3, dispatcher, packetContent));
                            break;
                        case 14:
                            // Builds a version text from ten bytes. Two bytes are read as
                            // characters in the default charset, followed by a padded major
                            // number, "H" and a number, "S" and a tenths value, a dot and a
                            // number. Then come an underscore, the year as byte + 2000, and two
                            // date bytes formatted by HexFormatter.
                            if (packetContent.length >= 10) {
                                StringBuilder builder = new StringBuilder();
                                byte[] prefix = {packetContent[1], packetContent[2]};
                                HexFormatter.getInstance();
                                builder.append(new String(prefix));
                                int major = packetContent[3] & 0xFF;
                                // Only values below 10 are padded: major 5 becomes "05" and 12
                                // stays "12".
                                builder.append(major < 10 ? MiscUtils.concat("0", major) : String.valueOf(major));
                                builder.append("H");
                                builder.append(packetContent[4] & 0xFF);
                                builder.append("S");
                                // Divided by 10.0F, so byte 12 prints as 1.2.
                                builder.append((packetContent[5] & 0xFF) / 10.0F);
                                builder.append(".");
                                builder.append(packetContent[6] & 0xFF);
                                builder.append("_");
                                // Byte 19 prints as 2019.
                                builder.append((packetContent[7] & 0xFF) + 2000);
                                long month = packetContent[8] & 0xFF;
                                builder.append(HexFormatter.getInstance().formatNumber(month));
                                long day = packetContent[9] & 0xFF;
                                builder.append(HexFormatter.getInstance().formatNumber(day));
                                Logger.logCaller("版本号:" + builder.toString(), true);
                                dispatcher.dispatch(new VersionTask(3, dispatcher, builder));
                                break;
                            }
                            dispatcher.dispatch(new BytePayloadTask(1, dispatcher, packetContent));
                            break;
                        case 18:
                            if (packetContent.length >= 2) {
                                int value = packetContent[1] & 0xFF;
                                dispatcher.dispatch(new CountTask(value, 1, dispatcher));
                                break;
                            }
                            dispatcher.dispatch(new BytePayloadTask(2, dispatcher, packetContent));
                            break;
                        case 20:
                            // Three byte pairs are each turned into hex text by HexFormatter and
                            // passed on together with the command byte.
                            if (packetContent.length >= 7) {
                                String first = HexFormatter.getInstance().toHex(new byte[]{packetContent[1], packetContent[2]});
                                String second = HexFormatter.getInstance().toHex(new byte[]{packetContent[3], packetContent[4]});
                                String third = HexFormatter.getInstance().toHex(new byte[]{packetContent[5], packetContent[6]});
                                dispatcher.dispatch(new TextTripleTask(dispatcher, cmd, first, second, third));
                                break;
                            }
                            dispatcher.dispatch(new RawPayloadTask(0, dispatcher, packetContent));
                            break;
                        case 22:
                            if (packetContent.length >= 2) {
                                int value = packetContent[1] & 0xFF;
                                dispatcher.dispatch(new IntResultTask(value, 0, dispatcher));
                                break;
                            }
                            dispatcher.dispatch(new RawPayloadTask(1, dispatcher, packetContent));
                            break;
                        case 24:
                            if (packetContent.length >= 9) {
                                int sleepFlag = packetContent[1] & 0xFF;
                                // Four bytes combine big-endian into an int: bytes 00 00 0E 10
                                // give 3600. A first byte of 0x80 or more gives a negative value.
                                int sleepTime = ((packetContent[2] & 0xFF) << 24) + ((packetContent[3] & 0xFF) << 16)
                                        + ((packetContent[4] & 0xFF) << 8) + (packetContent[5] & 0xFF);
                                int disconnectAfterSleep = packetContent[6] & 0xFF;
                                // Bytes 7 and 8 form a big-endian 16-bit value, passed as the last
                                // argument.
                                int extra = ((packetContent[7] & 0xFF) << 8) + (packetContent[8] & 0xFF);
                                dispatcher.dispatch(new AutoSleepTask(dispatcher, sleepFlag, sleepTime, disconnectAfterSleep, extra));
                                Logger.logCaller(i0_2.h("自动睡眠标志位=",
                                        sleepFlag, " ,||时间:", sleepTime,
                                        " ,||睡眠后是否立刻断开连接:")
                                        .append(disconnectAfterSleep).toString(), true);
                                break;
                            }
                            dispatcher.dispatch(new PayloadRunnable(4, dispatcher, packetContent));
                            break;
                        case 28:
                            Log.e("time", "同步时间");
                            if (packetContent.length >= 8) {
                                int status = packetContent[1] & 0xFF;
                                int[] time = new int[6];
                                // The six time fields (the year as byte + 2000, then five raw
                                // bytes) are filled only for status 1; any other status sends an
                                // all-zero array along with the status.
                                if (status == 1) {
                                    time[0] = (packetContent[2] & 0xFF) + 2000;
                                    time[1] = packetContent[3] & 0xFF;
                                    time[2] = packetContent[4] & 0xFF;
                                    time[3] = packetContent[5] & 0xFF;
                                    time[4] = packetContent[6] & 0xFF;
                                    time[5] = packetContent[7] & 0xFF;
                                } else {
                                    Logger.logCaller("status=" + status, true);
                                }
                                dispatcher.dispatch(new StatusDataTask(dispatcher, status, time, 0));
                                break;
                            }
                            dispatcher.dispatch(new PayloadTask(2, dispatcher, packetContent));
                            break;
                        case 30:
                            if (packetContent.length >= 8) {
                                // 标志位指示后续三个 16 位数值是否有效，无效为 -1
                                byte flags = packetContent[1];
                                // Bits 0, 1 and 2 of the flag byte mark which of the three
                                // big-endian 16-bit values are present, and absent ones become -1.
                                // For flags 0x05 the first and third are read and the second is
                                // -1.
                                int first = (flags & 1) == 1
                                        ? ((packetContent[2] & 0xFF) << 8) + (packetContent[3] & 0xFF) : -1;
                                int second = (flags >> 1 & 1) == 1
                                        ? ((packetContent[4] & 0xFF) << 8) + (packetContent[5] & 0xFF) : -1;
                                int third = (flags >> 2 & 1) == 1
                                        ? ((packetContent[6] & 0xFF) << 8) + (packetContent[7] & 0xFF) : -1;
                                dispatcher.dispatch(new ThreeValueTask(dispatcher, first, second, third));
                                break;
                            }
                            dispatcher.dispatch(new PayloadRunnable(0, dispatcher, packetContent));
                            break;
                        case 128:
                            if (packetContent.length >= 2) {
                                // Only the low four bits of the second byte are passed as the
                                // mode, so 0x12 gives 2.
                                int mode = packetContent[1] & 0xF;
                                dispatcher.dispatch(new ModeTask(dispatcher, mode));
                                break;
                            }
                            dispatcher.dispatch(new PayloadRunnable(2, dispatcher, packetContent));
                            break;
                        case 129:
                            if (packetContent.length >= 2) {
                                int status = packetContent[1] & 0xFF;
                                int size = packetContent.length - 1;
                                byte[] body = new byte[size];
                                // body starts with the status byte itself, so the status reaches
                                // the task both as an int and as body[0].
                                System.arraycopy(packetContent, 1, body, 0, size);
                                ByteFormat.format(body);
                                dispatcher.dispatch(new StatusDataTask(dispatcher, status, body, 1));
                                break;
                            }
                            dispatcher.dispatch(new PayloadTask(5, dispatcher, packetContent));
                            break;
                        case 130:
                            if (packetContent.length >= 11) {
                                int status = packetContent[1] & 0xFF;
                                StringBuilder builder = new StringBuilder();
                                // These six bytes are appended as signed values, so 0xC8 shows as
                                // -56, while the three values after them are unsigned.
                                builder.append(packetContent[2]);
                                builder.append(":");
                                builder.append(packetContent[3]);
                                builder.append(":");
                                builder.append(packetContent[4]);
                                builder.append(":");
                                builder.append(packetContent[5]);
                                builder.append(":");
                                builder.append(packetContent[6]);
                                builder.append(":");
                                builder.append(packetContent[7]);
                                int first = packetContent[8] & 0xFF;
                                int second = packetContent[9] & 0xFF;
                                int third = packetContent[10] & 0xFF;
                                dispatcher.dispatch(new DeviceInfoTask(dispatcher, status, builder, first, second, third));
                                break;
                            }
                            dispatcher.dispatch(new PayloadRunnable(2, dispatcher, packetContent));
                            break;
                        case 131: {
                            // Command 131 has no fallback: a one-byte packet dispatches nothing.
                            if (packetContent.length >= 2) {
                                int value = packetContent[1] & 0xFF;
                                dispatcher.dispatch(new IntValueTask(value, 1, dispatcher));
                            }
                            break;
                        }
                        case 132:
                        case 134:
                        case 136:
                            if (packetContent.length >= 2) {
                                int value = packetContent[1] & 0xFF;
                                // Commands 132, 134 and 136 share one task type and are told apart
                                // by the command byte passed along with the value.
                                dispatcher.dispatch(new TwoValueTask(dispatcher, cmd, value, 1));
                                break;
                            }
                            dispatcher.dispatch(new PayloadTask(3, dispatcher, packetContent));
                            break;
                        case 133:
                            // Uses the same signed, colon-joined formatting as command 130, over
                            // bytes 1 to 6.
                            if (packetContent.length >= 7) {
                                StringBuilder builder = new StringBuilder()
                                        .append(packetContent[1]).append(":").append(packetContent[2])
                                        .append(":").append(packetContent[3]).append(":")
                                        .append(packetContent[4]).append(":").append(packetContent[5])
                                        .append(":").append(packetContent[6]);
                                dispatcher.dispatch(new TextTask(4, dispatcher, builder));
                                break;
                            }
                            dispatcher.dispatch(new BytePayloadTask(2, dispatcher, packetContent));
                            break;
                        case 135: {
                            int size = packetContent.length - 1;
                            byte[] body = new byte[size];
                            System.arraycopy(packetContent, 1, body, 0, size);
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < size; i++) {
                                String hex = Integer.toHexString(body[i] & 0xFF);
                                if (hex.length() == 1) {
                                    builder.append("0");
                                    builder.append(hex);
                                } else {
                                    builder.append(hex);
                                }
                            }
                            String hexText = builder.toString();
                            if (hexText != null && !hexText.equals("")) {
                                String upper = hexText.toUpperCase();
                                int count = upper.length() / 2;
                                byte[] decoded = new byte[count];
                                for (int i = 0; i < count; i++) {
                                    int pos = i * 2;
                                    decoded[i] = (byte) Integer.parseInt(upper.substring(pos, pos + 2), 16);
                                }
                                new String(body, StandardCharsets.UTF_8);
                            }
                            // body is the packet without its command byte; a bare command byte
                            // gives an empty body, which is still dispatched.
                            dispatcher.dispatch(new PayloadRunnable(1, dispatcher, body));
                            break;
                        }
                        default:
                            break;
                    }
                    // Runs for every 0xA6 packet of at least one byte, including commands with no
                    // case. It posts the packet and its source UUID to writeHandler's thread and
                    // then returns.
                    writeHandler.post(new androidx.emoji2.text.g_2(2, this, packetContent, sourceUuid));
                    return;
                }

            } else if (data[0] == ((byte) 0xA7)) {
                // 透传协议
                int len = data[3] & 0xFF;
                // The pass-through payload is the len bytes starting at index 4; data that is too
                // short, or a len of 0, falls through to the unrecognised-data path.
                if (data.length >= len + 4) {
                    packetContent = new byte[len];
                    System.arraycopy(data, 4, packetContent, 0, len);
                }
                if (packetContent != null && packetContent.length >= 1) {
                    int length = (data[1] & 0xFF) << 8;
                    byte[] len2Byte = {data[1], data[2]};
                    // Bytes 1 and 2 form a big-endian data type; for example, 0x01 0x02 gives 258.
                    // The value is always in 0..65535, so dispatchPacket never receives -1 from
                    // here.
                    int dataType = length + (data[2] & 0xFF);

                    // Type 0 is passed on as the plain payload.
                    if (isEncryptionEnabled && dataType != 0) {
                        byte[] msgLengthBuffer = new byte[2];
                        msgLengthBuffer[0] = len2Byte[0];
                        msgLengthBuffer[1] = len2Byte[1];
                        byte[] encryptResult;

                        // When encryptKey is set, the two type bytes, the key and the payload go
                        // to mcuEncrypt; otherwise buildMcuFrame is given the device address in
                        // place of a key. An empty result drops the packet without logging.
                        if (encryptKey != null) {
                            encryptResult = AiLinkPwdUtil.mcuEncrypt(msgLengthBuffer, encryptKey, packetContent);
                        } else {
                            encryptResult = ModifierExtensions.buildMcuFrame(msgLengthBuffer, packetContent, deviceAddress);
                        }
                        if (encryptResult.length > 0) {
                            dispatchPacket(dataType, sourceUuid, encryptResult);
                        }
                    } else {
                        dispatchPacket(dataType, sourceUuid, packetContent);
                    }
                    return;
                }
            }

            // Reached for an unknown header byte or for a length that does not fit. The whole
            // original data is logged as hex and posted raw.
            Logger.logCaller("不能识别的指令:" + HexFormatter.getInstance().toHex(data), true);
            // 上传
            dispatchPacket(-1, sourceUuid, data);

        }
    }

    /**
     * 断开连接：force 为 true 时断开并丢弃缓冲指令，否则直接关闭 GATT。
     */
    @SuppressLint("MissingPermission")
    public final void disconnect(boolean force) {
        // gatt is tested again inside a lock on BluetoothGatt.class, so a close by another thread
        // between the two tests is seen.
        if (this.gatt != null) {
            synchronized (BluetoothGatt.class) {
                if (this.gatt != null) {
                    // 清除所有事件
                    writeHandler.removeCallbacksAndMessages(null);
                    // A non-forced call closes the GATT client, sets gatt to null and returns
                    // before the log line; timeoutHandler and bufferedQueue are left as they are.
                    if (!force) {
                        gatt.close();
                        gatt = null;
                        return;
                    } else {
                        // A forced call disconnects but keeps the gatt reference. It also cancels
                        // the handshake timeout and drops the buffered commands.
                        gatt.disconnect();
                        if (writeHandler != null) {
                            writeHandler.removeCallbacksAndMessages(null);
                            timeoutHandler.removeCallbacksAndMessages(null);
                        }
                        flushBuffered(false);
                    }
                }
            }
        }
        // Logged when force is true or when gatt was already null.
        Logger.logCaller("断开连接:" + this.deviceAddress + " notice:" + force, true);
    }

    /**
     * Synchronized on this connection, so the writer loop, notification enabling and other callers
     * never set a characteristic value at the same time. Returns the platform result for read,
     * write, RSSI and descriptor write, and false when a descriptor write is refused. Paths that
     * make none of these calls, MTU requests included, return true.
     */
    @SuppressLint("MissingPermission")
    public final synchronized boolean performGattOp(byte[] payload,
                                                    UUID characteristicUuid,
                                                    int opType,
                                                    UUID serviceUuid) {
        boolean result = true;
        try {
            if (this.gatt != null) {
                // 判断服务是否存在
                BluetoothGattService service = gatt.getService(serviceUuid);
                // A null characteristic UUID, as in the constructor's RSSI request, or a missing
                // service leads to the else branch below, where RSSI and MTU requests still go
                // straight to gatt.
                if (service != null && characteristicUuid != null) {
                    // 获取特征描述
                    BluetoothGattCharacteristic characteristic = service.getCharacteristic(characteristicUuid);

                    if (characteristic != null) {

                        //==============================
                        // 设置数据域
                        //==============================
                        if (payload != null) {
                            // A null payload keeps the characteristic's current value, which is
                            // how reads are issued.
                            characteristic.setValue(payload);
                        }

                        //==============================
                        // 设置写模式
                        //==============================
                        int property = characteristic.getProperties();
                        // Write-without-response is chosen whenever the characteristic allows it.
                        // The write type is set on every path that found the characteristic,
                        // including reads and notification enables.
                        if ((property & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0) {
                            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                        } else {
                            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                        }

                        //==============================
                        // 根据传过来的模式 ，进行操作
                        //==============================
                        switch (opType) {
                            case 1: {// 读
                                result = gatt.readCharacteristic(characteristic);
                            }
                            break;
                            case 2: {// 写
                                result = gatt.writeCharacteristic(characteristic);
                            }
                            break;
                            case 3: {// 读信号强度
                                result = gatt.readRemoteRssi();
                            }
                            break;
                            case 4: {// 开启通知
                                // Notifications are switched on locally first, then payload (the
                                // enable value) is written to the configured descriptor. When the
                                // descriptor cannot be written, or the characteristic has neither
                                // notify nor indicate, onDescriptorWritten(null) is called at once
                                // so the notify queue moves on.
                                if (((property & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) || ((property & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0)) {

                                    gatt.setCharacteristicNotification(characteristic, true);

                                    BluetoothGattDescriptor descriptor = characteristic.getDescriptor(BleConfig.descriptorUuid);
                                    if (descriptor != null) {
                                        descriptor.setValue(payload);
                                        result = gatt.writeDescriptor(descriptor);
                                        // When writeDescriptor is refused, the queue is moved on
                                        // immediately and false is returned.
                                        if (!result) {
                                            Logger.log("NOTICE_DATA:UUID=" + characteristicUuid + " || false");
                                            onDescriptorWritten(null);
                                            return false;
                                        }
                                    } else {
                                        onDescriptorWritten(null);
                                    }

                                } else {
                                    onDescriptorWritten(null);
                                }
                                characteristicUuid.toString();
                            }
                            break;
                            case 5: {// 设置 MTU
                                // The MTU is the first two payload bytes read big-endian: 0x02
                                // 0x00 requests 512. A null payload sends nothing.
                                if (payload != null) {
                                    // 两字节大端表示的 MTU
                                    int mtuValue = (payload[0] & 0xff) << 8;
                                    mtuValue += payload[1] & 0xff;
                                    // 请求mtu
                                    gatt.requestMtu(mtuValue);
                                }
                            }
                            break;
                            default:
                                break;
                        }
                    } else {
                        // 如果没有对应的通道
                        if (opType == 4) {
                            // An enable request for a missing characteristic still moves the
                            // notify queue on.
                            onDescriptorWritten(null);
                        }
                    }
                } else {
                    if (opType == 3) {
                        gatt.readRemoteRssi();
                    } else if (opType == 5) {
                        // Uses the same big-endian two-byte MTU decoding as op 5 above.
                        int mtuValue = (payload[0] & 0xff) << 8;
                        mtuValue += payload[1] & 0xff;
                        gatt.requestMtu(mtuValue);
                    } else if (opType == 4) {
                        onDescriptorWritten(null);
                    }
                }
            } else {
                // 未连接时跳过通知开启
                if (opType == 4) {
                    // With no gatt, an enable request still moves the notify queue on, so the
                    // write queue can start.
                    onDescriptorWritten(null);
                }
            }
        } catch (Exception e) {

            // Any exception is logged and swallowed; result keeps whatever value it had, which is
            // true unless an earlier call in the try block set it.
            Logger.log("读/写/设置通知,异常:" + e.toString());
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 将指令放入写队列或缓冲队列
     *
     * @param used true 放入写队列，false 放入缓冲队列
     */
    public final synchronized void enqueue(RedeemItemKt command, boolean used) {
        // Callers pass true for the write queue and false to hold a command until flushBuffered.
        if (used) {
            // appendLast entries go to the tail that the writer polls, so they are sent next;
            // other entries go to the head and are sent after everything already queued.
            if (command.appendLast) {
                writeQueue.addLast(command);
            } else {
                writeQueue.addFirst(command);
            }
            // 队列中只有这一条且通知已全部开启时，启动发送
            if (writeQueue.size() <= 1 && notifyQueue.size() <= 0) {
                // A size of one after the add means the queue was empty and the writer loop had
                // stopped, so it is restarted after 100 ms. This happens only once notifyQueue is
                // empty; before that, onDescriptorWritten starts the writer.
                writeHandler.removeMessages(1);
                writeHandler.sendEmptyMessageDelayed(1, retryIntervalMs / 2);
            }
        } else {
            HexFormatter.getInstance().toHex(command.payload);

            // Buffered commands are added at the head, so flushBuffered, which polls the tail,
            // releases them oldest first.
            bufferedQueue.addFirst(command);
        }
    }

    /**
     * true moves the buffered commands, oldest first, into the write queue when handshakeRequired
     * is false; false discards all of them.
     */
    public final void flushBuffered(boolean flush) {
        if (flush) {
            bufferedQueue.size();
            while (bufferedQueue.size() > 0) {
                RedeemItemKt poll = bufferedQueue.pollLast();
                if (poll != null) {
                    synchronized (this) {
                        // handshakeRequired is read again for each command to choose the target
                        // queue.
                        enqueue(poll, !handshakeRequired);
                    }
                }
            }
        } else {
            bufferedQueue.clear();
        }
    }

    /**
     * Receives the device's random bytes, encrypts them with encrypt(..., false), wraps them in a
     * 0x24 frame with buildFrame and queues the frame for writing. A null input sends nothing.
     */
    public final void sendHandshakeCipher(byte[] ciphered) {
        byte[] frame = null;
        {
            Logger.logCaller("发送密文握手", true);
            if (crypto != null) {
                if (ciphered != null) {
                    ciphered = AiLinkPwdUtil.encrypt(ciphered, false);
                }
            } else {
                if (ciphered != null) {
                    ciphered = AiLinkPwdUtil.encrypt(ciphered, false);
                }
            }
            if (ciphered != null) {
                frame = ModifierExtensions.buildFrame(0x24, ciphered);
            }
        }
        if (frame != null) {
            FramedCommand sendCipher = new FramedCommand();
            // The frame is already complete, so framed is false and the writer sends it unchanged;
            // like any write, it waits until the notification enables are done.
            sendCipher.framed = false;
            sendCipher.payload = frame;
            enqueue(sendCipher, true);
        }
    }
}
