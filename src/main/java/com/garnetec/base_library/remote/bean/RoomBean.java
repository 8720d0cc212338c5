package com.garnetec.base_library.remote.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity(nameInDb = "room_table")
public class RoomBean {

    @Property(nameInDb = "id")
    @Id(autoincrement = true)
    private Long ID;

    @Property(nameInDb = "roomName")
    private String roomName;

    @Property(nameInDb = "roomCode")
    private String roomCode;

    /// SvakomProductType
    @Property(nameInDb = "product")
    private int product;


    public RoomBean(String roomCode, String roomName, int product) {
        this.roomCode = roomCode;
        this.roomName = roomName;
        this.product = product;
    }

    @Generated(hash = 1574088128)
    public RoomBean(Long ID, String roomName, String roomCode, int product) {
        this.ID = ID;
        this.roomName = roomName;
        this.roomCode = roomCode;
        this.product = product;
    }

    @Generated(hash = 1746915312)
    public RoomBean() {
    }


    public Long getID() {
        return ID;
    }

    public void setID(Long iD) {
        this.ID = iD;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public int getProduct() {
        return product;
    }

    public void setProduct(int product) {
        this.product = product;
    }

}
