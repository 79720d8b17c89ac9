/*
 * Copies three entries from the payment result map into fields once, in the constructor; the
 * getters return those copies.
 */
package com.gallevik.zxkj.zxerp.alipay;

import java.util.Map;

/**
 * Result of an Alipay payment as returned by PayTask.payV2: the map's resultStatus ("9000" means
 * paid), result and memo entries. A null map or a missing key gives null.
 */
public class PayResult {

    private final Map<String, String> rawResult;
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // The map itself is kept, so calling parse again rereads it if the caller has since
        // changed the map.
        this.rawResult = rawResult;
        parse();
    }

    /** Reads the three entries from the map again. */
    public void parse() {
        // A null map leaves all three fields null. Compare with "9000".equals(...) so that a null
        // status does not throw.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
