/*
 * Four callbacks covering a streamed request's start, read progress, finished body and failure.
 */
package unnamed;

/**
 * Callbacks of an AsyncHttpTask that reads the response as a stream, all on the main looper.
 */
public interface HttpProgressListener {
    void onStart();

    void onProgress(long bytesRead, long contentLength);

    void onSuccess(int status, byte[] body);

    void onFailure(int status, String msg);
}
