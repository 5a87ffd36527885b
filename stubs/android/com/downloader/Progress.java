/* Stand-in for PRDownloader (com.downloader), which no registry serves: the members the app calls. */
package com.downloader;

/** Bytes received so far and the whole length (-1 when the server gives none). */
public class Progress {
    public final long currentBytes;
    public final long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
