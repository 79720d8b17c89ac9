/*
 * Builds the account screen, which shows the user name, level, message count, five order counts
 * and three account balances, and sends taps on its rows to other activities. onCreateView
 * inflates the layout, wires the views in initViews and fires four independent signed POST
 * requests through loadAllData. Each reply goes to a callback object constructed with this
 * fragment. Pull-to-refresh and EventBus ResultStatus events re-run subsets of the same loaders.
 * The EventBus subscription runs from onCreate to onDestroy.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.activity.AccountActivity;
import com.gallevik.zxkj.zxerp.activity.AccountSafeActivity;
import com.gallevik.zxkj.zxerp.activity.CallCenterActivity;
import com.gallevik.zxkj.zxerp.activity.DistributorActivity;
import com.gallevik.zxkj.zxerp.activity.MessageListActivity;
import com.gallevik.zxkj.zxerp.activity.MoreInfoActivity;
import com.gallevik.zxkj.zxerp.activity.OrderActivity;
import com.gallevik.zxkj.zxerp.activity.ReceiverAddressActivity;
import com.gallevik.zxkj.zxerp.activity.ReturnGoodsActivity;
import com.gallevik.zxkj.zxerp.base.BaseFragment;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.gallevik.zxkj.zxerp.utils.SpUtil;
import com.gallevik.zxkj.zxerp.view.PullScrollFooterListener;
import com.gallevik.zxkj.zxerp.view.PullScrollHeaderListener;
import com.gallevik.zxkj.zxerp.view.PullScrollView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.util.TreeMap;

import de.greenrobot.event.EventBus;

/**
 * Implements the click listener and both pull listeners itself, so the same instance is handed to
 * every setOnClickListener call and to the scroll view.
 */
public class FragmentMy extends BaseFragment implements View.OnClickListener,PullScrollFooterListener,PullScrollHeaderListener{

    private View rootView;
    PullScrollView scrollView;
    /**
     * Loading overlay; initViews and refreshAll make it visible before requests go out.
     */
    View loadingView;
    TextView levelNameText;
    TextView rebateAmountText;
    TextView prepaidAmountText;
    TextView depositAmountText;
    TextView waitPayCountText;
    TextView waitReviewCountText;
    TextView waitShipCountText;
    TextView waitReceiveCountText;
    TextView returnCountText;
    /**
     * These account ids are passed as-is to AccountActivity on the account-row taps; this class
     * never assigns them, so they are null unless set from outside.
     */
    String prepayAccountId;
    String rebateAccountId;
    String depositAccountId;
    TextView messageCountText;
    RelativeLayout rebateLayout;
    RelativeLayout prepaidLayout;
    RelativeLayout depositLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here rather than in onCreateView pairs with the unregister in onDestroy.
        // greenrobot EventBus finds onEventMainThread by its name and delivers ResultStatus posts
        // to it on the main thread.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my, container, false);
        // The user name comes from SpUtil preferences and is set once per view creation; the
        // refresh paths below never update it.
        String userName = SpUtil.getPreference(getActivity(),"operate_user_name","operate_user_name");
        ((TextView)rootView.findViewById(R.id.my_username_text)).setText(userName);
        // initViews assigns every view field before loadAllData starts a request, so the fields
        // are set before any reply can come back.
        initViews();
        loadAllData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        loadingView = rootView.findViewById(R.id.loading_layout);
        // The screen starts with the overlay shown, the header refresh state on and the scroll
        // content gone.
        loadingView.setVisibility(View.VISIBLE);
        scrollView = (PullScrollView) rootView.findViewById(R.id.scrollView_my);
        scrollView.setOnFooterRefreshListener(this);
        scrollView.setOnHeaderRefreshListener(this);
        scrollView.startRefreshing();
        scrollView.setVisibility(View.GONE);

