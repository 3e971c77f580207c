// Stand-in for the maker's feedbacklib (not served here): a payment's result as EventBus carries it; 111 means paid.
package com.jtjsb.feedbacklib.bean;

public class MessageZF {
    private final int result;

    public MessageZF(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
