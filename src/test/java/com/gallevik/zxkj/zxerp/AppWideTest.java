/*
 * Robolectric tests for app-wide behaviour outside the main screens. They cover push notification
 * clicks routed by message_type, the default uncaught-exception handler's log, restart alarm and
 * toast, several demo activities, and the two picture zoom viewers. Each test starts the stub
 * server on port 18080 and grants permissions first; afterwards AppHost is drained and the server
 * stopped. The zoom tests drive a ScaleView with hand-built MotionEvents from tap, doubleTap and
 * pinch. They read the zoom back through scaleOf and wait for the served picture through loaded.
 */
package com.gallevik.zxkj.zxerp;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.content.DialogInterface;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.activity.MessageDetailActivity;
import com.gallevik.zxkj.zxerp.activity.MessageDetailBusinessActivity;
import com.gallevik.zxkj.zxerp.activity.NetworkActivity;
import com.gallevik.zxkj.zxerp.activity.TestWheelActivity;
import com.gallevik.zxkj.zxerp.activitymanage.BigPictrueMg;
import com.gallevik.zxkj.zxerp.bean.CommodityDetailBean;
import com.gallevik.zxkj.zxerp.bean.GoodsDetailBean;
import com.gallevik.zxkj.zxerp.global.CrashHandler;
import com.gallevik.zxkj.zxerp.global.MyApplication;
import com.gallevik.zxkj.zxerp.store.notify.PushActivity;
import com.gallevik.zxkj.zxerp.test.BossActivity;
import com.gallevik.zxkj.zxerp.test.LpTestActivity;
import com.gallevik.zxkj.zxerp.view.zoomimageview.ScaleView;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.syrovia.lpapi.LPAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs outside the three faces: push clicks, the crash handler, the demo screens, the zoom viewers. */
@RunWith(RobolectricTestRunner.class)
public class AppWideTest {
    /**
     * Created anew by startBackEnd for every test and stopped by stopBackEnd; its baseUrl() builds
     * the picture URLs the zoom viewers load.
     */
    StubServer server;

    @Before
    public void startBackEnd() throws Exception {
        // Unlike BackEndTest's setup there is no fresh install here, only the server on 18080 and
        // the granted permissions.
        server = StubServer.start(18080);
        AppHost.grantPermissions();
    }

    @After
    public void stopBackEnd() {
        // The order matters to the teardown: AppHost.drain runs while the server is still
        // listening.
        AppHost.drain();
        server.stop();
    }

    /**
     * Simulates a user tapping a push. A message carrying the given message_type plus a fixed
     * order SO-1 goes through PushAgent.deliverClick. The result is the next activity the app
     * asked to start, or null when the click started none. getNextStartedActivity removes the
     * intent it returns, so consecutive calls each see only their own click.
     */
    static Intent tap(String type) {
        UMessage message = new UMessage();
        message.title = "订单已支付";
        message.text = "订单 SO-1 已支付";
        Map<String, String> extra = new HashMap<>();
        // A null type is stored as is, since HashMap accepts null values; that is how the no-type
        // test sends its message.
        extra.put("message_type", type);
        extra.put("message_id", "1");
        extra.put("order_sn", "SO-1");
        extra.put("need_pay_money", "10.00");
        extra.put("pay_money", "10.00");
        message.extra = extra;
        PushAgent.getInstance(AppHost.app()).deliverClick(AppHost.app(), message);
        return shadowOf(AppHost.app()).getNextStartedActivity();
    }

    @Test
    public void aTappedPushOpensTheScreenOfItsType() {
        // Types 1, 2, 3 and 6 each open a screen. Types 2 and 3 are told apart by the rootPosition
        // extra, which echoes the type. Type 9 starts nothing, so tap returns null.
        assertEquals(MessageDetailBusinessActivity.class.getName(), tap("1").getComponent().getClassName());
        Intent merchant = tap("2");
        assertEquals(MessageDetailActivity.class.getName(), merchant.getComponent().getClassName());
        assertEquals("2", merchant.getStringExtra("rootPosition"));
        assertEquals("3", tap("3").getStringExtra("rootPosition"));
        Intent paid = tap("6");
        // Type 6 hands the order's extras on to PushActivity; order_sn is checked as the sample.
        assertEquals(PushActivity.class.getName(), paid.getComponent().getClassName());
        assertEquals("SO-1", paid.getStringExtra("order_sn"));
        assertNull(tap("9"));
    }

    @Test
    public void aTappedPushWithoutATypeOpensNothing() {
        assertNull(tap(null));
    }