        ((ImageView) rootView.findViewById(R.id.right_title_btn)).setOnClickListener(this);
        messageCountText = (TextView) rootView.findViewById(R.id.msg_count_text);
        messageCountText.setOnClickListener(this);
        ((ImageView) rootView.findViewById(R.id.left_title_btn)).setOnClickListener(this);

        ((RelativeLayout) rootView.findViewById(R.id.order_all_layout)).setOnClickListener(this);

        waitPayCountText = (TextView) rootView.findViewById(R.id.daifuKuan_count_text);
        waitReviewCountText = (TextView) rootView.findViewById(R.id.daiShenHe_count_text);
        waitShipCountText = (TextView) rootView.findViewById(R.id.daiFaHuo_count_text);
        waitReceiveCountText = (TextView) rootView.findViewById(R.id.daiShouHuo_count_text);
        returnCountText = (TextView) rootView.findViewById(R.id.return_count_text);

        levelNameText = (TextView) rootView.findViewById(R.id.level_name_text);

        rebateLayout = (RelativeLayout) rootView.findViewById(R.id.rebate_layout);
        rebateAmountText = (TextView) rootView.findViewById(R.id.rebate_amount_text);
        rebateLayout.setOnClickListener(this);
        // All three account rows start hidden and clickable.
        rebateLayout.setVisibility(View.GONE);
        prepaidLayout = (RelativeLayout) rootView.findViewById(R.id.prepaid_layout);
        prepaidAmountText = (TextView) rootView.findViewById(R.id.prepaid_amount_text);
        prepaidLayout.setOnClickListener(this);
        prepaidLayout.setVisibility(View.GONE);
        depositLayout = (RelativeLayout) rootView.findViewById(R.id.reserve_layout);
        depositAmountText = (TextView) rootView.findViewById(R.id.reserve_amount_text);
        depositLayout.setOnClickListener(this);
        depositLayout.setVisibility(View.GONE);

        ((RelativeLayout) rootView.findViewById(R.id.security_setting_btn)).setOnClickListener(this);
        ((RelativeLayout) rootView.findViewById(R.id.help_center_btn)).setOnClickListener(this);
        ((RelativeLayout) rootView.findViewById(R.id.address_btn)).setOnClickListener(this);
        ((RelativeLayout) rootView.findViewById(R.id.about_us_btn)).setOnClickListener(this);

