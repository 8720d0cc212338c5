/*
 * Immutable event that RemoteManager posts through EventBus to carry WebSocket callbacks to the
 * main thread; code holds one of the four constants below.
 */
package com.torverix.sva.activity.remote.tools;

public class SocketMsg {

    public static final int SocketConnect = 201;
    public static final int SocketDisConnect = 202;
    public static final int SocketReceiveData = 203;
    public static final int SocketConnectError = 204;

    /**
     * Set only for SocketReceiveData, where it holds the raw received text.
     */
    private String msg;
    private int code;
    private int errorCode;

    private SocketMsg() {
    }

    public SocketMsg( int code) {
        this.code = code;
    }

    public SocketMsg( int code, String msg) {
        this.msg = msg;
        this.code = code;
    }

    public SocketMsg( int code, int errorCode, String msg) {
        this.msg = msg;
        this.code = code;
        this.errorCode = errorCode;
    }

    public int getCode() {
        return code;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }




}
