/*
 * Keeps one MediaPlayer in a static field and moves it through load, play, stop and release for
 * audio packed as app resources. initMediaPlayer creates the player if needed, resets it and
 * prepares the resource; startPlay starts it. stopPlay or the completion listener stop and reset
 * it so it can be loaded again. release frees it.
 */
package com.prisalin.commonsdk.utils;

import android.media.MediaPlayer;
import android.net.Uri;

import com.prisalin.ruyigou.BaseApplicationLike;

import java.io.IOException;

public class MediaplayerUtils {

    /**
     * Shared by every method. It is null until initInstance, initMediaPlayer or isPlaying's
     * recovery creates it, and release sets it back to null.
     */
    private static MediaPlayer mediaPlayer;

    /**
     * 初始化播放器
     */
    public static MediaPlayer initInstance() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            return mediaPlayer;
        } else {
            return mediaPlayer;
        }
    }


    /**
     * 以资源id加载要播放的音频
     */
    public static void initMediaPlayer(int str) {
        // The raw resource id is appended to an android.resource URI for this app's package.
        String uri = "android.resource://" + BaseApplicationLike.getContext().getPackageName() + "/" + str;
//        要播放的资源设定
        try {
            if (!CommonUtil.notNull(mediaPlayer)) {
                initInstance();
            }
            if (!StringUtils.isEmpty(uri)) {
                try {
                    // 给MediaPlayer要播放的资源
                    if (!mediaPlayer.isPlaying()) {
                        // Reset returns the player to idle, which setDataSource needs. A player
                        // still playing is not reset, and the IllegalStateException that
                        // setDataSource then throws is caught below.
                        mediaPlayer.reset();
                    }
                    mediaPlayer.setDataSource(BaseApplicationLike.getContext(), Uri.parse(uri));

                    // Blocks until the audio is ready. An IOException from this call or from
                    // setDataSource reaches the outer catch and is only printed.
                    mediaPlayer.prepare();

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 仅播放声音
     */
    public static void startPlay() {
        if (mediaPlayer != null) {
            // Starting needs a prepared player, so initMediaPlayer must run first.
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        }
    }

    /**
     * 停止播放
     */
    public static void stopPlay() {
        if(mediaPlayer != null) {
            if(mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                // Resetting after stop brings the player back to idle, so the next initMediaPlayer
                // can set a new source.
                mediaPlayer.reset();
            }
        }
    }

    //判断是否正在播放
    public static boolean isPlaying() {
        if (mediaPlayer != null) {
            boolean isPlaying = false;
            try {
                // If this throws IllegalStateException, the catch releases the player, puts a new
                // idle one in its place and returns false.
                isPlaying = mediaPlayer.isPlaying();
            } catch (IllegalStateException e) {
                //播放器状态异常，重新创建
                mediaPlayer.release();
                mediaPlayer = null;
                mediaPlayer = new MediaPlayer();
            }
            return isPlaying;
        } else {
            return false;
        }
    }

    public static void setPlayCompletedListener() {
        // Throws NullPointerException when no player exists yet, so call it after initInstance or
        // initMediaPlayer.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp != null) {
                    mp.stop();
                    mp.reset();
                }
            }
        });
    }

    /**
     * 释放音频资源
     */
    public static void release() {
        if (mediaPlayer != null) {
            // A player that is still playing is neither released nor cleared.
            if(!mediaPlayer.isPlaying()) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

}
