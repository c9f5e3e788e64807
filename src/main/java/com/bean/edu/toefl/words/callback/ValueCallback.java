/*
 * One-method callback that receives a single value of type T.
 */
package com.bean.edu.toefl.words.callback;

public interface ValueCallback<T> {

    void accept(T t);
}
