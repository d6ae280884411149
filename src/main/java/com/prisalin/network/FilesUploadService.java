/*
 * Declares Retrofit multipart upload endpoints as three overloads of uploadFiles that differ in
 * how the parts are named.
 */
package com.prisalin.network;

import com.umeng.biz_res_com.bean.file.response.FilePathListResponse;

import io.reactivex.Observable;

import java.util.List;

import me.goldze.mvvmhabit.data.file.FileUploadResult;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface FilesUploadService {
    @POST("/bestbuy/file/upload")
    @Multipart
    Observable<FileUploadResult> uploadFiles(@Part("file") String file);

    @POST("upload/")
    @Multipart
    Observable<ResponseBody> uploadFiles(@Part("filename") String filename,
                                         @Part("pic\"; filename=\"image1.png") RequestBody ingredient1,
                                         @Part("pic\"; filename=\"image2.png") RequestBody ingredient2,
                                         @Part("pic\"; filename=\"image3.png") RequestBody ingredient3,
                                         @Part("pic\"; filename=\"image4.png") RequestBody ingredient4);


    @Multipart
    @POST("/bestbuy/file/upload")
    Observable<FilePathListResponse> uploadFiles(@Part() List<MultipartBody.Part> pic);
}
