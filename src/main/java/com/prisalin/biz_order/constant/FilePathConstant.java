/*
 * Relative directory and file names built with the platform separator.
 */
package com.prisalin.biz_order.constant;

import java.io.File;

public interface FilePathConstant {
    String FILE_SEPARATOR = File.separator;

    /**
     * Directory names end with the separator so they join by plain concatenation.
     */
    String ROOT_DIR = "app" + FILE_SEPARATOR;

    String VIDEO_DIR = "video" + FILE_SEPARATOR;
    String AUDIO_DIR = "audio" + FILE_SEPARATOR;
    String FACE_IMAGE_PATH = "faceImage.png";
}
