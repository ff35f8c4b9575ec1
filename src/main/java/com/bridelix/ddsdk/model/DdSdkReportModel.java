/*
 * Each public method builds a form for its event. Shows and clicks go through statistics, and
 * clicks and closes through record. send then adds the common fields and posts the form without
 * blocking the caller. The Flow variants send exactly what their plain counterparts send. Each
 * report is a fire-and-forget request: a bad URL or a network failure is only logged, nothing is
 * retried, and the server's reply is discarded.
 */
package com.bridelix.ddsdk.model;

import android.app.Activity;

import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.util.AGUtil;
import com.bridelix.ddsdk.util.LogUtil;
import com.bridelix.ddsdk.util.ZkkUtil;
import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The ads' reports, each a POST through OkGo's client: shows and clicks to statisticsUrl, the
 * quality, click and close records to iosDdSdkStatisticsUrl. Each carries the SDK's appId and
 * userId, the device id, the user agent and the gyroscope's x, y and z.
 */
public class DdSdkReportModel {

    /**
     * For example, reportShow(url, "ext") posts event=show&extend=ext, followed by the common
     * fields that send appends.
     */
    public static void reportShow(String statisticsUrl, String statisticsExtend) {
        send(statisticsUrl, statistics("show", statisticsExtend));
    }

    /**
     * Same form and URL as reportShow.
     */
    public static void reportFlowShow(String statisticsUrl, String statisticsExtend) {
        reportShow(statisticsUrl, statisticsExtend);
    }

    /* 质量度 */
    public static void reportQuality(String iosDdSdkStatisticsUrl, String type, String iosPercent, Activity activity) {
        // Unlike the statistics reports, this form has no extend field; a null type or percent
        // goes out as an empty value.
        send(iosDdSdkStatisticsUrl, new FormBody.Builder()
                .add("event", "quality")
                .add("type", text(type))
                .add("percent", text(iosPercent)));
    }

    /* The six numbers: the click's down x and y, up x and y, and the ad's width and height. */
    public static void reportClick(String statisticsUrl, String statisticsExtend, String iosDdSdkStatisticsUrl,
                                   String type, String adsId, int downX, int downY, int upX, int upY,
                                   int width, int height, Activity activity) {
        // Two separate POSTs, one to each URL, each enqueued on its own. Neither waits for the
        // other, and they may reach their servers in either order.
        send(statisticsUrl, statistics("click", statisticsExtend));
        // The record carries the press and release positions and the ad's size, each as decimal
        // text: downX 0 is sent as "0".
        send(iosDdSdkStatisticsUrl, record("click", type, adsId, downX, downY, upX, upY, width, height));
    }

    public static void reportFlowClick(String statisticsUrl, String statisticsExtend, String iosDdSdkStatisticsUrl,
                                       String type, String adsId, int downX, int downY, int upX, int upY,
                                       int width, int height, Activity activity) {
        reportClick(statisticsUrl, statisticsExtend, iosDdSdkStatisticsUrl, type, adsId,
                downX, downY, upX, upY, width, height, activity);
    }

    /**
     * A close goes only to iosDdSdkStatisticsUrl; no statistics report is sent for it.
     */
    public static void reportClose(String iosDdSdkStatisticsUrl, String type, String adsId,
                                   int downX, int downY, int upX, int upY, int width, int height,
                                   Activity activity) {
        send(iosDdSdkStatisticsUrl, record("close", type, adsId, downX, downY, upX, upY, width, height));
    }

    /**
     * Returns the builder unbuilt so that send can still append the common fields.
     */
    private static FormBody.Builder statistics(String event, String statisticsExtend) {
        return new FormBody.Builder()
                .add("event", event)
                .add("extend", text(statisticsExtend));
    }

    /**
     * Event fields in a fixed order; send's common fields follow them in the body.
     */
    private static FormBody.Builder record(String event, String type, String adsId, int downX, int downY,
                                           int upX, int upY, int width, int height) {
        return new FormBody.Builder()
                .add("event", event)
                .add("type", text(type))
                .add("adsId", text(adsId))
                .add("downX", text(downX))
                .add("downY", text(downY))
                .add("upX", text(upX))
                .add("upY", text(upY))
                .add("width", text(width))
                .add("height", text(height));
    }

    /**
     * Posts one form to url on OkGo's shared OkHttp client; returns at once.
     */
    private static void send(String url, FormBody.Builder form) {
        // HttpUrl.parse returns null for malformed or non-http(s) text, so a null, empty or bad
        // URL ends in the log message below and the report is dropped.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            LogUtil.log("上报地址无效: " + url);
            return;
        }

        // The common fields are read at send time: deviceId and ua are still "" if ZkkUtil.init
        // and AGUtil.init have not yet run after the permission step.
        form.add("appId", text(DdSdkHelper.appId))
                .add("userId", text(DdSdkHelper.userId))
                .add("deviceId", text(ZkkUtil.deviceId))
                .add("ua", text(AGUtil.userAgent))
                .add("x", text(DdSdkHelper.x))
                .add("y", text(DdSdkHelper.y))
                .add("z", text(DdSdkHelper.z));

        Request request = new Request.Builder().url(httpUrl).post(form.build()).build();
        // enqueue runs the call on OkHttp's own threads, so the callbacks below do not run on the
        // main thread.
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure is only written to the log, which appears only when isShowLog is set.
                LogUtil.log("上报失败: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the response frees the connection; the body is never read.
                response.close();
            }
        });
    }

    /**
     * null becomes ""; anything else becomes its String.valueOf text, e.g. 80 becomes "80".
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
