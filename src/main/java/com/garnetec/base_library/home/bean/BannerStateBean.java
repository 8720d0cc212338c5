/*
 * Parsed reply of the banner request: a code and message at the top and, under data, a list of
 * banners, each with an image path, a link and a name. Any level stays null when the reply leaves
 * it out, so callers must check data and resources before iterating.
 */
package com.garnetec.base_library.home.bean;

import java.util.List;

/**
 * Reply of /client/api/v2/banner-release: {code, message, data: {resources: [{path, link, name}]}}
 */
public class BannerStateBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BannerBean> resources;

        public List<BannerBean> getResources() {
            return resources;
        }
    }

    public static class BannerBean {
        /**
         * 图片地址
         */
        private String path;
        private String link;
        private String name;

        public String getPath() {
            return path;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }
    }
}
