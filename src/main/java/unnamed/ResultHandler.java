/*
 * Callback pair for an ad load request, one method for errors and one for success.
 */
package unnamed;

public interface ResultHandler {
    boolean onError(AdLoadRequest adLoadRequest, Exception e);

    boolean onResult(AdLoadRequest adLoadRequest);
}
