/*
 * Robolectric tests that drive the app's screens. Server acts as the HTTP and HTTPS proxy, so the
 * activities' real requests reach canned JSON on the loopback interface. waitFor runs the main
 * looper while background requests finish, and the helpers read texts, started intents and
 * laid-out rows. Tests share the stored Vip and update data, Constants.userName, and an EventBus
 * registration that is removed after each test.
 */
package com.example.jituo.qqkzt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.*;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;

import com.example.jituo.qqkzt.adapter.*;
import com.example.jituo.qqkzt.bean.FontBean;
import com.example.jituo.qqkzt.feed.*;
import com.example.jituo.qqkzt.util.HttpUtil;
import com.gtdev5.geetolsdk.mylibrary.beans.*;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.jtjsb.feedbacklib.FeedbackStore;
import com.jtjsb.feedbacklib.bean.MessageZF;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.math.BigInteger;
import java.net.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * A reply that HttpUtilsNew treats as success, since its code is 200.
     */
    private static final String OK = "{\"code\":200,\"msg\":\"ok\"}";
    /**
     * A bare host activity: show() and tap() place adapters in it and read the intents it starts.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    /**
     * Result codes of the MessageZF events received by onPay, in arrival order.
     */
    private final List<Integer> payAnswers = new ArrayList<>();

    /** A server on 127.0.0.1 that the app's HTTP and HTTPS reach as their proxy: each POST gets reply, or an error for null. */
    static class Server implements AutoCloseable {
        /** The POSTs received: URL to body; HTTPS ones, through the tunnel, by path alone. */
        final Map<String, String> posts = new ConcurrentHashMap<>();
        /**
         * Port 0 picks a free port. This server is the HTTP proxy and also the target that every
         * HTTPS tunnel forwards to.
         */
        private final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        /**
         * Listens for the CONNECT requests that HTTPS proxying sends.
         */
        private final ServerSocket proxy = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());

        Server(String reply) throws Exception {
            // One handler serves every path. It reads the body before answering.
            server.createContext("/", ex -> {
                String body = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
                // With a null reply every request gets status 500. HttpConnectToServer then
                // returns null, and HttpUtilsNew reports its network error message.
                if ("POST".equals(ex.getRequestMethod()) && reply != null) {
                    // A proxied HTTP request carries the absolute URL, so it is stored under the
                    // full URL. A tunnelled HTTPS request arrives with only its path, for example
                    // "/client/user/login.do".
                    posts.put(ex.getRequestURI().toString(), body);
                    byte[] out = reply.getBytes("UTF-8");
                    ex.sendResponseHeaders(200, out.length);
                    ex.getResponseBody().write(out);
                } else {
                    // A length of -1 sends no body.
                    ex.sendResponseHeaders(500, -1);
                }
                ex.close();
            });
            server.start();
            // HttpURLConnection's default proxy selection reads these system properties.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
            // HTTPS: a CONNECT tunnel that ends TLS (tls.p12) and hands the request to server.
            new Thread(() -> {
                try {
                    // The loop ends only when accept throws, which close() causes by closing
                    // proxy.
                    while (true) {
                        Socket app = proxy.accept();
                        // Reads the CONNECT request one byte at a time up to the blank line. The
                        // requested host is ignored, because every tunnel goes to server.
                        for (String head = ""; !head.endsWith("\r\n\r\n"); head += (char) app.getInputStream().read()) {
                        }
                        // Accepts the tunnel; after this the client starts its TLS handshake on
                        // the same socket.
                        app.getOutputStream().write("HTTP/1.1 200 OK\r\n\r\n".getBytes());
                        // Wraps the connected socket; autoClose true makes closing tls also close
                        // app.
                        SSLSocket tls = (SSLSocket) ((SSLSocketFactory) SSLSocketFactory.getDefault()).createSocket(app, null, 0, true);
                        // Takes the server side of the handshake.
                        tls.setUseClientMode(false);
                        // Decrypted bytes reach the HttpServer over plain HTTP.
                        Socket http = new Socket("127.0.0.1", server.getAddress().getPort());
                        // One pipe for each direction, each on its own thread, so the request and
                        // the reply can flow at once.
                        pipe(tls, http);
                        pipe(http, tls);
                    }
                } catch (IOException closed) {
                }
            }).start();
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", "" + proxy.getLocalPort());
        }

        static void pipe(Socket from, Socket to) {
            new Thread(() -> {
                try {
                    // Copies until the source stream ends or fails; either way the thread then
                    // ends quietly.
                    from.getInputStream().transferTo(to.getOutputStream());
                } catch (IOException closed) {
                }
            }).start();
        }

        @Override
        public void close() throws IOException {
            // stop(0) does not wait for open exchanges. Closing proxy makes accept throw, which
            // ends the tunnel thread.
            server.stop(0);
            proxy.close();
        }
    }

    /** Runs the main looper until done holds, for at most 10 s of background work. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 50 ms, about 10 s. The condition is checked before each sleep. If
        // it never holds the method just returns, and the caller's assertions report the failure.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Runs the tasks that background threads posted to the main looper, such as
            // HttpUtilsNew's listener callbacks.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The class name of the activity that a started next. */
    static String started(Activity a) {
        // Each call removes the intent it returns, so consecutive calls see consecutive starts.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    static void layout(View view) {
        // The 20000 px exact height lets a RecyclerView lay out every row, including all ten
        // fonts, so row() finds a holder at each position.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 20000);
    }

    static View row(RecyclerView rv, int position) {
        // The holder exists only for positions that have been laid out, so callers lay the view
        // out first.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    // The launcher and the agreement

    @Test
    public void firstStartAsksForAgreementThenOpensScreens() {
        // On the first launch, declining the agreement must finish the activity.
        MainActivity refused = Robolectric.setupActivity(MainActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.sa_disagree).performClick();
        assertTrue(refused.isFinishing());

        // The agreement was declined, so a second launch shows the dialog again.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.sa_content);
        Spanned text = (Spanned) content.getText();
        // Clicks only the span that starts where 《隐私政策》 starts, which starts BrowserUsActivity.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.getSpanStart(span) == text.toString().indexOf("《隐私政策》")) {
                span.onClick(content);
            }
        }
        // The browser is built from the intent the span started, so its title and URL come from
        // that span.
        BrowserUsActivity browser = Robolectric.buildActivity(BrowserUsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("隐私政策", text(browser, R.id.title));
        assertEquals("file:///android_asset/conceal2.html", shadowOf((WebView) browser.findViewById(R.id.web)).getLastLoadedUrl());

        // Agreeing closes the dialog and hides the view_bg overlay.
        dialog.findViewById(R.id.sa_agree).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, main.findViewById(R.id.view_bg).getVisibility());
        // After agreeing, a new launch shows no new dialog: the latest dialog is still the old
        // one, and the activity keeps running.
        MainActivity again = Robolectric.setupActivity(MainActivity.class);
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertFalse(again.isFinishing());
        again.findViewById(R.id.btn_fuli).performClick();
        assertEquals(FuliActivity.class.getName(), started(again));
        again.findViewById(R.id.btn_vip).performClick();
        assertEquals(OpenVipActivity.class.getName(), started(again));
    }

    // The welfare screen

    @Test
    public void welfareTilesComeFromTheServerAndOpenTheirUrl() throws Exception {
        // The single quotes are turned into double quotes. The third tile's url is empty, which
        // the red-packet tile test below relies on.
        try (Server server = new Server(("[{'tj_id':1,'title':'私密空间','url':'http://a/1','big_image':'http://i/1'},"
                + "{'tj_id':2,'title':'微信多开分身工具','url':'http://a/2','big_image':'http://i/2'},"
                + "{'tj_id':3,'title':'红包','url':'','big_image':'http://i/3'}]").replace('\'', '"'))) {
            FuliActivity fuli = Robolectric.setupActivity(FuliActivity.class);
            // title1 is filled only after the server's list has been parsed on the main thread.
            waitFor(() -> !text(fuli, R.id.title1).isEmpty());

            // The whole body must be the timestamp, the sign and category_id, in that order.
            Matcher m = Pattern.compile("timestamp=(\\d+)&sign=(\\w+)&category_id=10004")
                    .matcher(server.posts.get("http://duokai.example/multiopen/api/TjList.aspx"));
            assertTrue(m.matches());
            // Recomputes the expected sign as the lower-case hex MD5 of HttpUtil.Sign followed by
            // the sent timestamp.
            byte[] md5 = MessageDigest.getInstance("MD5").digest((HttpUtil.Sign + m.group(1)).getBytes("UTF-8"));
            assertEquals(String.format("%032x", new BigInteger(1, md5)), m.group(2));

            assertEquals("私密空间", text(fuli, R.id.title1));
            // getTextSize is in pixels; the first tile's title is larger than the second's.
            assertEquals(16f, ((TextView) fuli.findViewById(R.id.title1)).getTextSize(), 0.01);
            assertEquals("微信多开分身工具", text(fuli, R.id.title2));
            assertEquals(12f, ((TextView) fuli.findViewById(R.id.title2)).getTextSize(), 0.01);
            assertEquals(R.drawable.jiazaizhong, shadowOf(((ImageView) fuli.findViewById(R.id.duokai_iv)).getDrawable()).getCreatedFromResId());

            // The duokai tile opens the second entry's url with ACTION_VIEW.
            fuli.findViewById(R.id.duokai_ll).performClick();
            Intent view = shadowOf(fuli).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW + " http://a/2", view.getAction() + " " + view.getDataString());
            // The hongbao tile's url is empty, so it shows a toast and starts nothing.
            fuli.findViewById(R.id.hongbao_ll).performClick();
            assertEquals("链接丢失啦~ 请稍后再试！", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(fuli).getNextStartedActivity());

            // The button shows a Snackbar, whose text view exists only once the looper has run.
            fuli.findViewById(R.id.wyfl_btn).performClick();
            waitFor(() -> fuli.findViewById(R.id.snackbar_text) != null);
            assertEquals("点击图标为您献上更多好玩应用哦", text(fuli, R.id.snackbar_text));
            fuli.findViewById(R.id.fuli_back).performClick();
            assertTrue(fuli.isFinishing());
        }
    }

    @Test
    public void welfareWithoutAnswerShowsTheNetworkDialog() throws Exception {
        // Every request fails with 500.
        try (Server server = new Server(null)) {
            Robolectric.setupActivity(FuliActivity.class);
            // The failure shows a dialog rather than a toast.
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            assertEquals("网络连接异常！请检查网络设置！", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        }
    }

    // Register and log in

    /** Fills account, password and (when registering) its repeat, then taps button. */
    private static void fill(Activity a, int button, String... texts) {
        // The ids match the texts by position. The two texts used for login leave etPasswordAgain
        // untouched.
        int[] ids = {R.id.etAccount, R.id.etPassword, R.id.etPasswordAgain};
        for (int i = 0; i < texts.length; i++) {
            ((EditText) a.findViewById(ids[i])).setText(texts[i]);
        }
        a.findViewById(button).performClick();
    }

    private static void assertSent(Server server, Activity a, String action, String toast) throws Exception {
        // Cleared after the tap while the reply is pending. The success callback runs only when
        // waitFor idles the looper, so the later check proves the callback set the value.
        Constants.userName = null;
        waitFor(a::isFinishing);
        String body = server.posts.get("/client/user/" + action);
        // Compared as sets because the params HashMap has no fixed order; Uri.encode turns "@"
        // into "%40".
        assertEquals(new HashSet<>(Arrays.asList("username=a%40b.c", "password=123456")), new HashSet<>(Arrays.asList(body.split("&"))));
        assertEquals("a@b.c", Constants.userName);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registeringPostsTheAccount() throws Exception {
        try (Server server = new Server(OK)) {
            RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
            fill(register, R.id.tvRegister, "a@b.c", "123456", "123456");
            assertSent(server, register, "register.do", "注册成功");
        }
    }

    @Test
    public void loggingInPostsTheAccount() throws Exception {
        try (Server server = new Server(OK)) {
            CodeLoginActivity login = Robolectric.setupActivity(CodeLoginActivity.class);
            // started() consumes the register intent, so it does not affect the login flow checked
            // next.
            login.findViewById(R.id.tvToRegister).performClick();
            assertEquals(RegisterActivity.class.getName(), started(login));
            fill(login, R.id.tvLogin, "a@b.c", "123456");
            assertSent(server, login, "login.do", "登录成功");
        }
    }

    @Test
    public void incompleteOrRefusedAccountFormsKeepTheScreen() throws Exception {
        // Code 400 is a refusal, so the msg field becomes the toast.
        try (Server server = new Server("{\"code\":400,\"msg\":\"该邮箱已注册\"}")) {
            // Each case gives the account, password, repeated password and expected toast. Each
            // case fails a different check, in the order the screen makes them.
            String[][] cases = {{"", "1", "1", "请输入邮箱号"}, {"a@b.c", "", "1", "请输入密码"},
                    {"a@b.c", "1", "", "请输入确认密码"}, {"a@b.c", "1", "2", "两次密码输入不一致"}};
            RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
            for (String[] c : cases) {
                fill(register, R.id.tvRegister, c[0], c[1], c[2]);
                assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            }
            // Gives any request that might have been sent time to arrive before checking that none
            // was.
            Thread.sleep(300);
            assertTrue(server.posts.isEmpty());
            fill(register, R.id.tvRegister, "a@b.c", "123456", "123456");
            // The refusal toast appears and the screen stays open.
            waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("该"));
            assertEquals("该邮箱已注册", ShadowToast.getTextOfLatestToast());
            assertFalse(register.isFinishing());
        }
    }

    // The VIP screen

    @Subscribe
    public void onPay(MessageZF message) {
        payAnswers.add(message.getResult());
    }

    /** Stores two offers, the switches that are on and the Vip, then opens the VIP screen. */
    private OpenVipActivity openVip(Vip vip, String... switches) {
        // Two offers with id, name and price. The second UpdateBean argument is the list of
        // switches that are on.
        DataSaveUtils.getInstance().saveUpdate(new UpdateBean(Arrays.asList(new Gds(1, "月度VIP", "¥12"), new Gds(2, "永久VIP", "¥68")), Arrays.asList(switches)));
        DataSaveUtils.getInstance().saveVip(vip);
        // Registered before the screen opens, so every pay event reaches onPay.
        EventBus.getDefault().register(this);
        OpenVipActivity screen = Robolectric.setupActivity(OpenVipActivity.class);
        // Lays out the price list so that both rows exist.
        layout(screen.findViewById(R.id.vipPriceRV));
        return screen;
    }

    private static View vipRow(OpenVipActivity screen, int position) {
        return row(screen.findViewById(R.id.vipPriceRV), position);
    }

    @Test
    public void vipOffersArePaidForThroughThePayLibrary() {
        OpenVipActivity screen = openVip(new Vip("", true));
        assertEquals("永久VIP", text(vipRow(screen, 1), R.id.vip_name));
        assertEquals("¥68", text(vipRow(screen, 1), R.id.vip_price));
        assertEquals("未开通VIP", text(screen, R.id.vipState));

        // Taps on both pay buttons and on a plain row each yield one MessageZF with result 0,
        // recorded in order.
        vipRow(screen, 1).findViewById(R.id.zfb_zf).performClick();
        vipRow(screen, 0).findViewById(R.id.wx_zf).performClick();
        vipRow(screen, 0).performClick();
        assertEquals(Arrays.asList(0, 0, 0), payAnswers);
        assertEquals("未开通VIP", text(screen, R.id.vipState));
        // The stored Vip changes; the screen's text updates only once MessageZF(111) is posted.
        DataSaveUtils.getInstance().saveVip(new Vip("永久", false));
        EventBus.getDefault().post(new MessageZF(111));
        assertEquals("永久VIP", text(screen, R.id.vipState));

        screen.findViewById(R.id.back_icon).performClick();
        assertTrue(screen.isFinishing());
        // A new screen closes on the back key as well as on the back icon.
        OpenVipActivity again = Robolectric.setupActivity(OpenVipActivity.class);
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
    }

    @Test
    public void vipSignInSwitchOpensLoginInsteadOfPaying() {
        // With switch S0630361 on and no stored Vip, a pay tap starts login and posts no pay
        // event.
        OpenVipActivity screen = openVip(null, "S0630361");
        vipRow(screen, 0).findViewById(R.id.zfb_zf).performClick();
        assertEquals(CodeLoginActivity.class.getName(), started(screen));
        assertTrue(payAnswers.isEmpty());
    }

    // The list adapters, each on a RecyclerView or ViewPager of an activity

    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        // Each call replaces the host's content with a fresh list and lays it out, so rows can be
        // read at once.
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        layout(rv);
        return rv;
    }

    /** Taps id on the first row: it starts opened for result 121 with the row's id, 7. */
    private Intent tap(RecyclerView rv, int id, Class<?> opened) {
        row(rv, 0).findViewById(id).performClick();
        // Consumes the started intent; each tap must start exactly one activity for a result.
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(opened.getName(), started.intent.getComponent().getClassName());
        assertEquals(121, started.requestCode);
        assertEquals(7, started.intent.getIntExtra("data", 0));
        return started.intent;
    }

    @Test
    public void feedbackRowsShowTheirItemAndOpenReplyAndDetails() {
        // Stored so that the reply and details screens opened with id 7 find this item.
        ServiceItemBean item = new ServiceItemBean(7, "闪退", "打开就闪退", "问题反馈", "2026-12-01", 1);
        FeedbackStore.add(item);
        // Rows with state values 1, 2 and 99 show the three labels below in order. The null title
        // on row 1 leaves only the description.
        RecyclerView rv = show(new FeedbackListAdapter(Arrays.asList(item, new ServiceItemBean(2, null, "描述", "", "", 2),
                new ServiceItemBean(3, "", "", "", "", 99)), activity));
        assertEquals("时间:2026-12-01", text(row(rv, 0), R.id.tv_time));
        assertEquals("问题反馈", text(row(rv, 0), R.id.tv_feed_type));
        assertEquals("标题:  闪退\n打开就闪退", text(row(rv, 0), R.id.tv_content));
        assertEquals("描述", text(row(rv, 1), R.id.tv_content));
        String[] states = {"待回复", "已回复", "已解决"};
        int[] colors = {R.color.color_hui, R.color.color_hon, R.color.color_hui};
        for (int i = 0; i < 3; i++) {
            TextView state = row(rv, i).findViewById(R.id.tv_state);
            assertEquals(states[i], state.getText().toString());
            assertEquals(activity.getColor(colors[i]), state.getCurrentTextColor());
        }

        // Opens the reply screen with the exact intent the row started.
        SuRebackActivity reback = Robolectric.buildActivity(SuRebackActivity.class, tap(rv, R.id.tv_huifu, SuRebackActivity.class)).setup().get();
        // An empty reply must store nothing.
        reback.findViewById(R.id.tv_send).performClick();
        assertTrue(item.getReplies().isEmpty());
        ((EditText) reback.findViewById(R.id.et_reply)).setText("更新后还是闪退");
        reback.findViewById(R.id.tv_send).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(reback).getResultCode());
        assertTrue(reback.isFinishing());

        // The details screen must show the description first and the new reply after it.
        SuDetailsActivity details = Robolectric.buildActivity(SuDetailsActivity.class, tap(rv, R.id.tv_xiangqing, SuDetailsActivity.class)).setup().get();
        assertTrue(text(details, R.id.tv_content).matches("(?s).*打开就闪退.*更新后还是闪退"));
    }

    /** Ten fonts, the second one downloadable. */
    private FontListAdapter fonts() {
        List<FontBean> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // Only the font at index 1 is downloadable.
            list.add(new FontBean("字体" + i, R.drawable.jiazaizhong, "http://i/f", i == 1));
        }
        return new FontListAdapter(R.layout.item_font, list, activity);
    }

    private static int visibility(RecyclerView rv, int position, int id) {
        return row(rv, position).findViewById(id).getVisibility();
    }

    @Test
    public void fontRowsMarkTheSelectedOneAndEveryFifthHoldsAnAdOnlyWhenAdsAreOn() {
        FontListAdapter adapter = fonts();
        RecyclerView rv = show(adapter);
        // Selects position 2, then lays out again so the rows rebind with the new selection.
        adapter.setPosition(2);
        layout(rv);
        assertEquals("字体0", text(row(rv, 0), R.id.fontName));
        assertEquals(R.drawable.jiazaizhong, shadowOf(((ImageView) row(rv, 0).findViewById(R.id.iv)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, visibility(rv, 0, R.id.fontName));
        assertEquals(View.GONE, visibility(rv, 0, R.id.fontName01));
        assertEquals(View.GONE, visibility(rv, 2, R.id.fontName));
        assertEquals(View.VISIBLE, visibility(rv, 2, R.id.fontName01));

        // Each case gives the stored Vip, whether the ad switch is on, and the expected visibility
        // of the ad container.
        Object[][] cases = {{null, true, View.VISIBLE}, {null, false, View.GONE},
                {new Vip("永久", false), true, View.GONE}, {new Vip("2026-01-01", true), true, View.VISIBLE}};
        for (Object[] c : cases) {
            DataSaveUtils.getInstance().saveVip((Vip) c[0]);
            // S0630001 is the switch that turns on ads.
            DataSaveUtils.getInstance().saveUpdate(new UpdateBean(null, (Boolean) c[1] ? Arrays.asList("S0630001") : null));
            rv = show(fonts());
            // Rows 4 and 9, every fifth row, follow the case; row 3 never holds an ad.
            assertEquals(c[2], visibility(rv, 4, R.id.m_flContainer));
            assertEquals(c[2], visibility(rv, 9, R.id.m_flContainer));
            assertEquals(View.GONE, visibility(rv, 3, R.id.m_flContainer));
        }
        // Clears the stored Vip so later tests start without one.
        DataSaveUtils.getInstance().saveVip(null);
    }

    @Test
    public void dialogRowsAndPagerPagesShowWhatTheyAreGiven() {
        RecyclerView rv = show(new DialogBlAdapter(R.layout.item_dialog_bl, Arrays.asList("微信", "QQ"), activity));
        assertEquals("QQ", text(row(rv, 1), R.id.tv_name));

        List<ImageView> pages = Arrays.asList(new ImageView(activity), new ImageView(activity));
        ViewPager pager = new ViewPager(activity);
        activity.setContentView(pager);
        // ViewPager creates the current page and, by default, the page next to it. After layout,
        // page 1 is therefore attached to the pager.
        pager.setAdapter(new ViewpagerAdapter(pages, activity, new ArrayList<>()));
        layout(pager);
        assertSame(pager, pages.get(1).getParent());
    }
}
