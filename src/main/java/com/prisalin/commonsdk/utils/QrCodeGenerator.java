/*
 * Encodes text as a QR code with ZXing and renders it pixel by pixel into a black-and-white Bitmap
 * of the requested size.
 */
package com.prisalin.commonsdk.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码图片
 */
public class QrCodeGenerator {

    /**
     * @param content     二维码内容
     * @param width       宽(px)
     * @param height      高(px)
     * @param deleteWhite 是否去掉四周白边
     * @return 失败时返回null
     */
    public static Bitmap generateBitmap(String content, int width, int height, boolean deleteWhite) {
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // ZXing counts the margin in modules, so deleteWhite gives no quiet zone, and false gives
        // a border one module wide.
        hints.put(EncodeHintType.MARGIN, deleteWhite ? 0 : 1);
        try {
            BitMatrix encode = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    // get takes x then y, so j is the column and i is the row; the array is filled
                    // row by row to match a stride of width.
                    pixels[i * width + j] = encode.get(j, i) ? Color.BLACK : Color.WHITE;
                }
            }
            // RGB_565 stores no alpha, which is enough for pure black and white.
            return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            // Only encoding failures are caught, and they yield null; other exceptions propagate.
            e.printStackTrace();
        }
        return null;
    }
}
