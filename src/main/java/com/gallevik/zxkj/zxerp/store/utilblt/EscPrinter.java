/*
 * Sends ESC/POS commands and GBK text to a printer over the shared Bluetooth socket in
 * MyApplication, and provides static helpers to prepare images. A caller builds it once the socket
 * is connected, issues setters, text and bitmap writes in print order, then calls close. Control
 * codes go through a charset writer that each method flushes at once, while text, bitmap and cut
 * bytes go straight to the raw stream; those flushes keep the two paths in order. Images can be
 * fetched with downloadBitmap, scaled to a fixed size and rasterized by printBitmap through
 * getPixelBit's gray threshold.
 */
package com.gallevik.zxkj.zxerp.store.utilblt;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.gallevik.zxkj.zxerp.global.MyApplication;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class EscPrinter {
    private String charset = null;
    private OutputStream outputStream = null;
    private OutputStreamWriter writer = null;

    /**
     * Requires MyApplication.bluetoothSocket to be set and connected; the charset applies only to
     * the writer, which carries control codes, newlines, tabs and spaces.
     */
    public EscPrinter(String charset) throws IOException {
        this.charset = charset;
        outputStream = (MyApplication.bluetoothSocket).getOutputStream();
        writer = new OutputStreamWriter(outputStream, charset);
    }




    /**
     * 获取点阵
     */
    public static byte getPixelBit(int x, int y, Bitmap bmp) {
        // 边界部分处理，超过长宽部分点阵数据全部为0
        if (x >= bmp.getWidth() || y >= bmp.getHeight()) return 0;

        int pixel = bmp.getPixel(x, y);
        int r = (pixel & 0xff0000) >> 16;
        int g = (pixel & 0xff00) >> 8;
        int b = pixel & 0xff;

        // RGB值转换为灰度值，灰度小于128的点记为1（打印），否则为0
        return (byte) (toGray(r, g, b) < 128 ? 1 : 0);
    }

    private static int toGray(int r, int g, int b) {
        // Weighted luminance, truncated by the cast; pure red (255,0,0) gives 76, below 128, so it
        // prints, while white gives 255 and does not.
        return (int) (0.299 * r + 0.587 * g + 0.114 * b);
    }

    /**
     * 强制将图片设置为380x150
     */
    public static Bitmap resizeTo380x150(Bitmap bitmap) {
        // STEP 1 获取图片的宽和高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // STEP 2 创建一张新的bitmap
        Bitmap newbitmap = Bitmap.createBitmap(380, 150,
                Bitmap.Config.ARGB_8888);
        // STEP 3 把创建的bitmap做为画板
        Canvas canvas = new Canvas(newbitmap);
        // The white fill turns transparent parts of the source white, which getPixelBit leaves
        // unprinted; the source is stretched to 380x150 without keeping its aspect ratio.
        canvas.drawColor(Color.WHITE);
        // STEP 4 把原始bitmap画到新的bitmap上
        canvas.drawBitmap(bitmap, new Rect(0, 0, width, height), new Rect(0, 0,
                380, 150), null);
        return newbitmap;
    }

    /**
     * 强制将图片设置为250x250
     *
     * @param bitmap
     * @return 250x250大小的图片
     */
    public static Bitmap resizeTo250x250(Bitmap bitmap) {
        // STEP 1 获取图片的宽和高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // STEP 2 创建一张新的bitmap
        Bitmap newbitmap = Bitmap.createBitmap(250, 250,
                Bitmap.Config.ARGB_8888);
        // STEP 3 把创建的bitmap做为画板
        Canvas canvas = new Canvas(newbitmap);
        canvas.drawColor(Color.WHITE);
        // STEP 4 把原始bitmap画到新的bitmap上
        canvas.drawBitmap(bitmap, new Rect(0, 0, width, height), new Rect(0, 0,
                250, 250), null);
        return newbitmap;
    }

    /**
     * downloadBitmap 从url下载图片，返回bitmap类型
     *
     * @param url
     * @return 下载失败时为null
     */
    public static Bitmap downloadBitmap(String url) {
        URL myFileUrl = null;
        try {
            myFileUrl = new URL(url);
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
            return null;
        }
        Bitmap bitmap = null;
        try {
            HttpURLConnection conn = (HttpURLConnection) myFileUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            // decodeStream yields null for data it cannot decode, and an IOException also leaves
            // bitmap null, so callers must handle null in both cases.
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public void reset() throws IOException {
        // ESC @ resets the printer to its defaults, clearing earlier alignment, bold and size
        // commands.
        writer.write(0x1b);
        writer.write(0x40);
        writer.flush();
    }

    public void setAlignment(int n) throws IOException {// 设置对齐方式
        writer.write(0x1b);
        writer.write(0x61);
        writer.write(n);
        writer.flush();
    }

    public void writeText(String content) throws IOException {
        // Encodes with GBK whatever charset the constructor received, writes the bytes raw, and
        // adds no newline.
        byte[] text = content.getBytes("gbk");
        outputStream.write(text);
        outputStream.flush();
    }

    public void setBold(boolean enabled) throws IOException {
        if (enabled) {
            writer.write(0x1b);
            writer.write(0x45);
            writer.write(0x0F);
            writer.flush();
        } else {
            writer.write(0x1b);
            writer.write(0x45);
            writer.write(0x00);
            writer.flush();
        }
    }

    public void cutPaper() throws IOException {
        // GS V 0, written as decimal bytes straight to the raw stream.
        byte[] bytes = { 29, 86, 0 };
        outputStream.write(bytes);
    }

    public void setFontSize(int n) throws IOException {
        writer.write(0x1d);
        writer.write(0x21);
        writer.write(n);
        writer.flush();
    }

    /**
     * @Description 换行后打印一行字符
     * @param line
     *            要打印的字符串
     * @return void
     * @throws IOException
     */
    public void printLine(String line) throws IOException {
        // The newline comes before the text and none follows it, so the text ends without its own
        // line break.
        writer.write("\n");
        writer.flush();
        byte[] text = line.getBytes("gbk");
        outputStream.write(text);
        outputStream.flush();
    }

    /**
     * 打印换行
     *
     * @return void
     * @throws IOException
     */
    public void newLine() throws IOException {
        writer.write("\n");
        writer.flush();
    }

    /**
     * @param lineNum
     * @Description 打印n个换行
     * @return void
     * @throws IOException
     */
    public void feedLines(int lineNum) throws IOException {
        for (int i = 0; i < lineNum; i++) {
            writer.write("\n");
        }

        writer.flush();
    }

    public void printBitmap(Bitmap bitmap) throws IOException {
        // ESC 3 0 设置行间距为0，之后按24点高的条带用 ESC * 打印位图
        byte[] img = new byte[3 + (bitmap.getHeight() + 23) / 24 * (6 + bitmap.getWidth() * 3)];
        img[0] = 0x1B;
        img[1] = 0x33;
        img[2] = 0x00;

        int k = 3;
        // A float bound counts a partial last strip: a 380x150 image gives 6.25, so i runs 0 to 6,
        // which is seven strips, matching the (150+23)/24 = 7 strips sized into img.
        for (int i = 0; i < bitmap.getHeight() / 24f; i++) {
            img[k++] = 0x1B;// ESC
            img[k++] = 0x2A;// *
            img[k++] = 0x21;// m
            // The width as low and high bytes: 380 gives nL 124 and nH 1, since 124 + 256 = 380.
            img[k++] = (byte) (bitmap.getWidth() % 256); // nL
            img[k++] = (byte) (bitmap.getWidth() / 256); // nH
            for (int j = 0; j < bitmap.getWidth(); j++) {
                for (int m = 0; m < 3; m++) {
                    for (int n = 0; n < 8; n++) {
                        byte b = getPixelBit(j, i * 24 + m * 8 + n, bitmap);
                        // The compound assignment doubles the byte and adds the bit, so the first
                        // of the 8 rows lands in the top bit; bits 1,0,0,0,0,0,0,1 give 0x81.
                        img[k] += img[k] + b;
                    }
                    k++;
                }
            }
            // A line feed ends each strip; because the first three bytes set line spacing to 0,
            // strips print with no gap.
            img[k++] = 0x0A;
        }
        outputStream.write(img);
        outputStream.flush();
    }

    /**
     * @return void
     * @throws IOException
     * @Description 关闭资源
     */
    public void close() throws IOException {
        // Closing the socket affects every user of MyApplication.bluetoothSocket, so no EscPrinter
        // can write over it afterwards.
        writer.close();
        outputStream.close();
        MyApplication.bluetoothSocket.close();
    }

    /**
     * @param num
     * @return void
     * @throws IOException
     * @Description 打印多个Tab
     */
    public void printTabs(int num) throws IOException {
        for (int i = 0; i < num; i++) {
            writer.write("\t");
        }
        writer.flush();
    }

    public void printSpaces(int num) throws IOException {
        for (int i = 0; i < num; i++) {
            // Each count writes two spaces, so printSpaces(3) sends six.
            writer.write("  ");
        }
        writer.flush();
    }

}
