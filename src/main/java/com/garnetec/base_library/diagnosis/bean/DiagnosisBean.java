/*
 * Request body for an issue report, filled only through setters. The top level holds the product,
 * contact email, issue text and type, app version, an optional sales channel and an order number,
 * plus one DeviceBean for the phone and a list of ToyBean entries. With no getters, the field
 * names are what a reflection-based JSON serializer writes as keys, so renaming a field changes
 * the request.
 */
package com.garnetec.base_library.diagnosis.bean;

import java.util.List;

/**
 * 问题反馈 (body of POST /client/api/v2/issue)
 */
public class DiagnosisBean {

    private String product;
    private String email;
    private String issue;
    /**
     * A primitive int, so it is always present and reads as 0 when setIssueType is never called.
     */
    private int issueType;
    private String version;
    /**
     * Only set for BeYourLover and LiWuMao; left out of the JSON otherwise.
     */
    private Integer salesChannel;
    private String orderNumber;
    private DeviceBean device;
    /**
     * Stays null, not empty, until setToys is called; the list is stored as given.
     */
    private List<ToyBean> toys;

    public void setProduct(String product) {
        this.product = product;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setIssueType(int issueType) {
        this.issueType = issueType;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Boxes the int into the Integer field. Once called, salesChannel is non-null and goes into
     * the JSON, and nothing here clears it back to null.
     */
    public void setSalesChannel(int salesChannel) {
        this.salesChannel = salesChannel;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setDevice(DeviceBean device) {
        this.device = device;
    }

    public void setToys(List<ToyBean> toys) {
        this.toys = toys;
    }

    /**
     * 手机信息
     */
    public static class DeviceBean {
        private String brand;
        private String model;
        private int osType;
        private String osVersion;
        /**
         * bluetoothStatus, bluetoothAuth and locationAuth are plain int codes chosen by the
         * caller; each is 0 when its setter is not called.
         */
        private int bluetoothStatus;
        private int bluetoothAuth;
        private int locationAuth;
        private String deviceMac;

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setOsType(int osType) {
            this.osType = osType;
        }

        public void setOsVersion(String osVersion) {
            this.osVersion = osVersion;
        }

        public void setBluetoothStatus(int bluetoothStatus) {
            this.bluetoothStatus = bluetoothStatus;
        }

        public void setBluetoothAuth(int bluetoothAuth) {
            this.bluetoothAuth = bluetoothAuth;
        }

        public void setLocationAuth(int locationAuth) {
            this.locationAuth = locationAuth;
        }

        public void setDeviceMac(String deviceMac) {
            this.deviceMac = deviceMac;
        }
    }

    /**
     * 玩具信息
     */
    public static class ToyBean {
        private String model;
        /**
         * linkStatus and electricQuantity are primitives, so a toy whose setters were skipped
         * still carries 0 for both.
         */
        private int linkStatus;
        private int electricQuantity;
        private String firmwareVersion;
        private String serialNumber;

        public void setModel(String model) {
            this.model = model;
        }

        public void setLinkStatus(int linkStatus) {
            this.linkStatus = linkStatus;
        }

        public void setElectricQuantity(int electricQuantity) {
            this.electricQuantity = electricQuantity;
        }

        public void setFirmwareVersion(String firmwareVersion) {
            this.firmwareVersion = firmwareVersion;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }
    }
}
