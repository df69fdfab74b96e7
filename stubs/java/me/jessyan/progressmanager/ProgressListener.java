// Stand-in for ProgressManager (me.jessyan.progressmanager): told, on the main thread, how far a
// response registered under its URL has been read, or of an error reported for that URL.
package me.jessyan.progressmanager;

import me.jessyan.progressmanager.body.ProgressInfo;

public interface ProgressListener {

    void onProgress(ProgressInfo progressInfo);

    void onError(long id, Exception e);
}
