/*
 * Returned by UserRepository.uploadImage, which sends one image file as the multipart part "file".
 */
package com.lanlatro.httplib.model;

/** URL of one uploaded image. */
public class UserAvatarBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String url;

        public String getUrl() { return url; }
    }
}