    @Test
    public void aCrashWritesItsLogAndSchedulesTheRestart() throws Exception {
        MyApplication app = (MyApplication) AppHost.app();
        // Storage is marked mounted before the handler is called directly rather than through a
        // real throw, so the test thread keeps running.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                new IllegalStateException("boom"));
        // the handler fixed its folder, external storage zx_erp/log/, when its class was loaded
        Field logDir = CrashHandler.class.getDeclaredField("LOG_DIR");
        // LOG_DIR is private and static, so it is read by reflection; only its ending is compared
        // because the prefix is the run's external storage directory.
        logDir.setAccessible(true);
        assertTrue(((String) logDir.get(null)).endsWith("/zx_erp/log/"));
        File[] logs = new File((String) logDir.get(null)).listFiles();
        // Exactly one file is expected, so the folder must hold no earlier log; that file's text
        // must contain the exception message.
        assertEquals(1, logs.length);
        assertTrue(new String(java.nio.file.Files.readAllBytes(logs[0].toPath()), "UTF-8").contains("boom"));
        // The restart is checked only as some alarm being scheduled; its time and intent are not
        // inspected.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertNotNull(alarms.getNextScheduledAlarm());
        // The toast is awaited rather than read at once, since it appears after the handler call
        // returns.
        AppHost.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("程序出现异常,即将重启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theWheelDemoToastsThePickedDate() {
        Activity wheel = AppHost.start(new Intent(AppHost.app(), TestWheelActivity.class));
        wheel.findViewById(R.id.tv_ymd).performClick();
        // The date picker is a dialog, so its confirm button is found by its text inside the
        // dialog's decor view.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        withText(picker, "确定").performClick();
        // Confirming without moving the wheels must toast today's date in the yyyy-MM-dd pattern.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNoNetworkScreenReloadsByClosing() {
        Activity network = AppHost.start(new Intent(AppHost.app(), NetworkActivity.class));
        network.findViewById(R.id.tv_reload).performClick();
        // The reload button only finishes the screen, so isFinishing is the whole check.
        assertTrue(network.isFinishing());
    }

    @Test
    public void theSlideshowDemoWithoutASecondDisplayShowsNothing() {
        Activity boss = AppHost.start(new Intent(AppHost.app(), BossActivity.class));
        boss.findViewById(R.id.start).performClick();
        boss.findViewById(R.id.stop).performClick();
        // Four seconds of looper time after start and stop give anything scheduled a chance to
        // run; no dialog may have opened.
        AppHost.idle(4000);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theLabelDemoPrintsThePageThroughTheLabelPrinter() {
        // LPAPI keeps printed pages statically, so they are cleared first to count only this
        // test's job.
        LPAPI.clearPrintedPages();
        Activity lp = AppHost.start(new Intent(AppHost.app(), LpTestActivity.class));
        ShadowWebView page = shadowOf((android.webkit.WebView) lp.findViewById(R.id.webView));
        assertEquals("file:///android_asset/index.html", page.getLastLoadedUrl());
        lp.findViewById(R.id.print).performClick();
        // The print button only evaluates printText() in the page; the bridge object is then taken
        // from the WebView under the name LPAPI.
        assertEquals("javascript:printText()", page.getLastEvaluatedJavascript());
        // Robolectric runs no JavaScript: call the bridge as the page's printText() does
        LPAPI printer = (LPAPI) page.getJavascriptInterface("LPAPI");
        assertTrue(printer.startJob(40, 30, 0));
        // Each draw call adds one item to the open job, and commitJob turns the job into one page.
        // Items record x,y and width x height as floats; for example drawText(..., 2, 2, 36, 6, 4)
        // reads @2.0,2.0 36.0x6.0. The last argument does not appear in the text.
        printer.drawText("市场价 ¥", 2, 2, 36, 6, 4);
        printer.draw1DBarcode("6901234567890", 2, 16, 36, 12, 3);
        assertTrue(printer.commitJob());
        assertEquals(1, LPAPI.getPrintedPages().size());
        assertEquals("[text 市场价 ¥ @2.0,2.0 36.0x6.0, barcode 6901234567890 @2.0,16.0 36.0x12.0]",
                LPAPI.getPrintedPages().get(0).items.toString());
    }

    /**
     * Builds the one-picture pic_list extra for ShowBigPictrue; only real_path is set.
     */
    static ArrayList<CommodityDetailBean.DataBean.PicListBean> pictures(String url) {
        ArrayList<CommodityDetailBean.DataBean.PicListBean> pictures = new ArrayList<>();
        CommodityDetailBean.DataBean.PicListBean picture = new CommodityDetailBean.DataBean.PicListBean();
        picture.setReal_path(url);
        pictures.add(picture);
        return pictures;
    }

    @Test
    public void theZoomViewerZoomsAndSavesThePicture() {
        Intent intent = new Intent(AppHost.app(), ShowBigPictrue.class)
                .putExtra("pic_list", pictures(server.baseUrl() + "/img/p1.png")).putExtra("name", "T恤");
        Activity viewer = AppHost.start(intent);
        ScaleView scale = viewer.findViewById(R.id.scaleview);
        // The baseline scale is taken once the 32-pixel picture is in, so it is the picture's own
        // fitted scale.
        loaded(scale);
        float before = scaleOf(scale);

        // double tap: zoomed in; double tap again: back
        doubleTap(scale);
        float zoomed = scaleOf(scale);
        // A double tap must more than double the scale; the next one must restore the starting
        // scale within 0.01.
        assertTrue(zoomed > before * 2);
        doubleTap(scale);
        assertEquals(before, scaleOf(scale), 0.01f);

        // pinch out: zoomed in
        pinch(scale, 20, 120);
        // pinch(20, 120) takes the fingers from 40 to 280 pixels apart; only some growth is
        // asserted.
        assertTrue(scaleOf(scale) > before);

        // long press, confirm: saved under external storage zxerp
        scale.performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle(0) runs the main-looper work queued by the confirm before the folder is listed.
        AppHost.idle(0);
        File[] saved = new File(Environment.getExternalStorageDirectory(), "zxerp").listFiles();
        // The saved jpg must be the only file and not empty, so the zxerp folder must start empty.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // a single tap closes the viewer
        tap(scale, 50, 50);
        // Waiting 500 ms lets the double-tap window pass, so the tap is taken as a single tap,
        // which finishes the viewer.
        AppHost.idle(500);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void theManagementViewerZoomsAndSavesThePicture() {
        // The same flow for BigPictrueMg, whose pictures are GoodsDetailBean beans and whose
        // ScaleView has another id; pinch and the single-tap close are not exercised here.
        ArrayList<GoodsDetailBean.DataBean.PicListBean> pictures = new ArrayList<>();
        GoodsDetailBean.DataBean.PicListBean picture = new GoodsDetailBean.DataBean.PicListBean();
        picture.setReal_path(server.baseUrl() + "/img/p2.png");
        pictures.add(picture);
        Activity viewer = AppHost.start(new Intent(AppHost.app(), BigPictrueMg.class).putExtra("pic_list", pictures)
                .putExtra("name", "T恤"));
        ScaleView scale = viewer.findViewById(R.id.iv_picture);
        loaded(scale);
        float before = scaleOf(scale);
        doubleTap(scale);
        assertTrue(scaleOf(scale) > before * 2);

        scale.performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(0);
        // Only the count of saved files is checked here.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "zxerp").listFiles().length);
    }

    /** Waits for the served 32-pixel picture: Picasso batches its results on its own looper, whose clock
     * moves with the main looper's. */
    static void loaded(ImageView view) {
        // Each round advances looper time 100 ms and also sleeps 20 ms of real time, for at most
        // 100 rounds. It then returns without failing, leaving a missing picture to fail the scale
        // checks. getDrawable must not be null when this is called.
        for (int i = 0; i < 100 && view.getDrawable().getIntrinsicWidth() != 32; i++) {
            AppHost.idle(100);
            AppHost.sleep(20);
        }
    }

    /**
     * Depth-first search in child order. A TextView whose text matches exactly is returned before
     * its children are looked at, and the first match wins. Null means no view in the tree has
     * that text.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Reads the X scale from the 3x3 image matrix; for example values {2,0,0, 0,2,0, 0,0,1} give
     * 2. The Y scale is not read.
     */
    static float scaleOf(ImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    static void send(View view, long down, int action, float x, float y) {
        // A single-pointer event stamped with the current uptime. Every event of one gesture must
        // carry its ACTION_DOWN's down time to be treated as one gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    static void tap(View view, float x, float y) {
        long down = SystemClock.uptimeMillis();
        send(view, down, MotionEvent.ACTION_DOWN, x, y);
        // 50 ms between down and up keeps the press far below the long-press timeout.
        AppHost.idle(50);
        send(view, down, MotionEvent.ACTION_UP, x, y);
    }

    static void doubleTap(View view) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        tap(view, x, y);
        // The second tap follows 100 ms after the first, inside the double-tap window; the 400 ms
        // after it let the gesture end before the next input.
        AppHost.idle(100);
        tap(view, x, y);
        AppHost.idle(400);
    }

    /** Two fingers move apart from gap to gap + spread pixels around the centre. */
    static void pinch(View view, float gap, float spread) {
        // Worked with gap 20 and spread 120. Finger 0 goes down at cx−20 and finger 1 joins at
        // cx+20. Five moves widen the half-distance by 24 each, up to 140. Both lift at 140, 280
        // pixels apart.
        float cx = view.getWidth() / 2f;
        float cy = view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        send(view, down, MotionEvent.ACTION_DOWN, cx - gap, cy);
        // ACTION_POINTER_DOWN with pointer index 1 shifted in marks the second finger as the one
        // going down; the POINTER_UP below lifts that same finger.
        view.dispatchTouchEvent(twoFingers(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                cx, cy, gap));
        for (int step = 1; step <= 5; step++) {
            AppHost.idle(20);
            view.dispatchTouchEvent(twoFingers(down, MotionEvent.ACTION_MOVE, cx, cy, gap + spread * step / 5));
        }
        view.dispatchTouchEvent(twoFingers(down, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                cx, cy, gap + spread));
        send(view, down, MotionEvent.ACTION_UP, cx - gap - spread, cy);
    }

    /**
     * Two finger pointers with ids 0 and 1, mirrored around cx at distance half on the centre
     * line. Pressure and size are 1 and precision is 1 in both axes; meta, button, device, edge,
     * source and flag values are all 0.
     */
    static MotionEvent twoFingers(long down, int action, float cx, float cy, float half) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? cx - half : cx + half;
            coords[i].y = cy;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
