/*
 * Carries the popup response from getActivityInfo: BaseBean status plus one data object with
 * read-only title, cover and url.
 */
package com.lanlatro.httplib.model;

/** Current activity popup: image path, link and title. */
public class SplashBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String title;
        private String cover;
        private String url;

        public String getTitle() { return title; }

        public String getCover() { return cover; }

        public String getUrl() { return url; }
    }
}
