/*
 * Wraps a received control byte array so EventBus subscribers can receive it by type.
 */
package com.torverix.sva.activity.remote;

public class RemoteData {

    private final byte[] bytes;

    public RemoteData(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }

}
