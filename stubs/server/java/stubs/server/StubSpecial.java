// Stand-in back end for tests and the start class: NOT the app's real server.
package stubs.server;

import static stubs.server.StubDb.copy;
import static stubs.server.StubDb.money;
import static stubs.server.StubDb.now;
import static stubs.server.StubDb.num;
import static stubs.server.StubDb.obj;
import static stubs.server.StubDb.parse;
import static stubs.server.StubDb.put;
import static stubs.server.StubDb.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import stubs.server.StubApi.Call;
import stubs.server.StubApi.Fail;

/**
 * The methods that the generic kinds can't answer: sign-in and account security, SMS codes, the shop check,
 * carts, order creation, counts, statistics, payments, prices, scan look-ups and print data.
 * Payment providers (Alipay, WeChat Pay, QR codes) never pay; balance, cash and offline payments do.
 */
public class StubSpecial {
    /** Returned when a method has no special handler. */
    static final JsonElement NONE = new JsonPrimitive("__generic__");

    final StubApi api;
    final StubDb db;

    StubSpecial(StubApi api) {
        this.api = api;
        this.db = api.db;
    }

    JsonElement handle(Call c) {
        switch (c.method) {
            // sign-in, accounts, WeChat binding
            case "front.passport.login.login": return login(c);
            case "front.passport.login.openidLogin": return loginWith(c, db.loginWhere("openid", c.p("openid")));
            case "front.passport.login.logout": return logout(c);
            case "front.passport.account.index": return accounts(c);
            case "front.passport.account.userinfo": return userinfo(c);
            case "front.passport.openUser.checkOpenid": return checkOpenid(c);
            case "front.passport.openUser.bindingOpenid": return bindOpenid(c, c.p("openid"));
            case "front.passport.openUser.deleteBinding": return bindOpenid(c, "");
            case "front.passport.openUser.checkBinding": return checkBinding(c);
            // codes and security
            case "front.passport.sms.backvcode": return backvcode(c);
            case "front.passport.sms.captcha":
            case "customer.shop.user.sendVcode":
                return captcha(c, c.p("mobile").isEmpty() ? str(c.login, "mobile") : c.p("mobile"));
            case "front.passport.sms.emailvcode": return captcha(c, c.p("email"));
            case "front.passport.security.backpassword": return backpassword(c);
            case "front.passport.register.register": return registerLogin(c);
            case "front.passport.security.updatepassword": return updatepassword(c);
            case "front.passport.security.bindingmobile":
            case "customer.customer.customer.updateMobile": return bindMobile(c);
            case "front.passport.security.bindingemail": return bindEmail(c);
            case "customer.customer.customer.updatePayPwdByMobile": return payPassword(c);
            // the store
            case "customer.shop.customerShop.shop": return shop(c).deepCopy();
            case "customer.shop.staff.info": return staff(c);
            case "customer.shop.user.info": return member(c.p("keyword")).deepCopy();
            case "customer.shop.user.register": return register(c);
            // carts
            case "customer.product.product.cartList":
            case "supplier.product.cart.cartList": return cartList(c);
            case "customer.product.product.addCart":
            case "supplier.product.cart.add": return addCart(c);
            case "customer.product.product.getCartNum":
            case "supplier.product.cart.getCartNum": return cartNum(c);
            // orders, returns, goods
            case "customer.order.order.add":
            case "supplier.order.order.add": return addOrder(c);
            case "customer.order.orderReturn.add": return addReturn(c);
            case "customer.shop.order.add": return addShopOrder(c);
            case "supplier.order.order.waitOut": return waitOut(c);
            case "supplier.order.OrderHandle.cold": return cold(c);
            case "supplier.product.product.update": return updateProduct(c);
            // counts and statistics
            case "customer.order.order.total":
            case "customer.order.orderReturn.total": return obj("count", api.filtered(c, c.c("coll")).size() + "");
            case "supplier.order.order.total": return orderTotals();
            case "supplier.stat.accountTotalStat.index": return obj("total_money", money(sum("account", "balance_money")));
            case "supplier.stat.salesTotalStat.index": return obj("pay_money", money(sum("order", "pay_money")));
            case "customer.message.message.messageCount": return messageCount(c);
            case "customer.shop.order.payTotal": return payTotal(c);
            case "supplier.stat.customerStat.index":
            case "supplier.stat.memberStat.index":
            case "supplier.stat.orderStat.index":
            case "supplier.stat.productSellStat.index":
            case "supplier.stat.tradeStat.index": return stat(c);
            case "supplier.stat.productSellStat.topStat": return topStat();
            // prices and look-ups
            case "customer.order.order.price": return orderPrice(c);
            case "customer.shop.order.price": return shopOrderPrice(c);
            case "supplier.product.product.queryPrice": return queryPrice(c);
            case "customer.shop.product.getByBarcode": return byBarcode(c);
            case "customer.shop.order.printData": return printData(c);
            // payments of the customer and management apps
            case "customer.pay.orderPay.accountPay": return accountPay(c);
            case "customer.pay.orderPay.alipay":
            case "customer.account.onlinePay.alipay": return obj("params", "alipay_sdk=stub&out_trade_no=" + c.p("order_sn"));
            case "customer.pay.orderPay.appwxpay":
            case "customer.account.onlinePay.appwxPay": return wxParams(c);
            case "customer.pay.orderPay.offlinePay": return offlinePay(c);
            case "supplier.order.order.pay": return supplierPay(c);
            case "supplier.account.audit.auditPass": return audit(c, true);
            case "supplier.account.audit.auditDeny": return audit(c, false);
            // payments of the store
            case "customer.shop.pay.moneyPay": return shopPay(c, "现金", "1", parse(c.p("pay_money")));
            case "customer.shop.pay.marketPay": return shopPay(c, "商场收款", "5", parse(c.p("pay_money")));
            case "customer.shop.pay.accountPay": return memberPay(c);
            case "customer.shop.pay.aliPay":
            case "customer.shop.pay.wxPay":
            case "customer.shop.pay.qrCodePay": shopOrder(c.p("order_sn")); return qrAnswer();
            case "customer.shop.userAccountRecharge.aliPay":
            case "customer.shop.userAccountRecharge.wxPay":
            case "customer.shop.userAccountRecharge.qrCodePay": recharge(c); return qrAnswer();
            case "customer.shop.pay.payStatus":
            case "customer.shop.userAccountRecharge.payStatus": return obj("pay_result", "FAIL");
            case "customer.shop.pay.payQuery": return payQuery(c);
            case "customer.shop.userAccountRecharge.moneyPay":
            case "customer.shop.userAccount.confirmRecharge": return rechargePaid(c, "现金");
            case "customer.shop.userAccountRecharge.posPay": return rechargePaid(c, "POS刷卡");
            case "customer.shop.userAccountRecharge.detail": return recharge(c).deepCopy();
            // the customer's account, messages and app configuration (StubAccount)
            case "customer.message.message.detail": return new StubAccount(this).readMessage(c, "message");
            case "customer.message.sysMessage.detail": return new StubAccount(this).readMessage(c, "sys_message");
            // customer orders, returns, payments and accounts (StubOrders)
            case "customer.order.orderReturn.index": return new StubOrders(api).returnIndex(c);
            case "customer.account.accountTrade.index": return new StubOrders(api).accountTrades(c);
            case "customer.order.order.receipt": return new StubOrders(api).receipt(c);
            case "customer.order.orderReturn.delivery": return new StubOrders(api).returnDelivery(c);
            // management: goods, orders and audits (StubMgOrders)
            case "supplier.product.product.index": return new StubMgOrders(api).productIndex(c);
            case "supplier.order.order.index": return new StubMgOrders(api).orderIndex(c);
            case "supplier.order.OrderHandle.examine": return new StubMgOrders(api).examine(c);
            case "supplier.order.OrderHandle.cancelExamine": return new StubMgOrders(api).cancelExamine(c);
            case "supplier.order.order.cancel": return new StubMgOrders(api).cancel(c);
            case "supplier.order.order.price": return orderPrice(c);
            case "supplier.order.OrderHandle.out": return new StubMgOrders(api).out(c);
            case "supplier.order.OrderHandle.send": return new StubMgOrders(api).send(c);
            case "supplier.order.OrderHandle.cancelOut": return new StubMgOrders(api).cancelOut(c);
            case "supplier.order.OrderHandle.receipt": return new StubMgOrders(api).receipt(c);
            case "customer.account.recharge.offlinePay": return new StubOrders(api).rechargeOffline(c);
            // store members, order flow and returns (StubStoreMembers)
            case "customer.shop.recharge.apply": return new StubStoreMembers(this).cardRecharge(c);
            case "customer.shop.order.index": return new StubStoreMembers(this).orderIndex(c);
            case "customer.shop.orderReturn.add": return new StubStoreMembers(this).returnGoods(c);
            case "customer.shop.orderRefund.add": return new StubStoreMembers(this).refund(c);
            case "customer.shop.orderReturn.index": return new StubStoreMembers(this).returnIndex(c);
            case "customer.shop.OrderReturn.printData": return new StubStoreMembers(this).returnPrintData(c);
            // store stock: allocations, stock-in, putaway, stock checks (StubStoreStock)
            case "customer.shop.allot.store": return new StubStoreStock(api).allotStore(c);
            case "customer.shop.allot.create": return new StubStoreStock(api).createAllot(c);
            case "customer.shop.check.create": return new StubStoreStock(api).createCheck(c);
            case "customer.shop.OrderReturn.setBackWarehouse": return new StubStoreStock(api).setBackWarehouse(c);
            case "customer.shop.ReturnQuality.store": return new StubStoreStock(api).qualityStore(c);
            case "customer.shop.stockIn.storage": return new StubStoreStock(api).storage(c);
            // the customer shop (StubShop)
            case "customer.product.product.index": return StubShop.products(api, c);
            case "customer.customer.addressStat.index":
            case "supplier.customer.addressStat.index": return StubShop.members(api, c);
            // management: customers, warehousing (StubManage)
            case "supplier.customer.customer.update": return new StubManage(this).customerUpdate(c);
            case "supplier.customer.customer.regist": return new StubManage(this).customerRegist(c);
            case "supplier.inventory.stock.index": return new StubManage(this).stock(c);
            case "supplier.inventory.purchaseIn.confirm": return new StubManage(this).purchaseConfirm(c);
            case "supplier.customer.customer.stockLine": return new StubManage(this).stockLines(c);
            case "supplier.customer.customer.productLine": return new StubManage(this).productLines(c);
            // store cash desk (StubCashDesk)
            case "customer.shop.product.cateList": return new StubCashDesk(api).cateList(c);
            case "customer.shop.stockIn.autoStockIn": return new StubCashDesk(api).autoStockIn(c);
            default: return NONE;
        }
    }

