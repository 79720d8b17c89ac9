// Stands in for the WeChat SDK's sign-in (auth) request (obfuscated com.b.a.b.e.f).
package com.b.a.b.e;

public class f extends com.b.a.b.d.a {

    /** Scope, e.g. "snsapi_userinfo". */
    public String c;
    /** State, handed back unchanged in the response. */
    public String d;

    @Override
    public int a() {
        return 1;
    }
}
