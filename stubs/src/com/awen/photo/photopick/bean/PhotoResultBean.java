// Stand-in for awen photopick's PhotoResultBean (not served by any registry here): the absolute paths
// of the photos the user picked, in the picker's order.
package com.awen.photo.photopick.bean;

import java.util.ArrayList;

public class PhotoResultBean {

    private final ArrayList<String> mPhotoLists;

    public PhotoResultBean(ArrayList<String> photoLists) {
        mPhotoLists = photoLists;
    }

    public ArrayList<String> getPhotoLists() {
        return mPhotoLists;
    }
}
