/*
 * Callback pair through which ad requests report a close or an error message.
 */
package cc.yf.advertising;

public interface AdListener {

    void onAdClose();

    void onError(String msg);
}
