package com.ixvovo.module.common.net;

/**
 * Reply callback of one request. RetrofitUtils parses the reply into the type argument that the
 * implementing class gives as its first generic interface.
 */
public interface NetCallBack<T> {
    void onSuccess(T t);

    void onData(String data);

    void onError(String error);
}
