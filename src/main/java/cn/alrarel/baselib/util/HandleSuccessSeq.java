package cn.alrarel.baselib.util;

/**
 * Receives a request's result on the main thread with the sequence key that told apart several
 * requests to the same address.
 */
public interface HandleSuccessSeq {
    void handleSuccessSeq(String whichRequest, String whichRequestSeq, Object result);
}
