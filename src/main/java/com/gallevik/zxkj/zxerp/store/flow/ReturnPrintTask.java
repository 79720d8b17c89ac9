/*
 * Prints a return receipt on a background thread through an EscPrinter using GBK text encoding,
 * and reads all content from ReturnProDetailActivity's fields. The receipt prints the supplier
 * name as a large centred header, then the return info lines, the grouped product lines and an
 * optional centred image downloaded from logisticsName. It ends with the phone, address and
 * remarks lines, then feeds and cuts the paper. UI changes go through runOnUiThread:
 * HidePrintProgressRunnable on success and PrintFailureNotifier on IOException.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.graphics.Bitmap;

import com.gallevik.zxkj.zxerp.bean.ReturnPrintDataBean;
import com.gallevik.zxkj.zxerp.store.utilblt.EscPrinter;

import java.io.IOException;
import java.util.List;

class ReturnPrintTask extends Thread {
    final ReturnProDetailActivity activity;

    ReturnPrintTask(ReturnProDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Each run creates a new printer and stores it in the activity's adapter field,
            // replacing any earlier one.
            this.activity.adapter = new EscPrinter("GBK");
            this.activity.adapter.reset();
            this.activity.adapter.setAlignment(1);
            this.activity.adapter.setFontSize(17);
            this.activity.adapter.printLine(this.activity.supplierName);
            this.activity.adapter.setFontSize(1);
            this.activity.adapter.printLine("欢迎光临");
            this.activity.adapter.newLine();
            this.activity.adapter.setAlignment(0);
            this.activity.adapter.setFontSize(0);
            for (ReturnPrintDataBean.DataBean.Return_info info : this.activity.returnInfos) {
                this.activity.adapter.printLine(info.getTitle() + ": " + info.getContent());
            }
            this.activity.adapter.printLine("-----------商品清单-------------");
            // productGroups is a list of lists, and each inner list prints as title-content lines
            // followed by a blank line. For example, two groups of three entries print six lines
            // and two blank lines.
            for (int i = 0; i < this.activity.productGroups.size(); i++) {
                for (int j = 0; j < ((List) this.activity.productGroups.get(i)).size(); j++) {
                    ReturnPrintDataBean.DataBean.Return_Product product = (ReturnPrintDataBean.DataBean.Return_Product) ((List) this.activity.productGroups.get(i)).get(j);
                    this.activity.adapter.printLine(product.getTitle() + ": " + product.getContent());
                }
                this.activity.adapter.newLine();
            }
            this.activity.adapter.writeText("------------------------------");
            this.activity.adapter.newLine();
            this.activity.adapter.setAlignment(1);
            // The image step is skipped when logisticsName is empty. Any other value goes to
            // downloadBitmap and is scaled to 250x250.
            if (!this.activity.logisticsName.equals("")) {
                this.activity.adapter.printBitmap(EscPrinter.resizeTo250x250(EscPrinter.downloadBitmap(this.activity.logisticsName)));
            }
            this.activity.adapter.setAlignment(0);
            this.activity.adapter.printLine("电话：" + this.activity.phone);
            this.activity.adapter.printLine("地址：" + this.activity.contactName);
            this.activity.adapter.feedLines(1);
            this.activity.adapter.setAlignment(1);
            this.activity.adapter.printLine(this.activity.remarks);
            this.activity.adapter.printLine(".");
            this.activity.adapter.setAlignment(0);
            this.activity.adapter.printLine(".");
            this.activity.adapter.printLine(".");
            this.activity.adapter.printLine(".");
            this.activity.adapter.cutPaper();
            this.activity.runOnUiThread(new HidePrintProgressRunnable(this));
        } catch (IOException e) {
            // On failure the printer is closed and the field is cleared so the next print builds a
            // new one. An IOException from close is only printed.
            this.activity.runOnUiThread(new PrintFailureNotifier(this));
            try {
                this.activity.adapter.close();
                this.activity.adapter = null;
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
    }
}
