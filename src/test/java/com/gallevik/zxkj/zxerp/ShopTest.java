/*
 * Robolectric tests that drive the customer shop as the solo account, from sign-in through the
 * home, goods, cart and members tabs and the detail, search, checkout and share screens that open
 * from them. Each test logs in through shop() and then taps real views. It waits on AppHost for
 * the asynchronous back-end answers, then checks both the screen and the rows that the inherited
 * server holds in its db() tables. The static helpers find shown views, simulate finger drags,
 * read the latest popup, dialog or toast, and walk list rows. The non-static helpers read the
 * account's cart rows, whose owner_user_id is 201.
 */
package com.gallevik.zxkj.zxerp;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.activity.CommodityDetailActivity;
import com.gallevik.zxkj.zxerp.activity.CommoditySearchActivity;
import com.gallevik.zxkj.zxerp.activity.ConfirmOrderActivity;
import com.gallevik.zxkj.zxerp.activity.IndexSearchActivity;
import com.gallevik.zxkj.zxerp.activity.MainActivity;
import com.gallevik.zxkj.zxerp.activity.OrderActivity;
import com.gallevik.zxkj.zxerp.activity.PayActivity;
import com.gallevik.zxkj.zxerp.activity.ProductSelectActivity;
import com.gallevik.zxkj.zxerp.activity.ReceiverAddressActivity;
import com.gallevik.zxkj.zxerp.activity.StockCarActivity;
import com.gallevik.zxkj.zxerp.activity.VipCustomerDetailActivity;
import com.gallevik.zxkj.zxerp.bean.AddressList;
import com.gallevik.zxkj.zxerp.bean.CommodityListBean;
import com.gallevik.zxkj.zxerp.bean.LtProductTwo;
import com.gallevik.zxkj.zxerp.bean.MgCustomerBean;
import com.gallevik.zxkj.zxerp.fragment.root.FragmentCommodity;
import com.gallevik.zxkj.zxerp.fragment.root.FragmentFirstPager;
import com.gallevik.zxkj.zxerp.fragment.root.FragmentStockCar;
import com.gallevik.zxkj.zxerp.fragment.root.VipFragment;
import com.gallevik.zxkj.zxerp.library.PullToRefreshGridView;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.view.pickerview.lib.WheelView;
import com.gallevik.zxkj.zxerp.view.zoomimageview.ScaleView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The customer shop, from login as solo through MainActivity's tabs. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest extends BackEndTest {
    /** Logs in as solo: the shop opens on the home tab. */
    static MainActivity shop() {
        // SignInTest.logIn returns whatever screen follows the sign-in. The assertion fails the
        // test at once if that screen is anything other than the shop's MainActivity.
        Activity main = SignInTest.logIn("solo", "123456");
        assertTrue(main instanceof MainActivity);
        return (MainActivity) main;
    }

    /**
     * Each tab fragment is looked up by a tag equal to its class's full name. The result is null
     * when that fragment has not been added yet, so callers read it only after the tab has been
     * opened.
     */
    static Fragment tab(FragmentActivity screen, Class<? extends Fragment> type) {
        return screen.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    /** The first view of this type under root that is shown, or null. */
    static <T extends View> T find(View root, Class<T> type) {
        // This is a depth-first, pre-order search. A view counts only if isShown() is true, so a
        // match inside a hidden parent or a gone tab page is skipped, and later shown siblings are
        // tried.
        if (type.isInstance(root) && root.isShown()) {
            return type.cast(root);
        }
        // Children are tried in index order, and the first match ends the whole search.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The count comes from the adapter rather than from the child views. It therefore includes
     * rows scrolled off screen, and a list without an adapter counts as 0.
     */
    static int count(AbsListView list) {
        Adapter adapter = list.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    /** A finger drag over the view by dy pixels (down when positive), then release. */
    static void drag(View view, float dy) {
        // Every event shares one down time t, and the event times step by 10 ms. The gesture
        // therefore reads as a single continuous drag.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // The touch starts 10 px from the edge opposite the direction of travel. For dy = -400 on
        // a 1000 px view, it starts at y = 990 and ends at y = 590.
        float y = dy > 0 ? 10 : view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Five MOVE steps split the distance evenly: for dy = -400 each step moves 80 px. The
        // pull-to-refresh view sees a gradual pull rather than a jump.
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 5, 0));
        }
        // The UP event lands at the final point, which releases the pull so the refresh can start.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y + dy, 0));
        // The main looper runs for 600 ms, so the refresh animation and the request it starts can
        // proceed before the caller checks anything.
        AppHost.idle(600);
    }

    /** Scrolls the list so that its last row ends at its bottom edge. */
    static void scrollToEnd(AbsListView list) {
        // The first child must already be laid out, so the list needs at least one visible row.
        // Every row is taken to be as tall as that first one.
        int rowHeight = list.getChildAt(0).getHeight();
        // The last position is placed at a top offset of list height minus row height. With 10
        // rows of 200 px in a 1000 px list, row 9 sits at y = 800 and its bottom meets the list's
        // edge.
        list.setSelectionFromTop(count(list) - 1, list.getHeight() - rowHeight);
        AppHost.idle(100);
    }

    /** The popup window shown last (SKU pickers), or null. */
    static View popup() {
        // Robolectric's application shadow tracks the most recent PopupWindow. A dismissed popup
        // therefore still appears here, and the isShowing check turns it into null.
        PopupWindow window = shadowOf(AppHost.app()).getLatestPopupWindow();
        return window != null && window.isShowing() ? window.getContentView() : null;
    }

    /** The solo account's cart rows in the stand-in. */
    List<JsonObject> soloCart() {
        // The cart table is filtered by owner_user_id 201, the solo account. Tests compare this
        // list's size before and after an action to see whether a cart row was added.
        return server.db().findAll("cart", "owner_user_id", "201");
    }

    /** The solo account's cart row of this SKU, or null. */
    JsonObject cartLine(String skuId) {
        // Rows are matched on the string form of sku_id. The first match wins, and null means that
        // SKU has no cart row for this account.
        for (JsonObject row : soloCart()) {
            if (skuId.equals(row.get("sku_id").getAsString())) {
                return row;
            }
        }
        return null;
    }

    /**
     * Covers the home tab's category pages, paging by pull-up and pull-down, and adding one SKU
     * from a product card to the cart.
     */
    @Test
    public void homeCategoriesShowPagedGoodsWithAddToCart() {
        MainActivity main = shop();
        View home = tab(main, FragmentFirstPager.class).getView();
        TabLayout tabs = home.findViewById(R.id.tablayout);
        // The category tabs arrive from the back end, so the test waits until all three are
        // present before reading tab 1's title.
        AppHost.waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("服装", tabs.getTabAt(1).getText().toString());
        PullToRefreshGridView pull = find(home, PullToRefreshGridView.class);
        GridView grid = (GridView) pull.getRefreshableView();
        // The first page holds 10 products. Later page checks rely on this figure: 10 plus 2 from
        // page 2 gives 12.
        AppHost.waitFor(() -> count(grid) == 10);

        // a failed pull-up ends its refresh and keeps the page, so the next one asks for page 2
        pullUpWithTheBackEndGone(() -> {
            scrollToEnd(grid);
            // A negative dy drags upward from near the bottom, which is a pull-up. It only loads
            // more when the grid was first scrolled to its end.
            drag(pull, -400);
        });
        assertFalse(pull.isRefreshing());
        // pulling up at the end loads the next page, pulling down reloads the first
        scrollToEnd(grid);
        drag(pull, -400);
        AppHost.waitFor(() -> count(grid) == 12);
        // The last product-index request must carry page 2. This shows that the failed pull-up
        // above did not advance the page counter.
        assertEquals("2", server.lastCall("customer.product.product.index").params.get("page"));
        // The grid goes back to its top row first; otherwise a downward drag would scroll the grid
        // instead of starting a refresh.
        grid.setSelection(0);
        AppHost.idle(100);
        drag(pull, 400);
        AppHost.waitFor(() -> count(grid) == 10);
        // Pulling down drops the second page: the count goes back to 10 and the request asks for
        // page 1 again.
        assertEquals("1", server.lastCall("customer.product.product.index").params.get("page"));

        // the second tab shows that category's goods
        tabs.getTabAt(2).select();
        // The looper runs pending work so that the selected tab swaps the grid that is shown.
        AppHost.idle(0);
        // The grid is searched for again because find() returns only a shown view, and the other
        // category's grid is now the one on screen.
        GridView digital = (GridView) find(home, PullToRefreshGridView.class).getRefreshableView();
        AppHost.waitFor(() -> count(digital) == 8);

        // the card's cart button opens the SKU picker; one "白色 M" goes to the cart
        tabs.getTabAt(0).select();
        AppHost.idle(0);
        grid.getChildAt(0).findViewById(R.id.item_buy).performClick();
        AppHost.waitFor(() -> popup() != null);
        View picker = popup();
        ListView skus = picker.findViewById(R.id.last_style_listview);
        // One tap on the first SKU row's increase button sets that row's quantity to 1.
        skus.getChildAt(0).findViewById(R.id.tv_increase).performClick();
        picker.findViewById(R.id.tv_sku_window_btn).performClick();
        AppHost.waitFor(() -> cartLine("1001") != null);
        assertEquals("1", cartLine("1001").get("qty").getAsString());
        TextView badge = main.findViewById(R.id.tv_stock_car_badge);
        // The badge goes from the account's 6 cart items to 7 after the one added here.
        AppHost.waitFor(() -> "7".equals(badge.getText().toString()));
        assertEquals("7", badge.getText().toString());
    }

    /** Opens the details of the home grid's first product (纯棉T恤). */
    static CommodityDetailActivity firstProductDetails(MainActivity main) {
        // Position 0 of the home grid is the first product of the first category.
        return productDetails(main, 0);
    }

    /** Opens the details of the product at this position of the home grid. */
    static CommodityDetailActivity productDetails(MainActivity main, int position) {
        View home = tab(main, FragmentFirstPager.class).getView();
        // The home grid may not be shown yet right after login, so the test waits for it before
        // waiting for rows.
        AppHost.waitFor(() -> find(home, PullToRefreshGridView.class) != null);
        GridView grid = (GridView) find(home, PullToRefreshGridView.class).getRefreshableView();
        AppHost.waitFor(() -> count(grid) > 0);
        // The view passed is always child 0, while position and id come from the argument. The
        // activity opened therefore depends on the position, not on which child view is passed.
        grid.performItemClick(grid.getChildAt(0), position, position);
        // SignInTest.nextScreen supplies the activity started by the click. The assertion checks
        // that it is the product detail screen.
        Activity detail = SignInTest.nextScreen();
        assertTrue(detail instanceof CommodityDetailActivity);
        return (CommodityDetailActivity) detail;
    }

    /**
     * The view is cast to TextView, so the id must belong to a TextView or the call throws
     * ClassCastException.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Checks the detail screen's texts against the back end's product, the loaded description
     * page, and the banner's big-picture viewer.
     */
    @Test
    public void productDetailsShowTheBackEndsProductAndItsPictures() {
        CommodityDetailActivity detail = firstProductDetails(shop());
        // The product is loaded asynchronously, so the test waits until this view has any text
        // before comparing the exact values.
        AppHost.waitFor(() -> text(detail, R.id.item_detail_price).length() > 0);
        assertEquals("纯棉T恤", text(detail, R.id.item_detail_price));
        // The price is split across views. This view holds only the whole part followed by the
        // dot, and the range view holds the upper bound the same way.
        assertEquals("¥55.", text(detail, R.id.item_detail_price_int));
        assertEquals("~¥59.", text(detail, R.id.item_detail_range_price_int));
        assertEquals("¥99.00", text(detail, R.id.commodity_original_price_textview));
        assertEquals("颜色[白色, 黑色]", text(detail, R.id.stock_textview));
        assertEquals(">=50件", text(detail, R.id.detail_step_num3));
        // The description web view must have loaded the detail picture path from the server's base
        // URL, as recorded by Robolectric's WebView shadow.
        assertEquals(server.baseUrl() + "/img/p1-detail.png",
                shadowOf((WebView) detail.findViewById(R.id.product_detail_webview)).getLastLoadedUrl());
        // the cart count of the account
        AppHost.waitFor(() -> "6".equals(text(detail, R.id.commodity_name_textview)));

        // the banner's second picture opens the big picture viewer at that picture
        View banner = detail.findViewById(R.id.banner_viewpager);
        // The banner pages are tagged with their index, so tag 1 is the second picture. The test
        // waits for the page views to be created before tapping one.
        AppHost.waitFor(() -> withTag(banner, 1) != null);
        withTag(banner, 1).performClick();
        Activity big = SignInTest.nextScreen();
        assertTrue(big instanceof ShowBigPictrue);
        ViewPager pictures = big.findViewById(R.id.viewpager_photoshop);
        // The viewer gets both pictures and opens at index 1, which the indicator shows as picture
        // 2 of 2.
        assertEquals(2, pictures.getAdapter().getCount());
        assertEquals(1, pictures.getCurrentItem());
        assertEquals("第2/2张", text(big, R.id.page_indicator));
        // At least one ScaleView must be shown inside the pager for the zoomable picture.
        assertNotNull(find(pictures, ScaleView.class));
    }

    /**
     * This is a depth-first search like find(), but it matches on tag.equals(getTag()) and ignores
     * visibility, so it can return a view that is not shown. The tag argument must be non-null.
     */
    static View withTag(View root, Object tag) {
        if (tag.equals(root.getTag())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withTag(((ViewGroup) root).getChildAt(i), tag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A tag group's options are its direct children, and index picks one in layout order. The
     * looper then runs, so the picker redraws its SKU list and button before the next check.
     */
    static void tapTag(View picker, int layoutId, int index) {
        ((ViewGroup) picker.findViewById(layoutId)).getChildAt(index).performClick();
        AppHost.idle(0);
    }

    /** The + button of a row of an SKU list. */
    static void plus(ListView skus, int row, int plusId, int times) {
        // The looper runs before each tap because a tap can make the adapter rebind. The row view
        // is fetched fresh each time for the same reason.
        for (int i = 0; i < times; i++) {
            AppHost.idle(0);
            skus.getChildAt(row).findViewById(plusId).performClick();
        }
        AppHost.idle(0);
    }

    /**
     * Uses the running shoes, product 4, whose SKUs have three levels (colour, size and cut), to
     * test the picker's checks, adding to the cart, and buying now.
     */
    @Test
    public void detailSkuPickerNeedsEveryLevelThenAddsToCartOrBuysNow() {
        MainActivity main = shop();
        CommodityDetailActivity detail = productDetails(main, 4);
        AppHost.waitFor(() -> "跑步鞋".equals(text(detail, R.id.item_detail_price)));
        SignInTest.click(detail, R.id.add_to_cart_layout);
        View picker = popup();
        ListView skus = picker.findViewById(R.id.sku_list);
        // white, size 40: both cuts; nothing chosen yet gets the code's own check
        assertEquals(2, count(skus));
        picker.findViewById(R.id.confirm_btn).performClick();
        assertEquals("请先选择规格", ShadowToast.getTextOfLatestToast());
        assertEquals(3, soloCart().size());
        // white, size 41: its one cut is out of stock
        tapTag(picker, R.id.second_tag, 1);
        assertEquals("缺货", ((TextView) picker.findViewById(R.id.confirm_btn)).getText().toString());
        // black, size 41: two of the high cut
        tapTag(picker, R.id.first_tag, 1);
        assertEquals(1, count(skus));
        assertEquals("高帮", ((TextView) skus.getChildAt(0).findViewById(R.id.item_list_sku_style)).getText().toString());
        plus(skus, 0, R.id.plus, 2);
        picker.findViewById(R.id.confirm_btn).performClick();
        AppHost.waitFor(() -> cartLine("6014") != null);
        assertEquals("2", cartLine("6014").get("qty").getAsString());
        // The detail screen's cart count goes from 6 to 8 after the two pairs are added.
        AppHost.waitFor(() -> "8".equals(text(detail, R.id.commodity_name_textview)));
        assertTrue(ShadowToast.showedToast("加入进货车成功"));

        // buy now: the chosen SKU goes to the order confirmation
        SignInTest.click(detail, R.id.buy_layout);
        // The buy button opens the picker again. The SKU it then offers in row 0 is 6011, and one
        // unit of it is sent to order confirmation.
        picker = popup();
        plus((ListView) picker.findViewById(R.id.sku_list), 0, R.id.plus, 1);
        picker.findViewById(R.id.confirm_btn).performClick();
        Activity confirm = AppHost.next();
        assertTrue(confirm instanceof ConfirmOrderActivity);
        // The confirmation screen receives the bought lines as a serializable extra under
        // ltProductTwos. The cast is unchecked, so a different element type would fail only when
        // the lines are read.
        List<LtProductTwo> bought = (List<LtProductTwo>) confirm.getIntent().getSerializableExtra("ltProductTwos");
        assertEquals("6011", bought.get(0).getLt().get(0).getSku_id());
        assertEquals("1", bought.get(0).getLt().get(0).getQty());
        // Four rows means the cart keeps the 6014 row added above and gains nothing from buying
        // now.
        assertEquals(4, soloCart().size());
    }

    /**
     * The inner add_to_cart and buy labels must open the same picker as their surrounding layouts.
     * The same steps give one unit of 6014 and then a confirmation screen.
     */
    @Test
    public void theAddToCartAndBuyNowLabelsOfTheDetailOpenTheSkuPicker() {
        CommodityDetailActivity detail = productDetails(shop(), 4);
        AppHost.waitFor(() -> "跑步鞋".equals(text(detail, R.id.item_detail_price)));
        SignInTest.click(detail, R.id.add_to_cart);
        View picker = popup();
        assertNotNull(picker);
        tapTag(picker, R.id.second_tag, 1);
        tapTag(picker, R.id.first_tag, 1);
        plus((ListView) picker.findViewById(R.id.sku_list), 0, R.id.plus, 1);
        picker.findViewById(R.id.confirm_btn).performClick();
        AppHost.waitFor(() -> cartLine("6014") != null);
        assertEquals("1", cartLine("6014").get("qty").getAsString());
        AppHost.waitFor(() -> ShadowToast.showedToast("加入进货车成功"));

        SignInTest.click(detail, R.id.buy);
        picker = popup();
        assertNotNull(picker);
        plus((ListView) picker.findViewById(R.id.sku_list), 0, R.id.plus, 1);
        picker.findViewById(R.id.confirm_btn).performClick();
        assertTrue(AppHost.next() instanceof ConfirmOrderActivity);
    }

    /** Scrolls the list to its row whose view idView reads text (a cart line by its SKU, a group by its name). */
    static View row(AbsListView list, int idView, String text) {
        // setSelection(i) scrolls row i to the top of the list, so after the looper runs, child 0
        // is that row. This lets the search check rows that are off screen.
        for (int i = 0; i < count(list); i++) {
            list.setSelection(i);
            AppHost.idle(0);
            View label = list.getChildAt(0).findViewById(idView);
            if (label != null && text.equals(((TextView) label).getText().toString())) {
                return list.getChildAt(0);
            }
        }
        // An AssertionError fails the test with the text that was looked for when no row has it.
        throw new AssertionError("no row " + text);
    }

    /** Taps the positive button of the dialog shown last. */
    static void confirm() {
        // The latest dialog can be either the support-library or the framework AlertDialog. Any
        // other dialog type, or no dialog at all, makes the cast or the call throw.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        AppHost.idle(0);
    }

    /** Taps a button of a cart row, then waits for the cart to show the new total. */
    static void tapInRow(View cart, int idView, String text, int button, TextView total, String expected) {
        // The button is tapped inside the row found by label. The test then waits, because the
        // total changes only after the back end answers.
        row((AbsListView) cart.findViewById(R.id.eplv_shopping_cart), idView, text).findViewById(button).performClick();
        AppHost.waitFor(() -> total.getText().toString().equals(expected));
        assertEquals(expected, total.getText().toString());
    }

    /**
     * Walks the cart through selecting, changing quantity, selecting all, deleting and clearing.
     * Each step is checked against the total and the cart table, and the last part checks the
     * empty cart screen reached from the detail page.
     */
    @Test
    public void cartSelectsChangesDeletesAndClearsThroughTheBackEnd() {
        MainActivity main = shop();
        SignInTest.click(main, R.id.cartLayout);
        AppHost.idle(0);
        View cart = tab(main, FragmentStockCar.class).getView();
        TextView total = cart.findViewById(R.id.price_text);
        AppHost.waitFor(() -> total.getText().length() > 0);
        // selected: 2 x 59 + 1 x 129
        assertEquals("¥247.00", total.getText().toString());
        assertEquals("商品:3件", ((TextView) cart.findViewById(R.id.count_text)).getText().toString());
        // One row, the 2 m cable, starts unselected, so the unchecked select-all icon is the one
        // shown.
        assertTrue(cart.findViewById(R.id.select_all_unchecked_icon).isShown());

        // a row: the 2 m cable joins the selection, and with it every row is selected
        tapInRow(cart, R.id.sku_str_text, "2米", R.id.uncheck_view, total, "¥301.00");
        assertTrue(cart.findViewById(R.id.select_all_checked_icon).isShown());
        // a quantity: one more pair of jeans
        tapInRow(cart, R.id.sku_str_text, "30", R.id.increase_button, total, "¥430.00");
        assertEquals("2", cartLine("2001").get("qty").getAsString());
        // a group: the T-shirts leave the selection
        tapInRow(cart, R.id.product_name_text_view, "纯棉T恤", R.id.selected_image_view, total, "¥312.00");
        assertEquals("0", cartLine("1002").get("is_select").getAsString());
        // all
        cart.findViewById(R.id.select_all_unchecked_icon).performClick();
        AppHost.waitFor(() -> total.getText().toString().equals("¥430.00"));
        // delete a row
        row((AbsListView) cart.findViewById(R.id.eplv_shopping_cart), R.id.sku_str_text, "2米")
                .findViewById(R.id.delete_view_button).performClick();
        // The delete asks for confirmation first. After it, 430 − 54 = 376 and row 4002 is gone
        // from the table.
        confirm();
        AppHost.waitFor(() -> total.getText().toString().equals("¥376.00"));
        assertNull(cartLine("4002"));

        // clear, after the confirmation
        cart.findViewById(R.id.clear_cart_btn).performClick();
        confirm();
        // The empty-cart button appears only once the clear request has finished, and the table
        // holds no rows for the account.
        AppHost.waitFor(() -> cart.findViewById(R.id.to_main_btn).isShown());
        assertTrue(cart.findViewById(R.id.to_main_btn).isShown());
        assertTrue(soloCart().isEmpty());
        // The tab badge counts as cleared when it is either empty or hidden.
        AppHost.waitFor(() -> "".equals(((TextView) main.findViewById(R.id.tv_stock_car_badge)).getText().toString())
                || !main.findViewById(R.id.tv_stock_car_badge).isShown());
        // "逛逛商城" goes to the goods tab
        cart.findViewById(R.id.to_main_btn).performClick();
        AppHost.idle(0);
        assertTrue(tab(main, FragmentCommodity.class).isVisible());

        // the cart screen of the detail page: empty, and "逛逛商城" opens the shop on the goods tab
        SignInTest.click(main, R.id.ll_home);
        AppHost.idle(0);
        CommodityDetailActivity detail = firstProductDetails(main);
        SignInTest.click(detail, R.id.icon_cart);
        Activity cartScreen = AppHost.next();
        assertTrue(cartScreen instanceof StockCarActivity);
        AppHost.waitFor(() -> cartScreen.findViewById(R.id.shopButton).isShown());
        assertTrue(cartScreen.findViewById(R.id.shopButton).isShown());
        SignInTest.click(cartScreen, R.id.shopButton);
        Activity goods = AppHost.next();
        assertTrue(goods instanceof MainActivity);
        // The shop button starts a new MainActivity with the extra origin=openCommodity, and that
        // activity shows the goods tab.
        assertEquals("openCommodity", goods.getIntent().getStringExtra("origin"));
        assertTrue(tab((MainActivity) goods, FragmentCommodity.class).isVisible());
    }

    /**
     * Typing a quantity into the cart's popup must reach the back end and the total.
     */
    @Test
    public void theCartQuantityPopupTakesATypedQuantity() {
        MainActivity main = shop();
        SignInTest.click(main, R.id.cartLayout);
        AppHost.idle(0);
        View cart = tab(main, FragmentStockCar.class).getView();
        TextView total = cart.findViewById(R.id.price_text);
        AppHost.waitFor(() -> "¥247.00".equals(total.getText().toString()));
        // the jeans' quantity opens the popup; 3 typed and confirmed: 2 x 59 + 3 x 129
        row((AbsListView) cart.findViewById(R.id.eplv_shopping_cart), R.id.sku_str_text, "30")
                .findViewById(R.id.quantity_label).performClick();
        ((TextView) popup().findViewById(R.id.et_quantity)).setText("3");
        popup().findViewById(R.id.tv_quantity_confirm).performClick();
        AppHost.waitFor(() -> total.getText().toString().equals("¥505.00"));
        assertEquals("¥505.00", total.getText().toString());
        assertEquals("3", cartLine("2001").get("qty").getAsString());
    }

    /**
     * Checks out the selected cart lines: the default address, the delivery price, picking another
     * address from the list, and submitting the order, which opens payment.
     */
    @Test
    public void checkoutPlacesTheOrderAtThePickedAddressAndOpensPayment() {
        MainActivity main = shop();
        SignInTest.click(main, R.id.cartLayout);
        AppHost.idle(0);
        View cart = tab(main, FragmentStockCar.class).getView();
        AppHost.waitFor(() -> "¥247.00".equals(((TextView) cart.findViewById(R.id.price_text)).getText().toString()));
        // This view is the cart's checkout action and starts ConfirmOrderActivity.
        cart.findViewById(R.id.balance_text).performClick();
        Activity confirm = AppHost.next();
        assertTrue(confirm instanceof ConfirmOrderActivity);
        // the default address
        AppHost.waitFor(() -> text(confirm, R.id.recipient_tv).length() > 0);
        assertEquals("王芳", text(confirm, R.id.recipient_tv));
        assertEquals("北京市 北京市 海淀区 中关村大街1号", text(confirm, R.id.address_tv));

        // a delivery method, then the price from the stand-in
        SignInTest.click(confirm, R.id.tv_delivery);
        AppHost.waitFor(() -> popup() != null);
        popup().findViewById(R.id.tv_wheel_confirm).performClick();
        // The wheel is confirmed at whatever option it shows first. The expected freight follows
        // that choice: 0.00 for self pickup, 10.00 for any other option.
        String freight = "自提".equals(text(confirm, R.id.tv_delivery)) ? "0.00" : "10.00";
        AppHost.waitFor(() -> text(confirm, R.id.tv_allprice).length() > 0);
        assertEquals("¥247.00", text(confirm, R.id.tv_allprice));
        assertEquals("¥" + freight, text(confirm, R.id.tv_lentpeirenmin02));

        // another address, picked from the address list
        SignInTest.click(confirm, R.id.address_Layout_default);
        Activity addresses = AppHost.next();
        assertTrue(addresses instanceof ReceiverAddressActivity);
        ListView list = addresses.findViewById(R.id.address_default_list);
        AppHost.waitFor(() -> count(list) == 2);
        // Which list position holds 李雷 is not fixed, so the test checks item 0's consignee and
        // picks 0 or 1 to match.
        int picked = "李雷".equals(((AddressList.DataBean.ListBean) list.getAdapter().getItem(0)).getConsignee()) ? 0 : 1;
        list.performItemClick(list.getChildAt(picked), picked, picked);
        assertTrue(addresses.isFinishing());
        // Robolectric does not pass a finished activity's result back on its own. The result code
        // and intent that the list set are handed to the confirmation screen here.
        shadowOf(confirm).receiveResult(addresses.getIntent(), shadowOf(addresses).getResultCode(),
                shadowOf(addresses).getResultIntent());
        assertEquals("李雷", text(confirm, R.id.recipient_tv));

        // submit: the order is stored, the bought lines leave the cart, payment opens
        AppHost.waitFor(() -> text(confirm, R.id.tv_allprice).length() > 0);
        SignInTest.click(confirm, R.id.tv_toshopping);
        Activity pay = SignInTest.nextScreen();
        assertTrue(pay instanceof PayActivity);
        JsonObject order = server.db().find("order", "order_sn", pay.getIntent().getStringExtra("order_sn"));
        assertEquals("李雷", order.get("consignee").getAsString());
        assertEquals("漕溪北路6号", order.get("address").getAsString());
        assertEquals("201", order.get("owner_user_id").getAsString());
        // The order has two product lines, the two selected rows. Only the unselected cable, SKU
        // 4002, stays in the cart.
        assertEquals(2, order.getAsJsonArray("order_product").size());
        assertEquals(1, soloCart().size());
        assertEquals("4002", soloCart().get(0).get("sku_id").getAsString());
        // The payment screen's price_money extra must equal the stored order_amount.
        assertEquals(order.get("order_amount").getAsString(), pay.getIntent().getStringExtra("price_money"));
    }

    static Set<String> keywordHistory() {
        // The history is a string set under KEYWORD_SET in the MY_KEYWORD preferences, opened with
        // mode 0 (private). A missing set reads as empty.
        return AppHost.app().getSharedPreferences("MY_KEYWORD", 0).getStringSet("KEYWORD_SET", new HashSet<String>());
    }

    /** The products a result screen lists, by name. */
    static List<String> names(AbsListView list) {
        // Each adapter item is cast to the product list bean, so these lists must be adapted from
        // that bean.
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < count(list); i++) {
            out.add(((CommodityListBean.DataBean.ListBean) list.getAdapter().getItem(i)).getProduct_name());
        }
        return out;
    }

    /**
     * Searches from the home and goods tabs must share one keyword history, open results that
     * match, and let the history be cleared.
     */
    @Test
    public void searchKeepsItsKeywordHistoryAndFindsMatchingGoods() {
        MainActivity main = shop();
        tab(main, FragmentFirstPager.class).getView().findViewById(R.id.main_addbtn).performClick();
        Activity search = AppHost.next();
        assertTrue(search instanceof IndexSearchActivity);
        assertTrue(search.findViewById(R.id.index_search_no_keyword_tips).isShown());
        // an empty keyword gets the screen's own check
        SignInTest.click(search, R.id.start_search_button);
        assertEquals("请输入商品名称!", ShadowToast.getTextOfLatestToast());
        // A blank keyword shows the screen's toast, and no next screen is started.
        assertNull(AppHost.next());

        SignInTest.type(search, R.id.search_text_input, "牛仔");
        SignInTest.click(search, R.id.start_search_button);
        Activity results = AppHost.next();
        assertTrue(results instanceof ProductSelectActivity);
        AbsListView list = ((PullToRefreshListView) results.findViewById(R.id.productListView)).getRefreshableView();
        AppHost.waitFor(() -> count(list) > 0);
        assertEquals(Arrays.asList("牛仔裤"), names(list));
        // After one search the history holds exactly the keyword 牛仔.
        assertEquals(new HashSet<String>(Arrays.asList("牛仔")), keywordHistory());

        // the goods tab's search shows the same history; a kept keyword searches again
        SignInTest.click(main, R.id.ll_commodity);
        AppHost.idle(0);
        tab(main, FragmentCommodity.class).getView().findViewById(R.id.search_bar_rt).performClick();
        Activity goodsSearch = AppHost.next();
        assertTrue(goodsSearch instanceof CommoditySearchActivity);
        GridView history = goodsSearch.findViewById(R.id.keywords_gridview);
        // The goods search screen reads the same preferences, so its grid starts with the single
        // keyword saved from home.
        assertEquals(1, count(history));
        SignInTest.type(goodsSearch, R.id.select_productT1, "音箱");
        SignInTest.click(goodsSearch, R.id.search_search_button);
        Activity more = AppHost.next();
        AbsListView moreList = ((PullToRefreshListView) more.findViewById(R.id.productListView)).getRefreshableView();
        AppHost.waitFor(() -> count(moreList) > 0);
        assertEquals(Arrays.asList("蓝牙音箱"), names(moreList));
        assertEquals(new HashSet<String>(Arrays.asList("牛仔", "音箱")), keywordHistory());
        // Tapping the first kept keyword starts another results screen.
        history.getChildAt(0).performClick();
        assertTrue(AppHost.next() instanceof ProductSelectActivity);

        // clearing, after the confirmation
        SignInTest.click(goodsSearch, R.id.content_label5);
        confirm();
        assertTrue(keywordHistory().isEmpty());
        assertTrue(goodsSearch.findViewById(R.id.empty_relativelayout).isShown());
    }

    /** Picks row of a list in the popup shown last. */
    static void pickInPopup(int listId, int row) {
        // The click is sent to the child at the row's index, so the row must be visible within the
        // popup's list.
        ListView list = popup().findViewById(listId);
        list.performItemClick(list.getChildAt(row), row, row);
        AppHost.idle(0);
    }

    /**
     * A 1280 dp tall screen gives the goods list room to lay out and be pulled. The test then runs
     * paging, sort, category, tag filters and the grid view against the back end.
     */
    @Test
    @Config(qualifiers = "h1280dp")
    public void goodsTabFiltersChangeWhatTheBackEndReturns() {
        MainActivity main = shop();
        SignInTest.click(main, R.id.ll_commodity);
        AppHost.idle(0);
        View goods = tab(main, FragmentCommodity.class).getView();
        PullToRefreshListView pull = goods.findViewById(R.id.list_lv);
        ListView list = pull.getRefreshableView();
        AppHost.waitFor(() -> count(list) == 10);

        // a failed pull-up ends its refresh and keeps the page, so the next one asks for page 2
        pullUpWithTheBackEndGone(() -> ManageTest.pullUp(list));
        assertFalse(pull.isRefreshing());
        ManageTest.pullUp(list);
        AppHost.waitFor(() -> count(list) == 12);
        assertEquals("2", server.lastCall("customer.product.product.index").params.get("page"));

        // sort: price from high to low
        goods.findViewById(R.id.sort_layout).performClick();
        // Sort row 3 orders by price from high to low. The test waits for the most expensive
        // product, 跑步鞋, to come first.
        pickInPopup(R.id.sort_list, 3);
        // the list is emptied when the sort is picked and filled when the answer comes
        AppHost.waitFor(() -> names(list).indexOf("跑步鞋") == 0);
        assertEquals("连衣裙", names(list).get(1));

        // category: 数码 ▸ 手机配件
        goods.findViewById(R.id.classify_layout).performClick();
        AppHost.waitFor(() -> popup() != null);
        // Main category index 1 and then sub category index 1 give cat_id 21, which has 8
        // products.
        pickInPopup(R.id.main_category_list, 1);
        pickInPopup(R.id.sub_category_list, 1);
        AppHost.waitFor(() -> count(list) == 8);
        assertEquals("21", server.lastCall("customer.product.product.index").params.get("cat_id"));
        assertEquals("蓝牙音箱", names(list).get(0));

        // brand and tag, from one batch request: the tags 热销 and 新品 leave the cable alone
        goods.findViewById(R.id.filter_layout).performClick();
        AppHost.waitFor(() -> popup() != null);
        // Opening the filter records both the brand-list and the tag requests before the popup's
        // options are read.
        assertNotNull(server.lastCall("customer.product.product.brandList"));
        assertNotNull(server.lastCall("customer.product.product.productTag"));
        View filter = popup();
        // Tags are tapped at index 1 and then 0. Only the cable carries both, so one product is
        // left.
        tapTag(filter, R.id.product_tag_layout, 1);
        tapTag(filter, R.id.product_tag_layout, 0);
        filter.findViewById(R.id.tv_filter_confirm).performClick();
        AppHost.waitFor(() -> count(list) == 1);
        assertEquals(Arrays.asList("数据线"), names(list));

        // the grid shows the same goods
        goods.findViewById(R.id.grid_icon_c).performClick();
        GridView grid = (GridView) ((PullToRefreshGridView) goods.findViewById(R.id.grid_gv)).getRefreshableView();
        assertTrue(grid.isShown());
        assertTrue(!list.isShown());
        assertEquals(Arrays.asList("数据线"), names(grid));
    }

    static List<String> consignees(AbsListView list) {
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < count(list); i++) {
            // Items are cast to the member list bean, so the list must be adapted from that bean.
            out.add(((MgCustomerBean.DataBean.ListBean) list.getAdapter().getItem(i)).getConsignee());
        }
        return out;
    }

    /**
     * The members tab must change its total with the period buttons and order its rows by the sort
     * picked in the wheel.
     */
    @Test
    public void membersTabFiltersByPeriodAndSorts() {
        MainActivity main = shop();
        SignInTest.click(main, R.id.ll_vip);
        AppHost.idle(0);
        View members = tab(main, VipFragment.class).getView();
        AbsListView list = ((PullToRefreshListView) members.findViewById(R.id.customerListView)).getRefreshableView();
        TextView total = members.findViewById(R.id.tv_total);
        // the last 7 days first
        AppHost.waitFor(() -> "会员总数: 1".equals(total.getText().toString()));
        assertEquals(Arrays.asList("王芳"), consignees(list));
        members.findViewById(R.id.btn_three).performClick();
        AppHost.waitFor(() -> "会员总数: 2".equals(total.getText().toString()));
        members.findViewById(R.id.btn_all).performClick();
        AppHost.waitFor(() -> "会员总数: 3".equals(total.getText().toString()));
        AppHost.waitFor(() -> count(list) == 3);

        // sorted by spending, highest first
        members.findViewById(R.id.sort_layout).performClick();
        ((WheelView) popup().findViewById(R.id.wheelview)).setCurrentItem(3);
        popup().findViewById(R.id.tv_pickerview_confirm).performClick();
        AppHost.waitFor(() -> "韩梅梅".equals(consignees(list).get(0)));
        assertEquals(Arrays.asList("韩梅梅", "李雷", "王芳"), consignees(list));
        assertEquals("累计消费由高到低", ((TextView) members.findViewById(R.id.tv_sorttype)).getText().toString());
    }

    @Test
    // a taller screen, so the list below the period and sort bars has room to be pulled
    @Config(qualifiers = "h1280dp")
    public void aNewSortOrderLoadsMoreMembersFromItsSecondPage() {
        // Ten copies of member 60010001's row are added under new md5_address values and
        // consignees before login. With the three existing rows that makes 13: a first page of 10
        // and a second page of 3.
        for (int i = 1; i <= 10; i++) {
            JsonObject row = server.db().find("address_stat", "md5_address", "60010001").deepCopy();
            row.addProperty("md5_address", "6001000" + i);
            row.addProperty("consignee", "会员" + i);
            server.db().table("address_stat").add(row);
        }
        MainActivity main = shop();
        SignInTest.click(main, R.id.ll_vip);
        AppHost.idle(0);
        View members = tab(main, VipFragment.class).getView();
        ListView list = ((PullToRefreshListView) members.findViewById(R.id.customerListView)).getRefreshableView();
        members.findViewById(R.id.btn_all).performClick();
        AppHost.waitFor(() -> count(list) == 10);
        ManageTest.pullUp(list);
        AppHost.waitFor(() -> count(list) == 13);

        // sorted by spending: the first page, then on pull-up its second
        members.findViewById(R.id.sort_layout).performClick();
        ((WheelView) popup().findViewById(R.id.wheelview)).setCurrentItem(3);
        popup().findViewById(R.id.tv_pickerview_confirm).performClick();
        // A new sort goes back to a first page of 10, and the next pull-up must request page 2 of
        // that sort to reach 13.
        AppHost.waitFor(() -> count(list) == 10);
        ManageTest.pullUp(list);
        AppHost.waitFor(() -> count(list) == 13);
        assertEquals("2", server.lastCall("customer.customer.addressStat.index").p("page"));
    }

    @Test
    public void oneMemberShowsTheStandInsFiguresAndTheirOrders() {
        shop();
        // The member screen is started directly with md5_address as its only extra, after the shop
        // login has happened.
        Intent intent = new Intent(AppHost.app(), VipCustomerDetailActivity.class).putExtra("md5_address", "60010001");
        Activity member = AppHost.start(intent);
        AppHost.waitFor(() -> text(member, R.id.tv_customer_name).length() > 0);
        assertEquals("李雷", text(member, R.id.tv_customer_name));
        assertEquals("13900006001", text(member, R.id.tv_customer_phone));
        assertEquals("3", text(member, R.id.tv_total_order));
        assertEquals("¥450.00", text(member, R.id.tv_total_pay));
        assertEquals("上海市上海市徐汇区漕溪北路6号", text(member, R.id.tv_order_message));

        // the history link lists the orders to this address
        SignInTest.click(member, R.id.rl_history_order);
        Activity orders = AppHost.next();
        assertTrue(orders instanceof OrderActivity);
        // The orders screen's request has to be recorded before its list can fill.
        AppHost.waitFor(() -> server.lastCall("customer.order.order.index") != null);
        // find() picks the first shown pull-to-refresh list inside the pager, which is the page on
        // screen.
        AbsListView list = ((PullToRefreshListView) find(orders.findViewById(R.id.view_pager), PullToRefreshListView.class))
                .getRefreshableView();
        AppHost.waitFor(() -> count(list) > 0);
        assertEquals(1, count(list));
        // The orders request is filtered by the member's md5_address, and exactly one order comes
        // back.
        assertEquals("60010001", server.lastCall("customer.order.order.index").params.get("md5_address"));
    }

    @Test
    public void shareCopiesTheNameSavesThePicturesAndOpensWeChat() {
        // A package with this name is registered with Robolectric's package manager, so the share
        // flow finds it installed and can build its launch intent.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(AppHost.app().getPackageManager()).installPackage(weChat);
        CommodityDetailActivity detail = firstProductDetails(shop());
        AppHost.waitFor(() -> "纯棉T恤".equals(text(detail, R.id.item_detail_price)));
        // The copy action must put the product name on the clipboard, show a dialog, and save the
        // product's pictures.
        SignInTest.click(detail, R.id.copy);

        ClipboardManager clipboard = (ClipboardManager) AppHost.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("纯棉T恤", clipboard.getText().toString());
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // both pictures of the product, from the stand-in, under zxerp
        File[] saved = new File(Environment.getExternalStorageDirectory(), "zxerp").listFiles();
        assertEquals(2, saved.length);
        for (File picture : saved) {
            assertTrue(picture.getName().contains("p1"));
            assertTrue(picture.length() > 0);
        }
        // "跳转" sends the launcher intent of WeChat
        confirm();
        Intent sent = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        assertEquals("com.tencent.mm.ui.LauncherUI", sent.getComponent().getClassName());
    }

    /**
     * The pickers on the goods list and on the search results must add the chosen SKU to the cart
     * and update the results screen's badge.
     */
    @Test
    public void goodsTabAndSearchResultPickersAddTheChosenSkuToTheCart() {
        MainActivity main = shop();
        SignInTest.click(main, R.id.ll_commodity);
        AppHost.idle(0);
        View goods = tab(main, FragmentCommodity.class).getView();
        AbsListView list = ((PullToRefreshListView) goods.findViewById(R.id.list_lv)).getRefreshableView();
        AppHost.waitFor(() -> count(list) == 10);
        // the T-shirt's cart icon: black has only size M in stock
        list.getChildAt(0).findViewById(R.id.cart_icon).performClick();
        AppHost.waitFor(() -> popup() != null);
        View picker = popup();
        // The second colour option is black, which has one size left. Three taps put 3 of SKU 1003
        // into the cart.
        tapTag(picker, R.id.goods_style_1, 1);
        ListView skus = picker.findViewById(R.id.listview_sku);
        assertEquals(1, count(skus));
        plus(skus, 0, R.id.increase, 3);
        picker.findViewById(R.id.textview_confirm).performClick();
        AppHost.waitFor(() -> cartLine("1003") != null);
        assertEquals("3", cartLine("1003").get("qty").getAsString());

        // the search results' picker for the running shoes: white, size 40, high cut
        goods.findViewById(R.id.search_bar_rt).performClick();
        Activity search = AppHost.next();
        SignInTest.type(search, R.id.select_productT1, "跑鞋");
        SignInTest.click(search, R.id.search_search_button);
        Activity results = AppHost.next();
        AbsListView found = ((PullToRefreshListView) results.findViewById(R.id.productListView)).getRefreshableView();
        AppHost.waitFor(() -> count(found) == 1);
        AppHost.idle(100);
        found.getChildAt(0).findViewById(R.id.addToCart).performClick();
        // Popups are compared by identity, so the wait lasts until a popup other than the goods
        // list's picker is shown.
        AppHost.waitFor(() -> popup() != null && popup() != picker);
        View shoes = popup();
        shoes.findViewById(R.id.add_cart_cur_product_btn).performClick();
        // Confirming before choosing a quantity only shows the toast asking for a SKU.
        assertEquals("请先选择规格", ShadowToast.getTextOfLatestToast());
        ListView cuts = shoes.findViewById(R.id.select_sku_list);
        assertEquals(2, count(cuts));
        plus(cuts, 0, R.id.plus, 1);
        shoes.findViewById(R.id.add_cart_cur_product_btn).performClick();
        AppHost.waitFor(() -> cartLine("6011") != null);
        assertEquals("1", cartLine("6011").get("qty").getAsString());
        TextView badge = results.findViewById(R.id.cartCountText);
        // The badge reaches 10: the account's 6, plus 3 T-shirts, plus 1 pair of shoes.
        AppHost.waitFor(() -> "10".equals(badge.getText().toString()));
    }

    /**
     * The results of the keyword P must honour sort, sub category and tags. The filter must keep
     * the keyword, and resetting it must undo the tags.
     */
    @Test
    public void searchResultFiltersChangeWhatTheBackEndReturns() {
        MainActivity main = shop();
        tab(main, FragmentFirstPager.class).getView().findViewById(R.id.main_addbtn).performClick();
        Activity search = AppHost.next();
        SignInTest.type(search, R.id.search_text_input, "P");
        SignInTest.click(search, R.id.start_search_button);
        Activity results = AppHost.next();
        AbsListView list = ((PullToRefreshListView) results.findViewById(R.id.productListView)).getRefreshableView();
        AppHost.waitFor(() -> count(list) == 10);

        SignInTest.click(results, R.id.dropMenuSort);
        pickInPopup(R.id.sort_list, 3);
        // the list is emptied when the sort is picked and filled when the answer comes
        AppHost.waitFor(() -> names(list).indexOf("跑步鞋") == 0);
        // 服装 ▸ 女装
        SignInTest.click(results, R.id.dropMenuCate);
        AppHost.waitFor(() -> popup() != null);
        // Sub category index 2 leaves 2 products, which keep the price order chosen before.
        pickInPopup(R.id.sub_category_list, 2);
        AppHost.waitFor(() -> count(list) == 2);
        assertEquals(Arrays.asList("跑步鞋", "连衣裙"), names(list));
        // the tags 新品 and 热销
        SignInTest.click(results, R.id.dropMenuFilter);
        AppHost.waitFor(() -> popup() != null && popup().findViewById(R.id.product_tag_layout) != null);
        View filter = popup();
        tapTag(filter, R.id.product_tag_layout, 0);
        tapTag(filter, R.id.product_tag_layout, 1);
        filter.findViewById(R.id.tv_filter_confirm).performClick();
        AppHost.waitFor(() -> count(list) == 1);
        assertEquals(Arrays.asList("连衣裙"), names(list));
        // The latest request still carries keyword P, so the filters add to the search instead of
        // replacing it.
        assertEquals("P", server.lastCall("customer.product.product.index").params.get("keyword"));

        SignInTest.click(results, R.id.gridIcon);
        GridView grid = (GridView) ((PullToRefreshGridView) results.findViewById(R.id.productGridView)).getRefreshableView();
        assertTrue(grid.isShown());
        assertEquals(Arrays.asList("连衣裙"), names(grid));
        // reset drops the tags
        SignInTest.click(results, R.id.dropMenuFilter);
        AppHost.waitFor(() -> popup() != null && popup().findViewById(R.id.tv_reset) != null);
        View again = popup();
        // Reset clears the chosen tags. Confirming then brings the two products of the category
        // back.
        again.findViewById(R.id.tv_reset).performClick();
        again.findViewById(R.id.tv_filter_confirm).performClick();
        AppHost.waitFor(() -> count(grid) == 2);
        assertEquals(Arrays.asList("跑步鞋", "连衣裙"), names(grid));
    }

    /**
     * The + and − buttons must keep a cart quantity between 1 and the stock.
     */
    @Test
    public void cartQuantityStaysBetweenOneAndTheStock() {
        // Cart row 6002 is set to 40 before login, so the cart loads at the jeans' stock. The
        // total is then 40 × 129 + 2 × 59 = 5160 + 118 = 5278.
        server.db().find("cart", "row_id", "6002").addProperty("qty", "40");
        MainActivity main = shop();
        SignInTest.click(main, R.id.cartLayout);
        AppHost.idle(0);
        View cart = tab(main, FragmentStockCar.class).getView();
        TextView total = cart.findViewById(R.id.price_text);
        AppHost.waitFor(() -> "¥5278.00".equals(total.getText().toString()));
        AbsListView lines = cart.findViewById(R.id.eplv_shopping_cart);
        // the jeans are at their stock of 40: no request, the code's own message
        row(lines, R.id.sku_str_text, "30").findViewById(R.id.increase_button).performClick();
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastCall("customer.product.product.cartUpdate"));
        // two T-shirts go down to one, and there it stops
        tapInRow(cart, R.id.sku_str_text, "白色 L", R.id.decrease_button, total, "¥5219.00");
        View tShirts = row(lines, R.id.sku_str_text, "白色 L");
        // At quantity 1 the disabled − button replaces the active one.
        assertTrue(tShirts.findViewById(R.id.decrease_disabled_button).isShown());
        assertTrue(!tShirts.findViewById(R.id.decrease_button).isShown());
        assertEquals("1", cartLine("1002").get("qty").getAsString());
    }

    /**
     * Three searches must leave one history entry: the spaced keyword, the same keyword without
     * spaces, and a blank one.
     */
    @Test
    public void keywordHistoryKeepsEachTrimmedKeywordOnce() {
        MainActivity main = shop();
        View home = tab(main, FragmentFirstPager.class).getView();
        // Each entry, the blank one included, must open a results screen.
        for (String typed : new String[] {" 牛仔 ", "牛仔", "   "}) {
            home.findViewById(R.id.main_addbtn).performClick();
            Activity search = AppHost.next();
            SignInTest.type(search, R.id.search_text_input, typed);
            SignInTest.click(search, R.id.start_search_button);
            assertTrue(AppHost.next() instanceof ProductSelectActivity);
        }
        assertEquals(new HashSet<String>(Arrays.asList("牛仔")), keywordHistory());
        home.findViewById(R.id.main_addbtn).performClick();
        // The home search screen's history grid must show that single entry.
        GridView history = AppHost.next().findViewById(R.id.index_search_history_grid);
        assertEquals(1, count(history));
    }
}
