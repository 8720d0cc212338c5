/*
 * Plain data holder that pairs a numeric ID with a path string, built with both values at once or
 * empty and filled through setters.
 */
package com.garnetec.base_library.music.manager.bean;

public class DeleteMusicBean
{
    private Long ID;

    private String pathStr;

    public DeleteMusicBean(Long ID, String pathStr)
    {
        this.ID = ID;
        this.pathStr = pathStr;
    }

    public DeleteMusicBean()
    {
    }

    public String getPathStr()
    {
        return this.pathStr;
    }

    public void setPathStr(String pathStr)
    {
        this.pathStr = pathStr;
    }

    public Long getID()
    {
        return this.ID;
    }

    public void setID(Long ID)
    {
        this.ID = ID;
    }
}
