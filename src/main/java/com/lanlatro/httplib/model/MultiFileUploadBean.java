package com.lanlatro.httplib.model;

import java.util.List;

/** URLs of uploaded files, in upload order. */
public class MultiFileUploadBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<String> url;

        public List<String> getUrl() { return url; }
    }
}
