/*
 * Maintains one WebSocket link to a room server and turns its JSON traffic into listener
 * callbacks. Socket events arrive on the client library's thread and are wrapped as SocketMsg and
 * posted through EventBus, and busMessageEventBus then handles them on the main thread. One-shot
 * listeners passed to openConnect, closeConnect, createRoom and joinRoom are cleared after their
 * first reply. The SocketStateChangeListener stays set and receives room data plus any event that
 * no one-shot listener claimed. Callers must open the connection before createRoom, joinRoom or
 * sendDataToRoom, since those return silently when the socket is not open.
 */
package com.torverix.sva.activity.remote.tools;

import com.torverix.sva.activity.connect.ble.UUIDUtils;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.enums.ReadyState;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteManager {
    /**
     * Assigned only in the constructor with a fixed URI, so the same client object is reused
     * across every reconnect.
     */
    private WebSocketClient webSocket;
    private  OnOpenConnectListener  onOpenConnectListener;
    private  OnCloseConnectListener onCloseConnectListener;
    /**
     * Long-lived listener: unlike the one-shot listeners, this class never clears it, so it keeps
     * receiving until replaced through the setter.
     */
    private  SocketStateChangeListener  socketStateChangeListener;

    public void setSocketStateChangeListener(SocketStateChangeListener socketStateChangeListener) {
        this.socketStateChangeListener = socketStateChangeListener;
    }

    private URI uri;
    private OnCreateRoomListener onCreateRoomListener;
    private OnJoinRoomListener onJoinRoomListener;
    private int product;
    /**
     * Both are filled from server replies in busMessageEventBus; roomId is then sent with every
     * sendDataToRoom call and is null until a create or join reply arrives.
     */
    private String roomId;
    /**
     * Private so the eager instance from getInstance is the only one; registering with EventBus
     * here is what lets busMessageEventBus receive the posts made by the socket callbacks.
     */
    private RemoteManager(){
        EventBus.getDefault().register(this);

        try {
            uri = new URI("ws://203.0.113.10:9092/userID="+getRemoteUserName());
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        // Socket callbacks are forwarded to the main thread through EventBus
        webSocket = new WebSocketClient(uri, new Draft_6455()) {
            @Override
            public void onOpen(ServerHandshake handShakeData) {
                EventBus.getDefault().post(new SocketMsg(SocketMsg.SocketConnect));
            }
            @Override
            public void onMessage(String message) {

                // The raw text is passed on unparsed; JSON parsing happens later on the main
                // thread.
                EventBus.getDefault().post(new SocketMsg(SocketMsg.SocketReceiveData,message));

            }
            @Override
            public void onClose(int code, String reason, boolean remote) {

                // The close code, reason and remote flag are dropped, so handlers cannot tell a
                // local close from a remote one.
                EventBus.getDefault().post(new SocketMsg(SocketMsg.SocketDisConnect));

            }
            @Override
            public void onError(Exception ex) {
                EventBus.getDefault().post(new SocketMsg(SocketMsg.SocketConnectError));

            }
        };

    }
    /**
     * Clears isRemoteMode at once; with no close listener pending, the later disconnect event
     * falls through to socketStateChangeListener.onDisconnect.
     */
    public void close(){
        if (webSocket.isOpen()){
            webSocket.close();
            UUIDUtils.isRemoteMode = false;
        }
    }

    /**
     * The listener is stored even when the socket is not open; then no close event follows and it
     * stays pending until some later disconnect consumes it.
     */
    public void closeConnect(OnCloseConnectListener onCloseConnectListener){
        this.onCloseConnectListener = onCloseConnectListener;

        if (webSocket.isOpen()){
            webSocket.close();
            UUIDUtils.isRemoteMode = false;
        }
    }
    /**
     * Picks the start call by ready state: a client that never connected uses connect, while a
     * closing or closed one must use reconnect, because a Java-WebSocket client cannot call
     * connect twice. An open socket triggers nothing, so the stored listener waits for a later
     * connect or error event.
     */
    public void openConnect(OnOpenConnectListener onOpenConnectListener){
        this.onOpenConnectListener = onOpenConnectListener;

        if (webSocket.isOpen()){
        }else {
            if (webSocket.getReadyState().equals(ReadyState.NOT_YET_CONNECTED)) {
                try {
                    webSocket.connect();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            } else if (webSocket.getReadyState().equals(ReadyState.CLOSING) || webSocket.getReadyState().equals(ReadyState.CLOSED)) {
                webSocket.reconnect();
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(SocketMsg msg) throws JSONException {
        switch (msg.getCode()){
            case SocketMsg.SocketConnect:
                // Set only after the handshake completes, and cleared again on disconnect or
                // error.
                UUIDUtils.isRemoteMode = true;
                if (null!=onOpenConnectListener){
                    onOpenConnectListener.onConnected();
                    onOpenConnectListener=null;
                }
                break;
            case SocketMsg.SocketReceiveData:
                JSONObject receiveJsonObject = new JSONObject(msg.getMsg());
                // Every server message must carry an integer code; non-JSON text or a missing
                // field throws JSONException out of this method.
                int receiveDataCode = receiveJsonObject.getInt("code");
                switch (receiveDataCode){
                    case 1001:
                        String createRoomId = receiveJsonObject.getString("roomId");
                        roomId = createRoomId;
                        if (null!=onCreateRoomListener){
                            onCreateRoomListener.onCreateRoomSuccess(createRoomId);
                            onCreateRoomListener=null;
                        }
                        break;
                    // Only the join reply updates product, so getProduct reflects the room that
                    // was joined.
                    case 1002:
                        roomId = receiveJsonObject.getString("roomId");
                        int joinRoomProduct = receiveJsonObject.getInt("product");
                        product = joinRoomProduct;
                        if (null!=onJoinRoomListener){
                            onJoinRoomListener.onJoinRoomSuccess(joinRoomProduct);
                            onJoinRoomListener=null;
                        }
                        break;
                    case 1003:
                        if (null!=socketStateChangeListener){
                            socketStateChangeListener.onReceiveData(receiveJsonObject.getBoolean("isControl"),receiveJsonObject.getString("content"));
                        }
                        break;
                    // An error reply has no request id, so it goes to whichever one-shot listener
                    // is pending, create before join. Example: createRoom and joinRoom both
                    // waiting when one 1005 arrives means only onCreateRoomError fires and the
                    // join listener stays set.
                    case 1005:
                        int resCode = receiveJsonObject.getInt("resCode");
                        if (null!=onCreateRoomListener){
                            onCreateRoomListener.onCreateRoomError(resCode);
                            onCreateRoomListener=null;
                        }else if (null!=onJoinRoomListener){
                            onJoinRoomListener.onJoinRoomError(resCode);
                            onJoinRoomListener=null;
                        }else if (null!=socketStateChangeListener){
                            socketStateChangeListener.onReceiveError(resCode);
                        }
                        break;
                    case 1006:
                        if (null!=socketStateChangeListener){
                            socketStateChangeListener.onRoomDissolve();
                        }
                        break;
                    // Both fields are read before branching and must be present; from 1004 goes to
                    // onHasLevelRoom, from 1002 to onHasJoinRoom, and any other value is dropped.
                    case 1007:
                        int from = receiveJsonObject.getInt("from");
                        int num = receiveJsonObject.getInt("num");

                        if (null!=socketStateChangeListener){
                            if (from==1004){
                                socketStateChangeListener.onHasLevelRoom(num);
                            }else if (from==1002){
                                socketStateChangeListener.onHasJoinRoom(num);
                            }
                        }
                        break;
                }
                break;
            case SocketMsg.SocketDisConnect:

                UUIDUtils.isRemoteMode = false;
                // A pending closeConnect listener consumes the disconnect, so the state listener
                // is not told about a close the caller asked for.
                if (null!= onCloseConnectListener){
                    onCloseConnectListener.onCloseConnect();
                    onCloseConnectListener=null;
                }else if (null!=socketStateChangeListener){
                    socketStateChangeListener.onDisconnect();
                }

                break;
            case SocketMsg.SocketConnectError:

                UUIDUtils.isRemoteMode = false;
                // A pending openConnect listener takes the error first; otherwise it is reported
                // as a runtime error to the state listener.
                if (null!=onOpenConnectListener){
                    onOpenConnectListener.onConnectError();
                    onOpenConnectListener=null;
                }else if (null!=socketStateChangeListener){
                    socketStateChangeListener.onConnectError();
                }
                break;
        }
    }


    /**
     * Returns without calling the listener if the socket is not open. The listener is stored
     * before sending so the reply can find it; a second call before the reply replaces it, and the
     * first never hears back.
     */
    public void joinRoom(String roomId, OnJoinRoomListener onJoinRoomListener){
        if (webSocket==null||!webSocket.isOpen())return;

        this.onJoinRoomListener = onJoinRoomListener;

        JSONObject createRoomJsonObject = new JSONObject();
        try {
            createRoomJsonObject.put("code",1002);
            createRoomJsonObject.put("roomId",roomId);

            webSocket.send(createRoomJsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Same guard and pending-listener rule as joinRoom; the product argument is sent to the server
     * but not stored in the product field.
     */
    public void createRoom(int product, OnCreateRoomListener onCreateRoomListener){
        if (webSocket==null||!webSocket.isOpen())return;

        this.onCreateRoomListener = onCreateRoomListener;

        JSONObject createRoomJsonObject = new JSONObject();
        try {
            createRoomJsonObject.put("code",1001);
            createRoomJsonObject.put("product",product);

            webSocket.send(createRoomJsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fire-and-forget: no listener waits for a reply, and incoming room data arrives as code 1003
     * on socketStateChangeListener. If roomId is still null, org.json's put removes the key, so
     * the message goes out without a roomId.
     */
    public void sendDataToRoom(String data,boolean isControl){

        if (webSocket==null||!webSocket.isOpen())return;

        JSONObject sendDataJsonObject = new JSONObject();
        try {
            sendDataJsonObject.put("code",1003);
            sendDataJsonObject.put("roomId",roomId);
            sendDataJsonObject.put("isControl",isControl);
            sendDataJsonObject.put("content",data);
            webSocket.send(sendDataJsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getRoomId(){
        return roomId;
    }

    public int getProduct() {
        return product;
    }

    /**
     * Created when the class loads, which registers with EventBus and builds the client; no
     * connection is made until openConnect.
     */
    private static RemoteManager instance = new RemoteManager();

    public static RemoteManager getInstance(){
        return instance;
    }

    /**
     * Keeps the first 8 hex characters of a dash-free random UUID, e.g. 3f2a9c1b4d7e... gives
     * 3f2a9c1b, so each new instance connects under a fresh id.
     */
    private String getRemoteUserName() {
        String s = UUID.randomUUID().toString().replaceAll("-", "");
        String substring = s.substring(0, 8);

        return substring;
    }

    public interface OnOpenConnectListener{
        void onConnected();
        void onConnectError();
    }
    public interface OnCloseConnectListener{
        void onCloseConnect();
    }
    public interface OnCreateRoomListener{
        void onCreateRoomSuccess(String roomId);
        void onCreateRoomError(int error);
    }
    public interface OnJoinRoomListener{
        void onJoinRoomSuccess(int product);
        void onJoinRoomError(int error);
    }

    /**
     * onReceiveError gets only 1005 errors that no pending create or join listener claimed.
     */
    public interface SocketStateChangeListener{
        void onRoomDissolve();
        void onDisconnect();
        void onConnectError();

        void onHasLevelRoom(int code);
        void onHasJoinRoom(int code);
        void onReceiveData(boolean isControl,String data);
        void onReceiveError(int errorCode);
    }
}
