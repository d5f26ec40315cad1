package cn.alrarel.baselib.util;

/**
 * Receives a request's result on the main thread, under the key that the request was posted with.
 */
public interface HandleSuccess {
    void handleSuccess(String whichRequest, Object result);
}
