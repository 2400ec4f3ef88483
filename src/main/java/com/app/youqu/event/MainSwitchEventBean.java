package com.app.youqu.event;

/**
 * Asks MainActivity to switch tabs: 2 collection, 3 order.
 */
public class MainSwitchEventBean {

    private int position;

    public MainSwitchEventBean(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
