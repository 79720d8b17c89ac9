// Stands in for the WeChat SDK's base response (obfuscated com.b.a.b.d.b; the SDK is not served).
package com.b.a.b.d;

public abstract class b {

    /** Error code: 0 ok, -2 cancelled by the user, -4 denied. */
    public int a;
    /** Error text. */
    public String b;
    /** Transaction id of the request answered. */
    public String c;
    /** Open id of the WeChat user. */
    public String d;

    /** Command type of this response (1 = auth, 5 = pay). */
    public abstract int a();
}
