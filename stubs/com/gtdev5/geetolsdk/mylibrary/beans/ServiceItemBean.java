// Stand-in for the maker's geetolsdk SDK (not served here): a feedback item and the replies sent for it.
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.ArrayList;
import java.util.List;

public class ServiceItemBean {
    private int id;
    private String title;
    private String describe;
    private String type;
    private String addtime;
    /** 0 or 1 awaiting reply, 2 replied, 99 solved. */
    private int status;
    private final List<String> replies = new ArrayList<>();

    public ServiceItemBean(int id, String title, String describe, String type, String addtime, int status) {
        this.id = id;
        this.title = title;
        this.describe = describe;
        this.type = type;
        this.addtime = addtime;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public String getType() {
        return type;
    }

    public String getAddtime() {
        return addtime;
    }

    public int getStatus() {
        return status;
    }

    public List<String> getReplies() {
        return replies;
    }
}