    double sum(String coll, String field) {
        double total = 0;
        for (JsonObject row : db.rows(coll)) {
            total += num(row, field);
        }
        return total;
    }

    static String pic(JsonObject o, String field) {
        return o.has(field) && o.get(field).isJsonObject() ? str(o.getAsJsonObject(field), "real_path") : str(o, field);
    }

    // ---- sign-in and accounts ----

    JsonElement login(Call c) {
        if (c.p("username").isEmpty() || c.p("password").isEmpty()) {
            throw new Fail(40001, "请输入用户名和密码");
        }
        JsonObject login = db.login(c.p("username"));
        login = login != null ? login : db.loginWhere("mobile", c.p("username"));
        if (login == null || !c.p("password").equals(str(login, "password"))) {
            throw new Fail(40003, "用户名或密码错误");
        }
        return loginWith(c, login);
    }

    JsonElement loginWith(Call c, JsonObject login) {
        if (login == null) {
            throw new Fail(40010, "该微信未绑定账号");
        }
        c.msg = "登录成功";
        JsonObject info = obj("access_token", db.issueToken(str(login, "username")), "token_type", "bearer",
                "user_id", str(login, "user_id"), "user_type", "1", "supplier_id", "1", "app_key", "",
                "auth_at", now(), "auth_expire_at", now(), "last_visit_at", now());
        return obj("token_info", info);
    }

    JsonElement logout(Call c) {
        if (c.token != null) {
            db.invalidateToken(c.token);
        } else if (c.login != null) {
            db.dropTokensOf(str(c.login, "username"));
        }
        c.msg = "退出成功";
        return null;
    }

    JsonElement accounts(Call c) {
        JsonArray list = c.login.getAsJsonArray("accounts").deepCopy();
        return obj("count", list.size() + "", "list", list);
    }

    JsonElement userinfo(Call c) {
        JsonObject login = loginOf(c);
        return obj("user_id", c.p("user_id").isEmpty() ? c.userId : c.p("user_id"), "username", str(login, "username"),
                "center_mobile", str(login, "mobile"), "center_email", str(login, "email"));
    }

    /** The login a posted user_id names (its own id or an account's), else the caller's login. */
    JsonObject loginOf(Call c) {
        JsonObject login = db.loginOfUser(c.p("user_id"));
        return login != null ? login : c.login;
    }

    JsonElement checkOpenid(Call c) {
        if (c.p("openid").isEmpty() || db.loginWhere("openid", c.p("openid")) == null) {
            throw new Fail(40010, "该微信未绑定账号");
        }
        c.msg = "已绑定";
        return null;
    }

