// Stands in for the WeChat SDK's event handler interface (obfuscated com.b.a.b.g.b), told the
// request or response carried by an Intent from WeChat.
package com.b.a.b.g;

public interface b {

    void a(com.b.a.b.d.a req);

    void a(com.b.a.b.d.b resp);
}
