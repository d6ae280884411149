package com.prisalin.commonsdk.h5;

/**
 * 打开extra "URL" 指定网址的H5页，和 CommonH5ContainerActivity 是同一个页面
 */
public class WebViewActivity extends CommonH5ContainerActivity {
}
