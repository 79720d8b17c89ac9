/*
 * Prints the receipt on a background thread, using the fields that PrintDataCallback filled in. It
 * opens a GBK EscPrinter and prints these in order: a centred shop header, the order info lines,
 * the product blocks, an optional QR code, the contact footer and an optional barcode. Then it
 * feeds and cuts the paper. The loading view is hidden on the UI thread through
 * HidePrintProgressRunnable on success and PrintErrorRunnable on an IOException. On an IOException
 * the printer is also closed and the field is cleared.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.graphics.Bitmap;

import com.gallevik.zxkj.zxerp.bean.PrintDataBean;
import com.gallevik.zxkj.zxerp.store.utilblt.EscPrinter;

import java.io.IOException;

/**
 * 打印小票线程
 */
class ReceiptPrintThread extends Thread {
    final StoreSuccessfulReceiptActivity activity;

    ReceiptPrintThread(StoreSuccessfulReceiptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // GBK encoding lets the Chinese text on the receipt reach the printer as bytes it can
            // render.
            activity.receiptPrinter = new EscPrinter("GBK");
            // 打印一行商户名称
            activity.receiptPrinter.reset();//初始化打印机
            activity.receiptPrinter.setAlignment(1);//居中
            activity.receiptPrinter.setFontSize(17);
            activity.receiptPrinter.printLine(activity.shopName);
            activity.receiptPrinter.setFontSize(1);
            activity.receiptPrinter.printLine("欢迎光临");
            activity.receiptPrinter.newLine();//换行

            // 单据打印头
            activity.receiptPrinter.setAlignment(0);//左对齐
            activity.receiptPrinter.setFontSize(0);
            // Each order info entry becomes one "title: content" line, in list order.
            for (PrintDataBean.DataBean.Order_info orderInfo : activity.orderInfoList) {
                activity.receiptPrinter.printLine(orderInfo.getTitle() + ": " + orderInfo.getContent());
            }
            // 单据打印主体
            activity.receiptPrinter.printLine("-----------商品清单-------------");
            activity.receiptPrinter.setAlignment(0);//左对齐
            activity.receiptPrinter.setFontSize(0);
            // Each inner list is one product's block of "title: content" lines, and a blank line
            // follows each block.
            for (int i = 0; i < activity.orderProductLists.size(); i++) {
                for (int j = 0; j < activity.orderProductLists.get(i).size(); j++) {
                    PrintDataBean.DataBean.Order_Product orderProduct = activity.orderProductLists.get(i).get(j);
                    activity.receiptPrinter.printLine(orderProduct.getTitle() + ": " + orderProduct.getContent());
                }
                activity.receiptPrinter.newLine();
            }
            activity.receiptPrinter.writeText("------------------------------");
            activity.receiptPrinter.newLine();

            // 打印单据二维码
            activity.receiptPrinter.setAlignment(1);//居中
            // An empty QR code string skips the image.
            if (!activity.qrCode.equals("")) {
                // Downloading the image here keeps the network fetch off the UI thread. A failure
                // that throws IOException goes to the catch block below.
                Bitmap bitmapQrCode = EscPrinter.downloadBitmap(activity.qrCode);
                bitmapQrCode = EscPrinter.resizeTo250x250(bitmapQrCode);
                activity.receiptPrinter.printBitmap(bitmapQrCode);
            }
            // 单据打印尾
            activity.receiptPrinter.setAlignment(0);//左对齐
            activity.receiptPrinter.printLine("电话：" + activity.telephone);
            activity.receiptPrinter.printLine("地址：" + activity.address);
            activity.receiptPrinter.printLine(activity.remark);
            // 打印单据条形码
            if (!activity.printText.equals("")) {
                activity.receiptPrinter.newLine();
                activity.receiptPrinter.setFontSize(0);//打印文字大小
                activity.receiptPrinter.setAlignment(1);//居中

                Bitmap bitmapBarcode = EscPrinter.downloadBitmap(activity.printText);
                bitmapBarcode = EscPrinter.resizeTo380x150(bitmapBarcode);
                activity.receiptPrinter.printBitmap(bitmapBarcode);
            }
            //编辑结束
            activity.receiptPrinter.setAlignment(0);
            // The three dot lines feed paper past the cutter so the last printed lines are not cut
            // off.
            activity.receiptPrinter.printLine(".");
            activity.receiptPrinter.printLine(".");
            activity.receiptPrinter.printLine(".");
            activity.receiptPrinter.cutPaper();
            // View changes must run on the UI thread, so hiding the spinner is posted instead of
            // done here.
            activity.runOnUiThread(new HidePrintProgressRunnable(this));
        } catch (IOException e) {
            // The error is reported first. Then the printer is closed and set to null, so a later
            // print has to create a new printer.
            activity.runOnUiThread(new PrintErrorRunnable(this));
            try {
                activity.receiptPrinter.close();
                activity.receiptPrinter = null;
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
    }
}
