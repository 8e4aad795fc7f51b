/*
 * Callback pair that receives an HTTP response's status code with either its body or a message.
 */
package unnamed;

/**
 * Receives an AsyncHttpTask response body as text.
 */
public interface TextResponseListener {
    void onSuccess(int status, String body);

    void onFailure(int status, String msg);
}