        // 待付款界面
        ((RelativeLayout) rootView.findViewById(R.id.daifuKuan_layout)).setOnClickListener(this);
        // 待审核  界面
        ((RelativeLayout) rootView.findViewById(R.id.daiShenHe_layout)).setOnClickListener(this);
        // 待发货 界面
        ((RelativeLayout) rootView.findViewById(R.id.daiFaHuo_layout)).setOnClickListener(this);
        // 待收货界面
        ((RelativeLayout) rootView.findViewById(R.id.daiShouHuo_layout)).setOnClickListener(this);
        // 退货界面
        ((RelativeLayout) rootView.findViewById(R.id.return_layout)).setOnClickListener(this);
    }

    /**
     * Starts four requests with no ordering between them; each has its own callback. This is the
     * only place loadLevelName runs.
     */
    private void loadAllData() {
        loadMessageCount();
        loadLevelName();
        loadOrderTotals();
        loadAccountInfo();
    }

    private void loadMessageCount() {
        TreeMap<String, String> params = new TreeMap<String, String>();

        // With an empty params map, the signed URL is built only from the uuid and token inherited
        // through BaseFragment and the method name.
        String url = AppHelper.buildSignedUrlWithUser(params, uuid, "customer.message.message.messageCount", token);
        OkHttpUtils.post().url(url).build().execute(new MsgCountCallback(this));

    }

    private void loadLevelName() {
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("fields", "level_name");

        String url = AppHelper.buildSignedUrlWithUser(params, uuid,
                "customer.customer.customer.myInfo", token);
        // The same fields=level_name pair is in the signed map and in the POST body, so the signed
        // values match what is posted.
        OkHttpUtils.post().url(url).addParams("fields", "level_name").build()
                .execute(new MyLevelCallback(this));
    }

    private void loadOrderTotals() {
        // 待付款
        TreeMap<String, String> mapData = new TreeMap<String, String>();
        mapData.put("order_status", "1");
        mapData.put("pay_status", "0");

        TreeMap<String, TreeMap<String, String>> waitPayMap = AppHelper
                .buildBatchParams(mapData, uuid, "customer.order.order.total", token);
        //待审核
        TreeMap<String, String> mapData1 = new TreeMap<String, String>();
        mapData1.put("order_status", "1");
        mapData1.put("pay_status", "1");

        TreeMap<String, TreeMap<String, String>> waitReviewMap = AppHelper
                .buildBatchParams(mapData1, uuid, "customer.order.order.total", token);
        // 待发货
        TreeMap<String, String> mapData2 = new TreeMap<String, String>();
        mapData2.put("pay_status", "1");
        mapData2.put("order_status", "4");

        TreeMap<String, TreeMap<String, String>> waitShipMap = AppHelper
                .buildBatchParams(mapData2, uuid, "customer.order.order.total", token);
        // 待收货
        TreeMap<String, String> mapData3 = new TreeMap<String, String>();
        mapData3.put("order_status", "5");

        TreeMap<String, TreeMap<String, String>> waitReceiveMap = AppHelper
                .buildBatchParams(mapData3, uuid, "customer.order.order.total", token);
        // 退货
        TreeMap<String, String> mapData4 = new TreeMap<String, String>();
        // Several return statuses go in one comma-separated string value rather than as repeated
        // keys.
        mapData4.put("return_status", "1,3,4,5,6");

        TreeMap<String, TreeMap<String, String>> returnMap = AppHelper
                .buildBatchParams(mapData4, uuid, "customer.order.orderReturn.total", token);

        // As a TreeMap, Gson writes the keys in sorted order, whatever order they were put in:
        // daifaInfo, daifuInfo, daishenInfo, daishouInfo, returnInfo.
        TreeMap<String, TreeMap<String, TreeMap<String, String>>> allParams = new TreeMap<String, TreeMap<String, TreeMap<String, String>>>();
        allParams.put("daifuInfo", waitPayMap);
        allParams.put("daishenInfo", waitReviewMap);
        allParams.put("daifaInfo", waitShipMap);
        allParams.put("daishouInfo", waitReceiveMap);
        allParams.put("returnInfo", returnMap);
        // The whole batch becomes a single JSON string that is then Base64 encoded. Base64.DEFAULT
        // wraps lines every 76 characters and ends with a newline, and those breaks are part of
        // the value that is signed and posted.
        String json = new Gson().toJson(allParams);
        String base64Str = null;
        try {
            base64Str = new String(Base64.encode(json.getBytes("UTF-8"),
                    Base64.DEFAULT), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("request", base64Str);
        // buildBatchUrl takes no method name; the five sub-requests travel inside the request
        // parameter, so a single OrderCountCallback receives all of the counts.
        String url = AppHelper.buildBatchUrl(params, uuid, token);
        OkHttpUtils.post().url(url).addParams("request", base64Str).build()
                .execute(new OrderCountCallback(this));

    }

    private void loadAccountInfo() {
        TreeMap<String, String> params = new TreeMap<String, String>();

        // Balances come from customer.account.account.index, again with no extra parameters beyond
        // the signing values.
        String url = AppHelper.buildSignedUrlWithUser(params, uuid, "customer.account.account.index", token);
        OkHttpUtils.post().url(url).build().execute(new AccountMoneyCallback(this));

    }

    /**
     * These pull-progress hooks need no action here; only the header and footer refresh callbacks
     * do work.
     */
    @Override
    public void onPullStarted() {

    }

    @Override
    public void onPullReleased() {

    }

    @Override
    public void onPullCanceled() {

    }

    @Override
    public void onHeaderRefresh(PullScrollView view) {

        // A header pull goes through refreshAll, which shows the overlay first.
        refreshAll();
    }

    @Override
    public void onFooterRefresh(PullScrollView view) {
        // A footer pull loads nothing itself. It posts a RefreshRunnable to the scroll view's
        // message queue, which runs it on the main thread about 500 ms later.
        scrollView.postDelayed(new RefreshRunnable(this), 500);
    }

    /**
     * Reloads three of the four sources; the level name is not fetched again and keeps its value
     * from the first load.
     */
    private void refreshAll() {
        loadingView.setVisibility(View.VISIBLE);
        loadOrderTotals();
        loadMessageCount();
        loadAccountInfo();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.left_title_btn:
                intent = new Intent(getActivity(), DistributorActivity.class);
                startActivity(intent);
                break;
            case R.id.msg_count_text:
                intent = new Intent(getActivity(), MessageListActivity.class);
                startActivity(intent);
                break;
            // The message count text and the right title button open the same MessageListActivity.
            case R.id.right_title_btn:
                intent = new Intent(getActivity(), MessageListActivity.class);
                startActivity(intent);
                break;
            case R.id.order_all_layout:
                // The second argument runs 0 to 4 across the five order entries: 0 for the
                // all-orders row, then 1 to 4 for the four status rows in the order they are
                // wired. The 1 and the empty string are the same for all five.
                OrderActivity.start(getActivity(), 0, 1, "");
                break;

            case R.id.daifuKuan_layout:
                OrderActivity.start(getActivity(), 1, 1, "");
                break;

            case R.id.daiShenHe_layout:
                OrderActivity.start(getActivity(), 2, 1, "");
                break;

            case R.id.daiFaHuo_layout:
                OrderActivity.start(getActivity(), 3, 1, "");
                break;

            case R.id.daiShouHuo_layout:
                OrderActivity.start(getActivity(), 4, 1, "");
                break;

            case R.id.return_layout:
                // Returns open ReturnGoodsActivity with 0 instead of going through OrderActivity.
                ReturnGoodsActivity.start(getActivity(), 0);
                break;

            case R.id.prepaid_layout:
                // Each account row passes its stored id, which may be null, an index (0 prepaid, 1
                // rebate, 2 deposit) and a fixed title string.
                AccountActivity.start(getActivity(), prepayAccountId, 0, "预付款账户");
                break;

            case R.id.rebate_layout://返点
                AccountActivity.start(getActivity(), rebateAccountId, 1, "返点账户");
                break;

            case R.id.reserve_layout:
                AccountActivity.start(getActivity(), depositAccountId, 2, "保证金账户");
                break;

            case R.id.security_setting_btn:
                intent = new Intent(getActivity(), AccountSafeActivity.class);
                startActivity(intent);
                break;

            case R.id.help_center_btn:
                CallCenterActivity.start(getActivity());
                break;

            case R.id.address_btn://收货地址

                intent = new Intent(getActivity(), ReceiverAddressActivity.class);
                // The flag extra carries the literal string FragmentMy.
                intent.putExtra("flag", "FragmentMy");
                startActivity(intent);
                break;

            case R.id.about_us_btn:
                intent = new Intent(getActivity(), MoreInfoActivity.class);
                startActivity(intent);
        }
    }

    /**
     * Codes pick how much to reload. 401 reloads only the message count. 402 runs refreshAll with
     * the overlay. 403 reloads orders and messages without the overlay or balances. Any other code
     * is ignored.
     */
    public void onEventMainThread(ResultStatus status) {
        switch (status.getCode()) {
            case 401:
                loadMessageCount();
                break;
            case 402:
                refreshAll();
                break;
            case 403:
                loadOrderTotals();
                loadMessageCount();
                break;
        }
    }
}
