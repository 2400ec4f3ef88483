package com.app.youqu.bean;

/**
 * The local search history, built by SearchModel (not from the server).
 */
public class HistorySearchBean {

    private String[] historyList = new String[0];

    public String[] getHistoryList() {
        return historyList;
    }

    public void setHistoryList(String[] historyList) {
        this.historyList = historyList;
    }
}
