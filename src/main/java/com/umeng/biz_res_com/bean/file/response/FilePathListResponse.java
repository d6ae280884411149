/*
 * List response whose elements are typed as FilePathResponse entries.
 */
package com.umeng.biz_res_com.bean.file.response;

import me.goldze.mvvmhabit.http.BaseListResponse;

public class FilePathListResponse extends BaseListResponse<FilePathResponse> {
}
