/*
 * Holds the test activity; registered with the WebView under the script name "liu".
 */
package com.gallevik.zxkj.zxerp.test;

public class JsBridge {
    final LpTestActivity activity;
    public JsBridge(LpTestActivity activity){
        this.activity = activity ;
    }
}