    JsonElement bindOpenid(Call c, String openid) {
        JsonObject login = loginOf(c);
        if (login == null) {
            throw new Fail(40004, "用户不存在");
        }
        JsonObject other = db.loginWhere("openid", openid);
        if (other != null) {
            other.addProperty("openid", "");
        }
        login.addProperty("openid", openid);
        c.msg = openid.isEmpty() ? "解绑成功" : "绑定成功";
        return null;
    }

    JsonElement checkBinding(Call c) {
        JsonObject login = loginOf(c);
        if (login == null || str(login, "openid").isEmpty()) {
            throw new Fail(40011, "未绑定微信");
        }
        c.msg = "已绑定微信";
        return null;
    }

    // ---- codes and security ----

    JsonElement backvcode(Call c) {
        if (db.loginWhere("mobile", c.p("mobile")) == null) {
            throw new Fail(40012, "该手机号未注册");
        }
        return captcha(c, c.p("mobile"));
    }

    JsonElement captcha(Call c, String to) {
        if (to.isEmpty()) {
            throw new Fail(40001, "请输入手机号");
        }
        c.msg = "验证码已发送";
        return obj("captcha", db.newCode(to));
    }

    void checkCode(String to, String vcode) {
        String sent = db.codes.get(to);
        if (sent == null || !sent.equals(vcode)) {
            throw new Fail(40013, "验证码错误");
        }
        db.codes.remove(to);
    }

    JsonElement backpassword(Call c) {
        JsonObject login = db.loginWhere("mobile", c.p("mobile"));
        if (login == null) {
            throw new Fail(40012, "该手机号未注册");
        }
        if (c.p("password").isEmpty()) {
            throw new Fail(40001, "请输入新密码");
        }
        checkCode(c.p("mobile"), c.p("vcode"));
        login.addProperty("password", c.p("password"));
        c.msg = "密码已重置";
        return null;
    }

    /** A new login named by its mobile, with one customer (type 3) account. */
    JsonElement registerLogin(Call c) {
        String mobile = c.p("mobile");
        if (db.loginWhere("mobile", mobile) != null || db.login(mobile) != null) {
            throw new Fail(40014, "该手机号已注册");
        }
        if (c.p("password").isEmpty()) {
            throw new Fail(40001, "请输入密码");
        }
        checkCode(mobile, c.p("vcode"));
        new StubAccount(this).addCustomer(db.addLogin(mobile, c.p("password"), mobile));
        c.msg = "注册成功";
        return null;
    }

    JsonElement updatepassword(Call c) {
        if (new StubAccount(this).updatePayPassword(c)) {
            return null;
        }
        if (!c.p("old_password").equals(str(c.login, "password"))) {
            throw new Fail(40015, "原密码错误");
        }
        if (c.p("new_password").isEmpty()) {
            throw new Fail(40001, "请输入新密码");
        }
        c.login.addProperty("password", c.p("new_password"));
        c.msg = "密码修改成功";
        return null;
    }

    JsonElement bindMobile(Call c) {
        checkCode(c.p("mobile"), c.p("vcode"));
        c.login.addProperty("mobile", c.p("mobile"));
        JsonObject customer = db.find("customer", "user_id", c.userId);
        if (customer != null) {
            customer.addProperty("mobile", c.p("mobile"));
        }
        return null;
    }

    JsonElement bindEmail(Call c) {
        checkCode(c.p("email"), c.p("vcode"));
        c.login.addProperty("email", c.p("email"));
        return null;
    }

    JsonElement payPassword(Call c) {
        checkCode(str(c.login, "mobile"), c.p("vcode"));
        JsonObject customer = db.find("customer", "user_id", c.userId);
        if (customer == null) {
            throw new Fail(40004, "客户不存在");
        }
        put(customer, "pay_password", c.p("new_pay_password"), "is_pay_password", "1");
        return null;
    }

    // ---- the store ----

    JsonObject shop(Call c) {
        JsonObject shop = db.find("shop", "owner_user_id", c.userId);
        if (shop == null) {
            throw new Fail(40020, "该账户没有门店");
        }
        return shop;
    }

    JsonElement staff(Call c) {
        JsonObject staff = db.find("staff", "staff_id", str(shop(c), "staff_id"));
        if (staff == null) {
            throw new Fail(40004, "店员不存在");
        }
        return staff.deepCopy();
    }

    /** A store member by mobile, user id or card code. */
    JsonObject member(String key) {
        for (JsonObject m : db.rows("shop_member")) {
            if (!key.isEmpty() && (key.equals(str(m, "mobile")) || key.equals(str(m, "user_id")) || key.equals(str(m, "card_code")))) {
                return m;
            }
        }
        throw new Fail(40004, "会员不存在");
    }

    JsonElement register(Call c) {
        checkCode(c.p("mobile"), c.p("vcode"));
        if (db.find("shop_member", "mobile", c.p("mobile")) != null) {
            throw new Fail(40014, "该手机号已注册");
        }
        return api.insert(c, "shop_member", obj("username", c.p("username"), "mobile", c.p("mobile"),
                "detail", obj("nickname", c.p("username"))));
    }

    // ---- carts ----

    /** The product and SKU of an item's sku_id (or, without one, its product's first SKU). */
    JsonObject[] productSku(JsonObject item) {
        String skuId = str(item, "sku_id");
        for (JsonObject p : db.rows("product")) {
            for (JsonElement e : p.getAsJsonArray("sku_list")) {
                JsonObject sku = e.getAsJsonObject();
                if (skuId.isEmpty() ? str(item, "product_id").equals(str(p, "product_id")) : skuId.equals(str(sku, "sku_id"))) {
                    return new JsonObject[] {p, sku};
                }
            }
        }
        throw new Fail(40004, "商品不存在");
    }

