/*
 * Checks BuyActivity, the screen shown before the game. Trial counts and the payment are kept as
 * strings in the BuyActivity preferences, and either one opens AppActivity and finishes the
 * screen. A successful payment is also posted as a form to REGISTER_URL. Each texts() call builds
 * a new activity, so every fresh screen reflects what the last one saved.
 */
package com.galrolin.motupatlu.fruit.plaza;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ninegame.payment.sdk.Response;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The purchase screen that comes first: the trial gate and the purchase. */
public class BuyActivityTest extends GameHarness {

    /**
     * The same preferences file the purchase screen writes, opened in private mode.
     */
    private SharedPreferences buyPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("BuyActivity", 0);
    }

    private BuyActivity buy;

    /**
     * Joins the text of every direct TextView child of main with a '|' after each. Other children
     * are skipped, and an empty text shows as "||".
     */
    private String texts() {
        buy = Robolectric.buildActivity(BuyActivity.class).setup().get();
        StringBuilder texts = new StringBuilder();
        ViewGroup main = buy.findViewById(R.id.main);
        for (int i = 0; i < main.getChildCount(); i++)
            if (main.getChildAt(i) instanceof TextView)
                texts.append(((TextView) main.getChildAt(i)).getText()).append('|');
        return texts.toString();
    }

    /** Whether the screen asked for the game screen since last asked. */
    private boolean openedGame() {
        boolean game = false;
        // Drains every intent the screen started, so a later call sees only new ones, and reports
        // whether any of them named AppActivity.
        for (Intent started; (started = shadowOf(buy).getNextStartedActivity()) != null;)
            game |= started.getComponent() != null && started.getComponent().getClassName().equals(AppActivity.class.getName());
        return game;
    }

    @Test
    public void threeFreeTrialsOpenTheGameThenThePlayTimeIsOver() {
        assertEquals("Options||Play 3 Free Trial||Buy GAME For Rs. 100|", texts());
        ViewGroup header = (ViewGroup) ((ViewGroup) buy.findViewById(R.id.main)).getChildAt(0);
        assertTrue(header.getChildAt(0) instanceof ImageView);
        assertEquals("   " + buy.getString(R.string.app_name), ((TextView) header.getChildAt(1)).getText().toString());

        // Each free trial stores the count used so far under life, opens the game and finishes. A
        // rebuilt screen offers 3 minus that count until none is left.
        for (int used = 1; used <= 3; used++) {
            buy.freeTrial.performClick();
            assertEquals(String.valueOf(used), buyPrefs().getString("life", null));
            assertTrue(openedGame());
            assertTrue(buy.isFinishing());
            String texts = texts();
            assertEquals(used < 3, texts.contains("Play " + (3 - used) + " Free Trial"));
        }
        // After the third trial the trial text is gone and freeTrial is null.
        assertEquals("Your Play Time is Over|Options|||Buy GAME For Rs. 100|", texts());
        assertNull(buy.freeTrial);
    }

    @Test
    public void aSavedPaymentOpensTheGameAtOnce() {
        // A saved payment opens the game as soon as the screen is built, with no click.
        buyPrefs().edit().putString("life", "3").putString("Payment", "100").commit();
        texts();
        assertTrue(openedGame());
        assertTrue(buy.isFinishing());
    }

    @Test
    public void buyingThroughTheStandInAnswersUnpaidAndTheScreenStays() {
        texts();
        // A buy click with no successful payment callback saves nothing and keeps the screen open.
        buy.buyButton.performClick();
        assertFalse(openedGame());
        assertFalse(buy.isFinishing());
        assertFalse(buyPrefs().contains("Payment"));
    }

    @Test
    public void aSuccessfulPaymentIsSavedOpensTheGameAndRegistersThePurchase() throws Exception {
        final BlockingQueue<String> posted = new ArrayBlockingQueue<String>(1);
        // A local server on a free port puts the Content-Type and body of the first request into a
        // queue of one and answers 200.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/register", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            posted.add(exchange.getRequestHeaders().getFirst("Content-Type") + "\n" + body.toString("UTF-8"));
            byte[] answer = "registered".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        try {
            texts();
            // Set after the screen is built and before the payment callback, so the registration
            // from onSuccessful goes to the local server.
            buy.REGISTER_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/register";
            String order = "{\"APP_ID\":42,\"PRO_ID\":\"p1\",\"IMEI\":\"0001\",\"CURRENCY_ID\":\"INR\","
                    + "\"PAY_MONEY\":\"100\",\"ORDER_FINISH_TIME\":\"2026-12-16 10:00\"}";
            // The order fields map to form fields: APP_ID to appid, PRO_ID to proid, IMEI to imei,
            // CURRENCY_ID to curid, PAY_MONEY to money and ORDER_FINISH_TIME to time, plus
            // appname.
            buy.onSuccessful(0, new Response(101, order, 1));
            assertEquals("100", buyPrefs().getString("Payment", null));
            assertTrue(openedGame());
            assertTrue(buy.isFinishing());

            // The post can arrive after onSuccessful returns, so the test waits up to 20 seconds
            // for it.
            String request = posted.poll(20, TimeUnit.SECONDS);
            assertNotNull(request);
            String[] parts = request.split("\n", 2);
            assertEquals("application/x-www-form-urlencoded", parts[0]);
            Map<String, String> form = new HashMap<String, String>();
            // Splits on '&' and on the first '='. Only values are decoded, so spaces and symbols
            // in the app name and time come back as sent.
            for (String pair : parts[1].split("&")) {
                String[] nameValue = pair.split("=", 2);
                form.put(nameValue[0], URLDecoder.decode(nameValue[1], "UTF-8"));
            }
            Map<String, String> expected = new HashMap<String, String>();
            expected.put("appid", "42");
            expected.put("appname", buy.getString(R.string.app_name));
            expected.put("proid", "p1");
            expected.put("imei", "0001");
            expected.put("curid", "INR");
            expected.put("money", "100");
            expected.put("time", "2026-12-16 10:00");
            assertEquals(expected, form);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aFailedRegisterRequestGivesAnEmptyAnswer() {
        // A refused connection to port 1 raises an IOException, which sendPostRequest turns into
        // an empty string.
        assertEquals("", new RegisterUserClass().sendPostRequest("http://127.0.0.1:1/register", new HashMap<String, String>()));
    }
}
