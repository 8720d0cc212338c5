/*
 * Plain holder for a connected product code, a sub-connection flag and a sub-product code. It has
 * no logic beyond its getters and setters.
 */
package com.garnetec.base_library.auto.v2;

public class RemoteStateBean {
    private int connectProduct;
    private boolean subConnectState;
    private int subProduct;

    /**
     * The stored value is an int and is returned widened to long.
     */
    public long getConnectProduct() {
        return connectProduct;
    }

    public void setConnectProduct(int connectProduct) {
        this.connectProduct = connectProduct;
    }

    public boolean isSubConnectState() {
        return subConnectState;
    }

    public void setSubConnectState(boolean subConnectState) {
        this.subConnectState = subConnectState;
    }

    public int getSubProduct() {
        return subProduct;
    }

    public void setSubProduct(int subProduct) {
        this.subProduct = subProduct;
    }
}
