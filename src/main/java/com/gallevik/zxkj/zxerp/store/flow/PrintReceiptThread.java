/*
 * Background thread that prints a sales receipt for the activity's current order through an ESC
 * printer object stored on the activity. It writes a header with the shop name, the order fields
 * and one block per product. Then come a resized logo bitmap, the contact lines and a closing
 * notice, and finally the paper is cut. Printer I/O runs off the UI thread, so results go back
 * through runOnUiThread. Success hides the loading view; an IOException shows an error toast and
 * then closes and clears the printer object.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.StoreOrderFlowBean;
import com.gallevik.zxkj.zxerp.store.utilblt.EscPrinter;

import java.io.IOException;

class PrintReceiptThread extends Thread {
    final FlowStoreSuccessfulReceiptActivity activity;

    PrintReceiptThread(FlowStoreSuccessfulReceiptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // A fresh printer object with the GBK encoding is created on every run and stored on
            // the activity, where the error path closes it.
            activity.bltConnector = new EscPrinter("GBK");
            activity.bltConnector.reset();

            activity.bltConnector.setAlignment(1);
            activity.bltConnector.setFontSize(17);
            activity.bltConnector.printLine(activity.orderInfo.getShop_name());
            // Alignment and font size are set before the lines they govern and changed again
            // later, since each setting stays in effect for the lines that follow.
            activity.bltConnector.setFontSize(1);
            activity.bltConnector.printLine("欢迎光临");
            activity.bltConnector.newLine();
            activity.bltConnector.setAlignment(0);
            activity.bltConnector.setFontSize(0);

            activity.bltConnector.printLine("订 单 号：" + activity.orderInfo.getOrder_sn());
            activity.bltConnector.printLine("下单时间：" + activity.orderInfo.getOrder_time());
            activity.bltConnector.printLine("收银员编号：" + activity.orderInfo.getStaff_id());
            activity.bltConnector.printLine("订单金额：￥" + activity.orderInfo.getOrder_amount());
            activity.bltConnector.printLine("优惠金额：￥" + activity.orderInfo.getDiscount_amount());
            activity.bltConnector.printLine("支付金额：￥" + activity.orderInfo.getPay_money());

            activity.bltConnector.printLine("-----------商品清单-------------");
            // Each product prints its name, SKU text, unit price and quantity, followed by a blank
            // line; an empty product list prints only the separator lines.
            for (StoreOrderFlowBean.DataBean.OrderProductBean product : activity.productList) {
                activity.bltConnector.printLine(product.getProduct_name());
                activity.bltConnector.printLine(product.getSku_text());
                activity.bltConnector.printLine("单 价 ：￥" + product.getSelling_price());
                activity.bltConnector.printLine("数 量 ：" + product.getReal_quantity());
                activity.bltConnector.newLine();
            }

            activity.bltConnector.writeText("------------------------------");
            activity.bltConnector.newLine();
            activity.bltConnector.setAlignment(1);
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.receipt_logo);
            Bitmap resizedBitmap = EscPrinter.resizeTo250x250(bitmap);
            activity.bltConnector.printBitmap(resizedBitmap);
            activity.bltConnector.setAlignment(0);
            activity.bltConnector.printLine("电话：" + activity.orderInfo.getTelephone());
            activity.bltConnector.printLine("地址：" + activity.orderInfo.getAddress());
            activity.bltConnector.feedLines(1);
            activity.bltConnector.setAlignment(1);
            activity.bltConnector.printLine("特卖商品无质检问题不退不换");
            activity.bltConnector.printLine("---假一罚十,谢谢惠顾---");
            activity.bltConnector.printLine(".");
            activity.bltConnector.setAlignment(0);
            activity.bltConnector.printLine(".");
            activity.bltConnector.printLine(".");
            activity.bltConnector.printLine(".");
            // Cut Paper
            activity.bltConnector.cutPaper();

            // Success is signalled only after cutPaper returns, so the loader stays visible for
            // the whole print job.
            activity.runOnUiThread(new HideProgressRunnable(this));

        } catch (IOException e) {
            // The error toast is posted before closing, so the user is told even if close itself
            // throws.
            activity.runOnUiThread(new PrintErrorRunnable(this));
            try {
                activity.bltConnector.close();
                // The reference is set to null only when close succeeds; a failing close is just
                // logged.
                activity.bltConnector = null;
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
    }
}
