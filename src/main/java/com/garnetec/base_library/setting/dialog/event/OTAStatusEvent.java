/*
 * Outcomes of an OTA firmware download, carried inside OTAStatusBean.
 */
package com.garnetec.base_library.setting.dialog.event;

public enum OTAStatusEvent {
        /** OTA固件下载成功  */
        OTA_Status_DownLoader_Success,
        /** OTA固件下载失败  */
        OTA_Status_DownLoader_Failure,
}
