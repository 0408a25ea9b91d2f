/*
 * Creates the chat kit's folders, and totals and formats sizes in steps of 1024. A folder's size
 * is the recursive sum of the files below it.
 */
package com.renrerio.tiyo.im.common.utils;

import com.renrerio.tiyo.im.common.UIKitConstants;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtil {
    /** Creates the chat kit's folders (UIKitConstants). */
    public static void initPath() {
        for (String dir : new String[]{UIKitConstants.IMAGE_DOWNLOAD_DIR, UIKitConstants.VIDEO_DOWNLOAD_DIR,
                UIKitConstants.FILE_DOWNLOAD_DIR, UIKitConstants.RECORD_DOWNLOAD_DIR, UIKitConstants.RECORD_DIR,
                UIKitConstants.CAMERA_DIR}) {
            // A folder is null until UIKitConstants.setRoot has run, and is then skipped.
            if (dir != null) {
                new File(dir).mkdirs();
            }
        }
    }

    /** A size for people: 0B, 512B, 1.50KB, 2.00MB, 1.00GB. */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#0.00");
        // Each step is a power of 1024, for example 1536 → 1.50KB and 1048576 → 1.00MB;
        // 1024*1024*1024 is 1073741824, which still fits in an int.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /** The size of a file, or of everything under a folder, as formatFileSize writes it. */
    public static String getAutoFileOrFilesSize(String path) {
        return formatFileSize(sizeOf(new File(path)));
    }

    private static long sizeOf(File f) {
        // listFiles returns null for a plain file and for a missing or unreadable path; the last
        // two count as 0.
        File[] children = f.listFiles();
        if (children == null) {
            return f.isFile() ? f.length() : 0;
        }
        long size = 0;
        for (File c : children) {
            size += sizeOf(c);
        }
        return size;
    }
}
