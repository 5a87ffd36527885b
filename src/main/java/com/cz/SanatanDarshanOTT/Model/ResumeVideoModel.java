/*
 * All three fields are public and set once by the constructor. startTime is a long, so positions
 * beyond the int range fit.
 */
package com.cz.SanatanDarshanOTT.Model;

/**
 * A saved playback position: the stream it belongs to (stream id and url) and where to start.
 */
public class ResumeVideoModel {
    public int stream_id;
    public long startTime;
    public String url;

    public ResumeVideoModel(int stream_id, long startTime, String url) {
        this.stream_id = stream_id;
        this.startTime = startTime;
        this.url = url;
    }
}
