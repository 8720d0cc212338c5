package com.torverix.sva.activity.remote.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class RoomBean {
    @Id(autoincrement = true)
    private Long ID;
    private String roomName;
    private String roomCode;
    private int product;

    public RoomBean(String roomCode, String roomName, int product) {
        this.roomCode = roomCode;
        this.roomName = roomName;
        this.product = product;
    }

    @Generated(hash = 284589390)
    public RoomBean(Long ID, String roomName, String roomCode, int product) {
        this.ID = ID;
        this.roomName = roomName;
        this.roomCode = roomCode;
        this.product = product;
    }

    @Generated(hash = 1416610415)
    public RoomBean() {
    }

    public Long getID() {
        return this.ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomCode() {
        return this.roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public int getProduct() {
        return this.product;
    }

    public void setProduct(int product) {
        this.product = product;
    }
}
