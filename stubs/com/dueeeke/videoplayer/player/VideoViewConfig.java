/*
 * Stand-in for the video player library (not served on the reachable registries; a player is not
 * rebuilt here): the player settings, built with newBuilder().
 */
package com.dueeeke.videoplayer.player;

public class VideoViewConfig {

    public final PlayerFactory mPlayerFactory;

    private VideoViewConfig(Builder builder) {
        mPlayerFactory = builder.mPlayerFactory;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private PlayerFactory mPlayerFactory;

        public Builder setPlayerFactory(PlayerFactory playerFactory) {
            mPlayerFactory = playerFactory;
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig(this);
        }
    }
}
