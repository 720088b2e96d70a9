/*
 * Runs a wallet payment inside a WebView. startPayment turns the bfb_wap credential into payUrl
 * and first opens a bundled asset page. BaifubaoWebClient then loads the real payment page and
 * settles the outcome from page events. loadPending, resultUrl and the inherited payResult,
 * paymentDone and isPaying state link the callbacks. startPayment must run before the client
 * fires, because payUrl and resultUrl are set there.
 */
package com.pingplusplus.android.webpay

import android.app.Activity
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import com.pingplusplus.android.BasePayment
import com.pingplusplus.android.WebViewEx
import org.json.JSONException
import org.json.JSONObject
/**
 * 百度支付 Wap
 */
class BaifubaoWapPayment(activity: Activity?, chargeJson: JSONObject?) : BasePayment(activity!!, chargeJson!!) {
    /** html 页面加载标志 */
    private var loadPending = true
    /**
     * Suffix of the merchant's result page, taken from extra.result_url. Any page that starts
     * loading with this ending counts as a successful payment.
     */
    private var resultUrl: String? = null

    /**
     * Throws JSONException when extra, result_url, credential, bfb_wap or its url entry is
     * missing.
     */
    @Throws(JSONException::class)
    override fun startPayment(chargeJson: JSONObject) {
        resultUrl = chargeJson.getJSONObject("extra").getString("result_url")
        val credential = chargeJson.getJSONObject("credential")
        val bfb = credential.getJSONObject("bfb_wap")
        val tokenUrl = bfb.getString("url")

        // Every credential key except url becomes an unencoded key=value pair, in the order the
        // JSONObject gives its keys. For example, {"url":"U","a":"1","b":"2"} gives payUrl
        // U?a=1&b=2.
        val urlParams: MutableList<String> = ArrayList()
        val iterator = bfb.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            var param: MutableList<String>
            if ("url" == key) continue
            else {
                param = ArrayList<String>()
                param.add(key)
                param.add(bfb.optString(key))
            }
            urlParams.add(TextUtils.join("=", param))
        }
        // A credential that holds only url yields no parameters, so the payment ends as
        // fail/invalid_credential without loading anything.
        if (urlParams.size == 0) {
            activity.finishPayment("fail", "invalid_credential")
            return
        }

        payUrl = tokenUrl + "?" + TextUtils.join("&", urlParams)
        // The asset page is loaded first, and payUrl is loaded only after that page finishes.
        loadUrl("file:///android_asset/pingpp_web.html", null)
    }

    override fun setupWebView() {
        webView!!.webViewClient = BaifubaoWebClient()
    }

    inner class BaifubaoWebClient : WebViewEx.BaseWebClient() {
        override fun onPageFinished(view: WebView, url: String) {
            // The first finish of the asset page clears loadPending so this branch runs once, then
            // opens payUrl. Any later finish of the asset page reports whatever payResult holds at
            // that time.
            if ("file:///android_asset/pingpp_web.html" == url && loadPending) {
                loadPending = false
                webView!!.loadUrl(payUrl)
            } else if ("file:///android_asset/pingpp_web.html" == url && !loadPending) {
                activity.onPayResult(activity.payResult)
            } else if ("file:///android_asset/pingpp_web.html" != url) {
                progressBar.visibility = View.GONE
            }

            // A #PayResult fragment in any finished URL records success but does not report it.
            if (url.contains("#PayResult")) {
                activity.payResult = "success"
                paymentDone = true
            }
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // While isPaying is set the success is reported at once. Otherwise it is only stored
            // and marked done.
            if (resultUrl != null && url.endsWith(resultUrl!!)) {
                if (isPaying) {
                    activity.onPayResult("success")
                } else {
                    activity.payResult = "success"
                    paymentDone = true
                }
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // The transaction page only records success. Reaching the wallet home page reports the
            // stored result.
            if ("https://www.baifubao.com/wap/0/wallet/0/transaction/0" == url) {
                activity.payResult = "success"
            } else if ("https://m.baifubao.com/" == url) {
                activity.onPayResult(activity.payResult)
            } else if (url.startsWith("http://wappass.baidu.com/passport/reg?") ||
                    url.startsWith("http://wappass.baidu.com/passport/getpass?") ||
                    url.startsWith("http://wappass.baidu.com/passport/agreement?")) {
                // Registration, password and agreement pages are passed to redirectTo. Returning
                // true stops the WebView from loading them itself.
                redirectTo(url)
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }
    }
}
