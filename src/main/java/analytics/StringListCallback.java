package analytics;

import java.util.List;

/**
 * Callback receiving a list of strings.
 */
public interface StringListCallback {

    /**
     * Single-method interface, so it can be implemented as a lambda.
     */
    void onStringsReceived(List<String> strings);
}