    /** The items of a posted JSON list (add_info, product_info, product_list). */
    static List<JsonObject> items(String json) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        try {
            JsonElement e = JsonParser.parseString(json);
            JsonArray a = e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
            if (e.isJsonObject()) {
                a.add(e);
            }
            for (JsonElement i : a) {
                out.add(i.getAsJsonObject());
            }
        } catch (RuntimeException ex) {
            throw new Fail(40001, "参数格式错误");
        }
        if (out.isEmpty()) {
            throw new Fail(40001, "请选择商品");
        }
        return out;
    }

    static int qty(JsonObject item) {
        for (String f : new String[] {"num", "buy_num", "qty", "quantity"}) {
            if (!str(item, f).isEmpty()) {
                return (int) num(item, f);
            }
        }
        return 1;
    }

    static double price(JsonObject item, JsonObject sku, String skuField) {
        return num(item, "price") > 0 ? num(item, "price") : num(sku, skuField);
    }

    JsonElement cartList(Call c) {
        Map<String, JsonObject> groups = new LinkedHashMap<String, JsonObject>();
        double total = 0;
        double selected = 0;
        // the caller's one cart (management: the supplier's, whichever customer_id is posted)
        List<JsonObject> rows = api.scoped(c, c.c("coll"));
        for (JsonObject row : rows) {
            JsonObject[] ps = productSku(row);
            JsonObject g = groups.get(str(ps[0], "product_id"));
            if (g == null) {
                g = copy(new JsonObject(), ps[0], "product_id", "product_name", "whole_price", "market_price",
                        "show_stock_num", "pur_price", "step_price");
                put(g, "main_pic", pic(ps[0], "main_pic"), "is_select", "1", "sku", new JsonArray());
                groups.put(str(ps[0], "product_id"), g);
            }
            double price = num(ps[1], "customer_price");
            int qty = (int) num(row, "qty");
            boolean on = "1".equals(str(row, "is_select"));
            g.getAsJsonArray("sku").add(obj("row_id", str(row, "row_id"), "sku_id", str(ps[1], "sku_id"),
                    "product_id", str(ps[0], "product_id"), "sku_str", str(ps[1], "sku_str"), "qty", qty + "",
                    "price", money(price), "price_type", str(row, "price_type").isEmpty() ? "1" : str(row, "price_type"),
                    "whole_price", str(ps[1], "whole_price"), "stock", str(ps[1], "stock"), "is_select", on ? "1" : "0"));
            if (!on) {
                g.addProperty("is_select", "0");
            }
            total += price * qty;
            selected += on ? price * qty : 0;
        }
        JsonArray list = new JsonArray();
        boolean all = !rows.isEmpty();
        for (JsonObject g : groups.values()) {
            list.add(g);
            all = all && "1".equals(str(g, "is_select"));
        }
        return obj("count", rows.size() + "", "is_select", all ? "1" : "0", "total_price", money(total),
                "select_price", money(selected), "list", list);
    }

    JsonElement addCart(Call c) {
        String coll = c.c("coll");
        for (JsonObject item : items(c.p("add_info"))) {
            JsonObject[] ps = productSku(item);
            JsonObject row = null;
            for (JsonObject r : api.scoped(c, coll)) {
                if (str(ps[1], "sku_id").equals(str(r, "sku_id"))) {
                    row = r;
                }
            }
            if (row != null) {
                row.addProperty("qty", ((int) num(row, "qty") + qty(item)) + "");
            } else {
                db.table(coll).add(obj("row_id", db.newId(coll, "row_id"), "owner_user_id", c.userId,
                        "product_id", str(ps[0], "product_id"), "sku_id", str(ps[1], "sku_id"), "qty", qty(item) + "",
                        "price_type", str(item, "price_type"), "is_select", "1"));
            }
        }
        c.msg = "加入购物车成功";
        return cartNum(c);
    }

    JsonElement cartNum(Call c) {
        int n = 0;
        for (JsonObject row : api.scoped(c, c.c("coll"))) {
            n += (int) num(row, "qty");
        }
        return obj("total_count", n + "");
    }

    // ---- orders, returns, goods ----

    /** The posted order_sn's order: only the caller's own for methods marked "own". */
    JsonObject order(Call c) {
        for (JsonObject o : c.conf.has("own") ? api.scoped(c, "order") : db.rows("order")) {
            if (str(o, "order_sn").equals(c.p("order_sn"))) {
                return o;
            }
        }
        throw new Fail(40004, "订单不存在");
    }

    static double freight(String deliveryTypeId) {
        return "2".equals(deliveryTypeId) ? 0 : 10;
    }

    JsonElement addOrder(Call c) {
        JsonObject customer = c.p("customer_id").isEmpty() ? db.find("customer", "user_id", c.userId)
                : db.find("customer", "customer_id", c.p("customer_id"));
        if (customer == null) {
            throw new Fail(40004, "客户不存在");
        }
        JsonArray lines = new JsonArray();
        double goods = 0;
        int count = 0;
        for (JsonObject item : items(c.p("product_info"))) {
            JsonObject[] ps = productSku(item);
            int qty = qty(item);
            double price = price(item, ps[1], "customer_price");
            lines.add(obj("order_product_id", db.newSn(""), "product_id", str(ps[0], "product_id"),
                    "product_name", str(ps[0], "product_name"), "pic", pic(ps[0], "main_pic"), "quantity", qty + "",
                    "real_quantity", qty + "", "can_return_quantity", "0", "selling_price", money(price),
                    "price_type", str(item, "price_type").isEmpty() ? "1" : str(item, "price_type"),
                    "sku_info", obj("sku_id", str(ps[1], "sku_id"), "sku_text", str(ps[1], "sku_str"))));
            goods += price * qty;
            count += qty;
        }
        JsonObject delivery = db.find("delivery", "delivery_type_id", c.p("delivery_type_id"));
        double amount = goods + freight(c.p("delivery_type_id"));
        JsonObject o = new JsonObject();
        for (String f : new String[] {"consignee", "mobile", "province", "city", "district", "address",
                "delivery_type_id", "order_from", "buyer_message"}) {
            o.addProperty(f, c.p(f));
        }
        put(o, "order_sn", db.newSn("DD"), "owner_user_id", str(customer, "user_id"), "customer_id", str(customer, "customer_id"),
                "customer_name", str(customer, "customer_name"),
                "md5_address", Integer.toHexString((c.p("consignee") + c.p("mobile") + c.p("address")).hashCode()),
                "delivery_name", delivery == null ? "" : str(delivery, "delivery_type_name"), "product_price", money(goods),
                "freight", money(amount - goods), "order_amount", money(amount), "need_pay_money", money(amount),
                "order_time", now(), "created_at", now(), "created_by", str(c.login, "username"),
                "one_product_pic", str(lines.get(0).getAsJsonObject(), "pic"), "total_product", count + "", "order_product", lines);
        db.applyDefaults("order", o);
        db.table("order").add(o);
        c.msg = "下单成功";
        return obj("order_sn", str(o, "order_sn"), "pay_money", money(amount), "order_amount", money(amount));
    }

    JsonElement addReturn(Call c) {
        JsonObject o = order(c);
        JsonArray list = new JsonArray();
        for (JsonObject item : items(c.p("return_data"))) {
            for (JsonElement e : o.getAsJsonArray("order_product")) {
                JsonObject line = e.getAsJsonObject();
                if (str(item, "order_product_id").equals(str(line, "order_product_id"))) {
                    int n = qty(item);
                    list.add(obj("order_sn", str(o, "order_sn"), "product_name", str(line, "product_name"),
                            "product_pic", str(line, "pic"), "sku_str", str(line.getAsJsonObject("sku_info"), "sku_text"),
                            "num", n + "", "price", str(line, "selling_price")));
                    line.addProperty("can_return_quantity", Math.max(0, (int) num(line, "can_return_quantity") - n) + "");
                }
            }
        }
        if (list.size() == 0) {
            throw new Fail(40001, "请选择退货商品");
        }
        return api.insert(c, "order_return", obj("order_sn", str(o, "order_sn"), "customer_id", str(o, "customer_id"),
                "return_reason_id", c.p("return_reason_id"), "return_reason", c.p("return_reason"),
                "created_by", str(c.login, "username"), "return_product", obj("data", obj("list", list))));
    }

    JsonElement addShopOrder(Call c) {
        JsonObject shop = db.find("shop", "owner_user_id", c.userId);
        shop = shop != null ? shop : db.rows("shop").get(0);
        JsonObject staff = db.find("staff", "staff_id", c.p("staff_id"));
        JsonObject o = obj("order_sn", db.newSn("SD"));
        JsonArray lines = new JsonArray();
        double goods = 0;
        for (JsonObject item : items(c.p("product_info"))) {
            JsonObject[] ps = num(item, "sku_id") < 0 ? StubCashDesk.noCodeLine(item) : productSku(item);
            int qty = qty(item);
            double price = price(item, ps[1], "market_price");
            lines.add(obj("order_sn", str(o, "order_sn"), "order_product_id", db.newSn(""), "product_id", str(ps[0], "product_id"),
                    "sku_id", str(ps[1], "sku_id"), "product_name", str(ps[0], "product_name"), "sku_text", str(ps[1], "sku_str"),
                    "real_quantity", qty + "", "can_return_quantity", qty + "", "selling_price", money(price),
                    "one_total", money(price * qty), "pic", pic(ps[1], "sku_img")));
            goods += price * qty;
        }
        JsonObject coupon = db.find("coupon", "coupon_id", c.p("coupon_id"));
        double couponAmount = coupon == null ? 0 : num(coupon, "preferential");
        double amount = Math.max(0, goods - parse(c.p("discount_amount")) - couponAmount);
        copy(o, shop, "shop_id", "shop_name", "telephone", "mobile", "province", "city", "district", "address");
        put(o, "user_id", c.p("user_id"), "staff_id", c.p("staff_id"), "staff_name", staff == null ? "" : str(staff, "real_name"),
                "product_price", money(goods), "discount_amount", money(parse(c.p("discount_amount"))),
                "coupon_amount", money(couponAmount), "order_amount", money(amount), "need_pay_money", money(amount),
                "trade_price", money(amount), "order_time", now(), "order_bar_code", db.base + "/img/barcode-" + str(o, "order_sn") + ".png",
                "order_product", lines);
        db.applyDefaults("shop_order", o);
        db.table("shop_order").add(o);
        return obj("order_sn", str(o, "order_sn"), "order_amount", money(amount), "need_pay_money", money(amount));
    }

    JsonElement waitOut(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : order(c).getAsJsonArray("order_product")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject sku = line.getAsJsonObject("sku_info");
            int waiting = (int) num(line, "quantity") - new StubMgOrders(api).outQty(order(c), str(sku, "sku_id"));
            out.add(obj("sku_id", str(sku, "sku_id"), "sku_text", str(sku, "sku_text"), "product_name", str(line, "product_name"),
                    "product_img", str(line, "pic"), "need_quantity", waiting + "", "real_quantity", str(line, "real_quantity")));
        }
        return out;
    }

    JsonElement cold(Call c) {
        put(order(c), "cold_type", c.p("cold_type"), "is_cold", c.p("cold_type").isEmpty() ? "0" : "1");
        return null;
    }

    /** Edits a product, or creates one when no product_id is posted (the add-goods screen uses update). */
    JsonElement updateProduct(Call c) {
        JsonObject p = c.p("product_id").isEmpty() ? null : db.find("product", "product_id", c.p("product_id"));
        if (p == null && !c.p("product_id").isEmpty()) {
            throw new Fail(40004, "商品不存在");
        }
        boolean created = p == null;
        p = created ? obj("product_id", db.newId("product", "product_id"), "created_at", now()) : p;
        for (Map.Entry<String, String> e : c.params.entrySet()) {
            if (!e.getKey().equals("product_id") && !e.getKey().equals("product_tag")) {
                p.addProperty(e.getKey(), e.getValue());
            }
        }
        if (c.params.containsKey("product_tag")) {
            JsonArray names = new JsonArray();
            JsonArray ids = new JsonArray();
            // the add screen sends the names as a list text "[a, b]", the editor names or the picked rows' positions
            List<JsonObject> all = db.rows("product_tag");
            for (String t : c.p("product_tag").replaceAll("^\\[|\\]$", "").split("\\s*,\\s*")) {
                JsonObject tag = db.find("product_tag", "tag_name", t);
                tag = tag != null || !t.matches("\\d+") || Integer.parseInt(t) >= all.size() ? tag
                        : all.get(Integer.parseInt(t));
                if (tag != null) {
                    names.add(str(tag, "tag_name"));
                    ids.add(str(tag, "tag_id"));
                }
            }
            put(p, "product_tag", names, "tag_ids", ids);
        }
        if (!c.files.isEmpty()) {
            JsonArray pics = new JsonArray();
            for (String name : c.files.keySet()) {
                pics.add(obj("real_path", new StubMgOrders(api).keep(c.files.get(name))));
            }
            put(p, "pic_list", pics, "main_pic", pics.get(0).deepCopy());
        }
        JsonObject cat = db.find("category", "cat_id", str(p, "cat_id"));
        if (cat != null) {
            JsonArray catIds = new JsonArray();
            catIds.add(str(cat, "parent_id"));
            catIds.add(str(cat, "cat_id"));
            put(p, "cat_name", str(cat, "cat_name"), "cat_ids", catIds);
        }
        JsonObject brand = db.find("brand", "brand_id", str(p, "brand_id"));
        if (brand != null) {
            p.addProperty("brand_name", str(brand, "brand_name"));
        }
        JsonObject line = db.find("product_line", "line_id", str(p, "line_id"));
        if (line != null) {
            p.addProperty("line_name", str(line, "line_name"));
        }
        if (created) {
            db.applyDefaults("product", p);
            db.table("product").add(p);
        }
        return obj("product_id", str(p, "product_id"));
    }

    // ---- counts and statistics ----

    JsonElement orderTotals() {
        int audit = 0;
        int pay = 0;
        int ex = 0;
        int delivery = 0;
        for (JsonObject o : db.rows("order")) {
            String status = str(o, "order_status");
            boolean paid = "1".equals(str(o, "pay_status"));
            boolean out = "2".equals(str(o, "ex_warehouse_status"));
            audit += status.equals("1") && paid ? 1 : 0;
            pay += !paid && !status.equals("7") ? 1 : 0;
            ex += status.equals("4") && !out ? 1 : 0;
            delivery += status.equals("4") && out ? 1 : 0;
        }
        return obj("wait_audit_count", audit + "", "wait_pay_count", pay + "", "wait_ex_count", ex + "",
                "wait_delivery_count", delivery + "",
                "wait_return_count", db.findAll("order_return", "return_status", "1").size() + "",
                "wait_refund_count", db.findAll("refund_log", "refund_status", "0").size() + "");
    }

    /** Unread counts: the caller's own business messages ("own"), the merchant's and system messages of all. */
    JsonElement messageCount(Call c) {
        return obj("business_message_count", unread(api.scoped(c, "business_message"), ""), "message_count",
                unread(db.rows("message"), ""), "sys_message_count", unread(db.rows("sys_message"), "1"),
                "upgrade_message_count", unread(db.rows("sys_message"), "2"));
    }

    int unread(List<JsonObject> rows, String type) {
        int n = 0;
        for (JsonObject m : rows) {
            n += "0".equals(str(m, "is_read")) && (type.isEmpty() || type.equals(str(m, "message_type"))) ? 1 : 0;
        }
        return n;
    }

    JsonElement payTotal(Call c) {
        Map<String, Double> byType = new LinkedHashMap<String, Double>();
        double total = 0;
        int count = 0;
        for (JsonObject o : db.rows("shop_order")) {
            String time = str(o, "order_time");
            if (!"1".equals(str(o, "pay_status"))
                    || (!c.p("pay_type_id").isEmpty() && !c.p("pay_type_id").equals(str(o, "pay_type_id")))
                    || (!c.p("start_order_time").isEmpty() && time.compareTo(c.p("start_order_time")) < 0)
                    || (!c.p("end_order_time").isEmpty() && time.compareTo(c.p("end_order_time") + " 99") > 0)) {
                continue;
            }
            String type = str(o, "pay_type_name");
            byType.put(type, (byType.containsKey(type) ? byType.get(type) : 0) + num(o, "pay_money"));
            total += num(o, "pay_money");
            count++;
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Double> e : byType.entrySet()) {
            list.add(obj("pay_type_name", e.getKey(), "money", money(e.getValue())));
        }
        return obj("total_money", money(total), "total_price", money(total), "order_count", count + "", "list", list);
    }

    static long time(String text) {
        for (String f : new String[] {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(f, Locale.US).parse(text.trim()).getTime();
            } catch (Exception e) {
                // next format
            }
        }
        return -1;
    }

    /**
     * A date series from start_date to end_date (default: the last 7 steps) in steps of stat_style (day, week,
     * month); each point is computed from the stored orders and members (of the posted customer_id, if any) and
     * customers, with every field any statistics screen reads.
     */
    JsonElement stat(Call c) {
        String style = c.p("stat_style");
        int unit = style.equals("month") ? Calendar.MONTH : style.equals("week") ? Calendar.WEEK_OF_YEAR : Calendar.DAY_OF_MONTH;
        Calendar end = Calendar.getInstance();
        if (time(c.p("end_date")) > 0) {
            end.setTimeInMillis(time(c.p("end_date")));
        }
        Calendar cur = (Calendar) end.clone();
        cur.add(unit, -6);
        if (time(c.p("start_date")) > 0) {
            cur.setTimeInMillis(time(c.p("start_date")));
        }
        cur.set(Calendar.HOUR_OF_DAY, 0);
        cur.set(Calendar.MINUTE, 0);
        cur.set(Calendar.SECOND, 0);
        if (unit == Calendar.MONTH) {
            cur.set(Calendar.DAY_OF_MONTH, 1);
        }
        List<JsonObject> memberRows = api.filtered(c, "address_stat");
        List<JsonObject> orders = new ArrayList<JsonObject>();
        for (JsonObject o : db.rows("order")) {
            if ((c.p("customer_id").isEmpty() || c.p("customer_id").equals(str(o, "customer_id"))) && !"7".equals(str(o, "order_status"))) {
                orders.add(o);
            }
        }
        SimpleDateFormat label = new SimpleDateFormat(unit == Calendar.MONTH ? "yyyy-MM" : "yyyy-MM-dd", Locale.US);
        JsonArray list = new JsonArray();
        double payTotal = 0;
        double[] lastTwo = {0, 0};
        Set<String> seenMembers = new HashSet<String>();
        while (!cur.after(end) && list.size() < 400) {
            long from = cur.getTimeInMillis();
            String date = label.format(cur.getTime());
            cur.add(unit, 1);
            long to = cur.getTimeInMillis();
            int orderNum = 0;
            int paidNum = 0;
            int qty = 0;
            int newMembers = 0;
            double money = 0;
            Set<String> users = new HashSet<String>();
            Set<String> members = new HashSet<String>();
            for (JsonObject o : orders) {
                long t = time(str(o, "order_time"));
                if (t < from || t >= to) {
                    continue;
                }
                orderNum++;
                users.add(str(o, "customer_id"));
                if (members.add(str(o, "md5_address")) && seenMembers.add(str(o, "md5_address"))) {
                    newMembers++;
                }
                if ("1".equals(str(o, "pay_status"))) {
                    paidNum++;
                    money += num(o, "pay_money");
                    for (JsonElement e : o.getAsJsonArray("order_product")) {
                        qty += (int) num(e.getAsJsonObject(), "quantity");
                    }
                }
            }
            payTotal += money;
            lastTwo[0] = lastTwo[1];
            lastTwo[1] = money;
            double rounded = Math.round(money * 100) / 100.0;
            list.add(obj("date", date, "order_num", orderNum, "pay_order", paidNum, "order_user_num", users.size(),
                    "pay_money", rounded, "total_money", rounded, "pay_num", qty,
                    "customer_num", createdIn(db.rows("customer"), 0, to), "add_member_num", createdIn(memberRows, from, to),
                    "order_member_num", members.size(), "news_order_member_num", newMembers));
        }
        return obj("list", list, "member_total_num", memberRows.size(), "order_pay_amounts", money(payTotal),
                "change_rate", lastTwo[0] == 0 ? 0 : Math.round((lastTwo[1] - lastTwo[0]) / lastTwo[0] * 10000) / 100.0);
    }

    int createdIn(List<JsonObject> rows, long from, long to) {
        int n = 0;
        for (JsonObject r : rows) {
            long t = time(str(r, "created_at"));
            n += t >= from && t < to ? 1 : 0;
        }
        return n;
    }

    JsonElement topStat() {
        Map<String, JsonObject> byName = new LinkedHashMap<String, JsonObject>();
        for (JsonObject o : db.findAll("order", "pay_status", "1")) {
            for (JsonElement e : o.getAsJsonArray("order_product")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject top = byName.get(str(line, "product_name"));
                if (top == null) {
                    top = obj("product_name", str(line, "product_name"), "pic", str(line, "pic"), "pay_num", 0);
                    byName.put(str(line, "product_name"), top);
                }
                top.addProperty("pay_num", top.get("pay_num").getAsInt() + (int) num(line, "quantity"));
            }
        }
        List<JsonObject> tops = new ArrayList<JsonObject>(byName.values());
        Collections.sort(tops, new PayNumOrder());
        return obj("list", StubApi.array(tops.subList(0, Math.min(10, tops.size()))));
    }

    /** Most sold first. */
    static class PayNumOrder implements Comparator<JsonObject> {
        @Override
        public int compare(JsonObject a, JsonObject b) {
            return b.get("pay_num").getAsInt() - a.get("pay_num").getAsInt();
        }
    }

    // ---- prices and look-ups ----

    JsonElement orderPrice(Call c) {
        double goods = 0;
        for (JsonObject item : items(c.p("product_list"))) {
            goods += num(productSku(item)[1], "customer_price") * qty(item);
        }
        double freight = freight(c.p("delivery_id"));
        return obj("product_price", money(goods), "freight", money(freight), "total_price", money(goods + freight));
    }

    JsonElement shopOrderPrice(Call c) {
        JsonArray products = new JsonArray();
        double total = 0;
        for (JsonObject item : items(c.p("product_list"))) {
            JsonObject[] ps = num(item, "sku_id") < 0 ? StubCashDesk.noCodeLine(item) : productSku(item);
            int n = qty(item);
            double price = price(item, ps[1], "market_price");
            products.add(obj("sku_id", str(ps[1], "sku_id"), "product_name", str(ps[0], "product_name"), "sku_str", str(ps[1], "sku_str"),
                    "num", n + "", "whole_price", money(price), "selling_price", money(price), "line_total_price", money(price * n),
                    "use_limit", "0"));
            total += price * n;
        }
        JsonArray online = new JsonArray();
        online.add(obj("preferential", "0.00", "products", products));
        return obj("product_list", obj("offline_product", new JsonArray(), "online_product", online),
                "total_price", money(total), "total_preferential", "0.00");
    }

    JsonElement queryPrice(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject item : items(c.p("product_info"))) {
            JsonObject[] ps = productSku(item);
            out.add(obj("product_name", str(ps[0], "product_name"), "sku_str", str(ps[1], "sku_str"),
                    "sku_img", pic(ps[1], "sku_img"), "price", str(ps[1], "customer_price"), "qty", qty(item) + ""));
        }
        return out;
    }

    JsonElement byBarcode(Call c) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        String barcode = c.p("barcode");
        String code = c.p("product_code");
        for (JsonObject p : db.rows("product")) {
            // an empty stock lookup (by product code) lists every product; an empty scanned code matches none
            boolean hit = (barcode.isEmpty() && code.isEmpty() && c.params.containsKey("product_code"))
                    || (!code.isEmpty() && str(p, "product_code").contains(code));
            // a barcode names one SKU: the product is answered with that SKU alone
            JsonArray skus = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("sku_list")) {
                if (!barcode.isEmpty() && barcode.equals(str(e.getAsJsonObject(), "barcode"))) {
                    skus.add(e.deepCopy());
                }
            }
            if (hit || skus.size() > 0) {
                JsonObject copy = p.deepCopy();
                if (!hit) {
                    copy.add("sku_list", skus);
                }
                new StubStoreStock(api).levelPrices(copy, c.p("level_id"));
                found.add(copy);
            }
        }
        return obj("count", found.size() + "", "list", StubApi.array(found));
    }

    JsonElement printData(Call c) {
        JsonObject o = shopOrder(c.p("order_sn"));
        JsonArray info = new JsonArray();
        String[] lines = {"订单号", "order_sn", "下单时间", "order_time", "收银员", "staff_name", "应收", "order_amount",
            "实收", "pay_money", "支付方式", "pay_type_name"};
        for (int i = 0; i < lines.length; i += 2) {
            info.add(obj("title", lines[i], "content", str(o, lines[i + 1])));
        }
        JsonArray products = new JsonArray();
        String[] cols = {"商品", "product_name", "数量", "real_quantity", "单价", "selling_price", "小计", "one_total"};
        for (JsonElement e : o.getAsJsonArray("order_product")) {
            JsonArray cells = new JsonArray();
            for (int i = 0; i < cols.length; i += 2) {
                cells.add(obj("title", cols[i], "content", str(e.getAsJsonObject(), cols[i + 1])));
            }
            products.add(cells);
        }
        return put(copy(new JsonObject(), o, "shop_name", "address", "telephone"),
                "order_bar_code", db.base + "/img/barcode-" + str(o, "order_sn") + ".png",
                "qr_code", db.base + "/img/qrcode.png", "remark", "谢谢惠顾", "page_width", "58",
                "order_info", info, "order_product", products);
    }

    // ---- payments ----

    /** Records a payment on a customer order; the order is paid once nothing is left to pay. */
    void markPaid(JsonObject o, double amount, String typeName, String accountName) {
        double need = num(o, "need_pay_money") - amount;
        put(o, "pay_money", money(num(o, "pay_money") + amount), "need_pay_money", money(Math.max(0, need)), "pay_type_name", typeName);
        if (need < 0.005) {
            put(o, "pay_status", "1", "pay_status_text", "已支付", "pay_time", now());
        }
        db.table("pay_record").add(obj("order_sn", str(o, "order_sn"), "pay_money", money(amount), "pay_time", now(),
                "order_pay_text", typeName, "pay_status_text", "已支付", "account_name", accountName, "bank_name", "",
                "card_no", "", "remarks", "", "trade_no", db.newSn("JY")));
    }

    /** A balance account by id (of that owner, when ownerUserId is not null). */
    JsonObject account(String accountId, String ownerUserId) {
        for (JsonObject a : db.rows("account")) {
            if (accountId.equals(str(a, "account_id")) && (ownerUserId == null || ownerUserId.equals(str(a, "owner_user_id")))) {
                return a;
            }
        }
        throw new Fail(40004, "账户不存在");
    }

    static void credit(JsonObject account, double amount) {
        double balance = num(account, "balance_money") + amount;
        if (balance < -0.005) {
            throw new Fail(40030, "账户余额不足");
        }
        put(account, "balance_money", money(balance), "total_money", money(balance));
    }

    JsonElement accountPay(Call c) {
        JsonObject o = order(c);
        if ("1".equals(str(o, "pay_status"))) {
            throw new Fail(40031, "订单已支付");
        }
        JsonObject customer = db.find("customer", "user_id", c.userId);
        String password = customer == null ? "" : str(customer, "pay_password");
        if (c.p("password").isEmpty() || (!password.isEmpty() && !password.equals(c.p("password")))) {
            throw new Fail(40032, "支付密码错误");
        }
        JsonObject account = account(c.p("account_id"), c.userId);
        double need = num(o, "need_pay_money");
        credit(account, -need);
        new StubOrders(api).trade(account, -need, "订单付款", str(o, "order_sn"));
        markPaid(o, need, "余额支付", str(account, "account_name"));
        c.msg = "支付成功";
        return StubApi.array(api.scoped(c, "account"));
    }

    JsonElement wxParams(Call c) {
        return obj("params", obj("appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000000", "prepayid", "wx-prepay-" + c.p("order_sn"),
                "noncestr", "stub", "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay",
                "sign", "stub"));
    }

    JsonElement offlinePay(Call c) {
        JsonObject o = order(c);
        JsonObject bank = db.find("offline_account", "account_id", c.p("account_id"));
        JsonObject a = obj("audit_sn", db.newSn("SH"), "order_sn", str(o, "order_sn"), "link_order_sn", str(o, "order_sn"),
                "other_order_sn", str(o, "order_sn"), "trade_money", str(o, "need_pay_money"),
                "trade_account", bank == null ? "" : str(bank, "card_no"), "trade_account_name", bank == null ? "" : str(bank, "bank_name"),
                "trade_type_name", "订单付款", "status", "0", "status_name", "待审核", "remark", c.p("remarks"),
                "pay_date", c.p("pay_time"), "created_at", now(), "created_by", str(c.login, "username"),
                "trade_attachment", c.files.isEmpty() ? "" : db.uploadUrl());
        db.applyDefaults("audit", a);
        db.table("audit").add(a);
        o.addProperty("audit_status_text", "支付待审核");
        c.msg = "提交成功，等待审核";
        return null;
    }

    JsonElement supplierPay(Call c) {
        JsonObject o = order(c);
        double amount = parse(c.p("pay_money")) > 0 ? parse(c.p("pay_money")) : num(o, "need_pay_money");
        if ("2".equals(c.p("pay_type"))) {
            JsonObject account = account(c.p("account_id"), null);
            credit(account, -amount);
            markPaid(o, amount, "余额支付", str(account, "account_name"));
        } else {
            markPaid(o, amount, "线下支付", "");
        }
        return null;
    }

    /** Passes or denies a payment audit: a passed order payment pays the order, a passed top-up fills the account. */
    JsonElement audit(Call c, boolean pass) {
        JsonObject a = db.find("audit", "audit_sn", c.p("audit_sn"));
        if (a == null) {
            throw new Fail(40004, "记录不存在");
        }
        if (!"0".equals(str(a, "status"))) {
            throw new Fail(40033, "该记录已审核");
        }
        put(a, "status", pass ? "1" : "2", "status_name", pass ? "审核通过" : "审核拒绝");
        JsonObject o = db.find("order", "order_sn", str(a, "order_sn"));
        JsonObject r = db.find("recharge", "order_sn", str(a, "order_sn"));
        if (o != null) {
            o.addProperty("audit_status_text", pass ? "支付审核通过" : "支付审核拒绝");
            if (pass) {
                markPaid(o, num(a, "trade_money"), "线下转账", str(a, "trade_account_name"));
            }
        } else if (r != null) {
            put(r, "status_name", pass ? "已完成" : "审核拒绝", "handled_at", now());
            JsonObject account = db.find("account", "account_id", str(r, "account_id"));
            if (pass && account != null) {
                credit(account, num(r, "money"));
            }
        }
        return null;
    }

    JsonObject shopOrder(String orderSn) {
        JsonObject o = db.find("shop_order", "order_sn", orderSn);
        if (o == null) {
            throw new Fail(40004, "订单不存在");
        }
        return o;
    }

    JsonObject qrAnswer() {
        return obj("pay_order_sn", db.newSn("ZF"), "qrcode", db.base + "/img/qrcode.png");
    }

    /** Cash, mall counter or member balance towards a store order; paid once nothing is left. */
    JsonElement shopPay(Call c, String typeName, String typeId, double amount) {
        JsonObject o = shopOrder(c.p("order_sn"));
        double need = num(o, "need_pay_money");
        if (need < 0.005) {
            throw new Fail(40031, "订单已支付");
        }
        amount = amount <= 0 ? need : Math.min(amount, need);
        need -= amount;
        if (!o.has("pay_result") || !o.get("pay_result").isJsonArray()) {
            o.add("pay_result", new JsonArray());
        }
        o.getAsJsonArray("pay_result").add(obj("out_trade_no", db.newSn("JY"), "pay_money", money(amount), "pay_status", "1",
                "pay_time", now(), "pay_type", typeName));
        String type = str(o, "pay_type_name").isEmpty() || typeName.equals(str(o, "pay_type_name")) ? typeName : "组合支付";
        put(o, "need_pay_money", money(need), "pay_money", money(num(o, "pay_money") + amount), "pay_type_name", type,
                "pay_type_text", type, "pay_type_id", typeId);
        if (need < 0.005) {
            put(o, "pay_status", "1", "order_status", "4", "order_status_text", "已完成", "pay_time", now());
        }
        // the collection screens compare need_pay_money with "0" to see that nothing is left to pay
        return obj("order_sn", str(o, "order_sn"), "need_pay_money", need < 0.005 ? "0" : str(o, "need_pay_money"),
                "pay_money", str(o, "pay_money"));
    }

    JsonElement memberPay(Call c) {
        JsonObject m = member(c.p("user_id"));
        double need = num(shopOrder(c.p("order_sn")), "need_pay_money");
        double amount = parse(c.p("balance")) > 0 ? Math.min(parse(c.p("balance")), need) : need;
        if (num(m, "balance") + 0.005 < amount) {
            throw new Fail(40030, "会员余额不足");
        }
        put(m, "balance", money(num(m, "balance") - amount), "trade_money", money(amount));
        return shopPay(c, "会员余额", "4", amount);
    }

    JsonElement payQuery(Call c) {
        JsonObject o = shopOrder(c.p("order_sn"));
        JsonElement results = o.has("pay_result") && o.get("pay_result").isJsonArray() ? o.get("pay_result").deepCopy() : new JsonArray();
        return obj("pay_result", results, "pay_total_money", str(o, "pay_money"));
    }

    JsonObject recharge(Call c) {
        JsonObject r = db.find("shop_recharge", "order_sn", c.p("order_sn"));
        if (r == null) {
            throw new Fail(40004, "充值单不存在");
        }
        return r;
    }

    /** A member top-up paid in cash or by card terminal: the member's balance grows. */
    JsonElement rechargePaid(Call c, String typeName) {
        JsonObject r = recharge(c);
        if (!"1".equals(str(r, "status"))) {
            put(r, "status", "1", "status_name", "已支付", "pay_type_name", typeName, "handled_at", now());
            JsonObject m = db.find("shop_member", "user_id", str(r, "user_id"));
            if (m != null) {
                m.addProperty("balance", money(num(m, "balance") + num(r, "money")));
            }
        }
        return r.deepCopy();
    }
}
