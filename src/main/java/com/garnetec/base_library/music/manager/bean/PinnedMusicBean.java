/*
 * Plain data holder wrapping a single path string, built with the path or empty and filled in
 * later through the setter.
 */
package com.garnetec.base_library.music.manager.bean;

public class PinnedMusicBean
{
    private String pathStr;

    public PinnedMusicBean(String pathStr)
    {
        this.pathStr = pathStr;
    }

    public PinnedMusicBean()
    {
    }

    public void setPathStr(String pathStr)
    {
        this.pathStr = pathStr;
    }

    public String getPathStr()
    {
        return this.pathStr;
    }
}
