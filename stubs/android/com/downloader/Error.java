/* Stand-in for PRDownloader (com.downloader), which no registry serves: the members the app calls. */
package com.downloader;

/** A failed download: the HTTP status was not 2xx, or the connection or the file failed. */
public class Error {
}
