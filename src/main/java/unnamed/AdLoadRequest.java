package unnamed;

/**
 * The request whose outcome a ResultHandler receives.
 */
public class AdLoadRequest {
}
