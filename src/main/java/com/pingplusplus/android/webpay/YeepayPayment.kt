/*
 * Runs a payment through a hosted mobile cashier in a WebView. startPayment builds one GET URL
 * from the yeepay_wap credential and chooses the live or test host from its mode field.
 * YeepayWebClient reads navigation to record or report success through the shared payResult,
 * paymentDone and isPaying state. resultUrl set in startPayment is what the page-start check
 * compares against.
 */
package com.pingplusplus.android.webpay

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import com.pingplusplus.android.BasePayment
import com.pingplusplus.android.PingppLog
import com.pingplusplus.android.WebViewEx
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * 易宝支付
 */
class YeepayPayment(
    activity: Activity?,
    chargeJson: JSONObject?
) : BasePayment(activity!!, chargeJson!!) {
    /**
     * Suffix of the merchant result page from extra.result_url. It is read with optString, so a
     * missing key does not throw.
     */
    private var resultUrl: String? = null

    /**
     * Throws JSONException only when extra, credential or yeepay_wap is missing.
     */
    @Throws(JSONException::class)
    override fun startPayment(chargeJson: JSONObject) {
        resultUrl = chargeJson.getJSONObject("extra").optString("result_url")
        val credential = chargeJson.getJSONObject("credential")
        val yeepay = credential.getJSONObject("yeepay_wap")
        PingppLog.d("PaymentActivity start yeepay_wap credential : $credential")

        val merchantaccount = yeepay.optString("merchantaccount")
        var encryptkey: String? = null
        var data: String? = null
        try {
            // encryptkey and data are UTF-8 URL-encoded, while merchantaccount is inserted as-is.
            encryptkey = URLEncoder.encode(yeepay.optString("encryptkey"), "UTF-8")
            data = URLEncoder.encode(yeepay.optString("data"), "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        val liveUrl = "https://ok.yeepay.com/paymobile/api/pay/request?merchantaccount=%s&encryptkey=%s&data=%s"
        val testUrl = "http://mobiletest.yeepay.com/paymobile/api/pay/request?merchantaccount=%s&encryptkey=%s&data=%s"
        val mode = yeepay.optString("mode")
        // Only the exact value live selects the live host. Any other mode, including a missing
        // one, uses the test host.
        val url = if ("live" == mode) liveUrl else testUrl
        // The three %s slots are filled in order, so merchantaccount m1, encryptkey k and data d
        // give …?merchantaccount=m1&encryptkey=k&data=d.
        val yeepayUrl = String.format(url, merchantaccount, encryptkey, data)
        loadUrl(yeepayUrl, null)
    }

    override fun setupWebView() {
        webView!!.webViewClient = YeepayWebClient()
    }

    inner class YeepayWebClient : WebViewEx.BaseWebClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            progressBar.visibility = View.GONE
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // While isPaying is set the success is reported at once. Otherwise it is stored and
            // marked done for later reporting.
            if (resultUrl != null && url.endsWith(resultUrl!!)) {
                if (isPaying) {
                    activity.onPayResult("success")
                } else {
                    paymentDone = true
                    activity.payResult = "success"
                }
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // The cashier's result-query page records success and marks the payment done without
            // reporting it.
            if (url.endsWith("http://shouyin.yeepay.com/nc-cashier-wap/wap/query/result")) {
                activity.payResult = "success"
                paymentDone = true
            }

            // The pay-success query page on either host records success but leaves paymentDone
            // untouched. Both branches still let the base client handle the load.
            if (url.startsWith("https://ok.yeepay.com/paymobile/query/pay/success?") ||
                    url.startsWith("http://mobiletest.yeepay.com/paymobile/query/pay/success?")) {
                activity.payResult = "success"
            }

            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    companion object
}
