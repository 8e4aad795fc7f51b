/*
 * A two-outcome callback: the parsed object with its status, or a status with a message.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Receives an AsyncHttpTask response parsed as a JSON object; a body that is no JSON object goes to
 * onFailure.
 */
public interface JsonResponseListener {
    void onSuccess(int status, JSONObject json);

    void onFailure(int status, String msg);
}
