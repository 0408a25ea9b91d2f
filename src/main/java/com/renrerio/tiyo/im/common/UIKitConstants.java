package com.renrerio.tiyo.im.common;

/**
 * Folders of the chat kit, each ending with "/": received pictures, videos and files are downloaded
 * into them under their IM uuid (files under their name), and voice messages are recorded into
 * RECORD_DIR. TUIKit.init roots them in the app's files folder.
 */
public class UIKitConstants {
    public static String IMAGE_DOWNLOAD_DIR;
    public static String VIDEO_DOWNLOAD_DIR;
    public static String FILE_DOWNLOAD_DIR;
    public static String RECORD_DOWNLOAD_DIR;
    public static String RECORD_DIR;
    public static String CAMERA_DIR;

    public static void setRoot(String root) {
        IMAGE_DOWNLOAD_DIR = root + "/image/download/";
        VIDEO_DOWNLOAD_DIR = root + "/video/download/";
        FILE_DOWNLOAD_DIR = root + "/file/download/";
        RECORD_DOWNLOAD_DIR = root + "/record/download/";
        RECORD_DIR = root + "/record/";
        CAMERA_DIR = root + "/camera/";
    }
}
