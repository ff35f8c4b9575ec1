/*
 * Stand-in for the video player library's IjkPlayer factory (not served on the reachable
 * registries; the native player is not rebuilt here).
 */
package com.dueeeke.videoplayer.ijk;

import com.dueeeke.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }
}
