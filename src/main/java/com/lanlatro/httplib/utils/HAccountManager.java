/*
 * Every getter and setter goes straight to SharedPreferences through a new SpEditor, so nothing is
 * cached and a read always sees the last write. Keys are fixed "user_" strings. Missing strings
 * read as "", the id reads -1, and status and the company flag read 0.
 */
package com.lanlatro.httplib.utils;

import com.lanlatro.httplib.LibApplication;

/**
 * The logged-in user, kept in SpEditor so it survives restarts. Login code fills it through the
 * setters; the id reads -1 while nobody is logged in.
 */
public class HAccountManager {
    /**
     * Eagerly created and holds no fields, so the single instance only serves as a common entry
     * point.
     */
    private static final HAccountManager INSTANCE = new HAccountManager();

    public static HAccountManager sharedInstance() {
        return INSTANCE;
    }

    private static SpEditor sp() {
        return SpEditor.getInstance(LibApplication.getInstance());
    }

    public int getId() {
        return sp().loadIntInfo("user_id", -1);
    }

    public void setId(int id) {
        sp().saveIntInfo("user_id", id);
    }

    public String getNickname() {
        return sp().loadStringInfo("user_nickname");
    }

    public void setNickname(String nickname) {
        sp().saveStringInfo("user_nickname", nickname);
    }

    public String getPhone() {
        return sp().loadStringInfo("user_phone");
    }

    public void setPhone(String phone) {
        sp().saveStringInfo("user_phone", phone);
    }

    public String getAvatar() {
        return sp().loadStringInfo("user_avatar");
    }

    public void setAvatar(String avatar) {
        sp().saveStringInfo("user_avatar", avatar);
    }

    public int getStatus() {
        return sp().loadIntInfo("user_status", 0);
    }

    public void setStatus(int status) {
        sp().saveIntInfo("user_status", status);
    }

    /** Forgets the user (logged out). */
    public void clear() {
        // clear writes defaults back instead of removing keys, so afterwards the id reads -1 and
        // every string reads "", just as on a fresh install.
        setId(-1);
        setNickname("");
        setPhone("");
        setAvatar("");
        setStatus(0);
        setIs_company(0);
    }

    public int getIs_company() {
        return sp().loadIntInfo("user_is_company", 0);
    }

    public void setIs_company(int isCompany) {
        sp().saveIntInfo("user_is_company", isCompany);
    }
}
