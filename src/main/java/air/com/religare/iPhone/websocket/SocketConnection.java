/*
 * Keeps one shared WebSocket connection to a feed server. It sends compressed, length-framed
 * login, subscribe and unsubscribe requests, and splits incoming binary frames into messages that
 * it decompresses and passes as text to every registered page listener. connectToWebSocket builds
 * a new client and a main-thread status handler; when the client opens it logs in and reports
 * CONNECTED, while an abnormal close schedules a delayed reconnect with capped exponential backoff
 * and jitter. Each subscription is recorded per page in subscribeMap so checkForReSubscription can
 * repeat it later. Frame bytes that end partway through a message are kept in baOldData and joined
 * to the next frame.
 */
package air.com.religare.iPhone.websocket;

import air.com.religare.iPhone.markets.index.MessageTokenEvent;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.LocalServers;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.io.IOException;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.enums.ReadyState;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ServerHandshake;

public class SocketConnection {
    /**
     * Created by the first getInstance call only; later calls return the same object and ignore
     * their URL.
     */
    private static SocketConnection single_instance = null;

    private final String mWebSocketUrl;
    /**
     * Static and overwritten by every getInstance call; onOpen sends whatever value it holds at
     * that moment as the login code.
     */
    private static String userId = "";
    private final String TAG = "WebSocket";
    /**
     * Keyed by page id, one listener per page; a ConcurrentHashMap so pages can add or remove
     * listeners while socket callbacks iterate over its values.
     */
    private final Map<Integer, ServerListener> listeners = new ConcurrentHashMap<>();
    private Handler mStatusHandler;
    /**
     * Counts reconnects scheduled since the last successful onOpen. Because reconnectToSocket
     * tests it with <= against maxReconnectAttempts of 5, at most six delayed reconnects (counts 0
     * to 5) are scheduled before it stops.
     */
    private int reconnectAttempts = 0;
    private int maxReconnectAttempts = 5;
    private long baseReconnectInterval = 1000; // Initial interval in milliseconds
    /**
     * Delay chosen by the latest reconnectToSocket call, kept so the scheduled task can log it.
     */
    private long autoReconnectInterval = 0;
    private long maxAttemptInterval = 30000; // Maximum interval in milliseconds
    SecureRandom random = new SecureRandom();
    /**
     * Thread whose looper runs the delayed reconnect; disconnect quits it.
     */
    private HandlerThread mHandlerThread;
    private SocketClient socketClient;
    /**
     * Last subscription per page, read by checkForReSubscription; a new subscribe for the same
     * page replaces the earlier entry, and each unsubscribe removes it.
     */
    private final HashMap<Integer, SubscribedObject> subscribeMap = new HashMap<>();
    /**
     * Bytes from the end of the previous frame that did not yet form a whole message.
     * unCompressFeedData puts them in front of the next frame, and a new connection or disconnect
     * clears them.
     */
    private byte[] baOldData = null;


    private SocketConnection(String url) {
        mWebSocketUrl = url;
    }

    /**
     * userId is updated on each call even when the instance already exists, while mUrl is used
     * only when the instance is first made.
     */
    public static SocketConnection getInstance(String mUrl, String userid) {
        userId = userid;
        if (single_instance == null) {
            CgUtils.showLog("WebSocket", "single_instance");
            single_instance = new SocketConnection(mUrl);
        }
        return single_instance;
    }


    /**
     * A second listener for the same page replaces the first; a null listener is ignored.
     */
    public void setFeedListener(int pageName, ServerListener listener) {
        if (listener != null && listeners != null) {
            listeners.put(pageName, listener);
        }
    }

    public void removeListener(int pageName) {
        if (listeners != null) {
            listeners.remove(pageName);
        }
    }

