package com.garrofen.mocha.web;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.garrofen.mocha.model.GsonModel;
import com.garrofen.mocha.model.message.ContactControlModel;
import com.garrofen.mocha.model.profile.UserPushState;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Calls the app's server. Each call is an HTTP request, made in order on one background thread,
 * that carries the session of manager.a; the JSON answer {code, msg, data} comes back on the main
 * thread.
 */
public class ApiManager {

    /**
     * onTaskSuccess gets data read as the call's model when code is 0; onTaskFailed gets the answer
     * for any other code, or null when there is none; onTaskFinish comes last every time.
     */
    public interface ResultCallBack {
        void onTaskSuccess(Object object);

        void onTaskFailed(GsonModel gsonModel);

        void onTaskFinish();
    }

    private static ApiManager sInstance;

    private final Gson mGson = new Gson();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private Context mContext;

    public static synchronized ApiManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ApiManager();
        }
        sInstance.mContext = context.getApplicationContext();
        return sInstance;
    }

    /**
     * Signs in by phone; data: id, session, represent, sourceId.
     */
    public void login(String phone, ResultCallBack callBack) {
        request("login?phone=" + Uri.encode(phone), JsonObject.class, callBack);
    }

    public void logout(ResultCallBack callBack) {
        request("logout", null, callBack);
    }

    public void getMessageReceiveStatus(ResultCallBack callBack) {
        request("getMessageReceiveStatus", ContactControlModel.class, callBack);
    }

    public void setMessageReceiveStatus(int status, ResultCallBack callBack) {
        request("setMessageReceiveStatus?status=" + status, null, callBack);
    }

    public void getPushSettings(ResultCallBack callBack) {
        request("getPushSettings", UserPushState.class, callBack);
    }

    public void setPushSettings(boolean isPush, ResultCallBack callBack) {
        request("setPushSettings?isPush=" + isPush, null, callBack);
    }

    private void request(final String path, final Class<?> type, final ResultCallBack callBack) {
        final String session = com.garrofen.mocha.manager.a.a(mContext).getSession();
        mExecutor.execute(() -> {
            GsonModel model = null;
            Object data = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(com.garrofen.mocha.a.a.a + path).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(10000);
                connection.setRequestProperty("session", session);
                try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                    model = mGson.fromJson(reader, GsonModel.class);
                }
                if (model != null && model.code == 0 && type != null) {
                    data = mGson.fromJson(model.data, type);
                }
            } catch (Exception e) {
                model = null;
            }
            final GsonModel answer = model;
            final Object result = data;
            mHandler.post(() -> {
                if (answer != null && answer.code == 0) {
                    callBack.onTaskSuccess(result);
                } else {
                    callBack.onTaskFailed(answer);
                }
                callBack.onTaskFinish();
            });
        });
    }
}
