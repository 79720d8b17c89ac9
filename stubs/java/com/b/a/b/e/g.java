// Stands in for the WeChat SDK's sign-in (auth) response (obfuscated com.b.a.b.e.g).
package com.b.a.b.e;

public class g extends com.b.a.b.d.b {

    /** Auth code, exchanged by the app for an access token. */
    public String e;
    /** State of the request answered. */
    public String f;

    @Override
    public int a() {
        return 1;
    }
}
