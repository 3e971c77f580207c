// Stand-in for the maker's feedbacklib (not served here): the feedback service, kept on the device in memory: the
// feedback items that the feedback form adds, and the replies sent to them.
package com.jtjsb.feedbacklib;

import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean;

import java.util.HashMap;
import java.util.Map;

public class FeedbackStore {
    private static final Map<Integer, ServiceItemBean> items = new HashMap<>();

    public static void add(ServiceItemBean item) {
        items.put(item.getId(), item);
    }

    /** The item with this id, or null. */
    public static ServiceItemBean get(int id) {
        return items.get(id);
    }

    public static void addReply(int id, String reply) {
        items.get(id).getReplies().add(reply);
    }
}