    /**
     * Replaces any existing client: the old one is closed through disconnect first, and the
     * partial-message buffer is dropped. A connection-lost timeout of 0 turns off the library's
     * ping-based lost-connection check. connect() returns at once; login and the CONNECTED status
     * follow in onOpen. Any exception, such as a bad URI, is only printed.
     */
    public void connectToWebSocket(String source) {
        try {
            CgUtils.showLog(TAG, "connectToWebSocket From:  " + source + " " + mWebSocketUrl);
            disconnect();
            baOldData = null;
            socketClient = new SocketClient(new URI(LocalServers.url(mWebSocketUrl)));
            socketClient.setConnectionLostTimeout(0);
            // Bound to the main looper so onStatusChange runs on the UI thread, and created before
            // connect() because onOpen and onClose post status messages through it.
            mStatusHandler = new Handler(Looper.getMainLooper(), message -> {
                for (ServerListener listener : listeners.values()) {
                    if (listener != null) {
                        listener.onStatusChange((ConnectionStatus) message.obj);
                    }
                }
                return true;
            });
            socketClient.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Frames an outgoing message as one header byte of value 5, then a five-digit zero-padded
     * ASCII count equal to the compressed length plus 4, then the compressed JSON. Example: 120
     * compressed bytes give count 124, text "00124", and a 126-byte buffer. A count above 99999
     * yields six digits, which do not fit the five-byte slot, so put throws
     * BufferOverflowException.
     */
    public static ByteBuffer getCompressedData(String mJson) throws IOException {
        byte[] mHeaderBytes = String.valueOf((char) 5).getBytes(StandardCharsets.UTF_8);
        byte[] mCompressJson = CompressionUtils.compress(mJson.getBytes(StandardCharsets.UTF_8));
        int mLength = (mCompressJson.length) + 4;
        StringBuilder mBuilder = new StringBuilder();
        // Adds one zero for each digit short of five, e.g. two zeros for 124.
        for (int i = 0; i < 5 - String.valueOf(mLength).length(); i++) {
            mBuilder.append("0");
        }
        byte[] paddedMsgLength = mBuilder.append(mLength).toString().getBytes(StandardCharsets.UTF_8);
        ByteBuffer mDatabuffer = ByteBuffer.allocate(mCompressJson.length + 5);
        mDatabuffer.put(paddedMsgLength);
        mDatabuffer.put(mCompressJson);
        ByteBuffer mBufferAll = ByteBuffer.allocate(mHeaderBytes.length + mDatabuffer.capacity());
        mBufferAll.put(mHeaderBytes);
        mBufferAll.put(mDatabuffer.array());
        // Resets the position to 0; callers send the backing array, which holds the whole frame.
        mBufferAll.rewind();
        return mBufferAll;
    }

    /**
     * True only while the current client is open; after disconnect the closed client is still
     * referenced, so this returns false rather than failing.
     */
    public boolean isSocketConnected() {
        return socketClient != null && socketClient.isOpen();
    }

    /**
     * For each recorded page it posts a SubscribeScreenEvent, then resends by the stored mode: 127
     * resends only the first token, 347 the compact list and 206 the touch-line list; any other
     * mode is only announced. The subscribe calls put the same page key back into subscribeMap,
     * which only replaces a value and so does not disturb the entry iteration.
     */
    public void checkForReSubscription() {
        if (!subscribeMap.isEmpty()) {
            for (Map.Entry<Integer, SubscribedObject> entry : subscribeMap.entrySet()) {
                int pageName = entry.getKey();
                SubscribedObject mObj = entry.getValue();
                EventBus.getDefault().post(new MessageTokenEvent.SubscribeScreenEvent(pageName));
                int subscriptionMode = mObj.getSubscriptionType();
                if (subscriptionMode == 127) {
                    subscribeToGetQuoteFeedMessage(mObj.getSegTokenList()[0], subscriptionMode, pageName);
                } else if (subscriptionMode == 347) {
                    subscribeToCompactFeedMessage(mObj.getSegTokenList(), subscriptionMode, pageName);
                } else if (subscriptionMode == 206) {
                    subscribeTouchLineFeed(mObj.getSegTokenList(), subscriptionMode, pageName);
                }
            }
        }
    }

    /**
     * Builds "101|67=<code>|68=|" between PREFIX and POST_SUB, using "0000" when the code is
     * empty, and sends it only if the socket is open. A null code, or a client not yet created,
     * throws inside the try and is only logged. onOpen calls this before reporting CONNECTED.
     */
    public void sendLoginFeedMessage(String userCode) {
        try {
            if (userCode.isEmpty()) {
                userCode = "0000";
            }
            String sendLogin = WSConstants.PREFIX + "101" + "|67=" + userCode + "|68=|" + WSConstants.POST_SUB;
            CgUtils.showLog(TAG, "sendLoginFeedMessage " + sendLogin);
            ByteBuffer mBufferAll = SocketConnection.getCompressedData(sendLogin);
            while (socketClient.isOpen() && socketClient.getReadyState() != ReadyState.OPEN) {  //NOSONAR
            }

            if (socketClient.isOpen()) {
                CgUtils.showLog(TAG, "SEND LOGIN: " + mBufferAll.capacity());
                socketClient.send(mBufferAll.array());
                socketClient.send(mBufferAll.array());
            }

        } catch (Exception e) {
            CgUtils.showLog(TAG, "sendLoginFeedMessage Exception");
            e.printStackTrace();
        }
    }

    /**
     * Expects "token-segment"; only the parts before and after the first dash are used, e.g.
     * "2885-1" gives "127|1=2885|7=1|". Without a dash nothing is sent or recorded.
     */
    public void subscribeToGetQuoteFeedMessage(String segTokenList, int subscribeId, int pageName) {
        try {
            if (segTokenList != null && segTokenList.contains("-")) {
                CgUtils.showLog(TAG, "segTokenList " + segTokenList);
                String mToken = segTokenList.split("-")[0];
                String mSegId = segTokenList.split("-")[1];
                String message = WSConstants.PREFIX + "127|1=" + mToken + "|7=" + mSegId + "|" + WSConstants.POST_SUB;
                CgUtils.showLog(TAG, "subscribeToFeedMessage " + message);
                ByteBuffer mBufferAll = SocketConnection.getCompressedData(message);
                while (socketClient.isOpen() && socketClient.getReadyState() != ReadyState.OPEN) {  //NOSONAR
                }
                // Recorded before the open check, so a subscription made while the socket is down
                // is still resent by checkForReSubscription.
                SubscribedObject mObject = new SubscribedObject(new String[]{segTokenList}, subscribeId);
                subscribeMap.put(pageName, mObject);
                if (socketClient.isOpen()) {
                    CgUtils.showLog(TAG, "SEND SUBSCRIBE: " + mBufferAll.capacity());
                    socketClient.send(mBufferAll.array());
                    socketClient.send(mBufferAll.array());
                }
            }

        } catch (Exception e) {
            CgUtils.showLog(TAG, "subscribeToFeedMessage Exception");
            e.printStackTrace();
        }
    }

    /**
     * Each "token-segment" entry becomes "1=token$7=segment|", e.g. {"22-1","1594-1"} gives
     * "347|1=22$7=1|1=1594$7=1|". Null entries and entries without a dash are skipped, and the
     * request is sent even when no entry qualified.
     */
    public void subscribeToCompactFeedMessage(String[] segList, int subscribeId, int pageName) {
        try {
            if (segList == null)
                return;
            CgUtils.showLog(TAG, "segTokenList " + Arrays.toString(segList));
            StringBuilder segTokenList = new StringBuilder();
            for (String seg : segList) {
                if (seg == null) {
                    continue;
                }
                if (seg.contains("-")) {
                    String token = seg.split("-")[0];
                    String segmentID = seg.split("-")[1];
                    segTokenList.append("1=").append(token).append("$7=").append(segmentID).append("|");
                }
            }

            String message = WSConstants.PREFIX + "347|" + segTokenList + WSConstants.POST_SUB;
            CgUtils.showLog(TAG, "subscribeToCompactFeedMessage " + message);
            ByteBuffer mBufferAll = SocketConnection.getCompressedData(message);
            while (socketClient.isOpen() && socketClient.getReadyState() != ReadyState.OPEN) {  //NOSONAR
            }
            // The whole array is stored, skipped entries included, with subscribeId as the mode;
            // checkForReSubscription picks its resend method from that mode, not from which method
            // stored it.
            SubscribedObject mObject = new SubscribedObject(segList, subscribeId);
            subscribeMap.put(pageName, mObject);
            if (socketClient.isOpen()) {
                CgUtils.showLog(TAG, "SEND LIST SUBSCRIBE: " + mBufferAll.capacity());
                socketClient.send(mBufferAll.array());
                socketClient.send(mBufferAll.array());
            }

        } catch (Exception e) {
            CgUtils.showLog(TAG, "subscribeToCompactFeedMessage Exception");
            e.printStackTrace();
        }
    }

    /**
     * Builds and records the request the same way as subscribeToCompactFeedMessage, but with
     * message code 206.
     */
    public void subscribeTouchLineFeed(String[] segList, int subscribeId, int pageName) {
        try {
            if (segList == null)
                return;
            CgUtils.showLog(TAG, "segTokenList " + Arrays.toString(segList));
            StringBuilder segTokenList = new StringBuilder();
            for (String seg : segList) {
                if (seg == null) {
                    continue;
                }
                if (seg.contains("-")) {
                    String token = seg.split("-")[0];
                    String segmentID = seg.split("-")[1];
                    segTokenList.append("1=").append(token).append("$7=").append(segmentID).append("|");
                }
            }
            String message = WSConstants.PREFIX + "206|" + segTokenList + WSConstants.POST_SUB;
            CgUtils.showLog(TAG, "subscribeTouchLineFeed " + message);

            ByteBuffer mBufferAll = SocketConnection.getCompressedData(message);
            while (socketClient.isOpen() && socketClient.getReadyState() != ReadyState.OPEN) {  //NOSONAR
            }
            SubscribedObject mObject = new SubscribedObject(segList, subscribeId);
            subscribeMap.put(pageName, mObject);
            if (socketClient.isOpen()) {
                CgUtils.showLog(TAG, "SEND LIST SUBSCRIBE: " + mBufferAll.capacity());
                socketClient.send(mBufferAll.array());
                socketClient.send(mBufferAll.array());
            }

        } catch (Exception e) {
            CgUtils.showLog(TAG, "subscribeTouchLineFeed Exception");
            e.printStackTrace();
        }
    }

    /**
     * Sends the 347 request built the same way with POST_UNSUB, then removes the page's record
     * whether or not the socket was open, so a later reconnect does not resend it.
     */
    public void unSubscribeToCompactFeed(String[] segList, int subscribeId, int pageName) {
        try {
            if (segList == null)
                return;
            StringBuilder segTokenList = new StringBuilder();
            for (String seg : segList) {
                if (seg == null) {
                    continue;
                }
                if (seg.contains("-")) {
                    String token = seg.split("-")[0];
                    String segmentID = seg.split("-")[1];
                    segTokenList.append("1=").append(token).append("$7=").append(segmentID).append("|");
                }
            }

            String message = WSConstants.PREFIX + "347|" + segTokenList + WSConstants.POST_UNSUB;
            CgUtils.showLog(TAG, "UnsubscribeToCompactFeedMessage " + message);
            ByteBuffer mBufferAll = SocketConnection.getCompressedData(message);
            while (socketClient.isOpen() && socketClient.getReadyState() != ReadyState.OPEN) {  //NOSONAR
            }

            if (socketClient.isOpen()) {
                CgUtils.showLog(TAG, "SEND UN-SUBSCRIBE COMPACT: " + mBufferAll.capacity());
                socketClient.send(mBufferAll.array());
                socketClient.send(mBufferAll.array());
            }
            subscribeMap.remove(pageName);

        } catch (Exception e) {
            CgUtils.showLog(TAG, "UnsubscribeToCompactFeedMessage Exception");
            e.printStackTrace();
        }
    }

    /**
     * Unlike unSubscribeToCompactFeed, returns early when no entry had a dash, and in that case
     * the page's record stays in subscribeMap.
     */
    public void unSubscribeIndexFeed(String[] segList, int subscribeId, int pageName) {
        try {
            if (segList == null)
                return;
            StringBuilder segTokenList = new StringBuilder();
            for (String seg : segList) {
                if (seg == null) {
                    continue;
                }
                if (seg.contains("-")) {
                    String token = seg.split("-")[0];
                    String segmentID = seg.split("-")[1];
                    segTokenList.append("1=").append(token).append("$7=").append(segmentID).append("|");
                }
            }
            if (segTokenList.length() == 0) {
                return;
            }
            String message = WSConstants.PREFIX + "206|" + segTokenList + WSConstants.POST_UNSUB;
            CgUtils.showLog(TAG, "unSubscribeTouchLineFeed " + message);
            ByteBuffer mBufferAll = SocketConnection.getCompressedData(message);
            while (socketClient.isOpen() && socketClient.getReadyState() != ReadyState.OPEN) {  //NOSONAR
            }

            if (socketClient.isOpen()) {
                CgUtils.showLog(TAG, "SEND UN-SUBSCRIBE COMPACT: " + mBufferAll.capacity());
                socketClient.send(mBufferAll.array());
                socketClient.send(mBufferAll.array());
            }
            subscribeMap.remove(pageName);

        } catch (Exception e) {
            CgUtils.showLog(TAG, "unSubscribeTouchLineFeed Exception");
            e.printStackTrace();
        }
    }

    /**
     * The page's record is removed only when segToken holds a dash; otherwise nothing is sent and
     * the record stays.
     */
    public void unSubscribeGetQuoteStockFeed(String segToken, int subscribeId, int pageName) {
        try {
            if (segToken != null && segToken.contains("-")) {
                String mToken = segToken.split("-")[0];
                String mSegId = segToken.split("-")[1];

                String unsubscribeMessage = WSConstants.PREFIX + "127|1=" + mToken + "|7=" + mSegId + "|" + WSConstants.POST_UNSUB;
                CgUtils.showLog(TAG, "UnsubscribeToFeedMessage");
                ByteBuffer mBufferAll = SocketConnection.getCompressedData(unsubscribeMessage);
                while (socketClient.isOpen() && socketClient.getReadyState() != ReadyState.OPEN) {  //NOSONAR
                }

                if (socketClient.isOpen()) {
                    CgUtils.showLog(TAG, "FEED UN-SUBSCRIBE");
                    socketClient.send(mBufferAll.array());
                    socketClient.send(mBufferAll.array());
                }
                subscribeMap.remove(pageName);
            }

        } catch (Exception e) {
            CgUtils.showLog(TAG, "UnsubscribeToFeedMessage Exception");
            e.printStackTrace();
        }
    }

    /**
     * Posted to listeners through mStatusHandler: CONNECTED from onOpen, DISCONNECTED from a
     * normal close.
     */
    public enum ConnectionStatus {DISCONNECTED, CONNECTED}

    /**
     * Does nothing while the socket is open. Otherwise it closes the old client and, while
     * attempts remain, schedules connectToWebSocket on a fresh HandlerThread after min(2^n × 1000,
     * 30000) ms plus 1 to 401 ms of jitter, where n is reconnectAttempts. Example: n = 3 gives
     * 8000 plus jitter, such as 8137 ms; n = 5 gives 32000, capped to 30000. Once the count passes
     * 5, nothing more is scheduled here.
     */
    public void reconnectToSocket() {
        try {

            if (socketClient != null && socketClient.isOpen()) {
                return;
            }
            disconnect();

            if (reconnectAttempts <= maxReconnectAttempts) {
                mHandlerThread = new HandlerThread("WebSocketHandler");
                mHandlerThread.start();

                // nextInt(401) returns 0 to 400, so the jitter is 1 to 401 ms.
                int randomDelay = random.nextInt(401) + 1;
                long exponentialBackoff = (int) Math.pow(2, reconnectAttempts) * baseReconnectInterval;
                long limitedReconnectInterval = Math.min(exponentialBackoff, maxAttemptInterval);

                // random jitter is added to the backoff
                autoReconnectInterval = limitedReconnectInterval + randomDelay;
                new Handler(mHandlerThread.getLooper()).postDelayed(() -> {
                    CgUtils.showLog(TAG, "reconnect count " + reconnectAttempts + " -  autoReconnectInterval - : " + autoReconnectInterval);
                    connectToWebSocket("Reconnect");
                }, autoReconnectInterval);
                // Incremented right after scheduling, so the task's log reads the new value: the
                // first reconnect logs count 1.
                reconnectAttempts++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new array holding dst followed by src, e.g. 3 and 4 bytes give 7; neither input is
     * changed.
     */
    public byte[] AppendOrCopyBuffer(byte[] dst, byte[] src) {
        byte[] result = new byte[dst.length + src.length];
        System.arraycopy(dst, 0, result, 0, dst.length);
        System.arraycopy(src, 0, result, dst.length, src.length);
        return result;
    }

    /**
     * Splits a received frame into messages, each made of a marker byte of 5 or 2, a five-digit
     * ASCII length L and L payload bytes, so L + 6 bytes in all. Any bytes kept from the previous
     * frame are put in front first. Headers are read in sequence. If the lengths add up to the
     * frame exactly, every message is handled; otherwise the trailing part is stored in baOldData
     * to be completed by the next frame.
     */
    public void unCompressFeedData(byte[] baFinal) {
        try {
            int iHeaderIndex;
            int iMsgLength = 0;

            List<Integer> msgLengthList = new ArrayList<>();
            // set when a header carries an invalid length; the remainder is then kept in baOldData
            boolean isHeaderError = false;

            if (baOldData != null && baOldData.length != 0) {
                baFinal = AppendOrCopyBuffer(baOldData, baFinal);
                baOldData = null;
            }

            byte[] baHeaderBytes;
            int iArrayLength = baFinal.length;
            // A frame of five bytes or fewer cannot hold a full header, so it is kept whole and
            // waits for more data.
            if (iArrayLength > 5) {
                for (iHeaderIndex = 0; iHeaderIndex < iArrayLength; iHeaderIndex++) {
                    baHeaderBytes = baFinal;
                    if ((baHeaderBytes[iHeaderIndex] == 5) || (baHeaderBytes[iHeaderIndex] == 2)) {
                        // copyOfRange fills positions past the end of the array with zeros, so a
                        // header cut off by the frame end fails the digit test below and is kept
                        // as a header error.
                        int iStartBytePos = iHeaderIndex + 1;
                        int iEndBytePos = iStartBytePos + 5;

                        byte[] baMsgLengthArr = Arrays.copyOfRange(baHeaderBytes, iStartBytePos, iEndBytePos);
                        String sMsgLength = new String(baMsgLengthArr);
                        try {
                            if (sMsgLength.length() == 5 && TextUtils.isDigitsOnly(sMsgLength)) {
                                int iStringArrLength = Integer.parseInt(sMsgLength);
                                msgLengthList.add(iStringArrLength + 6);
                                iMsgLength = iMsgLength + (iStringArrLength + 6);
                                // Together with the loop's ++ this moves to the next marker at
                                // index + 6 + L; e.g. L = 10 at index 0 puts the next marker at
                                // 16.
                                iHeaderIndex = iHeaderIndex + 5 + iStringArrLength;
                            } else {
                                isHeaderError = true;
                                baOldData = Arrays.copyOfRange(baFinal, iHeaderIndex, iArrayLength);
                                break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            isHeaderError = true;
                            baOldData = Arrays.copyOfRange(baFinal, iHeaderIndex, iArrayLength);
                            break;
                        }
                    } else {
                        // A byte other than 5 or 2 where a marker is expected stops the scan
                        // without setting isHeaderError, so the last parsed message and all bytes
                        // after it end up in baOldData below. If no header was parsed before it,
                        // the frame is discarded.
                        CgUtils.showDebugLog("WebSocket", " header bytes is different at index: " + iHeaderIndex);
                        break;
                    }
                }
            } else {
                baOldData = baFinal;
            }

            // Exact fit: every parsed message is complete. Example: lengths 10 and 20 give 16 + 26
            // = 42, matching a 42-byte frame.
            if (iArrayLength == iMsgLength) {

                int iMsgCount = msgLengthList.size();
                int iMsgEndIndex = iMsgCount > 0 ? msgLengthList.get(0) : 0;
                int iCurIndex = 0;
                int k = 0;
                while (k < iMsgCount) {
                    byte[] baMsgBytes = Arrays.copyOfRange(baFinal, iCurIndex, iMsgEndIndex);
                    processSocketMessage(baMsgBytes, 1);

                    if (++k < iMsgCount) {
                        iCurIndex = iMsgEndIndex;
                        iMsgEndIndex = msgLengthList.get(k) + iMsgEndIndex;
                    }
                }

                baOldData = null;
            } else {
                // Example: a 30-byte frame with L = 10 and L = 20 declares 42 bytes, so bytes 0 to
                // 15 are handled and the remaining 14 bytes are kept.
                int iMsgCount = msgLengthList.size();
                int iMsgEndIndex = iMsgCount > 0 ? msgLengthList.get(0) : 0;
                if (!isHeaderError) {
                    // the last message is incomplete and is kept for the next frame
                    int iTotalCompleteMsgCount = 0;
                    int iCompleteMsgCurIndex = 0;

                    while (iTotalCompleteMsgCount < iMsgCount - 1) {
                        baHeaderBytes = Arrays.copyOfRange(baFinal, iCompleteMsgCurIndex, iMsgEndIndex);

                        processSocketMessage(baHeaderBytes, 2);

                        iTotalCompleteMsgCount++;
                        iCompleteMsgCurIndex = iMsgEndIndex;
                        iMsgEndIndex = iMsgEndIndex + msgLengthList.get(iTotalCompleteMsgCount);
                    }

                    // With no parsed header the count is 0, the loop never runs, this test fails,
                    // and baOldData keeps what was set during the scan.
                    if (iTotalCompleteMsgCount == iMsgCount - 1) {
                        baOldData = new byte[baFinal.length - iCompleteMsgCurIndex];
                        System.arraycopy(baFinal, iCompleteMsgCurIndex, baOldData, 0, baFinal.length - iCompleteMsgCurIndex);
                    }

                } else {
                    // all parsed messages are complete; the rest is already kept in baOldData
                    int k = 0;
                    int iCurIndex = 0;
                    while (k < iMsgCount) {
                        byte[] baMsgBytes = Arrays.copyOfRange(baFinal, iCurIndex, iMsgEndIndex);

                        processSocketMessage(baMsgBytes, 3);

                        if (++k < iMsgCount) {
                            iCurIndex = iMsgEndIndex;
                            iMsgEndIndex = iMsgEndIndex + msgLengthList.get(k);

                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decompresses one whole message and hands the text to the listeners.
     */
    private void processSocketMessage(byte[] byteArray, int iMsgType) {
        String data = deCompressData(byteArray);

        handleFeedMessageType(data);
    }


    /**
     * Drops null text, which deCompressData returns on failure, and text shorter than 6
     * characters. Each listener receives the same string on the socket's callback thread, not
     * through mStatusHandler.
     */
    private void handleFeedMessageType(String temp) {
        //receiving message from websocket
        try {
            if (temp != null && temp.length() >= 6) {
                for (ServerListener listener : listeners.values()) {
                    if (listener != null) {
                        listener.onNewMessage(temp);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips the 6 header bytes and decompresses the rest with CompressionUtils. Each byte becomes
     * one char by a signed cast, so bytes 0 to 127 map to ASCII, while bytes with the high bit set
     * become U+FF80 to U+FFFF rather than decoded UTF-8. Input shorter than 6 bytes, or a failed
     * decompression, gives null.
     */
    public String deCompressData(byte[] baToDecompress) {
        try {
            byte[] baDataToDecompress = new byte[baToDecompress.length - 6];
            System.arraycopy(baToDecompress, 6, baDataToDecompress, 0, baToDecompress.length - 6);

            byte[] baDecompressedData = CompressionUtils.decompress(baDataToDecompress);

            if (baDecompressedData != null) {
                StringBuilder builder = new StringBuilder();
                for (byte b : baDecompressedData) {
                    builder.append((char) b);
                }
                return builder.toString();
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Inner, non-static class, so its callbacks read and change the outer connection's fields
     * while running on the library's own threads.
     */
    class SocketClient extends WebSocketClient {

        public SocketClient(URI serverUri) {
            super(serverUri);
        }

        /**
         * Sends the login before reporting CONNECTED, and resets the reconnect count so later
         * drops get the full backoff sequence again.
         */
        @Override
        public void onOpen(ServerHandshake handShakeServerData) {
            CgUtils.showLog(TAG, " onOpen");
            sendLoginFeedMessage(userId);
            Message message = mStatusHandler.obtainMessage(0, ConnectionStatus.CONNECTED);
            mStatusHandler.sendMessage(message);
            reconnectAttempts = 0;
        }

        /**
         * Text frames are only logged; the feed is read from binary frames.
         */
        @Override
        public void onMessage(String message) {
            CgUtils.showLog("WebSocket ", "String onMessage");
        }

        /**
         * Passes the buffer's whole backing array to the frame parser.
         */
        @Override
        public void onMessage(ByteBuffer message) {
            unCompressFeedData(message.array());
        }

        /**
         * A normal close (code 1000) is reported to listeners as DISCONNECTED; any other code from
         * the current client starts reconnectToSocket instead and reports no status.
         */
        @Override
        public void onClose(int code, String reason, boolean remote) {
            CgUtils.showLog(TAG, " onClose " + code + reason);
            // A client that has already been replaced by a newer connection reports nothing.
            if (this != socketClient) {
                return;
            }
            if (code == CloseFrame.NORMAL) {
                Message message = mStatusHandler.obtainMessage(0, ConnectionStatus.DISCONNECTED);
                mStatusHandler.sendMessage(message);
            } else {
                reconnectToSocket();
            }
        }


        @Override
        public void onError(Exception e) {
            CgUtils.showLog(TAG, " onError");
            e.printStackTrace();
        }
    }

    /**
     * Acts only after connectToWebSocket has set both the client and the handler. It closes the
     * client, drops pending status messages, quits the reconnect thread (which also drops a
     * reconnect still waiting on it), and clears the buffered bytes. socketClient keeps pointing
     * at the closed client.
     */
    public void disconnect() {
        try {
            if (socketClient != null && mStatusHandler != null) {
                socketClient.close();
                mStatusHandler.removeCallbacksAndMessages(null);
                if (mHandlerThread != null) {
                    mHandlerThread.quitSafely();
                }
                baOldData = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Implemented per page and registered with setFeedListener; onStatusChange arrives on the main
     * thread.
     */
    public interface ServerListener {
        void onNewMessage(String message);

        void onStatusChange(ConnectionStatus status);
    }
}
