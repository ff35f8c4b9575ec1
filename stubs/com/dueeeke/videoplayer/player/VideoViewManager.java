/*
 * Stand-in for the video player library (not served on the reachable registries; a player is not
 * rebuilt here): keeps the settings that the app's video views use.
 */
package com.dueeeke.videoplayer.player;

public class VideoViewManager {

    private static VideoViewConfig sConfig;

    public static void setConfig(VideoViewConfig config) {
        sConfig = config;
    }
}
