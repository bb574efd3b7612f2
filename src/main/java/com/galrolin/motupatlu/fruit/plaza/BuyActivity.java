/*
 * Gates the game behind a free trial or a purchase and, after a successful payment, reports the
 * order to a server. onCreate first loads the trial count ("life") and the paid flag ("Payment")
 * from this activity's private preferences, then starts the payment SDK and builds the screen in
 * code. If the saved flag is 100, it opens AppActivity right away. The trial button uses one of
 * three plays and the buy button starts a payment. The SDK reports back through onSuccessful and
 * onErrorResponse. On a successful payment the flag is saved, the game opens, and the order
 * details are posted in the background through registerUser and register.
 */
package com.galrolin.motupatlu.fruit.plaza;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ninegame.payment.sdk.Response;
import com.ninegame.payment.sdk.SDKCallbackListener;
import com.ninegame.payment.sdk.SDKCore;
import com.ninegame.payment.sdk.SDKError;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes itself as the SDK callback listener in initSDK and pay, so both setup and payment results
 * arrive in onSuccessful or onErrorResponse.
 */
public class BuyActivity extends Activity implements SDKCallbackListener {
    private LinearLayout mainLayout;
    TextView optionText, headerText, trialOverText;
    Button buyButton, freeTrial;
    private LinearLayout headerLayout;
    /**
     * A value of 100 means paid. It is static, so it keeps its value across instances in the same
     * process, and it is also persisted as a string under "Payment".
     */
    static int SUCCESSPAY = 0;
    int screenWidth, screenHeight;
    private ProgressDialog mProgressDialog;
    String productID = "";
    /**
     * Number of free trials used, stored as a string under "life". Values 0 to 2 still offer a
     * trial; anything above 2 shows the trial-over banner instead.
     */
    int life = 0;


    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
        }
    };
    String REGISTER_URL = "http://register.example/games9games/post9gamesData.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);

        // Both loads must run before the SUCCESSPAY check and before the views are built, because
        // life and SUCCESSPAY decide which views appear and whether to redirect.
        getState();
        getStatePayment();

        DisplayMetrics outMetrics = new DisplayMetrics();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        String[] permissions = {Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.SEND_SMS,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        // The request is asynchronous with request code 0, and the screen is built without waiting
        // for the user's answer.
        ActivityCompat.requestPermissions(this, permissions, 0);

        // The keys come from string resources, and any exception from setup is swallowed so the
        // screen still builds.
        try {
            Intent intent = new Intent();
            intent.putExtra("app_id", getResources().getString(R.string.APP_ID));
            intent.putExtra("private_key", getResources().getString(R.string.PRI_KEY));
            intent.putExtra("public_key", getResources().getString(R.string.PUB_KEY));
            SDKCore.initSDK(BuyActivity.this, intent, BuyActivity.this);
        } catch (Exception e) {
        }

        // Creates the spinner before the button listeners can run; they still null-check it before
        // showing it.
        dialog();

        // A paid user is sent straight to the game. finish() does not return from onCreate, so the
        // views below are still built.
        if (SUCCESSPAY == 100) {
            Intent mainactivity = new Intent(BuyActivity.this, AppActivity.class);
            startActivity(mainactivity);
            finish();
        }


        mainLayout = (LinearLayout) findViewById(R.id.main);
        mainLayout.setBackgroundColor(Color.WHITE);

        headerLayout = new LinearLayout(this);
        headerLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The header takes 10% of the screen height, for example 192 px on a 1920 px tall screen.
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (0.1 * screenHeight)
        );
        headerLayout.setLayoutParams(headerParams);
        headerLayout.setBackgroundColor(Color.rgb(81, 71, 70));
        mainLayout.addView(headerLayout);
        headerLayout.setGravity(Gravity.CENTER);

        ImageView imgBtn = new ImageView(BuyActivity.this);
        imgBtn.setY(screenHeight * 0.001f);
        imgBtn.setImageResource(R.drawable.icon);
        headerLayout.addView(imgBtn);

        headerText = new TextView(BuyActivity.this);
        headerText.setText("   " + getResources().getString(R.string.app_name));
        headerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        headerText.setTextColor(Color.WHITE);
        headerLayout.addView(headerText);

        if (life > 2) {
            trialOverText = new TextView(BuyActivity.this);
            ViewGroup.LayoutParams layoutBtn2 = new ViewGroup.LayoutParams(
                    screenWidth,
                    (int) (screenHeight * 0.1));
            trialOverText.setLayoutParams(layoutBtn2);
            trialOverText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            trialOverText.setBackgroundColor(Color.WHITE);
            trialOverText.setTextColor(Color.BLACK);
            trialOverText.setText("Your Play Time is Over");
            trialOverText.setGravity(Gravity.CENTER);
            // The banner is as wide as the screen, so this x offset works out to 0; optionText
            // below uses the same formula.
            trialOverText.setX(screenWidth / 2 - layoutBtn2.width / 2);
            mainLayout.addView(trialOverText);
        }
        optionText = new TextView(BuyActivity.this);
        ViewGroup.LayoutParams layoutBtn1 = new ViewGroup.LayoutParams(
                screenWidth,
                (int) (screenHeight * 0.1));
        optionText.setLayoutParams(layoutBtn1);
        optionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        optionText.setBackgroundColor((Color.rgb(187, 26, 26)));
        optionText.setText("Options");
        optionText.setGravity(Gravity.CENTER);
        optionText.setX(screenWidth / 2 - layoutBtn1.width / 2);
        optionText.setTextColor(Color.WHITE);
        mainLayout.addView(optionText);

        TextView t1 = new TextView(BuyActivity.this);
        ViewGroup.LayoutParams gap = new ViewGroup.LayoutParams(
                screenWidth,
                (int) (screenHeight * 0.01));
        t1.setLayoutParams(gap);
        mainLayout.addView(t1);

        // Both buttons share this size: 96% of the width and 12% of the height. On a 1080 px wide
        // screen that gives 1036 px, and setX uses 540 - 518 = 22 to centre it.
        ViewGroup.LayoutParams layoutBtn = new ViewGroup.LayoutParams(
                (int) (screenWidth * 0.96),
                (int) (screenHeight * 0.12));

        if (life <= 2) {

            freeTrial = new Button(BuyActivity.this);
            // Shows the trials left: life 0 gives "Play 3", life 2 gives "Play 1".
            freeTrial.setText("Play " + (3 - life) + " Free Trial");
            freeTrial.setBackgroundColor(Color.rgb(220, 109, 49));
            freeTrial.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            freeTrial.setX(screenWidth / 2 - layoutBtn.width / 2);
            freeTrial.setTextColor(Color.WHITE);
            mainLayout.addView(freeTrial, layoutBtn);


            freeTrial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count is incremented and committed before the game launches, so it
                    // survives this activity finishing. The third tap sets life to 3, which hides
                    // this button next time.
                    life++;
                    saveState();

                    // The spinner stays up until onResume dismisses it.
                    if (mProgressDialog != null)
                        mProgressDialog.show();
                    Intent intent = new Intent(BuyActivity.this, AppActivity.class);
                    startActivity(intent);
                    finish();

                }
            });
        }

        TextView t2 = new TextView(BuyActivity.this);
        t2.setLayoutParams(gap);
        mainLayout.addView(t2);

        // The buy button appears whatever the trial count is.
        buyButton = new Button(BuyActivity.this);
        buyButton.setText("Buy GAME For Rs. 100");
        buyButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        buyButton.setBackgroundColor(Color.rgb(220, 109, 49));
        buyButton.setX(screenWidth / 2 - layoutBtn.width / 2);
        buyButton.setTextColor(Color.WHITE);
        mainLayout.addView(buyButton, layoutBtn);

        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    if (mProgressDialog != null)
                        mProgressDialog.show();
                    Intent intent = new Intent();
                    intent.putExtra("app_name", getResources().getString(R.string.app_name));
                    intent.putExtra("product_id", getResources().getString(R.string.PRI_KEY));
                    // Returns immediately; the result comes later through onSuccessful (type 101)
                    // or onErrorResponse.
                    SDKCore.pay(BuyActivity.this, intent, BuyActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    void dialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Loading........");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Cancelable, so the user can dismiss the spinner with back.
        mProgressDialog.setCancelable(true);
    }

    // code for life//
    public void getState() {

        // getPreferences gives a file private to this activity, so "life" and "Payment" are read
        // and written only here.
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        if (settings.contains("life")) {
            // Values are stored as strings and parsed back; a value that is not a number would
            // throw NumberFormatException out of onCreate.
            life = Integer.parseInt(settings.getString("life", null));
        }
    }

    public void saveState() {

        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        Editor editor = settings.edit();
        editor.putString("life", String.valueOf(life));
        // commit writes synchronously, so the new count is on disk before the next activity
        // starts.
        editor.commit();
    }

    //payment//
    public void getStatePayment() {
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        if (settings.contains("Payment")) {
            // A stored "100" restores the paid state that onCreate checks.
            SUCCESSPAY = Integer.parseInt(settings.getString("Payment", null));
        }
    }

    public void saveStatePayment() {
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        Editor editor = settings.edit();
        // Saved in the same string form that getStatePayment parses.
        editor.putString("Payment", String.valueOf(SUCCESSPAY));
        editor.commit();

    }

    @Override
    protected void onDestroy() {
        // The SDK is shut down first, and the trial count is saved again as the activity goes
        // away.
        SDKCore.exitSDK(BuyActivity.this);

        super.onDestroy();
        saveState();
    }

    @Override
    protected void onPause() {
        super.onPause();
        System.out.println("pause");
    }

    @Override
    protected void onResume() {

        // Dismisses a spinner that a button tap showed, once this activity returns to the
        // foreground.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        super.onResume();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onSuccessful(int i, Response response) {
        if (response != null) {

            if (response.getType() == 100) {
                // Your initialization of SDK function is successful.
                handler.sendEmptyMessage(0);
            }

            if (response.getType() == 101) {
                // The flag is set before saveStatePayment, so "100" is what gets persisted and
                // what onCreate will redirect on.
                SUCCESSPAY = 100;
                //Your payment order is successful.
                response.setMessage("00");

                Message msg = new Message();
                msg.what = SUCCESSPAY;
                msg.obj = response.getData();
                msg.arg1 = response.getStatus();
                handler.sendMessage(msg);
                // Saved before finish() so that the paid state is kept even if the process ends
                // after the game opens.
                saveStatePayment();

                Intent mainactivity = new Intent(BuyActivity.this, AppActivity.class);
                startActivity(mainactivity);
                finish();
                // Registration starts after finish(); the background task runs on its own thread
                // and is not stopped by the activity finishing.
                registerUser(response.getData());
            }
        }
    }

    @Override
    public void onErrorResponse(SDKError sdkError) {
        int errorCode = sdkError.getCode();
        String errorMessage = sdkError.getMessage();
        handler.sendEmptyMessage(0);
    }

    private void registerUser(String responce) {
        try {
            // The response data must be JSON with all six keys read below. A parse error or a
            // missing key throws JSONException, which is caught, so nothing is sent.
            JSONObject jj = new JSONObject(responce);
            // Read as an int and turned back into a string at the register call.
            int APP_ID = jj.getInt("APP_ID");
            String APP_NAME = getResources().getString(R.string.app_name);
            String PRO_ID = jj.getString("PRO_ID");
            String IMEI = jj.getString("IMEI");
            String CURRENCY_ID = jj.getString("CURRENCY_ID");
            String PAY_MONEY = jj.getString("PAY_MONEY");
            String ORDER_FINISH_TIME = jj.getString("ORDER_FINISH_TIME");

            register(String.valueOf(APP_ID), APP_NAME, PRO_ID, IMEI, CURRENCY_ID, PAY_MONEY, ORDER_FINISH_TIME);
        } catch (JSONException e) {

        }

    }

    private void register(String APP_ID, String APP_NAME, String PRO_ID, String IMEI, String CURRENCY_ID, String PAY_MONEY, String ORDER_FINISH_TIME) {
        // A local AsyncTask that sends the order off the main thread; onPostExecute only prints
        // the server's reply.
        class RegisterUser extends AsyncTask<String, Void, String> {

            RegisterUserClass registerClient = new RegisterUserClass();

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                System.out.println("..................0" + s);

            }

            @Override
            protected String doInBackground(String... params) {
                HashMap<String, String> data = new HashMap<String,String>();
                // The indexes follow the argument order of ru.execute below, so the two must
                // change together.
                data.put("appid", params[0]);
                data.put("appname", params[1]);
                data.put("proid", params[2]);
                data.put("imei", params[3]);
                data.put("curid", params[4]);
                data.put("money", params[5]);
                data.put("time", params[6]);
                // RegisterUserClass.sendPostRequest receives REGISTER_URL and the map, and its
                // return value becomes the s in onPostExecute.
                String result = registerClient.sendPostRequest(REGISTER_URL, data);
                return result;
            }
        }
        RegisterUser ru = new RegisterUser();
        ru.execute(APP_ID, APP_NAME, PRO_ID, IMEI, CURRENCY_ID, PAY_MONEY, ORDER_FINISH_TIME);
    }

}
