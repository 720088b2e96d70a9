/*
 * Request codes that tell a camera capture result apart from a gallery pick result.
 */
package com.obtetix.mindcherish.util.photo;

public class PhotoConstants {
    //定义相机请求码
    public static int REQUEST_IMAGE_CAPTURE = 1;
    //打开相册请求码
    public static int REQUEST_PICK_PHOTO = 2;
}
