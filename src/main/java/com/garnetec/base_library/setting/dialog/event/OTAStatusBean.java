/*
 * An EventBus payload that pairs an OTAStatusEvent with an optional firmware file path; when the
 * one-argument constructor is used, the path stays null.
 */
package com.garnetec.base_library.setting.dialog.event;

public class OTAStatusBean {
        private OTAStatusEvent event;
        private String otaFilePath;

        private OTAStatusBean(){}

        public OTAStatusBean(OTAStatusEvent event){
                this.event = event;
        }
        public OTAStatusBean(OTAStatusEvent event, String otaFilePath){
                this.event = event;
                this.otaFilePath = otaFilePath;
        }

        public OTAStatusEvent getEvent() {
                return event;
        }

        public String getOtaFilePath() {
                return otaFilePath;
        }
}
