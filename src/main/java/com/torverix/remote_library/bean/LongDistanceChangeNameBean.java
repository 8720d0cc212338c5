// Replacement for a missing file: the room/info request body, rebuilt from its callers.
package com.torverix.remote_library.bean;

/**
 * 修改房间信息, {"name","id","enterOrNot"}
 */
public class LongDistanceChangeNameBean {

    /**
     * A setter-only request body: the caller writes the fields and the object is only ever
     * serialized. A field never set stays null for name and id, or false for enterOrNot.
     */
    private String name;
    private String id;
    private boolean enterOrNot;

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setEnterOrNot(boolean enterOrNot) {
        this.enterOrNot = enterOrNot;
    }
}
