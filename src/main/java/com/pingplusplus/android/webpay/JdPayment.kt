/*
 * Runs a card-wallet payment in a WebView. startPayment reads the success and fail URLs from
 * extra, URL-encodes the jdpay_wap credential into an order string and hands it to loadUrl with
 * the channel endpoint. JdWebClient watches navigation: it ends the payment when the success or
 * fail URL is reached and clears payResultPending on the result page. successUrl is dereferenced
 * with !! in shouldOverrideUrlLoading, so startPayment has to have set it before any navigation.
 */
package com.pingplusplus.android.webpay

import android.app.Activity
import android.graphics.Bitmap
import android.text.TextUtils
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
 * 京东支付 Wap
 */
class JdPayment(activity: Activity?, credential: JSONObject?) : BasePayment(activity!!, credential!!) {
    /**
     * Prefix of the channel's own result page. A URL ending with it clears payResultPending.
     */
    private val payResultUrl = "https://h5pay.jd.com/jdpay/payResult?"
    /**
     * Suffix that marks success, from extra.success_url.
     */
    private var successUrl: String? = null
    /**
     * URL that marks failure, from extra.fail_url. It is matched exactly, not by suffix.
     */
    private var failUrl: String? = null

    /**
     * Throws JSONException when success_url, fail_url, credential or jdpay_wap is missing.
     */
    @Throws(JSONException::class)
    override fun startPayment(chargeJson: JSONObject) {
        val extra = chargeJson.optJSONObject("extra")
        successUrl = extra.getString("success_url")
        failUrl = extra.getString("fail_url")

        val credential = chargeJson.getJSONObject("credential")
        val jdpay = credential.getJSONObject("jdpay_wap")
        PingppLog.d("PaymentActivity start jdpay_wap credential : $credential")

        val urlParams: MutableList<String> = ArrayList()
        val iterator = jdpay.keys()
        // The default endpoint, used unless the credential carries a channelUrl key.
        var channelUrl = "https://m.jdpay.com/wepay/web/pay"

        while (iterator.hasNext()) {
            val key = iterator.next()
            val param: MutableList<String>
            // channelUrl only replaces the endpoint and is not sent as a parameter.
            if ("channelUrl" == key) {
                channelUrl = jdpay.optString(key)
                continue
            } else {
                param = ArrayList()
                param.add(key)
                try {
                    val encode = jdpay.optString(key)
                    // Values are UTF-8 URL-encoded, so {"channelUrl":"C","x":"a b"} targets C with
                    // order string x=a+b.
                    param.add(URLEncoder.encode(encode, "UTF-8"))
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
            urlParams.add(TextUtils.join("=", param))
        }

        // A credential with no keys other than channelUrl ends the payment as
        // fail/invalid_credential.
        if (urlParams.size == 0) {
            activity.finishPayment("fail", "invalid_credential")
            return
        }
        val orderInfo: String = TextUtils.join("&", urlParams)
        // Unlike the plain GET used by the other channels, the order string is passed to loadUrl
        // as UTF-8 bytes.
        loadUrl(channelUrl, orderInfo.toByteArray())
    }

    override fun setupWebView() {
        webView!!.webViewClient = JdWebClient()
    }

    inner class JdWebClient : WebViewEx.BaseWebClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            progressBar.visibility = View.GONE
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Reaching a page that ends with successUrl reports success at once while isPaying is
            // set. Otherwise it stores success and marks the payment done.
            if (successUrl != null) {
                if (url.endsWith(successUrl!!)) {
                    if (isPaying) {
                        activity.onPayResult("success")
                    } else {
                        activity.payResult = "success"
                        paymentDone = true
                    }
                }
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // The success and fail URLs report the result and destroy the WebView. They return
            // true so the page never loads, and nulling webView keeps later code from reusing the
            // destroyed view.
            if (url.endsWith(successUrl!!)) {
                activity.onPayResult("success")
                webView!!.destroy()
                webView = null
                PingppLog.d("jdPay success")
                return true
            } else if (url == failUrl) {
                activity.onPayResult("fail")
                webView!!.destroy()
                webView = null
                PingppLog.d("jdPay fail")
                return true
            } else if ("https://www.jdpay.com/" == url) {
                redirectTo(url)
            } else if (url.endsWith(payResultUrl)) {
                payResultPending = false
            }

            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    companion object
}
