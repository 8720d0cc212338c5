/*
 * Plain data holder for a path string, a long timestamp and one boolean mode flag, built either
 * all at once or empty and filled in later through setters.
 */
package com.garnetec.base_library.music.manager.bean;

public class LoverMusicBean
{
    private String pathStr;

    private long timestamp;

    private boolean isSpotifyMode;

    public LoverMusicBean(String pathStr, long timestamp, boolean isSpotifyMode)
    {
        this.pathStr = pathStr;
        this.timestamp = timestamp;
        this.isSpotifyMode = isSpotifyMode;
    }

    public LoverMusicBean()
    {
    }

    /**
     * Two accessor pairs share the same boolean field: this pair and the getIs/setIs pair below
     * read and write the identical value.
     */
    public void setSpotifyMode(boolean spotifyMode)
    {
        isSpotifyMode = spotifyMode;
    }

    public boolean isSpotifyMode()
    {
        return this.isSpotifyMode;
    }

    public String getPathStr()
    {
        return this.pathStr;
    }

    public long getTimestamp()
    {
        return this.timestamp;
    }

    public void setPathStr(String pathStr)
    {
        this.pathStr = pathStr;
    }

    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }

    public boolean getIsSpotifyMode()
    {
        return this.isSpotifyMode;
    }

    public void setIsSpotifyMode(boolean isSpotifyMode)
    {
        this.isSpotifyMode = isSpotifyMode;
    }
}
