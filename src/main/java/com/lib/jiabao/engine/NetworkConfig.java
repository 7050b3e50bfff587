package com.lib.jiabao.engine;

/**
 * Server addresses. Every URL is built on SERVER, which comes from the Java system property
 * "jiabao.server" and otherwise points at the local server stand-in.
 */
public final class NetworkConfig {
    public static final String SERVER = System.getProperty("jiabao.server", "http://127.0.0.1:8080");

    public static final String RESET_PASSWORD = SERVER + "/customer/user/reset-password";
    public static final String MULTI_FILE_UPLOAD = SERVER + "/common/upload/multi-file";
    public static final String CUSTOMER_user_apply_commpany_user = SERVER + "/customer/user/apply-company-user";
    public static final String CUSTOMER_HOMEPAGE_KNOWLEDGE_LIST = SERVER + "/customer/homepage/knowledge-list";
    /** Newest app version: {"code":0,"data":{"version_code":..,"version_name":"..","url":".."}}. */
    public static final String APP_VERSION = SERVER + "/common/app/version";

    private NetworkConfig() {
    }
}
