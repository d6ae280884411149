/*
 * Writes one string to the app-private file "data" and reads it back, printing I/O errors instead
 * of throwing them.
 */
package com.prisalin.dp.newydedcrption.Utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class NewFileUtil {
    /**
     * MODE_PRIVATE replaces any earlier content, so each call keeps only the latest text. Text is
     * encoded with the platform default charset, the same one load uses.
     */
    public void save(Context context, String inputText) { //保存文件（内部存储）
        FileOutputStream out = null;
        BufferedWriter writer = null;
        try {
            out = context.openFileOutput("data", Context.MODE_PRIVATE);
            writer = new BufferedWriter(new OutputStreamWriter(out));
            writer.write(inputText);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (writer != null) {
                    // Closing the writer flushes the buffer and closes the underlying stream; if
                    // this is skipped, buffered text may never reach the file.
                    writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Returns an empty string when the file does not exist or reading fails partway, keeping the
     * lines read before the failure.
     */
    public String load(Context context) { //读取文件（内部存储）
        FileInputStream in = null;
        BufferedReader reader = null;
        StringBuilder content = new StringBuilder();
        try {
            in = context.openFileInput("data"); //打开app内的名“data”的文件
            reader = new BufferedReader(new InputStreamReader(in));  //输入流
            String line = "";
            // readLine drops line terminators, so text saved as "a\nb" comes back as "ab".
            while ((line = reader.readLine()) != null) { //按行读取文件直到文件末尾，每行放入line中
                content.append(line);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return content.toString();
    }
}
