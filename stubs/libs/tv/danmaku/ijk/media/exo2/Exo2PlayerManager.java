/*
 * Stand-in for GSYVideoPlayer's gsyVideoPlayer-exo2 module (not served by any registry): names the
 * ExoPlayer engine for PlayerFactory.setPlayManager. There is no ExoPlayer here; players use
 * Android's MediaPlayer whatever is chosen.
 */
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}
