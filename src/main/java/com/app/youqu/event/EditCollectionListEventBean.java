package com.app.youqu.event;

/**
 * Edit mode of a collection list; type 2 is the garden collection.
 */
public class EditCollectionListEventBean {

    private int type;
    private boolean edit;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }
}
