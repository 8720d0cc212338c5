/*
 * Keeps one WebSocket connection to a room server and turns its JSON text frames into SocketEvent
 * posts. Outgoing calls build a small map with a numeric code, serialize it with Gson and send it
 * only while the socket is open. Incoming frames are switched on the same code field, update the
 * cached room id, product, name and member count, then post an event through SocketEventBus.
 * Callers must call openConnect and wait for the connected event before creating, joining or
 * recovering a room. Byte packets queued by sendAllBytesList are drained one at a time on the main
 * looper.
 */
package com.garnetec.base_library.remote.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.system.ByteToString;
import com.garnetec.base_library.notifaction.NotificationHelper;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.enums.ReadyState;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteManager {
    public static final String OrderingEventName="OrderingChangeEvent";
    /**
     * Names from the latest productList array. It is only cleared and refilled on the main thread
     * by the 1007 and 1013 handlers, and getProductList hands out this same instance.
     */
    private final ArrayList<String> productList=new ArrayList<>();
    private static RemoteManager instance;
    private final Handler mainHandler=new Handler(Looper.getMainLooper());
    private final Handler sendDataArrayHandler=new Handler(Looper.getMainLooper());
    /**
     * Pending packets for sendAllBytesList. Null means no drain loop is running; a non-null list
     * means the runnable is already scheduled, so new bytes are only appended.
     */
    private ArrayList<byte[]> sendDataArrayList;
    /**
     * Sends the head packet as a control frame, removes it and reschedules itself 240 ms later, so
     * with three packets queued the last goes out about 480 ms after the first. When the list is
     * found empty it is set back to null, so the next sendAllBytesList starts a fresh loop.
     */
    private final Runnable sendDataArrayRunnable=new Runnable() {
        @Override
        public void run() {
            if(sendDataArrayList!=null&&!sendDataArrayList.isEmpty()){
                sendDataToRoom(ByteToString.getRemoteStr(sendDataArrayList.get(0)),true);
                sendDataArrayList.remove(0);
                sendDataArrayHandler.postDelayed(sendDataArrayRunnable,240);
            }else{
                sendDataArrayList=null;
            }
        }
    };
    /**
     * Room state cached from server replies and outgoing requests. roomId is also stamped onto
     * every 1003 and 1010 payload.
     */
    private String roomId;
    private int product;
    private String roomName;
    private int roomNum;


    // 建立服务端WebSocket连接
    private URI uri;
    private final WebSocketClient webSocket;

    private RemoteManager() {
        try {
            // The endpoint can be overridden through the sva.socket system property; a parse
            // failure is only printed.
            uri = new URI(System.getProperty("sva.socket", "ws://203.0.113.1:9092"));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        // Draft_6455 selects the standard RFC 6455 protocol. Callbacks arrive on the library's
        // connection thread, which is why list changes below are posted to mainHandler.
        webSocket = new WebSocketClient(uri,new Draft_6455()) {
            @Override
            public void onOpen(ServerHandshake handshakedata) {
                // The global flag is set before the event is posted, so listeners already see
                // remote mode as on.
                SystemStaticValue.isRemoteMode=true;
                SocketEventBus.sendSocketEvent(SocketEvent.SocketEvent_Connected);
            }

            @Override
            public void onMessage(String message) {
                Log.v("test","收到远程消息:"+message);
                try {
                    JSONObject jsonObject=new JSONObject(message);
                    // Every server frame must carry an integer code. A missing code, or a missing
                    // field in a handled case, throws and is rethrown as a RuntimeException. Codes
                    // not listed are ignored.
                    int code=jsonObject.getInt("code");
                    switch (code){
                        case 1001:
                            //创建房间成功
                            roomId=jsonObject.getString("roomId");
                            // The creator counts as the only member until a 1007 update arrives.
                            roomNum=1;
                            SocketEventBus.sendSocketEvent(SocketEvent.SocketEvent_CreateSuccess);
                            break;
                        case 1002:
                            //加入房间成功
                            roomId=jsonObject.getString("roomId");
                            product=jsonObject.getInt("product");
                            roomName=jsonObject.getString("roomName");
                            roomNum=jsonObject.getInt("num");
                            SocketEventBus.sendSocketEvent(SocketEvent.SocketEvent_JoinSuccess);
                            break;
                        case 1003:
                            //数据交换
                            SocketEventBus.sendSocketEvent(SocketEvent.SocketEvent_ReceiveData,jsonObject);
                            break;
                        case 1005:
                            //失败
                            int resCode=jsonObject.getInt("resCode");
                            SocketEventBus.sendSocketEvent(SocketEvent.SocketEvent_ReceiveError,resCode);
                            break;
                        case 1007:
                            //房间人数变化消息通知
                            int from=jsonObject.getInt("from");
                            roomNum=jsonObject.getInt("num");
                            // The array is read here but copied into productList on the main
                            // looper, so the refresh event fires only after the list has been
                            // rebuilt.
                            if(jsonObject.has("productList")){
                                JSONArray jsonArray=jsonObject.getJSONArray("productList");
                                mainHandler.post(()-> {
                                    productList.clear();
                                    for(int i=0;i<jsonArray.length();i++){
                                        try {
                                            productList.add(jsonArray.getString(i));
                                        } catch (JSONException e) {}
                                    }
                                    SocketEventBus.sendSocketEvent(SocketEvent.SocketEvent_ConnectListRefresh);

                                });

                            }
                            // from echoes the request code behind the change: 1004 is the code
                            // levelRoom sends and 1002 is the code joinRoom sends.
                            if(from==1004){
                                //释放房间
                                SocketEventBus.sendSocketEvent(SocketEvent.SocketEvent_RoomNumLevel);
                            }else if(from==1002){
                                //加入房间
                                SocketEventBus.sendSocketEvent(SocketEvent.SocketEvent_RoomNumJoin);
                                // The notification is shown only when the message-mode flag is
                                // set, on whichever activity is currently on top.
                                if(SystemStaticValue.isOpen_Message_Mode){
                                    NotificationHelper.showNotification(ActivityUtils.getTopActivity(),
                                            StringUtils.getString(R.string.app_name),StringUtils.getString(R.string.ndbljjrfj));
                                }
                            }
                            break;
                        case 1009:
                            //恢复房间
                            roomId=jsonObject.getString("roomId");
                            product=jsonObject.getInt("product");
                            roomName=jsonObject.getString("roomName");
                            roomNum=jsonObject.getInt("num");
                            SocketEventBus.sendSocketEvent(SocketEvent.SocketEvent_RecoverSuccess);
                            break;
                        case 1010:
                            //JSON数据交换
                            SocketEventBus.sendSocketEvent(SocketEvent.SocketEvent_ReceiveJSONData,jsonObject);
                            break;
                        case 1013:
                            //更新连接名称列表
                            if(jsonObject.has("productList")){
                                JSONArray jsonArray=jsonObject.getJSONArray("productList");
                                mainHandler.post(()-> {
                                    productList.clear();
                                    for(int i=0;i<jsonArray.length();i++){
                                        try {
                                            productList.add(jsonArray.getString(i));
                                        } catch (JSONException e) {}
                                    }
                                    SocketEventBus.sendSocketEvent(SocketEvent.SocketEvent_ConnectListRefresh);

                                });

                            }
                            break;
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                // Both close and error clear remote mode, so the flag follows the socket leaving
                // the open state.
                SystemStaticValue.isRemoteMode=false;
                SocketEventBus.sendSocketEvent(SocketEvent.SocketEvent_DisConnect);
            }

            @Override
            public void onError(Exception ex) {
                SystemStaticValue.isRemoteMode=false;
                SocketEventBus.sendSocketEvent(SocketEvent.SocketEvent_ConnectError);
            }
        };
    }


    /**
     * Lazily builds the single instance; synchronized so that concurrent first calls cannot create
     * two clients.
     */
    public synchronized static RemoteManager getInstance() {
        if (instance == null) {
            instance = new RemoteManager();
        }
        return instance;
    }

    public boolean isOpenConnect(){
        return webSocket!=null&&webSocket.isOpen();
    }
    public ArrayList<String> getProductList() {
        return productList;
    }

    public void closeConnect() {
        SystemStaticValue.isRemoteMode=false;
        // A close is requested only on an open socket; clients that never connected or are already
        // closing are left alone.
        if(webSocket!=null&&webSocket.isOpen()){
            webSocket.close();
        }
    }

    public void  openConnect() {
        // connect is used for a client that never connected, and reconnect for one that is closing
        // or closed. When the socket is already open, the connected event is posted again so that
        // callers waiting for it can proceed.
        if(webSocket!=null&&!webSocket.isOpen()){
            if(webSocket.getReadyState().equals(ReadyState.NOT_YET_CONNECTED)){
                try{
                    webSocket.connect();
                }catch (IllegalStateException e){
                    e.printStackTrace();
                }
            }else if(webSocket.getReadyState().equals(ReadyState.CLOSING)||
                    webSocket.getReadyState().equals(ReadyState.CLOSED)){
                webSocket.reconnect();
            }
        }else{
            SocketEventBus.sendSocketEvent(SocketEvent.SocketEvent_Connected);
        }
    }

    public void joinRoom(String roomId) {
        if(webSocket!=null&&webSocket.isOpen()){
            if(roomId!=null&&!roomId.isEmpty()){
                // The requested id is cached and the count reset before any reply; a 1002 reply
                // then overwrites both with server values. An empty id sends nothing and posts no
                // event.
                this.roomId=roomId;
                roomNum=0;
                Map map=new HashMap();
                map.put("code",1002);
                map.put("roomId",roomId);
                webSocket.send(GsonUtils.toJson(map));
            }
        }else{
            SocketEventBus.sendSocketEvent(SocketEvent.SocketEvent_ConnectError);
        }
    }
    //离开当前房间
    public void levelRoom() {
        if(webSocket!=null&&webSocket.isOpen()){
            // Sends 1004 for the cached roomId. The local room fields are not cleared here, and
            // nothing is reported when the socket is closed.
            if(roomId!=null&&!roomId.isEmpty()){
                Map map=new HashMap();
                map.put("code",1004);
                map.put("roomId",roomId);
                webSocket.send(GsonUtils.toJson(map));
            }
        }
    }

    public void createRoom(int product,String roomName) {
        if(webSocket!=null&&webSocket.isOpen()){
            // A null or empty roomName sends nothing. The room id is left for the 1001 reply to
            // fill in.
            if(roomName!=null&&!roomName.isEmpty()){
                this.product=product;
                this.roomName=roomName;
                this.roomNum=0;
                Map map=new HashMap();
                map.put("code",1001);
                map.put("roomName",roomName);
                map.put("product",product);
                webSocket.send(GsonUtils.toJson(map));
            }
        }else{
            SocketEventBus.sendSocketEvent(SocketEvent.SocketEvent_ConnectError);
        }
    }

    public void recoverRoom(String roomId,String roomName,int product){
        if(webSocket!=null&&webSocket.isOpen()){
            // Both id and name must be non-empty. A 1009 reply confirms them and refreshes the
            // cached fields with the server's values.
            if(roomName!=null&&!roomName.isEmpty()&&roomId!=null&&!roomId.isEmpty()){
                this.roomId=roomId;
                this.product=product;
                this.roomName=roomName;
                this.roomNum=0;
                Map map=new HashMap();
                map.put("code",1009);
                map.put("roomId",roomId);
                map.put("roomName",roomName);
                map.put("product",product);
                webSocket.send(GsonUtils.toJson(map));
            }
        }else{
            SocketEventBus.sendSocketEvent(SocketEvent.SocketEvent_ConnectError);
        }
    }
    public void sendJsonDataToRoom(String content) {
        if(webSocket!=null&&webSocket.isOpen()){
            // Empty content is dropped without any event.
            if(TextUtils.isEmpty(content)) return ;
            Log.v("test","远程JSON发送数据:"+content);
            Map map=new HashMap();
            map.put("code",1010);
            map.put("roomId",roomId);
            map.put("content",content);
            webSocket.send(GsonUtils.toJson(map));
        }
    }

    public void sendDisconnectNameToRoom() {
        if(webSocket!=null&&webSocket.isOpen()){
            Map map=new HashMap();
            map.put("code",1012);
            webSocket.send(GsonUtils.toJson(map));
        }
    }
    public void queryRoomNameList(){
        if(webSocket!=null&&webSocket.isOpen()){
            Map map=new HashMap();
            map.put("code",1013);
            webSocket.send(GsonUtils.toJson(map));
        }
    }
    public void sendConnectNameToRoom(String stbName) {
        if(webSocket!=null&&webSocket.isOpen()){
            // Announces this device's name with 1011. sendDisconnectNameToRoom sends 1012 without
            // a name, and queryRoomNameList asks for the 1013 list.
            if(TextUtils.isEmpty(stbName)) return ;
            Map map=new HashMap();
            map.put("code",1011);
            map.put("productName",stbName);
            webSocket.send(GsonUtils.toJson(map));
        }
    }

    public void sendAllBytesList(ArrayList<byte[]> allBytes) {
        if(webSocket!=null&&webSocket.isOpen()){
            // Appending to a running queue instead of posting again keeps a single drain loop, so
            // packets keep their order and the 240 ms spacing. Bytes passed while the socket is
            // closed are dropped.
            if(sendDataArrayList!=null){
                sendDataArrayList.addAll(allBytes);
                return;
            }
            sendDataArrayList =new ArrayList<>();
            sendDataArrayList.addAll(allBytes);
            sendDataArrayHandler.post(sendDataArrayRunnable);
        }
    }

    public void sendDataToRoom(String content,boolean isControl) {
        if(webSocket!=null&&webSocket.isOpen()){
            // Every payload goes out as 1003 with the isControl flag; packets drained from the
            // byte queue always pass true.
            if(TextUtils.isEmpty(content)) return ;
            Log.v("test","远程发送数据:"+content);
            Map map=new HashMap();
            map.put("code",1003);
            map.put("roomId",roomId);
            map.put("isControl",isControl);
            map.put("content",content);
            webSocket.send(GsonUtils.toJson(map));
        }
    }

    public String getRoomId() {
        return roomId;
    }

    public int getProduct() {
        return product;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getRoomNum() {
        return roomNum;
    }
}
