/*
 * Collects up to twelve optional byte arrays, one per named field, where null means that slot is
 * unset. Callers fill slots through the setters, ask isShowOK whether anything is set, and take
 * getSaveByteList for the set arrays in a fixed order. Both methods test the same twelve fields,
 * so isShowOK is true exactly when getSaveByteList returns a non-empty list.
 */
package com.garnetec.base_library.custom.bean;

import java.util.ArrayList;

public class CustomV2OkBean {
    /**
     * Each array field starts null and stays null until its setter runs; a setter given null
     * clears the slot again, and arrays are kept by reference, not copied.
     */
    private byte[] vibrate_bytes;
    private byte[] stretch_bytes;
    private byte[] flap_bytes;
    private byte[] suck_bytes;
    private byte[] gunlock_bytes;
    private byte[] sway_bytes;
    private byte[] rotate_bytes;
    private byte[] vibrate_byte_middle;
    private byte[] vibrate_bytes_big;
    private byte[] vibrate_bytes_low;
    private byte[] licking_bytes;
    private byte[] occlusion_bytes;

    /**
     * True as soon as any one slot is non-null; an empty array still counts as set, since only
     * null is tested. With every slot null it returns false.
     */
    public boolean isShowOK() {
        return vibrate_bytes != null ||
                stretch_bytes != null ||
                flap_bytes != null ||
                suck_bytes != null ||
                gunlock_bytes != null ||
                sway_bytes != null ||
                rotate_bytes != null ||
                vibrate_bytes_big != null ||
                vibrate_bytes_low != null ||
                vibrate_byte_middle != null
                || licking_bytes != null
                || occlusion_bytes != null;
    }

    /**
     * Returns a fresh list on each call holding only the non-null arrays, in the order of the
     * checks below rather than field declaration order. For example, with only flap_bytes and
     * licking_bytes set the result is [flap_bytes, licking_bytes], size 2. With nothing set it is
     * an empty list, never null.
     */
    public ArrayList<byte[]> getSaveByteList() {
        ArrayList<byte[]> bytes_list = new ArrayList<>();
        if (vibrate_bytes != null) {
            bytes_list.add(vibrate_bytes);
        }
        if (stretch_bytes != null) {
            bytes_list.add(stretch_bytes);
        }
        if (flap_bytes != null) {
            bytes_list.add(flap_bytes);
        }
        if (suck_bytes != null) {
            bytes_list.add(suck_bytes);
        }
        if (gunlock_bytes != null) {
            bytes_list.add(gunlock_bytes);
        }
        if (sway_bytes != null) {
            bytes_list.add(sway_bytes);
        }
        if (rotate_bytes != null) {
            bytes_list.add(rotate_bytes);
        }
        // The big and low arrays are added before vibrate_byte_middle, even though middle is
        // declared before them.
        if (vibrate_bytes_big != null) {
            bytes_list.add(vibrate_bytes_big);
        }
        if (vibrate_bytes_low != null) {
            bytes_list.add(vibrate_bytes_low);
        }
        if (vibrate_byte_middle != null) {
            bytes_list.add(vibrate_byte_middle);
        }
        if (licking_bytes != null) {
            bytes_list.add(licking_bytes);
        }
        if (occlusion_bytes != null) {
            bytes_list.add(occlusion_bytes);
        }
        return bytes_list;
    }

    /**
     * The licking and occlusion setters follow the same rule as the others: the array is stored as
     * given, and passing null drops it from both isShowOK and getSaveByteList.
     */
    public void setLicking_bytes(byte[] licking_bytes) {
        this.licking_bytes = licking_bytes;
    }

    public byte[] getLicking_bytes() {
        return licking_bytes;
    }

    public void setOcclusion_bytes(byte[] occlusion_bytes) {
        this.occlusion_bytes = occlusion_bytes;
    }

    public byte[] getOcclusion_bytes() {
        return occlusion_bytes;
    }

    public void setVibrate_bytes_big(byte[] vibrate_bytes_big) {
        this.vibrate_bytes_big = vibrate_bytes_big;
    }

    public byte[] getVibrate_bytes_big() {
        return vibrate_bytes_big;
    }

    public void setVibrate_bytes_low(byte[] vibrate_bytes_low) {
        this.vibrate_bytes_low = vibrate_bytes_low;
    }

    public byte[] getVibrate_bytes_low() {
        return vibrate_bytes_low;
    }

    public void setRotate_bytes(byte[] rotate_bytes) {
        this.rotate_bytes = rotate_bytes;
    }

    public byte[] getRotate_bytes() {
        return rotate_bytes;
    }

    public void setSway_bytes(byte[] sway_bytes) {
        this.sway_bytes = sway_bytes;
    }

    public byte[] getSway_bytes() {
        return sway_bytes;
    }

    public byte[] getVibrate_bytes() {
        return vibrate_bytes;
    }

    public void setVibrate_bytes(byte[] vibrate_bytes) {
        this.vibrate_bytes = vibrate_bytes;
    }

    public byte[] getStretch_bytes() {
        return stretch_bytes;
    }

    public void setStretch_bytes(byte[] stretch_bytes) {
        this.stretch_bytes = stretch_bytes;
    }

    public byte[] getFlap_bytes() {
        return flap_bytes;
    }

    public void setFlap_bytes(byte[] flap_bytes) {
        this.flap_bytes = flap_bytes;
    }

    public byte[] getSuck_bytes() {
        return suck_bytes;
    }

    public void setSuck_bytes(byte[] suck_bytes) {
        this.suck_bytes = suck_bytes;
    }

    public byte[] getGunlock_bytes() {
        return gunlock_bytes;
    }

    public void setGunlock_bytes(byte[] gunlock_bytes) {
        this.gunlock_bytes = gunlock_bytes;
    }

    public void setVibrate_byte_middle(byte[] vibrate_byte_middle) {
        this.vibrate_byte_middle = vibrate_byte_middle;
    }

    public byte[] getVibrate_byte_middle() {
        return vibrate_byte_middle;
    }
}
