/*
 * Stand-in for the video player library (not served on the reachable registries; a player is not
 * rebuilt here): the type of what makes the players.
 */
package com.dueeeke.videoplayer.player;

public abstract class PlayerFactory {
}
