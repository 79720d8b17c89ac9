// Stands in for the WeChat SDK's base request (obfuscated com.b.a.b.d.a; the SDK is not served).
package com.b.a.b.d;

public abstract class a {

    /** Transaction id, handed back in the response. */
    public String a;
    /** Open id of the WeChat user. */
    public String b;

    /** Command type of this request (1 = auth, 5 = pay). */
    public abstract int a();
}
