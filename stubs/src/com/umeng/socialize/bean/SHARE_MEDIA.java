// Stand-in for Umeng share's SHARE_MEDIA (not served by any registry here): the platforms the app
// names. The stand-in ShareAction hands every platform's share to Android's own share sheet.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
