// Stands in for the WeChat SDK's pay request (obfuscated com.b.a.b.f.a).
package com.b.a.b.f;

public class a extends com.b.a.b.d.a {

    /** App id. */
    public String c;
    /** Partner (merchant) id. */
    public String d;
    /** Prepay id. */
    public String e;
    /** Nonce string. */
    public String f;
    /** Time stamp. */
    public String g;
    /** Package value, "Sign=WXPay". */
    public String h;
    /** Signature. */
    public String i;

    @Override
    public int a() {
        return 5;
    }
}
