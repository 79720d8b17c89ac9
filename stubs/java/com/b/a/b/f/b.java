// Stands in for the WeChat SDK's pay response (obfuscated; the app reaches it only as
// com.b.a.b.d.b, reading the error code and the type).
package com.b.a.b.f;

public class b extends com.b.a.b.d.b {

    /** Prepay id of the request answered. */
    public String e;

    @Override
    public int a() {
        return 5;
    }
}
