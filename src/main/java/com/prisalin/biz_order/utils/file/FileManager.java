package com.prisalin.biz_order.utils.file;

/**
 * @package: com.prisalin.biz_order.utils.file
 */
public class FileManager {
}
