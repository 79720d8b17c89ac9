/*
 * Prints an order receipt on a background thread through an EscPrinter using GBK text. It reads
 * everything from fields that PrintInfoCallback and FlowDetailCallback stored on
 * FlowDetailActivity. The receipt runs from the centred shop name and greeting to the order info
 * lines and the grouped product lines. A divider follows, then an optional QR image, the phone,
 * address and remark, an optional bar code image, three dot lines and a paper cut. The result goes
 * back to the UI thread through PrintSuccessTask or PrintFailTask.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.graphics.Bitmap;

import com.gallevik.zxkj.zxerp.bean.PrintDataBean;
import com.gallevik.zxkj.zxerp.store.utilblt.EscPrinter;

import java.io.IOException;

class PrintTask extends Thread {//打印

    final FlowDetailActivity activity;

    PrintTask(FlowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // A new printer is created on every run and stored on the activity, so the failure
            // path can close it and clear the reference.
            activity.printer = new EscPrinter("GBK");
            activity.printer.reset();
            //初始化打印 清空缓存 复位打印模式
            activity.printer.setAlignment(1);//居中对齐
            activity.printer.setFontSize(17);//字体大小
            activity.printer.printLine(activity.shopName);//打印门店名称
            activity.printer.setFontSize(1);
            activity.printer.printLine("欢迎光临");
            activity.printer.newLine();//换行
            activity.printer.setAlignment(0);//左对齐
            activity.printer.setFontSize(0);//默认字体大小
            // Each order info entry prints as "title: content" on a line of its own.
            for (PrintDataBean.DataBean.Order_info orderInfo : activity.orderInfoList) {
                activity.printer.printLine(orderInfo.getTitle() + ": " + orderInfo.getContent());
            }
            activity.printer.printLine("-----------\u5546\u54c1\u6e05\u5355-------------");
            activity.printer.setAlignment(0);//左对齐
            activity.printer.setFontSize(0);//默认字体大小
            // Every entry in a product group prints as one line, and a blank line follows each
            // group.
            for (int i = 0; i < activity.orderProductLists.size(); i++) {
                for (int j = 0; j < activity.orderProductLists.get(i).size(); j++) {
                    PrintDataBean.DataBean.Order_Product orderProduct = activity.orderProductLists.get(i).get(j);
                    activity.printer.printLine(orderProduct.getTitle() + ": " + orderProduct.getContent());
                }
                activity.printer.newLine();
            }
            activity.printer.writeText("------------------------------");
            activity.printer.newLine();
            activity.printer.setAlignment(1);//居中对齐
            //打印二维码
            if (!activity.qrCode.equals("")) {
                // The QR image is downloaded and scaled to 250x250 before printing, and an empty
                // qrCode skips this step.
                Bitmap qrBitmap = EscPrinter.downloadBitmap(activity.qrCode);
                Bitmap resizedBitmap = EscPrinter.resizeTo250x250(qrBitmap);
                activity.printer.printBitmap(resizedBitmap);
            }
            activity.printer.setAlignment(0);//左对齐
            activity.printer.printLine("电话：" + activity.telephone);
            activity.printer.printLine("地址：" + activity.address);
            activity.printer.printLine(activity.remark);
            // The bar code follows the same rule at 380x150, with a blank line printed before it.
            if (!activity.barCode.equals("")) {
                activity.printer.newLine();
                activity.printer.setFontSize(0);//默认字体大小
                activity.printer.setAlignment(1);//居中对齐
                Bitmap barCodeBitmap = EscPrinter.downloadBitmap(activity.barCode);
                Bitmap resizedBitmap = EscPrinter.resizeTo380x150(barCodeBitmap);
                activity.printer.printBitmap(resizedBitmap);
            }
            activity.printer.setAlignment(0);//左对齐
            activity.printer.printLine(".");
            activity.printer.printLine(".");
            activity.printer.printLine(".");
            activity.printer.cutPaper();
            activity.runOnUiThread(new PrintSuccessTask(this));
        } catch (IOException e) {
            // Failure is reported to the UI first, then the printer is closed; an IOException from
            // closing is only logged.
            activity.runOnUiThread(new PrintFailTask(this));
            try {
                activity.printer.close();
                activity.printer = null;
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
    }
}
