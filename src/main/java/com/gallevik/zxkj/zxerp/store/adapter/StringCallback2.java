/*
 * Callback interface with one method that receives a single string result.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

public interface StringCallback2
{
    void onResult(String result);
}
